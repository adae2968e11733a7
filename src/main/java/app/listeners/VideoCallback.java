/*
 * Video lifecycle callback that overrides nothing, so every event keeps the empty default.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class VideoCallback extends VideoController.VideoLifecycleCallbacks {
}
