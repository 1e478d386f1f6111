/*
 * The constructor's only effect is to show an error-style alert that back presses and outside taps
 * cannot dismiss; its OK button finishes the activity.
 */
package app.session;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ObsoleteApkDialog {

    public ObsoleteApkDialog(final Context context) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Obsolete APK!");
        sweetAlertDialog.setContentText("Please Install Original APK");
        sweetAlertDialog.setConfirmText("OK");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                ((Activity) context).finish();
            }
        });
        sweetAlertDialog.show();
    }
}
