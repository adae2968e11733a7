package app.listeners;

import android.media.MediaPlayer;

import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;

// Handles playback start and prepares UI for track control
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPA activity;

    public PreparedListener(MPA activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Playback begins as soon as preparation completes, before any UI update.
        player.start(); // Start media immediately after prepared
        MPA.mainPlaying = true;
        activity.playButton.setBackgroundResource(R.drawable.play_button_playing);
        activity.progressBar.setProgress(0);
        // The max is 100, so progress values are read as percentages.
        activity.progressBar.setMax(100);
        activity.uiHandler.postDelayed(activity.progressTask, 100); // Start progress tracking
    }
}
