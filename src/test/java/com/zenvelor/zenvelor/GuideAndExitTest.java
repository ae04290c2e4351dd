/*
 * Robolectric tests for the language choice, the guide list and its details page, and the exit and
 * thank-you screens. They check the AppState fields that these screens pass to one another: each
 * test sets the fields it needs before opening a screen. Screens' helpers open an activity, tap a
 * view and return the started intent, and name that intent's screen.
 */
package com.zenvelor.zenvelor;

import static android.os.Looper.getMainLooper;
import static com.zenvelor.zenvelor.Screens.open;
import static com.zenvelor.zenvelor.Screens.screen;
import static com.zenvelor.zenvelor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.guide.core.AppState;
import stubserver.StubServer;

/** The language choice, the guide list and page, the exit and thank-you screens. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndExitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void languageChoiceSetsEnglishOrHindiAndOpensTheGuideList() {
        LangaugeActivity language = open(LangaugeActivity.class);
        // The Hindi button must clear AppState.english, and the English button must set it. Both
        // lead to HotActivity.
        assertEquals(".HotActivity", screen(tap(language.findViewById(R.id.hindi))));
        assertFalse(AppState.english);
        assertEquals(".HotActivity", screen(tap(language.findViewById(R.id.english))));
        assertTrue(AppState.english);
    }

    @Test
    public void guideListShowsTheChosenLanguageAndARowTapOpensItsPage() {
        String[] hindi = app.getResources().getStringArray(R.array.guide_list_hindi);
        String[] english = app.getResources().getStringArray(R.array.guide_list_english);
        // HotActivity reads the language when it is created, so the flag is set before each open,
        // and a new screen is opened for each language.
        AppState.english = false;
        RecyclerView hindiRows = open(HotActivity.class).findViewById(R.id.rvGuideList);
        assertEquals(hindi.length, hindiRows.getAdapter().getItemCount());
        assertEquals(hindi[0], ((TextView) hindiRows.getChildAt(0).findViewById(R.id.tvGuideName)).getText().toString());

        AppState.english = true;
        HotActivity hot = open(HotActivity.class);
        RecyclerView rows = hot.findViewById(R.id.rvGuideList);
        assertEquals(english.length, rows.getAdapter().getItemCount());
        // The test expects row 1 to use the buttonbggreen background.
        assertEquals(R.drawable.buttonbggreen, shadowOf(rows.getChildAt(1).getBackground()).getCreatedFromResId());
        // Tapping row 2's name runs GuideClickListener. The test checks that it stores position 2,
        // the row's English text as the title, and showDetails, before AllDetailsActivity starts.
        assertEquals(".AllDetailsActivity", screen(tap(rows.getChildAt(2).findViewById(R.id.tvGuideName))));
        assertEquals(2, AppState.selectedPosition);
        assertEquals(english[2], AppState.title);
        assertTrue(AppState.showDetails);
    }

    @Test
    public void guidePageShowsTheTitleAndTheChosenLanguagesText() {
        // All four fields are set by hand, so the details page is tested apart from the list.
        AppState.showDetails = true;
        AppState.selectedPosition = 3;
        AppState.title = "Row four";
        AppState.english = true;
        AllDetailsActivity page = open(AllDetailsActivity.class);
        assertEquals("Row four", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.guide_details_english)[3], page.txtDesc.getText().toString());
        // A second screen is opened after the flag changes, because the text is chosen when the
        // page is created, not read again later.
        AppState.english = false;
        assertEquals(app.getResources().getStringArray(R.array.guide_details_hindi)[3],
                open(AllDetailsActivity.class).txtDesc.getText().toString());
    }

    @Test
    public void exitYesThanksNoGoesBackMoreOpensMoreAndBackShowsThePanels() {
        ExitActivity exit = open(ExitActivity.class);
        // Yes leads to the thank-you screen and More to MoreActivity; the exit screen itself stays
        // open.
        assertEquals(".ThankyouActivity", screen(tap(exit.findViewById(R.id.img_yes))));
        assertEquals(".MoreActivity", screen(tap(exit.findViewById(R.id.img_more))));
        // Both panels are hidden first so that the test can show that Back makes them visible
        // again.
        exit.skipLayout.setVisibility(View.GONE);
        exit.moreLayout.setVisibility(View.GONE);
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exit.skipLayout.getVisibility());
        assertEquals(View.VISIBLE, exit.moreLayout.getVisibility());
        // Back only brings the panels back and does not close the screen; the No button is what
        // finishes it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.img_no).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thankYouShowsItsTextThenClosesTheTask() {
        ThankyouActivity thanks = open(ThankyouActivity.class);
        // The thank-you text is the first child of the content view.
        TextView text = (TextView) ((android.view.ViewGroup) thanks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.thank_you), text.getText().toString());
        assertFalse(thanks.isFinishing());
        // Moving the looper clock 2 seconds runs the posted finishAffinity task, which the
        // assertion before this line proves had not run yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }
}
