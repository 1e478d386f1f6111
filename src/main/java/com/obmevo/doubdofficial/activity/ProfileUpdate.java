/*
 * Loads the user's profile when opened and lets them send an updated channel link and phone
 * number. onCreate shows the progress bar and queues a GET for the user data, whose result and
 * errors go to ProfileFetchListener and ProfileErrorListener. The update button checks both boxes,
 * then posts them with the session email and hash as form parameters. The JSON reply decides
 * between a success alert and an error alert. The non-cancelable progress dialog covers the time
 * between queueing the update and its reply.
 */
package com.obmevo.doubdofficial.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.callbacks.activity.ProfileErrorListener;
import app.callbacks.activity.ProfileFetchListener;
import app.callbacks.activity.ProfileUpdateDismissListener;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import app.ui.common.ActionBarHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.obmevo.doubdofficial.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.UrlBuilder;

public class ProfileUpdate extends AppCompatActivity {

    public ProgressBar progress;
    public TextInputEditText channelLinkInput, phoneInput;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);

        new ActionBarHelper(this, "Profile Update");

        progress = findViewById(R.id.progressBar);
        channelLinkInput = findViewById(R.id.input_channel_link);
        phoneInput = findViewById(R.id.input_phone);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating..");

        progress.setVisibility(View.VISIBLE);
        StringBuilder url = UrlBuilder.builder("https://backend.example/wt/v1/user_data.php");
        url.append(SessionManager.getInstance(this).buildQueryString());
        // Method 0 is Volley's GET. Both fetch listeners receive this activity and so can reach
        // its public inputs and progress bar.
        StringRequest stringRequest = new StringRequest(0, url.toString(), new ProfileFetchListener(this), new ProfileErrorListener(this));
        RequestQueueManager.getInstance(this).addToQueue(stringRequest);

        findViewById(R.id.update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time and held in finals, because getParams runs later, when Volley
                // builds the request body, not when the request is created.
                final String channelLink = UrlBuilder.text(channelLinkInput);
                final String phone = UrlBuilder.text(phoneInput);

                // The checks run in order and stop at the first failure, so with an empty channel
                // link the phone box isn't checked and shows no error.
                if (validateChannelLink()) {
                    if (validatePhone()) {
                        progressDialog.show();
                        // Method 1 is Volley's POST; the values travel as form parameters from
                        // getParams below.
                        StringRequest stringRequest = new StringRequest(1, "https://backend.example/wt/v1/update_profile.php",
                                new Response.Listener() {
                                    @Override
                                    public void onResponse(Object result) {
                                        // StringRequest delivers the body as a String, so the raw
                                        // listener's argument is cast back.
                                        String response = (String) result;
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            // The reply must be a JSON object with a boolean
                                            // "error" and a string "message". A missing key or a
                                            // non-JSON body throws JSONException and ends in the
                                            // toast instead of an alert.
                                            // {"error":false,"message":"Updated"} gives a success
                                            // alert reading "Updated".
                                            if (!obj.getBoolean("error")) {
                                                String message = obj.getString("message");
                                                // Confirming the success alert is handled by
                                                // ProfileUpdateDismissListener, which receives this
                                                // activity.
                                                new SweetAlertDialog(ProfileUpdate.this, SweetAlertDialog.SUCCESS_TYPE)
                                                        .setTitleText(" ")
                                                        .setContentText(message)
                                                        .setConfirmClickListener(new ProfileUpdateDismissListener(ProfileUpdate.this))
                                                        .show();
                                            } else {
                                                String message = obj.getString("message");
                                                new SweetAlertDialog(ProfileUpdate.this, SweetAlertDialog.ERROR_TYPE)
                                                        .setTitleText(" ")
                                                        .setContentText(message)
                                                        .show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(ProfileUpdate.this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                                        }
                                        // Runs after either alert or the toast, so the progress
                                        // dialog closes for every reply that reaches this
                                        // listener.
                                        progressDialog.dismiss();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network or HTTP failure lands here instead of in onResponse,
                                // with only a generic toast.
                                progressDialog.hide();
                                Toast.makeText(ProfileUpdate.this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            public Map<String, String> getParams() {
                                //Adding parameters to request
                                Map<String, String> params = new HashMap<>();
                                // Email and hash are read from the session when Volley asks for
                                // the parameters.
                                params.put("email", SessionManager.getInstance(ProfileUpdate.this).getEmail());
                                params.put("hash", SessionManager.getInstance(ProfileUpdate.this).getUserHash());
                                params.put("mobile", phone);
                                params.put("yt_link", channelLink);
                                //returning parameters
                                return params;
                            }
                        };
                        RequestQueueManager.getInstance(ProfileUpdate.this).addToQueue(stringRequest);
                    }
                }

            }
        });



    }

    /**
     * Empty means blank after trimming; any non-blank text passes and clears an earlier error.
     */
    private boolean validateChannelLink() {

        String channelLink = channelLinkInput.getText().toString();

        if (channelLink.trim().isEmpty()) {
            channelLinkInput.setError("Channel Link is empty!");
            return false;
        } else {
            channelLinkInput.setError(null);
            return true;
        }

    }
    /**
     * Same rule as validateChannelLink: only blank input is rejected, and the number's format
     * isn't checked.
     */
    private boolean validatePhone() {

        String phone = phoneInput.getText().toString();

        if (phone.trim().isEmpty()) {
            phoneInput.setError("Phone Number is empty!");
            return false;
        } else {
            phoneInput.setError(null);
            return true;
        }
    }

}
