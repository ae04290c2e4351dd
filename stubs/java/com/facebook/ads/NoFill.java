/*
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): only the members the app
 * calls. No ad network can be reached, so every load answers "no fill" through its listener.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load as the SDK does when no ad can be had: onError with NO_FILL, on the main thread. */
final class NoFill {
    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
