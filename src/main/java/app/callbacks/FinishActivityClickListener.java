/*
 * Confirm-button handler for a SweetAlert dialog. It closes the dialog with its animation and,
 * when built with finishOnClick true, also finishes the owning activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class FinishActivityClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final Context context;
    public final boolean finishOnClick;

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // Whenever finishOnClick is true, the context must be an Activity, or this cast throws
        // ClassCastException.
        if (this.finishOnClick) {
            ((Activity) this.context).finish();
        }
    }

    public FinishActivityClickListener(boolean finishOnClick, Context context) {
        this.finishOnClick = finishOnClick;
        this.context = context;
    }
}
