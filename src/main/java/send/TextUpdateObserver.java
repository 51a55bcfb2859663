/*
 * Observer that writes every emitted string straight into the TextView it was given.
 */
package send;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows each new text in its TextView; kind 0 serves the send screen, 1 the share screen.
 */
public final class TextUpdateObserver implements Observer<String> {
    public final TextView textView;
    public final int kind;

    public TextUpdateObserver(TextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    /**
     * kind is not consulted, so both screens behave the same. A null text leaves the view empty.
     */
    @Override
    public void onChanged(String text) {
        textView.setText(text);
    }
}
