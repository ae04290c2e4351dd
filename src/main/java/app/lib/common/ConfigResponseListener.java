/*
 * Response callback for the config request. It parses the answer as JSON, copies each key that
 * matches a public AdConfig field into the shared config, and saves the same value in the splash
 * screen's preferences editor.
 */
package app.lib.common;

import com.android.volley.Response;
import com.zenvelor.zenvelor.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import app.guide.core.ads.AdConfig;
import c.i.b.AppGlobals;

/**
 * Fills the app's AdConfig from the config answer, a JSON object keyed by AdConfig's field names,
 * and saves each value in the splash screen's preferences for the next start.
 */
public class ConfigResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public ConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // If the config was not built yet, getConfig first loads the last saved values, so keys
        // absent from this answer keep those values.
        AdConfig config = AppGlobals.getConfig(activity);
        try {
            JSONObject json = new JSONObject(response);
            for (Field field : AdConfig.class.getFields()) {
                // Only keys present in the answer change anything. For example, {"promoUrl":"p"}
                // sets promoUrl to "p", saves it under "promoUrl", and leaves the other nine
                // fields as they are.
                if (json.has(field.getName())) {
                    String value = json.getString(field.getName());
                    field.set(config, value);
                    activity.prefsEditor.putString(field.getName(), value);
                }
            }
            // apply runs once, after every field has been put. A JSONException or
            // IllegalAccessException skips it, although fields set before the failure remain
            // changed in memory.
            activity.prefsEditor.apply();
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
