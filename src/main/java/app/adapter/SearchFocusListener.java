/*
 * Serves the search views of twelve fragment types, using the same kind numbering as
 * SearchQueryListener: 0 to 10 name specific fragments and every other value means
 * SolvedMcqsFragment. Each branch reads the fragment's public searchView field and its activity,
 * so both must be set before focus can change. On focus loss the steps run in a fixed order: clear
 * the query, drop focus, hide the keyboard. Kinds 4 and 6 also show MainActivity's bottom bar
 * afterwards, and kind 6 keeps FavoriteWordsFragment.searchPending in step with focus.
 */
package app.adapter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.appendix.AppendixFragment;
import com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment;
import com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestionsDetailFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.AllFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.CategoryWiseFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqCategoryFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.SolvedMcqsFragment;
import com.garnero.medical_surgical_nursing.mock_tests.CreateMockTestFragment;
import com.garnero.medical_surgical_nursing.mock_tests.CustomRandomMockTestFragment;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestQuestionsFragment;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestionsFragment;

import androidx.fragment.app.Fragment;

// Shows the keyboard when a search view gains focus, clears and hides it otherwise.
public final class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the fragment cast and branch; every value outside 0 to 10 falls to the
     * SolvedMcqsFragment branch.
     */
    public final int kind;
    /**
     * Stored as a plain Fragment and cast per kind, so a kind paired with the wrong fragment fails
     * with ClassCastException on the first focus change.
     */
    public final Fragment fragment;

    /**
     * Takes the kind first and the fragment second, the same order as SearchQueryListener and the
     * reverse of the observers and click listeners in this package.
     */
    public SearchFocusListener( int i, Fragment appDialogFragment) {
        this.kind = i;
        this.fragment = appDialogFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is true when the view gains focus and false when it loses it.
        switch (this.kind) {
            case 0:
                CreateMockTestFragment createMockTestFragment = (CreateMockTestFragment) this.fragment;
                if (z) {
                    // "input_method" is the input method service name; if the manager is null, the
                    // keyboard request is skipped.
                    InputMethodManager inputMethodManager = (InputMethodManager) createMockTestFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // Flag 0 asks for the keyboard without any extra show flags.
                        inputMethodManager.showSoftInput(createMockTestFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                // Passing false clears the text without submitting it; if the text was not empty,
                // an attached SearchQueryListener receives "" and passes it on to the list filter.
                createMockTestFragment.searchView.setQuery("", false);
                createMockTestFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager2 = (InputMethodManager) createMockTestFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager2 != null) {
                    // The keyboard is hidden through the search view's window token, with no
                    // flags.
                    inputMethodManager2.hideSoftInputFromWindow(createMockTestFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 1:
                // Same show and clear steps as kind 0, applied to CustomRandomMockTestFragment's
                // search view.
                CustomRandomMockTestFragment customRandomMockTestFragment = (CustomRandomMockTestFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager3 = (InputMethodManager) customRandomMockTestFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager3 != null) {
                        inputMethodManager3.showSoftInput(customRandomMockTestFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                customRandomMockTestFragment.searchView.setQuery("", false);
                customRandomMockTestFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager4 = (InputMethodManager) customRandomMockTestFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager4 != null) {
                    inputMethodManager4.hideSoftInputFromWindow(customRandomMockTestFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 2:
                // Same steps as kind 0, for MockTestQuestionsFragment.
                MockTestQuestionsFragment mockTestQuestionsFragment = (MockTestQuestionsFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager5 = (InputMethodManager) mockTestQuestionsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager5 != null) {
                        inputMethodManager5.showSoftInput(mockTestQuestionsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                mockTestQuestionsFragment.searchView.setQuery("", false);
                mockTestQuestionsFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager6 = (InputMethodManager) mockTestQuestionsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager6 != null) {
                    inputMethodManager6.hideSoftInputFromWindow(mockTestQuestionsFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 3:
                // Same steps as kind 0, for ShortQuestionsFragment.
                ShortQuestionsFragment shortQuestionsFragment = (ShortQuestionsFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager7 = (InputMethodManager) shortQuestionsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager7 != null) {
                        inputMethodManager7.showSoftInput(shortQuestionsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                shortQuestionsFragment.searchView.setQuery("", false);
                shortQuestionsFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager8 = (InputMethodManager) shortQuestionsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager8 != null) {
                    inputMethodManager8.hideSoftInputFromWindow(shortQuestionsFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 4:
                // Like kind 0, but after focus loss the glossary fragment's MainActivity also
                // shows its bottom bar.
                GlossaryLetterFragment glossaryLetterFragment = (GlossaryLetterFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager9 = (InputMethodManager) glossaryLetterFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager9 != null) {
                        inputMethodManager9.showSoftInput(glossaryLetterFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                glossaryLetterFragment.searchView.setQuery("", false);
                glossaryLetterFragment.searchView.clearFocus();
                // Unlike the other branches, a missing manager falls through here instead of
                // returning, so the bottom bar is still shown; the activity must be a
                // MainActivity.
                InputMethodManager inputMethodManager10 = (InputMethodManager) glossaryLetterFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager10 != null) {
                    inputMethodManager10.hideSoftInputFromWindow(glossaryLetterFragment.searchView.getWindowToken(), 0);
                }
                ((MainActivity) glossaryLetterFragment.getActivity()).showBottomBar();
                return;
            case 5:
                // Same steps as kind 0, for AppendixFragment.
                AppendixFragment appendixFragment = (AppendixFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager11 = (InputMethodManager) appendixFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager11 != null) {
                        inputMethodManager11.showSoftInput(appendixFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                appendixFragment.searchView.setQuery("", false);
                appendixFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager12 = (InputMethodManager) appendixFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager12 != null) {
                    inputMethodManager12.hideSoftInputFromWindow(appendixFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 6:
                FavoriteWordsFragment favoriteWordsFragment = (FavoriteWordsFragment) this.fragment;
                if (z) {
                    // Marks a search as active before asking for the keyboard.
                    favoriteWordsFragment.searchPending = true;
                    InputMethodManager inputMethodManager13 = (InputMethodManager) favoriteWordsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager13 != null) {
                        inputMethodManager13.showSoftInput(favoriteWordsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                // Cleared before the query is reset, so anything that reads the flag while the
                // text changes already sees false.
                favoriteWordsFragment.searchPending = false;
                favoriteWordsFragment.searchView.setQuery("", false);
                favoriteWordsFragment.searchView.clearFocus();
                // As in kind 4, a missing manager falls through, so the bottom bar below is still
                // shown.
                InputMethodManager inputMethodManager14 = (InputMethodManager) favoriteWordsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager14 != null) {
                    inputMethodManager14.hideSoftInputFromWindow(favoriteWordsFragment.searchView.getWindowToken(), 0);
                }
                ((MainActivity) favoriteWordsFragment.getActivity()).showBottomBar();
                return;
            case 7:
                // Same steps as kind 0, for InterviewQuestionsDetailFragment.
                InterviewQuestionsDetailFragment interviewQuestionsDetailFragment = (InterviewQuestionsDetailFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager15 = (InputMethodManager) interviewQuestionsDetailFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager15 != null) {
                        inputMethodManager15.showSoftInput(interviewQuestionsDetailFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                interviewQuestionsDetailFragment.searchView.setQuery("", false);
                interviewQuestionsDetailFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager16 = (InputMethodManager) interviewQuestionsDetailFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager16 != null) {
                    inputMethodManager16.hideSoftInputFromWindow(interviewQuestionsDetailFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 8:
                // Same steps as kind 0, for AllFavoriteMcqsFragment.
                AllFavoriteMcqsFragment allFavoriteMcqsFragment = (AllFavoriteMcqsFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager17 = (InputMethodManager) allFavoriteMcqsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager17 != null) {
                        inputMethodManager17.showSoftInput(allFavoriteMcqsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                allFavoriteMcqsFragment.searchView.setQuery("", false);
                allFavoriteMcqsFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager18 = (InputMethodManager) allFavoriteMcqsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager18 != null) {
                    inputMethodManager18.hideSoftInputFromWindow(allFavoriteMcqsFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 9:
                // Same steps as kind 0, for CategoryWiseFavoriteMcqsFragment.
                CategoryWiseFavoriteMcqsFragment categoryWiseFavoriteMcqsFragment = (CategoryWiseFavoriteMcqsFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager19 = (InputMethodManager) categoryWiseFavoriteMcqsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager19 != null) {
                        inputMethodManager19.showSoftInput(categoryWiseFavoriteMcqsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                categoryWiseFavoriteMcqsFragment.searchView.setQuery("", false);
                categoryWiseFavoriteMcqsFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager20 = (InputMethodManager) categoryWiseFavoriteMcqsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager20 != null) {
                    inputMethodManager20.hideSoftInputFromWindow(categoryWiseFavoriteMcqsFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            case 10:
                // Same steps as kind 0, for McqCategoryFragment.
                McqCategoryFragment mcqCategoryFragment = (McqCategoryFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager21 = (InputMethodManager) mcqCategoryFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager21 != null) {
                        inputMethodManager21.showSoftInput(mcqCategoryFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                mcqCategoryFragment.searchView.setQuery("", false);
                mcqCategoryFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager22 = (InputMethodManager) mcqCategoryFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager22 != null) {
                    inputMethodManager22.hideSoftInputFromWindow(mcqCategoryFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                // Reached for any kind not matched above, including negative values; the fragment
                // must be a SolvedMcqsFragment.
                SolvedMcqsFragment solvedMcqsFragment = (SolvedMcqsFragment) this.fragment;
                if (z) {
                    InputMethodManager inputMethodManager23 = (InputMethodManager) solvedMcqsFragment.getActivity().getSystemService("input_method");
                    if (inputMethodManager23 != null) {
                        inputMethodManager23.showSoftInput(solvedMcqsFragment.searchView, 0);
                        return;
                    }
                    return;
                }
                solvedMcqsFragment.searchView.setQuery("", false);
                solvedMcqsFragment.searchView.clearFocus();
                InputMethodManager inputMethodManager24 = (InputMethodManager) solvedMcqsFragment.getActivity().getSystemService("input_method");
                if (inputMethodManager24 != null) {
                    inputMethodManager24.hideSoftInputFromWindow(solvedMcqsFragment.searchView.getWindowToken(), 0);
                    return;
                }
                return;
        }
    }
}
