/*
 * Maps an ExamResult to its points; ResultsAdapter uses it to find the highest score. Any other
 * item type throws ClassCastException.
 */
package app.quiz.callbacks;

import app.favorite.data.ExamResult;

public final class ScoreExtractor implements java.util.function.ToIntFunction {
    @Override
    public final int applyAsInt(Object item) {
        return ((ExamResult) item).points;
    }
}
