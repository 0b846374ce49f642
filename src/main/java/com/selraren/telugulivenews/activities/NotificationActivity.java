/*
 * Shows notifications in two RecyclerViews fed by the same NotificationDataList: a horizontal list
 * that snaps one item at a time, and a two-column grid. onCreate wires the views and the
 * pull-to-refresh listener. It then either shows the list already held by
 * TeluguLiveNewsApplication or asks DataHolderManger to fetch the "notifications" data. Every path
 * to the screen goes through showNotifications, which hides the loading layout, stores the item
 * count with BadgeCounter and builds fresh adapters. The views must be looked up in onCreate
 * before showNotifications runs, because it writes to all three view fields.
 */
package com.selraren.telugulivenews.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;
import com.selraren.telugulivenews.ads.SampleTestAdsUtility;
import com.selraren.telugulivenews.beans.NotificationDataList;

import common.BadgeCounter;
import com.selraren.telugulivenews.DataHolderManger;
import com.selraren.telugulivenews.R;
import callbacks.NewsCallback;
import adapters.NotificationAdapter;

public class NotificationActivity extends SampleTestAdsUtility
{
    /**
     * Horizontal list. Its layout manager is set in showNotifications, while its PagerSnapHelper
     * is attached once in onCreate.
     */
    RecyclerView listRecycler;
    /**
     * Two-column grid. Its layout manager is set once in onCreate, so showNotifications only swaps
     * the adapter.
     */
    RecyclerView gridRecycler;
    /**
     * Holds the loading layout. It is hidden once a list is shown and stays visible if the load
     * fails.
     */
    private RelativeLayout emptyView;

    /**
     * Used only when the application holds no list yet. The callback passes data on only when both
     * the list and its items are non-null. onError does nothing, so the loading layout remains.
     */
    public void loadNotifications()
    {
        DataHolderManger dataLoader = new DataHolderManger();

        dataLoader.fetchNotifications("notifications", getApplicationContext(), new NewsCallback()
        {
            @Override
            public void onDataLoaded(NotificationDataList newsDataList)
            {
                if (newsDataList != null && newsDataList.getNewsDatas() != null)
                {
                    showNotifications(newsDataList);
                }
            }

            @Override
            public void onError(String msg)
            {

            }
        });
    }

    /**
     * Expects getNewsDatas() to be non-null, which the fetch callbacks check before calling. Each
     * call builds new adapters, replacing whatever was shown before.
     */
    public void showNotifications(NotificationDataList newsDataList)
    {
        if (newsDataList != null)
        {
            emptyView.setVisibility(View.GONE);
            // The stored count is the number of items, so 12 notifications saves 12.
            BadgeCounter.saveNotificationCount(NotificationActivity.this, newsDataList.getNewsDatas().size());

            // The third argument picks the list form (true) or the grid form (false). Both
            // adapters share the same item list.
            NotificationAdapter adapterList = new NotificationAdapter(NotificationActivity.this, newsDataList.getNewsDatas(), true);

            listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            listRecycler.setAdapter(adapterList);

            updateScrollTarget(listRecycler, adapterList);

            NotificationAdapter adapterGrid = new NotificationAdapter(NotificationActivity.this, newsDataList.getNewsDatas(), false);
            gridRecycler.setAdapter(adapterGrid);
        }
    }

    public void loadBannerAd()
    {
        AdView adViewBottom = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);
    }

    /**
     * Starts at Integer.MAX_VALUE / 2, which is 1073741823, and is replaced on the first
     * showNotifications.
     */
    int scrollTarget = Integer.MAX_VALUE / 2;

    private Handler handler = new Handler();

    /**
     * With 10 items at positions 0 to 9, the target becomes 11.
     */
    public void updateScrollTarget(RecyclerView recycler, NotificationAdapter adapter)
    {
        // position just past the last item
        scrollTarget = adapter.getItemCount() + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notification");

        loadBannerAd();

        gridRecycler = (RecyclerView) findViewById(R.id.notificationGrid);
        gridRecycler.setHasFixedSize(false);
        gridRecycler.setLayoutManager(new GridLayoutManager(NotificationActivity.this, 2));

        listRecycler = findViewById(R.id.notificationList);
        listRecycler.setHasFixedSize(false);
        // Snaps the horizontal list so that a fling stops on a single item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(listRecycler);

        emptyView = (RelativeLayout) findViewById(R.id.loadingLayout);

        // Lookup the swipe container view
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Only exceptions thrown while starting the fetch are caught here. Errors reported
                // later arrive through onError.
                try
                {
                    refreshLayout.setVisibility(View.VISIBLE);
                    DataHolderManger dataLoader = new DataHolderManger();

                    dataLoader.fetchNotifications("notifications", getApplicationContext(), new NewsCallback()
                    {
                        @Override
                        public void onDataLoaded(NotificationDataList newsDataList)
                        {
                            // The refresh indicator is stopped whether the fetch succeeds or
                            // fails. An ad is attempted before the new list is shown.
                            showAdIfConnected();
                            refreshLayout.setRefreshing(false);

                            if (newsDataList != null && newsDataList.getNewsDatas() != null)
                            {
                                showNotifications(newsDataList);
                            }
                        }

                        @Override
                        public void onError(String msg)
                        {
                            refreshLayout.setRefreshing(false);
                        }
                    });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });


        // A list the application already holds is shown at once, with no fetch.
        if (((TeluguLiveNewsApplication) getApplicationContext()).getNotificationList() != null)
        {
            showNotifications(((TeluguLiveNewsApplication) getApplicationContext()).getNotificationList());
        }
        else
        {
            loadNotifications();
        }

        // Resets the badge to zero each time the screen is created, after showNotifications may
        // already have saved a count.
        BadgeCounter.setBadgeCount(NotificationActivity.this, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // An ad is attempted each time the screen returns to the foreground.
        showAdIfConnected();
    }
}
