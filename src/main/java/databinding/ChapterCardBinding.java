/*
 * Immutable holder: the constructor stores the card and its three child views as given, with no
 * null checks, for an adapter to fill.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of a chapter card (item_chapter_card): the card, its colour line, title and number
 * in o, p, q, r.
 */
public final class ChapterCardBinding {
    public final CardView o;
    public final View p;
    public final TextView q;
    public final TextView r;

    public ChapterCardBinding(CardView o, View p, TextView q, TextView r) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
