/*
 * Shows the view model's getAllFavorites data through a view bound by hand: an empty-state text
 * and a recycler view. onCreate gets a fragment-scoped McqFavoriteViewModel. onCreateView observes
 * the LiveData with a FragmentDataObserver given this fragment and the code 11, which can reach
 * the public binding, adapter and categoriesById fields. No options menu is requested, so this
 * screen has no search field.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import app.adapter.FragmentDataObserver;

import app.quiz.callbacks.CardAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import util.CipherKeys;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;
import databinding.FavoriteCategoriesBinding;

import app.mcq.ui.McqFavoriteViewModel;

public class FavoriteCategoriesFragment extends Fragment {

    public FavoriteCategoriesBinding binding;
    public CardAdapter adapter;
    public Map categoriesById;
    public McqFavoriteViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider dataDao = new ViewModelProvider(this);
        viewModel = dataDao.get(McqFavoriteViewModel.class);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = layoutInflater.inflate(R.layout.fragment_favorite_categories, container, false);
        // Names the view being looked up, so the exception reports the first missing one: the
        // empty text first, then the recycler view.
        int missingId = R.id.no_favorites_text;
        TextView emptyTextView = (TextView) CipherKeys.findChildViewById(view, R.id.no_favorites_text);
        if (emptyTextView != null) {
            missingId = R.id.recycler_view_favorite_categories;
            RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(view, R.id.recycler_view_favorite_categories);
            if (recyclerView != null) {
                // The cast assumes fragment_favorite_categories has a FrameLayout root.
                binding = new FavoriteCategoriesBinding((FrameLayout) view, emptyTextView, recyclerView);

                // Observe LiveData
                viewModel.getAllFavorites().observe(
                        getViewLifecycleOwner(),
                        new FragmentDataObserver(this, 11)
                );

                return binding.root;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
