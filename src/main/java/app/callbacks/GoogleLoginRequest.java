package app.callbacks;

import c.a.b.q;
import c.a.b.x.k;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.obmevo.doubdofficial.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class GoogleLoginRequest extends k {
    public final LoginActivity activity;
    public final String avatarUrl;
    public final GoogleSignInResult signInResult;

    public GoogleLoginRequest(LoginActivity activity, int method, String url, q.b_2 listener, q.a_2 errorListener, GoogleSignInResult signInResult, String avatarUrl) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.signInResult = signInResult;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", signInResult.getSignInAccount().getEmail());
        params.put("hash", signInResult.getSignInAccount().getId());
        params.put("fname", signInResult.getSignInAccount().getDisplayName());
        params.put("avatar", avatarUrl);
        params.put("aid", activity.deviceId);
        return params;
    }
}
