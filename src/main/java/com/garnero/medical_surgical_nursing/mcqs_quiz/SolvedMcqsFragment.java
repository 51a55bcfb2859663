/*
 * Lists the questions of one chapter with a search box in the toolbar. onCreateView decrypts the
 * chapter asset from "mcqs_2/" into questions, a serialized list of DES-sealed entries as in the
 * practice screen. It then creates an empty resultMap and observes the category's favorites with a
 * FragmentDataObserver that receives this fragment. The search listeners receive the fragment as
 * well, so they work on its public fields. onPause hides the keyboard and detaches the search
 * focus listener.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import app.adapter.SearchFocusListener;
import app.adapter.SearchQueryListener;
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import viewmodel.SharedActivityViewModel;

import app.mcq.ui.McqFavoriteViewModel;
import app.mcq.ui.McqQuestionAdapter;

import util.AppUtils;

public class SolvedMcqsFragment extends Fragment {
    public McqFavoriteViewModel quizViewModel;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public ArrayList<McqQuestion> questions;
    public Map resultMap;
    public int categoryId;
    public SharedActivityViewModel toolbarViewModel;
    public McqQuestionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search box is never set up.
        setHasOptionsMenu(true);
        quizViewModel = new ViewModelProvider(this)
                .get(McqFavoriteViewModel.class);
        toolbarViewModel = new ViewModelProvider(requireActivity())
                .get(SharedActivityViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Precondition: the menu must already hold an action_search item whose action view is a
        // SearchView; otherwise this throws.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        // Expanded and focused at once, so typing can start without tapping the icon; the
        // keyboard's action key reads Done.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(
                new SearchFocusListener(11, this)
        );
        searchView.setOnQueryTextListener(new SearchQueryListener(11, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mcq, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Without arguments the file name stays empty, giving "mcqs_2/".
        String chapterFileName = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("category_id", 0);
            chapterFileName = getArguments().getString("mcq_chapter_file_name");
            toolbarViewModel.setTitle(getArguments().getString("toolbar_title"));
        }
        final String filename = "mcqs_2/" + chapterFileName;
        // On any failure the exception is only printed, and questions keeps its earlier value,
        // which is null on first creation.
        try {
            InputStream inputStream = getActivity().getAssets().open(filename);
            ObjectInputStream ois = new ObjectInputStream(inputStream);
            List<SealedObject> sealedObjects = (List<SealedObject>) ois.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, AppUtils.getKey());
            List<McqQuestion> decryptedArray = new ArrayList<>();
            for (SealedObject sealedObject : sealedObjects) {
                McqQuestion q1 = (McqQuestion) sealedObject.getObject(cipher);
                decryptedArray.add(q1);
            }
            questions = (ArrayList<McqQuestion>) decryptedArray;
            ois.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh map is created each time the view is built.
        resultMap = new HashMap<>();
        quizViewModel.getFavoritesByCategory(categoryId).observe(getViewLifecycleOwner(),
                new FragmentDataObserver(this, 13));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // searchView stays null until onCreateOptionsMenu has run, so the keyboard step is skipped
        // before then.
        if (null != searchView) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (null != im) {
                im.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // Detaches the focus listener once the fragment is paused; only onCreateOptionsMenu
            // attaches a new one.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }
}
