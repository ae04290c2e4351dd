/*
 * Opens an exit-grid item's link when its card area is tapped, reading the URL from the adapter's
 * link list at tap time with the folded item index.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ExitCardClickListener implements View.OnClickListener {
    public final int position;
    public final ExitAdapter adapter;

    public ExitCardClickListener(ExitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.linkUrls.get(this.position))));
    }
}
