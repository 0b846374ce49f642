/*
 * Runs the app's main screen: a toolbar with a navigation drawer, three swipeable tabs of
 * fragments, and a background check for a newer app version. onCreate builds the pager, then links
 * the TabLayout to it, then decorates the tabs, since the tabs come from the adapter's pages. The
 * update response is compared with the installed version. A newer version and its description are
 * saved to preferences, where SplashActivity and UpdateCheckerActivity read them on a later
 * launch. Many user actions also ask the application to show one of its two interstitial ads.
 */
package com.selraren.telugulivenews.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selraren.telugulivenews.Constants;
import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.SharedPrfManager;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;
import com.selraren.telugulivenews.beans.AppUpdateDetails;
import com.selraren.telugulivenews.fragments.OneFragment;
import com.selraren.telugulivenews.fragments.ThreeFragment;
import com.selraren.telugulivenews.fragments.TwoFragment;
import com.selraren.telugulivenews.retrofit.RetroClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public static String TAG = "MainActivity";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;

    /**
     * Assumes the tab layout already has at least three tabs; otherwise getTabAt returns null and
     * setCustomView throws a NullPointerException.
     */
    private void setupTabs() {
        // Each tab gets its own inflated TextView with an icon drawn above its text.
        TextView tab1Text = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab1Text.setText("Live TV");
        tab1Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.videolist, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tab1Text);

        TextView tab2Text = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab2Text.setText("News Papers");
        tab2Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.paper, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tab2Text);

        TextView tab3Text = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab3Text.setText("Movies");
        tab3Text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_filter_red_24dp, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tab3Text);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page, so it must come after setupViewPager
        // and before setupTabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        // Subscribes this install to the "news" messaging topic; the call repeats on every
        // creation of the activity.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        // The update check runs asynchronously; the activity goes on and shows the first ad
        // without waiting.
        Call<AppUpdateDetails> appUpdateDetailsCall = RetroClient.getApiEndPoints().getAppUpdateDetails();
        appUpdateDetailsCall.enqueue(new Callback<AppUpdateDetails>() {
            @Override
            public void onResponse(Call<AppUpdateDetails> call, Response<AppUpdateDetails> response) {
                AppUpdateDetails updateDetails = response.body();
                Log.d(TAG, "onResponse:AppVersion " + Constants.getAppVersion(MainActivity.this));
                // An error status has no body, and there is nothing to compare.
                if (updateDetails == null) return;
                Log.d(TAG, "onResponse: Description " + updateDetails.getVersion());

                // Spaces are removed so the strings can parse as integers: a local "1 2" becomes
                // "12".
                String localAppVersion = Constants.getAppVersion(MainActivity.this).trim().replaceAll(" ", "");
                String latestAppVersion = updateDetails.getVersion().trim().replaceAll(" ", "");

                // A version such as "1.2" fails Integer.parseInt, and the catch below then skips
                // the comparison, so nothing is saved.
                try {
                    Integer appVersion = Integer.parseInt(localAppVersion);
                    Integer appVersionNew = Integer.parseInt(latestAppVersion);

                    if (appVersion != appVersionNew) {
                        // Only a newer server version is saved. With local 12 and latest 13, the
                        // description and "13" are stored, while local 14 against latest 13 stores
                        // nothing.
                        if (appVersion < appVersionNew) {
                            // The trimmed server version saved here is what SplashActivity later
                            // compares with the installed version to decide whether to show
                            // UpdateCheckerActivity.
                            SharedPrfManager.saveAppDetails(MainActivity.this, updateDetails.getDescription(), updateDetails.getVersion().trim());

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AppUpdateDetails> call, Throwable t) {
            }
        });

        ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
    }

    /**
     * Opens this app's store page through any handler for the https link; startActivity throws
     * ActivityNotFoundException if none exists.
     */
    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void shareApp() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/*");
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareSub = getResources().getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_TITLE, shareSub);
        // The shared text is the app name, a newline, then the store link, offered through a
        // chooser titled "share".
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "\n" + shareBody);
        startActivity(Intent.createChooser(sharingIntent, "share"));
    }

    /**
     * Asks before leaving. The dialog is not cancelable, so the back key or an outside tap cannot
     * dismiss it, and one button must be chosen.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Are you sure..?");
        builder.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calling super.onBackPressed skips this class's override, so the exit goes ahead
                // instead of opening the dialog again.
                MainActivity.super.onBackPressed();
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colors are
        // applied after show().
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            ((TeluguLiveNewsApplication) getApplicationContext()).showSecondAd();
            showExitDialog();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch shows one of the two interstitial ads. Home does nothing else, while the
        // others also share, rate, open the policy screen or open a store search.
        if (id == R.id.nav_home) {
            ((TeluguLiveNewsApplication) getApplicationContext()).showSecondAd();
        } else if (id == R.id.nav_share) {
            ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
            shareApp();
        } else if (id == R.id.nav_rate) {
            ((TeluguLiveNewsApplication) getApplicationContext()).showSecondAd();
            rateApp();
        } else if (id == R.id.privacyPolicy) {
            ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
            Intent intent=new Intent(getApplicationContext(), PrivacyPolicy.class);
            startActivity(intent);
        } else if (id == R.id.ideasoftApps) {
            ((TeluguLiveNewsApplication) getApplicationContext()).showSecondAd();
            String url="https://play.google.com/store/search?q=pub:Sample%20Developer";
            openUrl(url);
        } else if (id == R.id.lingaApps) {
            String url="https://play.google.com/store/search?q=pub%3AExample%20Apps&c=apps";
            ((TeluguLiveNewsApplication) getApplicationContext()).showFirstAd();
            openUrl(url);
        }

        // The drawer closes for every item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Opens any link with ACTION_VIEW, so a link with no handler makes startActivity throw.
     */
    public void openUrl(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
    /**
     * The order of the addFragment calls fixes the page positions 0 to 2 that setupTabs decorates.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new OneFragment(), "News Live");
        pagerAdapter.addFragment(new TwoFragment(), "News Papers");
        pagerAdapter.addFragment(new ThreeFragment(), "Movies");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one list matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager; a position outside 0 to getCount()-1
            // throws IndexOutOfBoundsException.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
