package app.adapter;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;


import java.util.function.Predicate;

/**
 * Kind selects the test rule. and, or and negate fall back to the standard Predicate default
 * combinators, so the rule for this kind carries through to combined predicates.
 */
public final class QuestionPredicate implements Predicate {
    public final int kind;

    public QuestionPredicate( int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.or(predicate);
    }

    // Kind 0 keeps multiples of five, any other kind keeps favourite questions.
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only Integer elements. Any other type throws ClassCastException,
                // and a null element throws NullPointerException when unboxed.
                Integer num = (Integer) obj;
                return num.intValue() % 5 == 0;
            default:
                McqQuestion mcqQuestion = (McqQuestion) obj;
                return mcqQuestion.getFavorite() == 1;
        }
    }
}
