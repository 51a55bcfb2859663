/*
 * Receives the number chosen in NumberOfQuestionsDialogFragment; its parent fragment implements
 * it.
 */
package app.adapter;

public interface CountSelectionCallback {
    void onCountSelected(int i);
}
