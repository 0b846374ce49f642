/*
 * Shows the newspaper list in a two-column grid, using the fragment_one layout and
 * LiveNewsAdapter. If the application object already holds newspapers, they appear at once with
 * showSecondAd. Otherwise a progress overlay shows while DataHolderManger loads them, and the
 * callback calls showFirstAd. Swipe-to-refresh reloads without clearing the held list, calls
 * showFirstAd, stops the spinner and installs a new adapter. Both load callbacks return early once
 * the fragment has no activity.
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
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.selraren.telugulivenews.listeners.LiveNewsPaperCallBack;
import com.selraren.telugulivenews.livenewsadapters.LiveNewsAdapter;

public class TwoFragment extends Fragment {

    public TwoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        final RelativeLayout progressBar = (RelativeLayout) rootView.findViewById(R.id.progressBarRelativLayout);
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewLiveNews);
        // A fixed size lets RecyclerView skip re-measuring itself when the items change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));
        // Used only for the held-newspapers check and for reading that cached list.
        final TeluguLiveNewsApplication applicationContext = (TeluguLiveNewsApplication) getActivity().getApplicationContext();


        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                // Unlike loadNews and loadDebates, this request takes no key string.
                new DataHolderManger().loadNewsPapers(getActivity().getApplicationContext(), new LiveNewsPaperCallBack() {
                    @Override
                    public void onNewsPaperLoaded(NewsPaperDataList newsPapers) {
                        // Skips everything after detach, when getActivity() returns null.
                        if (getActivity() == null) return;
                        ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showFirstAd();
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), newsPapers));
                    }
                });
            }
        });


        // The ad order is the reverse of ThreeFragment: cached data calls showSecondAd, and loaded
        // data calls showFirstAd.
        if (applicationContext.getNewsPapers() != null) {
            ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showSecondAd();
            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), applicationContext.getNewsPapers()));
        } else {
            // The overlay stays visible until the callback below hides it.
            progressBar.setVisibility(View.VISIBLE);
            new DataHolderManger().loadNewsPapers(getActivity().getApplicationContext(), new LiveNewsPaperCallBack() {
                @Override
                public void onNewsPaperLoaded(NewsPaperDataList newsPapers) {
                    // The same detach guard as in the refresh callback.
                    if (getActivity() == null) return;
                    ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showFirstAd();
                    progressBar.setVisibility(View.GONE);
                    // The adapter is built from the freshly delivered list, not from the
                    // application object's copy.
                    recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), newsPapers));
                }

            });
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
