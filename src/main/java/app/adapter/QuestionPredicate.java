/*
 * Stream filter with two modes set by kind: numbers divisible by five, or questions flagged as
 * favourite. The and, negate and or overrides delegate to Predicate$_CC helpers in the same way
 * for every kind.
 */
package app.adapter;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class QuestionPredicate implements Predicate {
    /**
     * Any value other than 0 selects the question test.
     */
    public final int kind;

    public QuestionPredicate( int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    // Kind 0 keeps multiples of five, any other kind keeps favourite questions.
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                // For example, 55 passes and 57 fails; 0 and negative multiples of five also pass.
                return num.intValue() % 5 == 0;
            default:
                McqQuestion mcqQuestion = (McqQuestion) obj;
                // Only a favourite flag of exactly 1 passes.
                return mcqQuestion.getFavorite() == 1;
        }
    }
}
