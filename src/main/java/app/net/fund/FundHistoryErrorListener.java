package app.net.fund;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.fund.FundHistory;

/**
 * Hides the list and the loading indicator on failure and shows a toast. The empty view is left as
 * it was.
 */
public final class FundHistoryErrorListener implements Response.ErrorListener {
    public final FundHistory historyActivity;
    public FundHistoryErrorListener(FundHistory historyActivity){
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FundHistory activity =  historyActivity;
        error.printStackTrace();
        activity.recyclerView.setVisibility(View.GONE);
        activity.findViewById(com.obmevo.doubdofficial.R.id.avi).setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!"+error, Toast.LENGTH_SHORT).show();
    }
}
