/*
 * Lists the saved quiz records of one category. It reads category_id from the arguments and
 * observes a Room query over quiz_details that runs again whenever that table changes. Results go
 * to a FragmentDataObserver bound to this fragment, and the floating button gets a ClickHandler
 * bound to it.
 */
package com.garnero.medical_surgical_nursing.quiz;

import app.adapter.ClickHandler;
import app.adapter.FragmentDataObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import data.Db;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.Fragment;

import app.favorite.data.QuizDetailsDao;
import androidx.lifecycle.ViewModelProvider;
import app.favorite.data.QuizDetailsBinding;
import app.favorite.data.QuizDetailsCallable;
import app.favorite.data.QuizViewModel;

public class QuizDetailsFragment extends Fragment {

    public QuizDetailsBinding binding;
    public QuizViewModel viewModel;
    public int categoryId;
    public boolean isQuizCompleted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment rather than to the activity, so it lives only as long as this
        // fragment does.
        viewModel = new ViewModelProvider(this).get(QuizViewModel.class);

        if (getArguments() != null) {
            // getInt yields 0 when category_id is absent, and isQuizCompleted stays false unless
            // its key is present.
            this.categoryId = getArguments().getInt("category_id");
            if (getArguments().containsKey("is_quiz_completed")) {
                this.isQuizCompleted = getArguments().getBoolean("is_quiz_completed");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = QuizDetailsBinding.inflate(inflater, container);

        return (FrameLayout) binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Db repository = viewModel.repository;
        QuizDetailsDao dao = (QuizDetailsDao) repository.n;
        // Sorts by highest score first and breaks ties by the most recent start; the query's
        // single placeholder is bound to categoryId below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_details WHERE category_id = ? ORDER BY score DESC, quiz_start_date_time DESC",
                1);
        query.bindLong(1, categoryId);
        // The invalidation tracker runs the callable again whenever quiz_details changes, and
        // observing with the view lifecycle owner stops delivery once the view is destroyed.
        LiveData quizDetails = dao.database.getInvalidationTracker().createLiveData(new String[]{"quiz_details"}, false, new QuizDetailsCallable(dao, query, 0));
        quizDetails.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 3));

        ((FloatingActionButton) binding.fab).setOnClickListener(new ClickHandler(this, 4));
    }
}
