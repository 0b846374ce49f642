/*
 * Declares the app's Retrofit HTTP calls: one fetch of app update details and seven list feeds.
 * Each returns a Call whose JSON body Gson converts into the named bean type.
 */
package com.selraren.telugulivenews.retrofit;

import com.selraren.telugulivenews.beans.AppUpdateDetails;
import com.selraren.telugulivenews.beans.FestivalsList;
import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.selraren.telugulivenews.beans.NotificationDataList;
import com.selraren.telugulivenews.beans.RasiDataList;
import com.selraren.telugulivenews.beans.panchangamdetails.PanchangamDataList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiEndPoints {

    /**
     * An absolute URL here overrides Retrofit's base URL; the paths below starting with "/"
     * resolve against the base URL's host.
     */
    @GET("https://updates-db.example/AppUdateDatails.json")
    Call<AppUpdateDetails> getAppUpdateDetails();

    /**
     * All the list calls hit the same script. Only the "sheet" query value selects the data, and
     * the JSON returned must match the declared response type.
     */
    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<NewsDataList> getNews(@Query("sheet") String param);

    /**
     * Retrofit appends the query after the path's own parameter, so getNewsPapers("x") requests
     * the script with its id followed by "&sheet=x".
     */
    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<NewsPaperDataList> getNewsPapers(@Query("sheet") String param);

    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<NewsDebatesList> getDebates(@Query("sheet") String param);

    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<NotificationDataList> getNotifications(@Query("sheet") String param);

    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<RasiDataList> getRasiData(@Query("sheet") String param);

    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<FestivalsList> getFestivals(@Query("sheet") String param);

    @GET("/macros/s/SCRIPT_ID/exec?id=SHEET_ID")
    Call<PanchangamDataList> getPanchangam(@Query("sheet") String param);
}
