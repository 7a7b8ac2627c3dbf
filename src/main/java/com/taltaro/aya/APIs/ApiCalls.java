/*
 * Retrofit service with two GET calls that each put the caller's string into the URL path and emit
 * one RxJava Single result.
 */
package com.taltaro.aya.APIs;

import com.taltaro.aya.APIs.RadioResponse.RadiosResponse;
import com.taltaro.aya.APIs.Reciters.RecitersResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiCalls {


    @GET("radio/{radio}")
    Single<RadiosResponse> getAllRadioChannels(@Path("radio") String radio);

    @GET("{reciters}")
    Single<RecitersResponse> getAllReciters(@Path("reciters") String reciters);



}
