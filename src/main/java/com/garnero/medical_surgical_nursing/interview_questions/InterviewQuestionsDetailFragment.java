/*
 * Shows a list of interview questions decrypted from an asset file. It loads the general file, or
 * the important-questions file when the arguments hold "important_questions", in which case it
 * also retitles the toolbar. onCreate reads the favorites-only flag. onCreateView loads the list
 * into questions and builds an InterviewAdapter from it. onCreateOptionsMenu wires the toolbar
 * search view to listeners that receive this fragment and the code 7, so they can reach its public
 * fields. onDestroyView hides the keyboard and detaches the focus listener.
 */
package com.garnero.medical_surgical_nursing.interview_questions;

import app.adapter.SearchFocusListener;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import app.interview.InterviewAdapter;

import app.adapter.SearchQueryListener;

import util.CipherKeys;

public class InterviewQuestionsDetailFragment extends Fragment {

    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * Raw list that onCreateView resets to empty. loadQuestions replaces it only after a full
     * successful decrypt.
     */
    public ArrayList questions;
    public InterviewAdapter adapter;
    /**
     * Stays false unless the arguments set "is_favorite_question". It is passed to the adapter
     * and, together with a stored favorite count, picks the empty-message path.
     */
    public boolean isFavoriteOnly;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and no search field is set up.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            isFavoriteOnly = getArguments().getBoolean("is_favorite_question", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // Nothing is inflated here, so the host's menu must already contain app_bar_search.
        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);

        searchMenuItem.setVisible(true);

        searchView = (SearchView) searchMenuItem.getActionView();
        // Expanded, focusable and focused at once so the field is ready for typing without tapping
        // the search icon first.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        // Makes the keyboard's action key show Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(7, this));

        searchView.setOnQueryTextListener(new SearchQueryListener(7, this));

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = layoutInflater.inflate(
                R.layout.fragment_interview_questions,
                container,
                false
        );

        recyclerView = view.findViewById(R.id.recycler_view);
        questions = new ArrayList<>();
        String fileName = "interview_qs_2/interview_qs.txt";
        // Only the key's presence matters, not its value. The cast assumes the host activity is
        // MainActivity.
        if (getArguments() != null && getArguments().containsKey("important_questions")) {
            fileName = "imp_questions_2/imp_questions.txt";
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.toolbar.setTitle("Important Questions");
            loadQuestions(fileName);
        } else {
            loadQuestions(fileName);
        }

        // If the load fails, questions is still the empty list created above, so the else branch
        // runs and builds an adapter with no items.
        if (questions == null) {
            Log.i("UsefulQuestionsDetailFr", "onCreateView: interviewQuestionsList is null");
        } else {
            SharedPreferences sp = getActivity().getSharedPreferences(
                    "favorite_questions",
                    Context.MODE_PRIVATE
            );
            // Read from the private "favorite_questions" preferences. It defaults to 0 when the
            // key was never written, which counts as no favorites.
            int totalFav = sp.getInt("total_fav_questions", 0);
            // With favorites-only and a stored count of 0, the empty message is shown and no
            // question is listed; the empty adapter keeps the search working.
            if (isFavoriteOnly && totalFav == 0) {
                view.findViewById(R.id.noVideosTextView).setVisibility(View.VISIBLE);
                adapter = new InterviewAdapter(getActivity(), new ArrayList(), true);
            } else {
                adapter = new InterviewAdapter(getActivity(), questions, isFavoriteOnly);
            }
        }


        // RecyclerView lays out nothing without a layout manager. This one gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Opens the asset, reads one serialized List of SealedObject, and unseals each item with a DES
     * cipher in decrypt mode, keyed by CipherKeys.getKey(). The order of the list is kept. Any
     * exception is printed and swallowed.
     */
    public void loadQuestions(String fileName) {
        try {
            InputStream fis = requireContext().getAssets().open(fileName);
            ObjectInputStream is = new ObjectInputStream(fis);

            // Read the encrypted data from the object stream
            List<SealedObject> list = (List<SealedObject>) is.readObject();

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

            // Decrypt the list
            ArrayList<InterviewQuestion> decrypted = new ArrayList<>();
            for (SealedObject sealedObject : list) {
                // Every unsealed object must be an InterviewQuestion. One bad item throws and
                // abandons the whole load, so questions keeps its previous list.
                decrypted.add((InterviewQuestion) sealedObject.getObject(cipher));
            }
            questions = decrypted;

            // Close the object stream
            is.close();
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView is set only once the options menu has been created, so this covers a view
        // destroyed before that.
        if (searchView != null) {
            // Uses the search view's window token so the keyboard opened by its focus does not
            // stay up after leaving this screen.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // Cleared so the listener that was given this fragment is not called after the view is
            // gone.
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }
}
