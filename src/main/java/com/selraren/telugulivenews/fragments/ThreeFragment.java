/*
 * Shows the "debates" list in a two-column grid, reusing the fragment_one layout, its view ids and
 * LiveNewsAdapter. If the application object already holds debates, they appear at once with
 * showFirstAd and no request is made. Otherwise showSecondAd is called, a progress overlay appears
 * and DataHolderManger loads the debates. Swipe-to-refresh always reloads, calls showSecondAd,
 * replaces the adapter and then stops the spinner.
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
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.listeners.LiveDebatesCallBack;
import com.selraren.telugulivenews.livenewsadapters.LiveNewsAdapter;

public class ThreeFragment extends Fragment {

    public ThreeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        final RelativeLayout progressBar = (RelativeLayout) rootView.findViewById(R.id.progressBarRelativLayout);
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewLiveNews);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));

        // Kept for the cached-debates check below; the cast requires this application class.
        final TeluguLiveNewsApplication applicationContext = (TeluguLiveNewsApplication) getActivity().getApplicationContext();

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                new DataHolderManger().loadDebates("debates", getActivity().getApplicationContext(), new LiveDebatesCallBack() {
                    @Override
                    public void onDebatesLoaded(NewsDebatesList newsDebates) {
                        // Returns if the fragment is detached, since getActivity() would then be
                        // null and the cast would fail.
                        if (getActivity() == null) return;
                        ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showSecondAd();
                        recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), newsDebates));
                        // The spinner is stopped only after the new adapter is in place, and only
                        // when data is delivered.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });

        // Cached debates are shown without any network request, and refresh is the only way to
        // replace them from here.
        if (applicationContext.getDebates() != null) {
            ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showFirstAd();
            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), applicationContext.getDebates()));
        } else {

            ((TeluguLiveNewsApplication) getActivity().getApplicationContext()).showSecondAd();
            // showSecondAd is already called before loading, so the callback below calls no ad
            // method.
            progressBar.setVisibility(View.VISIBLE);
            // Loads with the same "debates" key that the refresh uses.
            new DataHolderManger().loadDebates("debates", getActivity().getApplicationContext(), new LiveDebatesCallBack() {
                @Override
                public void onDebatesLoaded(NewsDebatesList newsDebates) {
                    recyclerView.setAdapter(new LiveNewsAdapter(getActivity(), newsDebates));
                    // The overlay is hidden only once the debates arrive.
                    progressBar.setVisibility(View.GONE);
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
