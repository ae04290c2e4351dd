/*
 * Startup screen. It queues a Volley request for the remote config, spins the logo, fades in the
 * layout and then checks connectivity. The response and any error go to ConfigResponseListener and
 * ConfigErrorListener, and when online a DelayedLaunchRunnable is posted. When offline, a retry
 * view leads to system settings, and coming back from settings reruns the whole sequence.
 */
package com.zenvelor.zenvelor;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.AppGlobals;

import com.facebook.ads.AudienceNetworkAds;

import com.android.volley.toolbox.StringRequest;
import app.lib.common.ConfigResponseListener;
import app.lib.common.ConfigErrorListener;
import app.lib.common.DelayedLaunchRunnable;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before any listener or request uses it.
     */
    public Context context;
    public RelativeLayout splashLayout, retryView;
    public ImageView logoView;
    public AnimatorSet rotateAnimator;
    /**
     * Editor on MyPrefsFile, the same preference file that My_Application opens.
     */
    public SharedPreferences.Editor prefsEditor;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        context = this;

        // Called only for its effect, and its return value is discarded.
        AppGlobals.getConfig(this);

        prefsEditor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();


        // Queued whether or not the device is online, because the connectivity check comes later
        // in onCreate.
        StringRequest request = new StringRequest("https://raw.githubusercontent.com/sample-owner/sample-repo/main/hotstar", new ConfigResponseListener(this),
                new ConfigErrorListener(this));

        AppGlobals.getRequestQueue(this).add(request);

        logoView = findViewById(R.id.logo);
        // Inflated and cast as an AnimatorSet, so the rotate resource must have a set at its root
        // or the cast throws ClassCastException.
        rotateAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.rotate);
        rotateAnimator.setTarget(logoView);
        rotateAnimator.start();
        splashLayout = findViewById(R.id.splash);
        splashLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        // Calls the same SDK initialize that My_Application already ran at process start.
        AudienceNetworkAds.initialize(context);

        retryButton = findViewById(R.id.retry_buttton);
        retryView = findViewById(R.id.retry_view);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the general system settings with request code 0. Returning from there,
                // with any result, lands in onActivityResult.
                startActivityForResult(new Intent(
                        Settings.ACTION_SETTINGS), 0);
            }
        });
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns null when there is no active network, a case the null check on the next line
        // covers.
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();


        // The next screen launches 7000 ms later only when connected. Otherwise the retry view
        // stays visible and nothing advances until the user comes back from settings.
        if (isConnected) {
            new Handler().postDelayed(new DelayedLaunchRunnable(this), 7000);
            retryView.setVisibility(View.GONE);
        } else {
            retryView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Back from the settings screen that the retry button opened: starts over, so the config is
     * fetched and the connection checked again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the requestCode and resultCode are.
        recreate();
    }
}
