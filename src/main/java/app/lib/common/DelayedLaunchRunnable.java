package app.lib.common;

import android.content.Intent;

import com.zenvelor.zenvelor.SkipActivity;
import com.zenvelor.zenvelor.SplashActivity;

/**
 * Runs after the splash delay: opens SkipActivity and closes the splash screen.
 */
public class DelayedLaunchRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SkipActivity.class));
        activity.finish();
    }
}
