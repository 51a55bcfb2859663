/*
 * Lists the best quiz result for each category together with grade tallies. One mode shows default
 * and favorite quizzes and the other shows mock and quick tests; the is_request_for_mock_scores
 * argument, read in onCreate, picks the mode. onViewCreated picks the matching Room query, wraps
 * it in LiveData that follows the quiz_details table, and hands the rows to a QuizListObserver
 * tagged 0 or 1. Once built, the LiveData is kept on the repository and on the view model, so a
 * later view reuses it instead of preparing the query again.
 */
package com.garnero.medical_surgical_nursing.quiz;

import app.quiz.callbacks.QuizListObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import data.Db;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.favorite.data.DetailsBinding;
import androidx.lifecycle.ViewModelProvider;
import app.favorite.data.QuizQueryCallable;
import app.favorite.data.QuizDetailsDao;
import app.favorite.data.QuizViewModel;

public class QuizTopLevelDetailsFragment extends Fragment {

   /**
    * Stays false, selecting default and favorite history, when there are no arguments or the key
    * is absent.
    */
   public boolean isRequestForMockScores;

    public QuizViewModel quizViewModel;
    public DetailsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the cached history LiveData lasts as long as the fragment
        // does, across view rebuilds.
        quizViewModel = new ViewModelProvider(this).get(QuizViewModel.class);

        Bundle arg;
        if( ((arg = getArguments()) != null) && arg.containsKey("is_request_for_mock_scores")){
            isRequestForMockScores = getArguments().getBoolean("is_request_for_mock_scores");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DetailsBinding.inflate(inflater,container);

        //Inflate the layout for this fragment...

        return (FrameLayout)binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        LiveData history;
        LifecycleOwner owner;
        QuizListObserver observer;

        if(!isRequestForMockScores) {
            QuizViewModel viewModel = this.quizViewModel;
            // The history query is built once and its live result is cached
            if (viewModel.quizHistory == null) {
                Db repository = viewModel.repository;
                // The LiveData is built only when the repository has none yet; otherwise the
                // existing one is copied to the view model and reused.
                if (repository.o == null) {
                    QuizDetailsDao dao = (QuizDetailsDao) repository.n;
                    // Groups rows by category and keeps the highest percentage for each; in SQLite
                    // the bare columns such as title and score come from the row holding that
                    // maximum. The four subqueries count A+, A, B and C grades for the category
                    // across all quiz types. Results are sorted with the highest percentage first,
                    // and the query has no bind arguments.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t1.id1 cat_id,t1.title title,t1.quiz_type quiz_type,t1.score score,MAX(t1.percentage) percentage, t1.number_of_questions number_of_questions, t1.quiz_start_date_time quiz_start_date_time,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A+' AND quiz_details.category_id = t1.id1) best,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A' AND quiz_details.category_id = t1.id1) gold_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'B' AND quiz_details.category_id = t1.id1) silver_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'C' AND quiz_details.category_id = t1.id1) bronze_cups\t\t\nFROM (SELECT quiz_details.category_id id1, quiz_details.title, quiz_details.quiz_type, quiz_details.score, quiz_details.percentage, quiz_details.number_of_questions, quiz_details.quiz_start_date_time FROM quiz_details) as t1 \nWHERE t1.quiz_type = 'default' OR t1.quiz_type = 'favorite'\nGROUP by cat_id\nORDER by percentage DESC;",
                            0);
                    // The LiveData reruns the query whenever quiz_details is invalidated, so new
                    // results show up without rebuilding the view.
                    repository.o = dao.database.getInvalidationTracker().createLiveData(new String[]{"quiz_details"}, false, new QuizQueryCallable(dao, query, 1));
                }
                viewModel.quizHistory = (LiveData) repository.o;
            }
            history = viewModel.quizHistory;
            owner = getViewLifecycleOwner();
            observer = new QuizListObserver(this, 0);
        }
        else{
            QuizViewModel viewModel = this.quizViewModel;
            if (viewModel.mockTestHistory == null) {
                Db repository = viewModel.repository;
                if (repository.p == null) {
                    QuizDetailsDao dao = (QuizDetailsDao) repository.n;
                    // Same query as in the other branch, except that it keeps only mock and quick
                    // rows.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t1.id1 cat_id,t1.title title,t1.quiz_type quiz_type,t1.score score,MAX(t1.percentage) percentage, t1.number_of_questions number_of_questions, t1.quiz_start_date_time quiz_start_date_time,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A+' AND quiz_details.category_id = t1.id1) best,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'A' AND quiz_details.category_id = t1.id1) gold_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'B' AND quiz_details.category_id = t1.id1) silver_cups,(SELECT COUNT(*) from quiz_details where quiz_details.grade = 'C' AND quiz_details.category_id = t1.id1) bronze_cups\t\t\nFROM (SELECT quiz_details.category_id id1, quiz_details.title, quiz_details.quiz_type, quiz_details.score, quiz_details.percentage, quiz_details.number_of_questions, quiz_details.quiz_start_date_time FROM quiz_details) as t1 \nWHERE t1.quiz_type = 'mock' OR t1.quiz_type = 'quick'\nGROUP by cat_id\nORDER by percentage DESC;",
                            0);
                    repository.p = dao.database.getInvalidationTracker().createLiveData(new String[]{"quiz_details"}, false, new QuizQueryCallable(dao, query, 2));
                }
                viewModel.mockTestHistory = (LiveData) repository.p;
            }
            history = viewModel.mockTestHistory;
            owner = getViewLifecycleOwner();
            observer = new QuizListObserver(this, 1);
        }
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, while
        // the cached LiveData itself is kept.
        history.observe(owner, observer);
    }
}
