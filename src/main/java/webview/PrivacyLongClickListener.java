/*
 * Consumes every long click: returning true tells Android the event was handled, so no default
 * long-press action follows.
 */
package webview;

import android.view.View;

/**
 * Swallows long clicks on a page (kind 0 notes, 1 privacy policy).
 */
public final class PrivacyLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public PrivacyLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
