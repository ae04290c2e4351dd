package c.w.a;

import android.graphics.Rect;
import android.view.View;

import c.i.j.k;
import c.i.j.n;
import c.i.j.w;

public class c_2 implements k {
    /**
     * Scratch rectangle reused on every call; it holds the running minimum for each side.
     */
    public final Rect a;
    public final b_2 b;

    public c_2(b_2 parent) {
        this.b = parent;
        a = new Rect();
    }

    @Override
    public w a(View view, w windowInsets) {
        w dispatchResult = n.s(view, windowInsets);
        boolean consumed = dispatchResult.g();
        // A consumed result is returned unchanged and is never offered to the children.
        if (consumed) {
            return dispatchResult;
        } else {
            this.a.left = dispatchResult.b();
            this.a.top = dispatchResult.d();
            this.a.right = dispatchResult.c();
            this.a.bottom = dispatchResult.a();
            // With no children the rectangle keeps the dispatch result's own values.
            int childCount = this.b.getChildCount();

            // Narrow the insets to the smallest values reported by any child.
            for (int i = 0; i < childCount; i++) {
                View child = this.b.getChildAt(i);
                w applied = n.e(child, dispatchResult);
                this.a.left = Math.min(applied.b(), this.a.left);
                this.a.top = Math.min(applied.d(), this.a.top);
                this.a.right = Math.min(applied.c(), this.a.right);
                this.a.bottom = Math.min(applied.a(), this.a.bottom);
            }

            // Example: if the result gives left 24 and one child reports 0, left becomes 0.
            return dispatchResult.h(this.a.left, this.a.top, this.a.right, this.a.bottom);
        }
    }
}
