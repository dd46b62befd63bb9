/*
 * Button handler that closes the dialog it was clicked in, whatever the button.
 */
package app.skin;

import android.content.DialogInterface;

public final class FavoriteDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
