/*
 * Shows one deposit method chosen on an earlier screen and lets the user pick a deposit package
 * before submitting. The method's name, account and notice come from intent extras and are only
 * displayed. The D_TRX extra decides whether the transaction-id section is shown. A GET request
 * fills packages from the "items" array and binds it to the spinner. The spinner's selection
 * copies the chosen package's amount and token into selectedId and selectedFee. The submit and
 * copy listeners receive this activity, so its public inputs, selected values and progress dialog
 * are reachable to them.
 */
package com.obmevo.doubdofficial.activity.fund;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapters.SpinnerAdapter;
import app.model.ClaimToken;
import app.net.fund.CopyAccountClickListener;
import app.net.fund.DepositSubmitClickListener;
import app.session.RequestQueueManager;
import app.ui.common.ActionBarHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewFund extends AppCompatActivity {

    public EditText remarkInput, amountInput,accountInput;
    public String name, account,selectedFee;
    public int trxRequired,selectedId;

    public Spinner packageSpinner;
    public ArrayList<ClaimToken> packages;
    public SpinnerAdapter packageAdapter;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_fund);
        new ActionBarHelper(this, "Add New Deposit");


        // Extras are read once here; name and account stay null if the caller did not put them.
        name = getIntent().getStringExtra("D_NAME");
        account = getIntent().getStringExtra("D_ACCOUNT");
        trxRequired = getIntent().getIntExtra("D_TRX", 1);

        packageSpinner = findViewById(R.id.upgradationSpinner);
        TextView noticeText = findViewById(R.id.noticeText);
        TextView nameText = findViewById(R.id.nameText);
        TextView accountText = findViewById(R.id.accountText);
        LinearLayout trxLayout = findViewById(R.id.trx_layout);


        nameText.setText(name);
        accountText.setText(account);
        noticeText.setText(getIntent().getStringExtra("D_NOTICE"));

        amountInput = findViewById(R.id.amountInput);
        accountInput = findViewById(R.id.accountInput);
        remarkInput = findViewById(R.id.remarkInput);

        //if trans id required...
        if (trxRequired==0){
            // Only a D_TRX of exactly 0 hides the section; any other number keeps it shown,
            // including the default 1 when the extra is missing.
            trxLayout.setVisibility(View.GONE);
        }

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        // Must exist before the spinner listener can run, because that listener indexes into this
        // list by position.
        packages = new ArrayList<>();
        packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions match list indexes because the adapter is built over this same list.
                // Spinner also reports its initial selection once an adapter with items is set, so
                // the first package's values are stored without a tap.
                ClaimToken aPackage = packages.get(i);
                selectedId = aPackage.amount;
                selectedFee = aPackage.token;

                Log.d("8080",new StringBuilder("onItemSelected: ")
                        .append(aPackage.token)
                        .append(aPackage.amount).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Unlike the other requests here, no session query string is appended.
        String url = "https://backend.example/wt/v1/deposit_pkg.php";
        JsonObjectRequest packageListRequest = new JsonObjectRequest(
                0,
                url,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object r) {
                        JSONObject response = (JSONObject) r;
                        try {
                            JSONArray jsonArray = response.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject rewardObject = jsonArray.getJSONObject(i);

                                int id= rewardObject.getInt("id");
                                // This local name shadows the field, so the method name read from
                                // the intent is left unchanged.
                                String name = rewardObject.getString("name");
                                String fee = rewardObject.getString("fee");
                                int point = rewardObject.getInt("point");

                                packages.add(new ClaimToken(id,fee,point, name ));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The spinner gets whatever parsed before any JSONException, or nothing at
                        // all if "items" is missing.
                        packageAdapter = new SpinnerAdapter(AddNewFund.this, R.layout.spinner_layout, packages);
                        packageSpinner.setAdapter(packageAdapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        // Failure only shows a toast: the spinner gets no adapter, selectedId
                        // keeps 0 and selectedFee keeps null.
                        Toast.makeText(AddNewFund.this, new StringBuilder("Package Parse Failed -")
                                .append(e.getMessage())
                                .toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        RequestQueueManager.getInstance(this).addToQueue(packageListRequest);


        findViewById(R.id.submitBtn).setOnClickListener(new DepositSubmitClickListener(this));
        findViewById(R.id.copyBtn).setOnClickListener(new CopyAccountClickListener(this));

    }
}
