/*
 * Reacts to phone-state broadcasts by pausing or resuming MPA's players. kind is stored but not
 * read in onReceive.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dalbeza.chalisasangrah.MPA;

// A ringing or answered call pauses the player; back to idle resumes it.
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final MPA activity;
    public final int kind;

    public PhoneStateReceiver(MPA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which equals none of the constants, so such a broadcast
        // changes nothing.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // A ringing phone and an active call both pause playback.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            activity.pauseAllPlayers();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            activity.resumePlayers();
        }
    }
}
