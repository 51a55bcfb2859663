/*
 * Collects the twenty views of one quiz-attempt card into final fields. Code filling a row can
 * then set the texts, the cup image and the top-score strip without searching the card each time.
 * The constructor is the only writer, so every field is fixed once it returns.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one stored quiz attempt (item_quiz_record): cup and grade, the top-score strip,
 * and the attempt's numbers and times.
 */
public final class QuizItemBinding {
    /**
     * root is the card itself; every other field is a view inside it.
     */
    public final CardView root;
    public final ImageView cupImage;
    public final ConstraintLayout topLayout;
    public final TextView correctText;
    public final TextView correctMarksText;
    public final TextView titleText;
    public final TextView endTimeText;
    public final TextView negativeMarkingText;
    public final TextView totalMarksText;
    public final TextView marksText;
    public final TextView rankText;
    public final TextView gradeText;
    public final TextView scoreText;
    public final TextView wrongText;
    public final TextView startTimeText;
    public final TextView durationText;
    public final TextView attemptedText;
    public final TextView totalQuestionsText;
    public final TextView skippedText;
    public final TextView wrongMarksText;

    /**
     * Eighteen of the twenty parameters are TextView, so the compiler cannot catch arguments
     * passed in the wrong order. Callers must follow this exact sequence, which matches the field
     * declarations one for one.
     */
    public QuizItemBinding(CardView root, ImageView cupImage, ConstraintLayout topLayout, TextView correctText,
                           TextView correctMarksText, TextView titleText, TextView endTimeText,
                           TextView negativeMarkingText, TextView totalMarksText, TextView marksText,
                           TextView rankText, TextView gradeText, TextView scoreText, TextView wrongText,
                           TextView startTimeText, TextView durationText, TextView attemptedText,
                           TextView totalQuestionsText, TextView skippedText, TextView wrongMarksText) {
        // Plain assignments with no null checks, so a view missing from the layout only fails
        // later, when it is first used.
        this.root = root;
        this.cupImage = cupImage;
        this.topLayout = topLayout;
        this.correctText = correctText;
        this.correctMarksText = correctMarksText;
        this.titleText = titleText;
        this.endTimeText = endTimeText;
        this.negativeMarkingText = negativeMarkingText;
        this.totalMarksText = totalMarksText;
        this.marksText = marksText;
        this.rankText = rankText;
        this.gradeText = gradeText;
        this.scoreText = scoreText;
        this.wrongText = wrongText;
        this.startTimeText = startTimeText;
        this.durationText = durationText;
        this.attemptedText = attemptedText;
        this.totalQuestionsText = totalQuestionsText;
        this.skippedText = skippedText;
        this.wrongMarksText = wrongMarksText;
    }
}
