/*
 * Binds a list of FestivalsData to rows. Each row inflates festival_item and sets its month and
 * festivals texts from the item at that position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.beans.FestivalsData;

import java.util.ArrayList;

/**
 * A row per month: the month and its festivals.
 */
public class FestivalsAdapter extends RecyclerView.Adapter<FestivalsAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list is kept, not copied, so getItemCount always reads its current size.
     */
    private final ArrayList<FestivalsData> festivals;

    public FestivalsAdapter(Activity activity, ArrayList<FestivalsData> festivals) {
        this.activity = activity;
        this.festivals = festivals;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        TextView festivals;

        ViewHolder(View view) {
            super(view);
            month = view.findViewById(R.id.festivalMonth);
            festivals = view.findViewById(R.id.festivalsText);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.festival_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.month.setText(festivals.get(position).getMonth());
        holder.festivals.setText(festivals.get(position).getFestivals());
    }

    @Override
    public int getItemCount() {
        return festivals.size();
    }
}
