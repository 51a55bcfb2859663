// Compile-only stand-in for androidx preference's list preference dialog internals (a leftover branch of a merged click listener names them); never runs.
package prefdialog;

public class SingleChoiceDialogFragment {
    public int selectedIndex;
    public int pendingIndex;
}
