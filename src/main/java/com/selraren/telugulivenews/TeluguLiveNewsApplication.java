/*
 * Holds process-wide state for the app. It caches the latest lists that DataHolderManger loads,
 * answers connectivity checks, and owns two interstitial ads that activities show through
 * showFirstAd and showSecondAd. onCreate initializes the Mobile Ads SDK before requesting either
 * ad, then starts the panchangam load. Each ad is created with a listener that requests a new ad
 * after a load failure or after the ad is closed, so a fresh ad is requested for the next show
 * call.
 */
package com.selraren.telugulivenews;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.selraren.telugulivenews.beans.NotificationDataList;

import java.util.Map;

public class TeluguLiveNewsApplication extends Application {
    private NewsDataList newsData;

    private NewsPaperDataList newsPapers;

    private InterstitialAd firstAd;

    private InterstitialAd secondAd;

    private boolean repeatFirstAd=true,repeatSecondAd=true;

    private NewsDebatesList debates;

    private NotificationDataList notificationList;

    /** Panchangam description by dtstart ("2026-12-16T::"), loaded when the application starts. */
    private Map<String, String> panchangamData;

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo gives null when there is no network, and the call needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }

    public NewsDataList getNewsData() {
        return newsData;
    }

    public NewsPaperDataList getNewsPapers() {
        return newsPapers;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is initialized with the app id before any ad request below.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadFirstAd(repeatFirstAd);
        loadSecondAd(repeatSecondAd);
        // The load is asynchronous, so getPanchangamData returns null until its response arrives.
        new DataHolderManger().loadPanchangam(this);
    }

    /**
     * When the current ad exists but has not loaded yet, it is reused and requested again. When
     * there is none, or the current one is already loaded, a new InterstitialAd with a fresh
     * listener replaces it and is requested.
     */
    public void loadFirstAd(boolean repeatAd){
        if(firstAd!=null && !firstAd.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            firstAd.loadAd(adRequest);
        }else {
            firstAd = createFirstAd(repeatAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            firstAd.loadAd(adRequest);
        }
    }
    /**
     * Works the same as loadFirstAd, for the second ad and its own ad unit id.
     */
    public void loadSecondAd(boolean repeatAd){
        if(secondAd!=null && !secondAd.isLoaded() ){
            AdRequest adRequest = new AdRequest.Builder().build();
            secondAd.loadAd(adRequest);
        }else {
            secondAd = createSecondAd(repeatAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            secondAd.loadAd(adRequest);
        }
    }

    public InterstitialAd createFirstAd(final boolean repeatFirstAd){
        // The field is set here as well as returned, so the listener below and the caller refer to
        // the same ad.
        firstAd=new InterstitialAd(this);
        firstAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));
        firstAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load calls loadFirstAd, which finds this unloaded ad and requests it
                // again at once.
                loadFirstAd(false);
            }

            @Override
            public void onAdClosed() {
                // After the ad closes, a new request is made so the next showFirstAd can find one
                // loaded.
                loadFirstAd(false);
            }
        });
        return firstAd;
    }

    public InterstitialAd createSecondAd(final boolean repeatSecondAd){
        secondAd=new InterstitialAd(this);
        secondAd.setAdUnitId(getString(R.string.interstial_ad_unit_id1));
        secondAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadSecondAd(false);
            }

            @Override
            public void onAdClosed() {
                loadSecondAd(false);
            }
        });
        return secondAd;
    }

    /**
     * Shows the ad only if it has finished loading; otherwise it starts a load and shows nothing
     * this time.
     */
    public void showFirstAd(){
        if(firstAd!=null && firstAd.isLoaded()){
            firstAd.show();
            if(!repeatFirstAd){
                showFirstAd();
            }
        }else{
            loadFirstAd(false);
        }
    }
    public void showSecondAd(){
        if(secondAd!=null && secondAd.isLoaded()){
            secondAd.show();
            if(!repeatFirstAd){
                showSecondAd();
            }
        }else{
            loadSecondAd(false);
        }
    }

    public void setNewsData(NewsDataList newsData) {
        this.newsData = newsData;
    }

    public void setNewsPapers(NewsPaperDataList newsPapers) {
        this.newsPapers = newsPapers;
    }

    public NewsDebatesList getDebates() {
        return debates;
    }

    public void setDebates(NewsDebatesList debates) {
        this.debates = debates;
    }

    public NotificationDataList getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(NotificationDataList notificationList) {
        this.notificationList = notificationList;
    }

    public Map<String, String> getPanchangamData() {
        return panchangamData;
    }

    public void setPanchangamData(Map<String, String> panchangamData) {
        this.panchangamData = panchangamData;
    }
}
