package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.mock_tests.MockTestQuestionsFragment;

/**
 * Click listener that either shows the selection summary dialog or opens the next screen.
 */
public final class MockTestClickListener2 implements View.OnClickListener {
    public final int kind;
    public final MockTestQuestionsFragment fragment;

    public MockTestClickListener2(MockTestQuestionsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final MockTestQuestionsFragment mockTestQuestionsFragment = this.fragment;
                // Nothing happens unless the check on the fragment's context passes.
                if (!android.support.v4.media.session.a_2.i(mockTestQuestionsFragment.j())) {
                    return;
                }
                // A regular mock test navigates without arguments. A quick random test passes the
                // fixed category name and the flag to a different destination.
                if (!mockTestQuestionsFragment.mockTestViewModel.isQuickRandomTest) {
                    androidx.navigation.u_2.c((RelativeLayout)mockTestQuestionsFragment.binding.root).m(2131231335, null, null);
                    return;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("category_name", "Quick Random Test");
                bundle.putBoolean("is_quick_random_test", mockTestQuestionsFragment.mockTestViewModel.isQuickRandomTest);
                androidx.navigation.u_2.c((RelativeLayout)mockTestQuestionsFragment.binding.root).m(2131231284, bundle, null);
                return;
            }
            case 0: {
                final MockTestQuestionsFragment mockTestQuestionsFragment2 = this.fragment;
                // Builds a dialog listing the current selections through a kind 0 TopicAdapter,
                // which shows rank, name, count and percentage.
                final G2.f_2 materialAlertDialogBuilder = new G2.f_2(mockTestQuestionsFragment2.j());
                final g.f_2 f = (g.f_2) materialAlertDialogBuilder.o;
                f.e = "Selection Summary:".toUpperCase();
                f.c = 2131623936;
                // Falls back to Q() when no inflater is cached yet.
                LayoutInflater layoutInflater = mockTestQuestionsFragment2.Z;
                if (layoutInflater == null) {
                    layoutInflater = mockTestQuestionsFragment2.Q();
                }
                f.q = layoutInflater.inflate(2131427359, null);
                final RecyclerView recyclerView = (RecyclerView)f.q.findViewById(2131231321);
                mockTestQuestionsFragment2.l();
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setAdapter(new TopicAdapter(mockTestQuestionsFragment2.mockTestViewModel.selections));
                f.l = false;
                materialAlertDialogBuilder.k("OK", new CancelClickListener(2));
                materialAlertDialogBuilder.i().show();
            }
        }
    }
}
