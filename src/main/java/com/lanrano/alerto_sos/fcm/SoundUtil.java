package com.lanrano.alerto_sos.fcm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.io.IOException;

/**
 * Player, pool and vibration state are static so the static stop methods reach sound started by
 * any instance. Each new playback overwrites the previous reference.
 */
public class SoundUtil {

    private static MediaPlayer mediaPlayer;
    private static Handler vibrationHandler = new Handler(Looper.getMainLooper());
    private static Vibrator vibrator;
    private Context context;
    private AudioManager audioManager;
    private static boolean isVibrating;
    private static SoundPool soundPool;
    private int sirenSoundId;
    private static boolean isLoaded;
    private static int soundPoolStreamId;
    private static Runnable vibrationRunnable;
    private SharedPrefManager sharedClass;

    public SoundUtil(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sharedClass = new SharedPrefManager(context);
    }

    // Method to adjust volume and play the sound
    public void playDangerSound(int type) {
        // Built from a Context, so this clears Do Not Disturb when access exists and never
        // prompts.
        DNDManager dndManager = new DNDManager(context);
        dndManager.setDNDNormal();
        // Volumes and ringer mode are read before the ringer is forced to normal, so they hold the
        // user's settings.
        int originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int originalAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int originalRingerMode = audioManager.getRingerMode();
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Always play through the alarm stream via SoundPool
        originalMusicVolume = 0;
        adjustVolumeAndPlaySound(type, originalMusicVolume, originalAlarmVolume, originalRingerMode);
        // The alarm stream is not muted by the ringer mode, so the user's mode is put back now.
        audioManager.setRingerMode(originalRingerMode);
    }

    public void playDangerSound(String soundUrl) {
        DNDManager dndManager = new DNDManager(context);
        dndManager.setDNDNormal();
        int originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int originalAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int originalRingerMode = audioManager.getRingerMode();
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Always play through the alarm stream via SoundPool
        originalMusicVolume = 0;
        adjustVolumeAndPlaySound(soundUrl, originalMusicVolume, originalAlarmVolume, originalRingerMode);
        // The alarm stream is not muted by the ringer mode, so the user's mode is put back now.
        audioManager.setRingerMode(originalRingerMode);
    }

