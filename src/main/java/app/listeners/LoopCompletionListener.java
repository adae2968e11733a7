/*
 * Keeps MPA's background sounds repeating: used as a completion listener, it starts the bell, rain
 * or shruti player again, picked by kind.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.dalbeza.chalisasangrah.MPA;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * 0 selects bellPlayer, 1 selects rainPlayer, and any other value selects shrutiPlayer.
     */
    public final int kind;
    public final MPA activity;

    public LoopCompletionListener(final MPA activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Each kind restarts one of the activity's players when it completes.
    @Override
    public final void onCompletion(final MediaPlayer mp) {
        switch (this.kind) {
            case 0:
                // The player is read from the activity when completion fires, not taken from mp,
                // so whatever the field holds at that moment is started; a null field is skipped.
                MediaPlayer bellPlayer = activity.bellPlayer;
                if (bellPlayer != null) {
                    bellPlayer.start();
                }
                break;
            case 1:
                MediaPlayer rainPlayer = activity.rainPlayer;
                if (rainPlayer != null) {
                    rainPlayer.start();
                }
                break;
            default:
                MediaPlayer shrutiPlayer = activity.shrutiPlayer;
                if (shrutiPlayer != null) {
                    shrutiPlayer.start();
                }
                break;
        }
    }
}
