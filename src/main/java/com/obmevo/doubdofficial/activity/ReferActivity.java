/*
 * Shows the user's referral code, the join bonus rule, and the list of users they referred. The
 * code and bonus come from the REFER and JOIN_BONUS intent extras, each defaulting to 0. The list
 * is fetched by a GET to the team endpoint with the session email as the query while the loading
 * dialog is up. ReferResponseListener and ReferErrorListener receive the activity. Taps on the
 * code and the share button go to ReferCopyListener and ReferShareListener.
 */
package com.obmevo.doubdofficial.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import app.callbacks.activity.ReferCopyListener;
import app.callbacks.activity.ReferErrorListener;
import app.callbacks.activity.ReferResponseListener;
import app.callbacks.activity.ReferShareListener;
import app.model.KeyValue;
import app.ui.adapters.ReferredUsersAdapter;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import app.ui.common.ActionBarHelper;
import app.dialogs.LoadingDialog;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

import util.UrlBuilder;

public class ReferActivity extends AppCompatActivity {

    public ArrayList<KeyValue> referItems;
    public ReferredUsersAdapter referAdapter;
    public LinearLayout emptyLayout;
    public LoadingDialog loader;
    public RecyclerView referList;
    public TextView referCountText;
    public int referCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);

        referCode = getIntent().getIntExtra("REFER", 0);
        int joinBonus = getIntent().getIntExtra("JOIN_BONUS", 0);

        new ActionBarHelper(this, "Invite a friend");

        TextView referRules = findViewById(R.id.refer_rule);
        TextView referCodeView = findViewById(R.id.refer_count);

        // The code is shown as plain decimal digits; a missing extra shows 0.
        referCodeView.setText(String.valueOf(referCode));
        // With a JOIN_BONUS of 50 the rule reads "...get gift 50 points each."
        referRules.setText(String.format("Invite your friends and family to join with us & get gift %d points each.", joinBonus));

        emptyLayout = findViewById(R.id.empty_layout);
        referCountText = findViewById(R.id.refer_count_text);

        referList = findViewById(R.id.refer_list);
        referList.setHasFixedSize(true);
        referList.setLayoutManager(new LinearLayoutManager(this));
        referItems = new ArrayList<>();

        loader = new LoadingDialog(this);

        String userEmail = SessionManager.getInstance(this).getEmail();
        referItems.clear();

        // Shown before the request is queued. The listeners are given this activity, whose loader
        // field is public.
        loader.dialog.show();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                0,
                UrlBuilder.concat("https://backend.example/wt/v1/team.php?email=", userEmail),
                null,
                new ReferResponseListener(this),
                new ReferErrorListener(this)
        );
        RequestQueueManager.getInstance(this).addToQueue(jsonRequest);

        referCodeView.setOnClickListener(new ReferCopyListener(this));

        findViewById(R.id.share_refer).setOnClickListener(new ReferShareListener(this));
    }
}
