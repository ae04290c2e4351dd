/*
 * Shows one guide entry's detail screen. The title comes from AppState.title. The body text is
 * filled in only when AppState.showDetails is set: it is taken from a string array chosen by
 * AppState.english and indexed by AppState.selectedPosition, so the caller must set those fields
 * before starting this screen. Two ad containers are filled from the config, and Qureka opens the
 * config's promoUrl in a custom tab.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import c.i.b.AppGlobals;

import app.guide.core.AppState;
import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

public class AllDetailsActivity extends AppCompatActivity {
    public Context context=this;
    public AdConfig config;
    public int index;
    public Resources resources;
    public TextView txtDesc;

    /**
     * Plays the push animation, then builds a custom tab with a titled toolbar in the primary
     * colour. It launches only when the config's promoUrl is non-null, so a null URL makes the tap
     * show only the animation.
     */
    public void Qureka(View view){
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary)));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (AppGlobals.getConfig(context).promoUrl!= null) {
            customTabsIntent.launchUrl(this.context, Uri.parse(AppGlobals.getConfig(context).promoUrl));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_details);
        // Must come before the two ad calls below, which read their ad ids from config.
        config = AppGlobals.getConfig(context);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdHelper.loadNative(context,config.nativeAdId, (LinearLayout) findViewById(R.id.Admob_Native));
        AdHelper.loadNativeBanner(context,config.nativeBannerAdId, (LinearLayout) findViewById(R.id.native_banner_ad_container));

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtDesc = (TextView) findViewById(R.id.txtDesc);
        ((TextView) findViewById(R.id.tvTitle)).setText(AppState.title);
        // When showDetails is false, txtDesc keeps whatever text the layout gives it.
        if (AppState.showDetails) {
            if (AppState.english) {
                resources = getResources();
                index = R.array.guide_details_english;
            } else {
                resources = getResources();
                index = R.array.guide_details_hindi;
            }
            // selectedPosition must be a valid index into the chosen array, or this throws
            // ArrayIndexOutOfBoundsException.
            txtDesc.setText(resources.getStringArray(index)[AppState.selectedPosition]);
        }
    }
}
