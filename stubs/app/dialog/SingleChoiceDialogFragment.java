// Compile-only stand-in for androidx preference's list preference dialog internals (a leftover branch of a merged click listener names them); never runs.
package app.dialog;

public class SingleChoiceDialogFragment {
    public int selectedIndex;
    public int pendingIndex;
}
