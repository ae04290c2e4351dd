/*
 * Stand-in for the looping view pager library (not served by any registry here), written from the
 * app's own calls: a ViewPager whose adapter pages through a list and, when infinite, wraps round.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An infinite adapter starts on its list's first item in the middle round, so both ways wrap. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite) {
            // Starts on page size × 500 (1500 for 3 items); the library starts on page 1.
            setCurrentItem(((LoopingPagerAdapter<?>) adapter).itemList.size() * (LoopingPagerAdapter.ROUNDS / 2), false);
        }
    }
}
