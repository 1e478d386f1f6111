/*
 * Main screen after sign-in. A bottom navigation bar swaps fragments into R.id.container, while
 * the fund tab opens the AddFund activity instead. onCreate first calls t.D with this package
 * name; when it returns true, only an exit dialog is shown and the setup below is skipped. Every
 * time the screen resumes on API 23 or newer, it shows a non-cancelable dialog until the
 * draw-over-other-apps permission is granted.
 */
package com.obmevo.doubdofficial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.x.t;

import app.earn.CampaignFragment;
import app.earn.OfferFragment;
import app.earn.DashboardFragment;
import app.earn.VideoListFragment;
import com.app.base.helper.AdController;
import app.dialogs.DeleteConfirmListener;
import com.app.base.helper.RewardedAdController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmevo.doubdofficial.activity.fund.AddFund;

public class ContainerMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public TextView titleText;


    /**
     * Replaces whatever is in the container with the given fragment and commits. For null it
     * changes nothing and returns false; onNavigationItemSelected passes that on, so the bar does
     * not mark the tapped item as selected.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.commit();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container_main);
        // Stays true unless t.D returns true. If t.D throws, only an error dialog with the message
        // is shown and setup still runs.
        boolean goahead = true;
        try {
            boolean clone = t.D(ContainerMain.this,"com.obmevo.doubdofficial");
            // When t.D returns true, an error dialog is shown whose confirm button ends the
            // process with System.exit(1). goahead is also cleared, so no views, ads or fragments
            // are set up.
            if (clone){
                SweetAlertDialog clonedetect = new SweetAlertDialog(this,1);
                clonedetect.setContentText("Install Original APK!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                System.exit(1);
                                finish();
                            }
                        }).show();
                goahead = false;
            }
        }catch (Exception ex){
            SweetAlertDialog clonedetect = new SweetAlertDialog(this,1);
            clonedetect.setContentText("CloneGuardError: "+ex.getMessage()).show();
        }
        // If this block is skipped, titleText stays null and the bottom bar has no listener.
        if (goahead){
        titleText = findViewById(R.id.mainTitleText);
        MobileAds.initialize(this);
        // Starts on the video list, the same fragment the watch_item tab shows.
        showFragment(new VideoListFragment());
        BottomNavigationView bottom = findViewById(R.id.bottom_menu);
        bottom.setOnNavigationItemSelectedListener(this);
        // Both controllers get this activity, and no reference to either is kept in this class.
        new AdController(ContainerMain.this);
        new RewardedAdController(ContainerMain.this);}
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays null for fund_item and for any unknown id. The current fragment then stays, and
        // fund_item opens AddFund as a separate activity instead.
        Fragment fragment = null;
        if (menuItem.getItemId() == R.id.watch_item) {
            fragment = new VideoListFragment();
        } else if (menuItem.getItemId() == R.id.offer_item) {
            fragment = new OfferFragment();
        } else if (menuItem.getItemId() == R.id.campaign_item) {
            fragment = new CampaignFragment();
        } else if (menuItem.getItemId() == R.id.fund_item) {
            startActivity(new Intent(ContainerMain.this, AddFund.class));
        } else if (menuItem.getItemId() == R.id.dashboard_item) {
            fragment = new DashboardFragment();
        }
        return showFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Checking the draw over permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Because this runs on every resume, the dialog comes back each time the user returns
            // without granting the permission.
            if (!Settings.canDrawOverlays(this)) {
                String message = getString(R.string.sdk_need_app_display_over);
                // Opens the system overlay-permission screen for this package. The outcome is
                // picked up by the canDrawOverlays check when the activity resumes again.
                View.OnClickListener positiveButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1006);

                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Back presses and outside taps cannot close the dialog, so the button is the only
                // way out.
                builder.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                // The window is taken after create(). The transparent background lets the dialog
                // layout's own shape show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();

                ImageView dialogIcon = dialogView.findViewById(R.id.bottom_sheet_icon_view);
                TextView dialogTextView = dialogView.findViewById(R.id.bottom_sheet_text_view);
                Button button = dialogView.findViewById(R.id.button);
                button.setBackground(getResources().getDrawable(R.drawable.rounded_drawable));

                dialogTextView.setText(message);
                button.setText("Grant Permission");
                // DeleteConfirmListener receives both the dialog and the listener that opens the
                // settings screen, and it handles the button click.
                button.setOnClickListener(new DeleteConfirmListener(alertDialog,
                        positiveButtonListener));
            }
        }
    }
}
