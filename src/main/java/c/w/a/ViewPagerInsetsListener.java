/*
 * Window-insets listener for a ViewPager. It lets the pager handle the insets itself, then offers
 * the unconsumed result to every child. It returns the pager's insets narrowed to the smallest
 * value any child reports on each side.
 */
package c.w.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Scratch rectangle reused on every call; it holds the running minimum for each side.
     */
    public final Rect tempRect;
    public final ViewPager viewPager;

    public ViewPagerInsetsListener(ViewPager parent) {
        this.viewPager = parent;
        // The rectangle is made once here and overwritten on each call, so applying insets
        // allocates nothing new.
        tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The pager's own default handling runs first, and everything below works on its result
        // rather than on the raw windowInsets.
        WindowInsetsCompat dispatchResult = ViewCompat.onApplyWindowInsets(view, windowInsets);
        boolean consumed = dispatchResult.isConsumed();
        // A consumed result is returned unchanged and is never offered to the children.
        if (consumed) {
            return dispatchResult;
        } else {
            this.tempRect.left = dispatchResult.getSystemWindowInsetLeft();
            this.tempRect.top = dispatchResult.getSystemWindowInsetTop();
            this.tempRect.right = dispatchResult.getSystemWindowInsetRight();
            this.tempRect.bottom = dispatchResult.getSystemWindowInsetBottom();
            // With no children the rectangle keeps the dispatch result's own values.
            int childCount = this.viewPager.getChildCount();

            // Narrow the insets to the smallest values reported by any child.
            for (int i = 0; i < childCount; i++) {
                View child = this.viewPager.getChildAt(i);
                // Every child receives the same full dispatchResult, not the narrowed rectangle,
                // so one child's answer never changes what the next child is offered.
                WindowInsetsCompat applied = ViewCompat.dispatchApplyWindowInsets(child, dispatchResult);
                this.tempRect.left = Math.min(applied.getSystemWindowInsetLeft(), this.tempRect.left);
                this.tempRect.top = Math.min(applied.getSystemWindowInsetTop(), this.tempRect.top);
                this.tempRect.right = Math.min(applied.getSystemWindowInsetRight(), this.tempRect.right);
                this.tempRect.bottom = Math.min(applied.getSystemWindowInsetBottom(), this.tempRect.bottom);
            }

            // Example: if the result gives left 24 and one child reports 0, left becomes 0.
            return dispatchResult.replaceSystemWindowInsets(this.tempRect.left, this.tempRect.top, this.tempRect.right, this.tempRect.bottom);
        }
    }
}
