package com.garnero.medical_surgical_nursing.quiz;

import app.adapter.ClickHandler;
import app.adapter.FragmentDataObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.x_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.ads.Db;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fragments.AppDialogFragment;

import app.favorite.data.McqFavoriteDao;
import app.favorite.data.ModelProvider;
import app.favorite.data.QuizDetailsBinding;
import app.favorite.data.QuizDetailsCallable;
import app.favorite.data.QuizViewModel;

/**
 * Lists the stored quiz attempts for a single category.
 */
public class QuizDetailsFragment extends AppDialogFragment {

    public QuizDetailsBinding binding;
    public QuizViewModel viewModel;
    public int categoryId;
    public boolean isQuizCompleted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (QuizViewModel) new ModelProvider(this).get(QuizViewModel.class);

        // Without arguments categoryId stays 0. isQuizCompleted stays false unless its key is
        // present.
        if (arguments != null) {
            this.categoryId = arguments.getInt("category_id");
            if (arguments.containsKey("is_quiz_completed")) {
                this.isQuizCompleted = arguments.getBoolean("is_quiz_completed");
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
        McqFavoriteDao dao = (McqFavoriteDao) repository.n;
        // Highest score first, with ties ordered by the latest start time. The single placeholder
        // is bound to categoryId next.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_details WHERE category_id = ? ORDER BY score DESC, quiz_start_date_time DESC",
                1);
        query.bindLong(1, categoryId);
        // Observing the quiz_details table makes the list re-query whenever that table changes.
        x_2 quizDetails = ((RoomDatabase) dao.database).e.b(new String[]{"quiz_details"}, new QuizDetailsCallable(dao, query, 0));
        // Tied to the view lifecycle, so updates stop when the view is destroyed rather than the
        // fragment.
        quizDetails.e(getViewLifecycleOwner(), new FragmentDataObserver(this, 3));

        ((FloatingActionButton) binding.fab).setOnClickListener(new ClickHandler(this, 4));
    }
}
