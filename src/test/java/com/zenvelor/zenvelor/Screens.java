/*
 * Builds activities through Robolectric's full setup lifecycle and reads which screen a tap
 * started.
 */
package com.zenvelor.zenvelor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens and taps their views as a user would, for the screen tests. */
class Screens {
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the view and returns the intent it starts, once an interstitial has had its answer. */
    static Intent tap(View view) {
        view.performClick();
        // Running the posted main-thread work first lets a callback, such as a no-fill ad answer,
        // start its screen before the check.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so null means nothing
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // For a class in the app's own package this gives a relative name such as ".SkipActivity".
        return intent.getComponent().getShortClassName();
    }
}
