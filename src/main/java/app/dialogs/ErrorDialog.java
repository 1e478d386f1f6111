package app.dialogs;

import android.content.Context;

import app.callbacks.FinishActivityClickListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows an error message at once. Confirming closes it, and also finishes the activity when
 * finishOnConfirm is set.
 */
public class ErrorDialog {

    public ErrorDialog(Context context, boolean cancelable, boolean finishOnConfirm, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(" ");
        dialog.setContentText(message);
        dialog.setCancelable(cancelable);
        dialog.setConfirmClickListener(new FinishActivityClickListener(finishOnConfirm, context));
        dialog.show();
    }
}
