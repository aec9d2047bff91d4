/*
 * On any broadcast it receives, ignores the intent's contents and stops the SoundPool alert held
 * statically in SoundUtil, then calls AudioPlayerManager's stop method too.
 */
package com.lanrano.alerto_sos.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrano.alerto_sos.Utility.AudioPlayerManager;

public class StopSoundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stop any SoundPool alert sound that is playing
        SoundUtil.stopSoundPoolDangerSound();
        AudioPlayerManager.stopSoundPoolDangerSound();
    }
}