    // Method to play sound and restore volume afterward
    private void playSound(String soundUrl, int streamType, int originalVolume, int originalMode) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(soundUrl);
            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                audioManager.setStreamVolume(streamType, originalVolume, 0);
                audioManager.setRingerMode(originalMode);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Method to initialize SoundPool, handle audio attributes, and start sound playback
    private void setupSoundPoolAndPlaySound(String soundUrl, int originalAlarmVolume) {
        // USAGE_ALARM puts playback on the alarm stream, whose volume playSoundWithSoundPool
        // raises to max.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Holds one stream at most. A new pool is built on every call and replaces the static
        // reference.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();
        // Loading is asynchronous, so playback waits for the listener below. Status 0 means
        // success. On failure nothing plays.
        sirenSoundId = soundPool.load(soundUrl, 1);
        // Playback length, used to restore the alarm volume once the sound has played out
        MediaPlayer probe = MediaPlayer.create(context, Uri.parse(soundUrl));
        int soundDurationMs = probe != null ? probe.getDuration() : 0;
        if (probe != null) {
            probe.release();
        }
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == 0) {
                isLoaded = true;
                playSoundWithSoundPool(originalAlarmVolume);
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0), soundDurationMs);
            }
        });
    }

    // Method to adjust volume and play sound based on type
    private void adjustVolumeAndPlaySound(String soundUrl, int originalMusicVolume, int originalAlarmVolume, int originalRingerMode) {
        if (originalMusicVolume != 0) {
            int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer truncation, for example a max of 15 gives 10 (from 10.5).
            int desiredMusicVolume = (int) (maxMusicVolume * 0.7);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredMusicVolume, 0);
            playSound(soundUrl, AudioManager.STREAM_MUSIC, originalMusicVolume, originalRingerMode);
        } else {
            setupSoundPoolAndPlaySound(soundUrl, originalAlarmVolume);
        }
    }

    // Method to adjust volume and play sound based on type
    private void adjustVolumeAndPlaySound(int type, int originalMusicVolume, int originalAlarmVolume, int originalRingerMode) {
        if (originalMusicVolume != 0) {
            int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int desiredMusicVolume = (int) (maxMusicVolume * 0.7);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredMusicVolume, 0);
            playSound(getSoundResourceByType(type), AudioManager.STREAM_MUSIC, originalMusicVolume, originalRingerMode);
        } else {
            setupSoundPoolAndPlaySound(type, originalAlarmVolume);
        }
    }

    public void playDangerSound2() {
        // Code 7 maps to the sos_alerto_notification resource.
        playDangerSound(sos_alerto_notification);
    }
    public void playDangerSound3() {
        playDangerSound(SIREN);
    }
    // Method to initialize SoundPool and handle audio attributes based on type
    private void setupSoundPoolAndPlaySound(int type, int originalAlarmVolume) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        // The type code is mapped to a raw resource through getSoundResourceByType.
        sirenSoundId = soundPool.load(context, getSoundResourceByType(type), 1);

        // Playback length, used to restore the alarm volume once the sound has played out
        MediaPlayer probe = MediaPlayer.create(context, getSoundResourceByType(type));
        int soundDurationMs = probe != null ? probe.getDuration() : 0;
        if (probe != null) {
            probe.release();
        }

        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == 0) {
                isLoaded = true;
                playSoundWithSoundPool(originalAlarmVolume);
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0), soundDurationMs);
            }
        });
    }
    // Mapping type to resource ID
    private static final int SIREN = 1;
    private static final int PoliceSound = 2;
    private static final int AmbulanceSound = 3;
    private static final int sound4 = 4;
    private static final int sound5 = 5;
    private static final int sound6 = 6;
    private static final int sos_alerto_notification = 7;
    private static final int safety_qr_alert = 8;


    /**
     * Codes are shifted from file names: 2 plays sound1, 4 plays sound3, 6 plays sound5. Any
     * unknown code, including 0 or a negative, plays siren.
     */
    private int getSoundResourceByType(int type) {
        switch (type) {
            case SIREN:
                return R.raw.siren;
            case PoliceSound:
                return R.raw.sound1;
            case AmbulanceSound:
                return R.raw.sound2;
           case sound4:
                return R.raw.sound3;
            case sound5:
                return R.raw.sound4;
            case sound6:
                return R.raw.sound5;
            case sos_alerto_notification:
                return R.raw.sos_alerto_notification;
            case safety_qr_alert:
                return R.raw.safety_qr_alert;
            default:
                return R.raw.siren; // Default sound if type is invalid
        }
    }

    public void playQrAlertSound() {
        playDangerSound(safety_qr_alert);
    }

    // Method to play sound using SoundPool
    private void playSoundWithSoundPool(int originalAlarmVolume) {
        // The alarm stream is raised to max before play, so the sound starts at full volume. The
        // play arguments are full left and right volume, priority 1, loop 0 (play once) and normal
        // rate.
        if (isLoaded) {
            int maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxAlarmVolume, 0);
            // The stream id is kept so stopSoundPoolDangerSound can stop this playback.
            soundPoolStreamId = soundPool.play(sirenSoundId, 1, 1, 1, 0, 1);
            // This listener runs only when another sample finishes loading into this pool.
            soundPool.setOnLoadCompleteListener((soundPool, i, i1) -> {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0);
            });
        }

    }

    // Method to play sound with MediaPlayer based on type
    private void playSound(int soundResourceId, int streamType, int originalVolume, int originalMode) {
        // create prepares synchronously and returns null if the resource cannot be loaded.
        mediaPlayer = MediaPlayer.create(context, soundResourceId);
        mediaPlayer.setAudioStreamType(streamType);
        // Volume and ringer mode are restored only on natural completion. stopDangerSound does not
        // restore them.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            audioManager.setStreamVolume(streamType, originalVolume, 0); // Restore original volume
            audioManager.setRingerMode(originalMode); // Restore original mode
        });
        mediaPlayer.start();
    }

    // Stop the sound playback immediately
    public static void stopDangerSound() {
        // Only a player that is currently playing is stopped and released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The Vibrator is looked up once and then cached in the static field.
     */
    public void startVibration() {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null && vibrator.hasVibrator()) {
            // Stop any existing vibration to avoid overlap
            stopVibration();

            // Constant SOS pattern with clear burst and pause
            // Format: { waitTime, vibrate, pause, ..., longPause }
            long[] pattern = {
                    0,
                    300,  // Burst
                    200,
                    300,  // Burst
                    200,
                    300,  // Burst
                    500,  // Pause
                    800,  // Burst
                    200,
                    800,  // Burst
                    200,
                    800,  // Burst
                    500,  // Pause
                    300,
                    200,
                    300,
                    200,
                    300   // Burst
            };

            long patternDuration = 0;
            for (long step : pattern) {
                patternDuration += step;
            }
            final long cycleDuration = patternDuration;

            // Property variable for the Runnable
            vibrationRunnable = new Runnable() {
                // The runnable reposts once the whole waveform and a 500 ms pause have played, so
                // each cycle is complete and the last burst does not run into the next first one.
                @Override
                public void run() {
                    // Play a single vibration cycle (-1 = no internal repeat).
                    // The Runnable re-posts the whole sequence after a delay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Use VibrationEffect for API 26+ for better control
                        // -1 means the waveform is not repeated internally.
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        // Use the older vibrate method for older APIs
                        vibrator.vibrate(pattern, -1);
                    }

                    // Post the Runnable to run again after the full pattern duration and a pause.
                    // This creates the infinite loop.
                    vibrationHandler.postDelayed(this, cycleDuration + 500);
                }
            };

            // Start the repeating vibration by posting the Runnable
            vibrationHandler.post(vibrationRunnable);
            // Set after posting so stopVibration knows a waveform may need cancelling.
            isVibrating = true;
        }
    }
    // Stop the vibration
    public static void stopVibration() {
        // Removing the pending repost before cancelling keeps the loop from restarting the
        // waveform.
        if (vibrationHandler != null && vibrationRunnable != null) {
            vibrationHandler.removeCallbacks(vibrationRunnable);
            vibrationRunnable = null;
        }
        // The vibrator is null until startVibration has run once.
        if (vibrator != null && isVibrating) {
            vibrator.cancel(); // Cancel the vibration
        }
        isVibrating = false;
    }

    /**
     * Does nothing until a load has completed, so a stop that arrives during loading leaves that
     * playback to start. After release the pool is unusable, so it is nulled for the next play to
     * rebuild.
     */
    public static void stopSoundPoolDangerSound() {
        if (soundPool != null && isLoaded) {
            Log.d(SoundUtil.class.getName(), "Stop");
            soundPool.stop(soundPoolStreamId);
            soundPool.release();
            soundPool = null;
            isLoaded = false;
        } else {
            Log.d(SoundUtil.class.getName(), soundPool == null ? "soundPool is null" : "isLoaded is false");
        }
    }
}
