/*
 * Click handler made for one row of the guide list. It records that row in AppState's static
 * fields and then opens the details screen, which reads those fields when it starts.
 */
package app.guide.core;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvelor.zenvelor.AllDetailsActivity;
import com.zenvelor.zenvelor.HotActivity;

/**
 * Opens AllDetailsActivity for the tapped guide row, with the row's position and text in
 * AppState.
 */
public class GuideClickListener implements View.OnClickListener {
    public final int position;
    public final HotActivity.GuideAdapter adapter;

    public GuideClickListener(HotActivity.GuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedPosition = position;
        // The clicked view must be a TextView, because the cast fails for any other view type; its
        // current text becomes the details page title.
        AppState.title = ((TextView) v).getText().toString();
        AppState.showDetails = true;
        // The AppState fields are written before this start, so the new screen can read all three
        // values when it starts.
        v.getContext().startActivity(new Intent(v.getContext(), AllDetailsActivity.class));
    }
}
