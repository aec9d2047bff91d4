/*
 * Turns a geofence event for the logged-in user into a notification and posts it to the server,
 * with one JSON entry for each spot stored under the given circle name. The text is English by
 * default. It is swapped for a gendered Marathi or Hindi sentence when the saved language is "mr"
 * or "hi" and the user's community member record has a gender. Every entry carries the same
 * message, location, type and current date. Only the circle id and creator vary, and they come
 * from each spot. The request is sent asynchronously, and nothing is returned or reported to the
 * caller.
 */
package com.lanrano.alerto_sos.circle.geofence;

import android.content.Context;
import android.location.Location;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.bean.SendNotificationToCommunityResponse;
import com.lanrano.alerto_sos.bean.SendNotificationToCommunityTopicANDCreated;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendAlert {
    private Context context;
    private DatabaseHelper databaseHelper;
    private SharedPrefManager sharedPrefManager;

    public SendAlert(Context context) {
        this.context = context;
        databaseHelper = new DatabaseHelper(context);
        sharedPrefManager =new SharedPrefManager(context);
    }

    /**
     * place is used twice: it is the circle name for the spot lookup and the place text in the
     * message. For example, messageOrg "Arrived" with place "Home" gives "First Last Arrived at
     * Home". Any other messageOrg, such as "Left", gives "First Last Left from Home".
     */
    public void sendAlert(String messageOrg, String place, Location mLastLocation, int type) {
        // If no spot matches place, the loop below adds nothing, but an empty array is still
        // posted.
        List<GeoFenceBean> spots = databaseHelper.getSpotsByCircleName(place);
        JsonArray jsonArray = new JsonArray();
        String message;
        // The member is found by the logged-in user's phone number. If no row is found,
        // localization is skipped and the English text stays.
        CommunityMember communityMember = databaseHelper.getCommunityMemberByPhone(sharedPrefManager.getUserLogin().getPhoneNumber());
        // This is a case-sensitive substring test. Any text without "Arrived" takes the departure
        // wording, here and in both language branches.
        if (messageOrg.contains("Arrived")){
           message= sharedPrefManager.getUserLogin().getF_name()+" "+sharedPrefManager.getUserLogin().getL_name()+" " +messageOrg+" at " +place;
        }
        else {
            message=sharedPrefManager.getUserLogin().getF_name()+" "+sharedPrefManager.getUserLogin().getL_name()+" "+ messageOrg + " from "  + place;
        }
        if(communityMember!=null) {
            if (communityMember.getGender() != null) {
                SharePref sharePref = new SharePref(context);
                String lang = sharePref.getLanguage();
                // Only "mr" and "hi" replace the message, so "en" or any other language keeps the
                // English sentence built above. Within a language, any gender value other than
                // "Female" gets the masculine verb form.
                if (!lang.equals("en")) {
                    if (lang.equals("mr")) {
                        if (messageOrg.contains("Arrived")) {
                            if (communityMember.getGender().equals("Female")) {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + "मध्ये पोहचली. ";

                            } else {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + "मध्ये पोहोचला. ";

                            }
                        } else {
                            if (communityMember.getGender().equals("Female")) {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + "बाहेर निघाली. ";

                            } else {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + "बाहेर निघाला. ";

                            }
                        }
                    } else if (lang.equals("hi")) {
                        if (messageOrg.contains("Arrived")) {
                            if (communityMember.getGender().equals("Female")) {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + " में पहुंच गई। ";

                            } else {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + " में पहुंच गया। ";

                            }
                        } else {
                            if (communityMember.getGender().equals("Female")) {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + " से बाहर गई। ";

                            } else {
                                message = sharedPrefManager.getUserLogin().getF_name() + " " + sharedPrefManager.getUserLogin().getL_name() + " " + place + " से बाहर गया. ";

                            }
                        }
                    }
                }
            }
        }
        // Each spot yields one object. The lat/longi values come from mLastLocation rather than
        // from the spot, so mLastLocation must be non-null whenever spots is non-empty.
        for (int i = 0; i < spots.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message", message);
            jsonObject.addProperty("communityId", spots.get(i).getCircleid());
            jsonObject.addProperty("createdby", spots.get(i).getAdded_by());
            jsonObject.addProperty("CreatedDate",DateUtils.getSysCurrentDate());
            jsonObject.addProperty("lat", mLastLocation.getLatitude());
            jsonObject.addProperty("longi", mLastLocation.getLongitude());
            jsonObject.addProperty("type", type);
            jsonObject.addProperty("ServerId",1);
            jsonArray.add(jsonObject);
        }

        APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);

        // The whole array goes in one request, so all spots succeed or fail together at the HTTP
        // level.
        Call<SendNotificationToCommunityResponse> callData = apiServices.SendNotificationToCommunityTopicANDCreatedBY(jsonArray);

        callData.enqueue(new Callback<SendNotificationToCommunityResponse>() {
            @Override
            public void onResponse(Call<SendNotificationToCommunityResponse> call,
                                   Response<SendNotificationToCommunityResponse> response) {
                // Only the first result element is inspected, and onFailure is empty, so a network
                // error or server error leaves no trace for the caller.
                if (response.isSuccessful()) {
                    List<SendNotificationToCommunityTopicANDCreated> notificationResponses =
                            response.body().getSendNotificationToCreatedByResult();
                    if (!notificationResponses.isEmpty())
                        if (notificationResponses.get(0).getError() == null) {
                            notificationResponses.get(0).getNoData();
                        }
                }
            }

            @Override
            public void onFailure(Call<SendNotificationToCommunityResponse> call, Throwable t) {
            }
        });
    }
}
