/*
 * Closes the dialog whose button was clicked; SkinDownloadDialogTask uses it for its OK button.
 */
package app.skin;

import android.content.DialogInterface;

public final class SkinDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
