/*
 * Robolectric tests for the screens that list served ads: SkipActivity's grid, MoreActivity's grid
 * and slider, ExitActivity's local banners, and MoreAdapter on its own. Each test starts
 * StubServer first. Most tests wait with idleUntil until rows or pages appear, because the list
 * answers and images arrive from other threads. Taps are checked through the next intent that the
 * application recorded.
 */
package com.zenvelor.zenvelor;

import static host.AppStart.idleFor;
import static host.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.MoreAdapter;
import app.adapter.SliderAdapter;
import c.i.b.AppGlobals;
import stubserver.StubServer;

/** The ads grid, the slider, the local banners and the more list. */
@RunWith(RobolectricTestRunner.class)
public class AdsListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call takes the oldest started intent not yet read, so every tap must be followed by
        // exactly one read, in order.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void skipScreenFillsTheGridFromTheServerAndSkipOpensStart() throws Exception {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        RecyclerView grid = skip.findViewById(R.id.moreappdata1);
        // The wait needs more than three laid-out rows, so that row 3 exists for the check below.
        idleUntil(() -> grid.getChildCount() > 3);
        assertEquals(View.GONE, skip.findViewById(R.id.pro).getVisibility());
        // The grid reports 15 items, and row 3 shows the same name as row 0, so the assertions
        // expect the served list to repeat in the grid.
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals("Quick Notes", text(grid.getChildAt(0), R.id.name));
        assertEquals("Quick Notes", text(grid.getChildAt(3), R.id.name));
        // Both tap targets open their row's link: onclick on row 1 leads to the weather link, and
        // Install on row 2 leads to the chess link.
        grid.getChildAt(1).findViewById(R.id.onclick).performClick();
        assertEquals("https://ads-config.example/apps/weather", next().getDataString());
        grid.getChildAt(2).findViewById(R.id.Install).performClick();
        assertEquals("https://ads-config.example/apps/chess", next().getDataString());

        skip.findViewById(R.id.skip).performClick();
        // Skip leads to StartActivity, the screen that StartActivity's own comment describes as
        // reached from this skip.
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void moreScreenFillsTheGridAndTheSliderWithBannersAndTitles() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        LoopingViewPager slider = more.findViewById(R.id.viewpager);
        // The grid adapter and the slider adapter are set independently, so the test waits until
        // both exist.
        idleUntil(() -> slider.getAdapter() != null && ((RecyclerView) more.findViewById(R.id.moreappdata1)).getAdapter() != null);
        SliderAdapter adapter = (SliderAdapter) slider.getAdapter();
        assertEquals("https://ads-config.example/images/weather-banner.png", adapter.imageUrls.get(1));
        // A page is built straight from the adapter on a detached FrameLayout. Its content is
        // checked without scrolling the slider, and the test expects position 4 to be the weather
        // page.
        View page = (View) adapter.instantiateItem(new FrameLayout(more), 4);
        assertEquals("Weather Today", text(page, R.id.name));
        // the pages on screen load their banner, then hide their spinner
        View shown = slider.getChildAt(0);
        idleUntil(() -> shown.findViewById(R.id.prog).getVisibility() == View.GONE);
        assertNotNull(((ImageView) shown.findViewById(R.id.ivBannner)).getDrawable());
        // The tap uses the detached page, which shows that the click handler is bound when the
        // page is built, not when it is shown.
        page.findViewById(R.id.ivBannner).performClick();
        assertEquals("https://ads-config.example/apps/weather", next().getDataString());
    }

    @Test
    public void anEmptyListOrBadJsonShowsNothing() throws Exception {
        // The two bodies cover a valid answer with an empty ad1 array and an answer that is not
        // JSON at all; both must leave the screen in its loading state.
        for (String body : Arrays.asList("{\"ad1\": []}", "not json")) {
            try (Served served = new Served(200, body)) {
                MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
                // Nothing is expected to appear, so there is no condition to wait for, and the
                // test waits a fixed half second instead.
                idleFor(Duration.ofMillis(500));
                // The body is the assertion message, so a failure shows which of the two answers
                // caused it.
                assertEquals(body, View.VISIBLE, more.findViewById(R.id.pro).getVisibility());
                assertNull(body, ((RecyclerView) more.findViewById(R.id.moreappdata1)).getAdapter());
                assertNull(body, ((LoopingViewPager) more.findViewById(R.id.viewpager)).getAdapter());
            }
        }
    }

    @Test
    public void localBannersShowSixTitlesAndOpenThePromoLink() {
        // The promo link is set on the shared config before ExitActivity is built, because the
        // banner click reads it from there.
        AppGlobals.getConfig(app).promoUrl = "https://ads-config.example/promo";
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        LoopingViewPager pager = exit.findViewById(R.id.viewpager);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Pages 0 to 5 give the six local titles in order. No server answer is involved, so no
            // waiting is needed.
            titles.add(text((View) pager.getAdapter().instantiateItem(new FrameLayout(exit), i), R.id.name));
        }
        assertEquals(Arrays.asList("Play Quiz & Win Upto 50,000 Coins", "250+ Trending Games", "Play Quiz Earn Coins",
                "250+ Trending Quizes", "Play Games Earn Coins", "Play Quiz & Win Coins"), titles);

        View page = (View) pager.getAdapter().instantiateItem(new FrameLayout(exit), 3);
        page.findViewById(R.id.ivBannner).performClick();
        Intent tab = next();
        assertEquals("https://ads-config.example/promo", tab.getDataString());
        // The link opens as a tab pinned to the browser package that the code names, not as a
        // plain VIEW intent.
        assertEquals("com.android.chrome", tab.getPackage());
    }

    @Test
    public void moreAdapterListsTheServedAdsWithRatings() throws Exception {
        // The expected rows come from the ad1 array of the file stubs/server/www/db, using the
        // keys image_path, ads_name and ads_Link.
        JSONArray ads = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/www/db")))).getJSONArray("ad1");
        ArrayList<String> images = new ArrayList<>(), names = new ArrayList<>(), links = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            images.add(ads.getJSONObject(i).getString("image_path"));
            names.add(ads.getJSONObject(i).getString("ads_name"));
            links.add(ads.getJSONObject(i).getString("ads_Link"));
        }
        // A bare Activity hosts the list, so MoreAdapter is tested without any of the app's own
        // screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MoreAdapter(activity, images, names, links));
        // With three ads, the test waits for exactly three laid-out rows before reading them.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Chess Puzzles", text(list.getChildAt(2), R.id.name));
        // The three rating texts are joined with spaces, so one assertion checks all of them and
        // their order.
        assertEquals("4.7 4.5 4.4", text(list.getChildAt(0), R.id.rate_txt) + " " + text(list.getChildAt(1), R.id.rate_txt)
                + " " + text(list.getChildAt(2), R.id.rate_txt));
        list.getChildAt(1).findViewById(R.id.background).performClick();
        // A tap on row 1's background opens that row's link, which is the weather link, index 1 in
        // the file.
        assertEquals("https://ads-config.example/apps/weather", next().getDataString());
    }
}
