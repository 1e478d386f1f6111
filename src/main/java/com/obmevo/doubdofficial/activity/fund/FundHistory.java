/*
 * Loads the session's deposit history with a Volley GET request. onCreate prepares the
 * RecyclerView and the empty message, builds the URL from a fixed endpoint plus the session's
 * query string, and queues the request. Parsing, list display and error reporting are left to
 * FundHistoryResponseListener and FundHistoryErrorListener, which both receive this activity.
 */
package com.obmevo.doubdofficial.activity.fund;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapters.HistoryAdapter;
import app.model.VideoItem;
import app.net.fund.FundHistoryErrorListener;
import app.net.fund.FundHistoryResponseListener;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import app.ui.common.ActionBarHelper;

import com.android.volley.toolbox.JsonObjectRequest;

import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

public class FundHistory extends AppCompatActivity {


    /**
     * Left null by onCreate; the public adapter, history and recyclerView are reachable to the
     * listeners that receive this activity.
     */
    public HistoryAdapter adapter;
    public ArrayList<VideoItem> history;

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_history);
        new ActionBarHelper(this, "Deposit History");

        recyclerView = findViewById(R.id.recyclerView);
        TextView emptyView=findViewById(R.id.emptyView);
        AVLoadingIndicatorView aviLoadingIndicatorView =findViewById(R.id.avi);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(FundHistory.this));

        emptyView.setText("You Have No Deposit History");
        history = new ArrayList<>();


        String url = new StringBuilder("https://backend.example/wt/v1/deposit_history.php")
                .append(SessionManager.getInstance(this).buildQueryString())
                .toString();

        // Method 0 is GET; the empty view and the loading indicator are handed only to the
        // response listener.
        JsonObjectRequest historyRequest = new JsonObjectRequest(
                0,
                url,
                null,
                new FundHistoryResponseListener(this, emptyView, aviLoadingIndicatorView),
                new FundHistoryErrorListener(this));

        RequestQueueManager.getInstance(this).addToQueue(historyRequest);



    }
}
