/*
 * Shows favorite MCQs for one category. onCreate gets a fragment-scoped McqFavoriteViewModel and
 * an activity-scoped SharedActivityViewModel. onCreateView sets the shared title from
 * "category_name" and decrypts the MCQ asset named by "mcq_file_name" into questions. It then
 * observes getFavoritesByCategory(categoryId) with a FragmentDataObserver given this fragment and
 * the code 10. Because the observe call comes last, questions, categoryId and selectedAnswers are
 * all assigned before the observer is registered. The search listeners get the code 9.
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
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import viewmodel.SharedActivityViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.mcq.ui.McqFavoriteViewModel;

import util.CipherKeys;

public class CategoryWiseFavoriteMcqsFragment extends Fragment {
    /**
     * Replaced by a new empty map on every onCreateView, after the questions load.
     */
    public Map selectedAnswers;
    public RecyclerView recyclerView;
    public ArrayList questions;
    public ContentAdapter adapter;
    /**
     * Taken from "category_id", defaulting to 0. Without arguments it stays at its field default
     * of 0, and that id is still queried.
     */
    public int categoryId;
    public McqFavoriteViewModel viewModel;
    public SearchView searchView;
    public SharedActivityViewModel mcqViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        ViewModelProvider dataDao = new ViewModelProvider(this);
        viewModel = dataDao.get(McqFavoriteViewModel.class);

        // Scoped to the activity, so the title set here is seen by the host and by any other
        // fragment using the same view model.
        mcqViewModel = new ViewModelProvider(requireActivity()).get(
                SharedActivityViewModel.class
        );
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);

        searchMenuItem.setVisible(true);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(9, this));

        searchView.setOnQueryTextListener(new SearchQueryListener(9, this));
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = layoutInflater.inflate(
                R.layout.essay_question_content,
                container,
                false
        );
        // The title changes only when the key is present. Otherwise the previous shared title
        // stays.
        if (getArguments() != null && getArguments().containsKey("category_name")) {
            mcqViewModel.setTitle(getArguments().getString("category_name"));
        }

        recyclerView = view.findViewById(R.id.recycler_view_category_favorite);
        questions = new ArrayList<>();
        ArrayList favoriteQuestionsList = new ArrayList();
        if (getArguments() != null) {
            categoryId = getArguments().getInt("category_id", 0);
            // If the key is absent this is null, and the path becomes "mcqs_2/null". Opening that
            // throws, the exception is caught, and questions stays empty.
            String fileName = getArguments().getString("mcq_file_name");
            try {
                InputStream fis = requireContext().getAssets().open("mcqs_2/" + fileName);
                ObjectInputStream is = new ObjectInputStream(fis);

                // Read the encrypted data from the object stream
                List<SealedObject> list = (List<SealedObject>) is.readObject();

                // Instantiate the cipher
                Cipher cipher = Cipher.getInstance("DES");
                // The same DES unsealing as the interview list. Every item must be an McqQuestion,
                // or the whole load is abandoned.
                cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

                // Decrypt the list
                ArrayList<McqQuestion> decrypted = new ArrayList<>();
                for (SealedObject sealedObject : list) {
                    decrypted.add((McqQuestion) sealedObject.getObject(cipher));
                }
                // Assigned only after every item decrypts. On any exception the stack trace is
                // printed and questions stays the empty list made above.
                questions = decrypted;

                // Close the object stream
                is.close();
                fis.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        selectedAnswers = new HashMap();

        // Observe LiveData
        viewModel.getFavoritesByCategory(this.categoryId).observe(
                getViewLifecycleOwner(),
                new FragmentDataObserver(this, 10)
        );

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and detaches the focus listener. searchView is null if the menu was
        // never built.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }
}
