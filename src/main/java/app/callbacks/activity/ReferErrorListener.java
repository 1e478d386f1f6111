package app.callbacks.activity;

import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.obmevo.doubdofficial.activity.ReferActivity;

public final class ReferErrorListener implements q.a_2 {
    public final ReferActivity activity;

    @Override
    public final void a(u error) {
        activity.loader.dialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Connection Problem", Toast.LENGTH_SHORT).show();
    }

    public ReferErrorListener(ReferActivity activity) {
        this.activity = activity;
    }
}
