/*
 * Dialog that lets the user pick how many questions to use from a spinner of multiples of five.
 * onCreateView inflates the layout, checks that its four child views exist, stores them in
 * binding, fills the spinner, and attaches a DialogButtonListener to each text button.
 * DialogButtonListener later reads the spinner through this binding, so the binding must be set
 * before either button is tapped.
 */
package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.DialogFragment;

import java.util.stream.IntStream;

import app.binding.NumberDialogBinding;

public class NumberOfQuestionsDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; null until then.
     */
    public NumberDialogBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String resourceName;
        View inflate = layoutInflater.inflate(R.layout.number_dialog, viewGroup, false);
        // Holds the id being checked, so the error message names the first view that is missing.
        int i2 = R.id.spinner;
        Spinner spinner = (Spinner) util.CipherKeys.findChildViewById(inflate, R.id.spinner);
        if (spinner != null) {
            i2 = R.id.static_text;
            TextView textView = (TextView) util.CipherKeys.findChildViewById(inflate, R.id.static_text);
            if (textView != null) {
                i2 = R.id.txt_no;
                TextView textView2 = (TextView) util.CipherKeys.findChildViewById(inflate, R.id.txt_no);
                if (textView2 != null) {
                    i2 = R.id.txt_yes;
                    TextView textView3 = (TextView) util.CipherKeys.findChildViewById(inflate, R.id.txt_yes);
                    if (textView3 != null) {
                        // txt_yes is passed before txt_no; the kind-0 listener below goes on
                        // binding.textView, so keep the two in step.
                        this.binding = new NumberDialogBinding((ConstraintLayout) inflate, spinner, textView3, textView2, false);
                        // requireDialog throws if this fragment is not being shown as a dialog.
                        requireDialog().setTitle("NUMBER OF QUESTIONS");
                        // Choices from 50 to 100 in steps of five
                        Integer[] numArr = (Integer[]) IntStream.range(50, 101).boxed().filter(new QuestionPredicate(0)).toArray(new IntegerArrayFactory(0));
                        // Each Integer is shown through toString, which DialogButtonListener later
                        // trims and parses back.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, numArr);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Spinner) this.binding.spinner).setAdapter(arrayAdapter);
                        ((TextView) this.binding.textView).setOnClickListener(new DialogButtonListener(this, 0));
                        ((TextView) this.binding.textView2).setOnClickListener(new DialogButtonListener(this, 1));
                        return (ConstraintLayout) this.binding.root;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
