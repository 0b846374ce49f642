/*
 * Builds the Retrofit client behind ApiEndPoints, with Gson conversion and an optional server
 * override. Each getApiEndPoints call builds a fresh Retrofit and OkHttp client.
 */
package com.selraren.telugulivenews.retrofit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    public static ApiEndPoints getApiEndPoints(){
        return buildRetrofit().create(ApiEndPoints.class);
    }

    private static Retrofit buildRetrofit(){
       // Set, the "telugulivenews.server" property sends every request (feeds and update details) to that address.
       final HttpUrl server = HttpUrl.parse(System.getProperty("telugulivenews.server", ""));
       OkHttpClient.Builder client = new OkHttpClient.Builder();
       // Only the scheme, host and port are replaced; path and query stay as they are. If the
       // property is unset or cannot be parsed as an http(s) URL, parse returns null and requests
       // go out unchanged.
       if (server != null) client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
               .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
       return new Retrofit
               .Builder()
               .client(client.build())
               .baseUrl("https://script.google.com")
               .addConverterFactory(GsonConverterFactory.create())
               .build();
    }
}
