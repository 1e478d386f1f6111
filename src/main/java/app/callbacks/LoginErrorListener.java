package app.callbacks;

import c.a.a.a.a_2;
import c.a.b.q;
import c.a.b.u;

import app.callbacks.dialog.ErrorDialog;

import com.obmevo.doubdofficial.LoginActivity;

public final class LoginErrorListener implements q.a_2 {
    public final LoginActivity activity;

    @Override
    public final void a(u error) {
        new ErrorDialog(this.activity, true, false, a_2.f("Something Went Wrong!", error));
    }

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }
}
