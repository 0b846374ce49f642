/*
 * Starts asynchronous Retrofit requests for the app's content lists and hands each result to a
 * callback the caller supplies. Every method first casts the application context to
 * TeluguLiveNewsApplication and asks it whether a network is connected. Only then is a call built
 * from RetroClient's endpoints and enqueued, so each method returns before any result arrives.
 * News, newspaper, debate and notification results are also cached on the application, and
 * panchangam results only there, while rasi and festival results go just to the callback. Offline
 * and failure handling differ per method, as noted on each.
 */
package com.selraren.telugulivenews;

import android.content.Context;
import android.util.Log;

import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.selraren.telugulivenews.beans.NotificationDataList;
import com.selraren.telugulivenews.beans.RasiDataList;
import com.selraren.telugulivenews.beans.FestivalsList;
import com.selraren.telugulivenews.beans.panchangamdetails.PanchangamDataList;
import com.selraren.telugulivenews.listeners.LiveDebatesCallBack;
import com.selraren.telugulivenews.listeners.LiveNewsCallBack;
import com.selraren.telugulivenews.listeners.LiveNewsPaperCallBack;
import com.selraren.telugulivenews.retrofit.RetroClient;

import callbacks.DataCallback;
import callbacks.NewsCallback;
import callbacks.RasiCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataHolderManger {
    public void loadNews(final String query, final Context context, final LiveNewsCallBack callBack){

        // The cast throws ClassCastException unless the application object is a
        // TeluguLiveNewsApplication; the same holds in every method here.
        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        // When offline nothing is enqueued and callBack is never called, so a caller waiting on
        // onNewsLoaded gets no signal.
        if(isNetWorkAvailable){
            Call<NewsDataList> newsDataList=   RetroClient.getApiEndPoints().getNews(query);
            newsDataList.enqueue(new Callback<NewsDataList>() {
                @Override
                public void onResponse(Call<NewsDataList> call, Response<NewsDataList> response) {
                    Log.d("TAG","onResponse: ");
                    // Retrofit gives a null body for an error status, so null is then cached on
                    // the application, replacing earlier news, and is passed to onNewsLoaded.
                    NewsDataList mainNews=   response.body();
                    application.setNewsData(mainNews);
                    callBack.onNewsLoaded(mainNews);
                }

                @Override
                public void onFailure(Call<NewsDataList> call, Throwable t) {
                    // A failed request is only logged; the cache keeps its old value and callBack
                    // is not called.
                    Log.d("TAG","onResponse: Fail ");
                }
            });
        }
    }

    public void loadNewsPapers(final Context context, final LiveNewsPaperCallBack callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            // The sheet name is fixed as "newspapers" rather than taken from the caller, as
            // loadNews and loadDebates do.
            Call<NewsPaperDataList> newsDataList=   RetroClient.getApiEndPoints().getNewsPapers("newspapers");
            newsDataList.enqueue(new Callback<NewsPaperDataList>() {
                @Override
                public void onResponse(Call<NewsPaperDataList> call, Response<NewsPaperDataList> response) {
                    Log.d("TAG","onResponse: ");
                    NewsPaperDataList mainNews=   response.body();
                    // As in loadNews, a null body from an error status overwrites the cached
                    // newspapers.
                    application.setNewsPapers(mainNews);
                    callBack.onNewsPaperLoaded(mainNews);
                }

                @Override
                public void onFailure(Call<NewsPaperDataList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                }
            });
        }
    }

    public void loadDebates(final String query, final Context context, final LiveDebatesCallBack callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            Call<NewsDebatesList> newsDataList=   RetroClient.getApiEndPoints().getDebates(query);
            newsDataList.enqueue(new Callback<NewsDebatesList>() {
                @Override
                public void onResponse(Call<NewsDebatesList> call, Response<NewsDebatesList> response) {
                    Log.d("TAG","onResponse: ");
                    NewsDebatesList mainNews=   response.body();
                    // A null body also clears the cached debates before onDebatesLoaded runs.
                    application.setDebates(mainNews);
                    callBack.onDebatesLoaded(mainNews);
                }

                @Override
                public void onFailure(Call<NewsDebatesList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                }
            });
        }
    }

    /**
     * Unlike the three load methods above, this one reports every outcome: data on success, and
     * onError with a message on failure or when offline.
     */
    public void fetchNotifications(final String query, final Context context, final NewsCallback callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            Call<NotificationDataList> notificationDataList=   RetroClient.getApiEndPoints().getNotifications(query);
            notificationDataList.enqueue(new Callback<NotificationDataList>() {
                @Override
                public void onResponse(Call<NotificationDataList> call, Response<NotificationDataList> response) {
                    Log.d("TAG","onResponse: ");
                    NotificationDataList notifications=   response.body();
                    application.setNotificationList(notifications);
                    callBack.onDataLoaded(notifications);
                }

                @Override
                public void onFailure(Call<NotificationDataList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                    // Throwable.getMessage() is null for exceptions created without a message, so
                    // onError can receive null.
                    callBack.onError(t.getMessage());
                }
            });
        }else{
            // The literal "offline" lets callers tell a missing network apart from a request
            // failure.
            callBack.onError("offline");
        }
    }

    public void fetchRasiData(final String query, final Context context, final RasiCallback callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            Call<RasiDataList> rasiDataList=   RetroClient.getApiEndPoints().getRasiData(query);
            rasiDataList.enqueue(new Callback<RasiDataList>() {
                @Override
                public void onResponse(Call<RasiDataList> call, Response<RasiDataList> response) {
                    Log.d("TAG","onResponse: ");
                    // The rasi list goes only to the callback; nothing is stored on the
                    // application.
                    callBack.onDataLoaded(response.body());
                }

                @Override
                public void onFailure(Call<RasiDataList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                    callBack.onError(t.getMessage());
                }
            });
        }else{
            callBack.onError("offline");
        }
    }

    public void loadData(final String query, final Context context, final DataCallback callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        // Failures reach onFailure, but when offline no callback is made at all.
        if(isNetWorkAvailable){
            Call<FestivalsList> festivalsList=   RetroClient.getApiEndPoints().getFestivals(query);
            festivalsList.enqueue(new Callback<FestivalsList>() {
                @Override
                public void onResponse(Call<FestivalsList> call, Response<FestivalsList> response) {
                    Log.d("TAG","onResponse: ");
                    // A null body from an error status is passed straight to onFestivalsDownload.
                    callBack.onFestivalsDownload(response.body());
                }

                @Override
                public void onFailure(Call<FestivalsList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                    // Festival failures reach the caller through onFailure with the exception
                    // message.
                    callBack.onFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * Loads the "panchangam" sheet and stores its descriptions by date on the application, which
     * starts this load when it starts.
     */
    public void loadPanchangam(final Context context){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            // The sheet name is fixed; the caller gives no query.
            Call<PanchangamDataList> panchangamDataList=   RetroClient.getApiEndPoints().getPanchangam("panchangam");
            panchangamDataList.enqueue(new Callback<PanchangamDataList>() {
                @Override
                public void onResponse(Call<PanchangamDataList> call, Response<PanchangamDataList> response) {
                    Log.d("TAG","onResponse: ");
                    PanchangamDataList panchangam=   response.body();
                    // These null checks mean an error status, or a body without details, leaves
                    // any map already on the application untouched, unlike the loads above that
                    // store null.
                    if(panchangam!=null && panchangam.getPanchangamDetails()!=null){
                        // toString() fills the map of descriptions by dtstart.
                        panchangam.toString();
                        application.setPanchangamData(panchangam.getPanchangamMap());
                    }
                }

                @Override
                public void onFailure(Call<PanchangamDataList> call, Throwable t) {
                    // On failure no map is stored, so the application's field keeps its previous
                    // value, which is null at startup.
                    Log.d("TAG","onResponse: Fail ");
                }
            });
        }
    }
}
