/*
 * Starts the FundHistory activity when the dashboard's fund card is tapped, using the fragment's
 * activity as the intent's context and the fragment to launch it.
 */
package app.earn;

import android.content.Intent;
import android.view.View;

import com.obmevo.doubdofficial.activity.fund.FundHistory;

public final class FundHistoryClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public FundHistoryClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), FundHistory.class));
    }
}
