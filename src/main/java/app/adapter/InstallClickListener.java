/*
 * Opens an exit-grid item's link when its install label is tapped, doing the same ACTION_VIEW
 * launch as the card listener and looking up the URL in the adapter at tap time.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class InstallClickListener implements View.OnClickListener {
    public final int position;
    public final ExitAdapter adapter;

    public InstallClickListener(ExitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.linkUrls.get(this.position))));
    }
}
