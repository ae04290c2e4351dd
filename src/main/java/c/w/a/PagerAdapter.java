/*
 * Abstract pager adapter base. It holds one DataSetObservable and one observer slot, and leaves
 * its two abstract methods to subclasses.
 */
package c.w.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /**
     * Final, so this observable is created once per instance and never replaced.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Single observer slot; it starts as null until something assigns it.
     */
    public DataSetObserver observer;

    public abstract int b();

    public abstract void a(ViewGroup container, int position, Object object);
}
