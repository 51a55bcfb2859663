/*
 * Displays the favorites delivered by the view model's getAllFavorites LiveData, with a search
 * field in the toolbar. onCreate gets a fragment-scoped McqFavoriteViewModel. onCreateView binds
 * the empty-state text and the recycler view by hand, then observes that LiveData with a
 * FragmentDataObserver given this fragment and the code 9. The search listeners get the code 8.
 * Both the observer and the listeners receive this fragment, so they can reach its public adapter,
 * list and map fields.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;
import app.adapter.ContentAdapter;
import app.adapter.FragmentDataObserver;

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
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import java.util.ArrayList;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;
import databinding.AllFavoriteMcqsBinding;

import app.mcq.ui.McqFavoriteViewModel;

import util.CipherKeys;

public class AllFavoriteMcqsFragment extends Fragment {
    public AllFavoriteMcqsBinding binding;
    public ContentAdapter adapter;
    public McqFavoriteViewModel viewModel;
    public MenuItem searchMenuItem;
    public ArrayList favoriteQuestions;
    public ArrayList chapterQuestions;
    public Map categoriesById;
    public SearchView searchView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other screens.
        ViewModelProvider dataDao = new ViewModelProvider(this);
        viewModel = dataDao.get(McqFavoriteViewModel.class);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        searchMenuItem = menu.findItem(R.id.app_bar_search);
        searchMenuItem.setVisible(true);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(8, this));

        searchView.setOnQueryTextListener(new SearchQueryListener(8, this));

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = layoutInflater.inflate(R.layout.fragment_all_favorite_mcqs, container, false);
        // Tracks which view is being looked up, so the exception below names the first one
        // missing: the text view first, then the recycler view.
        int missingId = R.id.no_favorites_text;
        TextView emptyTextView = (TextView) CipherKeys.findChildViewById(view, R.id.no_favorites_text);
        if (emptyTextView != null) {
            missingId = R.id.recycler_view_all_favorite;
            RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(view, R.id.recycler_view_all_favorite);
            if (recyclerView != null) {
                // The cast assumes the root of fragment_all_favorite_mcqs is a FrameLayout.
                binding = new AllFavoriteMcqsBinding((FrameLayout) view, emptyTextView, recyclerView);

                // Fresh empty lists are made on each view creation, before the observer is
                // attached.
                favoriteQuestions = new ArrayList<>();
                chapterQuestions = new ArrayList<>();

                // Observe LiveData
                viewModel.getAllFavorites().observe(
                        getViewLifecycleOwner(),
                        new FragmentDataObserver(this, 9)
                );

                return binding.root;
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full package:id/name
        // form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and detaches the focus listener once the view goes away. searchView
        // is null if the menu was never created.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

}
