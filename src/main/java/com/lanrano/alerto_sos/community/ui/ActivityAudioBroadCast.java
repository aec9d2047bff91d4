/*
 * Lets the user record a voice clip or type a flash message and broadcast it to communities stored
 * in the local database. Both send buttons set the shared type field (1 message, 2 audio), stop
 * any running recording and then either pick a single community from the launch extras or show
 * EmergencyCallDialogFragment over all stored communities. The dialog or the direct path calls
 * onSendEmergencyCallClicked, which adds the last known location and hands over to
 * sendNotification. sendNotification builds a JSON array and posts it through UploadAudioFile. For
 * flash messages, the success callback then runs sendSMS once per community. isRecording,
 * mediaRecorder, audioFilePath and type are shared by the record, timer, save-state and send
 * paths.
 */
package com.lanrano.alerto_sos.community.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AccessibilitySetting;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.sos.VolumeButtonAccessibilityService;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.apis.UploadAudioFile;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.EmergencyAudioUpload;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the dialog listener so the community dialog can report the user's choice back through
 * onSendEmergencyCallClicked.
 */
public class ActivityAudioBroadCast extends BaseActivity implements EmergencyCallDialogFragment.OnEmergencyActionListener{

    private String communityName;
    private String selectedCommunityId;
    private ImageButton buttonRefresh;
    private TextView textTitle;
    private ImageButton buttonBack;
    private Button buttonRecord;
    private ImageView img_community;
    private Button buttonEmergencyCall;
    private Button button_flash_message;
    private TextView textMaxDuration;
    private ImageView img_info_sendflash_message;
    private ImageView img_info_send_audio;
    private EditText etMessage;

    /**
     * Checked before every stop call, so stopRecording does nothing unless a recorder was actually
     * started.
     */
    private boolean isRecording = false;
    private MediaRecorder mediaRecorder;
    /**
     * Set when a recording starts and reset to null when starting or stopping fails. The send
     * buttons test both this value and whether the file exists on disk.
     */
    private String audioFilePath;
    /**
     * 100000 ms is 100 seconds, the delay before the timer runnable forces a stop.
     */
    private final long recordingDuration = 100000; // 100 seconds in milliseconds
    /**
     * Bound to the main looper, so the timer's stopRecording runs on the UI thread and can touch
     * buttonRecord.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable recordingTimer;

    private final int RECORD_AUDIO_PERMISSION_CODE = 101;
    private final int CALL_PHONE_PERMISSION_CODE = 102; // Permission code for call phone
    private FusedLocationProviderClient fusedLocationClient;
    private DatabaseHelper db;
    /**
     * Written by the two send buttons just before dispatch. It is read later by sendNotification
     * and by the upload callback, so it must not change between sending and the server's reply.
     */
    private int type;
    private SharePref sharePref;
    private boolean isPaid = false;
    /**
     * Taken from the "Community" extra. It decides whether the send buttons go to
     * sendDirectCommunityCall or initiateEmergencyCall.
     */
    private boolean isDirectCommunityCall = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_audio_broad_cast);
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.linear), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        sharePref = new SharePref(this);
        // A send dialog recreated with the screen still needs the chosen type and file.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            audioFilePath = savedInstanceState.getString("audioFilePath");
        }
        // Forwarded unchanged to CommunityListActivity when the community image is tapped.
        isPaid = getIntent().getBooleanExtra("isPaid",false);
