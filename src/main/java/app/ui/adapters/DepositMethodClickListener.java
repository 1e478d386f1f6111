/*
 * Opens the deposit form for a chosen payment method. The click takes the adapter's clickListener
 * as the AddFund activity and reads the Account at the bound position from that activity's
 * deposits list. It then starts AddNewFund with four of that Account's fields as extras. Nothing
 * happens when the listener is unset, the position is -1 or the list is empty.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.model.Account;

import com.obmevo.doubdofficial.activity.fund.AddFund;
import com.obmevo.doubdofficial.activity.fund.AddNewFund;

public final class DepositMethodClickListener implements View.OnClickListener {
    public final FundTypeAdapter adapter;
    public final int position;
    public DepositMethodClickListener(FundTypeAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FundTypeAdapter.FundTypeClickListener clickListener = this.adapter.clickListener;
        if (clickListener != null) {
            int position = this.position;
            if (position != -1) {
                AddFund a = (AddFund) clickListener;
                if (a.deposits.size() > 0){
                    Account data = a.deposits.get(position);
                    Intent intent = new Intent(a, AddNewFund.class);
                    intent.putExtra("D_NAME", data.username);
                    intent.putExtra("D_ACCOUNT", data.email);
                    intent.putExtra("D_TRX", data.userId);
                    intent.putExtra("D_NOTICE", data.hash);
                    a.startActivity(intent);
                }
            }
        }
    }
}
