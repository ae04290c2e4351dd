/*
 * Lists the fetched items once each in a RecyclerView. Each row gets a title, a Glide-loaded icon
 * and a blinking install label, and tapping its background opens the item's link. A fixed rating
 * label cycles through six values on a counter shared across binds, so the rating a row shows
 * depends on the order rows are bound, not on the item.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenvelor.zenvelor.R;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter {
    /**
     * Parallel lists by item index, holding the caller's list objects after construction.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> linkUrls = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public Context context;
    public int colorIndex = 0;

    /**
     * Arguments are images, titles, links; the links list is the third argument even though it is
     * stored before the titles.
     */
    public MoreAdapter(Context context, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.context = context;
        this.imageUrls = arrayList;
        this.linkUrls = arrayList3;
        this.titles = arrayList2;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MoreViewHolder(LayoutInflater.from(this.context).inflate(R.layout.morelistrow, viewGroup, false));
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView installView;
        public TextView rateView;
        public RelativeLayout backgroundView;

        public MoreViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.name);
            this.iconView = (ImageView) view.findViewById(R.id.imgIcon);
            this.installView = (TextView) view.findViewById(R.id.Install);
            this.rateView = (TextView) view.findViewById(R.id.rate_txt);
            this.titleView.setSelected(true);
            this.backgroundView = (RelativeLayout) view.findViewById(R.id.background);
            this.titleView.setSelected(true);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position, so a holder is only reused for the same position.
        return i;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreViewHolder holder = (MoreViewHolder) viewHolder;
        // map positions past the end back onto the items
        if (i / this.imageUrls.size() >= 1) {
            i = i - ((i / this.imageUrls.size()) * this.imageUrls.size());
        }
        // The listener captures the folded index and looks up the link only when tapped.
        holder.backgroundView.setOnClickListener(new MoreCardClickListener(this, i));
        holder.titleView.setText(this.titles.get(i).toString());
        Glide.with(this.context).load(this.imageUrls.get(i)).into(holder.iconView);
        holder.installView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.blink));
        int i3 = this.colorIndex;
        // The rating text follows the counter: 4.7, 4.5, 4.4, 4.3, 4.0, 4.6, then it wraps to 0.
        if (i3 == 0) {
            holder.rateView.setText("4.7");
            this.colorIndex++;
        } else if (i3 == 1) {
            holder.rateView.setText("4.5");
            this.colorIndex++;
        } else if (i3 == 2) {
            holder.rateView.setText("4.4");
            this.colorIndex++;
        } else if (i3 == 3) {
            holder.rateView.setText("4.3");
            this.colorIndex++;
        } else if (i3 == 4) {
            holder.rateView.setText("4.0");
            this.colorIndex++;
        } else if (i3 == 5) {
            holder.rateView.setText("4.6");
            this.colorIndex = 0;
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, unlike the fivefold ExitAdapter.
        return this.imageUrls.size();
    }
}
