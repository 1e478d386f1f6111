package app.callbacks.activity;

import android.view.View;

import c.a.a.a.a_2;
import c.a.b.q;
import c.a.b.u;

import app.callbacks.dialog.ErrorDialog;

import com.obmevo.doubdofficial.activity.PaymentHistory;

public final class PaymentHistoryErrorListener implements q.a_2 {
    public final PaymentHistory.HistoryFragment fragment;

    @Override
    public final void a(u error) {
        error.printStackTrace();
        fragment.recyclerView.setVisibility(View.GONE);
        if (fragment.getLifecycleActivity() != null) {
            new ErrorDialog(fragment.getLifecycleActivity(), false, true,
                    a_2.f("Something Went Wrong!", error));
        }
    }

    public PaymentHistoryErrorListener(PaymentHistory.HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
