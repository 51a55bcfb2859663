/*
 * Builds the screen where a mock test is put together from the chapter list, as a new test, an
 * edit of a stored one or a quick random test, all through one activity-scoped MockTestViewModel.
 * onCreate decides whether that view model is kept or thrown away: arguments carrying
 * is_editing_mock_test mean an edit, and a view model left finished by an earlier run is replaced.
 * onCreateView binds the layout and sets the toolbar title. onViewCreated fills a searchable
 * chapter list, observes the view model's live values and, for an edit, loads the stored test
 * once. navigateToMockTest then opens the matching questions screen.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import bindings.CreateMockTestBinding;

import app.adapter.CreateMockTestObserver;
import app.adapter.ListFilter;
import app.adapter.MockTestClickListener;
import app.adapter.MockTestViewModel;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;
import app.adapter.SearchableListAdapter;

import app.mcq.ui.Chapter;

import util.CipherKeys;

import viewmodel.SharedActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PremiumChecker;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class CreateMockTestFragment extends Fragment {

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment, normally the main thread.
     */
    public final Handler handler = new Handler();
    public CreateMockTestBinding binding;
    public MockTestViewModel mockTestViewModel;
    public SharedActivityViewModel titleViewModel;
    /**
     * Set only from the is_editing_mock_test argument in onCreate and false without it; it picks
     * the title source and whether the stored test is loaded.
     */
    public boolean isEditingMockTest;
    public SearchableListAdapter adapter;
    public SearchView searchView;
    /**
     * Read by onViewCreated to show the random button and by navigateToMockTest to choose the
     * destination.
     */
    public boolean isQuickRandomTest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, so the search field would not
        // appear.
        setHasOptionsMenu(true);
        // Scoped to the activity, so the other mock test fragments that ask the same provider get
        // this same instance until the store is cleared.
        mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        titleViewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);

        // Read once at creation. Later changes to the flag do not switch this fragment between
        // quick random and custom mode.
        isQuickRandomTest = mockTestViewModel.isQuickRandomTest;

        if (getArguments() != null && getArguments().containsKey("is_editing_mock_test")) {
            isEditingMockTest = getArguments().getBoolean("is_editing_mock_test");
            // The view model is replaced unless it already holds this same test. A selectedIndex
            // of 0 means no test is loaded, and any other value that differs from mock_test_id
            // means a different test. Example: selectedIndex 5 with mock_test_id 5 keeps the
            // state, while 5 with 7, or 0 with 7, starts fresh.
            if (mockTestViewModel.selectedIndex == 0 || (mockTestViewModel.selectedIndex != 0 && mockTestViewModel.selectedIndex != getArguments().getInt("mock_test_id"))) {
                getActivity().getViewModelStore();
                // Clearing the store calls onCleared on every activity-scoped view model and
                // removes it, so the get below creates a new MockTestViewModel.
                getActivity().getViewModelStore().clear();

                mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
            }
            // onCreateView later shows this as the toolbar title; a mock_test_title of Cardio
            // gives "Edit: Cardio".
            mockTestViewModel.categoryName = "Edit: " + getArguments().getString("mock_test_title");
            // Marking an edit as finished makes the next visit without edit arguments take the
            // branch below and start from a fresh view model.
            mockTestViewModel.isFinished = true;
        } else if (mockTestViewModel.isFinished) {
            getActivity().getViewModelStore();
            // A plain create after a finished test throws away the old selection state, so none of
            // it carries into the new test.
            getActivity().getViewModelStore().clear();

            mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
            mockTestViewModel.isFinished = false;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The activity's menu must already contain action_search; if it does not, findItem returns
        // null and the next line throws.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        // Opening the field expanded and asking for focus makes search ready for typing as soon as
        // the menu is built.
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");

        // Set the IME options to handle the "Done" button and dismiss the keyboard
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Mode 0 tells the shared listener classes that they serve this screen; the other mock
        // test fragments pass 1 and 2.
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(0, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View inflate = inflater
            .inflate(R.layout.create_mock_test, container, false);
        // i always holds the ID being looked up, so the exception at the end can name the first
        // view that is missing.
        int i = R.id.buttonCancel;
        Button buttonCancel = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonCancel);
        if (buttonCancel != null) {
            i = R.id.buttonRandom;
            Button buttonRandom = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonRandom);
            if (buttonRandom != null) {
                i = R.id.buttonNext;
                Button buttonCreate = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonNext);
                if (buttonCreate != null) {
                    i = R.id.fragmentContainerView;
                    FrameLayout fragmentContainerView = (FrameLayout) CipherKeys.findChildViewById(inflate, R.id.fragmentContainerView);
                    if (fragmentContainerView != null) {
                        i = R.id.linearLayoutButtons;
                        LinearLayout linearLayoutButtons = (LinearLayout) CipherKeys.findChildViewById(inflate, R.id.linearLayoutButtons);
                        if (linearLayoutButtons != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) CipherKeys.findChildViewById(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                i = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(inflate, R.id.recyclerView);
                                if (recyclerView != null) {
                                    i = R.id.titleTest;
                                    TextView titleTest = (TextView) CipherKeys.findChildViewById(inflate, R.id.titleTest);
                                    if (titleTest != null) {
                                        // Reached only when all eight required views were found.
                                        binding = new CreateMockTestBinding((RelativeLayout) inflate, buttonCancel, buttonRandom, buttonCreate, fragmentContainerView, linearLayoutButtons, progressBar, recyclerView, titleTest);

                                        // An edit shows the "Edit: ..." name from onCreate.
                                        // Otherwise a mock_test_title argument is shown unchanged,
                                        // and with neither the title is left as it was.
                                        if (isEditingMockTest) {
                                            titleViewModel.setTitle(mockTestViewModel.categoryName);
                                        } else if (getArguments() != null && getArguments().containsKey("mock_test_title")) {
                                            titleViewModel.setTitle(getArguments().getString("mock_test_title"));
                                        }

                                        return (RelativeLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID in i into its resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // searchView stays null when the options menu was never built, and then there is no
        // keyboard or listener to undo.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // The focus listener was given this fragment, so it is detached together with the
            // view.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList items = Chapter.getChapters();

        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));

        SearchableListAdapter listAdapter = new SearchableListAdapter(0);
        listAdapter.filter = new ListFilter(listAdapter, 1);
        listAdapter.items = items;
        // filteredItems starts as a separate copy, so narrowing it leaves the full chapter list in
        // items untouched.
        listAdapter.filteredItems = new ArrayList<>(items);
        adapter = listAdapter;
        ((RecyclerView) binding.recyclerView).setAdapter(listAdapter);

        // The three observers share one class and differ only in mode index. Because they are
        // bound to the view lifecycle, they are removed with the view and registered again on the
        // next onViewCreated.
        mockTestViewModel.limit.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 0));
        mockTestViewModel.answeredCount.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 1));
        mockTestViewModel.categoryAnswerCountsLive.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 2));

        if (isEditingMockTest) {
            // Load the stored mock test only once per view model
            if (mockTestViewModel.searchQuery == null) {
                int mockTestId = getArguments().getInt("mock_test_id");
                // The LiveData from getMockTestById is created once and kept in the view model, so
                // a later view observes the same source instead of querying again.
                if (mockTestViewModel.totalCount == null) {
                    mockTestViewModel.totalCount = mockTestViewModel.questionRepository.getMockTestById(mockTestId);
                }
                mockTestViewModel.totalCount.observe(getViewLifecycleOwner(), new CreateMockTestObserver(this, 3));
                // Setting searchQuery stops a second load, and selectedIndex is the value onCreate
                // compares with mock_test_id on the next visit.
                mockTestViewModel.searchQuery = getArguments().getString("mock_test_title");
                mockTestViewModel.selectedIndex = getArguments().getInt("mock_test_id");
            }
        }

        ((Button) binding.buttonCreate).setOnClickListener(new MockTestClickListener(this, 0));

        // In any other mode the random button keeps the visibility set by the layout and gets no
        // listener.
        if (isQuickRandomTest) {
            ((Button) binding.buttonRandom).setVisibility(View.VISIBLE);
            ((Button) binding.buttonRandom).setOnClickListener(new MockTestClickListener(this, 1));
        }

        ((Button) binding.buttonCancel).setOnClickListener(new MockTestClickListener(this, 2));
    }

    /**
     * Navigates only when PremiumChecker.isPremium returns true for the fragment's activity;
     * otherwise the call does nothing.
     */
    public static void navigateToMockTest(CreateMockTestFragment fragment) {
        if (PremiumChecker.isPremium(fragment.getActivity())) {
            // A custom test opens customMockTestQuestionsFragment with no arguments, while a quick
            // random test opens mockTestQuestionsFragment2 with a fixed category name and the
            // flag.
            if (!fragment.isQuickRandomTest) {
                Navigation.findNavController((RelativeLayout) fragment.binding.root).navigate(R.id.customMockTestQuestionsFragment, null, null);
            } else {
                Bundle bundle = new Bundle();

                // category_name is the key MockTestQuestionsFragment reads for its toolbar title.
                bundle.putString("category_name", "Quick Random Test");
                bundle.putBoolean("is_quick_random_test", fragment.isQuickRandomTest);

                Navigation.findNavController((RelativeLayout) fragment.binding.root).navigate(R.id.mockTestQuestionsFragment2, bundle, null);
            }
        }
    }
}
