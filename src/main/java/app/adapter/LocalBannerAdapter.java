/*
 * Renders the bundled banners in a looping pager: each page shows a drawable and a title chosen by
 * folding the page index onto the lists, and takes the next of six colour schemes from a counter
 * shared across binds. Tapping a banner opens a promotional URL from the app config in a custom
 * tab, so every banner leads to the same place rather than to a link of its own.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.browser.customtabs.CustomTabsIntent;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.zenvelor.zenvelor.R;

import java.util.ArrayList;

import c.i.b.AppGlobals;

public class LocalBannerAdapter extends LoopingPagerAdapter<String> {
    /**
     * Drawables and titles are parallel; the titles list is also the item list handed to the
     * looping superclass.
     */
    public ArrayList<Drawable> drawables = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public Context context;
    public int colorIndex = 0;

    public LocalBannerAdapter(Context context, ArrayList<Drawable> arrayList, ArrayList<String> arrayList2, boolean z) {
        // The boolean is passed unchanged to LoopingPagerAdapter as its infinite-scroll flag;
        // AdsHelper passes true.
        super(context, arrayList2, z);
        this.context = context;
        this.titles = arrayList2;
        this.drawables = arrayList;
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflated without a parent, so layout params on the root of row_silder are not applied.
        return LayoutInflater.from(this.context).inflate(R.layout.row_silder, null);
    }

    @Override
    public void bindView(View view, int i, int viewType) {
        int i3;
        // Folds the index by the drawable count, e.g. 6 drawables and index 7 give 7 - 6 = 1.
        if (i / this.drawables.size() >= 1) {
            i3 = i - ((i / this.drawables.size()) * this.drawables.size());
        } else {
            i3 = i;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBannner);
        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setSelected(true);
        imageView.setImageDrawable(this.drawables.get(i3));
        textView.setText(this.titles.get(i3));
        CardView cardView = (CardView) view.findViewById(R.id.abc);
        TextView textView2 = (TextView) view.findViewById(R.id.bg);
        textView.setText(this.titles.get(i3).toString());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the configured link in Chrome, if one is set
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The toolbar colour comes from the colorPrimary resource, read as a string and
                // parsed.
                builder.setToolbarColor(Color.parseColor(LocalBannerAdapter.this.context.getString(R.color.colorPrimary)));
                builder.setShowTitle(true);
                CustomTabsIntent customTab = builder.build();
                // Pins the custom tab to one browser package instead of the user's default
                // browser.
                customTab.intent.setPackage("com.android.chrome");
                // The URL is read from the config on each tap, so later config changes are picked
                // up; a null URL makes the tap do nothing.
                if (AppGlobals.getConfig(LocalBannerAdapter.this.context).promoUrl != null) {
                    customTab.launchUrl(LocalBannerAdapter.this.context, Uri.parse(AppGlobals.getConfig(LocalBannerAdapter.this.context).promoUrl));
                }
            }
        });
        // Each scheme gives the accent label and the card a solid colour and the title a partly
        // transparent version of the same hue. The counter advances per bind, so colours follow
        // binding order.
        int i4 = this.colorIndex;
        if (i4 == 0) {
            textView2.setBackgroundColor(Color.parseColor("#E91E63"));
            cardView.setCardBackgroundColor(Color.parseColor("#E91E63"));
            textView.setBackgroundColor(Color.parseColor("#99E91E63"));
            this.colorIndex++;
        } else if (i4 == 1) {
            textView2.setBackgroundColor(Color.parseColor("#25ca2d"));
            cardView.setCardBackgroundColor(Color.parseColor("#25ca2d"));
            textView.setBackgroundColor(Color.parseColor("#9A25CA2D"));
            this.colorIndex++;
        } else if (i4 == 2) {
            textView2.setBackgroundColor(Color.parseColor("#00B8D4"));
            cardView.setCardBackgroundColor(Color.parseColor("#00B8D4"));
            textView.setBackgroundColor(Color.parseColor("#9900B8D4"));
            this.colorIndex++;
        } else if (i4 == 3) {
            textView2.setBackgroundColor(Color.parseColor("#560A86"));
            cardView.setCardBackgroundColor(Color.parseColor("#560A86"));
            textView.setBackgroundColor(Color.parseColor("#9A560A86"));
            this.colorIndex++;
        } else if (i4 == 4) {
            textView2.setBackgroundColor(Color.parseColor("#FE53BB"));
            cardView.setCardBackgroundColor(Color.parseColor("#FE53BB"));
            textView.setBackgroundColor(Color.parseColor("#99FE53BB"));
            this.colorIndex++;
        } else if (i4 == 5) {
            textView2.setBackgroundColor(Color.parseColor("#FF6600"));
            cardView.setCardBackgroundColor(Color.parseColor("#FF6600"));
            textView.setBackgroundColor(Color.parseColor("#9AFF6600"));
            this.colorIndex = 0;
        }
        // Restarted on every bind, so a page that is bound again replays the zoom animation.
        textView2.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.zoominout));
    }
}
