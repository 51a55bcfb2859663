/*
 * Implements java.util.function.Predicate over FavoriteEntry items. An entry is accepted when its
 * categoryId equals the chapterId of the Chapter given at construction. The and, or and negate
 * overrides delegate to the default implementations in Predicate$_CC. The mode value never changes
 * a result: both branches of test make the same comparison.
 */
package app.quiz.callbacks;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import entities.FavoriteEntry;
import app.mcq.ui.Chapter;

public final class CategoryFilter implements Predicate {
    public final int mode;
    /**
     * Only its chapterId is read, once for each call to test.
     */
    public final Chapter category;

    public CategoryFilter(Chapter category, int mode) {
        this.mode = mode;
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
        // Any item that is not a FavoriteEntry throws ClassCastException here, before mode is
        // consulted.
        FavoriteEntry isSameCategoryId = (FavoriteEntry) item;
        switch (mode) {
            case 0:
                if (isSameCategoryId.categoryId == this.category.chapterId) {
                    matches = true;
                } else {
                    matches = false;
                }

                return matches;
            default:
                if (isSameCategoryId.categoryId == this.category.chapterId) {
                    matches = true;
                } else {
                    matches = false;
                }

                return matches;
        }
    }
}
