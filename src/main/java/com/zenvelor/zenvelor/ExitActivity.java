/*
 * Runs the exit prompt screen. Yes opens ThankyouActivity and More opens MoreActivity; each goes
 * through AdHelper.showInterstitial with its own ad id from the config. No routes through the back
 * dispatcher. A back press does not leave this screen; it reveals the skip and more layouts. The
 * screen also fills a looping banner pager and an ad list with its progress bar.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.AppGlobals;

import app.adapter.AdsHelper;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

public class ExitActivity extends AppCompatActivity {

    /**
     * Reused by both the Yes and More handlers; each tap overwrites it before use.
     */
    public Intent intent;
    public Context context = this;
    public RelativeLayout skipLayout;
    public RelativeLayout moreLayout;
    public AdConfig config;
    public static final int DEFAULT_RESULT=0;

    /**
     * Replaces the default behaviour, so back only makes the two layouts visible and does not
     * finish the activity.
     */
    @Override
    public void onBackPressed() {
        skipLayout.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be read before the click handlers below run, since they take ad ids from it.
        config = AppGlobals.getConfig(context);

        skipLayout = (RelativeLayout) findViewById(R.id.ll_skip);
        moreLayout = (RelativeLayout) findViewById(R.id.rel_more);

        // The pager gets the local banners. The RecyclerView and its progress bar are passed on
        // together for the exit ad list.
        AdsHelper.setupLocalBanners(context, (LoopingViewPager) findViewById(R.id.viewpager));
        AdsHelper.loadExitAds(context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar) findViewById(R.id.pro));


        findViewById(R.id.img_yes).setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                // The target intent is handed to AdHelper.showInterstitial with the ad id rather
                // than started here.
                intent = new Intent(ExitActivity.this, ThankyouActivity.class);
                AdHelper.showInterstitial(context,intent,config.interstitialAdId);

            }
        });


            findViewById(R.id.img_no).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                    // Goes through the activity's back dispatcher rather than calling the
                    // overridden onBackPressed directly.
                    getOnBackPressedDispatcher().onBackPressed();

                }
            });

            findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));

                    intent = new Intent(ExitActivity.this, MoreActivity.class);
                    // Uses moreAppsInterstitialAdId, not the interstitialAdId used by Yes.
                    AdHelper.showInterstitial(context,intent,config.moreAppsInterstitialAdId);

                }
            });
        }
    }
