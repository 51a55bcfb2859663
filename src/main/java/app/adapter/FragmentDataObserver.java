/*
 * Sends each LiveData emission to a handler for one screen. The kind, fixed at construction, picks
 * a branch, and target is cast to the fragment or activity that branch updates. Kinds 0, 1 and 7
 * only copy a visibility value or a title onto a view. The list branches build lookup maps with
 * Collectors, mark matching questions through predicate and FavoriteMarker objects, then attach a
 * RecyclerView adapter with a LinearLayoutManager. Case 9 also decrypts chapter questions from
 * assets. Several branches then remove this observer from a view-model source, while cases 9 and
 * 11 stay attached when the list is empty.
 */
package app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.data.DatabaseTask;
import app.favorite.data.ExamResult;
import app.mcq.ui.Chapter;
import app.mcq.ui.McqFavoriteViewModel;
import app.mcq.ui.McqQuestionAdapter;
import app.quiz.callbacks.CardAdapter;
import app.quiz.callbacks.CategoryFilter;
import app.quiz.callbacks.FavoriteFilter;
import app.quiz.callbacks.FavoriteMarker;
import app.quiz.callbacks.FavoritePredicate;
import app.quiz.callbacks.ResultsAdapter;
import app.quiz.callbacks.SelectorFunction;
import util.CipherKeys;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment;
import com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.AllFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.CategoryWiseFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.FavoriteCategoriesFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsPracticeFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.SolvedMcqsFragment;
import com.garnero.medical_surgical_nursing.mock_tests.CustomRandomMockTestFragment;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsDashboardFragment;
import com.garnero.medical_surgical_nursing.mock_tests.MockTestsFragment;
import com.garnero.medical_surgical_nursing.quiz.QuizDetailsFragment;
import com.garnero.medical_surgical_nursing.quiz.QuizResultFragment;

import j$.util.Collection$_EL;
import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

/**
 * Observer shared by several screens; {@code kind} selects the screen that {@code target} belongs to.
 */
public final class FragmentDataObserver implements Observer {
   /**
    * Chooses the branch of onChanged. Kinds 0 to 12 each have a case, and any other value,
    * including negatives, runs the default branch.
    */
   public final int kind;
   /**
    * The screen being updated. Its runtime type must match the kind, because every branch casts it
    * directly and a mismatch throws ClassCastException on the first emission.
    */
   public final Object target;

