/*
 * Process-wide lazy singletons: the shared AdConfig and the Volley request queue. Each is built on
 * the first call to its getter and then handed back unchanged. The config getter also fills the
 * new object from the saved preferences.
 */
package c.i.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.reflect.Field;

import app.guide.core.ads.AdConfig;

/**
 * Holds the app's one AdConfig and its one request queue, both made on first use.
 */
public class AppGlobals {
    public static AdConfig config;
    public static RequestQueue requestQueue;

    /**
     * The config starts from the "MyPrefsFile" preferences, where the last config answer was
     * saved under each field's name, so a start without a network still has the last values.
     */
    public static AdConfig getConfig(Context context) {
        // Only the first call reads the preferences. Later calls ignore their context and return
        // the same object, including any values changed on it since.
        if (config == null) {
            SharedPreferences sp = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            config = new AdConfig();
            try {
                for (Field field : AdConfig.class.getFields()) {
                    // A field with no saved value becomes null, which is also the state before any
                    // config answer has ever been saved.
                    field.set(config, sp.getString(field.getName(), null));
                }
            } catch (IllegalAccessException e) {
                // Access to these public fields is not expected to fail, so a failure is rethrown
                // unchecked rather than returning a half-filled config.
                throw new IllegalStateException(e);
            }
        }
        return config;
    }

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context is used so the shared queue does not keep the calling
            // activity alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
