/*
 * Builds the profile dashboard: it binds the views, shows a loading dialog, queues a GET for the
 * user's data and wires each card to its own click listener. UserDataResponseListener fills the
 * views and the refer code and join bonus fields from the reply. Both that listener and
 * DashboardErrorListener dismiss the loading dialog, so the dialog must exist before the request
 * is queued. The support entry opens an external link with a view intent.
 */
package app.earn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialogs.LoadingDialog;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import com.obmevo.doubdofficial.R;
import de.hdodenhof.circleimageview.CircleImageView;
import util.UrlBuilder;

public class DashboardFragment extends Fragment {

    public CircleImageView profileImage;
    public TextView nameView, pointsView, emailView, membershipView;
    public ImageView membershipBadge;
    public LinearLayout membershipUpgradeLayout;
    /**
     * Set from the user-data reply; they stay 0 until it arrives, or if it fails before reaching
     * them.
     */
    public int referCode,joinBonus;

    /**
     * Created per view; the user-data listeners dismiss it through this field.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard, null);

        progressDialog = new LoadingDialog(getActivity());
        profileImage = view.findViewById(R.id.avatar);
        nameView = view.findViewById(R.id.profile_name);
        pointsView = view.findViewById(R.id.profile_points);
        emailView = view.findViewById(R.id.profile_email);
        membershipView = view.findViewById(R.id.membership_type);
        membershipBadge = view.findViewById(R.id.membership_badge);
        membershipUpgradeLayout = view.findViewById(R.id.upgradeMembershipLayout);

        progressDialog.dialog.show();

        // Method 0 is Volley's GET. The session's query string is appended to the URL from
        // UrlBuilder, and the reply is parsed by UserDataResponseListener.
        com.android.volley.toolbox.StringRequest userDataRequest = new com.android.volley.toolbox.StringRequest(0, UrlBuilder.buildUrl("https://api.example/v1/user_data.php")
                .append(SessionManager.getInstance(getActivity()).buildQueryString()).toString(),
                new UserDataResponseListener(this),
                new DashboardErrorListener(this));
        RequestQueueManager.getInstance(getActivity()).addToQueue(userDataRequest);

        // Each card gets a listener holding this fragment, which it uses for getActivity() or
        // startActivity().
        view.findViewById(R.id.upgradeCardView).setOnClickListener(new MembershipClickListener(this));
        view.findViewById(R.id.topMemberCardView).setOnClickListener(new TopMembersClickListener(this));
        view.findViewById(R.id.withdrawCardView).setOnClickListener(new WithdrawClickListener(this));
        view.findViewById(R.id.privacyCardView).setOnClickListener(new PrivacyClickListener(this));
        view.findViewById(R.id.fundCardView).setOnClickListener(new FundHistoryClickListener(this));
        view.findViewById(R.id.paymentCardView).setOnClickListener(new PaymentHistoryClickListener(this));
        view.findViewById(R.id.profileCardView).setOnClickListener(new ProfileUpdateClickListener(this));
        view.findViewById(R.id.referCardView).setOnClickListener(new ReferClickListener(this));
        view.findViewById(R.id.contactSupportLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose the app that opens the link.
                Intent messenger = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/ExamplePage"));
                startActivity(messenger);
            }
        });

        return view;
    }
}
