/*
 * Feeds one RecyclerView from one of three lists: live news, newspapers or debates. setData stores
 * the list by its runtime type, and getItemCount, bindItem and onItemClick then read whichever of
 * the three fields are set. Each holder sends taps on its card, image and title to onItemClick
 * with the row position. That opens a newspaper in BrowserActivity or plays a video through
 * YouTube, after asking the application to show an ad.
 */
package com.selraren.telugulivenews.livenewsadapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.TeluguLiveNewsApplication;
import com.selraren.telugulivenews.activities.BrowserActivity;
import com.selraren.telugulivenews.beans.NewsData;
import com.selraren.telugulivenews.beans.NewsDataList;
import com.selraren.telugulivenews.beans.NewsDebatesList;
import com.selraren.telugulivenews.beans.NewsPaperData;
import com.selraren.telugulivenews.beans.NewsPaperDataList;
import com.squareup.picasso.Picasso;

public class LiveNewsAdapter extends RecyclerView.Adapter<LiveNewsAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * These three fields are filled only by setData; several can be non-null at once if setData is
     * called with different list types over time.
     */
    private NewsDataList newsList;
    private NewsPaperDataList newsPaperList;
    private NewsDebatesList debatesList;

    public LiveNewsAdapter(Activity activity, Object list) {
        mActivity = activity;
        setData(list);
    }

    /**
     * Only the field matching the runtime type of list is replaced, and the other two keep their
     * earlier values. A null list, or an object of any other type, changes nothing. No notify call
     * follows, so the caller must refresh the RecyclerView after replacing data.
     */
    public void setData(Object list) {
        if (list instanceof NewsDataList) {
            this.newsList = (NewsDataList) list;
        }
        if (list instanceof NewsPaperDataList) {
            this.newsPaperList = (NewsPaperDataList) list;
        }

        if (list instanceof NewsDebatesList) {
            this.debatesList = (NewsDebatesList) list;
        }
    }

    /**
     * layoutPosition indexes straight into the newspaper list, so it must lie within its bounds.
     * The page URL reaches BrowserActivity under the "Url" extra, after the application's second
     * ad is requested.
     */
    public void openNewsPaper(int layoutPosition) {
        ((TeluguLiveNewsApplication) mActivity.getApplicationContext()).showSecondAd();
        Intent intent = new Intent(mActivity, BrowserActivity.class);
        intent.putExtra("Url", newsPaperList.getNewspapers().get(layoutPosition).getNewspaperUrl());
        mActivity.startActivity(intent);
    }

    /**
     * Views are looked up once per inflated row, and all three listeners pass the same position,
     * so a tap anywhere on the card acts the same.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        ImageView thumbnail;
        TextView titleText;

        public MyViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.itemCard);
            thumbnail = view.findViewById(R.id.live_Image);
            titleText = view.findViewById(R.id.live_Text);

            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current place in the layout, so a recycled
                    // holder acts on the item it shows now.
                    onItemClick(getLayoutPosition());
                }
            });

            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(getLayoutPosition());
                }
            });

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(getLayoutPosition());
                }
            });
        }
    }

    /**
     * Newspapers take precedence over debates, and debates over live news. When neither of the
     * first two is set, newsList is read, so it must be non-null then.
     */
    public void onItemClick(int layoutPosition){
        if(newsPaperList != null){
            openNewsPaper(layoutPosition);
        }else if(debatesList != null){
            playVideo(debatesList.getDebates().get(layoutPosition).getVideoId());
        }else{
            playVideo(newsList.getLiveNews().get(layoutPosition).getVideoId());
        }
    }

    public void playVideo(String videoId) {
        ((TeluguLiveNewsApplication) mActivity.getApplicationContext()).showFirstAd();
        Intent intent;
        PackageManager pm = mActivity.getPackageManager();
        // A launch intent exists only when the YouTube app is installed. For id "abc" the app
        // receives "vnd.youtube:abc"; otherwise the browser gets the watch URL ending in "v=abc".
        if (pm.getLaunchIntentForPackage("com.google.android.youtube") != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            intent.putExtra("force_fullscreen", true);
            mActivity.startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + videoId));
            intent.putExtra("force_fullscreen", true);
            mActivity.startActivity(intent);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the card's layout params resolve.
        return new MyViewHolder(mActivity.getLayoutInflater().inflate(R.layout.live_news_card, parent, false));
    }

    /**
     * Every non-null list writes into the holder in turn, so with more than one set, the last
     * branch (debates) decides what the row shows. Newspaper rows hide the title with INVISIBLE,
     * which keeps its space. The other branches set VISIBLE again because holders are recycled
     * between rows.
     */
    public void bindItem(int position, MyViewHolder holder) {

        if (newsList != null) {
            NewsData newsData = newsList.getLiveNews().get(position);
            Picasso.get().load(newsData.getImageUrl()).placeholder(R.drawable.video_default).into(holder.thumbnail);
            holder.titleText.setText(newsData.getTitle());
            holder.titleText.setVisibility(View.VISIBLE);
        }

        if (newsPaperList != null) {
            NewsPaperData data = newsPaperList.getNewspapers().get(position);
            Picasso.get().load(data.getImageUrl()).placeholder(R.drawable.news_paper_holder).into(holder.thumbnail);
            holder.titleText.setText(data.getTitle());
            holder.titleText.setVisibility(View.INVISIBLE);
        }

        if (debatesList != null) {
            NewsData newsData = debatesList.getDebates().get(position);
            Picasso.get().load(newsData.getImageUrl()).placeholder(R.drawable.video_default).into(holder.thumbnail);
            holder.titleText.setText(newsData.getTitle());
            holder.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(position, holder);
    }

    /**
     * Unlike onItemClick, this checks live news first. Any failure, such as a bean returning a
     * null collection, is logged and counted as zero items, so the list shows empty.
     */
    public int getDataSize() {
        try {
            if (newsList != null) {
                return newsList.getLiveNews().size();
            } else if (newsPaperList != null) {
                return newsPaperList.getNewspapers().size();
            }else if(debatesList != null){
                return debatesList.getDebates().size();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }
}