   public FragmentDataObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * What value must be depends on kind: an Integer, a String or a List. Cases 0 and 1 unbox it,
    * and cases 3 and 8 call size() on it without a null check, so a null emission throws
    * NullPointerException there.
    */
   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0:
            // The Integer goes straight to setVisibility, so it must be an Android View visibility
            // constant such as View.VISIBLE (0) or View.GONE (8).
            Integer randomTestVisibility = (Integer)value;
            ((LinearLayout)((CustomRandomMockTestFragment)this.target).binding.secondaryView).setVisibility(randomTestVisibility);
            break;
         case 1:
            Integer dashboardVisibility = (Integer)value;
            ((LinearLayout)((MockTestsDashboardFragment)this.target).binding.statusLayout).setVisibility(dashboardVisibility);
            break;
         case 2:
            List tests = (List)value;
            MockTestsFragment testsFragment = (MockTestsFragment)this.target;
            // The list is stored before the emptiness check, so the fragment keeps even a null or
            // empty emission.
            testsFragment.tests = tests;
            // A null or empty list takes the else branch. The list is hidden with GONE (8), the
            // text and button views are shown with VISIBLE (0), and the button gets a ClickHandler
            // of kind 2 bound to this observer.
            if (tests != null && tests.size() != 0) {
               ((RecyclerView)testsFragment.binding.recyclerView).setLayoutManager(new LinearLayoutManager(testsFragment.getContext()));
               RecyclerView testsList = (RecyclerView)testsFragment.binding.recyclerView;
               List testItems = testsFragment.tests;
               AppViewModel testsViewModel = testsFragment.viewModel;
               // MockTestsAdapter mode 0 gets the view model in its selectedAnswers slot, whereas
               // case 4 puts an Integer array there.
               MockTestsAdapter testsAdapter = new MockTestsAdapter(0);
               testsAdapter.items = testItems;
               testsAdapter.selectedAnswers = testsViewModel;
               testsList.setAdapter(testsAdapter);
            } else {
               ((RecyclerView)testsFragment.binding.recyclerView).setVisibility(8);
               ((TextView)testsFragment.binding.secondaryView).setVisibility(0);
               ((Button)testsFragment.binding.emptyView).setVisibility(0);
               ((Button)testsFragment.binding.emptyView).setOnClickListener(new ClickHandler(this, 2));
            }
            break;
         case 3:
            List results = (List)value;
            // Empty results hide the title, the list and the floating button and show the empty
            // view. The list must be non-null because size() is called directly.
            if (results.size() == 0) {
               ((TextView)((QuizDetailsFragment)this.target).binding.emptyView).setVisibility(0);
               ((TextView)((QuizDetailsFragment)this.target).binding.titleView).setVisibility(8);
               ((RecyclerView)((QuizDetailsFragment)this.target).binding.recyclerView).setVisibility(8);
               ((FloatingActionButton)((QuizDetailsFragment)this.target).binding.secondaryView).hide();
            } else {
               ((FloatingActionButton)((QuizDetailsFragment)this.target).binding.secondaryView).show();
               // show() runs first, then a true is_quiz_completed argument sets the button to
               // GONE. A completed quiz therefore ends with no button, and a missing argument
               // bundle leaves it shown.
               if (((QuizDetailsFragment)this.target).getArguments() != null
                  && ((QuizDetailsFragment)this.target).getArguments().getBoolean("is_quiz_completed")) {
                  ((FloatingActionButton)((QuizDetailsFragment)this.target).binding.secondaryView).setVisibility(8);
               }

               ((TextView)((QuizDetailsFragment)this.target).binding.titleView).setVisibility(0);
               ((TextView)((QuizDetailsFragment)this.target).binding.titleView).setText(((ExamResult)results.get(0)).title);
               ((RecyclerView)((QuizDetailsFragment)this.target).binding.recyclerView).setLayoutManager(new LinearLayoutManager(((QuizDetailsFragment)this.target).getContext()));
               RecyclerView resultsList = (RecyclerView)((QuizDetailsFragment)this.target).binding.recyclerView;
               QuizDetailsFragment detailsFragment = (QuizDetailsFragment)this.target;
               // The title above is read from element 0, which the size check guarantees exists.
               // ResultsAdapter gets the whole list plus the fragment's completion flag.
               ResultsAdapter resultsAdapter = new ResultsAdapter(results, detailsFragment.isQuizCompleted);
               resultsList.setAdapter(resultsAdapter);
            }
            break;
         case 4:
            List answers = (List)value;
            ((RecyclerView)((QuizResultFragment)this.target).binding.resultList).setLayoutManager(new LinearLayoutManager(((QuizResultFragment)this.target).getContext()));
            RecyclerView answersList = (RecyclerView)((QuizResultFragment)this.target).binding.resultList;
            QuizResultFragment resultFragment = (QuizResultFragment)this.target;
            // MockTestsAdapter mode 1 pairs the emitted answers with the Integer array held by the
            // result view model. The adapter stores that array reference, not a copy.
            Integer[] selectedAnswers = resultFragment.viewModel.selectedAnswers;
            MockTestsAdapter answersAdapter = new MockTestsAdapter(1);
            answersAdapter.items = answers;
            answersAdapter.selectedAnswers = selectedAnswers;
            answersList.setAdapter(answersAdapter);
            break;
         case 5:
            List favoriteWords = (List)value;
            // Only a non-empty list replaces favoriteMap. Otherwise the fragment's earlier map,
            // possibly null, is passed to ContentAdapter. Collectors.toMap throws
            // IllegalStateException if two words yield the same key. After wiring the adapter, the
            // observer removes itself from the source returned by getFavoritesSorted(0).
            if (favoriteWords != null && favoriteWords.size() > 0) {
               ((GlossaryLetterFragment)this.target).favoriteMap = (Map)Collection$_EL
                  .stream(favoriteWords)
                  .collect(Collectors.toMap(new SelectorFunction(4), new SelectorFunction(5)));
            }

