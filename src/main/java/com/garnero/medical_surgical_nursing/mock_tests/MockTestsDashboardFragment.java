/*
 * Shows a dashboard of six mock test cards and starts loading questions once a count has been
 * chosen. onViewCreated gives each card a DashboardClickListener with its own mode index, and
 * gives the status layout a NavClickListener. onCountSelected is called through
 * CountSelectionCallback; it registers a fresh limit observer, resets limit to 0 and starts
 * LoadQuestionsTask on a new thread with the count and isRandomTest. The MockTestViewModel comes
 * from the activity, the same scope the other mock test fragments use.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import app.adapter.CountSelectionCallback;
import app.adapter.DashboardClickListener;
import app.adapter.FragmentDataObserver;
import app.adapter.LoadQuestionsTask;
import app.adapter.MockTestViewModel;
import app.adapter.NavClickListener;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import databinding.MockTestsDashboardBinding;
import com.garnero.medical_surgical_nursing.R;

public class MockTestsDashboardFragment extends Fragment implements CountSelectionCallback {

    public MockTestViewModel mockTestViewModel;
    /**
     * Created in onCreate, so it is bound to the Looper of the thread that calls onCreate.
     */
    public Handler handler;
    public MockTestsDashboardBinding binding;
    /**
     * Public and read only in onCountSelected, where its current value is passed to
     * LoadQuestionsTask.
     */
    public boolean isRandomTest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        handler = new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.mock_tests_dashboard_fragment, container, false);
        // i tracks the ID being looked up, so the exception can name the first missing view.
        int i = R.id.cardView1;
        CardView cardView1 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView1);
        if (cardView1 != null) {
            i = R.id.cardView2;
            CardView cardView2 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView2);
            if (cardView2 != null) {
                i = R.id.cardView3;
                CardView cardView3 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView3);
                if (cardView3 != null) {
                    i = R.id.cardView4;
                    CardView cardView4 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView4);
                    if (cardView4 != null) {
                        i = R.id.cardView5;
                        CardView cardView5 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView5);
                        if (cardView5 != null) {
                            i = R.id.cardView6;
                            CardView cardView6 = (CardView) CipherKeys.findChildViewById(inflate, R.id.cardView6);
                            if (cardView6 != null) {
                                i = R.id.linearLayout4;
                                LinearLayout layout = (LinearLayout) CipherKeys.findChildViewById(inflate, R.id.linearLayout4);
                                if (layout != null) {
                                    binding = new MockTestsDashboardBinding((NestedScrollView) inflate, cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, layout);
                                    // The inflated root is returned directly; it is the same view
                                    // the binding holds as its root.
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Card fields map to DashboardClickListener modes as p 0, r 1, s 2, o 3, t 4 and q 5, so
     * changing a mode changes the action that card starts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((CardView) binding.p).setOnClickListener(new DashboardClickListener(this, 0));
        // NavClickListener gets only a mode index and no fragment reference.
        binding.statusLayout.setOnClickListener(new NavClickListener(0));
        ((CardView) binding.r).setOnClickListener(new DashboardClickListener(this, 1));
        ((CardView) binding.s).setOnClickListener(new DashboardClickListener(this, 2));
        ((CardView) binding.o).setOnClickListener(new DashboardClickListener(this, 3));
        ((CardView) binding.t).setOnClickListener(new DashboardClickListener(this, 4));
        ((CardView) binding.q).setOnClickListener(new DashboardClickListener(this, 5));
    }

    @Override
    public final void onCountSelected(int count) {
        // The observer of an earlier count is dropped first, so limit has one per view.
        mockTestViewModel.limit.removeObservers(getViewLifecycleOwner());
        mockTestViewModel.limit.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 1));

        // limit is reset before the thread starts, and the observer registered just above is
        // attached first.
        mockTestViewModel.setLimit(0);
        // The thread is not tied to the view lifecycle. It gets this fragment, the count and a
        // copy of isRandomTest as it is at this moment.
        new Thread(new LoadQuestionsTask(this, count, isRandomTest)).start();
    }
}
