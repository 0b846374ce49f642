/*
 * Shows the "livetv" feed in a two-column grid. On view creation it shows a progress overlay and
 * always requests the feed through DataHolderManger; the callback hides the overlay, calls
 * showFirstAd and installs a new LiveNewsAdapter. Swipe-to-refresh first clears the live list held
 * by the application object, then reloads, calls showSecondAd and stops the spinner. Both
 * callbacks return early once the fragment has no activity.
 */
package com.selraren.telugulivenews.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selraren.telugulivenews.DataHolderManger;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;
import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.listeners.LiveNewsCallBack;
import com.selraren.telugulivenews.livenewsadapters.LiveNewsAdapter;

public class OneFragment extends Fragment {
    /**
     * Replaced with a new adapter on every load, by either callback.
     */
    LiveNewsAdapter adapter;

    public OneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        // This overlay is shown only during the first load; a refresh relies on the swipe spinner
        // instead.
        final RelativeLayout progressBar = (RelativeLayout) rootView.findViewById(R.id.progressBarRelativLayout);
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewLiveNews);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));

        // The cast requires the app's application class to be TeluguLiveNewsApplication, or it
        // throws ClassCastException.
        final TeluguLiveNewsApplication applicationContext = (TeluguLiveNewsApplication) getActivity().getApplicationContext();

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Drops the live list held by the application object before asking for it
                    // again.
                    applicationContext.getNewsData().setLiveNews(null);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    new DataHolderManger().loadNews("livetv", getActivity().getApplicationContext(), new LiveNewsCallBack() {
                        @Override
                        public void onNewsLoaded(NewsDataList newsList) {
                            // getActivity() is null after detach, so the callback stops before
                            // casting or touching views.
                            if (getActivity() == null) return;
                            ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showSecondAd();
                            swipeRefreshLayout.setRefreshing(false);
                            adapter = new LiveNewsAdapter(getActivity(), newsList);
                            recyclerView.setAdapter(adapter);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The catch covers only exceptions thrown while starting the request, not ones raised
        // inside the later callback.
        try {
            progressBar.setVisibility(View.VISIBLE);
            new DataHolderManger().loadNews("livetv", getActivity().getApplicationContext(), new LiveNewsCallBack() {
                @Override
                public void onNewsLoaded(NewsDataList newsList) {
                    if (getActivity() == null) return;
                    ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showFirstAd();
                    // The overlay is hidden only here, when data arrives.
                    progressBar.setVisibility(View.GONE);
                    adapter = new LiveNewsAdapter(getActivity(), newsList);
                    recyclerView.setAdapter(adapter);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
