package c.w.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class c_2 implements OnApplyWindowInsetsListener {
    /**
     * Scratch rectangle reused on every call; it holds the running minimum for each side.
     */
    public final Rect a;
    public final ViewPager b;

    public c_2(ViewPager parent) {
        this.b = parent;
        a = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat dispatchResult = ViewCompat.onApplyWindowInsets(view, windowInsets);
        boolean consumed = dispatchResult.isConsumed();
        // A consumed result is returned unchanged and is never offered to the children.
        if (consumed) {
            return dispatchResult;
        } else {
            this.a.left = dispatchResult.getSystemWindowInsetLeft();
            this.a.top = dispatchResult.getSystemWindowInsetTop();
            this.a.right = dispatchResult.getSystemWindowInsetRight();
            this.a.bottom = dispatchResult.getSystemWindowInsetBottom();
            // With no children the rectangle keeps the dispatch result's own values.
            int childCount = this.b.getChildCount();

            // Narrow the insets to the smallest values reported by any child.
            for (int i = 0; i < childCount; i++) {
                View child = this.b.getChildAt(i);
                WindowInsetsCompat applied = ViewCompat.dispatchApplyWindowInsets(child, dispatchResult);
                this.a.left = Math.min(applied.getSystemWindowInsetLeft(), this.a.left);
                this.a.top = Math.min(applied.getSystemWindowInsetTop(), this.a.top);
                this.a.right = Math.min(applied.getSystemWindowInsetRight(), this.a.right);
                this.a.bottom = Math.min(applied.getSystemWindowInsetBottom(), this.a.bottom);
            }

            // Example: if the result gives left 24 and one child reports 0, left becomes 0.
            return dispatchResult.replaceSystemWindowInsets(this.a.left, this.a.top, this.a.right, this.a.bottom);
        }
    }
}
