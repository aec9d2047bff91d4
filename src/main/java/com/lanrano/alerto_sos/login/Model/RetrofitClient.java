/*
 * Builds Retrofit instances for four base URLs. Each instance uses Gson for JSON conversion and an
 * OkHttp client that logs full request and response bodies. getClient and getClientWebRTC create
 * their instance once, keep it in a static field and return that same object on later calls.
 * getCorewebapidetails and getClientnew build a fresh instance on every call and store it in the
 * shared newretrofit field, so that field holds whichever of the two ran last.
 */
package com.lanrano.alerto_sos.login.Model;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String BASE_URL = "https://api.alpha-host.example/";
    private static final String BASE_URL_NEW = "https://data.beta-host.example";
    /**
     * Cached instance for BASE_URL; it stays null until the first getClient call.
     */
    private static Retrofit retrofit = null;

    private static final String BASE_URL_WEB_RTC = "https://rtc.gamma-host.example/";
    private static Retrofit retrowebfit = null;
    /**
     * Written by both getCorewebapidetails and getClientnew, so it holds whichever of the two was
     * built most recently.
     */
    private static Retrofit newretrofit = null;

    /**
     * The OkHttp client is built on every call, but only the first call's client is used, because
     * later calls return the cached instance. Each timeout is 3000 ms, so connect, read and write
     * each give up after three seconds.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClientWebRTC() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // TimeUnit.SECONDS makes each timeout 3000 seconds, a thousand times the 3000 ms that
        // getClient uses.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3000, TimeUnit.SECONDS)
                .readTimeout(3000, TimeUnit.SECONDS)
                .writeTimeout(3000, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        if (retrowebfit == null) {
            retrowebfit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_WEB_RTC)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrowebfit;
    }

    /**
     * There is no null check here, so each call builds a new Retrofit and replaces newretrofit.
     * Connect and read time out after 100 seconds, and the write timeout keeps OkHttp's default.
     */
    public static Retrofit getCorewebapidetails() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Permits both plain-text and modern TLS connection specs; the https base URL below is
        // served over the TLS spec.
        List<ConnectionSpec> spec = Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectionSpecs(spec)
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        newretrofit = new Retrofit.Builder()
                .baseUrl("https://core.delta-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return newretrofit;    }

    /**
     * Uses the same 3000 ms client settings as getClient but points at BASE_URL_NEW, and like
     * getCorewebapidetails it rebuilds the instance on every call.
     */
    public static Retrofit getClientnew() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        newretrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL_NEW)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return newretrofit;
    }

}
