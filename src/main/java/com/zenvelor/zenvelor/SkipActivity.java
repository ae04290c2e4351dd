/*
 * Full-screen holding page. It fills a promoted-apps list and a slider of local banners, then
 * opens StartActivity when skip is tapped.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.adapter.AdsHelper;

public class SkipActivity extends AppCompatActivity {
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The casts must match the layout's view types, or ClassCastException is thrown before
        // anything loads.
        AdsHelper.loadExitAds(context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar) findViewById(R.id.pro));
        // Unlike MoreActivity, the slider is filled through setupLocalBanners and is given no
        // progress bar.
        AdsHelper.setupLocalBanners(context, (LoopingViewPager) findViewById(R.id.viewpager));

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // finish is not called, so this screen stays on the back stack beneath
                // StartActivity.
                Intent intent = new Intent(SkipActivity.this, StartActivity.class);
                startActivity(intent);
            }

        });

    }
}
