/*
 * Handles a dialog button in one of two roles, fixed by which constructor ran. Kind 0 is the OK
 * button of the settings confirmation. It puts a fresh questionList in the view model, built from
 * the full MCQ list or the fragment's favorites, cut to the chosen range, shuffled when random is
 * on, and limited to the question count when no range is set. It then navigates to the quiz. Kind
 * 1 shares text through a system chooser.
 */
package app.quiz.callbacks;

import share.ShareTarget;
import share.ShareUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

import container.AppContainer;

import j$.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds a SettingsClickListener for kind 0 and the shared text for kind 1.
     */
    public final Object owner;
    /**
     * Holds the clicked view for kind 0 and a ShareTarget for kind 1; each branch casts it to the
     * type its constructor stored.
     */
    public final Object view;

    public SettingsDialogClickListener(SettingsClickListener settingsClickListener, View view) {
        this.kind = 0;
        this.owner = settingsClickListener;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                {
                    SettingsClickListener listener = (SettingsClickListener) this.owner;
                    QuizSettingsFragment fragment = listener.fragment;
                    boolean favoriteMode = fragment.isFavoriteQuiz;
                    // Uses the same precedence as the start button; the default, mock and quick
                    // branches build the list identically, and favorite differs only in its source
                    // list.
                    if (!favoriteMode && !fragment.isMockTest && !fragment.isQuickRandomTest) {
                        QuizSessionState viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        // The range start counts from 1 and the end is inclusive, so a range of 5
                        // to 12 becomes subList(4, 12), indexes 4 to 11, eight questions.
                        int from = fragment.rangeStart - 1;
                        int to = fragment.rangeEnd;
                        // A new LiveData replaces the old one, so observers attached to the
                        // previous questionList no longer receive updates.
                        viewModel.questionList = new MutableLiveData();
                        new ArrayList<>();
                        // Copies the current MCQs so that cutting and shuffling never touch the
                        // list held by the mcqs LiveData; a null value throws here.
                        List list = new ArrayList<>((List) viewModel.mcqs.getValue());
                        if (rangeEnabled) {
                            // subList throws IndexOutOfBoundsException when the range lies outside
                            // the list, and copying the result keeps the later shuffle off the
                            // backing list.
                            list = new ArrayList<>(list.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        // Shuffling happens after the range cut, so a random range quiz only
                        // reorders the questions inside the range.
                        if (config.random) {
                            Collections.shuffle(list);
                        }
                        if (!rangeEnabled) {
                            // Without a range the count applies after shuffling, so random mode
                            // picks mcqCount questions at random. With a range, the whole cut is
                            // used and mcqCount is ignored. A count larger than the list keeps all
                            // of it.
                            List limited = (List) Collection$_EL.stream(list).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.questionList.setValue(limited);
                        } else {
                            viewModel.questionList.setValue(list);
                        }
                    } else if (favoriteMode) {
                        QuizSessionState viewModel = fragment.viewModel;
                        // Favorites come from the fragment rather than the view model and are
                        // copied so that the fragment's list stays unchanged.
                        List favoriteMcqs = new ArrayList<>(fragment.favoriteMcqs);
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeStart - 1;
                        int to = fragment.rangeEnd;
                        viewModel.questionList = new MutableLiveData();
                        if (rangeEnabled) {
                            favoriteMcqs = new ArrayList<>(favoriteMcqs.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        if (config.random) {
                            Collections.shuffle(favoriteMcqs);
                        }
                        if (!rangeEnabled) {
                            List limited = (List) Collection$_EL.stream(favoriteMcqs).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.questionList.setValue(limited);
                        } else {
                            viewModel.questionList.setValue(favoriteMcqs);
                        }
                    } else if (fragment.isMockTest) {
                        QuizSessionState viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeStart - 1;
                        int to = fragment.rangeEnd;
                        viewModel.questionList = new MutableLiveData();
                        new ArrayList<>();
                        List list = new ArrayList<>((List) viewModel.mcqs.getValue());
                        if (rangeEnabled) {
                            list = new ArrayList<>(list.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        if (config.random) {
                            Collections.shuffle(list);
                        }
                        if (!rangeEnabled) {
                            List limited = (List) Collection$_EL.stream(list).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.questionList.setValue(limited);
                        } else {
                            viewModel.questionList.setValue(list);
                        }
                    } else if (fragment.isQuickRandomTest) {
                        QuizSessionState viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeStart - 1;
                        int to = fragment.rangeEnd;
                        viewModel.questionList = new MutableLiveData();
                        new ArrayList<>();
                        List list = new ArrayList<>((List) viewModel.mcqs.getValue());
                        if (rangeEnabled) {
                            list = new ArrayList<>(list.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        if (config.random) {
                            Collections.shuffle(list);
                        }
                        if (!rangeEnabled) {
                            List limited = (List) Collection$_EL.stream(list).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.questionList.setValue(limited);
                        } else {
                            viewModel.questionList.setValue(list);
                        }
                    }
                    QuizSettingsFragment current = listener.fragment;
                    NavController navController;
                    NavOptions navOptions;
                    // The start button set the mode before this dialog opened; any mode other than
                    // the four known ones leaves the screen without navigating.
                    if (!current.viewModel.config.mode.equals("default")
                            && !current.viewModel.config.mode.equals("favorite")) {
                        if (!current.viewModel.config.mode.equals("mock")
                                && !current.viewModel.config.mode.equals("quick")) {
                            return;
                        }
                        // Mock and quick modes take the controller from the fragment's root view
                        // and pop back to the mock tests dashboard, keeping that screen on the
                        // stack.
                        navController = Navigation.findNavController((FrameLayout) current.binding.root);
                        navOptions = new NavOptions.Builder().setPopUpTo(R.id.mockTestsDashboardFragment, false).build();
                    } else {
                        // Default and favorite modes use the clicked view and pop back to the
                        // category screen, which also stays on the stack.
                        navController = Navigation.findNavController((View) this.view);
                        navOptions = new NavOptions.Builder().setPopUpTo(R.id.mcqCategoryFragment, false).build();
                    }
                    navController.navigate(2131231282, null, navOptions);
                    return;
                }
            default:
                {
                    ShareTarget target = (ShareTarget) this.view;
                    ShareUtil shareUtil = AppContainer.instance.shareUtil;
                    // Wraps a plain-text ACTION_SEND in a chooser titled "Share via", so the user
                    // picks the receiving app each time.
                    Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", (String) this.owner), "Share via");
                    ShareUtil.startActivity(target.context, intent);
                    return;
                }
        }
    }

    /**
     * Builds kind 1: the shared text goes into owner and the ShareTarget into view, the reverse of
     * what the field names suggest.
     */
    public SettingsDialogClickListener(ShareTarget shareTarget, String text) {
        this.kind = 1;
        this.view = shareTarget;
        this.owner = text;
    }
}
