/*
 * Runnable entry point that drives a full app start under Robolectric. It launches the launcher
 * intent, runs the splash screen's delayed launch, and then opens whichever activity the splash
 * screen started. The looper helpers mix two kinds of time: idleFor waits in real time so that
 * answers from other threads can arrive, while the shadow looper's idleFor moves the clock past
 * posted delays.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric, its host here: the manifest's application class and launcher
 * activity, with the stand-in servers of stubs/ reachable. It lets the splash delay pass and
 * prints the screen that it reaches, the activity and its visible texts.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The stub server is started before the app, so the config request made during start-up
        // can be answered.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Two real seconds let the network and image answers reach the main looper before the
        // clock is moved.
        idleFor(Duration.ofSeconds(2));
        // This moves the main looper's clock forward 7 seconds, so a delayed post such as
        // DelayedLaunchRunnable runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The next started intent is the one the splash screen sent. If nothing was started, it is
        // null and launch fails.
        Activity screen = launch(shadowOf(app).getNextStartedActivity());
        idleFor(Duration.ofSeconds(2));
        System.out.println(describe(screen));
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The activity class is found by name from the intent's component, so the intent must name
        // an explicit component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds or five seconds pass: the answers of the
     * servers and of the image loader arrive there from other threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A real-time deadline of 5 seconds caps the wait even if the condition never holds.
        long end = System.currentTimeMillis() + 5000;
        do {
            // The looper is idled at least once before the condition is checked, so posted work is
            // handled even when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    public static void idleFor(Duration duration) throws InterruptedException {
        long end = System.currentTimeMillis() + duration.toMillis();
        // The condition depends only on the clock, so the loop keeps idling for the whole
        // duration, in 10 ms steps.
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    private static boolean sleep() {
        try {
            Thread.sleep(10);
            return true;
        } catch (InterruptedException e) {
            // An interrupt makes sleep return false, which ends the waiting loop early instead of
            // throwing.
            return false;
        }
    }

    /** The activity's name and, one a line, every text that is shown on its screen. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; every other TextView, including buttons, adds one indented
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in drawing order, so the lines follow the view
            // tree's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
