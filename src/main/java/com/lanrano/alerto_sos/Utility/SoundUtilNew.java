package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.fcm.SoundUtil;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

/**
 * Player, pool, stream id and load flag are static so the static stop methods can reach a sound
 * started by any instance. Each new playback replaces the previous reference.
 */
public class SoundUtilNew {
    private Context context;
    private AudioManager audioManager;
    private static MediaPlayer mediaPlayer;

    private static SoundPool soundPool;
    private int sirenSoundId;
    private SharedPrefManager sharedClass;
    private static int soundPoolStreamId;
    private static boolean isLoaded;
    private int soundDurationMs;
    private int soundPoolRingerMode;

    public SoundUtilNew(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.sharedClass = new SharedPrefManager(context);
    }
    public void playDangerSound(int soundType) {
        // Originals are read before anything is changed so they can be restored later. The
        // MediaPlayer path restores music volume and ringer mode when playback completes; the
        // SoundPool path restores alarm volume and ringer mode once the sound has played out.
        int originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int originalAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int originalMode = audioManager.getRingerMode();

        // Set ringer mode to normal to ensure sound plays
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        // Set the STREAM_ALARM to 70% volume
        int maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // The cast truncates. A maximum of 7 gives (int) 4.9 = 4, and a maximum of 15 gives (int)
        // 10.5 = 10.
        int desiredAlarmVolume = (int) (maxAlarmVolume * 0.70);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, desiredAlarmVolume, 0); // Set to 70%

        // Proceed with playing sound
        adjustVolumeAndPlaySound(soundType, originalMusicVolume, originalAlarmVolume, originalMode);
    }


    private void adjustVolumeAndPlaySound(int soundType, int originalMusicVolume, int originalAlarmVolume, int originalMode) {
        // A music volume of 0 routes playback through SoundPool on the alarm stream. Otherwise
        // music is raised to 70% and played with MediaPlayer.
        if (originalMusicVolume != 0) {
            // If the music stream is not muted, set STREAM_MUSIC volume to 70%
            int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int desiredMusicVolume = (int) (maxMusicVolume * 0.70);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredMusicVolume, 0); // Adjust volume level
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0);
            playSound(getSoundResourceByType(soundType), AudioManager.STREAM_MUSIC, originalMusicVolume, originalMode);
        } else {
            // Use SoundPool on the alarm stream if the music stream is muted
            soundPoolRingerMode = originalMode;
            setupSoundPoolAndPlaySound(soundType, originalAlarmVolume);
        }
    }

    public void playDangerSound2() {
        playDangerSound(R.raw.sos_alerto_notification);
    }

    public void playDangerSound3() {
        playDangerSound(R.raw.siren);
    }

    private void setupSoundPoolAndPlaySound(int soundType, int originalAlarmVolume) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Playback length, used to restore the alarm volume once the sound has played out
        MediaPlayer probe = MediaPlayer.create(context, getSoundResourceByType(soundType));
        soundDurationMs = probe != null ? probe.getDuration() : 0;
        if (probe != null) {
            probe.release();
        }

        // A new pool with at most one stream is built on every call, and the static reference now
        // points at it.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        // Load the sound resource based on soundType
        sirenSoundId = soundPool.load(context, getSoundResourceByType(soundType), 1);

        // Loading is asynchronous, so playback waits for this callback. A non-zero status leaves
        // nothing playing and isLoaded unchanged.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == 0) {
                isLoaded = true;
                playSoundWithSoundPool(originalAlarmVolume);
            }
        });
    }

    // Maps soundType to a raw sound resource; the notification resource id maps to itself and
    // anything else falls back to the siren
    private int getSoundResourceByType(int soundType) {
        switch (soundType) {
            case 1:
                return R.raw.siren;
            case 2:
                return R.raw.sound1;
            case 3:
                return R.raw.sound2;
            case 4:
                return R.raw.sound3;
            case 5:
                return R.raw.sound4;
            case 6:
                return R.raw.sound5;
            default:
                return soundType == R.raw.sos_alerto_notification ? R.raw.sos_alerto_notification : R.raw.siren;
        }
    }

    private void playSoundWithSoundPool(int originalAlarmVolume) {
        if (isLoaded) {
            // Set the STREAM_ALARM to 70% again for SoundPool playback
            int maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            int desiredAlarmVolume = (int) (maxAlarmVolume * 0.70);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, desiredAlarmVolume, 0); // Set to 70%

            // Full left and right volume, priority 1, no loop (0) and normal rate (1f). The stream
            // id is kept for stopSoundPoolDangerSound.
            soundPoolStreamId = soundPool.play(sirenSoundId, 1, 1, 1, 0, 1f);

            // Restore alarm volume and ringer mode and release this pool once the sound has played
            // out, unless a newer pool has replaced it.
            SoundPool pool = soundPool;
            int ringerMode = soundPoolRingerMode;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (soundPool == null || soundPool == pool) {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0);
                    audioManager.setRingerMode(ringerMode);
                }
                if (soundPool == pool) {
                    pool.release();
                    soundPool = null;
                    isLoaded = false;
                }
            }, soundDurationMs);
        }
    }

    private void playSound(int soundResource, int streamType, int originalVolume, int originalMode) {
        stopDangerSound();
        mediaPlayer = MediaPlayer.create(context, soundResource);
        mediaPlayer.setAudioStreamType(streamType);
        // The restore runs only on natural completion. stopDangerSound releases the player without
        // restoring volume or ringer mode.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            if (mediaPlayer == mp) {
                mediaPlayer = null;
            }
            // Reset volume and mode after playback
            audioManager.setStreamVolume(streamType, originalVolume, 0);
            audioManager.setRingerMode(originalMode);
        });
        mediaPlayer.start();
    }

    // Additional method to stop the playing sound
    public static void stopDangerSound() {
        // Acts only while the player is playing; otherwise the reference is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null; // Clear reference
        }
    }

    public static void stopSoundPoolDangerSound() {
        // Requires a completed load. The pool is released after stopping, so the next SoundPool
        // playback builds a new one.
        if (soundPool != null && isLoaded) {
            Log.d(SoundUtil.class.getName(),"Stop");
            soundPool.stop(soundPoolStreamId);
            soundPool.release();
            soundPool = null; // Clear reference
            isLoaded = false; // Reset the load status
        } else {
            // Log why there is nothing to stop
            Log.d(SoundUtil.class.getName(),soundPool == null ? "soundPool is null" : "isLoaded is false");
        }
    }
}
