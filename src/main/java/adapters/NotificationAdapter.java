/*
 * Binds NewsData items to cards whose layout the list flag picks, loads each thumbnail through
 * Picasso, and starts the landscape player with the tapped item's video id. The holder is a
 * non-static inner class so its click listener can reach the adapter's activity and items.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.beans.NewsData;
import com.selraren.telugulivenews.player.newplayer.VideoLandScapePlayerActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A card per notification, in the strip's layout or the grid's; a tap plays its video.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<NewsData> items;
    /**
     * true picks notification_list_item and false picks notification_grid_item. The field is final
     * and there is one view type, so the choice holds for every card.
     */
    private final boolean list;

    public NotificationAdapter(Activity activity, ArrayList<NewsData> items, boolean list) {
        this.activity = activity;
        this.items = items;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.notificationImage);
            title = view.findViewById(R.id.notificationTitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, VideoLandScapePlayerActivity.class);
                    // The position is read at click time, so a recycled holder plays the item it
                    // currently shows.
                    intent.putExtra("videoCode", items.get(getLayoutPosition()).getVideoId());
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = list ? R.layout.notification_list_item : R.layout.notification_grid_item;
        return new ViewHolder(activity.getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsData item = items.get(position);
        // video_default shows until the image loads. Calling into() on a recycled ImageView
        // replaces Picasso's earlier request for it.
        Picasso.get().load(item.getImageUrl()).placeholder(R.drawable.video_default).into(holder.image);
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
