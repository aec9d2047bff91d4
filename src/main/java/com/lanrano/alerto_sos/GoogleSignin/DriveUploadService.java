/*
 * Uploads a local file to the signed-in user's Google Drive on the IntentService worker thread
 * and, on success, updates a record through SOSManager. startUploadService packs the path, file
 * name, folder name and record id into an intent. onHandleIntent unpacks them and calls
 * uploadFileToDrive, which builds a Drive client from the last Google sign-in, finds or creates
 * the folder, then uploads into it. The folder id passes through SharedPrefManager:
 * createFolderIfNotExists saves it and uploadFile reads it back, so the folder step must come
 * first.
 */
package com.lanrano.alerto_sos.GoogleSignin;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IntentService handles queued intents one at a time, so uploads started through
 * startUploadService run one after another, never in parallel.
 */
public class DriveUploadService extends IntentService {

    private static final String TAG = "DriveUploadService";

    public DriveUploadService() {
        super("DriveUploadService");
    }

    /**
     * startUploadService and onHandleIntent must use these same keys, or the extras arrive as
     * null.
     */
    public static final String EXTRA_FOLDER_NAME = "folder_name";
    public static final String EXTRA_FILE_NAME = "file_name";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_RECORD_ID = "recordId";

    @Override
    protected void onHandleIntent(Intent intent) {
        // Missing extras come back null and are passed on unchecked. A null path makes
        // FileInputStream throw, and the catch in uploadFileToDrive logs it.
        String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
        String folderName = intent.getStringExtra(EXTRA_FOLDER_NAME);
        String recordId = intent.getStringExtra(EXTRA_RECORD_ID);

        uploadFileToDrive(filePath, fileName, folderName, recordId);
    }

    private void uploadFileToDrive(String filePath, String fileName, String folderName, String record_id) {
        try {
            // A null account means no earlier Google sign-in, so nothing is uploaded and only an
            // error is logged.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

            if (account != null) {
                // Initialize Drive API client
                Drive driveService = getDriveService(account);
                // Folder errors are caught inside createFolderIfNotExists, so the upload still
                // runs with whatever folder id SharedPrefManager already holds.
                createFolderIfNotExists(driveService, folderName);

                // Upload the file
                String fileId;
                // try-with-resources closes the stream once uploadFile returns, whether or not the
                // upload worked.
                try (InputStream fileInputStream = new FileInputStream(filePath)) {
                    fileId = uploadFile(driveService, fileInputStream, fileName);
                }

                // uploadFile returns null on any error, so the record is updated only after Drive
                // returns a file id.
                if (fileId != null) {
                    updateDatabaseRecord(record_id);
                    Log.d(TAG, "File uploaded successfully. File ID: " + fileId);
                } else {
                    Log.e(TAG, "File upload failed.");
                }
            } else {
                Log.e(TAG, "Google sign-in failed or user is not signed in.");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error uploading file", e);
        }
    }

    private void updateDatabaseRecord(String recordId){
        // A new SOSManager is built from the application context on every call, and the record id
        // string is passed through unchanged.
        SOSManager manager = new SOSManager(getApplicationContext());
        manager.updatePhoneLockUnLockHistory(recordId, 1);
    }

    private Drive getDriveService(GoogleSignInAccount googleSignInAccount) {
        // Only the DRIVE_FILE scope is requested, which limits access to files this app created or
        // opened. The folder query below can therefore find only such folders.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                this, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(googleSignInAccount.getAccount());

        return new Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(),
                credential)
                .setApplicationName("Drive API Migration")
                .build();
    }

