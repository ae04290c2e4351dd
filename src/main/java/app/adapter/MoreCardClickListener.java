/*
 * Opens a more-list item's link with an ACTION_VIEW intent when its row background is tapped,
 * taking the URL from the adapter's link list at that moment.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MoreCardClickListener implements View.OnClickListener {
    public final int position;
    public final MoreAdapter adapter;

    public MoreCardClickListener(MoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.linkUrls.get(position))));
    }
}
