/*
 * Error callback for the config request. Its only effect is to show the splash screen's retry
 * view, and the config keeps whatever values it already held.
 */
package app.lib.common;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvelor.zenvelor.SplashActivity;

/**
 * A failed config request shows the splash screen's retry view.
 */
public class ConfigErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public ConfigErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener only reveals retryView; it does not retry itself.
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
