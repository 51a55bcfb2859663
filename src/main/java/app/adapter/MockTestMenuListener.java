package app.adapter;

import android.view.View;

import entities.FavoriteWordEntity;

/*
 * Click listener that opens a mock test or asks whether to delete it.
 */
public final class MockTestMenuListener implements View.OnClickListener {
    public final int kind;
    public final MockTestViewHolder fragment;

    public MockTestMenuListener(MockTestViewHolder holder, int i) {
        this.kind = i;
        this.fragment = holder;
    }

    @Override
    public final void onClick(View view) {
        // kinds 0 and 1 both open the mock test. Any other kind asks for confirmation before
        // deleting it.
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
                if (android.support.v4.media.session.a_2.i(holder.adapter.context)) {
                    MockTestsAdapter adapter = holder.adapter;
                    // The id and title are read from the holder's current position when the click
                    // happens, so they match the row as it is bound at that moment.
                    int id = ((FavoriteWordEntity) adapter.items.get(
                            holder.f())).id;
                    G2.f_2 builder = new G2.f_2(adapter.context);
                    builder.l();
                    g.f_2 params = (g.f_2) builder.o;
                    params.c = 2131623936;
                    params.g = androidx.privacysandbox.ads.adservices.java.internal.a_2.i(
                            new StringBuilder("Are you sure, you want to delete the mock test \""),
                            ((FavoriteWordEntity) adapter.items.get(holder.f())).title,
                            "\" and all of its related quiz scores/reports?");
                    params.l = false;
                    // Only "Yes" deletes, using the id captured before the dialog opened. "No"
                    // just dismisses.
                    builder.k("Yes", new MockTestDeleteListener(this, id));
                    builder.j("No", new CancelClickListener(3));
                    builder.i().show();
                }
                return;
            }
        }
    }
}
