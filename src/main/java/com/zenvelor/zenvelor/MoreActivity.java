/*
 * Full-screen page that AdsHelper fills with a list of promoted apps and a looping slider. Both
 * loaders are given the same progress bar.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.adapter.AdsHelper;

public class MoreActivity extends AppCompatActivity {
    public Context context=this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The casts must match the layout's view types, or they throw ClassCastException here
        // before anything loads.
        AdsHelper.loadExitAds(context, (RecyclerView) findViewById(R.id.moreappdata1), (ProgressBar)findViewById(R.id.pro));
        AdsHelper.loadSliderAds(context, (LoopingViewPager) findViewById(R.id.viewpager), (ProgressBar)findViewById(R.id.pro));

    }
}
