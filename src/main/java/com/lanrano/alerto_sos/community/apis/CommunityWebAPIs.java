/*
 * Pushes communities that have not yet been synced to the server and pulls community lists back
 * into the local database over Retrofit. uploadCommunity reads pending rows through DatabaseHelper
 * for the phone number stored by SharePref, replaces each local photo path with Base64 JPEG data
 * and posts the list as a JSON array; the server's reply links each local id to a server id. The
 * four download methods call different endpoints but handle replies the same way, saving every
 * returned community as synced and active. Every call is asynchronous and reports only through the
 * single OnResponse listener given to the constructor.
 */
package com.lanrano.alerto_sos.community.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityWebAPIs {

    /**
     * These fields are shared by every request method. onUpload receives the outcome of whichever
     * call finishes, with no sign of which request it was, so overlapping calls on one instance
     * all report to the same listener.
     */
    Context context;
    DatabaseHelper databaseHelper;
    OnResponse onUpload;
    SharePref sharePref;

    /**
     * Builds its own DatabaseHelper and SharePref from the given context, so the instance can be
     * used as soon as it is constructed.
     */
    public CommunityWebAPIs(Context context, OnResponse onUpload) {
        this.context = context;
        this.onUpload = onUpload;
        databaseHelper = new DatabaseHelper(context);
        sharePref = new SharePref(context);
    }

    /**
     * Returns at once. The outcome arrives later through onUpload, either OnSuccess after local
     * rows are updated with server ids or OnFailed.
     */
    public void uploadCommunity() {

        // Rows are selected by the phone number saved under "phone_number" by
        // SharePref.saveUserLogin. If no login was saved, the argument is null.
        List<Community> communities = databaseHelper.getUnSyncCommunities(sharePref.getUserLogin());

        for (Community community : communities) {
            String path = community.getPhotoPath();

            // Only non-empty values that do not start with "http" are converted, so a photo
            // already given as a URL is sent unchanged.
            if (path != null && !path.isEmpty() && !path.startsWith("http")) {
                // The community objects are changed in place, so photoPath now holds image data
                // rather than a path. A file that is missing or cannot be decoded gives "", and
                // that is sent in its place.
                String base64 = convertFileToBase64(path);
                community.setPhotoPath(base64);
            }
        }

        Gson gson = new Gson();
        // Gson serialises the whole list, so the request body is a JSON array with one object per
        // community, including the replaced photo field. An empty list is still sent as an empty
        // array.
        JsonElement jsonElement = gson.toJsonTree(communities);
        JsonArray jsonArray = jsonElement.getAsJsonArray();


        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.insertPhotopathInCommunity(jsonArray).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                if (response.isSuccessful()) {
                    CommunityResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<Community> uploadCommunity = responsebody.getInsertPhotopathInCommunityResult();
                        if (uploadCommunity != null && uploadCommunity.size() > 0) {
                            // Only the first returned item is checked for error or no-data
                            // markers. If it is clean, every item is treated as a successful
                            // insert.
                            if (uploadCommunity.get(0).getError() == null && uploadCommunity.get(0).getNoData() == null) {
                                for (int i = 0; i < uploadCommunity.size(); i++) {
                                    // Each returned item carries the local id that was sent and
                                    // the server id that was assigned, and updateCommunity links
                                    // the two in the local database.
                                    databaseHelper.updateCommunity(uploadCommunity.get(i).getLocalId(), uploadCommunity.get(i).getServerId());
                                }
                                onUpload.OnSuccess();
                            } else {
                                onUpload.OnFailed();
                            }
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                onUpload.OnFailed();
            }
        });
    }

    // Helper function to convert file to base64
    private String convertFileToBase64(String filePath) {
        // Decodes the image, scales it down if needed, recompresses it as JPEG and Base64-encodes
        // the bytes. Any failure gives "", never null.
        try {
            File file = new File(filePath);
            if (!file.exists()) return "";

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) return "";

            // Resize if too large
            int maxDimension = 1024;
            // Scales by the smaller ratio so that both sides fit within 1024 while keeping the
            // aspect ratio. For example, 2048x1536 gives min(0.5, 0.667) = 0.5, which produces
            // 1024x768.
            if (bitmap.getWidth() > maxDimension || bitmap.getHeight() > maxDimension) {
                float scale = Math.min((float) maxDimension / bitmap.getWidth(), (float) maxDimension / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The output is always JPEG at quality 80, whatever format the source file was in.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            // NO_WRAP produces a single line with no newlines, so the string can be placed
            // directly in a JSON field.
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fetches communities for the given number and type. Each returned item is stored through
     * addOrUpdateCommunity, and OnSuccess is called once the whole list is saved.
     */
    public void DownloadCommunities(String no,int type) {

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunitydetails(no,type).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                if (response.isSuccessful()) {
                    CommunityResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<Community>  downloadCommunitydetailsResult = responsebody.getDownloadCommunitydetailsResult();
                        // As in the upload path, only the first item is checked for error or
                        // no-data markers before the whole list is accepted.
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                Community community = downloadCommunitydetailsResult.get(i);
                                // The server's id is copied into serverId, and status and active
                                // status are both forced to 1, so every downloaded row is stored
                                // as synced and active.
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                community.setActiveStatus(1);
                                databaseHelper.addOrUpdateCommunity(community);
                            }
                            onUpload.OnSuccess();
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {

                // Of the download methods, this is the only one that logs a network failure under
                // its own tag before reporting failure.
                Log.e("UPLOAD_FAIL", "Network error", t);
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Handles the reply the same way as DownloadCommunities, but calls an endpoint that takes only
     * the number and reads getDownloadCommunityResult.
     */
    public void DownloadPublicCommunities(String no) {

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunity(no).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                if (response.isSuccessful()) {
                    CommunityResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<Community>  downloadCommunitydetailsResult = responsebody.getDownloadCommunityResult();
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                Community community = downloadCommunitydetailsResult.get(i);
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                community.setActiveStatus(1);
                                databaseHelper.addOrUpdateCommunity(community);
                            }
                            onUpload.OnSuccess();
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                t.printStackTrace();
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Fetches the communities matching one community id and reads
     * getDownloadCommunitydataOnIdResult. Replies are handled the same way as in the other
     * downloads.
     */
    public void DownloadCommunitiesById(String communityid) {

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunitydetailsById(communityid).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                if (response.isSuccessful()) {
                    CommunityResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<Community>  downloadCommunitydetailsResult = responsebody.getDownloadCommunitydataOnIdResult();
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                Community community = downloadCommunitydetailsResult.get(i);
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                community.setActiveStatus(1);
                                databaseHelper.addOrUpdateCommunity(community);
                            }
                            onUpload.OnSuccess();
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Handles the reply the same way as DownloadCommunities, but uses the DownloadCommunitydata
     * endpoint and reads getDownloadCommunitydataResult.
     */
    public void DownloadInvitedCommunities(String no,int type) {

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
        apiServices.DownloadCommunitydata(no,type).enqueue(new Callback<CommunityResponse>() {
            @Override
            public void onResponse(Call<CommunityResponse> call, Response<CommunityResponse> response) {
                if (response.isSuccessful()) {
                    CommunityResponse responsebody = response.body();
                    if (responsebody == null) {
                        onUpload.OnFailed();
                    } else {
                        List<Community>  downloadCommunitydetailsResult = responsebody.getDownloadCommunitydataResult();
                        if (downloadCommunitydetailsResult != null && !downloadCommunitydetailsResult.isEmpty()
                                && downloadCommunitydetailsResult.get(0).getError() == null && downloadCommunitydetailsResult.get(0).getNoData() == null) {
                            for (int i = 0; i < downloadCommunitydetailsResult.size(); i++) {
                                Community community = downloadCommunitydetailsResult.get(i);
                                community.setServerId(downloadCommunitydetailsResult.get(i).getId());
                                community.setStatus(1);
                                community.setActiveStatus(1);
                                databaseHelper.addOrUpdateCommunity(community);
                            }
                            onUpload.OnSuccess();
                        } else {
                            onUpload.OnFailed();
                        }
                    }
                } else {
                    onUpload.OnFailed();
                }
            }

            @Override
            public void onFailure(Call<CommunityResponse> call, Throwable t) {
                t.printStackTrace();
                onUpload.OnFailed();
            }
        });
    }

    /**
     * Every branch of the response handlers in this class ends in exactly one of these two calls.
     */
    public interface OnResponse {
        void OnSuccess();

        void OnFailed();
    }

}
