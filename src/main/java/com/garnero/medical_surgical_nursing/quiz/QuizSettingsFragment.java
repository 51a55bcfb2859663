/*
 * Builds the quiz setup screen. It binds the settings layout and reads the fragment arguments to
 * decide which kind of quiz is being set up. It writes that quiz's category details into an
 * activity-scoped QuizSessionState, then starts counting the available questions. Each quiz kind
 * attaches a QuizSettingsObserver and starts its own counting source: a Room live query, a
 * background thread or the favorites LiveData. refreshSettings fills the question and range
 * spinners and is the one place here that enables the start button, which onViewCreated disables.
 * updateRangeSelection checks a chosen start and end and rebuilds the question-count choices, as
 * setQuestionCount does from a plain total, and the public fields hold the state these methods and
 * the listener classes share.
 */
package com.garnero.medical_surgical_nursing.quiz;

import app.adapter.MockTestViewModel;
import app.adapter.TaskRunnable;


import app.quiz.callbacks.CheckChangeListener;
import app.quiz.callbacks.QuizSettingsObserver;
import app.quiz.callbacks.QuizSessionState;
import app.quiz.callbacks.RangeSpinnerListener;
import app.quiz.callbacks.SettingsClickListener;

import query.DaoQueryCallable;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import databinding.QuizSettingsBinding;
import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.db.QuizDatabase;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import androidx.lifecycle.ViewModelProvider;
import app.favorite.data.MockTestQuestionDao;

import app.mcq.ui.McqFavoriteViewModel;

public class QuizSettingsFragment extends Fragment {

    /**
     * Quiz kind flags. All stay false when there are no arguments, and then onCreateView leaves
     * the category info untouched.
     */
    public boolean isFavoriteQuiz, isMockTest, isQuickRandomTest;
    public McqFavoriteViewModel sharedViewModel;
    public QuizSessionState quizViewModel;
    /** quizViewModel under the name the settings listeners use. */
    public QuizSessionState viewModel;
    /**
     * Obtained only when the arguments contain the quick-random key; otherwise it stays null, and
     * the quick-random branch of onViewCreated reads it.
     */
    public MockTestViewModel quickTestViewModel;
    /**
     * rangeInvalid is set true by updateRangeSelection when start >= end or the span covers fewer
     * than 10 questions, and rangeErrorMessage then holds the text shown for that case.
     */
    public boolean rangeEnabled, rangeInvalid;
    public String rangeErrorMessage;
    /**
     * questionCount is the largest choice offered for the number of questions: the full total, or
     * end - start + 1 for a valid range.
     */
    public int rangeStart, rangeEnd, questionCount;
    public List allMcqs, favoriteMcqs;
    public Map favoriteMap;
    public QuizSettingsBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, unlike the session and quick-test view models, which are taken
        // from the activity.
        sharedViewModel = new ViewModelProvider(this).get(McqFavoriteViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_quiz_settings, container, false);

