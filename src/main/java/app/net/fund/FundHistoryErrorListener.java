package app.net.fund;

import android.view.View;
import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.obmevo.doubdofficial.activity.fund.FundHistory;

/**
 * Hides the list on failure and shows a toast. The loading indicator and the empty view are left
 * as they were.
 */
public final class FundHistoryErrorListener implements q.a_2 {
    public final FundHistory historyActivity;
    public FundHistoryErrorListener(FundHistory historyActivity){
        this.historyActivity = historyActivity;
    }

    @Override
    public final void a(u error) {
        FundHistory activity =  historyActivity;
        error.printStackTrace();
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!"+error, Toast.LENGTH_SHORT).show();
    }
}
