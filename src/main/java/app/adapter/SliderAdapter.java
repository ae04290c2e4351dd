/*
 * Renders remote ads in a looping pager: each page folds its index onto parallel lists of image
 * URL, title and link, loads the image with Glide while a per-page progress bar spins, and opens
 * the link on tap. Page styling rotates through six colour schemes on a counter shared across all
 * binds, so colours follow binding order rather than item index. The titles list doubles as the
 * item list of the looping superclass.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvelor.zenvelor.R;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class SliderAdapter extends LoopingPagerAdapter<String> {
    /**
     * Held by reference; AdsHelper passes banner URLs here as imageUrls.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> linkUrls = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public Context context;
    public int colorIndex = 0;

    public SliderAdapter(Context context, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3, boolean z) {
        super(context, arrayList2, z);
        this.context = context;
        this.imageUrls = arrayList;
        this.linkUrls = arrayList3;
        this.titles = arrayList2;
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflated without a parent, so the root layout params of row_silder are not applied.
        return LayoutInflater.from(this.context).inflate(R.layout.row_silder, null);
    }

    @Override
    public void bindView(View view, int i, int viewType) {
        final int i3;
        // In AdsHelper all three lists are filled by the same loop and have equal length, so an
        // index folded by the image count is valid in each. Example: 5 images and index 12 give 12
        // - 10 = 2. i3 is final so the click listener can capture it.
        if (i / this.imageUrls.size() >= 1) {
            i3 = i - ((i / this.imageUrls.size()) * this.imageUrls.size());
        } else {
            i3 = i;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBannner);
        TextView textView = (TextView) view.findViewById(R.id.name);
        TextView textView2 = (TextView) view.findViewById(R.id.bg);
        CardView cardView = (CardView) view.findViewById(R.id.abc);
        // Each page layout has its own spinner, which is hidden once Glide finishes, whether the
        // load succeeds or fails.
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.prog);
        textView.setSelected(true);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.imageUrls.get(i3));
        // hides the progress bar once the image has loaded or failed
        RequestListener<Drawable> loadListener = new RequestListener<Drawable>() {
            // Returning false lets Glide go on to set the loaded drawable on the ImageView as
            // usual.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            // Returning false keeps Glide's normal failure handling, such as showing any error
            // placeholder.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };
        // replace the request's listeners with the one above
        requestBuilder.listener(loadListener);
        // Starts the load; the listener has to be attached before this call to receive its
        // callbacks.
        requestBuilder.into(imageView);
        textView.setText(this.titles.get(i3).toString());
        // The link is looked up when the page is tapped, using the captured folded index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SliderAdapter.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SliderAdapter.this.linkUrls.get(i3))));
            }
        });
        // Same six schemes as LocalBannerAdapter: solid accent label and card, translucent title
        // in the same hue. After scheme 5 the counter wraps to 0.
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
        // Restarted on every bind, so a page replays the zoom animation each time it is bound.
        textView2.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.zoominout));
    }
}
