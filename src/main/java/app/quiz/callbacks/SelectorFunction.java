/*
 * Maps a favorite record to a key or a field, with kind choosing which. Kinds 0, 2 and 9 join a
 * FavoriteEntry's question id and category id with a colon. Kinds 4 and 6 join a
 * FavoriteWordRecord's entry id and category id the same way. Kinds 5 and 7 return the record's
 * word, kind 8 returns a GlossaryPosition's index, and kind 13 returns the entry's category id.
 * Kinds 1, 3, 10 to 12, 14, 15 and any other kind return the question id. Nothing checks that an
 * argument matches its kind, so a wrong type fails with ClassCastException.
 */
package app.quiz.callbacks;

import entities.FavoriteEntry;
import app.favorite.entity.FavoriteWordRecord;

import app.favorite.viewmodel.GlossaryPosition;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class SelectorFunction implements Function {
    /**
     * Fixed at construction; values above 15 fall to the default branch and read a FavoriteEntry's
     * question id.
     */
    public final int kind;

    public SelectorFunction(int i) {
        this.kind = i;
    }

    /**
     * Every kind returns the standard composition, which applies the given function first and
     * feeds its result into this apply.
     */
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            case 1:
                return Function$_CC.$default$compose(this, function);
            case 2:
                return Function$_CC.$default$compose(this, function);
            case 3:
                return Function$_CC.$default$compose(this, function);
            case 4:
                return Function$_CC.$default$compose(this, function);
            case 5:
                return Function$_CC.$default$compose(this, function);
            case 6:
                return Function$_CC.$default$compose(this, function);
            case 7:
                return Function$_CC.$default$compose(this, function);
            case 8:
                return Function$_CC.$default$compose(this, function);
            case 9:
                return Function$_CC.$default$compose(this, function);
            case 10:
                return Function$_CC.$default$compose(this, function);
            case 11:
                return Function$_CC.$default$compose(this, function);
            case 12:
                return Function$_CC.$default$compose(this, function);
            case 13:
                return Function$_CC.$default$compose(this, function);
            case 14:
                return Function$_CC.$default$compose(this, function);
            case 15:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }

    /**
     * Every kind applies this function first and passes its result to the given function.
     */
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            case 1:
                return Function$_CC.$default$andThen(this, function);
            case 2:
                return Function$_CC.$default$andThen(this, function);
            case 3:
                return Function$_CC.$default$andThen(this, function);
            case 4:
                return Function$_CC.$default$andThen(this, function);
            case 5:
                return Function$_CC.$default$andThen(this, function);
            case 6:
                return Function$_CC.$default$andThen(this, function);
            case 7:
                return Function$_CC.$default$andThen(this, function);
            case 8:
                return Function$_CC.$default$andThen(this, function);
            case 9:
                return Function$_CC.$default$andThen(this, function);
            case 10:
                return Function$_CC.$default$andThen(this, function);
            case 11:
                return Function$_CC.$default$andThen(this, function);
            case 12:
                return Function$_CC.$default$andThen(this, function);
            case 13:
                return Function$_CC.$default$andThen(this, function);
            case 14:
                return Function$_CC.$default$andThen(this, function);
            case 15:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Both ids with a colon between, the key FavoritePredicate kind 0 looks up:
                    // question 12 in category 3 gives "12:3", apart from question 1 in category
                    // 23 ("1:23").
                    FavoriteEntry entry = (FavoriteEntry) obj;
                    return entry.questionId + ":" + entry.categoryId;
                }
            case 1:
                // Returns the id alone, so entries with the same question id in two categories
                // give equal results here, unlike kind 0.
                return ((FavoriteEntry) obj).questionId;
            case 2:
                {
                    FavoriteEntry entry = (FavoriteEntry) obj;
                    // Builds the same colon key as kind 0, so kinds 0, 2 and 9 give equal keys for
                    // one entry.
                    return entry.questionId + ":" + entry.categoryId;
                }
            case 3:
                return ((FavoriteEntry) obj).questionId;
            case 4:
                {
                    FavoriteWordRecord record = (FavoriteWordRecord) obj;
                    // The same colon form over a word record: entry 5 in category 2 gives "5:2",
                    // which equals the key of a FavoriteEntry with question 5 and category 2.
                    return record.entryId + ":" + record.categoryId;
                }
            case 5:
                // Returns the word itself rather than an id, so two records with the same word
                // give equal results whatever their entry ids.
                return ((FavoriteWordRecord) obj).word;
            case 6:
                {
                    FavoriteWordRecord record = (FavoriteWordRecord) obj;
                    return record.entryId + ":" + record.categoryId;
                }
            case 7:
                return ((FavoriteWordRecord) obj).word;
            case 8:
                // The only kind that reads a GlossaryPosition; passing a favorite record here
                // fails the cast.
                return ((GlossaryPosition) obj).index;
            case 9:
                {
                    FavoriteEntry entry = (FavoriteEntry) obj;
                    return entry.questionId + ":" + entry.categoryId;
                }
            case 10:
                return ((FavoriteEntry) obj).questionId;
            case 11:
                return ((FavoriteEntry) obj).questionId;
            case 12:
                return ((FavoriteEntry) obj).questionId;
            case 13:
                // The only kind that returns the category id, so entries in one category give
                // equal results whatever their question ids.
                return ((FavoriteEntry) obj).categoryId;
            case 14:
                return ((FavoriteEntry) obj).questionId;
            case 15:
                return ((FavoriteEntry) obj).questionId;
            default:
                // Any kind not listed above, including a negative one, ends here and returns the
                // question id.
                return ((FavoriteEntry) obj).questionId;
        }
    }
}
