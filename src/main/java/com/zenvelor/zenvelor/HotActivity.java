/*
 * Lists guide entries in a vertical RecyclerView. In onCreate, AppState.english chooses both the
 * string array and the screen title. The inner GuideAdapter then binds each row to
 * guide_details[i] and backgrounds[i], and attaches a GuideClickListener built from the adapter
 * and that row's position, so row clicks are handled there. A banner and a native banner are
 * loaded into their containers from the config.
 */
package com.zenvelor.zenvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.i.b.AppGlobals;

import app.guide.core.AppState;
import app.guide.core.GuideClickListener;
import app.guide.core.ads.AdConfig;
import app.guide.core.ads.AdHelper;

public class HotActivity extends AppCompatActivity {
    /**
     * Filled in onCreate before the adapter is attached. Until then getItemCount treats null as an
     * empty list.
     */
    public String[] guide_details;

    public String text;
    public Intent intent;
    public int position = 0;
    public AdConfig config;
    public Context context=this;
    /**
     * Holds 13 entries that repeat a five-drawable cycle and are indexed by row position.
     * guide_details must therefore have at most 13 entries, or binding row 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] backgrounds = {R.drawable.buttonbg2,R.drawable.buttonbggreen,R.drawable.buttonbgblue,R.drawable.buttonbgpink,
            R.drawable.buttonbglightblue,R.drawable.buttonbg2,R.drawable.buttonbggreen,R.drawable.buttonbgblue,
            R.drawable.buttonbgpink,R.drawable.buttonbglightblue,R.drawable.buttonbg2,R.drawable.buttonbggreen,
            R.drawable.buttonbgblue
    };
    public int count = 0;

    /**
     * A non-static inner class, so it reads guide_details and backgrounds directly from the
     * enclosing activity.
     */
    public class GuideAdapter extends RecyclerView.Adapter {
        public class GuideViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout guideLayout;
            public TextView tvGuideName;

            public GuideViewHolder(View inflate) {
                super(inflate);
                this.tvGuideName = (TextView) inflate.findViewById(R.id.tvGuideName);
                this.guideLayout = (RelativeLayout) inflate.findViewById(R.id.tvGuide);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GuideViewHolder guideViewHolder = (GuideViewHolder) viewHolder;
            guideViewHolder.tvGuideName.setText(guide_details[i]);
            // Row 0 gets buttonbg2 and row 5 gets it again, following the repeated cycle.
            guideViewHolder.guideLayout.setBackgroundResource(HotActivity.this.backgrounds[i]);
            // A new listener is created on each bind, so a recycled row always carries its current
            // position.
            guideViewHolder.tvGuideName.setOnClickListener(new GuideClickListener(this,i));



        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new GuideViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guide_list, null));
        }

        @Override
        public int getItemCount() {
            // Returns zero while the array is null, so no rows are bound before onCreate fills it.
            return guide_details == null ? 0 : guide_details.length;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot);

        config = AppGlobals.getConfig(context);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdHelper.loadBanner(context,(LinearLayout) findViewById(R.id.banner_container),config.bannerAdId);
        AdHelper.loadNativeBanner(context,config.nativeBannerAdId, (LinearLayout) findViewById(R.id.native_banner_ad_container));

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The English branch sets the English list and title; any other state uses the other array
        // and the other title.
        if (AppState.english) {
            guide_details = getResources().getStringArray(R.array.guide_list_english);
            this.text = "Guide For Hotstar LiveTv";
        } else {
            guide_details = getResources().getStringArray(R.array.guide_list_hindi);
            this.text = "\u0939\u0949\u091f\u0938\u094d\u091f\u093e\u0930 \u0915\u0947 \u0932\u093f\u090f \u0917\u093e\u0907\u0921";
        }

        tvTitle.setText(this.text);
        RecyclerView rvGuideList = (RecyclerView) findViewById(R.id.rvGuideList);
        // The list is set once and never changes size, so RecyclerView can skip size recalculation
        // on item changes.
        rvGuideList.setHasFixedSize(true);
        GuideAdapter guideAdapter = new GuideAdapter();
        // Vertical, and false keeps the normal, non-reversed order.
        rvGuideList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvGuideList.setAdapter(guideAdapter);
    }
}
