/*
 * Shows the fetched ads as a grid of cards whose rows repeat the data five times, folding each
 * adapter position back onto an item index. Each bind sets the title and a Glide-loaded icon,
 * attaches two listeners that open the item's link, starts a blink animation on the install label
 * and paints the card with the next of six colours. The colour comes from a counter shared across
 * all binds, so a card's colour depends on the order of binding, not on its position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenvelor.zenvelor.R;

import java.util.ArrayList;

public class ExitAdapter extends RecyclerView.Adapter {
    /**
     * Parallel lists indexed by item (image URL, link, title); the constructor swaps these empty
     * defaults for the caller's own list objects.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> linkUrls = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public Context context;
    /**
     * Runs from 0 to 5 and advances once per bind.
     */
    public int colorIndex = 0;

    public ExitAdapter(Context context, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.context = context;
        this.imageUrls = arrayList;
        this.linkUrls = arrayList3;
        this.titles = arrayList2;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ExitViewHolder(LayoutInflater.from(this.context).inflate(R.layout.exitlistrow, viewGroup, false));
    }

    public class ExitViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView installView;
        public CardView cardView;
        public LinearLayout clickArea;

        public ExitViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.name);
            this.iconView = (ImageView) view.findViewById(R.id.imgIcon);
            this.installView = (TextView) view.findViewById(R.id.Install);
            this.cardView = (CardView) view.findViewById(R.id.back);
            this.titleView.setSelected(true);
            this.clickArea = view.findViewById(R.id.onclick);
        }
    }

    /**
     * Returning the position gives each position its own view type, so RecyclerView only reuses a
     * holder for the same position and inflates a new row for every other one.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExitViewHolder exitViewHolder = (ExitViewHolder) viewHolder;
        // the list repeats its items, so map the position back onto them
        if (i / this.imageUrls.size() >= 1) {
            i = i - ((i / this.imageUrls.size()) * this.imageUrls.size());
        }
        // Both listeners capture the folded index, so every repeat of an item opens the same link.
        exitViewHolder.clickArea.setOnClickListener(new ExitCardClickListener(this, i));
        exitViewHolder.installView.setOnClickListener(new InstallClickListener(this, i));
        exitViewHolder.titleView.setText(this.titles.get(i).toString());
        Glide.with(this.context).load(this.imageUrls.get(i)).into(exitViewHolder.iconView);
        exitViewHolder.installView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.blink));
        int i3 = this.colorIndex;
        // Six-step colour cycle; after step 5 the counter wraps back to 0.
        if (i3 == 0) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E91E63"));
            this.colorIndex++;
        } else if (i3 == 1) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#25ca2d"));
            this.colorIndex++;
        } else if (i3 == 2) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#00B8D4"));
            this.colorIndex++;
        } else if (i3 == 3) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#560A86"));
            this.colorIndex++;
        } else if (i3 == 4) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FE53BB"));
            this.colorIndex++;
        } else if (i3 == 5) {
            exitViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FF6600"));
            this.colorIndex = 0;
        }
    }

    @Override
    public int getItemCount() {
        // Five copies of the list, e.g. 4 items give 20 rows.
        return this.imageUrls.size() * 5;
    }
}
