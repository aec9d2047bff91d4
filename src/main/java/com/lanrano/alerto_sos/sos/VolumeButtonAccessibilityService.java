/*
 * Runs one accessibility service with two jobs: it counts bursts of volume key presses to raise an
 * emergency through SOSEmergencyService, and it scans YouTube's window tree for Shorts markers to
 * show a blocking overlay. Key events update the press counters, while YouTube accessibility
 * events are filtered by dismiss and throttle timers and then posted to the main looper for a tree
 * scan. The scan, the overlay callbacks and the delayed re-enable all run on that looper and share
 * the isDialogShowing, isShortsDetected, userDismissedRecently and shouldBlockShorts flags.
 * onStartCommand can overwrite the trigger count and the Shorts master switch at any time.
 */
package com.lanrano.alerto_sos.sos;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.childSafety.YouTubeShortsBlockingOverlay;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.sos.BackgroundTask.UploadTrack;
import com.lanrano.alerto_sos.sos.services.SOSEmergencyService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VolumeButtonAccessibilityService extends AccessibilityService {

    private static final String TAG = "IntegratedService";
    /**
     * Passed to startForeground so the ongoing notification keeps this id for the service's
     * lifetime.
     */
    private static final int NOTIFICATION_ID = 1421;

    private static final String AUTHORITY = "com.lanrano.alerto_sos.providers.SharedPrefsProvider";
    private static final String PREFS_PATH = "prefs";
    private static final String PREF_EMERGENCY_COUNT = "emergency_press_count";

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    private static final long DETECTION_COOLDOWN = 1000; // 1 second cooldown between detections
    private static final long DISMISS_COOLDOWN = 5000;   // 5 seconds cooldown after dismiss

    // SOS Emergency fields
    private boolean flag = true;
    /**
     * Presses in the current burst; a gap longer than PRESS_THRESHOLD restarts it at 1.
     */
    private int pressCount = 0;
    /**
     * Number of presses in one burst that fires the emergency; starts at 4 and is replaced by the
     * "Emergencypower" extra in onStartCommand.
     */
    private int count = 4;
    private long lastPressTime = 0;
    /**
     * Largest gap in milliseconds between presses that still continues a burst. For example,
     * presses at 0, 2500, 5000 and 7400 ms give counts 1, 2, 3 and 4, so the fourth press fires
     * when count is 4; a gap of 3001 ms resets to 1.
     */
    private final int PRESS_THRESHOLD = 3000;
    private SharedPrefManager sharedPrefManager;
    /**
     * Holds contacts as "name,number" entries joined by ';', parsed by sendEmergencySMS; an empty
     * value makes that method stop early.
     */
    private String savedContacts = "";
    private FusedLocationProviderClient fusedLocationClient;
    private PowerManager.WakeLock wakeLock;

    // YouTube Shorts fields
    private boolean isShortsDetected = false;
    /**
     * Master switch for Shorts blocking; it starts true but onStartCommand sets it from an extra
     * that defaults to false.
     */
    private boolean shortsBlockingEnabled = true;
    /**
     * Set while the overlay is up so a second detection cannot show it again; cleared by hide and
     * by the dismiss callback.
     */
    private boolean isDialogShowing = false;
    /**
     * Temporary pause, separate from the master switch, cleared by temporarilyDisableBlocking and
     * restored by its delayed runnable.
     */
    private boolean shouldBlockShorts = true;
    /**
     * Time the last scan finished; events within DETECTION_COOLDOWN of it are skipped.
     */
    private long lastDetectionTime = 0;
    private long lastDismissTime = 0;
    /**
     * True from a user dismiss until the first YouTube event arriving at least DISMISS_COOLDOWN
     * later.
     */
    private boolean userDismissedRecently = false;

    // UI Components
    private YouTubeShortsBlockingOverlay blockingOverlay;

    // Enhanced detection - only safe methods
    private Handler mainHandler;
    /**
     * Lowercase substrings matched against lowercased node text, class names and content
     * descriptions, so "reel" also matches "reels".
     */
    private static final Set<String> SHORTS_KEYWORDS = new HashSet<>();
    /**
     * Substrings matched against the lowercased full resource name, which includes the package and
     * "id/" prefix.
     */
    private static final Set<String> SHORTS_RESOURCE_IDS = new HashSet<>();

    static {
        // Primary keywords for Shorts detection
        SHORTS_KEYWORDS.add("shorts");
        SHORTS_KEYWORDS.add("#shorts");
        SHORTS_KEYWORDS.add("short video");
        SHORTS_KEYWORDS.add("vertical video");
        SHORTS_KEYWORDS.add("reel");
        SHORTS_KEYWORDS.add("shortform");

        // Known resource IDs used in YouTube's Shorts UI
        SHORTS_RESOURCE_IDS.add("shorts");
        SHORTS_RESOURCE_IDS.add("reel");
        SHORTS_RESOURCE_IDS.add("short_player");
        SHORTS_RESOURCE_IDS.add("shorts_player");
        SHORTS_RESOURCE_IDS.add("vertical_video");
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // Created before any event can post a scan; detectShortsWithRetry and
        // temporarilyDisableBlocking post to it without a null check.
        mainHandler = new Handler(Looper.getMainLooper());

        Log.d(TAG, "Integrated SOS + YouTube Shorts Blocker Service Started (External Process)");

        Notification notification = createNotification();

        // From Android Q the foreground service type must be stated, and location is declared
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }

        // Make sure accessibility flags are set
        AccessibilityServiceInfo config = getServiceInfo();
        // Key filtering lets onKeyEvent receive volume keys, view id reporting lets
        // getViewIdResourceName return names, and including unimportant views exposes nodes the
        // resource and text checks would otherwise miss.
        config.flags |= AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        config.flags |= AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
        config.flags |= AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        setServiceInfo(config);

        // Initialize YouTube Shorts blocking (safely)
        initializeShortsBlocking();

        Log.d(TAG, "Integrated SOS + YouTube Shorts Blocker Service Started (External Process)");
        Log.d(TAG, "Integrated SOS + YouTube Shorts Blocker Service Started (External Process)");
    }

    /**
     * Builds the preference manager and the overlay; on any exception it only logs, leaving
     * blockingOverlay null, which showShortsBlockingDialog and hideShortsBlockingDialog check
     * before use.
     */
    private void initializeShortsBlocking() {
        try {

            // Initialize shared preferences manager
            sharedPrefManager = new SharedPrefManager(this);

            // Initialize UI components
            blockingOverlay = new YouTubeShortsBlockingOverlay(this, new YouTubeShortsBlockingOverlay.BlockingCallback() {
                @Override
                public void onDismiss() {
                    handleDialogDismiss();
                }

                @Override
                public void onCloseYouTube() {
                    closeYouTubeApp();
                }

                @Override
                public void onDisableBlocking() {
                    temporarilyDisableBlocking();
                }
            });

            Log.d(TAG, "YouTube Shorts blocking initialized - Status: " + (shortsBlockingEnabled ? "Enabled" : "Disabled"));

        } catch (Exception e) {
            Log.e(TAG, "Error initializing shorts blocking: " + e.getMessage());
            Log.e(TAG, "Error initializing shorts blocking: " + e.getMessage());
        }
    }

    /**
     * Counts only ACTION_DOWN events of either volume key, so up and down presses add to the same
     * burst; all other keys and actions go to super.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // SOS trigger: repeated volume key presses
        long currentTime = System.currentTimeMillis();

        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP ||
                event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (currentTime - lastPressTime <= PRESS_THRESHOLD) {
                pressCount++;
            } else {
                pressCount = 1;
            }

            lastPressTime = currentTime;

            // Uses equality, so one burst fires once when it reaches count, and further presses in
            // that burst go past it without firing again.
            if (pressCount == count) {
                sendMessage(event.getKeyCode());
            }
            // Returning false leaves the key unconsumed, so the system still changes the volume.
            return false;
        }

        return super.onKeyEvent(event);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Wake the device when a notification arrives
        if(event != null && event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            // A notification-state event takes a full wake lock with ACQUIRE_CAUSES_WAKEUP, which
            // turns the screen on; the timeout releases it after 600000 ms unless onDestroy
            // releases it first.
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp::MyWakelockTag");
            wakeLock.acquire(10*60*1000L /*10 minutes*/);
        }

        Log.d(TAG, "YouTube Shorts blocking initialized - Status: " + (shortsBlockingEnabled ? "Enabled" : "Disabled"));

        // YouTube Shorts blocking with safety checks
        if (shortsBlockingEnabled && shouldBlockShorts && event != null && event.getPackageName() != null) {
            handleYouTubeShortsBlocking(event);
        }
    }

    /**
     * Ignores other packages, then applies the dismiss cooldown. For example, after a dismiss at
     * t=10000 ms, events up to 14999 are dropped and the flag clears at 15000. Only
     * content-change, scroll and window-state events can start a scan.
     */
    private void handleYouTubeShortsBlocking(AccessibilityEvent event) {
        String packageName = event.getPackageName().toString();

        // Only process YouTube events
        if (!YOUTUBE_PACKAGE.equals(packageName)) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // Check if we're in dismiss cooldown period
        if (userDismissedRecently && (currentTime - lastDismissTime) < DISMISS_COOLDOWN) {
            return; // Ignore detections during cooldown
        }

        // Reset dismiss flag after cooldown expires
        if (userDismissedRecently && (currentTime - lastDismissTime) >= DISMISS_COOLDOWN) {
            userDismissedRecently = false;
            Log.d(TAG, "Dismiss cooldown expired, re-enabling detection");
        }

        // Throttle detection to avoid excessive processing
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ||
                event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED ||
                event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {

            // lastDetectionTime is set when a scan finishes, not when it is posted, so several
            // events arriving before the posted scan runs can each post one.
            if ((currentTime - lastDetectionTime) < DETECTION_COOLDOWN) {
                return;
            }

            detectShortsWithRetry();
        }
        Log.d(TAG, "Dismiss cooldown expired, re-enabling detection");
    }

    private void detectShortsWithRetry() {
        // Posting to the main looper runs the scan on the same thread as the overlay callbacks, so
        // the shared flags are not changed concurrently.
        mainHandler.post(this::detectShortsInActiveWindow);
    }

    /**
     * Shows the overlay only when Shorts are found, none was already recorded and no overlay is
     * up; a scan that finds nothing clears isShortsDetected. An exception schedules another post
     * after 500 ms, and a null root leaves lastDetectionTime unchanged.
     */
    private void detectShortsInActiveWindow() {
        try {
            AccessibilityNodeInfo rootNode = getRootInActiveWindow();
            if (rootNode != null) {
                boolean shortsFound = detectYouTubeShortsEnhanced(rootNode);

                Log.d(TAG,"isShortsDetected " + isShortsDetected + " isDialogShowing " + isDialogShowing);
                if (shortsFound && !isShortsDetected && !isDialogShowing) {
                    isShortsDetected = true;
                    showShortsBlockingDialog();
                    Log.d(TAG, "YouTube Shorts detected - showing blocking dialog");
                } else if (!shortsFound && isShortsDetected) {
                    isShortsDetected = false;
                    Log.d(TAG, "No Shorts detected in current view");
                }

                // The root node is recycled once both checks are done and before the timestamp is
                // updated.
                rootNode.recycle();
                lastDetectionTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in shorts detection: " + e.getMessage());
            // Retry logic
            mainHandler.postDelayed(this::detectShortsWithRetry, 500);
        }
    }

    /**
     * Tries layout, then text, then URL checks; the first true wins, and any exception makes the
     * result false.
     */
    private boolean detectYouTubeShortsEnhanced(AccessibilityNodeInfo node) {
        try {
            // Method 1: Layout structure analysis
            if (hasVerticalVideoLayout(node)) {
                Log.d(TAG, "Shorts detected via layout analysis");
                return true;
            }

            // Method 2: Text content analysis (anything can have text)
            if (hasShortsTextContent(node)) {
                Log.d(TAG, "Shorts detected via text content");
                return true;
            }

            // Method 3: URL pattern matching (if visible in UI)
            if (hasShortsUrlPattern(node)) {
                Log.d(TAG, "Shorts detected via URL pattern");
                return true;
            }

            return false;
        } catch (Exception e) {
            Log.e(TAG, "Error in enhanced detection: " + e.getMessage());
            return false;
        }
    }

    /**
     * Matches class name and content description against the keywords and the resource name
     * against the id set, then searches children through checkChildrenSafely, which calls back
     * into this method for each child.
     */
    private boolean hasShortsSafeIdentifiers(AccessibilityNodeInfo node) {
        // Check class name
        String className = node.getClassName() != null ?
                node.getClassName().toString().toLowerCase() : "";

        for (String keyword : SHORTS_KEYWORDS) {
            if (className.contains(keyword)) {
                return true;
            }
        }

        // Check resource ID
        String resourceId = node.getViewIdResourceName();
        if (resourceId != null) {
            resourceId = resourceId.toLowerCase();
            for (String id : SHORTS_RESOURCE_IDS) {
                if (resourceId.contains(id)) {
                    return true;
                }
            }
        }

        // Check content description
        String contentDesc = node.getContentDescription() != null ?
                node.getContentDescription().toString().toLowerCase() : "";

        for (String keyword : SHORTS_KEYWORDS) {
            if (contentDesc.contains(keyword)) {
                return true;
            }
        }

        // Check children up to a limited depth
        return checkChildrenSafely(node, 0, 5);
    }

    /**
     * Walks the children of node, testing each with hasShortsSafeIdentifiers and then its own
     * children; maxDepth bounds this method's own recursion only.
     */
    private boolean checkChildrenSafely(AccessibilityNodeInfo node, int currentDepth, int maxDepth) {
        if (currentDepth >= maxDepth) return false;

        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                try {
                    if (hasShortsSafeIdentifiers(child)) {
                        return true;
                    }
                    if (checkChildrenSafely(child, currentDepth + 1, maxDepth)) {
                        return true;
                    }
                } finally {
                    // Each child is recycled in finally, so it is released even when a match
                    // returns early.
                    child.recycle();
                }
            }
        }
        return false;
    }

    /**
     * A node whose class name contains "video" or "player" decides the result itself and its
     * children are not searched; otherwise children are searched depth-first. For example, a
     * VideoView with id "…:id/vertical_player" gives true, while one with id "…:id/player" gives
     * false without looking deeper.
     */
    private boolean hasVerticalVideoLayout(AccessibilityNodeInfo node) {
        try {
            // Look for typical Shorts layout indicators
            if (node.getClassName() != null) {
                String className = node.getClassName().toString().toLowerCase();

                // Check for video player containers that could be vertical
                if (className.contains("video") || className.contains("player")) {
                    // Check dimensions and aspect ratio indicators
                    return checkForVerticalAspectRatio(node);
                }
            }

            // Check children for vertical video indicators
            for (int i = 0; i < node.getChildCount(); i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child != null) {
                    try {
                        if (hasVerticalVideoLayout(child)) {
                            return true;
                        }
                    } finally {
                        child.recycle();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in layout detection: " + e.getMessage());
        }
        return false;
    }

    /**
     * True only when the node has a resource name containing "vertical", which relies on
     * FLAG_REPORT_VIEW_IDS being set.
     */
    private boolean checkForVerticalAspectRatio(AccessibilityNodeInfo node) {
        // This is a simplified check - in practice, you might analyze the actual bounds
        // For now, we'll rely on other detection methods
        return node.getViewIdResourceName() != null &&
                node.getViewIdResourceName().toLowerCase().contains("vertical");
    }

    /**
     * Depth-first over the whole subtree with no depth limit; text is lowercased first, so "Watch
     * #Shorts" becomes "watch #shorts" and matches "shorts".
     */
    private boolean hasShortsTextContent(AccessibilityNodeInfo node) {
        // Check text content of current node
        CharSequence text = node.getText();
        if (text != null) {
            String textStr = text.toString().toLowerCase();
            for (String keyword : SHORTS_KEYWORDS) {
                if (textStr.contains(keyword)) {
                    return true;
                }
            }
        }

        // Check children text content
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                try {
                    if (hasShortsTextContent(child)) {
                        return true;
                    }
                } finally {
                    child.recycle();
                }
            }
        }
        return false;
    }

    private boolean hasShortsUrlPattern(AccessibilityNodeInfo node) {
        // Look for URL patterns in UI elements
        // This would typically be in address bars or shared content
        // For now, return false as it's not the primary detection method
        return false;
    }

    /**
     * Also clears isShortsDetected when the overlay opens, so a later scan that still finds Shorts
     * is blocked only by isDialogShowing.
     */
    private void showShortsBlockingDialog() {
        // Show the overlay only if it isn't already visible
        if (blockingOverlay != null && !isDialogShowing) {
            isDialogShowing = true;
            isShortsDetected = false;
            blockingOverlay.show(false);
        }
    }

    /**
     * Hides only when the flag says the overlay is showing, so repeated calls do nothing.
     */
    private void hideShortsBlockingDialog() {
        if (blockingOverlay != null && isDialogShowing) {
            isDialogShowing = false;
            blockingOverlay.hide();
        }
    }

    /**
     * Called from the overlay's dismiss button; it resets the showing flag and starts the
     * five-second window checked in handleYouTubeShortsBlocking.
     */
    private void handleDialogDismiss() {
        // Reset dialog state and start cooldown
        isDialogShowing = false;
        lastDismissTime = System.currentTimeMillis();
        userDismissedRecently = true;
        Log.d(TAG, "Dialog dismissed by user, starting cooldown period");
    }

    /**
     * Starts the home activity, which moves YouTube to the background; FLAG_ACTIVITY_NEW_TASK is
     * required when starting an activity from a service context.
     */
    private void closeYouTubeApp() {
        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);

            Log.d(TAG, "YouTube app minimized to home screen");
            hideShortsBlockingDialog();
        } catch (Exception e) {
            Log.e(TAG, "Error closing YouTube app: " + e.getMessage());
        }
    }

    /**
     * Pauses blocking and posts a runnable that restores it after 600000 ms; each call posts its
     * own runnable, and onDestroy removes any still pending.
     */
    private void temporarilyDisableBlocking() {
        shouldBlockShorts = false;
        hideShortsBlockingDialog();

        // Re-enable after 10 minutes
        mainHandler.postDelayed(() -> {
            shouldBlockShorts = true;
            Log.d(TAG, "Shorts blocking re-enabled after temporary disable");
        }, 10 * 60 * 1000); // 10 minutes

        Log.d(TAG, "Shorts blocking temporarily disabled for 10 minutes");
    }

    /**
     * The key code only picks the log label; the emergency itself is handled by
     * SOSEmergencyService.triggerEmergency with the application context.
     */
    private void sendMessage(int keyCode) {
        String keyPressed = (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ? "Volume Up" : "Volume Down";
        Log.d(TAG, keyPressed + " button pressed " + count + " times!");
        SOSEmergencyService.triggerEmergency(getApplicationContext());
    }

    @Override
    public void onInterrupt() {
        Log.d(TAG, "Service interrupted - maintaining state");
    }

    /**
     * Notification channels are needed from Android O; creating a channel that already exists
     * leaves it in place, so this is harmless on each connect.
     */
    private Notification createNotification() {
        String channelId = "IntegratedServiceChannel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Safety & Focus Service",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Provides SOS emergency features and YouTube Shorts blocking");
            channel.setShowBadge(false);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        return new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Safety & Focus Service Active")
                .setContentText("Emergency SOS + Focus Mode • Running in background")
                .setSmallIcon(R.drawable.app_icon)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * A null intent, as on a START_STICKY restart, keeps the current settings. Otherwise count
     * falls back to 4 and the Shorts switch to false when the extras are absent, and the detection
     * flags are reset.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // SOS settings
            flag = intent.getBooleanExtra("EnableDeviceSucurity", true);
            count = intent.getIntExtra("Emergencypower", 4);

            // Reset shorts blocking state on new start
            shortsBlockingEnabled = intent.getBooleanExtra("shorts_blocking_enabled", false);
            userDismissedRecently = false;
            isShortsDetected = false;
            isDialogShowing = false;

            Log.d(TAG, "Service started - Shorts blocking: " + shortsBlockingEnabled);
        }

        return START_STICKY;
    }

    // Sends the emergency SMS with location to the saved contacts
    private void sendEmergencySMS() {
        sharedPrefManager = new SharedPrefManager(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without contacts it shows a toast and returns before any location lookup or service
        // start.
        if (savedContacts.isEmpty()) {
            Toast.makeText(this, "No emergency contacts found. Please add some contacts.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Split the saved contacts into individual contacts
        String[] contactsArray = savedContacts.split(";");

        List<String> phoneNumbers = new ArrayList<>();
        for (String contact : contactsArray) {
            String[] contactDetails = contact.split(",");
            if (contactDetails.length >= 2) {
                phoneNumbers.add(contactDetails[1]);  // Assuming format is "Name,Number;"
            }
        }

        if (phoneNumbers.isEmpty()) {
            Toast.makeText(this, "No valid contacts found.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Check location permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The lookup is asynchronous; the SMS loop and upload run later in the success listener,
        // after the services below have been started.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // When no last location exists the coordinates stay 0 and 0, and those zeros
                    // are also passed to addTrigger.
                    double latitude = 0, longitude = 0;
                    String locationMessage;

                    if (location != null) {
                        // Get and use the location
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        locationMessage = "Emergency! I'm in trouble, please help me. "
                                + "Location: http://maps.google.com/?q=" + latitude + "," + longitude;
                    } else {
                        // Location is null, send default message or handle accordingly
                        locationMessage = "Emergency! I'm in trouble, please help me. ";
                        Toast.makeText(this, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
                    }

                    SmsManager smsManager = SmsManager.getDefault();
                    for (String phoneNumber : phoneNumbers) {
                        // Each number is sent in its own try, so one failure shows a toast and the
                        // loop goes on to the rest.
                        try {
                            Utilities.sendSms(this, phoneNumber, locationMessage, sharedPrefManager.getSim());
                        } catch (Exception e) {
                            Toast.makeText(this, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The trigger upload runs once per lookup, after all SMS attempts.
                    UploadTrack uploadTrack = new UploadTrack(this, sharedPrefManager.getUserLogin());
                    uploadTrack.addTrigger(latitude, longitude);
                });

        // Start location service
        Intent locationService = new Intent(this, LocationTrackingService.class);
        ContextCompat.startForegroundService(this, locationService);

        // Recording needs the RECORD_AUDIO permission; without it only location tracking is
        // started.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ) { // Start automatic video recording
            Intent captureIntent = new Intent(this, DualCameraVideoCaptureService.class);
            captureIntent.putExtra("type", "sos");
            captureIntent.putExtra("Quality_Mode", 0);
            captureIntent.putExtra("Front_Request", true);

            // From Android O a background service must be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, captureIntent);
            } else {
                startService(captureIntent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Release the wake lock if it is still held
        if(wakeLock != null && wakeLock.isHeld())
            wakeLock.release();

        // Clean up shorts blocking components
        if (blockingOverlay != null) {
            blockingOverlay.destroy();
        }

        if (mainHandler != null) {
            // A null token removes every pending runnable, including queued scans, retries and the
            // blocking re-enable, so none run after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
        Log.d(TAG, "Integrated service destroyed");
    }

    // Logs content changes
    public class ShortsBlockingObserver extends ContentObserver {
        public ShortsBlockingObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Delegates to the two-argument form with a null URI, so such changes log "null".
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.d("ShortsBlockingObserver", "ContentObserver: Change detected for URI: " +
                    (uri != null ? uri.toString() : "null"));
        }
    }
}
