/*
 * Parses a JSON string into a Danger, building a new Gson on every call.
 */
package com.lanrano.alerto_sos.fcm;

import com.google.gson.Gson;

public class JsonUtils {

    public static Danger parseJsonToDangerResponse(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, Danger.class);
    }
}