// Handle direct community call
        isDirectCommunityCall = getIntent().getBooleanExtra("Community", false);
        // In direct mode the target id and name come from the extras, and the stored login is left
        // as it is. Otherwise the login, link and name extras overwrite the stored values, which
        // later form the sender field of each upload.
        if (isDirectCommunityCall) {
            selectedCommunityId = getIntent().getStringExtra("Community_id");
            communityName = getIntent().getStringExtra("Community_name");
        } else {
            // Handle normal initialization
            sharePref.saveUserLogin(getIntent().getStringExtra("UserMobileNo"));
            sharePref.saveRefLink(getIntent().getStringExtra("ShareLink"));
            sharePref.saveUserLoginName(getIntent().getStringExtra("UserNAME"));
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        db = new DatabaseHelper(this);
        // Initialize views
        buttonBack = findViewById(R.id.button_back);

        textTitle = findViewById(R.id.text_title);
        buttonRecord = findViewById(R.id.button_record);
        img_community = findViewById(R.id.img_community);
        buttonEmergencyCall = findViewById(R.id.button_emergency_call);
        button_flash_message = findViewById(R.id.button_flash_message);
        textMaxDuration = findViewById(R.id.text_max_duration);
        img_info_sendflash_message = findViewById(R.id.img_info_sendflash_message);
        img_info_send_audio = findViewById(R.id.img_info_send_audio);
        etMessage = findViewById(R.id.etMessage);


        if (isDirectCommunityCall) {
            textTitle.setText("Broadcasting to: " + communityName);
        }
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        buttonRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startRecording can return without starting: it may ask for permission, find no
                // storage directory or fail to prepare. For that reason the label is chosen from
                // isRecording afterwards rather than assumed.
                if (!isRecording) {
                    startRecording();
                    buttonRecord.setText(isRecording ? "Stop Recording" : "Start Recording");
                } else {
                    // The label is reset before stopping. stopRecording sets it again on both its
                    // success and error paths.
                    buttonRecord.setText("Start Recording");
                    stopRecording();
                }
            }
        });

        img_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAudioBroadCast.this, CommunityListActivity.class);
                intent.putExtra("isPaid",isPaid);
                // Confirms the explicit intent resolves before launching. A toast is shown instead
                // when it does not.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAudioBroadCast.this, "No valid application to handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonEmergencyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the typed text first, so the message field of an audio upload goes out
                // empty.
                etMessage.setText("");
                // The audio send needs a path that still exists on disk. A path nulled by a failed
                // start or stop is refused here.
                if (audioFilePath != null && new File(audioFilePath).exists()) {
                    type=2; // Audio
                    if (isDirectCommunityCall) {
                        sendDirectCommunityCall();
                    } else {
                        initiateEmergencyCall();
                    }
                } else {
                    Toast.makeText(ActivityAudioBroadCast.this, "File Not Exists",Toast.LENGTH_SHORT).show();
                }
            }
        });

        button_flash_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused. Text made only of spaces passes and is
                // sent.
                if(etMessage.getText().toString().equals("")){
                    Toast.makeText(ActivityAudioBroadCast.this, "Enter Flash Message", Toast.LENGTH_SHORT).show();
                }else{
                    type=1; // Message
                    if (isDirectCommunityCall) {
                        sendDirectCommunityCall();
                    } else {
                        initiateEmergencyCall();
                    }
                }
            }
        });
        img_info_sendflash_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog();
            }
        });

        img_info_send_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog();
            }
        });
    }

    /**
     * Direct mode sends to the one community named by the launch extras. It shows the area dialog
     * only when that community's classified-member flag is 1. Otherwise it goes straight to
     * onSendEmergencyCallClicked with an empty areas string.
     */
    private void sendDirectCommunityCall() {
        if ((audioFilePath == null || !new File(audioFilePath).exists()) && etMessage.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please record audio or enter message", Toast.LENGTH_SHORT).show();
            return;
        }

        // A recording still running is finalized before sending. If stopping fails, audioFilePath
        // becomes null and the next check drops an audio send.
        stopRecording();
        if (type == 2 && audioFilePath == null) return;

        // Get the specific community for direct call
        Community selectedCommunity = db.getCommunity(Integer.parseInt(selectedCommunityId));
        if (selectedCommunity == null) {
            Toast.makeText(this, "Selected community not found", Toast.LENGTH_SHORT).show();
            return;
        }

        List<Community> communityList = new ArrayList<>();
        communityList.add(selectedCommunity);

        // Flag value 1 routes through the dialog, which calls back onSendEmergencyCallClicked. Any
        // other value sends at once with no areas.
        if (selectedCommunity.getClassifiedMember() == 1) {
            EmergencyCallDialogFragment dialog = EmergencyCallDialogFragment.newInstance(communityList, this,type);
            dialog.show(getSupportFragmentManager(), "emergency_call_dialog");
        } else {
            onSendEmergencyCallClicked(communityList, "");
        }

    }
    /**
     * Both info icons open this same fixed notice. Its only button closes the dialog.
     */
    private void showInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle("महत्वाची सूचना")
                .setMessage("📢 महत्वाची सूचना:\n\n" +
                        "आपण जो संदेश / ब्रॉडकास्टिंग कॉल पाठवत आहात, तो आपल्या community मधील सर्व सदस्य आणि admin यांना प्राप्त होणार आहे.\n\n" +
                        "👉 त्यामुळे संदेश / ब्रॉडकास्टिंग कॉल पाठवताना कृपया काळजी घ्या आणि जबाबदारीनेच तो पाठवा.\n" +
                        "🛑 या तंत्रज्ञानाचा गंभीरतेने आणि योग्य वापर करा. गैरवापर करू नका.\n\n" +
                        "❗ चुकीचा किंवा अयोग्य संदेश / ब्रॉडकास्टिंग कॉल पाठविल्यास, इतर सदस्यांना तुम्हाला ब्लॉक करणे किंवा समुदायातून (community) काढून टाकणे शक्य आहे.\n\n" +
                        "Admin कडे तुम्हाला कधीही हटवण्याचा पूर्ण अधिकार आहे.\n\n" +
                        "🛡 समाजातील संवादाची शिस्त राखा – सुरक्षित आणि सकारात्मक संवाद साधा")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // Just close the dialog
                    }
                })

                .show();
    }

    /**
     * Records AAC audio in an MPEG-4 container to a new file, and arms a 100-second auto-stop. On
     * any failure the recorder is released and audioFilePath is cleared, so no half-created path
     * is offered for sending.
     */
    private void startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Returns after asking. onRequestPermissionsResult calls this method again once the
            // permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    RECORD_AUDIO_PERMISSION_CODE);
            return;
        }

        // The external music directory is created if absent, and a null result aborts the
        // recording. The output path below is built from getFilesDir().
        File musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir != null && !musicDir.exists()) {
            musicDir.mkdirs();
        }

        if (musicDir == null) {
            Toast.makeText(this, "Failed to access external storage for audio.", Toast.LENGTH_SHORT).show();
            return;
        }

        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then encoder, then
        // output file, all before prepare. Reordering these calls throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The current time in milliseconds makes each name distinct, as in
        // audio_recording_<millis>.m4a, so a new take never overwrites an earlier file.
        audioFilePath =  getFilesDir()+"/audio_recording_" + System.currentTimeMillis() + ".m4a";
        mediaRecorder.setOutputFile(audioFilePath);

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            buttonRecord.setText("Stop Recording");
            startRecordingTimer();
            Toast.makeText(this, "Recording started...", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Recording failed to start: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // Frees the half-configured recorder and clears the path, so the send buttons report a
            // missing file instead of sending nothing.
            releaseMediaRecorder();
            audioFilePath = null;
        } catch (IllegalStateException e) {
            Toast.makeText(this, "MediaRecorder state error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            releaseMediaRecorder();
            audioFilePath = null;
        }
    }

    /**
     * Does nothing when no recording is running. This lets both send paths call it without
     * checking first.
     */
    private void stopRecording() {
        if (isRecording) {
            try {
                mediaRecorder.stop();
                isRecording = false;
                buttonRecord.setText("Start Recording");
                stopRecordingTimer();
                Toast.makeText(this, "Recording saved to: " + audioFilePath, Toast.LENGTH_LONG).show();
            } catch (RuntimeException stopException) {
                Toast.makeText(this, "Error stopping recording: " + stopException.getMessage(), Toast.LENGTH_SHORT).show();
                stopException.printStackTrace();
                isRecording = false;
                buttonRecord.setText("Start Recording");
                stopRecordingTimer();
                audioFilePath = null;
            } finally {
                // Runs on both the success and error paths, so the recorder is always released
                // once a stop is attempted.
                releaseMediaRecorder();
            }
        }
    }

    /**
     * The null check and the reset to null let this be called more than once, from stop, from a
     * failed start and from onDestroy.
     */
    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * The runnable shows a toast after recordingDuration and stops the recording.
     */
    private void startRecordingTimer() {
        recordingTimer = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityAudioBroadCast.this, "Maximum recording time reached", Toast.LENGTH_SHORT).show();
                stopRecording();
            }
        };
        // Posted once per start. A manual stop before 100 seconds removes it through
        // stopRecordingTimer, so no stale stop fires during a later recording.
        handler.postDelayed(recordingTimer, recordingDuration);
    }

    /**
     * Removing a runnable that has already run, or was never posted, has no effect. The stop paths
     * can therefore call this unconditionally.
     */
    private void stopRecordingTimer() {
        if (recordingTimer != null) {
            handler.removeCallbacks(recordingTimer);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chosen send type. onCreate restores it together with the path.
        outState.putInt("type", type);
        // A recording still running is not finalized, so its file is not kept.
        if (!isRecording) outState.putString("audioFilePath", audioFilePath);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending auto-stop so it cannot fire after the activity is gone. The recorder
        // is then released without calling stop.
        stopRecordingTimer();
        releaseMediaRecorder();
        isRecording = false;
        super.onDestroy();
    }

    /**
     * Normal mode loads the stored communities for the saved login and always shows the selection
     * dialog, even when the list is empty. The dialog reports back through
     * onSendEmergencyCallClicked.
     */
    private void initiateEmergencyCall() {
        if ((audioFilePath == null || !new File(audioFilePath).exists()) && etMessage.getText().toString().isEmpty()) {
            Toast.makeText(this, "File not exists", Toast.LENGTH_SHORT).show();
            return;
        }

        stopRecording();
        // Covers a stop that failed and cleared the path. An audio send then ends silently after
        // stopRecording's own error toast.
        if (type == 2 && audioFilePath == null) return;


        SharePref sharePref=new SharePref(this);
        List<Community> communityNames=db.getSelfOrJoinedCommunities(sharePref.getUserLogin(),0);

        EmergencyCallDialogFragment dialog = EmergencyCallDialogFragment.newInstance(communityNames, this, type);
        dialog.show(getSupportFragmentManager(), "emergency_call_dialog");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request here asks for a single
        // permission.
        if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Recording starts once the permission is granted, unless one is already running.
                if (!isRecording) {
                    startRecording();
                }
            } else {
                Toast.makeText(this, "Audio recording permission denied", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CALL_PHONE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(isDirectCommunityCall){
                    sendDirectCommunityCall();
                }else{
                    initiateEmergencyCall();
                }
            } else {
                Toast.makeText(this, "Phone call permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Builds a new formatter on each call. It yields local time with a 24-hour clock in the form
     * yyyy-MM-dd HH:mm:ss.
     */
    public static String getSysCurrentDateTime() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    /**
     * An empty selection only shows a toast. Without fine or coarse location permission the send
     * goes out at once with coordinates 0.0, 0.0. With permission it waits for the last known
     * location, which may also be null and then falls back to 0.0, 0.0.
     */
    @Override
    public void onSendEmergencyCallClicked(List<Community> selectedCommunityNames, String areasString) {

        if(!selectedCommunityNames.isEmpty()){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                sendNotification(selectedCommunityNames, areasString,0.0,0.0);

                return;
            }

            // Copied into a final local so the anonymous listener can capture it.
            String s=areasString;
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location == null) {
                        sendNotification(selectedCommunityNames, s, 0.0, 0.0);
                    } else {
                        sendNotification(selectedCommunityNames,s,location.getLatitude(),location.getLongitude());
                    }
                }
            });
        }
        else {
            Toast.makeText(this,"Please add community first",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a JSON array for the upload with one element per selected community, each carrying
     * that community's server id. The areas string goes with the first only, the community the
     * dialog looked it up for. The sender field is the stored login, "#", then the stored name,
     * as in "<mobile>#<name>".
     */
    private void sendNotification(List<Community> selectedCommunityNames, String areasString,double latitude,double longitude) {
        // Create request
        SharePref sharePref=new SharePref(this);
        EmergencyAudioUpload uploadItem = null;
        // A null areas string from the dialog is sent as an empty string.
        String areas = areasString != null ? areasString : "";
        ArrayList<EmergencyAudioUpload> emergencyAudioUploads = new ArrayList<>();
        for (Community community : selectedCommunityNames) {
            // An audio item carries only the file's name, not its full path. The file itself
            // travels separately in postData.
            if(type==2){
                uploadItem = new EmergencyAudioUpload(new File(audioFilePath).getName(), sharePref.getUserLogin()+ "#"+ sharePref.getUserLoginName(),community.getServerId()+"",getSysCurrentDateTime(),etMessage.getText().toString(),type,latitude+"",longitude+"",areas);
            }else{
                if(!etMessage.getText().toString().equals("")){
                    uploadItem = new EmergencyAudioUpload("", sharePref.getUserLogin()+ "#"+ sharePref.getUserLoginName(),community.getServerId()+"",getSysCurrentDateTime(),etMessage.getText().toString(),type,latitude+"",longitude+"",areas);
                }
            }
            emergencyAudioUploads.add(uploadItem);
            areas = "";
        }
        // Gson turns the item list into a JSON array, and its string form becomes the request
        // body.
        JsonArray jsArray = new Gson().toJsonTree(emergencyAudioUploads).getAsJsonArray();
        UploadAudioFile uploadAudioFile = new UploadAudioFile(this, new UploadAudioFile.AudioUploadComplete() {
            @Override
            public void onAudioUploaded() {
                Toast.makeText(ActivityAudioBroadCast.this,"Send",Toast.LENGTH_SHORT).show();
                // The SMS and group-link step runs only for flash messages, once per selected
                // community, and only after the server accepted the upload. It reads etMessage
                // again at callback time, so text edited during the upload is what gets sent.
                if (type != 2) {
                    for (Community community : selectedCommunityNames) {
                        sendSMS(community.getServerId(), etMessage.getText().toString(), latitude, longitude, sharePref.getUserLoginName(), sharePref.getUserLogin());
                    }
                }
            }

            @Override
            public void onAudioUploadFailed() {
                Toast.makeText(ActivityAudioBroadCast.this,"Failed to send",Toast.LENGTH_SHORT).show();
            }
        });

        // Type 2 uploads the JSON together with the recorded file. A flash message sends the JSON
        // alone.
        if (type == 2) {
            uploadAudioFile.postData(jsArray.toString(), new File(audioFilePath));
        } else {
            uploadAudioFile.postData(jsArray.toString());
        }
    }

    /**
     * The text has the form: message, a new line, "Address:" with the reverse-geocoded address, a
     * map link and "Sent by :" followed by the name and the login in parentheses. For example,
     * latitude 18.52 and longitude 73.85 produce "?q=18.52,73.85", while a send without location
     * gives "?q=0.0,0.0".
     */
    private void sendSMS(int serverId,String sms,double latitude,double longitude,String userLoginName, String UserLogin) {
        String address = Utilities.getAddressFromLatLong(ActivityAudioBroadCast.this,latitude,longitude);
        String message = sms + "\n Address: "+address+"\n http://maps.google.com/?q="+latitude+","+longitude+" Sent by :"+userLoginName+"("+UserLogin+")";

        // Nothing happens unless the accessibility service is enabled. In that case the method
        // neither hands over the text nor opens any group link.
        if (AccessibilitySetting.isAccessibilityOn(ActivityAudioBroadCast.this, VolumeButtonAccessibilityService.class)) {
            // serviceintent
            Intent serviceIntent = new Intent(ActivityAudioBroadCast.this, VolumeButtonAccessibilityService.class);
            // The service receives the composed text under "msg", along with the "sActive" flag
            // and type 1.
            serviceIntent.putExtra("sActive", true);
            serviceIntent.putExtra("msg", message);
            serviceIntent.putExtra("type", 1);
            startService(serviceIntent);

            // A missing community or an empty group link stops the method with a toast, after the
            // service has already been started.
            Community community = db.getCommunity(serverId);
            if (community == null) {
                Toast.makeText(this, "Community not found", Toast.LENGTH_SHORT).show();
                return;
            }

            String groupLink = community.getGroup_link();
            if (groupLink == null || groupLink.trim().isEmpty()) {
                Toast.makeText(this, "Please Enter your Whatsapp group link", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opens the group link in the first app package. If that package cannot handle it, the
            // second is tried, and if neither can, a toast is shown. Any other launch error also
            // ends in a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(groupLink));
            try {
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                try {
                    intent.setPackage("com.whatsapp.w4b");
                    startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e){
                Toast.makeText(this, "Unable to open WhatsApp link", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancelling the dialog needs no action here. Nothing is sent and the recording and text stay
     * in place.
     */
    @Override
    public void onCancelEmergencyClicked() {

    }
}
