/*
 * Robolectric tests for the start screen, the home screen, the second list, the details screen
 * with text-to-speech, and the promo screen. They check which screen each tap opens and which
 * "pos" extra it passes. Ad slots must stay empty when no ad is served, and a tap behind an
 * interstitial must still get through once the ad fails. Speech is checked through
 * ShadowTextToSpeech.
 */
package com.zenvelor.zenvelor;

import static android.os.Looper.getMainLooper;
import static com.zenvelor.zenvelor.Screens.open;
import static com.zenvelor.zenvelor.Screens.screen;
import static com.zenvelor.zenvelor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import c.i.b.AppGlobals;
import stubserver.StubServer;

/** The start, home, second list, details and promo screens and their ad slots. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void startScreenOpensHomeExitAndPromoAndBackLeaves() {
        StartActivity start = open(StartActivity.class);
        assertEquals(".MainActivity", screen(tap(start.findViewById(R.id.btn_start))));
        assertEquals(".ExitActivity", screen(tap(start.findViewById(R.id.btn_exit))));
        assertEquals(".QurekaActivity", screen(tap(start.findViewById(R.id.img_qureka))));
        // StartActivity sets no back handling of its own, so the dispatcher's default Back
        // finishes it.
        start.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreensWithTheirPositions() {
        MainActivity main = open(MainActivity.class);
        Intent circle = tap(main.findViewById(R.id.Circle));
        assertEquals(".DetailsActivity", screen(circle));
        // Positions travel as String extras: Circle passes "0" and Racer passes "4".
        assertEquals("0", circle.getStringExtra("pos"));
        assertEquals("4", tap(main.findViewById(R.id.Racer)).getStringExtra("pos"));
        assertEquals(".SecondActivity", screen(tap(main.findViewById(R.id.livetv))));
        assertEquals(".LangaugeActivity", screen(tap(main.findViewById(R.id.img_hotstar))));

        // The two arrays are paired by index, so tile i must open DetailsActivity with title i.
        int[] tiles = {R.id.img_voot, R.id.img_sony, R.id.img_zee5, R.id.img_abp, R.id.img_aajtak, R.id.img_india, R.id.img_dd};
        int[] titles = {R.string.Voot, R.string.Sony, R.string.Zee5, R.string.abp, R.string.Aajtak, R.string.india, R.string.ddnews};
        for (int i = 0; i < tiles.length; i++) {
            // Each details screen is built from the exact intent the tap sent, so its title comes
            // from that intent's extras.
            DetailsActivity details = open(DetailsActivity.class, tap(main.findViewById(tiles[i])));
            assertEquals(main.getString(titles[i]), details.tvTitle.getText().toString());
        }
    }

    @Test
    public void adSlotsStayEmptyOnNoFillAndTheInterstitialLetsTheTapThrough() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.Escaner).performClick();
        // Escaner goes through AdHelper.showInterstitial, so nothing has started right after the
        // click.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Idling lets the interstitial load fail. onError then starts the waiting intent, which
        // carries "pos" "3".
        shadowOf(getMainLooper()).idle();
        assertEquals("3", shadowOf(app).getNextStartedActivity().getStringExtra("pos"));
        for (int id : new int[] {R.id.Admob_Native, R.id.banner_container, R.id.native_banner_ad_container}) {
            // The three slots have no children because, with no fill, SlotListener's empty onError
            // never adds a view.
            assertEquals(0, ((ViewGroup) main.findViewById(id)).getChildCount());
        }
    }

    @Test
    public void secondListOpensPositionsFiveToElevenAndBackLeaves() {
        SecondActivity second = open(SecondActivity.class);
        int[] tiles = {R.id.Guia1, R.id.Guia2, R.id.Guia3, R.id.Guia4, R.id.Guia5, R.id.Guia6, R.id.Guia7};
        for (int i = 0; i < tiles.length; i++) {
            // The seven tiles map to positions 5 through 11: tile i sends 5 + i, so Guia1 sends
            // "5" and Guia7 sends "11".
            assertEquals(String.valueOf(5 + i), tap(second.findViewById(tiles[i])).getStringExtra("pos"));
        }
        second.findViewById(R.id.imgBack).performClick();
        assertTrue(second.isFinishing());
        // A second instance is opened because the first one is already finishing, so a Back press
        // on it would prove nothing.
        SecondActivity other = open(SecondActivity.class);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void detailsShowTheTextAndVoiceSpeaksItUntilStop() {
        // Position "7" selects the strings c and cc as the title and the text.
        DetailsActivity details = open(DetailsActivity.class, new Intent(app, DetailsActivity.class).putExtra("pos", "7"));
        assertEquals(app.getString(R.string.c), details.tvTitle.getText().toString());
        assertEquals(app.getString(R.string.cc), details.detailsDescription.getText().toString());
        ShadowTextToSpeech speech = shadowOf(details.tts);
        details.convertText.performClick();
        assertEquals(app.getString(R.string.cc), speech.getLastSpokenText());
        // The first tap speaks the text and turns the label to "Stop"; the second tap stops the
        // speech and turns the label back to "Voice".
        assertEquals("Stop", details.convertText.getText().toString());
        details.convertText.performClick();
        assertEquals("Voice", details.convertText.getText().toString());
        assertTrue(speech.isStopped());
        details.onBackPressed();
        // Back must shut the speech engine down as well as finish the screen.
        assertTrue(speech.isShutdown());
        assertTrue(details.isFinishing());
    }

    @Test
    public void voiceSpeaksAgainAfterTheUserLeavesAndComesBack() {
        ActivityController<DetailsActivity> screen = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app, DetailsActivity.class).putExtra("pos", "3")).setup();
        // A full pause, stop, restart and resume cycle runs before speaking, to check that the
        // voice still works after the user leaves the screen and comes back.
        screen.pause().stop().restart().start().resume();
        DetailsActivity details = screen.get();
        details.convertText.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.Escaner), shadowOf(details.tts).getLastSpokenText());
        // After the looper is idled, the progress dialog must not be showing.
        assertFalse(details.progressDialog.isShowing());
    }

    @Test
    public void speechEngineCallbacksFromItsOwnThreadResetTheLabel() throws Exception {
        DetailsActivity details = open(DetailsActivity.class, new Intent(app, DetailsActivity.class).putExtra("pos", "1"));
        details.convertText.performClick();
        shadowOf(getMainLooper()).idle();
        Throwable[] failure = new Throwable[1];
        // onDone is called from a separate thread, as a speech engine would call it. Any throwable
        // is kept in a one-item array because the lambda cannot assign a local variable.
        Thread engine = new Thread(() -> {
            try {
                shadowOf(details.tts).getUtteranceProgressListener().onDone("");
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        engine.start();
        engine.join();
        // join waits for the thread, and idling the main looper then runs whatever the callback
        // posted back to it, so the label reads "Voice" again.
        shadowOf(getMainLooper()).idle();
        assertNull(failure[0]);
        assertEquals("Voice", details.convertText.getText().toString());
        assertFalse(details.progressDialog.isShowing());
    }

    @Test
    public void promoScreenOpensThePromoLinkInChromeAndCloses() {
        AppGlobals.getConfig(app).promoUrl = "https://ads-config.example/promo";
        QurekaActivity promo = open(QurekaActivity.class);
        Intent tab = tap(promo.findViewById(R.id.img));
        assertEquals("https://ads-config.example/promo", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // Opening the promo link also finishes the promo screen, and the close button finishes a
        // new instance.
        assertTrue(promo.isFinishing());
        QurekaActivity closed = open(QurekaActivity.class);
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void promoButtonsOpenThePromoLinkOnlyWhenOneIsSet() {
        AppGlobals.getConfig(app).promoUrl = "https://ads-config.example/promo";
        Intent details = new Intent(app, DetailsActivity.class).putExtra("pos", "0");
        Activity[] screens = {open(MainActivity.class), open(SecondActivity.class), open(DetailsActivity.class, details),
                open(AllDetailsActivity.class)};
        for (Activity activity : screens) {
            // Each of the four screens has a btnQureka button that must open the same promo link
            // pinned to the browser package.
            Intent tab = tap(activity.findViewById(R.id.btnQureka));
            assertEquals(activity.toString(), "https://ads-config.example/promo", tab.getDataString());
            assertEquals("com.android.chrome", tab.getPackage());
        }
        AppGlobals.getConfig(app).promoUrl = null;
        // With no promo link set, the tap starts nothing, so the returned intent is null and the
        // screen stays open.
        assertNull(tap(screens[0].findViewById(R.id.btnQureka)));
        assertFalse(screens[0].isFinishing());
    }
}
