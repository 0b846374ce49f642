/*
 * Drives the rasi list, rasi detail, panchangam and text description screens under Robolectric
 * with clicks, then checks their text, backgrounds and the intents they start. prepareFeeds seeds
 * a panchangam feed with two days: today and the fifth of January of the current year. The
 * panchangam tests wait for the application to hold that data before they build the screen.
 * Expected values are computed from the clock at run time, so the checks follow the calendar
 * rather than fixed dates.
 */
package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.selraren.telugulivenews.activities.PanchangamDescriptionActivity;
import com.selraren.telugulivenews.activities.RasiActivity;
import com.selraren.telugulivenews.activities.RasiDescriptionActivity;
import com.selraren.telugulivenews.activities.ShowTextDescriptionActivity;
import com.selraren.telugulivenews.beans.RasiData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import common.TeluguTextUtils;

/** The rasi list and detail, the panchangam and the text description screens. */
public class RasiPanchangamTest extends AppTest {
    /**
     * Both values are fixed once, when the class loads. TODAY uses the same yyyy-MM-dd form as the
     * prefix of each dtstart in the seeded feed.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Override
    protected void prepareFeeds(File folder) throws IOException {
        // The Java literal yields JSON \\n, so today's parsed description holds a backslash and an
        // n between its two parts rather than a line break. The panchangam test expects that entry
        // as two list items.
        writeFeed(folder, "panchangam", "{\"danchangamDetails\":[{\"dtstart\":\"" + TODAY + "T::\",\"description\":\"తిథి: పంచమి\\\\nనక్షత్రం: హస్త\"},"
                + "{\"dtstart\":\"" + YEAR + "-01-05T::\",\"description\":\"తిథి: దశమి\"}]}");
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rasiListShowsTwelveInTwoColumnsUnderThePanchangamHeader() throws Exception {
        RasiActivity screen = Robolectric.buildActivity(RasiActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rasiList);
        // Waits for bound children, because findViewHolderForAdapterPosition(1) below returns null
        // until the grid has laid out its items.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("పంచాంగం", text(screen.getWindow().getDecorView(), R.id.panchangamTitle));
        assertEquals(TeluguTextUtils.getPanchangamSubtitle(), text(screen.getWindow().getDecorView(), R.id.panchangamSubtitle));
        assertEquals(View.GONE, screen.findViewById(R.id.loadingLayout).getVisibility());

        // Position 1 is the second rasi, so the DATA extra must carry వృషభం as its name when read
        // back through Gson.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(RasiDescriptionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("వృషభం", new Gson().fromJson(detail.getStringExtra("DATA"), RasiData.class).getName());
        screen.findViewById(R.id.panchangamLayout).performClick();
        assertEquals(PanchangamDescriptionActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Replaces the feed with a single entry, so a count of one after the refresh shows the
        // list was reloaded rather than kept at twelve.
        writeFeed(feeds, "rasipalalu", "{\"rasipalalu\":[{\"name\":\"మేషం\",\"image\":\"https://images.example/r.png\"}]}");
        pullToRefresh(screen.findViewById(R.id.swipeContainer));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        pullWhileFeedsFail(screen.findViewById(R.id.swipeContainer));
    }

    @Test
    public void rasiDetailOpensOnTodayAndEachTabShowsItsTextAndHighlight() {
        // The five period fields hold T1 to T5 in tab order, so loop index i expects "T" + (i +
        // 1).
        String data = "{\"name\":\"తుల\",\"image\":\"https://images.example/tula.png\",\"today\":\"T1\",\"tomorrow\":\"T2\",\"week\":\"T3\",\"month\":\"T4\",\"year\":\"T5\"}";
        RasiDescriptionActivity screen = Robolectric.buildActivity(RasiDescriptionActivity.class,
                new Intent().putExtra("DATA", data)).setup().get();
        assertEquals("తుల", screen.getSupportActionBar().getTitle());
        int[] tabs = {R.id.todayTab, R.id.tomorrowTab, R.id.weekTab, R.id.monthTab, R.id.yearTab};
        View root = screen.getWindow().getDecorView();
        for (int selected = 0; selected < tabs.length; selected++) {
            // Iteration 0 clicks nothing, which checks that the screen opens on the today tab.
            if (selected > 0) {
                screen.findViewById(tabs[selected]).performClick();
            }
            assertEquals("T" + (selected + 1), text(root, R.id.descriptionText));
            for (int tab = 0; tab < tabs.length; tab++) {
                // For each selected tab, only that tab may use tab_selected_background; the other
                // four must use tab_background.
                assertEquals(tab == selected ? R.drawable.tab_selected_background : R.drawable.tab_background,
                        shadowOf(screen.findViewById(tabs[tab]).getBackground()).getCreatedFromResId());
            }
        }
    }

    private PanchangamDescriptionActivity panchangam() {
        // Building the activity before the application has parsed the feed would give a screen
        // with no panchangam data.
        waitFor(() -> ((TeluguLiveNewsApplication) app()).getPanchangamData() != null);
        return Robolectric.buildActivity(PanchangamDescriptionActivity.class).setup().get();
    }

    @Test
    public void panchangamHeadsTodayWithItsLinesAndPagesMonths() {
        PanchangamDescriptionActivity screen = panchangam();
        Calendar now = Calendar.getInstance();
        View root = screen.getWindow().getDecorView();
        // The heading is the two-digit day, the Telugu name of the 1-based month, and the year;
        // for example, 7 March gives "07", March's name and YEAR.
        assertEquals(new SimpleDateFormat("dd").format(now.getTime()) + " " + TeluguTextUtils.getMonthName("" + (now.get(Calendar.MONTH) + 1)) + " " + YEAR,
                text(root, R.id.dateHeading));
        RecyclerView lines = screen.findViewById(R.id.panchangamList);
        // Two items come from splitting today's description at the \n marker.
        assertEquals(2, lines.getAdapter().getItemCount());
        ViewPager2 pager = screen.findViewById(R.id.monthPager);
        int month = now.get(Calendar.MONTH);
        // Pages are indexed by zero-based month, so the pager opens on the current month.
        assertEquals(month, pager.getCurrentItem());
        assertEquals(TeluguTextUtils.getMonthName("" + (month + 1)) + " - " + YEAR, text(root, R.id.monthTitle));

        // December (11) has no next page, so the test steps back to 10 instead; any other month
        // moves forward to month + 1.
        screen.findViewById(month == 11 ? R.id.previousMonth : R.id.nextMonth).performClick();
        int moved = month == 11 ? 10 : month + 1;
        assertEquals(moved, pager.getCurrentItem());
        assertEquals(TeluguTextUtils.getMonthName("" + (moved + 1)) + " - " + YEAR, text(root, R.id.monthTitle));
    }

    @Test
    public void aTappedDayOfTheMonthPagerShowsThatDay() {
        PanchangamDescriptionActivity screen = panchangam();
        ViewPager2 pager = screen.findViewById(R.id.monthPager);
        // Jumping without animation lets page 0 be bound without waiting for a scroll to settle.
        pager.setCurrentItem(0, false);
        // The only child of a ViewPager2 is its internal RecyclerView.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        GridLayout days = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.monthDays);
        Calendar firstOfJanuary = Calendar.getInstance();
        firstOfJanuary.set(YEAR, Calendar.JANUARY, 1);
        // seven weekday names, the blanks before the 1st, then day 1, 2, ...
        TextView fifth = (TextView) days.getChildAt(7 + firstOfJanuary.get(Calendar.DAY_OF_WEEK) - 1 + 4);
        assertEquals("5", fifth.getText().toString());
        fifth.performClick();
        assertEquals("5 జనవరి " + YEAR, text(screen.getWindow().getDecorView(), R.id.dateHeading));
        RecyclerView lines = screen.findViewById(R.id.panchangamList);
        // The January 5 entry has no \n marker, so it yields a single line.
        assertEquals(1, lines.getAdapter().getItemCount());

        // a day the sheet lacks
        TextView missing = (TextView) days.getChildAt(7 + firstOfJanuary.get(Calendar.DAY_OF_WEEK) - 1 + (TODAY.endsWith("-01-03") ? 3 : 2));
        missing.performClick();
        // A tapped day appears unpadded, as in "5 జనవరి", unlike the two-digit day shown on open.
        assertEquals(missing.getText() + " జనవరి " + YEAR, text(screen.getWindow().getDecorView(), R.id.dateHeading));
    }

    @Test
    public void monthNamesTakeTheNumberWithOrWithoutLeadingZero() {
        assertEquals("ఏప్రిల్", TeluguTextUtils.getMonthName("4"));
        assertEquals("ఏప్రిల్", TeluguTextUtils.getMonthName("04"));
    }

    @Test
    public void textDescriptionShowsTitleTextAndImagePlaceholder() {
        // The part of TEXT before '=' becomes the action bar title and the part after it becomes
        // the body.
        Intent intent = new Intent().putExtra("TEXT", "A=B").putExtra("IMAGE", "https://images.example/a.png");
        ShowTextDescriptionActivity screen = Robolectric.buildActivity(ShowTextDescriptionActivity.class, intent).setup().get();
        assertEquals("A", screen.getSupportActionBar().getTitle());
        assertEquals("B", text(screen.getWindow().getDecorView(), R.id.descriptionText));
        ImageView image = screen.findViewById(R.id.descriptionImage);
        // Checks that the view holds the placeholder resource, not an image fetched from the URL.
        assertEquals(R.drawable.image_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
