/*
 * Builds twelve month pages for one year held in a field. Each bind rebuilds its grid from
 * scratch: weekday headers, blank cells up to the first weekday, then a tappable cell per day. The
 * host must be a PanchangamDescriptionActivity, since the constructor casts to it and taps call
 * back into it. updateMonth changes the year for every page but refreshes only the position given,
 * so other pages pick up the new year when next bound.
 */
package adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.R;
import com.selraren.telugulivenews.activities.PanchangamDescriptionActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One page per month of a year, position n being month n+1: the month's days in seven columns
 * under their weekdays. A tapped day is shown by the activity's showDateDetails("d MMM yyyy").
 */
public class PanchangamPagerAdapter extends RecyclerView.Adapter<PanchangamPagerAdapter.ViewHolder> {
    /**
     * Sunday first, matching Calendar.SUNDAY (1) from which the leading blanks are counted.
     */
    private static final String[] WEEKDAYS = {"ఆది", "సోమ", "మంగళ", "బుధ", "గురు", "శుక్ర", "శని"};

    private final PanchangamDescriptionActivity activity;
    /**
     * Only the year is stored, and each page's month comes from its position.
     */
    private int year;

    /** year: a date in the year to page through; null pages this year. */
    public PanchangamPagerAdapter(Activity activity, Calendar year) {
        // Any other activity type throws ClassCastException here.
        this.activity = (PanchangamDescriptionActivity) activity;
        this.year = (year != null ? year : Calendar.getInstance()).get(Calendar.YEAR);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridLayout days;

        ViewHolder(View view) {
            super(view);
            days = view.findViewById(R.id.monthDays);
        }
    }

    /** Shows the given calendar's year on the page at position, and refreshes that page. */
    public void updateMonth(Calendar calendar, int position) {
        year = calendar.get(Calendar.YEAR);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.panchangam_month_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.days.removeAllViews();
        for (String weekday : WEEKDAYS) {
            holder.days.addView(cell(weekday));
        }
        // clear() drops the time fields, so set(year, position, 1) gives midnight on the first.
        // position is Calendar's zero-based month, with 0 as January.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, position, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. A month starting on Wednesday (4) gets three
        // blanks, so day 1 lands in the fourth column.
        for (int blank = Calendar.SUNDAY; blank < day.get(Calendar.DAY_OF_WEEK); blank++) {
            holder.days.addView(cell(""));
        }
        final SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
        // Steps a day at a time until add() rolls into the next month, so 28 to 31 days and leap
        // years need no table.
        while (day.get(Calendar.MONTH) == position) {
            // Each date is formatted and captured per cell, so every listener passes its own day.
            // The English locale keeps the month abbreviation independent of the device's locale.
            final String date = format.format(day.getTime());
            TextView cell = cell("" + day.get(Calendar.DAY_OF_MONTH));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.showDateDetails(date);
                }
            });
            holder.days.addView(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(activity);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // An undefined row lets GridLayout place cells in order. Column weight 1 with width 0
        // shares the row width equally among the columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        // 36 dp in pixels, so 72 px at density 2.0.
        params.height = (int) (36 * activity.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(params);
        return cell;
    }

    @Override
    public int getItemCount() {
        return 12;
    }
}
