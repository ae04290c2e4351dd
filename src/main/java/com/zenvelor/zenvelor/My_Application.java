/*
 * Process-wide startup that initializes the Audience Network ads SDK before any activity runs,
 * then opens the MyPrefsFile preferences.
 */
package com.zenvelor.zenvelor;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;

public class My_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        SharedPreferences sp = getSharedPreferences("MyPrefsFile",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

    }
}
