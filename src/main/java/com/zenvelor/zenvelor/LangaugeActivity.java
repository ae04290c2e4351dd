/*
 * Lets the user pick the guide language. Each button sets the global AppState.english flag, which
 * HotActivity and AllDetailsActivity read later, and then opens HotActivity through
 * AdHelper.showInterstitial. The English button uses guideInterstitialAdId and the other uses
 * interstitialAdId. The screen also loads a slider, an ad list and a banner.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.AppGlobals;

import app.adapter.AdsHelper;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.guide.core.AppState;
import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

public class LangaugeActivity extends AppCompatActivity {

    public Intent intent;
    public AdConfig config;
    public Context context = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Read before the click handlers, which take ad ids from it.
        config = AppGlobals.getConfig(context);

        AdsHelper.loadSliderAds(context, (LoopingViewPager) findViewById(R.id.viewpager), (ProgressBar) findViewById(R.id.pro1));
        AdsHelper.loadExitAds(context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar) findViewById(R.id.pro));

        AdHelper.loadBanner(context,(LinearLayout) findViewById(R.id.banner_container),config.bannerAdId);


        findViewById(R.id.english).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                intent = new Intent(context, HotActivity.class);
                // HotActivity as shown reads AppState.english, not this extra.
                intent.putExtra("position", 0);
                // Set before the interstitial call so HotActivity sees the choice when its
                // onCreate runs.
                AppState.english = true;

                AdHelper.showInterstitial(context,intent,config.guideInterstitialAdId);

            }
        });

        findViewById(R.id.hindi).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                intent = new Intent(context, HotActivity.class);
                intent.putExtra("position", 1);
                // Set to false here, so HotActivity loads its non-English list and title.
                AppState.english = false;

                AdHelper.showInterstitial(context,intent,config.interstitialAdId);
            }
        });



    }
}
