/*
 * Stand-in for the looping view pager library (not served by any registry here), written from the
 * app's own calls: a ViewPager whose adapter pages through a list and, when infinite, wraps round.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    /** How many times an infinite adapter repeats its list; the pager starts in the middle. */
    static final int ROUNDS = 1000;

    protected final Context context;
    protected final List<T> itemList;
    protected final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    @Override
    public int getCount() {
        // With ROUNDS at 1000, an infinite list of 3 items has 3000 pages; the library instead
        // adds just two end pages and jumps across them.
        return isInfinite ? itemList.size() * ROUNDS : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = position % itemList.size();
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
