package com.lanrano.alerto_sos.community;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.apis.CommunityWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.Store;

/** What the community tests set up: a logged-in user, and communities and members on the server. */
public final class CommunityFixture {
    private CommunityFixture() {
    }

    /** The login and profile that the login chain leaves behind. */
    public static void login(Context context, String phone, String first, String last) {
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(phone, first, last, "", "", true, true,
                "", "", "", "27", "1", "1"));
        SharePref pref = new SharePref(context);
        pref.saveUserLogin(phone);
        pref.saveUserLoginName(first + " " + last);
        pref.saveUserLoginState("27");
        pref.saveUserLoginDistrict("1");
        pref.saveUserLoginTaluka("1");
        pref.saveRefLink("https://referral.example/REF" + phone);
    }

    /** The hub's download of the user's communities (criteria 0) or circles (1) into the phone. */
    public static void download(Context context, String phone, int criteria) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new CommunityWebAPIs(context, new CommunityWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                done.set(true);
            }

            @Override
            public void OnFailed() {
                throw new AssertionError("download failed");
            }
        }).DownloadCommunities(phone, criteria);
        WithBackend.waitFor(done::get);
    }

    /** A community (criteria 0) or circle (1) another app has uploaded; returns its server id. */
    public static int community(String name, String owner, int criteria, int classified, String areas) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("description", name + " of " + owner);
        row.addProperty("ownerNo", owner);
        row.addProperty("ownerName", "Owner " + owner);
        row.addProperty("Criteria", criteria);
        row.addProperty("communityType", "1");
        row.addProperty("C_Type", "2");
        row.addProperty("ClassifiedMember", String.valueOf(classified));
        row.addProperty("ClassifiedName", "Class");
        row.addProperty("ClassifiedAreas", areas);
        row.addProperty("active_status", 1);
        Store.insert("Community", row);
        row.addProperty("Id", Store.text(row, "ServerId"));
        return Integer.parseInt(Store.text(row, "ServerId"));
    }

    /** A member row on the server; returns its server id. */
    public static int member(int communityId, String name, String phone, String joinStatus, String approved, int wordNo) {
        JsonObject row = new JsonObject();
        row.addProperty("communityId", communityId);
        row.addProperty("memberName", name);
        row.addProperty("memberPhone", phone);
        row.addProperty("JoinStatus", joinStatus);
        row.addProperty("isApproved", approved);
        row.addProperty("wardno", String.valueOf(wordNo));
        row.addProperty("role", "0");
        Store.insert("CommunityMember", row);
        row.addProperty("Id", Store.text(row, "ServerId"));
        return Integer.parseInt(Store.text(row, "ServerId"));
    }

    /** The user's pick in a drop-down list. */
    public static void pick(AutoCompleteTextView view, int position) {
        view.setText(view.getAdapter().getItem(position).toString(), false);
        if (view.getOnItemClickListener() != null) {
            view.getOnItemClickListener().onItemClick(null, view, position, position);
        }
    }
}
