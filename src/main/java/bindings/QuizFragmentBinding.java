/*
 * Immutable holder of the quiz screen's views, where each second name is a field assigned from the
 * same constructor argument as its first name. The constructor takes eighteen views and sets
 * twenty-eight fields. Any pair, such as fab and explanationButton, therefore always refers to one
 * object, and a change made through either name is seen through both.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the timed quiz (fragment_quiz). The quiz listeners know some views under a
 * second name, which points at the same view: explanationButton (fab), submitButton (finishButton,
 * the skip button), option1..6 (choice1..6), optionsGroup (choiceGroup), timerProgress
 * (progressBar), timerText (txtTimer) and skippedCountText (title).
 */
public final class QuizFragmentBinding {
    public final FrameLayout root;
    public final Button nextButton;
    public final Button finishButton;
    public final Button submitButton;
    public final FloatingActionButton fab;
    public final FloatingActionButton explanationButton;
    public final ImageView mcqImage;
    public final ImageView favoriteIcon;
    public final ProgressBar progressBar;
    public final ProgressBar timerProgress;
    public final RadioButton choice1, choice2, choice3, choice4, choice5, choice6;
    public final RadioButton option1, option2, option3, option4, option5, option6;
    public final RadioGroup choiceGroup;
    public final RadioGroup optionsGroup;
    public final TextView progressText;
    public final TextView title;
    public final TextView skippedCountText;
    public final TextView questionText;
    public final TextView txtTimer;
    public final TextView timerText;

    /**
     * Only the first names appear as parameters; the aliases are derived below, so no caller can
     * give an alias a different view.
     */
    public QuizFragmentBinding(FrameLayout root, Button nextButton, Button finishButton, FloatingActionButton fab,
                               ImageView mcqImage, ImageView favoriteIcon, ProgressBar progressBar,
                               RadioButton choice1, RadioButton choice2, RadioButton choice3, RadioButton choice4,
                               RadioButton choice5, RadioButton choice6, RadioGroup choiceGroup,
                               TextView progressText, TextView title, TextView questionText, TextView txtTimer) {
        this.root = root;
        this.nextButton = nextButton;
        this.finishButton = finishButton;
        // submitButton and finishButton are one Button: a click listener set through one name
        // replaces a listener set through the other, since a View keeps a single click listener.
        this.submitButton = finishButton;
        this.fab = fab;
        this.explanationButton = fab;
        this.mcqImage = mcqImage;
        this.favoriteIcon = favoriteIcon;
        this.progressBar = progressBar;
        this.timerProgress = progressBar;
        // The chained assignment stores choice1 in option1 first and then in choice1, leaving both
        // fields equal to the argument; the next five lines do the same.
        this.choice1 = this.option1 = choice1;
        this.choice2 = this.option2 = choice2;
        this.choice3 = this.option3 = choice3;
        this.choice4 = this.option4 = choice4;
        this.choice5 = this.option5 = choice5;
        this.choice6 = this.option6 = choice6;
        this.choiceGroup = choiceGroup;
        this.optionsGroup = choiceGroup;
        this.progressText = progressText;
        this.title = title;
        // skippedCountText shares the title TextView, so writing a skip count replaces the title
        // text, and setting the title replaces the count.
        this.skippedCountText = title;
        this.questionText = questionText;
        this.txtTimer = txtTimer;
        this.timerText = txtTimer;
    }
}
