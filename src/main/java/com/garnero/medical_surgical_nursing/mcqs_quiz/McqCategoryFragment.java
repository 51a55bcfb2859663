/*
 * Lists the chapters from Chapter.getChapters in a ChapterAdapter, in a mode chosen by which
 * argument key is present, and sets the shared title to match. The view model is activity-scoped,
 * so the title written here reaches the host and any sibling fragment using it. The search field
 * is set up as on the other list screens, with listeners that get this fragment and the code 10.
 * onDestroyView hides the keyboard and clears the focus listener.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import app.mcq.ui.Chapter;
import app.mcq.ui.ChapterAdapter;

import viewmodel.SharedActivityViewModel;

public class McqCategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public ChapterAdapter adapter;
    public SearchView searchView;
    public SharedActivityViewModel viewModel;
    /**
     * At most one flag becomes true. The first key present wins, checked in the order solved,
     * quiz, essay. For example, arguments holding both is_quiz_mcqs and is_essay_questions set
     * only isQuizMcqs and the title "Quiz Categories". With no arguments, or none of these keys,
     * all three stay false and the title is left unchanged.
     */
    public boolean isSolvedMcqs, isQuizMcqs, isEssayQuestions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the search field gets wired.
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(
                SharedActivityViewModel.class
        );
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);

        searchMenuItem.setVisible(true);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(10, this));

        searchView.setOnQueryTextListener(new SearchQueryListener(10, this));

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = layoutInflater.inflate(R.layout.fragment_mcq_category, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_mcq_category);


        if (getArguments() != null) {
            if (getArguments().containsKey("is_solved_mcqs")) {
                isSolvedMcqs = true;
                viewModel.setTitle("Solved MCQs");
            } else if (getArguments().containsKey("is_quiz_mcqs")) {
                isQuizMcqs = true;
                viewModel.setTitle("Quiz Categories");
            } else if (getArguments().containsKey("is_essay_questions")) {
                isEssayQuestions = true;
                viewModel.setTitle("Essay Questions");
            }

        }

        // The chapter list comes from a static call, not from the arguments, so every mode hands
        // the same list to the adapter. Only the flags differ.
        ArrayList chapters = Chapter.getChapters();
        // Must run after the argument checks, because the flags are passed by value and later
        // changes would not reach the adapter.
        adapter = new ChapterAdapter(chapters, isSolvedMcqs, isQuizMcqs, isEssayQuestions);

        // Without a layout manager, RecyclerView shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView is null if the options menu was never created. Otherwise the keyboard is
        // hidden and the focus listener cleared.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }
}
