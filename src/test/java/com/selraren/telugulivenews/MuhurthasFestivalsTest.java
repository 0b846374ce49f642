/*
 * Exercises the muhurtha menu, the muhurtha detail screen and the festivals list by launching each
 * activity with Robolectric and reading its views. The menu test checks which activity and "FROM"
 * extra each button starts. detail builds MuhurthasDesActivity with a chosen "FROM" value, which
 * selects its title and schedule. monthHeader rebuilds the month label the detail screen shows, so
 * those checks follow the real current month and year.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selraren.telugulivenews.activities.FestivalsListActivity;
import com.selraren.telugulivenews.activities.MuhurthasDesActivity;
import com.selraren.telugulivenews.activities.MuhuthasMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import common.TeluguTextUtils;

/** The muhurtha menu, the muhurtha detail and the festivals list. */
public class MuhurthasFestivalsTest extends AppTest {
    private static MuhurthasDesActivity detail(String from) {
        // The "FROM" extra picks the category; the strings must match the menu's spelling exactly,
        // such as "MarrageMuhurthas".
        return Robolectric.buildActivity(MuhurthasDesActivity.class, new Intent().putExtra("FROM", from)).setup().get();
    }

    private static String monthHeader(int month) {
        // month is 1-based, 1 to 12; for example 4 gives the name TeluguTextUtils returns for "4",
        // then " - ", then the current year.
        return TeluguTextUtils.getMonthName("" + month) + " - " + Calendar.getInstance().get(Calendar.YEAR);
    }

    @Test
    public void eachCategoryOpensItsScreenWithItsFrom() {
        MuhuthasMainActivity menu = Robolectric.buildActivity(MuhuthasMainActivity.class).setup().get();
        int[] ids = {R.id.marriageMuhurthas, R.id.gruhaPraveshamMuhurthas, R.id.vahanaMuhurthas, R.id.astiMuhurthas,
                R.id.bhumiMuhurthas, R.id.namakaranamMuhurthas, R.id.festivals};
        String[] from = {"MarrageMuhurthas", "GruhaPraveshaMuhurthas", "VahanaMuhurthas", "AstiMuhurthas",
                "BhumiMuhurthas", "NamaKaranamMuhurthas", "Festivals"};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            Intent opened = nextStarted(menu);
            assertEquals(from[i], opened.getStringExtra("FROM"));
            // The first six buttons open the muhurtha detail screen; only the last one, Festivals,
            // opens FestivalsListActivity.
            assertEquals((i < 6 ? MuhurthasDesActivity.class : FestivalsListActivity.class).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void marriageMuhurthasListTheScheduleAndStepMonthsWithinTheYear() {
        MuhurthasDesActivity screen = detail("MarrageMuhurthas");
        assertEquals("పెళ్ళి ముహూర్తాలు", screen.getSupportActionBar().getTitle());
        TextView month = screen.findViewById(R.id.monthText);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based header.
        int now = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(monthHeader(now), month.getText().toString());
        RecyclerView list = screen.findViewById(R.id.muhurthasRecyclerView);
        // The marriage schedule holds 13 entries.
        assertEquals(13, list.getAdapter().getItemCount());

        // Twelve steps are more than any month needs to reach December: starting from month 5,
        // seven clicks reach 12 and the remaining five leave it there, so stepping stops at the
        // year's end.
        for (int i = 0; i < 12; i++) {
            screen.findViewById(R.id.nextMonthLayout).performClick();
        }
        assertEquals(monthHeader(12), month.getText().toString());
        // Likewise, twelve steps back from December stop at January rather than wrapping into the
        // previous year.
        for (int i = 0; i < 12; i++) {
            screen.findViewById(R.id.previousMonthLayout).performClick();
        }
        assertEquals(monthHeader(1), month.getText().toString());
    }

    @Test
    public void aScheduleEntryShowsItsDateWithOrWithoutWeekdayAndItsFields() {
        RecyclerView list = detail("MarrageMuhurthas").findViewById(R.id.muhurthasRecyclerView);
        View withWeekday = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0's date carries a weekday after a comma; row 1's date is printed without one.
        assertEquals("20 ఏప్రిల్ 2024, శనివారం", ((TextView) withWeekday.findViewById(R.id.muhurthaDate)).getText().toString());
        LinearLayout fields = withWeekday.findViewById(R.id.muhurthaFields);
        // The entry's fields are added as child TextViews, three for this row, and the second is
        // the one checked.
        assertEquals(3, fields.getChildCount());
        assertEquals("నక్షత్రం: ఉత్తర ఫాల్గుణి", ((TextView) fields.getChildAt(1)).getText().toString());
        View withoutWeekday = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("19 ఏప్రిల్ 2024", ((TextView) withoutWeekday.findViewById(R.id.muhurthaDate)).getText().toString());
    }

    @Test
    public void festivalsFromTheMuhurthaScreenListNothing() {
        // The detail screen also accepts "Festivals", but it shows an empty schedule under a title
        // padded with spaces.
        MuhurthasDesActivity screen = detail("Festivals");
        assertEquals(" పండుగలు ", screen.getSupportActionBar().getTitle());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.muhurthasRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void festivalsListShowsTheMonthsScrolledToThisMonth() {
        FestivalsListActivity screen = Robolectric.buildActivity(FestivalsListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.festivalsRecyclerView);
        // The festivals list fills asynchronously, so the test waits for rows before reading them.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // There is one row per month, and the progress bar is hidden once the rows arrive.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // findViewByPosition returns null unless that row is laid out, so a non-null view shows
        // the list was scrolled to this month's 0-based position; the row's label uses the 1-based
        // month.
        View shown = layout.findViewByPosition(thisMonth);
        assertEquals(TeluguTextUtils.getMonthName("" + (thisMonth + 1)), ((TextView) shown.findViewById(R.id.festivalMonth)).getText().toString());
    }
}
