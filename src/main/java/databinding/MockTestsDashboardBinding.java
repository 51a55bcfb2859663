/*
 * Keeps the dashboard's scroll root, six cards and loading overlay in final fields set once by the
 * constructor, so screen code reaches them without further lookups.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the mock tests dashboard (mock_tests_dashboard_fragment): the scroll root, its six
 * cards in o to t, and the loading overlay.
 */
public final class MockTestsDashboardBinding {
    public final NestedScrollView scrollView;
    public final CardView o;
    public final CardView p;
    public final CardView q;
    public final CardView r;
    public final CardView s;
    public final CardView t;
    public final LinearLayout statusLayout;

    /**
     * Parameter order is the field order. All six cards share one type, so swapping two CardView
     * arguments still compiles and binds the wrong card.
     */
    public MockTestsDashboardBinding(NestedScrollView scrollView, CardView o, CardView p, CardView q, CardView r, CardView s, CardView t, LinearLayout statusLayout) {
        this.scrollView = scrollView;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.statusLayout = statusLayout;
    }
}
