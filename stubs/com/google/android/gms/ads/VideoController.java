// Stand-in for Google Mobile Ads VideoController (not served here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Has no play, pause or mute controls, unlike the SDK's.
 */
public final class VideoController {
    private VideoController() {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
