/*
 * Passes every change in a fragment's search text to that fragment's adapter filter, with the
 * fragment type chosen by kind in the same numbering SearchFocusListener uses. Most branches hand
 * the text straight to adapter.filter. Kind 4 may first move the glossary to another letter page
 * and rebuild its adapter, so the filter runs on the page that matches the query. Both callbacks
 * return false, leaving SearchView free to run its default handling, and submitting a query adds
 * nothing here.
 */
package app.adapter;

import android.widget.SearchView;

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

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Values outside 0 to 10 select SolvedMcqsFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public SearchQueryListener( int i, Fragment appDialogFragment) {
        this.kind = i;
        this.fragment = appDialogFragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        switch (this.kind) {
            // Some adapters expose filter in a form that needs this ListFilter cast; the others
            // are called without it.
            case 0:
                ((ListFilter) ((CreateMockTestFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 1:
                ((ListFilter) ((CustomRandomMockTestFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 2:
                ((MockTestQuestionsFragment) this.fragment).adapter.filter.filter(str);
                return false;
            case 3:
                ((ListFilter) ((ShortQuestionsFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 4:
                // Text that is empty or starts with neither a letter nor a digit keeps the current
                // page. In every case the query is then filtered on whatever adapter the fragment
                // holds after any switch, so a newly built page is filtered too.
                GlossaryLetterFragment glossaryLetterFragment = (GlossaryLetterFragment) this.fragment;
                // A leading letter jumps to that letter's page ('a' is 1), a leading digit to page 0
                if (str != null && str.length() > 0 && Character.isLetter(str.charAt(0))) {
                    // Stores the lowercase character code, not a page number; for example, "Burn"
                    // gives 98.
                    int charAt = str.toLowerCase().charAt(0);
                    // Rebuilding only when the first letter changes keeps later keystrokes on the
                    // same letter from replacing the adapter.
                    if (glossaryLetterFragment.letterIndex != charAt) {
                        glossaryLetterFragment.letterIndex = charAt;
                        // selectLetter receives the code minus 96, so 'b' (98) gives 2 and 'z'
                        // (122) gives 26.
                        glossaryLetterFragment.selectLetter(charAt - 96);
                        // The list is detached and then given a new ContentAdapter built from the
                        // fragment's words, view model and favourites. The fragment's adapter
                        // field is updated as well, so the filter call below reaches the new
                        // adapter.
                        glossaryLetterFragment.recyclerView.setAdapter(null);
                        ContentAdapter contentAdapter = new ContentAdapter(glossaryLetterFragment.words, glossaryLetterFragment.viewModel, glossaryLetterFragment.favoriteMap);
                        glossaryLetterFragment.adapter = contentAdapter;
                        glossaryLetterFragment.recyclerView.setAdapter(contentAdapter);
                    }
                } else if (str != null && str.length() > 0 && Character.isDigit(str.charAt(0)) && glossaryLetterFragment.letterIndex != 0) {
                    // A leading digit resets the code and the page to 0, but only when they are
                    // not already 0; for example, typing "5 ml" after "b" moves back from page 2.
                    glossaryLetterFragment.letterIndex = 0;
                    glossaryLetterFragment.selectLetter(0);
                    glossaryLetterFragment.recyclerView.setAdapter(null);
                    ContentAdapter contentAdapter2 = new ContentAdapter(glossaryLetterFragment.words, glossaryLetterFragment.viewModel, glossaryLetterFragment.favoriteMap);
                    glossaryLetterFragment.adapter = contentAdapter2;
                    glossaryLetterFragment.recyclerView.setAdapter(contentAdapter2);
                }
                ((ListFilter) glossaryLetterFragment.adapter.filter).filter(str);
                return false;
            case 5:
                ((AppendixFragment) this.fragment).adapter.filter.filter(str);
                return false;
            case 6:
                ((ListFilter) ((FavoriteWordsFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 7:
                ((InterviewQuestionsDetailFragment) this.fragment).adapter.filter.filter(str);
                return false;
            case 8:
                ((ListFilter) ((AllFavoriteMcqsFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 9:
                ((ListFilter) ((CategoryWiseFavoriteMcqsFragment) this.fragment).adapter.filter).filter(str);
                return false;
            case 10:
                ((McqCategoryFragment) this.fragment).adapter.filter.filter(str);
                return false;
            default:
                ((SolvedMcqsFragment) this.fragment).adapter.filter.filter(str);
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false for every kind leaves submission to SearchView's default action; the
        // filtering has already happened as the text changed.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return false;
            default:
                return false;
        }
    }
}
