/*
 * Shows a searchable list of short-answer questions loaded from an encrypted asset. onCreate reads
 * the file named by the "short_question_file_name" argument, unseals each ShortQuestion with the
 * DES key from CipherKeys and builds a SearchableListAdapter over the result. onCreateView builds
 * the binding and sets the toolbar title, and onViewCreated attaches the adapter made in onCreate
 * to the RecyclerView. The options menu shows the search field and wires its query and focus
 * listeners, and onPause hides the keyboard and drops the focus listener.
 */
package com.garnero.medical_surgical_nursing.short_questions;

import app.adapter.ListFilter;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;
import app.adapter.SearchableListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import binding.ShortQuestionsBinding;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import viewmodel.SharedActivityViewModel;

public class ShortQuestionsFragment extends Fragment {

    public ArrayList shortQuestions;
    public String fileName;
    public ShortQuestionsBinding binding;
    public SharedActivityViewModel viewModel;
    public SearchableListAdapter adapter;
    public SearchView searchView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment and the search item can
        // be shown.
        setHasOptionsMenu(true);
        // Scoped to the activity, so the title set here goes into the same ViewModel instance the
        // other fragments of that activity use.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);
        if (getArguments() != null) {
            getArguments().getInt("category_id");
            fileName = getArguments().getString("short_question_file_name");
        }

        /* Read Short Question file */
        shortQuestions = new ArrayList<>();
        // When the argument is missing, fileName stays null and the path becomes
        // "essay_questions_2/null", so opening it fails into the catch below.
        String filePath = "essay_questions_2/" + fileName;
        try {
            InputStream fis = getContext().getAssets().open(filePath);
            ObjectInputStream ois = new ObjectInputStream(fis);

            /* Decrypt */
            List<SealedObject> quizQuestionList = (List<SealedObject>) ois.readObject();
            // The key must be the one the questions were sealed with; a different key makes
            // getObject throw.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

            List<ShortQuestion> genuineQuizQuestionList = new ArrayList<>();
            // Elements are unsealed in file order, so the list keeps the order in which the
            // questions were stored.
            for (SealedObject quizQuestion : quizQuestionList) {
                genuineQuizQuestionList.add((ShortQuestion) quizQuestion.getObject(cipher));
            }
            // Assigned only after every element is unsealed, so a failure partway leaves
            // shortQuestions as the empty list created above.
            shortQuestions = (ArrayList) genuineQuizQuestionList;
            ois.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList shortQuestionsList = (ArrayList) shortQuestions;
        if (shortQuestionsList == null) {
            Log.i("ShortQuestionsFragment", "onCreateView: shortQuestionsList is null");
        } else {
            // Built in onCreate rather than in onCreateView, so the same adapter and its filter
            // state survive when the view is destroyed and recreated.
            SearchableListAdapter searchableAdapter = new SearchableListAdapter(1);
            searchableAdapter.filter = new ListFilter(searchableAdapter, 3);
            searchableAdapter.items = shortQuestionsList;
            // filteredItems is a separate copy, so changes made to items leave the full list intact.
            searchableAdapter.filteredItems = new ArrayList<>(shortQuestionsList);
            adapter = searchableAdapter;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cast to FrameLayout at the end of this method, so this layout's root view
        // must be a FrameLayout.
        View rootView = inflater.inflate(2131427413, container, false);
        RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(rootView, 2131231322);
        if (recyclerView == null) {
            // Fails fast with the resource name when the layout lacks the list view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131231322)));
        }
        ShortQuestionsBinding viewBinding = new ShortQuestionsBinding();
        viewBinding.root = (FrameLayout) rootView;
        viewBinding.recyclerView = recyclerView;
        binding = viewBinding;
        if (getArguments() != null) {
            String toolbarTitle = getArguments().getString("toolbar_title");
            // Runs each time the view is created, so the title is set again after returning from
            // the back stack.
            viewModel.setTitle(toolbarTitle);
        }
        return (FrameLayout) binding.root;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search item is turned visible here, so it appears only while this fragment
        // contributes to the menu.
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        // These calls open the search field expanded and focused right away instead of leaving it
        // as an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        // The keyboard's action key shows Done rather than a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(3, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(3, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        getContext();
        // Lays the questions out as a single vertical scrolling list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (searchView != null) {
            // Hides the soft keyboard so it does not stay open after this screen is paused.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // The focus listener is attached again only when onCreateOptionsMenu runs again.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

}
