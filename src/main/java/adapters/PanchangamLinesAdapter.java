/*
 * Shows an array of strings as a list, one inflated TextView row per element, in array order.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.R;

/**
 * One text row per panchangam line.
 */
public class PanchangamLinesAdapter extends RecyclerView.Adapter<PanchangamLinesAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Must not be null, because getItemCount reads its length directly.
     */
    private final String[] lines;

    public PanchangamLinesAdapter(Activity activity, String[] lines) {
        this.activity = activity;
        this.lines = lines;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView for this cast. The holder keeps no fields, and
        // binding writes through itemView.
        return new ViewHolder((TextView) activity.getLayoutInflater().inflate(R.layout.panchangam_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(lines[position]);
    }

    @Override
    public int getItemCount() {
        return lines.length;
    }
}
