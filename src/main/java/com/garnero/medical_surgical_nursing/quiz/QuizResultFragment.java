/*
 * Shows the result of the quiz held in the activity-scoped QuizSessionState. The title comes from
 * stats.categoryName, and the question list is observed by a FragmentDataObserver bound to this
 * fragment.
 */
package com.garnero.medical_surgical_nursing.quiz;

import app.adapter.FragmentDataObserver;

import app.quiz.callbacks.QuizSessionState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import bindings.QuizResultBinding;

import androidx.lifecycle.ViewModelProvider;

public class QuizResultFragment extends Fragment {

    public QuizResultBinding binding;
    public QuizSessionState viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asked for from the activity, so it is the same session that QuizFragment filled in,
        // stats included.
        viewModel = new ViewModelProvider(requireActivity()).get(QuizSessionState.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131427407, container, false);

        // i follows the id being looked up, so the exception names the first missing view.
        int i = 2131231319;
        RecyclerView mSummary = (RecyclerView)CipherKeys.findChildViewById(view, i);

        if (mSummary != null) {
            i = 2131231554;
            TextView title = (TextView)CipherKeys.findChildViewById(view, i);

            if (title != null) {
                binding = new QuizResultBinding((RelativeLayout)view, mSummary, title);
                return view;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // stats must be set before this view is created, because categoryName is read from it
        // directly.
        binding.title.setText(viewModel.stats.categoryName);

        // Observed with the view lifecycle owner, so delivery stops once this view is destroyed.
        viewModel.questionList.observe(getViewLifecycleOwner(),
                new FragmentDataObserver(this, 4));
    }
}
