package com.lanrano.alerto_sos.beaconscan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.bean.GetBeaconListByMobileResponse;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The background beacon scan that the settings' Beacon Tag switch starts and stops: every tag
 * seen goes into beacon_signals (own tag when it is allocated to the user's number), with the
 * phone's last known position, and a community member's tag also into the community's attendance.
 */
public class BeaconScanService extends Service {

    /** Whether the scan runs; the settings card shows it. */
    public static final MutableLiveData<Boolean> RUNNING = new MutableLiveData<>(false);

    private static final String CHANNEL_ID = "beacon_scan";
    private static final int NOTIFICATION_ID = 2107;
    /** The usual RSSI at one metre, for tags that do not advertise their power. */
    private static final int DEFAULT_TX_POWER = -59;

    private final String sessionId = UUID.randomUUID().toString();
    private final Set<String> ownTags = new HashSet<>();
    private BluetoothLeScanner scanner;
    private FusedLocationProviderClient location;
    private DatabaseHelper community;
    private String mobile;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            location.getLastLocation().addOnCompleteListener(task ->
                    save(result, task.isSuccessful() ? task.getResult() : null));
        }
    };

    /** The phone's LE scanner; null when Bluetooth is off or missing. */
    public static BluetoothLeScanner scanner(Context context) {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Beacon scan", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Beacon scan is running")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setOngoing(true)
                .build());
        scanner = scanner(this);
        if (scanner == null) {
            stopSelf();
            return;
        }
        RUNNING.setValue(true);
        location = LocationServices.getFusedLocationProviderClient(this);
        community = new DatabaseHelper(this);
        mobile = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        // the user's own tags are known before the first one is seen
        RetrofitClient.getClient().create(SOSAPIService.class).getBeaconListByMobile(mobile)
                .enqueue(new Callback<GetBeaconListByMobileResponse>() {
                    @Override
                    public void onResponse(Call<GetBeaconListByMobileResponse> call, Response<GetBeaconListByMobileResponse> response) {
                        if (response.body() != null) ownTags.addAll(response.body().getAllocatedMacAddresses());
                        startScan();
                    }

                    @Override
                    public void onFailure(Call<GetBeaconListByMobileResponse> call, Throwable t) {
                        startScan();
                    }
                });
    }

    private void startScan() {
        if (scanner != null) scanner.startScan(callback);
    }

    private void save(ScanResult result, Location here) {
        ScanRecord advert = result.getScanRecord();
        int txPower = advert == null || advert.getTxPowerLevel() == Integer.MIN_VALUE
                ? DEFAULT_TX_POWER : advert.getTxPowerLevel();
        BeaconDbHelper.BeaconSignalRecord signal = new BeaconDbHelper.BeaconSignalRecord();
        signal.mac = result.getDevice().getAddress();
        signal.name = advert == null ? null : advert.getDeviceName();
        signal.rssi = result.getRssi();
        signal.txPower = txPower;
        // log-distance path loss in free space
        signal.distanceMetres = Math.pow(10, (txPower - signal.rssi) / 20.0);
        signal.isOwnTag = ownTags.contains(signal.mac.trim().toUpperCase());
        if (here != null) {
            signal.latitude = here.getLatitude();
            signal.longitude = here.getLongitude();
            signal.accuracyM = (double) here.getAccuracy();
        }
        signal.timestampMs = System.currentTimeMillis();
        signal.sessionId = sessionId;
        BeaconDbHelper.getInstance(this).insertSignal(signal);
        community.insertAttendanceFromBeacon(signal.mac, signal.timestampMs, signal.rssi,
                signal.latitude, signal.longitude, mobile);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (scanner != null) scanner.stopScan(callback);
        scanner = null;
        RUNNING.setValue(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
