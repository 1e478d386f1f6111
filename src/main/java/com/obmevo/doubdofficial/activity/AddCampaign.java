/*
 * Lets the user enter a video link and campaign numbers, shows a live fee, and checks the link by
 * loading its thumbnail. Typing in the points or rate box stores the parsed number in the matching
 * field and recomputes the fee from both. Pressing submit checks the link, reduces it to a video
 * id, builds a thumbnail URL from that id and asks Glide to load it. Only a successful load hides
 * the submit button and reveals the thumbnail section. The progress dialog is shown before the
 * load and dismissed in both Glide callbacks.
 */
package com.obmevo.doubdofficial.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.activity.AddCampaignClickListener;
import app.ui.common.ActionBarHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textfield.TextInputEditText;
import com.obmevo.doubdofficial.R;

import util.UrlBuilder;

public class AddCampaign extends AppCompatActivity {
    public TextInputEditText videoLinkInput, nameInput, durationInput, pointsInput, rateInput;
    public TextView videoIdText, feeText;
    public ImageView thumbnailView;
    public Button submitButton;
    public ProgressDialog progressDialog;
    /**
     * Both start as "none" until a submit replaces them with the parsed id and the URL built from
     * it.
     */
    public String videoId = "none", thumbnailUrl = "none";
    /**
     * Points start at 0 and the rate at 10; the rate default is also copied into its input below.
     */
    public int points, rate = 10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_campaign);

        new ActionBarHelper(this, "Add New Campaign");
        LinearLayout thumbnailLayout = findViewById(R.id.thumbnail_layout);

        // feeText must be bound before the first updateFee call below, because updateFee writes
        // into it.
        feeText = findViewById(R.id.campaign_fee_text);
        videoIdText = findViewById(R.id.video_id_text);

        videoLinkInput = findViewById(R.id.input_video_link);

        thumbnailView = findViewById(R.id.video_thumbnail);
        submitButton = findViewById(R.id.submit_button);

        nameInput = findViewById(R.id.input_campaign_name);
        durationInput = findViewById(R.id.input_duration);
        pointsInput = findViewById(R.id.input_points);
        rateInput = findViewById(R.id.input_rate);
        // The default rate is written before the rate watcher is attached, so no watcher fires for
        // it. The fee comes from the explicit call that follows: 10 times 0 points gives "Campaign
        // Fee: 0 Point".
        rateInput.setText(String.valueOf(rate));
        updateFee();

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user can't dismiss it while a thumbnail load is pending; only the
        // Glide callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing..");

        pointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied box counts as 0 points, so clearing it drops the fee to 0 instead of
                // parsing an empty string.
                if (s.length() == 0) {
                    points = 0;
                } else {
                    points = Integer.parseInt(s.toString());
                }
                updateFee();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the points box: empty means a rate of 0. With 50 points and rate 10
                // the fee reads 500, and deleting the rate shows 0.
                if (s.length() == 0) {
                    rate = 0;
                } else {
                    rate = Integer.parseInt(s.toString());
                }
                updateFee();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens, and no dialog opens, unless the link box holds non-blank text.
                if (validateVideoLink()) {
                    progressDialog.show();

                    String link = UrlBuilder.text(videoLinkInput);
                    // A short link keeps what follows "be/", so one ending in "be/abc123?si=x"
                    // gives "abc123?si=x". A full link keeps what follows "v=", so
                    // "watch?v=abc123&t=10" gives "abc123&t=10". Any other text is taken as the id
                    // itself.
                    if (link.contains("youtu.be/")) {
                        String[] arrayUrl = link.split("be/");
                        videoId = arrayUrl[1];
                    } else if (link.contains("watch?v")) {
                        String[] arrayUrl = link.split("v=");
                        videoId = arrayUrl[1];
                    } else {
                        videoId = link;
                    }
                    // A shared link may carry more parameters after the id (?si=.., &t=..).
                    videoId = videoId.split("[?&#]")[0];

                    // Shows the parsed id right away, before the thumbnail result arrives.
                    videoIdText.setText(videoId);
                    // The thumbnail address is the image host prefix, then the id, then "/0.jpg".
                    // A wrong id yields no image and ends in onLoadFailed.
                    thumbnailUrl = UrlBuilder.appendAll(UrlBuilder.builder("https://img.youtube.com/vi/"), videoId, "/0.jpg");
                    Glide.with(AddCampaign.this)
                            .load(thumbnailUrl)
                            .listener(new RequestListener<Drawable>() {
                                // Returning false lets Glide go on with its own failure handling
                                // for thumbnailView. The dialog is dismissed here because nothing
                                // else on the submit path closes it.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    progressDialog.dismiss();
                                    Log.d("GlideLoad", "onLoadFailed: " + isFirstResource);
                                    Toast.makeText(AddCampaign.this, "Video Image Not Found, Check Video ID is correct", Toast.LENGTH_LONG).show();
                                    return false;
                                }

                                // On success the submit button is hidden and the thumbnail section
                                // shown. Returning false lets Glide place the image into
                                // thumbnailView.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    submitButton.setVisibility(View.GONE);
                                    thumbnailLayout.setVisibility(View.VISIBLE);
                                    progressDialog.dismiss();
                                    Log.d("GlideLoad", "onResourceReady: " + isFirstResource);
                                    return false;
                                }
                            })
                            .into(thumbnailView);

                }

            }
        });

        // The create action is handled by AddCampaignClickListener, which receives this activity.
        this.findViewById(R.id.create_campaign).setOnClickListener(new AddCampaignClickListener(this));

    }

    /**
     * Uses the points and rate fields, not the text boxes, so it reflects whatever the watchers
     * last parsed.
     */
    public final void updateFee() {
        int fee = rate * points;
        feeText.setText(String.format("Campaign Fee: %d Point", fee));
    }

    /**
     * Trims only for the emptiness test and leaves the text in the box as typed. Clearing the
     * error on success removes a message left by an earlier empty submit.
     */
    public final boolean validateVideoLink() {

        String video = videoLinkInput.getText().toString();

        if (video.trim().isEmpty()) {
            videoLinkInput.setError("Video Link is empty!");
            return false;
        } else {
            videoLinkInput.setError(null);
            return true;
        }
    }
}
