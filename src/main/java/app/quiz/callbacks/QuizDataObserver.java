/*
 * Observes LiveData lists for the quiz in two stages, chosen by kind. Kind 0 receives the question
 * list and copies it into the fragment's questions and choicesBuffer. It then resets the skipped
 * list, sets the current question and registers a kind 1 observer on the favorites. Kind 1 builds
 * the fragment's answers map from the favorites, marks the matching questions, shows the current
 * question and removes itself, so it runs only once.
 */
package app.quiz.callbacks;

import androidx.lifecycle.Observer;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.quiz.QuizFragment;

import j$.util.Collection$_EL;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuizDataObserver implements Observer {

    public final int kind;
    public final QuizFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        List list = (List) value;
        switch (i) {
            case 0:
                // There are two separate copies. questions is later replaced by the skipped list,
                // while choicesBuffer keeps the original order used for answer slots.
                fragment.questions = new ArrayList(list);
                fragment.choicesBuffer = new ArrayList(list);

                fragment.skippedQuestions = new ArrayList<McqQuestion>();

                // currentIndex must be within the list; an empty list throws here.
                fragment.currentQuestion = (McqQuestion) fragment.questions.get(fragment.currentIndex);
                fragment.resultViewModel.getFavorites().observe(fragment.getViewLifecycleOwner(), new QuizDataObserver(fragment, 1));
                return;
            default:
            fragment.answers = new HashMap<>();

            if (list != null && list.size() > 0) {
                // Keys and values come from SelectorFunction 0 and 1. Collectors.toMap throws if
                // two entries yield the same key.
                fragment.answers = (Map) Collection$_EL.stream(list)
                        .collect(Collectors.toMap(new SelectorFunction(0), new SelectorFunction(1)));
            }
            if (fragment.answers != null && fragment.answers.size() > 0) {
                Collection$_EL.stream(fragment.questions)

                        .filter(new FavoritePredicate(this, 0))

                        .forEach(new FavoriteMarker(0));
            }



            // Shown only after answers is ready, so the favorite state is already known when the
            // question is drawn.
            fragment.showCurrentQuestion();

            // Once removed, later changes to the favorites no longer rebuild answers or redraw the
            // question.
            fragment.resultViewModel.getFavorites().removeObserver(this);
            return;
        }
    }

    public QuizDataObserver(QuizFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }
}
