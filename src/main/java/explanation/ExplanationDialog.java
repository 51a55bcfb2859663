/*
 * Dialog that inflates its layout, wires a close handler, and fills the heading, solution and
 * optional figure from its argument bundle. All content is read from the arguments in
 * onCreateView, so they must be set before the dialog is shown; with no arguments it shows the
 * bare layout. AnswerFormatter turns the HTML into styled text and decrypts the figure.
 */
package explanation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnero.medical_surgical_nursing.R;

import app.adapter.ClickHandler;
import text.AnswerFormatter;

/**
 * Shows a question's solution note under a heading, with its figure when one is named. Arguments:
 * solution_text (HTML), figure_name (may be null), dialog_heading, is_contains_latex.
 */
public class ExplanationDialog extends DialogFragment {
    /**
     * Kept from the arguments; there is no LaTeX rendering, so the note is shown as HTML either way.
     */
    public boolean containsLatex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_explanation, container, false);
        TextView headingView = view.findViewById(R.id.explanation_heading);
        TextView solutionView = view.findViewById(R.id.explanation_text);
        ImageView figureView = view.findViewById(R.id.explanation_figure);
        view.findViewById(R.id.explanation_close).setOnClickListener(new ClickHandler(this, 14));
        Bundle args = getArguments();
        if (args != null) {
            headingView.setText(args.getString("dialog_heading"));
            containsLatex = args.getBoolean("is_contains_latex", false);
            String solution = args.getString("solution_text");
            // A missing solution leaves the text view as the layout defines it, instead of passing
            // null to fromHtml.
            if (solution != null) {
                solutionView.setText(AnswerFormatter.fromHtml(solution));
            }
            String figureName = args.getString("figure_name");
            // The figure view is made visible only when a name is given, so notes without a figure
            // keep the layout's default visibility. A name such as q12 loads mcq_images_2/q12.jpg.
            // If decryption fails, loadBitmap returns null, and the view is still made visible but
            // shows no bitmap.
            if (figureName != null) {
                figureView.setImageBitmap(AnswerFormatter.loadBitmap(requireContext(), "mcq_images_2/" + figureName + ".jpg"));
                figureView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