        // Every view below is required; the first missing one is reported after the block
        int missingId;
        // Each lookup sets missingId before it runs, so a break always leaves missingId holding
        // the id that was not found.
        bind:
        {
            missingId = 2131230870;
            Button startButton = (Button) CipherKeys.findChildViewById(root, missingId);
            if (startButton == null) break bind;

            missingId = 2131230925;
            CheckBox rangeCheckBox = (CheckBox) CipherKeys.findChildViewById(root, missingId);
            if (rangeCheckBox == null) break bind;

            missingId = 2131231107;
            TextView rangeHintView = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (rangeHintView == null) break bind;

            missingId = 2131231272;
            ProgressBar progressBar = (ProgressBar) CipherKeys.findChildViewById(root, missingId);
            if (progressBar == null) break bind;

            missingId = 2131231386;
            Spinner levelSpinner = (Spinner) CipherKeys.findChildViewById(root, missingId);
            if (levelSpinner == null) break bind;

            missingId = 2131231387;
            Spinner rangeEndSpinner = (Spinner) CipherKeys.findChildViewById(root, missingId);
            if (rangeEndSpinner == null) break bind;

            missingId = 2131231388;
            Spinner questionCountSpinner = (Spinner) CipherKeys.findChildViewById(root, missingId);
            if (questionCountSpinner == null) break bind;

            missingId = 2131231389;
            Spinner negativeMarkingSpinner = (Spinner) CipherKeys.findChildViewById(root, missingId);
            if (negativeMarkingSpinner == null) break bind;

            missingId = 2131231390;
            Spinner rangeStartSpinner = (Spinner) CipherKeys.findChildViewById(root, missingId);
            if (rangeStartSpinner == null) break bind;

            missingId = 2131231441;
            TextView questionCountHint = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (questionCountHint == null) break bind;

            missingId = 2131231443;
            // These five views are only checked for presence and are not handed to the binding.
            if ((TextView) CipherKeys.findChildViewById(root, missingId) == null) break bind;

            missingId = 2131231444;
            if ((TextView) CipherKeys.findChildViewById(root, missingId) == null) break bind;

            missingId = 2131231445;
            if ((TextView) CipherKeys.findChildViewById(root, missingId) == null) break bind;

            missingId = 2131231455;
            if ((TextView) CipherKeys.findChildViewById(root, missingId) == null) break bind;

            missingId = 2131231461;
            if ((TextView) CipherKeys.findChildViewById(root, missingId) == null) break bind;

            missingId = 2131231470;
            TextView rangeStartLabel = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (rangeStartLabel == null) break bind;

            missingId = 2131231471;
            TextView rangeEndLabel = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (rangeEndLabel == null) break bind;

            missingId = 2131231474;
            TextView rangeErrorView = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (rangeErrorView == null) break bind;

            missingId = 2131231496;
            ToggleButton modeToggle = (ToggleButton) CipherKeys.findChildViewById(root, missingId);
            if (modeToggle == null) break bind;

            missingId = 2131231531;
            TextView titleView = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (titleView == null) break bind;

            missingId = 2131231555;
            TextView questionCountView = (TextView) CipherKeys.findChildViewById(root, missingId);
            if (questionCountView == null) break bind;

            // The binding receives the found views in this order; the presence-only views are left
            // out.
            binding = new QuizSettingsBinding((FrameLayout) root, startButton, rangeCheckBox, rangeHintView, progressBar,
                    levelSpinner, rangeEndSpinner, questionCountSpinner, negativeMarkingSpinner,
                    rangeStartSpinner, questionCountHint, rangeStartLabel, rangeEndLabel, rangeErrorView,
                    modeToggle, titleView, questionCountView);

            ((CheckBox)binding.c).setVisibility(View.GONE);
            ((TextView)binding.m).setVisibility(View.GONE);
            ((Spinner)binding.g).setVisibility(View.GONE);
            ((TextView)binding.n).setVisibility(View.GONE);
            ((TextView)binding.d).setVisibility(View.GONE);

            Bundle arg;

            // Without the quick-random key, the activity's view models start afresh. With it, the flag
            // is copied from the activity-scoped MockTestViewModel's isQuickRandomTest, not from the
            // arguments.
            if((arg = getArguments()) == null || !arg.containsKey("is_quick_random_test")) {

                // Clearing has to come before the QuizSessionState lookup below, so that lookup
                // creates a new instance instead of returning the previous quiz's state.
                requireActivity().getViewModelStore().clear();
            }
            else {
                quickTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
                isQuickRandomTest = quickTestViewModel.isQuickRandomTest;
            }

            quizViewModel = new ViewModelProvider(requireActivity()).get(QuizSessionState.class);
            viewModel = quizViewModel;

            // The favorite key takes precedence. When it is present, even with a false value, the
            // mock-test key is never read.
            if((arg = getArguments()) == null || !arg.containsKey("is_quiz_for_favorite_mcqs")) {

                if((arg = getArguments())!=null && arg.containsKey("is_quiz_for_mock_tests")){

                    isMockTest = getArguments().getBoolean("is_quiz_for_mock_tests");
                }
            }
            else{

                isFavoriteQuiz = getArguments().getBoolean("is_quiz_for_favorite_mcqs");
            }

            // Quiz for a single chapter category
            if ((arg = getArguments()) != null && !isFavoriteQuiz && !isMockTest && !isQuickRandomTest) {

                // Bundle getInt returns 0 and getString returns null for an absent key, so a
                // missing id or name is stored as those defaults.
                quizViewModel.categoryInfo.categoryId = getArguments().getInt("category_id");
                quizViewModel.categoryInfo.categoryName = getArguments().getString("category_name");
                quizViewModel.categoryInfo.chapterFileName = getArguments().getString("mcq_chapter_file_name");
            }
            // otherwise, if navigation is required for the favorite MCQs section...
            else if ((arg = getArguments()) != null && isFavoriteQuiz) {

                // Favorite quizzes use fixed values: id 0 and no chapter file.
                quizViewModel.categoryInfo.categoryId = 0;
                quizViewModel.categoryInfo.categoryName = "Favorite MCQs";
                quizViewModel.categoryInfo.chapterFileName = "None";
            }
            else if ((arg = getArguments()) != null && isMockTest) {

                quizViewModel.categoryInfo.categoryId = getArguments().getInt("mock_test_id");
                quizViewModel.categoryInfo.categoryName = getArguments().getString("mock_test_title");
                quizViewModel.categoryInfo.chapterFileName = "None";
            }
            else if((arg = getArguments())!=null && isQuickRandomTest){

                // Quick random tests use id -2. If the arguments are null, none of these branches
                // runs and the category info keeps whatever the view model already holds.
                quizViewModel.categoryInfo.categoryId = -2;
                quizViewModel.categoryInfo.categoryName = "Quick Random Test";
                quizViewModel.categoryInfo.chapterFileName = "None";
            }

            return (FrameLayout)binding.a;
        }

        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each quiz type attaches the same observer class, differing only in the integer passed to
     * QuizSettingsObserver: 0 chapter, 1 and 2 mock, 3 quick, 4 and 5 favorite.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ((TextView)binding.p).setText(quizViewModel.categoryInfo.categoryName);

