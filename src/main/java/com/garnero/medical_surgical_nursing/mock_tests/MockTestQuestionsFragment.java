/*
 * Shows the questions of one category in a searchable list and loads them from an encrypted asset
 * when the fragment is created. onCreate reads category_id and category_file_name from the
 * arguments, deserializes a list of SealedObject from the mcqs_2 asset folder and unseals each one
 * into an McqQuestion with a DES cipher. onCreateView binds the layout, sets the title from
 * category_name, and passes the questions, the category id and the shared MockTestViewModel to an
 * McqAdapter. onViewCreated observes the view model's answer counts and wires the next and
 * previous buttons.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import app.adapter.ListFilter;
import app.adapter.McqAdapter;
import app.adapter.MockTestViewModel;
import app.adapter.MockTestQuestionsClickListener;
import app.adapter.MockTestQuestionsObserver;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import views.McqsBinding;

import viewmodel.SharedActivityViewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class MockTestQuestionsFragment extends Fragment {

    /**
     * Built at construction, so it posts to the Looper of the thread that creates the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Filled once in onCreate; it stays empty when there is no category_id argument or the asset
     * cannot be read.
     */
    public ArrayList questions;
    /**
     * Stays 0 without a category_id argument and is passed to the adapter as its position.
     */
    public int categoryId;
    public SearchView searchView;
    public McqsBinding binding;
    public MockTestViewModel mockTestViewModel;
    public McqAdapter adapter;
    public SharedActivityViewModel titleViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
        titleViewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);
        // Created before any loading, so the adapter always gets a list, even when loading is
        // skipped or fails.
        questions = new ArrayList<>();
        if (getArguments() != null && getArguments().containsKey("category_id")) {
            categoryId = getArguments().getInt("category_id");
            // Read questions from assets and populate the McqQuestion list
            String categoryFileName = "mcqs_2/" + getArguments().getString("category_file_name");
            try {
                InputStream inputStream = requireContext().getAssets().open(categoryFileName);
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);

                // Read the encrypted object using ObjectInputStream
                List decryptedList = (List) objectInputStream.readObject();

                // Decrypt the object using the shared secret key
                Cipher cipher = Cipher.getInstance("DES");
                // A single cipher is initialised once and then unseals every element; "DES" alone
                // leaves the mode and padding to the provider's default.
                cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

                new ArrayList<>();
                // Every element must be a SealedObject holding an McqQuestion. A wrong type throws
                // inside the loop, and questions read before that point stay in the list.
                for (SealedObject sealedObject : (List<SealedObject>) decryptedList) {
                    questions.add((McqQuestion) sealedObject.getObject(cipher));
                }
                objectInputStream.close();
                inputStream.close();
            } catch (Exception e) {
                // Any failure, whether a missing asset, the wrong key or a bad class, is only
                // printed; the screen then shows whatever questions were read before it.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");

        // Set the IME options to handle the "Done" button and dismiss the keyboard
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Mode 2 tells the shared search listener classes that they serve this screen.
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(2, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(2, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View inflate = inflater
            .inflate(R.layout.mock_test_questions_fragment, container, false);
        // i tracks the ID being looked up, so the exception can name the first missing view.
        int i = R.id.buttonCancel;
        // The view with ID buttonCancel is bound as the previous button.
        Button buttonPrev = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonCancel);
        if (buttonPrev != null) {
            i = R.id.buttonNext;
            Button buttonNext = (Button) CipherKeys.findChildViewById(inflate, R.id.buttonNext);
            if (buttonNext != null) {
                i = R.id.fragmentContainerView;
                FrameLayout fragmentContainerView = (FrameLayout) CipherKeys.findChildViewById(inflate, R.id.fragmentContainerView);
                if (fragmentContainerView != null) {
                    i = R.id.linearLayoutButtons;
                    LinearLayout linearLayoutButtons = (LinearLayout) CipherKeys.findChildViewById(inflate, R.id.linearLayoutButtons);
                    if (linearLayoutButtons != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) CipherKeys.findChildViewById(inflate, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.recyclerViewQuestions;
                            RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(inflate, R.id.recyclerViewQuestions);
                            if (recyclerView != null) {
                                i = R.id.titleTest;
                                TextView titleTest = (TextView) CipherKeys.findChildViewById(inflate, R.id.titleTest);
                                if (titleTest != null) {
                                    binding = new McqsBinding((RelativeLayout) inflate, buttonPrev, buttonNext, fragmentContainerView, linearLayoutButtons, recyclerView, titleTest);
                                    // Without a category_name argument the toolbar keeps its
                                    // current title.
                                    if (getArguments() != null && getArguments().containsKey("category_name")) {
                                        titleViewModel.setTitle(getArguments().getString("category_name"));
                                    }
                                    // Set up your RecyclerView with the adapter
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));

                                    // Pass the questions list to your adapter and set it to the RecyclerView
                                    McqAdapter mcqAdapter = new McqAdapter();
                                    mcqAdapter.filter = new ListFilter(mcqAdapter, 2);
                                    mcqAdapter.items = questions;
                                    // filteredItems is a separate copy, so filtering never shrinks
                                    // the full questions list held in items.
                                    mcqAdapter.filteredItems = new ArrayList<>(questions);
                                    // The category id is given to the adapter as its position
                                    // field.
                                    mcqAdapter.position = categoryId;
                                    // The adapter gets the shared view model whose LiveData fields
                                    // onViewCreated observes.
                                    mcqAdapter.viewModel = mockTestViewModel;
                                    adapter = mcqAdapter;
                                    ((RecyclerView) binding.recyclerView).setAdapter(mcqAdapter);

                                    return (RelativeLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // searchView is null if the options menu was never built, so there is nothing to hide or
        // detach.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both observers are bound to the view lifecycle: mode 0 is attached to
        // categoryAnswerCountsLive and mode 1 to answeredCount.
        mockTestViewModel.categoryAnswerCountsLive.observe(getViewLifecycleOwner(), new MockTestQuestionsObserver(this, 0));
        mockTestViewModel.answeredCount.observe(getViewLifecycleOwner(), new MockTestQuestionsObserver(this, 1));

        binding.nextButton.setOnClickListener(new MockTestQuestionsClickListener(this, 0));

        binding.previousButton.setOnClickListener(new MockTestQuestionsClickListener(this, 1));
    }
}
