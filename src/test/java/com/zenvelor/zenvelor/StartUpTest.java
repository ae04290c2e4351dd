/*
 * Drives SplashActivity under Robolectric against the stub server. A normal start fetches and
 * saves the remote config and opens SkipActivity after seven seconds. An offline start shows a
 * retry view that leads to settings and goes on once the network returns. A failed config request
 * keeps the saved value.
 */
package com.zenvelor.zenvelor;

import static android.os.Looper.getMainLooper;
import static host.AppStart.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import c.i.b.AppGlobals;
import stubserver.StubServer;

/** The splash screen, the remote config and the offline start. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Brings up the file server and the https route so the config request gets its stub
        // answer.
        StubServer.start();
        // The config is static, so without this getConfig would hand back an earlier test's
        // object.
        AppGlobals.config = null;
    }

    @Test
    public void startLoadsConfigSavesItAndOpensSkipAfterSevenSeconds() throws Exception {
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.retryView.getVisibility());
        // Waits for the fetched config to be applied before reading it.
        idleUntil(() -> AppGlobals.getConfig(app).promoUrl != null);
        assertEquals("https://ads-config.example/promo", AppGlobals.getConfig(app).promoUrl);
        assertEquals("interstitial-placement-3", AppGlobals.getConfig(app).interstitialAdId3);

        // showing the window moves the clock on, so the delay is counted from the creation
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 6990 - SystemClock.uptimeMillis()));
        // Suppose creation was at 100 ms and setup moved the clock to 400. The idle above then
        // runs 100 + 6990 - 400 = 6690 ms and ends 10 ms short of seven seconds, so nothing may
        // have started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SkipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the next start builds the config from the saved answer
        AppGlobals.config = null;
        assertEquals("more-apps-interstitial-placement", AppGlobals.getConfig(app).moreAppsInterstitialAdId);
    }

    @Test
    public void offlineStartShowsRetryWhoseButtonOpensSettingsAndGoesOnOnceBackOnline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what makes the splash take itself to be offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        splash.retryButton.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // Eight seconds is past the seven-second delay, so the null below shows that an offline
        // splash does not move on by itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the user turns the network on in settings and comes back
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Settings comes back with RESULT_CANCELED, so going on must not depend on an OK result.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(SkipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null shows SkipActivity was started only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedConfigRequestShowsRetryAndKeepsTheSavedConfig() throws Exception {
        // Saved as if by an earlier start, in the preferences file that getConfig reads.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("promoUrl", "https://saved.example/").apply();
        // Inside this block every request, the config fetch included, gets a 500 with no body.
        try (Served failing = new Served(500, "")) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The retry view appears only after the request fails, so the test waits for it.
            idleUntil(() -> splash.retryView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, splash.retryView.getVisibility());
            // The failed fetch must leave the saved promoUrl in place.
            assertEquals("https://saved.example/", AppGlobals.getConfig(app).promoUrl);
        }
    }
}
