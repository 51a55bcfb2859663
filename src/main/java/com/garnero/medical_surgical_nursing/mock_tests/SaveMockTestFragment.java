/*
 * Lets the user name and save a mock test assembled in an activity-scoped MockTestViewModel. The
 * view lists the view model's categories, prefills the title from its searchQuery, and wires the
 * button to a click handler bound to this fragment. saveMockTest writes one FavoriteWordEntity for
 * the test and one CategoryLink per selected question, each on its repository's executor. It then
 * shows a confirmation dialog, and showing that dialog also clears the activity's ViewModelStore,
 * which discards the shared state.
 */
package com.garnero.medical_surgical_nursing.mock_tests;

import app.adapter.ClickHandler;
import app.adapter.DialogClickListener;
import app.adapter.IntPair;
import app.adapter.MockTestObserver;
import app.adapter.MockTestViewModel;
import app.adapter.TopicAdapter;

import app.favorite.data.DatabaseTask;
import data.RepositoryRef;
import app.favorite.data.MockTestQuestionRepository;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;

import layouts.NumberDialogBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import util.CipherKeys;


import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import entities.CategoryLink;
import entities.FavoriteWordEntity;

public class SaveMockTestFragment extends Fragment {

    public NumberDialogBinding binding;
    public MockTestViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one MockTestViewModel with any other
        // fragment of that activity that asks for it, until showMessage clears the store.
        viewModel = new ViewModelProvider(requireActivity()).get(MockTestViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427410, container, false);
        // i is set to each id just before its lookup, so the exception at the end names the first
        // id that was not found.
        int i = 2131230874;
        Button button = (Button) CipherKeys.findChildViewById(view, i);
        if (button != null) {
            i = 2131231013;
            EditText text = (EditText) CipherKeys.findChildViewById(view, i);
            if (text != null) {
                i = 2131231320;
                RecyclerView recyclerView = (RecyclerView) CipherKeys.findChildViewById(view, 2131231320);
                if (recyclerView != null) {
                    i = 2131231464;
                    if (((TextView) CipherKeys.findChildViewById(view, i)) != null) {
                        i = 2131231465;
                        if (((TextView) CipherKeys.findChildViewById(view, i)) != null) {
                            // Reached only when all five lookups succeed; the last two TextViews
                            // must exist but are not kept in the binding.
                            binding = new NumberDialogBinding((ConstraintLayout) view, button, text, recyclerView, false);
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) binding.recycler;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recycler).setAdapter(new TopicAdapter(viewModel.categories));
        // When searchQuery is set, the title starts with it; a null query leaves the field as
        // inflated.
        String query = viewModel.searchQuery;
        if (query != null) {
            binding.titleEditText.setText(query, TextView.BufferType.EDITABLE);
        }
        ((Button) binding.button).setOnClickListener(new ClickHandler(this, 3));
    }

    public static void saveMockTest(SaveMockTestFragment fragment) {
        // A selectedIndex of 0 makes the whole save a no-op: nothing is written and no dialog
        // appears.
        if (fragment.viewModel.selectedIndex != 0) {
            // The entity carries the selected index, the title with surrounding spaces trimmed,
            // the current answeredCount value and the time of saving.
            final FavoriteWordEntity favoriteWordEntity = new FavoriteWordEntity(
                    fragment.viewModel.selectedIndex,
                    ((EditText) fragment.binding.titleEditText).getText().toString().trim(), (Integer) fragment.viewModel.answeredCount.getValue(), LocalDateTime.now());
            RepositoryRef mockTestRepository = fragment.viewModel.mockTestRepository;
            ((ExecutorService) mockTestRepository.executor).execute(new DatabaseTask(mockTestRepository, 1, favoriteWordEntity));
            List<CategoryLink> categories = new ArrayList<>();
            // Builds one link per selection entry, pairing that entry's categoryId and questionId
            // with the same selectedIndex used for the entity, so three selections give three
            // links.
            for (String key : (Set<String>) fragment.viewModel.selections.keySet()) {
                categories.add(new CategoryLink(((IntPair) fragment.viewModel.selections.get(key)).categoryId, ((IntPair) fragment.viewModel.selections.get(key)).questionId, fragment.viewModel.selectedIndex));
            }

            MockTestQuestionRepository questionRepository = fragment.viewModel.questionRepository;
            ((ExecutorService) questionRepository.executor).execute(new DatabaseTask(questionRepository, 0, categories));

            fragment.showMessage("Mock Test Created Successfully!");
        }
    }

    public final void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogClickListener(this, 0));
        builder.create().show();
        // Clearing the activity's ViewModelStore drops the shared MockTestViewModel, so the next
        // ViewModelProvider lookup in this activity builds a fresh one without the saved
        // selections.
        requireActivity().getViewModelStore().clear();
    }

    public final MockTestObserver firstListener = new MockTestObserver(this, 0);
    public final MockTestObserver secondListener = new MockTestObserver(this, 1);

}
