/*
 * Finds or creates a Drive folder by name on an AsyncTask background thread, shares it with
 * emergency-contact Gmail addresses, saves its id and reports it to the server. doInBackground
 * calls createFolderIfNotExists, which queries Drive and either creates the folder or takes the
 * first match. Both branches call shareFolderWithMultipleEmails. For each address, that method
 * grants reader access and then calls updateFolderIdOnServer with the decrypted emergency numbers.
 * Emails and numbers are parsed separately from the same "Contacts" string in the
 * "EmergencyContacts" preferences.
 */
package com.lanrano.alerto_sos.GoogleSignin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.models.EmergencyNumberResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity serves for preferences, SharedPrefManager and launching auth recovery. As with any
 * AsyncTask, each instance can be executed only once.
 */
public class CreateFolder extends AsyncTask {

    Drive driveService;
    String folderName;
    Activity activity;
    public CreateFolder(Drive driveService, String folderName, Activity activity) {
        this.driveService = driveService;
        this.folderName = folderName;
        this.activity=activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The result is always null, because failures are logged inside createFolderIfNotExists
        // and not returned.
        createFolderIfNotExists(driveService, folderName);
        return null;
    }



    private void createFolderIfNotExists(Drive driveService, String folderName) {
        try {
            // First, check if the folder already exists (quotes escaped for the Drive query)
            String escapedName = String.valueOf(folderName).replace("\\", "\\\\").replace("'", "\\'");
            // The query matches on name and folder type alone, so several same-named folders can
            // all be returned.
            FileList result = driveService.files().list()
                    .setQ("mimeType='application/vnd.google-apps.folder' and name='" + escapedName + "'")
                    .setSpaces("drive")
                    .execute();
            List<File> files = result.getFiles();

            // An empty result means create; otherwise the first result is used in whatever order
            // Drive lists them.
            if (files.isEmpty()) {
                // Folder does not exist, create it
                File folderMetadata = new File();
                folderMetadata.setName(folderName);
                folderMetadata.setMimeType("application/vnd.google-apps.folder");

                // setFields("id") trims the response to the id, which is the only field read from
                // it.
                File folder = driveService.files().create(folderMetadata)
                        .setFields("id")
                        .execute();
                // Share the folder with the specified emails
                shareFolderWithMultipleEmails(driveService, folder.getId(), getEmailIdsFromSavedContacts());

                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.SaveFolderId(folder.getId());

                Log.d("ServerAuthCodeActivity", "Folder created: " + folder.getId());
            } else {
                // Folder already exists
                String folderId = files.get(0).getId();
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.SaveFolderId(folderId);
                // Share the folder with the specified emails
                shareFolderWithMultipleEmails(driveService, folderId, getEmailIdsFromSavedContacts());


                Log.d("ServerAuthCodeActivity", "Folder already exists.");
            }
        } catch (UserRecoverableAuthIOException e) {
            // When Drive needs user consent, the intent is started for REQUEST_AUTHORIZATION so
            // the result returns to the activity. No folder is created or saved in this run.
            Intent recoverIntent = e.getIntent();
            if (recoverIntent != null) {
                // Only launch recovery intents that target Google Play services
                if (recoverIntent.getComponent() != null &&
                        "com.google.android.gms".equals(recoverIntent.getComponent().getPackageName())) {
                    activity.startActivityForResult(recoverIntent, ActivityGoogleSignIn.REQUEST_AUTHORIZATION);
                } else {
                    Log.w("ServerAuthCodeActivity", "Blocked untrusted intent in auth recovery flow");
                }
            } else {
                Log.w("ServerAuthCodeActivity", "Blocked untrusted intent in auth recovery flow");
            }

        } catch (Exception e) {
            // Any other failure, such as a network error from list or create, is only logged, and
            // no folder id is saved.
            Log.e("ServerAuthCodeActivity", "Error checking or creating folder", e);
        }
    }