    private void createFolderIfNotExists(Drive driveService, String folderName) {
        try {
            // First, check if the folder already exists (quotes escaped for the Drive query)
            String escapedName = String.valueOf(folderName).replace("\\", "\\\\").replace("'", "\\'");
            FileList result = driveService.files().list()
                    .setQ("mimeType='application/vnd.google-apps.folder' and name='" + escapedName + "'")
                    .setSpaces("drive")
                    .execute();
            List<File> files = result.getFiles();

            // Unlike CreateFolder, an existing folder is not shared again, and neither branch
            // sends anything to the server.
            if (files.isEmpty()) {
                // Folder does not exist, create it
                File folderMetadata = new File();
                folderMetadata.setName(folderName);
                folderMetadata.setMimeType("application/vnd.google-apps.folder");

                File folder = driveService.files().create(folderMetadata)
                        .setFields("id")
                        .execute();
                // Share the folder with the specified emails
                shareFolderWithMultipleEmails(driveService, folder.getId(), getEmailIdsFromSavedContacts());

                // The id saved here is what uploadFile reads back as the parent folder.
                SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
                sharedPrefManager.SaveFolderId(folder.getId());
                Log.d(TAG, "Folder created: " + folder.getId());
            } else {
                // Folder already exists
                String folderId = files.get(0).getId();
                SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
                sharedPrefManager.SaveFolderId(folderId);
                Log.d(TAG, "Folder already exists.");
            }
        } catch (UserRecoverableAuthIOException e) {
            // No recovery intent is launched here. The trace is printed and no new id is saved, so
            // uploadFile uses whatever id was stored before.
            e.printStackTrace();

        } catch (Exception e) {
            Log.e(TAG, "Error checking or creating folder", e);
        }
    }

    /**
     * An IOException for one address is printed and the loop goes on with the rest. Unlike CreateFolder,
     * nothing is sent to the server here.
     */
    public void shareFolderWithMultipleEmails(Drive driveService, String folderId, List<String> emailAddresses) {
        for (String emailAddress : emailAddresses) {
            try {
                Permission permission = new Permission()
                        .setType("user")
                        .setRole("reader") // You can change the role to "writer" if you want them to have edit access
                        .setEmailAddress(emailAddress);

                Drive.Permissions.Create request = driveService.permissions().create(folderId, permission);
                request.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing as CreateFolder: semicolon-separated contacts with the email as the third
     * comma-separated field, kept only if Utilities.isValidGmail accepts it.
     */
    private List<String> getEmailIdsFromSavedContacts() {
        // Retrieve SharedPreferences using the same label as written
        SharedPreferences sharedPreferences = getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        List<String> emailIds = new ArrayList<>();
        // Read the stored string
        String storedContacts = sharedPreferences.getString("Contacts", "");

        // Split the string to separate individual contacts
        String[] contactsArray = storedContacts.split(";");

        for (String contact : contactsArray) {
            String[] contactDetails = contact.split(",");
            if (contactDetails.length > 2 && Utilities.isValidGmail(contactDetails[2])) {
                emailIds.add(contactDetails[2]);
            }
        }
        return emailIds;
    }

    /**
     * Returns the new file's Drive id, or null after logging any error, which is the signal
     * uploadFileToDrive checks.
     */
    private String uploadFile(Drive driveService, InputStream fileInputStream, String fileName) {
        try {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
            String folderId = sharedPrefManager.getFolderId();

            File fileMetadata = new File();
            fileMetadata.setName(fileName);
            // The parent comes from preferences rather than from createFolderIfNotExists directly,
            // so it reflects the last id saved by either this service or CreateFolder.
            fileMetadata.setParents(Collections.singletonList(folderId));

            // The content type is fixed to application/octet-stream whatever the file holds.
            InputStreamContent mediaContent = new InputStreamContent("application/octet-stream", fileInputStream);

            Drive.Files.Create createRequest = driveService.files().create(fileMetadata, mediaContent);
            MediaHttpUploader uploader = createRequest.getMediaHttpUploader();
            // Direct upload sends the metadata and content in one request instead of resumable
            // chunks, so an interrupted upload has to start over.
            uploader.setDirectUploadEnabled(true);  // Enable direct upload

            File uploadedFile = createRequest.execute();
            return uploadedFile.getId();
        } catch (Exception e) {
            Log.e(TAG, "Error uploading file", e);
            return null;
        }
    }

    /**
     * Static entry point. startService queues the intent, and the IntentService stops itself once
     * its queue is empty.
     */
    public static void startUploadService(Context context, String filepath, String filename, String folder,String recordId) {
        Intent intent = new Intent(context, DriveUploadService.class);
        intent.putExtra(DriveUploadService.EXTRA_FILE_PATH, filepath);
        intent.putExtra(DriveUploadService.EXTRA_FILE_NAME, filename);
        intent.putExtra(DriveUploadService.EXTRA_FOLDER_NAME, folder);
        intent.putExtra(DriveUploadService.EXTRA_RECORD_ID, recordId);
        context.startService(intent);
    }
}
