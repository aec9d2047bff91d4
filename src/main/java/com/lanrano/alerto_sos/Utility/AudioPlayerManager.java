/*
 * Plays a short emergency sound loudly, then puts audio settings back. playDangerSound asks
 * DNDManager to return to normal, records music and alarm volumes and the ringer mode, and forces
 * the ringer to normal. It then streams http or https URLs through a MediaPlayer and plays other
 * paths through a SoundPool. Both paths raise the alarm stream to maximum and restore the recorded
 * values when playback ends or fails. downloadAndPlaySound caches the file on a worker thread,
 * then plays it on the main thread. The SoundPool and its loaded flag are static, so all instances
 * share one pool.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrano.alerto_sos.fcm.DNDManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AudioPlayerManager {
    /**
     * Static and shared by all instances: starting local playback in one instance releases a pool
     * another instance created.
     */
    private static SoundPool soundPool;
    private  MediaPlayer mediaPlayer;
    private int sirenSoundId;
    /**
     * Set true only by a successful load callback and cleared on release; playSoundWithSoundPool
     * does nothing while it is false.
     */
    private  static boolean isLoaded = false;

    private AudioManager audioManager;
    private Context context;
    private int remoteOriginalMusicVolume;
    private int remoteOriginalAlarmVolume;
    private int remoteOriginalMode;

    public AudioPlayerManager(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playDangerSound(String soundPath) {
        DNDManager dndManager=new DNDManager(context);
        dndManager.setDNDNormal();
        int originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int originalAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int originalMode = audioManager.getRingerMode();

        // Force ringer to normal for alarm playback
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        // Check if it's a remote URL
        if (soundPath.startsWith("http://") || soundPath.startsWith("https://")) {
            // Use MediaPlayer for remote sounds
            playRemoteSound(soundPath, originalMusicVolume, originalAlarmVolume, originalMode);
        } else {
            // Use SoundPool for local files
            setupSoundPoolAndPlaySound(soundPath, originalAlarmVolume, originalMode);
        }
    }

    private void playRemoteSound(String url, int originalMusicVolume, int originalAlarmVolume, int originalMode) {
        // Drops any earlier remote playback first, so one instance streams at most one sound at a
        // time.
        releaseMediaPlayer();
        remoteOriginalMusicVolume = originalMusicVolume;
        remoteOriginalAlarmVolume = originalAlarmVolume;
        remoteOriginalMode = originalMode;

        try {
            mediaPlayer = new MediaPlayer();

            // Set audio attributes for alarm
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            mediaPlayer.setAudioAttributes(audioAttributes);

            // Set max alarm volume
            int maxAlarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            // Flag 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxAlarm, 0);

            // Set data source and prepare asynchronously
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();

            // Set listeners
            mediaPlayer.setOnPreparedListener(mp -> {
                Log.d("AudioPlayer", "MediaPlayer prepared, starting playback");
                mp.start();
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                Log.d("AudioPlayer", "Playback completed");
                restoreAudioSettings(originalMusicVolume, originalAlarmVolume, originalMode);
                releaseMediaPlayer();
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and the settings are restored only once.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e("AudioPlayer", "MediaPlayer error: " + what + ", " + extra);
                restoreAudioSettings(originalMusicVolume, originalAlarmVolume, originalMode);
                releaseMediaPlayer();
                return true; // Error handled
            });

        } catch (IOException e) {
            // Reached when setDataSource cannot open the URL; settings are restored right away
            // because no listener will ever fire.
            Log.e("AudioPlayer", "Error setting up MediaPlayer", e);
            restoreAudioSettings(originalMusicVolume, originalAlarmVolume, originalMode);
        }
    }

    /**
     * Loading is asynchronous: playback starts from the load-complete listener, where status 0
     * means success. The pool allows one stream with alarm usage, so the clip follows the alarm
     * volume that playSoundWithSoundPool raises.
     */
    private void setupSoundPoolAndPlaySound(String audioPath, int originalAlarmVolume, int originalMode) {
        releaseSoundPool();

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        sirenSoundId = soundPool.load(audioPath, 1);

        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == 0) {
                isLoaded = true;
                Log.d("AudioPlayer", "SoundPool loaded successfully");
                playSoundWithSoundPool(originalAlarmVolume, originalMode);
            } else {
                Log.e("AudioPlayer", "SoundPool failed to load: " + status);
                // Restore settings immediately if failed
                restoreAudioSettings(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), originalAlarmVolume, originalMode);
            }
        });
    }

    private void playSoundWithSoundPool(int originalAlarmVolume, int originalMode) {
        if (soundPool != null && isLoaded) {
            int maxAlarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxAlarm, 0);

            // Full left and right volume, priority 0, no loop and normal rate: the clip plays
            // once.
            soundPool.play(sirenSoundId, 1f, 1f, 0, 0, 1f);

            // After 3000 ms the settings are restored and the pool released, which also cuts off
            // any clip longer than three seconds.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                restoreAudioSettings(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), originalAlarmVolume, originalMode);
                releaseSoundPool();
            }, 3000);
        }
    }

    /**
     * Each call can fail; for example, the platform throws SecurityException for ringer changes it
     * does not permit. The error is logged, and the remaining steps in the try are skipped.
     */
    private void restoreAudioSettings(int originalMusicVolume, int originalAlarmVolume, int originalMode) {
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMusicVolume, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0);
            audioManager.setRingerMode(originalMode);
            Log.d("AudioPlayer", "Audio settings restored");
        } catch (Exception e) {
            Log.e("AudioPlayer", "Error restoring audio settings", e);
        }
    }

    /**
     * The field is cleared in finally, so a failing stop or release still leaves no stale player.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e("AudioPlayer", "Error releasing MediaPlayer", e);
            } finally {
                mediaPlayer = null;
            }
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Exception e) {
                Log.e("AudioPlayer", "Error releasing SoundPool", e);
            } finally {
                soundPool = null;
                isLoaded = false;
            }
        }
    }

    /**
     * Call this method when you need to stop playback immediately
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            restoreAudioSettings(remoteOriginalMusicVolume, remoteOriginalAlarmVolume, remoteOriginalMode);
        }
        releaseMediaPlayer();
        releaseSoundPool();
    }

    /**
     * Static method to release SoundPool
     */
    public static void stopSoundPoolDangerSound() {
        // Same effect as releaseSoundPool but callable without an instance. Because the pool is
        // static, it stops local playback started by any instance, while a remote MediaPlayer
        // keeps playing.
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Exception e) {
                Log.e("AudioPlayer", "Error releasing SoundPool", e);
            } finally {
                soundPool = null;
                isLoaded = false;
            }
        }
    }

    /**
     * Download and play audio from URL (caches to local file)
     */
    public void downloadAndPlaySound(String remoteUrl) {
        // Network and file work run on a new thread, since Android forbids network calls on the
        // main thread.
        new Thread(() -> {
            try {
                // Create cache directory
                File cacheDir = new File(context.getCacheDir(), "emergency_sounds");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                // Generate filename from URL
                String fileName = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1);
                File localFile = new File(cacheDir, fileName);

                // Download if not already cached
                if (!localFile.exists()) {
                    try {
                        downloadFile(remoteUrl, localFile);
                    } catch (IOException e) {
                        localFile.delete();
                        throw e;
                    }
                }

                // Play local file
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Unlike playDangerSound, this path changes neither DND nor the ringer; the
                    // alarm volume and ringer mode read here are what gets restored.
                    setupSoundPoolAndPlaySound(localFile.getAbsolutePath(),
                            audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                            audioManager.getRingerMode());
                });

            } catch (Exception e) {
                Log.e("AudioPlayer", "Error downloading/playing sound", e);
            }
        }).start();
    }

    /**
     * Throws IOException on connection or read failure, including HTTP error responses, which make
     * getInputStream fail. Connecting times out after 5 s and reading after 10 s, and the body is
     * copied in 4096-byte chunks.
     */
    private void downloadFile(String url, File outputFile) throws IOException {
        URL downloadUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);

        try (InputStream input = connection.getInputStream();
             FileOutputStream output = new FileOutputStream(outputFile)) {

            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            connection.disconnect();
        }
    }
}
