/*
 * Tests whether a question or chapter already appears in a lookup held by its owner, with kind
 * choosing both the owner's type and the lookup. Kind 0 builds a composite question-and-category
 * string key against a QuizDataObserver's fragment answers. Kind 1 reads a per-question int from
 * an InterviewAdapter's preferences. Kinds 2 to 4 and the default unwrap a FragmentDataObserver's
 * target fragment and look up a question id or chapter id in that fragment's map. Owner and kind
 * are fixed at construction, so a mismatched pair fails with ClassCastException on the first test.
 */
package app.quiz.callbacks;

import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.CategoryWiseFavoriteMcqsFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.FavoriteCategoriesFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqsPracticeFragment;
import com.garnero.medical_surgical_nursing.mcqs_quiz.SolvedMcqsFragment;

import app.adapter.FragmentDataObserver;
import app.mcq.ui.Chapter;

import app.interview.InterviewAdapter;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class FavoritePredicate implements Predicate {
    public final int kind;
    /**
     * Cast to a different type in each branch of test; the constructor does not check that it
     * matches kind.
     */
    public final Object owner;

    public FavoritePredicate(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            case 3:
                return Predicate$_CC.$default$and(this, predicate);
            case 4:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            case 4:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            case 3:
                return Predicate$_CC.$default$or(this, predicate);
            case 4:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Question 12 in category 3 gives "12:3", the form SelectorFunction kind 0
                    // produces, so both must change together.
                    McqQuestion question = (McqQuestion) obj;
                    // the key joins the question id and the category id with a colon
                    return ((QuizDataObserver) this.owner).fragment.answers
                            .containsKey(question.getId() + ":" + question.getCategoryId());
                }
            case 1:
                {
                    InterviewQuestion question = (InterviewQuestion) obj;
                    InterviewAdapter adapter = (InterviewAdapter) this.owner;
                    // The preference key is the id alone, so id 7 reads the int stored under "7".
                    String key = "" + question.getId();
                    // A missing key reads as 0, so only a stored value of exactly 1 counts as a
                    // match; 0, 2 or an absent key give false.
                    return adapter.preferences.getInt(key, 0) == 1;
                }
            case 2:
                {
                    McqQuestion question = (McqQuestion) obj;
                    // Keys here are the question id alone, without the category part that kind 0
                    // adds.
                    return ((CategoryWiseFavoriteMcqsFragment) ((FragmentDataObserver) this.owner).target).selectedAnswers
                            .containsKey(question.getId());
                }
            case 3:
                {
                    Chapter chapter = (Chapter) obj;
                    // The only kind that tests a Chapter rather than a question; passing a
                    // question here fails the cast.
                    return ((FavoriteCategoriesFragment) ((FragmentDataObserver) this.owner).target).categoriesById
                            .containsKey(chapter.chapterId);
                }
            case 4:
                {
                    McqQuestion question = (McqQuestion) obj;
                    return ((McqsPracticeFragment) ((FragmentDataObserver) this.owner).target).answerMap
                            .containsKey(question.getId());
                }
            default:
                {
                    McqQuestion question = (McqQuestion) obj;
                    return ((SolvedMcqsFragment) ((FragmentDataObserver) this.owner).target).resultMap
                            .containsKey(question.getId());
                }
        }
    }
}
