/*
 * Delayed task posted by the splash screen. When it runs, it opens SkipActivity and finishes the
 * splash screen, unless the splash instance is being recreated.
 */
package app.lib.common;

import android.content.Intent;

import com.zenvelor.zenvelor.SkipActivity;
import com.zenvelor.zenvelor.SplashActivity;

/**
 * Runs after the splash delay: opens SkipActivity and closes the splash screen, unless that screen
 * has started over.
 */
public class DelayedLaunchRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A splash screen that started over (back from settings) leaves the launch to its new instance.
        if (activity.isChangingConfigurations()) {
            return;
        }
        activity.startActivity(new Intent(activity, SkipActivity.class));
        // Finishing after the start takes the splash screen off the back stack, so Back from
        // SkipActivity does not return to it.
        activity.finish();
    }
}
