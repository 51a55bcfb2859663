/*
 * Holds the views of the quiz summary screen in final fields. The constructor fills them once, in
 * parameter order, so callers read each view directly instead of looking it up again.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the quiz summary (mcqs_quiz): the two buttons, the grade and the two numbers.
 */
public final class McqsBinding {
    public final RelativeLayout root;
    public final Button homeButton;
    public final Button retryButton;
    public final ImageView gradeImage;
    public final TextView gradeText;
    public final TextView scoreText;
    public final TextView percentageText;

    /**
     * Arguments map one to one onto the fields in declaration order. Nothing is checked, so a null
     * passed here stays null in its field.
     */
    public McqsBinding(RelativeLayout root, Button homeButton, Button retryButton, ImageView gradeImage,
                       TextView gradeText, TextView scoreText, TextView percentageText) {
        this.root = root;
        this.homeButton = homeButton;
        this.retryButton = retryButton;
        this.gradeImage = gradeImage;
        this.gradeText = gradeText;
        this.scoreText = scoreText;
        this.percentageText = percentageText;
    }
}
