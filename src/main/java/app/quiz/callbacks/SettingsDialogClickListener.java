package app.quiz.callbacks;

import share.ShareTarget;
import share.ShareUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.y_2;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.garnero.medical_surgical_nursing.quiz.QuizSettingsFragment;

import container.AppContainer;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Two roles, picked by constructor: kind 0 confirms quiz settings, kind 1 shares text. For kind 1
 * the fields swap meaning: view holds the ShareTarget and owner the text.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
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
                    boolean favoriteMode = fragment.favoriteMode;
                    if (!favoriteMode && !fragment.mockMode && !fragment.quickMode) {
                        QuizSettingsViewModel viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        // The range is 1-based and inclusive; subtracting 1 gives subList's
                        // 0-based start while rangeTo serves as the exclusive end. From 3 to 7
                        // gives subList(2, 7): questions 3 to 7, five items. subList throws
                        // IndexOutOfBoundsException if rangeTo exceeds the list size or the start
                        // passes the end.
                        int from = fragment.rangeFrom - 1;
                        int to = fragment.rangeTo;
                        viewModel.quizMcqs = new y_2();
                        new ArrayList<>();
                        List list = (List) viewModel.mcqs.d();
                        if (rangeEnabled) {
                            // Copying the slice lets the shuffle reorder it without touching the
                            // source list.
                            list = new ArrayList<>(list.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        // Shuffling happens before the limit, so a random quiz draws a random
                        // subset rather than the first mcqCount questions.
                        if (config.random) {
                            Collections.shuffle(list);
                        }
                        if (!rangeEnabled) {
                            // A list shorter than mcqCount is used whole; with a range, mcqCount
                            // is ignored.
                            List limited = (List) Collection$_EL.stream(list).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.quizMcqs.j(limited);
                        } else {
                            viewModel.quizMcqs.j(list);
                        }
                    } else if (favoriteMode) {
                        QuizSettingsViewModel viewModel = fragment.viewModel;
                        List favoriteMcqs = fragment.favoriteMcqs;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeFrom - 1;
                        int to = fragment.rangeTo;
                        viewModel.quizMcqs = new y_2();
                        if (rangeEnabled) {
                            favoriteMcqs = new ArrayList<>(favoriteMcqs.subList(from, to));
                        }
                        QuizConfig config = viewModel.config;
                        if (config.random) {
                            // Without a range this shuffles fragment.favoriteMcqs itself, so its
                            // order stays changed for later quizzes.
                            Collections.shuffle(favoriteMcqs);
                        }
                        if (!rangeEnabled) {
                            List limited = (List) Collection$_EL.stream(favoriteMcqs).limit(config.mcqCount)
                                    .collect(Collectors.toList());
                            viewModel.quizMcqs.j(limited);
                        } else {
                            viewModel.quizMcqs.j(favoriteMcqs);
                        }
                    } else if (fragment.mockMode) {
                        QuizSettingsViewModel viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeFrom - 1;
                        int to = fragment.rangeTo;
                        viewModel.quizMcqs = new y_2();
                        new ArrayList<>();
                        List list = (List) viewModel.mcqs.d();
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
                            viewModel.quizMcqs.j(limited);
                        } else {
                            viewModel.quizMcqs.j(list);
                        }
                    } else if (fragment.quickMode) {
                        QuizSettingsViewModel viewModel = fragment.viewModel;
                        boolean rangeEnabled = fragment.rangeEnabled;
                        int from = fragment.rangeFrom - 1;
                        int to = fragment.rangeTo;
                        viewModel.quizMcqs = new y_2();
                        new ArrayList<>();
                        List list = (List) viewModel.mcqs.d();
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
                            viewModel.quizMcqs.j(limited);
                        } else {
                            viewModel.quizMcqs.j(list);
                        }
                    }
                    QuizSettingsFragment current = listener.fragment;
                    NavController navController;
                    NavOptions navOptions;
                    // Only the four known modes navigate; any other mode value returns without
                    // leaving the screen. Mock and quick find the controller from the fragment's
                    // root, default and favorite from the clicked view.
                    if (!current.viewModel.config.mode.equals("default")
                            && !current.viewModel.config.mode.equals("favorite")) {
                        if (!current.viewModel.config.mode.equals("mock")
                                && !current.viewModel.config.mode.equals("quick")) {
                            return;
                        }
                        navController = Navigation.findNavController((FrameLayout) current.binding.root);
                        navOptions = new NavOptions(false, false, 2131231171, false, false, -1, -1, -1, -1);
                    } else {
                        navController = Navigation.findNavController((View) this.view);
                        navOptions = new NavOptions(false, false, 2131231152, false, false, -1, -1, -1, -1);
                    }
                    navController.navigate(2131231282, null, navOptions);
                    return;
                }
            default:
                {
                    ShareTarget target = (ShareTarget) this.view;
                    ShareUtil shareUtil = AppContainer.instance.shareUtil;
                    // Wraps a plain-text send intent in a chooser titled "Share via".
                    Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", (String) this.owner), "Share via");
                    ShareUtil.startActivity(target.context, intent);
                    return;
                }
        }
    }

    public SettingsDialogClickListener(ShareTarget shareTarget, String text) {
        this.kind = 1;
        this.view = shareTarget;
        this.owner = text;
    }
}
