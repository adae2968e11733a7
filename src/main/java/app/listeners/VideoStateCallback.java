/*
 * Video lifecycle callback with no overrides; each video event keeps the base class's empty
 * handler.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

public final class VideoStateCallback extends VideoController.VideoLifecycleCallbacks {
}
