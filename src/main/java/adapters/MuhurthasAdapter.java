/*
 * Decodes an array of encoded schedule strings at bind time, one card each: the first '&' part
 * becomes the date line and every later part becomes its own text row.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.R;

/**
 * A card per schedule entry: "monthXXdayXXyear[XXweekday]&label#value&label#value..." shows as a
 * date heading and a "label: value" row per field. A null schedule lists nothing.
 */
public class MuhurthasAdapter extends RecyclerView.Adapter<MuhurthasAdapter.ViewHolder> {
    private final Activity activity;
    private final String[] schedule;

    public MuhurthasAdapter(Activity activity, String[] schedule) {
        this.activity = activity;
        this.schedule = schedule;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        LinearLayout fields;

        ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.muhurthaDate);
            fields = view.findViewById(R.id.muhurthaFields);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.muhurtha_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Traces "mXXdXXy&a#1&b" to the date "d m y" and the rows "a: 1" and "b: ". A heading with
        // fewer than three XX parts makes heading[1] or heading[2] throw.
        String[] parts = schedule[position].split("&");
        String[] heading = parts[0].split("XX");
        holder.date.setText(heading[1] + " " + heading[0] + " " + heading[2] + (heading.length > 3 ? ", " + heading[3] : ""));
        // Holders are recycled, so the previous entry's rows must go before this entry's are
        // added.
        holder.fields.removeAllViews();
        for (int i = 1; i < parts.length; i++) {
            // Limit 2 splits only at the first '#', so a value may itself contain '#'. A part with
            // no '#' shows as "label: ".
            String[] field = parts[i].split("#", 2);
            TextView row = new TextView(activity);
            row.setText(field[0] + ": " + (field.length > 1 ? field[1] : ""));
            holder.fields.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null schedule reports zero items, so onBindViewHolder is never asked to index it.
        return schedule == null ? 0 : schedule.length;
    }
}