            ((GlossaryLetterFragment)this.target).adapter = new ContentAdapter(
               ((GlossaryLetterFragment)this.target).words,
               ((GlossaryLetterFragment)this.target).viewModel,
               ((GlossaryLetterFragment)this.target).favoriteMap
            );
            ((GlossaryLetterFragment)this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((GlossaryLetterFragment)this.target).getActivity()));
            ((GlossaryLetterFragment)this.target).recyclerView.setAdapter(((GlossaryLetterFragment)this.target).adapter);
            ((GlossaryLetterFragment)this.target).viewModel.getFavoritesSorted(0).removeObserver(this);
            break;
         case 6:
            // Acts only on a non-null value while s0 is true. The view returned by T() becomes the
            // content view of w0 when w0 exists.
            if (value != null && ((f0.m_2)this.target).s0) {
               View dialogView = ((f0.m_2)this.target).T();
               // A view that already has a parent cannot become a content view, so the branch
               // stops here with an IllegalStateException.
               if (dialogView.getParent() != null) {
                  throw new IllegalStateException("DialogFragment can not be attached to a container view");
               }

               if (((f0.m_2)this.target).w0 != null) {
                  // Level 3 is Log.DEBUG, so the message string is built only when debug logging
                  // is enabled for the FragmentManager tag.
                  if (Log.isLoggable("FragmentManager", 3)) {
                     Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + ((f0.m_2)this.target).w0);
                  }

                  ((f0.m_2)this.target).w0.setContentView(dialogView);
               }
            }
            break;
         // The String emission becomes the activity's toolbar title.
         case 7:
            ((MainActivity)this.target).toolbar.setTitle((String)value);
            break;
         case 8:
            List words = (List)value;
            // An empty list shows the text view o and hides the list q and the search item. A
            // non-empty list only shows the search item again and leaves the other two views as
            // they were.
            if (words.size() <= 0) {
               ((TextView)((FavoriteWordsFragment)this.target).binding.o).setVisibility(0);
               ((RecyclerView)((FavoriteWordsFragment)this.target).binding.q).setVisibility(8);
               if (((FavoriteWordsFragment)this.target).searchItem != null) {
                  ((FavoriteWordsFragment)this.target).searchItem.setVisible(false);
               }
            } else if (((FavoriteWordsFragment)this.target).searchItem != null) {
               ((FavoriteWordsFragment)this.target).searchItem.setVisible(true);
            }

            // While searchPending is true nothing more happens and the observer stays attached, so
            // the next emission is processed as well. Otherwise old search results are cleared,
            // the list goes to a background task, and the observer detaches.
            if (!((FavoriteWordsFragment)this.target).searchPending) {
               if (((FavoriteWordsFragment)this.target).searchResults.size() > 0) {
                  ((FavoriteWordsFragment)this.target).searchResults.clear();
               }

               // DatabaseTask kind 4 runs on a new thread, so onChanged returns before that work
               // finishes.
               new Thread(new DatabaseTask(this, 4, words)).start();
               ((FavoriteWordsFragment)this.target).viewModel.getFavoritesSorted(0).removeObserver(this);
            }
            break;
         case 9:
            List favorites = (List)value;
            // With no favorites, the else branch shows the empty text and hides the list and the
            // search item without detaching, so a later non-empty emission still builds the
            // screen.
            if (favorites != null && favorites.size() > 0) {
               if (((AllFavoriteMcqsFragment)this.target).searchMenuItem != null) {
                  ((AllFavoriteMcqsFragment)this.target).searchMenuItem.setVisible(true);
               }

               ((AllFavoriteMcqsFragment)this.target).categoriesById = new HashMap();
               // categoriesById is reset to an empty map and then rebuilt by toMap, with key and
               // value chosen by SelectorFunction 9 and 10. Duplicate keys throw
               // IllegalStateException.
               if (favorites.size() > 0) {
                  ((AllFavoriteMcqsFragment)this.target).categoriesById = (Map)Collection$_EL
                     .stream(favorites)
                     .collect(Collectors.toMap(new SelectorFunction(9), new SelectorFunction(10)));
               }

               // Chapters are visited in Chapter.getChapters() order, so favoriteQuestions ends up
               // grouped by chapter in that order.
               Iterator chapterIterator = Chapter.getChapters().iterator();

               while (chapterIterator.hasNext()) {
                  Chapter chapter = (Chapter)chapterIterator.next();
                  new ArrayList();
                  new ArrayList();
                  // limit(1) stops the stream at the first favorite belonging to this chapter,
                  // which turns the filter into an existence test. A chapter with no favorites
                  // skips the asset load entirely.
                  List chapterFavorites = (List)Collection$_EL
                     .stream(favorites)
                     .filter(new CategoryFilter(chapter, 1))
                     .limit(1L)
                     .collect(Collectors.toList());
                  if (chapterFavorites.size() > 0) {
                     String fileName = chapter.fileName;

                     // the chapter's questions are stored as a list of encrypted objects in the assets
                     try {
                        // The asset at mcqs_2/ plus the chapter file name holds a serialized List
                        // of SealedObject. Each entry is decrypted with a DES cipher initialised
                        // in mode 2, Cipher.DECRYPT_MODE, using the key from CipherKeys.
                        InputStream assetStream = ((AllFavoriteMcqsFragment)this.target)
                           .requireContext()
                           .getAssets()
                           .open("mcqs_2/" + fileName);
                        ObjectInputStream objectStream = new ObjectInputStream(assetStream);
                        List sealedQuestions = (List)objectStream.readObject();
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(2, CipherKeys.getKey());
                        ArrayList decryptedQuestions = new ArrayList();

                        // One initialised cipher is reused for every entry. getObject decrypts and
                        // deserialises each object, and the cast requires McqQuestion instances.
                        for (SealedObject sealedQuestion : (List<SealedObject>)sealedQuestions) {
                           decryptedQuestions.add((McqQuestion)sealedQuestion.getObject(cipher));
                        }

                        ((AllFavoriteMcqsFragment)this.target).chapterQuestions = decryptedQuestions;
                        objectStream.close();
                        assetStream.close();
                     } catch (Exception e) {
                        // A failure is only printed. chapterQuestions then keeps whatever it held
                        // before, and the filtering below runs on that list.
                        e.printStackTrace();
                     }

                     // FavoriteFilter keeps this chapter's favorite questions, and
                     // FavoriteMarker(2) is applied to each one. They are then appended to
                     // favoriteQuestions, which grows across all chapters.
                     List favoriteChapterQuestions = (List)Collection$_EL
                        .stream(((AllFavoriteMcqsFragment)this.target).chapterQuestions)
                        .filter(new FavoriteFilter(this, chapter, 1))
                        .collect(Collectors.toList());
                     Collection$_EL.stream(favoriteChapterQuestions).forEach(new FavoriteMarker(2));
                     ((AllFavoriteMcqsFragment)this.target).favoriteQuestions.addAll(favoriteChapterQuestions);
                  }
               }

               androidx.fragment.app.FragmentActivity allFavoritesActivity = ((AllFavoriteMcqsFragment)this.target).getActivity();
               ArrayList favoriteQuestions = ((AllFavoriteMcqsFragment)this.target).favoriteQuestions;
               McqFavoriteViewModel allFavoritesViewModel = ((AllFavoriteMcqsFragment)this.target).viewModel;
               // In ContentAdapter mode 2, items is the fragment's own favoriteQuestions list,
               // while unfilteredItems is a separate ArrayList copied now. Later changes to one
               // list do not show up in the other.
               ContentAdapter allFavoritesAdapter = new ContentAdapter(2);
               allFavoritesAdapter.filter = new ListFilter(allFavoritesAdapter, 7);
               allFavoritesAdapter.host = allFavoritesActivity;
               allFavoritesAdapter.items = favoriteQuestions;
               allFavoritesAdapter.unfilteredItems = new ArrayList(favoriteQuestions);
               allFavoritesAdapter.auxiliary = allFavoritesViewModel;
               allFavoritesAdapter.selections = new HashMap();

               // Every question starts at -1 under the key id:categoryId. For id 12 in category 3
               // the key is "12:3", so equal ids in different categories get separate entries.
               for (McqQuestion question : (ArrayList<McqQuestion>)favoriteQuestions) {
                  ((HashMap)allFavoritesAdapter.selections).put(question.getId() + ":" + question.getCategoryId(), -1);
               }

               ((AllFavoriteMcqsFragment)this.target).adapter = allFavoritesAdapter;
               ((RecyclerView)((AllFavoriteMcqsFragment)this.target).binding.recyclerView).setLayoutManager(new LinearLayoutManager(((AllFavoriteMcqsFragment)this.target).getContext()));
               ((RecyclerView)((AllFavoriteMcqsFragment)this.target).binding.recyclerView).setAdapter(((AllFavoriteMcqsFragment)this.target).adapter);
               ((AllFavoriteMcqsFragment)this.target).viewModel.getAllFavorites().removeObserver(this);
            } else {
               ((TextView)((AllFavoriteMcqsFragment)this.target).binding.secondaryView).setVisibility(0);
               ((RecyclerView)((AllFavoriteMcqsFragment)this.target).binding.recyclerView).setVisibility(8);
               if (((AllFavoriteMcqsFragment)this.target).searchMenuItem != null) {
                  ((AllFavoriteMcqsFragment)this.target).searchMenuItem.setVisible(false);
               }
            }
            break;
         case 10:
            List categoryFavorites = (List)value;
            // A non-empty list rebuilds selectedAnswers with toMap, using SelectorFunction 11 and
            // 12. A null or empty list leaves any earlier map in place.
            if (categoryFavorites != null && categoryFavorites.size() > 0) {
               ((CategoryWiseFavoriteMcqsFragment)this.target).selectedAnswers = (Map)Collection$_EL
                  .stream(categoryFavorites)
                  .collect(Collectors.toMap(new SelectorFunction(11), new SelectorFunction(12)));
            }

            List categoryQuestions = new ArrayList();
            // With no selected answers, categoryQuestions stays an empty list and the adapter has
            // no rows. Otherwise FavoriteMarker(3) is applied to the questions that
            // FavoritePredicate accepts, and only then does QuestionPredicate(1) pick rows from
            // the same list.
            if (((CategoryWiseFavoriteMcqsFragment)this.target).selectedAnswers != null
               && ((CategoryWiseFavoriteMcqsFragment)this.target).selectedAnswers.size() > 0) {
               Collection$_EL
                  .stream(((CategoryWiseFavoriteMcqsFragment)this.target).questions)
                  .filter(new FavoritePredicate(this, 2))
                  .forEach(new FavoriteMarker(3));
               categoryQuestions = (List)Collection$_EL
                  .stream(((CategoryWiseFavoriteMcqsFragment)this.target).questions)
                  .filter(new QuestionPredicate(1))
                  .collect(Collectors.toList());
            }

            androidx.fragment.app.FragmentActivity categoryActivity = ((CategoryWiseFavoriteMcqsFragment)this.target).getActivity();
            McqFavoriteViewModel categoryViewModel = ((CategoryWiseFavoriteMcqsFragment)this.target).viewModel;
            // The setup mirrors case 9's adapter, but selections are keyed by question id alone,
            // each starting at -1. Afterwards the observer detaches from
            // getFavoritesByCategory(categoryId).
            ContentAdapter categoryAdapter = new ContentAdapter(3);
            categoryAdapter.filter = new ListFilter(categoryAdapter, 8);
            categoryAdapter.host = categoryActivity;
            categoryAdapter.items = categoryQuestions;
            categoryAdapter.unfilteredItems = new ArrayList(categoryQuestions);
            categoryAdapter.auxiliary = categoryViewModel;
            categoryAdapter.selections = new HashMap();

            for (McqQuestion question : (List<McqQuestion>)categoryQuestions) {
               ((HashMap)categoryAdapter.selections).put(question.getId(), -1);
            }

            ((CategoryWiseFavoriteMcqsFragment)this.target).adapter = categoryAdapter;
            ((CategoryWiseFavoriteMcqsFragment)this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((CategoryWiseFavoriteMcqsFragment)this.target).getContext()));
            ((CategoryWiseFavoriteMcqsFragment)this.target).recyclerView.setAdapter(((CategoryWiseFavoriteMcqsFragment)this.target).adapter);
            ((CategoryWiseFavoriteMcqsFragment)this.target)
               .viewModel
               .getFavoritesByCategory(((CategoryWiseFavoriteMcqsFragment)this.target).categoryId)
               .removeObserver(this);
            break;
         case 11:
            List favoriteCategories = (List)value;
            // With no favorites, the empty view is shown and the list hidden. This branch never
            // removes the observer, so later emissions rebuild the screen.
            if (favoriteCategories != null && favoriteCategories.size() > 0) {
               ((FavoriteCategoriesFragment)this.target).categoriesById = new HashMap();
               // Unlike toMap, groupingBy accepts repeated keys: each key chosen by
               // SelectorFunction 13 maps to the list of all favorites that share it.
               if (favoriteCategories.size() > 0) {
                  ((FavoriteCategoriesFragment)this.target).categoriesById = (Map)Collection$_EL
                     .stream(favoriteCategories)
                     .collect(Collectors.groupingBy(new SelectorFunction(13)));
               }

               new ArrayList();
               // Only chapters accepted by FavoritePredicate become cards. The predicate receives
               // this observer along with mode 3.
               List chapters = (List)Collection$_EL
                  .stream(Chapter.getChapters())
                  .filter(new FavoritePredicate(this, 3))
                  .collect(Collectors.toList());
               CardAdapter chaptersAdapter = new CardAdapter(1);
               chaptersAdapter.data = chapters;
               ((FavoriteCategoriesFragment)this.target).adapter = chaptersAdapter;
               ((RecyclerView)((FavoriteCategoriesFragment)this.target).binding.secondaryView).setLayoutManager(new LinearLayoutManager(((FavoriteCategoriesFragment)this.target).getContext()));
               ((RecyclerView)((FavoriteCategoriesFragment)this.target).binding.secondaryView).setAdapter(((FavoriteCategoriesFragment)this.target).adapter);
            } else {
               ((TextView)((FavoriteCategoriesFragment)this.target).binding.emptyView).setVisibility(0);
               ((RecyclerView)((FavoriteCategoriesFragment)this.target).binding.secondaryView).setVisibility(8);
            }
            break;
         case 12:
            List practiceFavorites = (List)value;
            ((McqsPracticeFragment)this.target).answerMap = new HashMap();
            // answerMap is reset to an empty map before the check, so a null or empty emission
            // clears earlier answers rather than keeping them.
            if (practiceFavorites != null && practiceFavorites.size() > 0) {
               ((McqsPracticeFragment)this.target).answerMap = (Map)Collection$_EL
                  .stream(practiceFavorites)
                  .collect(Collectors.toMap(new SelectorFunction(14), new SelectorFunction(15)));
            }

            // Without loaded questions nothing is shown, but the observer still detaches below.
            // When questions exist, questionIndex must be a valid index, or get throws
            // IndexOutOfBoundsException before showQuestion runs.
            if (((McqsPracticeFragment)this.target).questions != null) {
               // Marking runs only when at least one answer is mapped.
               if (((McqsPracticeFragment)this.target).answerMap != null && ((McqsPracticeFragment)this.target).answerMap.size() > 0) {
                  Collection$_EL
                     .stream(((McqsPracticeFragment)this.target).questions)
                     .filter(new FavoritePredicate(this, 4))
                     .forEach(new FavoriteMarker(4));
               }

               ((McqsPracticeFragment)this.target).currentQuestion = (McqQuestion)((McqsPracticeFragment)this.target).questions.get(
                  ((McqsPracticeFragment)this.target).questionIndex
               );
               ((McqsPracticeFragment)this.target).showQuestion();
            }

            ((McqsPracticeFragment)this.target)
               .quizViewModel
               .getFavoritesByCategory(((McqsPracticeFragment)this.target).categoryId)
               .removeObserver(this);
            break;
         default:
            // Any kind outside 0 to 12 ends up here and treats target as a SolvedMcqsFragment.
            List solvedFavorites = (List)value;
            // resultMap is replaced only for a non-empty list, with key and value chosen by
            // SelectorFunction 16 and 17. Otherwise the earlier map stays.
            if (solvedFavorites != null && solvedFavorites.size() > 0) {
               ((SolvedMcqsFragment)this.target).resultMap = (Map)Collection$_EL
                  .stream(solvedFavorites)
                  .collect(Collectors.toMap(new SelectorFunction(16), new SelectorFunction(17)));
            }

            if (((SolvedMcqsFragment)this.target).resultMap != null && ((SolvedMcqsFragment)this.target).resultMap.size() > 0) {
               Collection$_EL
                  .stream(((SolvedMcqsFragment)this.target).questions)
                  .filter(new FavoritePredicate(this, 5))
                  .forEach(new FavoriteMarker(5));
            }

            androidx.fragment.app.FragmentActivity solvedActivity = ((SolvedMcqsFragment)this.target).getActivity();
            ArrayList solvedQuestions = ((SolvedMcqsFragment)this.target).questions;
            McqFavoriteViewModel solvedViewModel = ((SolvedMcqsFragment)this.target).quizViewModel;
            // McqQuestionAdapter receives the fragment's questions list itself, an independent
            // copy in filteredQuestions, and a ListFilter of kind 10 bound to it. The observer
            // then detaches from getFavoritesByCategory(categoryId).
            McqQuestionAdapter solvedAdapter = new McqQuestionAdapter();
            solvedAdapter.filter = new ListFilter(solvedAdapter, 10);
            solvedAdapter.questions = solvedQuestions;
            solvedAdapter.filteredQuestions = new ArrayList(solvedQuestions);
            solvedAdapter.context = solvedActivity;
            solvedAdapter.favoriteViewModel = solvedViewModel;
            ((SolvedMcqsFragment)this.target).adapter = solvedAdapter;
            ((SolvedMcqsFragment)this.target).recyclerView.setLayoutManager(new LinearLayoutManager(((SolvedMcqsFragment)this.target).getContext()));
            ((SolvedMcqsFragment)this.target).recyclerView.setAdapter(((SolvedMcqsFragment)this.target).adapter);
            ((SolvedMcqsFragment)this.target).quizViewModel.getFavoritesByCategory(((SolvedMcqsFragment)this.target).categoryId).removeObserver(this);
      }
   }
}