        ((Button)binding.b).setEnabled(false);

        // Every branch resets a limit to 0 before attaching its observer, so each quiz kind starts
        // from the same limit.
        if(isFavoriteQuiz){

            quizViewModel.setLimit(0);

            quizViewModel.limit.observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,4));

            // Favorites come from the fragment-scoped McqFavoriteViewModel instead of a query
            // built here.
            sharedViewModel.getFavorites().observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,5));

        }
        else if(isMockTest){

            quizViewModel.setLimit(0);

            quizViewModel.limit.observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,1));

            Application application = (getActivity().getApplication());

            Executors.newSingleThreadExecutor();

            MockTestQuestionDao repository = QuizDatabase.getInstance(application).getGlossaryDao();

            int mockTestId = quizViewModel.categoryInfo.categoryId;

            // The query takes one bind argument, filled with the mock test id that onCreateView
            // stored as the category id.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_test_questions WHERE mock_test_id = ?", 1);
            query.bindLong(1, mockTestId);

            // The LiveData reruns DaoQueryCallable whenever mock_test_questions is invalidated, so
            // the observer sees later changes to this test's questions. The false argument means
            // the query is not run inside a transaction.
            repository.database.getInvalidationTracker().createLiveData(new String[]{"mock_test_questions"}, false,
                            new DaoQueryCallable(repository, query, 3, false))
                    .observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,2));
        }
        else if(isQuickRandomTest){

            // Quick tests use the MockTestViewModel's limit, which exists only when the
            // quick-random key was present in the arguments.
            quickTestViewModel.setLimit(0);

            quickTestViewModel.limit.observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,3));

            if (quizViewModel.availableQuestionsCount != null) {
                quizViewModel.availableQuestionsCount = null;
            }
            // A fresh MutableLiveData is put in place before the loader thread starts, so the
            // loader can reach it through quizViewModel from its first run.
            quizViewModel.availableQuestionsCount = new MutableLiveData();

            Thread thread = new Thread(new QuickTestLoader(

                    quizViewModel,
                    quickTestViewModel,
                    new ArrayList<>(),1
            )
            );
            // The loader runs on its own thread, off the main thread.
            thread.start();
        }
        else{

            quizViewModel.setLimit(0);

            quizViewModel.limit.observe(getViewLifecycleOwner(),new QuizSettingsObserver(this,0));

            String chapterFileName = quizViewModel.categoryInfo.chapterFileName;

            // Count the questions of the chapter on a background thread
            if (quizViewModel.availableQuestionsCount != null) {
                quizViewModel.availableQuestionsCount = null;
            }
            quizViewModel.availableQuestionsCount = new MutableLiveData();

            // The chapter's question count is worked out by TaskRunnable on a separate thread,
            // using the chapter file name.
            new Thread(new TaskRunnable(quizViewModel, 5, chapterFileName)).start();
        }

        ((CheckBox)binding.c).setOnClickListener(new SettingsClickListener(this,0));

        // Five choices from 0 down to -1 in steps of 0.25. The adapter shows each Double's string
        // form, such as -0.5.
        Double[] levelRatio = new Double[]{0.0,-0.25,-0.50,-0.75,-1.0};

        ArrayAdapter<Double> dropDownAdapter = new ArrayAdapter<>(

                getActivity(),
                android.R.layout.simple_spinner_item,
                levelRatio
        );

        dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ((Spinner)binding.i).setAdapter(dropDownAdapter);

        // Two fixed levels, offered in this order.
        String[] levels = new String[]{"Easy","Difficult"};

        ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(

                getActivity(),
                android.R.layout.simple_spinner_item,
                levels
        );

        levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ((Spinner)binding.f).setAdapter(levelAdapter);

        ((ToggleButton)binding.o).setOnCheckedChangeListener(new CheckChangeListener(this,0));

        ((Button)binding.b).setOnClickListener(

                new SettingsClickListener(this,1)
        );
    }

    /**
     * A method for setting the question count.
     * @param questionNum required for setting the question count statistics....
     */
    public final void setQuestionCount(Integer questionNum) {

        // Assigning to the int field unboxes questionNum, so a null value throws
        // NullPointerException here.
        this.questionCount = questionNum;

        // Quarters are truncated toward zero. For example, 40 gives 10, 20, 30 and 40, while 7
        // gives 1, 3, 5 and 7, because 1.75, 3.5 and 5.25 are cut down.
        Integer[] questionStats = new Integer[]{

                (int)(questionNum * 0.25), (int)(questionNum * 0.5),(int)(questionNum * 0.75), questionNum
        };

        ArrayAdapter<Integer> dropDownAdapter = new ArrayAdapter<>(

                getActivity(),
                android.R.layout.simple_spinner_item,
                questionStats
        );

        dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ((Spinner)binding.h).setAdapter(dropDownAdapter);
    }

    /**
     * updating QuestionCountView method.
     */
    public static void refreshSettings(QuizSettingsFragment quizSettingsFragment){

        // Resets the range state and hides the range error, since the choices are rebuilt from the
        // new total.
        quizSettingsFragment.rangeEnabled = false;
        ((TextView)quizSettingsFragment.binding.n).setVisibility(View.GONE);

        // With 20 questions or fewer no range is offered, and the full total goes straight to
        // setQuestionCount.
        if(quizSettingsFragment.quizViewModel.totalQuestions <= 20){

            ((TextView)quizSettingsFragment.binding.l).setVisibility(View.GONE);

            ((Spinner)quizSettingsFragment.binding.j).setVisibility(View.GONE);

            ((TextView)quizSettingsFragment.binding.q).setText(String.valueOf(quizSettingsFragment.
                    quizViewModel.totalQuestions));

            quizSettingsFragment.setQuestionCount(quizSettingsFragment.quizViewModel.totalQuestions);
        }
        else{

            ((TextView)quizSettingsFragment.binding.q).setVisibility(View.GONE);
            ((TextView)quizSettingsFragment.binding.k).setVisibility(View.GONE);
            ((TextView)quizSettingsFragment.binding.d).setVisibility(View.VISIBLE);
            ((CheckBox)quizSettingsFragment.binding.c).setVisibility(View.VISIBLE);

            Integer[] options;

            // IntStream.range excludes its end, hence the + 1. A total of 25 gives 20 through 25,
            // six options, and the selection below picks the last one, 25.
            options = IntStream.range(20, (quizSettingsFragment.quizViewModel.totalQuestions) + 1)
                    .boxed()
                    .toArray(Integer[]::new);

            ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(

                    quizSettingsFragment.getActivity(),
                    android.R.layout.simple_spinner_item,
                    options
            );

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            ((Spinner)quizSettingsFragment.binding.j).setAdapter(arrayAdapter);

            ((Spinner)quizSettingsFragment.binding.j).setSelection(options.length - 1);

            ((Spinner)quizSettingsFragment.binding.j).setOnItemSelectedListener(new RangeSpinnerListener(quizSettingsFragment,options,0));
        }

        ((Button)quizSettingsFragment.binding.b).setEnabled(true);
    }

    /**
     * startData says which end changed. That end comes from the argument, and the other end is
     * read from the other spinner's current selection.
     */
    public static void updateRangeSelection(QuizSettingsFragment quizSettingsFragment,Integer start, Integer end,boolean startData) {

        if(startData){

            quizSettingsFragment.rangeStart = start;

            quizSettingsFragment.rangeEnd = (Integer) ((Spinner) quizSettingsFragment.binding.g)
                    .getSelectedItem();
        }
        else{

            quizSettingsFragment.rangeStart =

                    (Integer) ((Spinner) quizSettingsFragment.binding.j)
                            .getSelectedItem();

            quizSettingsFragment.rangeEnd = end;
        }

        // start == end also lands here, so the span check below only sees start < end.
        if (quizSettingsFragment.rangeStart >= quizSettingsFragment.rangeEnd) {

            quizSettingsFragment.rangeInvalid = true;

            quizSettingsFragment.rangeErrorMessage = "Please select a valid range!";

            ((TextView) quizSettingsFragment.binding.n).setVisibility(View.VISIBLE);
            ((TextView) quizSettingsFragment.binding.n).setText(quizSettingsFragment.rangeErrorMessage);

            // On an invalid range the count falls back to the full total, so the choices below
            // still cover every question.
            quizSettingsFragment.questionCount = quizSettingsFragment.quizViewModel.totalQuestions;
        }
        else if ((quizSettingsFragment.rangeEnd - quizSettingsFragment.rangeStart + 1) >= 10) {

            quizSettingsFragment.rangeInvalid = false;
            ((TextView) quizSettingsFragment.binding.n).setVisibility(View.GONE);

            // Example: start 20 and end 29 give 10 questions and pass; start 20 and end 28 give 9
            // and fall to the else below.
            quizSettingsFragment.questionCount =

                    quizSettingsFragment.rangeEnd -
                            quizSettingsFragment.rangeStart + 1;
        }
        else {

            quizSettingsFragment.rangeInvalid = true;

            quizSettingsFragment.rangeErrorMessage = "Minimum range cannot be lower than 10!";

            ((TextView) quizSettingsFragment.binding.n).setVisibility(View.VISIBLE);

            ((TextView) quizSettingsFragment.binding.n).setText(quizSettingsFragment.rangeErrorMessage);

            quizSettingsFragment.questionCount = quizSettingsFragment.quizViewModel.totalQuestions;
        }


        // Uses the same truncated quarters as setQuestionCount; for example, a count of 10 gives
        // 2, 5, 7 and 10.
        Integer[] questionStats = new Integer[]{

                (int) (quizSettingsFragment.questionCount * 0.25), (int) (quizSettingsFragment.questionCount * 0.5), (int) (quizSettingsFragment.questionCount * 0.75), quizSettingsFragment.questionCount
        };

        ArrayAdapter<Integer> dropDownAdapter = new ArrayAdapter<>(

                quizSettingsFragment.getActivity(),
                android.R.layout.simple_spinner_item,
                questionStats
        );

        dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ((Spinner)quizSettingsFragment.binding.h).setAdapter(dropDownAdapter);
    }
}
