/*
 * Cancels the dialog whose button was clicked, with the reaction picked by the kind fixed at
 * construction. Every kind cancels except 10, which returns and leaves the dialog as it was.
 */
package app.adapter;

import android.content.DialogInterface;

public final class CancelClickListener
        implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Values outside 0 to 11 fall to default and also cancel, so only exactly 10 leaves the
        // dialog open; cancel also runs any cancel listener set on that dialog.
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                dialog.cancel();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            case 6:
                dialog.cancel();
                return;
            case 7:
                dialog.cancel();
                return;
            case 8:
                dialog.cancel();
                return;
            case 9:
                dialog.cancel();
                return;
            case 10:
                return;
            case 11:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
