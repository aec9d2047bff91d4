/*
 * A bound, sticky Android service whose binder hands the running instance to activities in the
 * same process. onCreate and onDestroy only call the superclass, and onStartCommand ignores its
 * intent. Its fields hold settings and state for a WebSocket signalling link, a repeated
 * online-status check and timed camera switching during an SOS.
 */
package com.lanrano.alerto_sos.webRTC;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public class SosStreamingService extends Service {


    private static final String TAG = "SosService";
    private static final String SIGNAL_URL = "wss://signal.example/ws";
    private String myUserId;

    private static final int NOTIF_ID = 9001;
    private static final String CHANNEL_ID = "sos_stream_channel";
    private WebSocket webSocket;


    // Periodic online status check
    private static final int CHECK_INTERVAL_MS = 5 * 1000;
    /**
     * At the five-second interval, 60 attempts cover 60 × 5 s = 300 s, which is five minutes.
     */
    private static final int MAX_CHECK_ATTEMPTS = 60;
    /**
     * Bound to the main looper, so any callback posted here runs on the UI thread.
     */
    private final Handler checkHandler = new Handler(Looper.getMainLooper());
    private int checkAttempts = 0;
    private boolean checkingOnline = false;
    private boolean deviceOnline = false;

    public static final String ACTION_I_AM_SAFE =
            "com.lanrano.alerto_sos.I_AM_SAFE";


    private final IBinder binder = new LocalBinder();

    private List<String> calleeUserIds = new ArrayList<>();


    private boolean webRtcReady = false;
    /**
     * Concurrent map, so it can be read and written from more than one thread without outside
     * locking.
     */
    private final Map<String, Boolean> remoteDescriptionSet = new ConcurrentHashMap<>();

    // Automatic SOS camera switching
    private static final int SOS_SWITCH_MS = 30 * 1000;  // 30 seconds
    private final Handler sosCamHandler = new Handler(Looper.getMainLooper());
    private boolean sosFrontCam = true;
    private boolean sosSwitching = false;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());



    // ================= Binder for Activity communication =================
    public class LocalBinder extends Binder {
        /**
         * Returns the service object itself, so a bound client in the same process calls its
         * methods directly.
         */
        public SosStreamingService getService() {
            return SosStreamingService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Every client that binds receives the same binder instance.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
