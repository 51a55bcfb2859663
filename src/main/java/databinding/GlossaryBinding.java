/*
 * Immutable holder: the constructor stores the root, the search button, the tab strip and the
 * pager as given, with no checks, so callers can link the tabs to the pager and set its adapter.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the glossary screen (fragment_glossary): root, search button, tabs and pager in
 * o, p, q, r.
 */
public final class GlossaryBinding {
    public final FrameLayout o;
    public final FloatingActionButton p;
    public final TabLayout q;
    public final ViewPager r;

    public GlossaryBinding(FrameLayout o, FloatingActionButton p, TabLayout q, ViewPager r) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