    /**
     * Grants reader access to each address in turn. An IOException for one address is printed and
     * the loop goes on with the rest. An empty list shares nothing and sends nothing to the
     * server.
     */
    public void shareFolderWithMultipleEmails(Drive driveService, String folderId, List<String> emailAddresses) {
        for (String emailAddress : emailAddresses) {
            try {
                System.out.println("AAAAAAA"+folderId);
                Permission permission = new Permission()
                        .setType("user")
                        .setRole("reader") // You can change the role to "writer" if you want them to have edit access
                        .setEmailAddress(emailAddress);

                driveService.permissions().create(folderId, permission).execute();
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);

                // Each address sends its own server update with the same folder id and the same
                // numbers, so three addresses mean three identical requests.
                updateFolderIdOnServer(folderId, sharedPrefManager);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private List<String> getEmailIdsFromSavedContacts() {
        // Retrieve SharedPreferences using the same label as written
        SharedPreferences sharedPreferences = activity.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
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
     * Builds one JSON object per decrypted emergency number and posts the array asynchronously
     * through Retrofit. The outcome is only logged and never returned to the caller.
     */
    private void updateFolderIdOnServer(String folderId, SharedPrefManager sharedPrefManager) {
        try {
            UserLoginBean userLoginBean = sharedPrefManager.getUserLogin();

            // Get emergency contact numbers from SharedPreferences
            List<String> emergencyNumbers = getEmergencyContactNumbers();

            // Create JSON array to send to server
            JsonArray jsonArray = new JsonArray();

            for (String number : emergencyNumbers) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("CreatedBy", userLoginBean.getPhoneNumber());
                // The number was decrypted in getEmergencyContactNumbers and is encrypted again
                // here with the same AES.KEY before it leaves the device.
                jsonObject.addProperty("Number", AES.Encrypt(number, AES.KEY));
                jsonObject.addProperty("DriveFolder_Id", folderId);
                // Every object carries the same fixed LocalId and Id values whatever the contact.
                jsonObject.addProperty("LocalId", 1);
                jsonObject.addProperty("Id", "1");
                jsonArray.add(jsonObject);
            }

            // Send update to server using SOSAPIService
            SOSAPIService sosApiService = RetrofitClient.getClient().create(SOSAPIService.class);
            Call<EmergencyNumberResponse> call = sosApiService.updateFolderId(jsonArray);

            // enqueue returns at once and the callbacks run later, so this method finishes before
            // the server answers.
            call.enqueue(new Callback<EmergencyNumberResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmergencyNumberResponse> call, @NonNull Response<EmergencyNumberResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("ServerAuthCodeActivity", "Folder ID updated on server successfully");
                    } else {
                        Log.e("ServerAuthCodeActivity", "Failed to update folder ID on server");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EmergencyNumberResponse> call, @NonNull Throwable t) {
                    Log.e("ServerAuthCodeActivity", "Error updating folder ID on server: " + t.getMessage());
                }
            });

        } catch (Exception e) {
            Log.e("ServerAuthCodeActivity", "Error preparing server update", e);
        }
    }

    /**
     * Reads and decrypts the emergency contact numbers stored in SharedPreferences
     */
    private List<String> getEmergencyContactNumbers() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        List<String> numbers = new ArrayList<>();

        // Read the stored string
        String storedContacts = sharedPreferences.getString("Contacts", "");

        // Split the string to separate individual contacts
        String[] contactsArray = storedContacts.split(";");

        for (String contact : contactsArray) {
            String[] contactDetails = contact.split(",");
            // Field 1 holds the encrypted number. A contact that fails to decrypt is logged and
            // skipped, so the list can be shorter than the number of contacts.
            if (contactDetails.length > 1) {
                try {
                    String number = AES.Decrypt(contactDetails[1], AES.KEY);
                    numbers.add(number);
                } catch (Exception e) {
                    Log.e("ServerAuthCodeActivity", "Error decrypting phone number", e);
                }
            }
        }
        return numbers;
    }
}
