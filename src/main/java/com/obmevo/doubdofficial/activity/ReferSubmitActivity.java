/*
 * Lets a logged-in user submit a referral entry. onCreate first sends a logged-out user to
 * LoginActivity and returns before any view is bound, so the click handler is wired only for
 * logged-in users. The activity is its own click listener. A non-blank entry is trimmed, the
 * progress dialog is shown, and a ReferRequest carrying it is queued, with ReferSubmitListener and
 * ReferSubmitErrorListener receiving the outcome.
 */
package com.obmevo.doubdofficial.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.activity.ReferSubmitErrorListener;
import app.callbacks.activity.ReferRequest;
import app.callbacks.activity.ReferSubmitListener;
import app.session.RequestQueueManager;
import app.session.SessionManager;

import com.obmevo.doubdofficial.LoginActivity;
import com.obmevo.doubdofficial.R;

public class ReferSubmitActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText referInput;
    public Button submitButton;
    public ProgressDialog progressDialog;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_submit);

        SessionManager sessionManager = SessionManager.getInstance(this);
        if (!sessionManager.isLoggedIn()) {
            // The return stops the rest of onCreate, so referInput and submitButton stay null on
            // this path.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        referInput = findViewById(R.id.refer_param);
        submitButton = findViewById(R.id.submit_refer);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered, but the check keeps any other view from triggering
        // a submit through this listener.
        if (v == submitButton) {
            if (validate()) {

                // Validation trims only for its test, so the value is trimmed again before
                // sending: "  ab12  " is sent as "ab12".
                String referParam = referInput.getText().toString().trim(); //fetching to string from edittext

                progressDialog.show();
                ReferRequest referRequest = new ReferRequest(
                        this,
                        1,
                        "https://backend.example/wt/v1/refer_submit.php",
                        new ReferSubmitListener(this),
                        new ReferSubmitErrorListener(this),
                        referParam
                );

                RequestQueueManager.getInstance(this).addToQueue(referRequest);

            }
        }
    }

    /**
     * Returns false and sets an error for blank input; otherwise it clears any earlier error and
     * returns true.
     */
    private boolean validate() {

        boolean valid = true;

        String param = referInput.getText().toString();

        if (param.trim().isEmpty()) {
            valid = false;
            referInput.setError("Refer is Empty!");
        } else {
            referInput.setError(null);
        }

        return valid;
    }
}
