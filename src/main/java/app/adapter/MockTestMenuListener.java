/*
 * Handles clicks on a mock-test row's controls. Kinds 0 and 1 both open the test through
 * `MockTestViewHolder.openMockTest`. Any other kind, for premium users only, builds a confirmation
 * dialog: Yes passes this listener and the test id to `MockTestDeleteListener`, and No passes 3 to
 * `CancelClickListener`.
 */
package app.adapter;

import android.support.v4.media.session.PremiumChecker;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import entities.FavoriteWordEntity;

import com.garnero.medical_surgical_nursing.R;

/*
 * Click listener that opens a mock test or asks whether to delete it.
 */
public final class MockTestMenuListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 act the same; every other value goes to the delete path.
     */
    public final int kind;
    public final MockTestViewHolder fragment;

    public MockTestMenuListener(MockTestViewHolder holder, int i) {
        this.kind = i;
        this.fragment = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MockTestViewHolder.openMockTest(this.fragment);
                return;
            }
            case 1: {
                MockTestViewHolder.openMockTest(this.fragment);
                return;
            }
            default: {
                MockTestViewHolder holder = this.fragment;
                if (PremiumChecker.isPremium(holder.adapter.context)) {
                    MockTestsAdapter adapter = holder.adapter;
                    // The id is captured when the dialog is built, so Yes acts on that test even
                    // if the row's position changes while the dialog is open.
                    int id = ((FavoriteWordEntity) adapter.items.get(
                            holder.getAdapterPosition())).id;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.context);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setMessage(
                            "Are you sure, you want to delete the mock test \"" +
                            ((FavoriteWordEntity) adapter.items.get(holder.getAdapterPosition())).title +
                            "\" and all of its related quiz scores/reports?");
                    // Tapping outside or pressing back does not dismiss the dialog; only Yes or No
                    // closes it.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new MockTestDeleteListener(this, id));
                    builder.setNegativeButton("No", new CancelClickListener(3));
                    builder.create().show();
                }
                return;
            }
        }
    }
}
