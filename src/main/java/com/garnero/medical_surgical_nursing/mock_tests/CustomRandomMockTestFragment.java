/*
 * Shows a selectable chapter list for a custom random mock test and, once a question count is
 * chosen, starts a background task with that count. onCreate clears the activity's view model
 * store every time, so each visit begins with a new MockTestViewModel. The chapter adapter
 * receives this fragment's selectedTests list and selectionMap along with the action button, and
 * onViewCreated observes the view model's limit. onCountSelected is called through
 * CountSelectionCallback; it resets limit to 0 and starts IntTaskRunnable on a new thread.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import app.adapter.ClickHandler;
import app.adapter.ContentAdapter;
import app.adapter.CountSelectionCallback;
import app.adapter.FragmentDataObserver;
import app.adapter.ListFilter;
import app.adapter.MockTestViewModel;
import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;
import app.adapter.IntTaskRunnable;

import layouts.CustomRandomMockTestBinding;

import app.mcq.ui.Chapter;

import androidx.fragment.app.Fragment;

import util.CipherKeys;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garnero.medical_surgical_nursing.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;

public class CustomRandomMockTestFragment extends Fragment implements CountSelectionCallback {

    /**
     * Built at construction, so it is bound to the Looper of the thread that creates the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * The adapter gets this same list object as its auxiliary list, not a copy, so the fragment
     * and the adapter see the same contents.
     */
    public final ArrayList selectedTests = new ArrayList<>();
    public CustomRandomMockTestBinding binding;
    public MockTestViewModel mockTestViewModel;
    public ContentAdapter adapter;
    public SearchView searchView;

    /**
     * Handed to the adapter as its selections, so the map is shared between the fragment and the
     * adapter in the same way as selectedTests.
     */
    public final HashMap selectionMap = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getActivity().getViewModelStore();
        // The clear is unconditional, so every activity-scoped view model, including any state
        // left by the create or questions screens, is dropped before the get below.
        getActivity().getViewModelStore().clear();

        mockTestViewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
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

        // Mode 1 tells the shared search listener classes that they serve this screen.
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(1, this));
        searchView.setOnQueryTextListener(new SearchQueryListener(1, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View inflate = inflater
            .inflate(R.layout.custom_random_mock_test, container, false);
        // i tracks the ID being looked up, so the exception can name the first missing view.
        int i = R.id.button;
        MaterialButton button = (MaterialButton) CipherKeys.findChildViewById(inflate, R.id.button);
        if (button != null) {
            i = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) CipherKeys.findChildViewById(inflate, R.id.linearLayout4);
            if (linearLayout4 != null) {
                i = R.id.recyclerViewChapters;
                RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(inflate, R.id.recyclerViewChapters);
                if (recyclerView != null) {
                    binding = new CustomRandomMockTestBinding((FrameLayout) inflate, button, linearLayout4, recyclerView, false);

                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

                    ArrayList chapters = Chapter.getChapters();
                    ContentAdapter contentAdapter = new ContentAdapter(0);
                    contentAdapter.filter = new ListFilter(contentAdapter, 0);
                    contentAdapter.items = chapters;
                    // unfilteredItems is a separate copy, so filtering items leaves the full
                    // chapter list intact.
                    contentAdapter.unfilteredItems = new ArrayList<>(chapters);
                    contentAdapter.auxiliary = selectedTests;
                    contentAdapter.host = binding.button;
                    new Handler();
                    contentAdapter.selections = selectionMap;
                    adapter = contentAdapter;
                    ((RecyclerView) binding.recyclerView).setAdapter(contentAdapter);

                    ((MaterialButton) binding.button).setOnClickListener(new ClickHandler(this, 1));

                    // Reached only when the button, linearLayout4 and recyclerViewChapters all
                    // exist.
                    return (FrameLayout) binding.root;
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // searchView is null if the options menu was never built, and then nothing needs undoing.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // The focus listener was given this fragment, so it is detached when the view is
            // destroyed.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so the observer is removed with the view and registered
        // again on the next onViewCreated.
        mockTestViewModel.limit.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 0));
    }

    @Override
    public final void onCountSelected(int count) {
        // limit is reset to 0 before the query starts. The task runs on a plain new thread that
        // is not tied to the fragment lifecycle, so it may finish after the view is gone.
        mockTestViewModel.setLimit(0);
        new Thread(new IntTaskRunnable(count, 0, this)).start();
    }
}
