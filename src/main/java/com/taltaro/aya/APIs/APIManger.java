/*
 * Hands out one shared Retrofit client for the ApiCalls interface. It is created on the first call
 * with a Gson converter and an RxJava 2 call adapter, and synchronization keeps concurrent first
 * calls from building two clients. Retrofit rejects a base URL without a trailing "/".
 */
package com.taltaro.aya.APIs;

import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service once; the base URL is the setting R.string.content_server.
 */
public class APIManger {
    private static ApiCalls apiCalls;

    public static synchronized ApiCalls getApias() {
        if (apiCalls == null) {
            apiCalls = new Retrofit.Builder()
                    .baseUrl(MyApplication.getAppContext().getString(R.string.content_server))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiCalls.class);
        }
        return apiCalls;
    }
}
