/*
 * A Consumer that marks each McqQuestion it receives as favorite by calling setFavorite(1). Every
 * kind, 0 to 4 and any other, does the same, so kind only tells instances apart.
 */
package app.quiz.callbacks;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class FavoriteMarker implements Consumer {
    public final int kind;

    public FavoriteMarker(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer$_CC.$default$andThen(this, consumer);
            case 1:
                return Consumer$_CC.$default$andThen(this, consumer);
            case 2:
                return Consumer$_CC.$default$andThen(this, consumer);
            case 3:
                return Consumer$_CC.$default$andThen(this, consumer);
            case 4:
                return Consumer$_CC.$default$andThen(this, consumer);
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The argument must be an McqQuestion; any other object fails the cast with
        // ClassCastException before setFavorite runs.
        switch (this.kind) {
            case 0:
                ((McqQuestion) obj).setFavorite(1);
                return;
            case 1:
                ((McqQuestion) obj).setFavorite(1);
                return;
            case 2:
                ((McqQuestion) obj).setFavorite(1);
                return;
            case 3:
                ((McqQuestion) obj).setFavorite(1);
                return;
            case 4:
                ((McqQuestion) obj).setFavorite(1);
                return;
            default:
                ((McqQuestion) obj).setFavorite(1);
                return;
        }
    }
}
