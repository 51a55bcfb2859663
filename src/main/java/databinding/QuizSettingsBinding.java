/*
 * Binds the settings screen's views twice over. The letter fields a to q hold every constructor
 * argument in order, and nine named fields alias the views the listeners use. Both sets are final
 * and set only in the constructor, so an alias always refers to the same object as its letter.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * View binding of the quiz settings screen (fragment_quiz_settings). Fields a to q follow the
 * constructor; the settings listeners reach some of them by name, which point at the same views:
 * root (a), progressBar (e), difficultySpinner (f), rangeToSpinner (g), minutesSpinner (h),
 * negativeSpinner (i), rangeFromSpinner (j, the MCQs count spinner), mcqsLabel (l) and
 * rangeToLabel (m).
 */
public final class QuizSettingsBinding {
    public final FrameLayout a;
    public final Button b;
    public final CheckBox c;
    public final TextView d;
    public final ProgressBar e;
    public final Spinner f;
    public final Spinner g;
    public final Spinner h;
    public final Spinner i;
    public final Spinner j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final ToggleButton o;
    public final TextView p;
    public final TextView q;
    /**
     * Named aliases. Each one is assigned in the same statement as its letter field, so reading
     * either field gives the same view.
     */
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final Spinner difficultySpinner;
    public final Spinner rangeToSpinner;
    public final Spinner minutesSpinner;
    public final Spinner negativeSpinner;
    public final Spinner rangeFromSpinner;
    public final TextView mcqsLabel;
    public final TextView rangeToLabel;

    /**
     * Parameters arrive in letter order, a to q, and their names tell what each letter holds. For
     * example, b is the start button, c the range check box, n the range error text and o the
     * random toggle.
     */
    public QuizSettingsBinding(FrameLayout root, Button startButton, CheckBox rangeCheckBox, TextView rangeHint, ProgressBar progressBar,
              Spinner difficultySpinner, Spinner rangeToSpinner, Spinner minutesSpinner, Spinner negativeSpinner,
              Spinner rangeFromSpinner, TextView totalLabel, TextView mcqsLabel, TextView rangeToLabel,
              TextView rangeError, ToggleButton randomToggle, TextView title, TextView questionCount) {
        // The chained assignment stores one argument in both fields, so root and a are the
        // identical reference.
        this.a = this.root = root;
        this.b = startButton;
        this.c = rangeCheckBox;
        this.d = rangeHint;
        this.e = this.progressBar = progressBar;
        this.f = this.difficultySpinner = difficultySpinner;
        this.g = this.rangeToSpinner = rangeToSpinner;
        this.h = this.minutesSpinner = minutesSpinner;
        this.i = this.negativeSpinner = negativeSpinner;
        this.j = this.rangeFromSpinner = rangeFromSpinner;
        // Only some letters have aliases. b, c, d, k, n, o, p and q are reachable by their letter
        // alone.
        this.k = totalLabel;
        this.l = this.mcqsLabel = mcqsLabel;
        this.m = this.rangeToLabel = rangeToLabel;
        this.n = rangeError;
        this.o = randomToggle;
        this.p = title;
        this.q = questionCount;
    }
}
