/*
 * Implements Predicate over McqQuestion items. A question is kept when the key made of its id, a
 * colon and the chapter's chapterId is present in a map held by a fragment reached through owner.
 * Mode 0 finds that map as fragment.favoriteMap on a QuizSettingsObserver. Any other mode uses
 * categoriesById on the AllFavoriteMcqsFragment that is the target of a FragmentDataObserver. The
 * and, or and negate combinators come from Predicate$_CC.
 */
package app.quiz.callbacks;

import androidx.lifecycle.Observer;

import app.adapter.FragmentDataObserver;
import app.mcq.ui.Chapter;

import com.garnero.medical_surgical_nursing.mcqs_quiz.AllFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class FavoriteFilter implements Predicate {
    public final int mode;
    /**
     * Its concrete class must match mode: QuizSettingsObserver for 0 and FragmentDataObserver for
     * any other value. Otherwise test throws ClassCastException.
     */
    public final Observer owner;
    public final Chapter category;

    public FavoriteFilter(Observer owner, Chapter category, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int mode = this.mode;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int mode = this.mode;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object item) {
        boolean matches;
        int mode = this.mode;
        McqQuestion mcq = (McqQuestion) item;
        switch (mode) {
            case 0:
                // Mode 0 expects owner to be a QuizSettingsObserver and checks its fragment's
                // favoriteKeys.
                QuizSettingsObserver property = (QuizSettingsObserver) this.owner;

                // Key example: question id 12 in chapter 3 gives "12:3". Only the key's presence
                // is checked; the stored value is never read.
                matches = property.fragment.favoriteMap.containsKey(mcq.getId() + ":" + this.category.chapterId);
                break;
            default:
                AllFavoriteMcqsFragment property2 = ((AllFavoriteMcqsFragment) ((FragmentDataObserver) this.owner).target);

                // Uses the same key shape as mode 0, looked up in the other fragment's map.
                matches = property2.categoriesById.containsKey(mcq.getId() + ":" + this.category.chapterId);
                break;
        }
        return matches;
    }
}
