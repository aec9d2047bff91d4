package com.lanrano.alerto_sos.childSafety.apis;

import android.os.AsyncTask;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON array to a service address off the main thread and hands the reply text to the
 * callback on the main thread; the text is null when the call fails or the server answers an
 * error status.
 */
public class CommonAsync extends AsyncTask<Void, Void, String> {

    private final String url;
    private final JsonArray body;
    private final AsyncResponse delegate;

    public interface AsyncResponse {
        void processFinish(String output);
    }

    public CommonAsync(String url, JsonArray body, AsyncResponse delegate) {
        this.url = url;
        this.body = body;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return request(url, body.toString());
    }

    @Override
    protected void onPostExecute(String output) {
        delegate.processFinish(output);
    }

    /**
     * Blocking call: a GET when body is null, else a POST of body as JSON. Returns the reply text,
     * or null on a failure or a status other than 2xx.
     */
    static String request(String address, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
