/*
 * Validates the deposit form and sends it. On click the amount, account and transaction fields are
 * trimmed and checked in that order. The first empty field gets a toast and a field error, and
 * nothing is sent. When all pass, the progress dialog opens and a DepositRequest wired to
 * DepositSuccessListener and DepositErrorListener joins the shared request queue; those listeners
 * close the dialog.
 */
package app.net.fund;

import android.view.View;
import android.widget.Toast;

import app.session.RequestQueueManager;

import com.obmevo.doubdofficial.activity.fund.AddNewFund;

public final class DepositSubmitClickListener implements View.OnClickListener {
    public final AddNewFund fundActivity;
    public DepositSubmitClickListener(AddNewFund activity){
        fundActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddNewFund activity = fundActivity;
        String amount = activity.amountInput.getText().toString().trim();
        String fromAccount = activity.accountInput.getText().toString().trim();
        String trxId = activity.remarkInput.getText().toString().trim();
        // With no transaction ID required, the field becomes "Xnone" so the server still gets a
        // value. The empty check below applies only when trxRequired is 1, so any other value lets
        // an empty ID through.
        if (activity.trxRequired == 0){
            trxId = "Xnone";
        }

        if (amount.isEmpty()){
            Toast.makeText(activity, "Amount is empty!", Toast.LENGTH_SHORT).show();
            activity.amountInput.setError("Amount is empty");
        } else if (fromAccount.isEmpty()){
            Toast.makeText(activity, "Account is empty!", Toast.LENGTH_SHORT).show();
            activity.accountInput.setError("Account is empty");
        } else if (trxId.isEmpty() && (activity.trxRequired == 1)){
            Toast.makeText(activity, "Transaction ID is empty!", Toast.LENGTH_SHORT).show();
            activity.remarkInput.setError("Transaction ID is empty");
        } else {
            activity.progressDialog.show();
            // method 1 is POST
            DepositRequest request = new DepositRequest(activity, 1, "https://backend.example/wt/v1/deposit_new.php",
                    new DepositSuccessListener(activity),
                    new DepositErrorListener(activity), amount, fromAccount, trxId);
            RequestQueueManager.getInstance(activity).addToQueue(request);
        }
    }
}
