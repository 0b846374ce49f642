package com.selraren.telugulivenews.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    /**
     * Builds a new Retrofit instance on every call. Responses are parsed from JSON with Gson.
     */
    public static ApiEndPoints getApiEndPoints(){
        return buildRetrofit().create(ApiEndPoints.class);
    }

    private static Retrofit buildRetrofit(){
       return new Retrofit
               .Builder()
               .baseUrl("https://script.google.com")
               .addConverterFactory(GsonConverterFactory.create())
               .build();
    }
}
