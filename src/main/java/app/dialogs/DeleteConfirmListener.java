package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then runs the action the dialog asked about.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener action;

    public DeleteConfirmListener(Dialog dialog, View.OnClickListener action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        action.onClick(view);
    }
}
