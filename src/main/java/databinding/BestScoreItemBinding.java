/*
 * Immutable holder of one best-score card's views, stored as given with no checks.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of a best-score card (item_best_score): a is the card, b to k its ten kept
 * TextViews in layout order (b best count, c bronze cups, d gold cups, e score, f percentage,
 * g question count, h rank, i date, j title, k silver cups).
 */
public final class BestScoreItemBinding {
    public final CardView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    /**
     * All ten TextView parameters share one type and are taken in the field order b to k, so a
     * call that swaps two of them compiles but shows each value in the wrong place.
     */
    public BestScoreItemBinding(CardView a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h,
                TextView i, TextView j, TextView k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
