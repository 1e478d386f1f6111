/*
 * Fetches the deposit methods for the signed-in session with a Volley GET request and lists them
 * in a RecyclerView. onCreate sets up the views and builds the URL from a fixed endpoint plus the
 * session's query string. It then queues the request. The response callback turns each entry of
 * the "items" array into an Account and gives the list to a FundTypeAdapter whose taps come back
 * to this activity. It then switches between the list and the empty message. The loading indicator
 * stays visible until one of the two callbacks hides it.
 */
package com.obmevo.doubdofficial.activity.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapters.FundTypeAdapter;
import app.model.Account;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import app.ui.common.ActionBarHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFund extends AppCompatActivity implements FundTypeAdapter.FundTypeClickListener {

    /**
     * Built in the response callback, so it stays null until the request succeeds.
     */
    public FundTypeAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<Account> deposits;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        new ActionBarHelper(this, "Select Payment Method");

        recyclerView = findViewById(R.id.recyclerView);
        TextView emptyView = findViewById(R.id.emptyView);
        AVLoadingIndicatorView loadingIndicatorView = findViewById(R.id.avi);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddFund.this));
        emptyView.setText("No Method Found");

        // Created before the request is queued, because the callback appends to it and the adapter
        // is built over it.
        deposits = new ArrayList<>();

        String url = new StringBuilder("https://backend.example/wt/v1/deposit_account.php")
                .append(SessionManager.getInstance(this).buildQueryString())
                .toString();

        // A method value of 0 is GET in Volley's Request.Method, and the null body means no JSON
        // is sent.
        JsonObjectRequest methodListRequest = new JsonObjectRequest(
                0,
                url,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object r) {
                        // The listener is a raw Response.Listener, so the response arrives as
                        // Object and is cast back to the JSONObject that JsonObjectRequest
                        // produces.
                        JSONObject response = (JSONObject) r;
                        // If "items" is absent, getJSONArray throws before the loop, deposits
                        // stays empty and the empty message is shown. If an entry has a missing or
                        // non-numeric field, the loop stops at that entry instead of skipping it.
                        try {
                            JSONArray jsonArray = response.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject rewardObject = jsonArray.getJSONObject(i);
                                String name = rewardObject.getString("name");
                                String account = rewardObject.getString("account");
                                String notice = rewardObject.getString("notice_x");
                                int trx = rewardObject.getInt("trx_need");
                                Account acc = new Account(name, account, notice, trx);
                                deposits.add(acc);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The adapter shows the items parsed, also when a later item failed.
                        adapter = new FundTypeAdapter(AddFund.this, deposits);
                        recyclerView.setAdapter(adapter);
                        // Taps on a row reach this activity only through this public field, so
                        // every newly built adapter needs it set.
                        adapter.clickListener = AddFund.this;

                        if (deposits.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        loadingIndicatorView.setVisibility(View.GONE);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        // The list is hidden and the error's text is appended to the toast;
                        // deposits stays empty.
                        recyclerView.setVisibility(View.GONE);
                        loadingIndicatorView.setVisibility(View.GONE);
                        Toast.makeText(AddFund.this, "Something Went Wrong!" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        // Volley runs the request off the main thread and calls either listener back on it, so
        // both callbacks can change views directly.
        RequestQueueManager.getInstance(this).addToQueue(methodListRequest);

    }

}
