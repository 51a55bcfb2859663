/*
 * One Observer class serves several LiveData streams of the quiz settings screen, and the kind
 * fixed at construction picks the branch. Integer values are progress-bar visibilities, and most
 * of those branches refresh the settings once the bar hides. Kind 2 turns category links into
 * lookup maps and hands loading to a new thread. Any other kind builds the favourite question list
 * by reading every chapter that has a favourite, publishes its size and then stops observing.
 */
package app.quiz.callbacks;

import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

import app.mcq.ui.Chapter;

import util.CipherKeys;

import entities.CategoryLink;

import j$.util.Collection$_EL;
import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

/**
 * Observer for QuizSettingsFragment; kind chooses how the delivered value is read. Kinds 0, 1 and
 * 3 behave alike.
 */
public final class QuizSettingsObserver implements Observer {
    /**
     * Fixed per instance, so one instance always takes the same branch.
     */
    public final int kind;
    public final QuizSettingsFragment fragment;

    public QuizSettingsObserver(QuizSettingsFragment quizSettingsFragment, int i) {
        this.kind = i;
        this.fragment = quizSettingsFragment;
    }

    /**
     * LiveData delivers here on the main thread, so every branch runs there, including the asset
     * reads and decryption of the default branch.
     */
    @Override // androidx.lifecycle.z_2
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // The value must be a non-null Integer: it is unboxed both for setVisibility
                    // and for the intValue test.
                    Integer visibility = (Integer) obj;
                    QuizSettingsFragment fragment = this.fragment;
                    ((ProgressBar) fragment.binding.progressBar).setVisibility(visibility);
                    // 8 is View.GONE: settings are refreshed only once the progress bar hides.
                    if (visibility.intValue() == 8) {
                        QuizSettingsFragment.refreshSettings(fragment);
                    }
                    return;
                }
            case 1:
                {
                    Integer visibility = (Integer) obj;
                    QuizSettingsFragment fragment = this.fragment;
                    ((ProgressBar) fragment.binding.progressBar).setVisibility(visibility);
                    if (visibility.intValue() == 8) {
                        QuizSettingsFragment.refreshSettings(fragment);
                    }
                    return;
                }
            case 2:
                {
                    // Here the delivered value is the list of CategoryLink rows.
                    List list = (List) obj;
                    QuizSessionState viewModel = this.fragment.viewModel;
                    if (viewModel.mcqs != null) {
                        viewModel.mcqs = null;
                    }
                    // A fresh MutableLiveData replaces the old one. Observers attached to the
                    // previous instance stay on it and receive nothing set on the new one.
                    viewModel.mcqs = new MutableLiveData();
                    HashMap map = new HashMap<>();
                    for (CategoryLink link : (List<CategoryLink>) list) {
                        int questionId = link.questionId;
                        int categoryId = link.categoryId;
                        // Key "categoryId_questionId", e.g. "3_12" maps to 3; a repeated link
                        // overwrites the earlier entry.
                        map.put(categoryId + "_" + questionId, categoryId);
                    }
                    // One entry per distinct category, with the id as both key and value. For
                    // links (3,12), (3,15) and (5,2), map gets "3_12", "3_15" and "5_2", while
                    // idMap gets 3 and 5.
                    HashMap idMap = new HashMap<>();
                    for (CategoryLink link : (List<CategoryLink>) list) {
                        idMap.put(link.categoryId, link.categoryId);
                    }
                    // Starts empty and is handed to TaskRunnable kind 0 together with both maps
                    // and the view model.
                    ArrayList loaded = new ArrayList<>();
                    // Loading runs on a new thread, so this returns before loaded is filled.
                    new Thread(new TaskRunnable(viewModel, idMap, map, loaded, 0)).start();
                    return;
                }
            case 3:
                {
                    Integer visibility = (Integer) obj;
                    QuizSettingsFragment fragment = this.fragment;
                    ((ProgressBar) fragment.binding.progressBar).setVisibility(visibility);
                    if (visibility.intValue() == 8) {
                        QuizSettingsFragment.refreshSettings(fragment);
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4 only toggles the bar and never refreshes settings.
                    Integer visibility = (Integer) obj;
                    ((ProgressBar) this.fragment.binding.progressBar).setVisibility(visibility);
                    return;
                }
            default:
                {
                    // Here the delivered value is the favourites list.
                    List list = (List) obj;
                    // A null or empty list leaves the fragment's lists untouched.
                    if (list != null && list.size() > 0) {
                        ArrayList mcqs = new ArrayList<>();
                        QuizSettingsFragment fragment = this.fragment;
                        // All three fragment collections are reset before rebuilding, so nothing
                        // from an earlier delivery is kept.
                        fragment.allMcqs = mcqs;
                        fragment.favoriteMcqs = new ArrayList<>();
                        fragment.favoriteMap = new HashMap<>();
                        // toMap throws IllegalStateException if two entries share the same
                        // "questionId:categoryId" key.
                        fragment.favoriteMap = (Map) Collection$_EL.stream(list)
                                .collect(Collectors.toMap(new SelectorFunction(2), new SelectorFunction(3)));
                        // Chapters are visited in getChapters order, so favoriteMcqs ends up
                        // grouped by chapter in that order.
                        for (Chapter chapter : (ArrayList<Chapter>) Chapter.getChapters()) {
                            new ArrayList<>();
                            new ArrayList<>();
                            // Only chapters with at least one favorite are read from assets;
                            // limit(1) stops at the first match.
                            if (((List) Collection$_EL.stream(list).filter(new CategoryFilter(chapter, 0)).limit(1L)
                                    .collect(Collectors.toList())).size() > 0) {
                                String fileName = chapter.fileName;
                                try {
                                    // each asset holds a list of encrypted questions
                                    InputStream stream = fragment.requireContext().getAssets().open("mcqs_2/" + fileName);
                                    ObjectInputStream objectStream = new ObjectInputStream(stream);
                                    List sealedList = (List) objectStream.readObject();
                                    Cipher cipher = Cipher.getInstance("DES");
                                    // Mode 2 is Cipher.DECRYPT_MODE.
                                    cipher.init(2, CipherKeys.getKey());
                                    ArrayList decoded = new ArrayList<>();
                                    for (SealedObject object : (List<SealedObject>) sealedList) {
                                        decoded.add((McqQuestion) object.getObject(cipher));
                                    }
                                    // allMcqs is replaced per chapter, so it holds only the
                                    // chapter just read. If reading throws, the filter below runs
                                    // over whatever allMcqs held before: the previous chapter or
                                    // the empty list.
                                    fragment.allMcqs = decoded;
                                    objectStream.close();
                                    stream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List matched = (List) Collection$_EL.stream(fragment.allMcqs)
                                        .filter(new FavoriteFilter(this, chapter, 0))
                                        .collect(Collectors.toList());
                                Collection$_EL.stream(matched).forEach(new FavoriteMarker(1));
                                // This appends rather than replaces, so the list grows across
                                // chapters: two matches in one chapter and three in the next give
                                // five.
                                fragment.favoriteMcqs.addAll(matched);
                            }
                        }
                        // Reached after every chapter has been visited, so the size taken below
                        // counts the favourites of all chapters.
                        QuizSessionState viewModel = fragment.viewModel;
                        List favoriteMcqs = fragment.favoriteMcqs;
                        if (viewModel.mcqs != null) {
                            viewModel.mcqs = null;
                        }
                        // As in kind 2, a new empty MutableLiveData replaces the old one, and
                        // favoriteMcqs is not set on it here.
                        viewModel.mcqs = new MutableLiveData();
                        // mcqCount and the answers array both take the favorite count, so answers
                        // has one slot per favorite question.
                        viewModel.selectedAnswers = new Integer[viewModel.totalQuestions = favoriteMcqs.size()];
                        // Setting limit to 8 hides the bar through any observer of limit, and
                        // refreshSettings then also runs directly.
                        fragment.viewModel.setProgressVisibility(8);
                        QuizSettingsFragment.refreshSettings(fragment);
                        // Removal happens only after a non-empty list, so the branch does its work
                        // once. A null or empty delivery keeps the observer attached for later
                        // values.
                        fragment.sharedViewModel.getFavorites().removeObserver(this);
                    }
                    return;
                }
        }
    }
}
