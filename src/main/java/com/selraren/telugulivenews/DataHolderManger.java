package com.selraren.telugulivenews;

import android.content.Context;
import android.util.Log;

import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.selraren.telugulivenews.listeners.LiveDebatesCallBack;
import com.selraren.telugulivenews.listeners.LiveNewsCallBack;
import com.selraren.telugulivenews.listeners.LiveNewsPaperCallBack;
import com.selraren.telugulivenews.retrofit.RetroClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts the feed requests. Each success stores its result on the application object before
 * notifying the listener.
 */
public class DataHolderManger {
    public void loadNews(final String query, final Context context, final LiveNewsCallBack callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        // When offline nothing is requested, and the callback is never called.
        if(isNetWorkAvailable){
            Call<NewsDataList> newsDataList=   RetroClient.getApiEndPoints().getNews(query);
            newsDataList.enqueue(new Callback<NewsDataList>() {
                @Override
                public void onResponse(Call<NewsDataList> call, Response<NewsDataList> response) {
                    Log.d("TAG","onResponse: ");
                    // For a non-2xx response the body is null. That null is stored and passed on
                    // as it is, so listeners must accept it.
                    NewsDataList mainNews=   response.body();
                    // The cache is updated first, so the listener can already read the new list
                    // from the application.
                    application.setNewsData(mainNews);
                    callBack.onNewsLoaded(mainNews);
                }

                @Override
                public void onFailure(Call<NewsDataList> call, Throwable t) {
                    Log.d("TAG","onResponse: Fail ");
                }
            });
        }
    }

    public void loadNewsPapers(final Context context, final LiveNewsPaperCallBack callBack){

        final TeluguLiveNewsApplication application=(TeluguLiveNewsApplication)context.getApplicationContext();
        boolean isNetWorkAvailable=application.isNetworkAvailable(context);
        if(isNetWorkAvailable){
            // The category is fixed here, unlike news and debates, which take the caller's query.
            Call<NewsPaperDataList> newsDataList=   RetroClient.getApiEndPoints().getNewsPapers("newspapers");
            newsDataList.enqueue(new Callback<NewsPaperDataList>() {
                @Override
                public void onResponse(Call<NewsPaperDataList> call, Response<NewsPaperDataList> response) {
                    Log.d("TAG","onResponse: ");
                    NewsPaperDataList mainNews=   response.body();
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
}
