/*
 * Shared, stateless dialog-button handler that only dismisses the dialog, whichever button was
 * pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class LoginDismissListener implements DialogInterface.OnClickListener {
    public static final LoginDismissListener INSTANCE = new LoginDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
