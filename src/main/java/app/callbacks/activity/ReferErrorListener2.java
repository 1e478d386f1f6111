package app.callbacks.activity;

import app.dialog.ErrorDialog;

import c.a.b.q;
import c.a.b.u;

import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

/**
 * Handles a failed refer submission. The error's string form is appended to the message the user
 * sees.
 */
public class ReferErrorListener2 implements q.a_2 {
    public final ReferSubmitActivity referActivity;

    public ReferErrorListener2(ReferSubmitActivity referActivity){
        this.referActivity = referActivity;
    }

    @Override
    public void a(u error) {
        referActivity.progressDialog.dismiss();
        new ErrorDialog(referActivity, true, false, "Something Went Wrong!" + error);
    }
}
