/*
 * Lists the user's campaigns and lets each one be acted on. onCreateView builds the list, adapter
 * and loading dialog, then loadCampaigns fetches the list, and CampaignListListener fills the
 * shared campaigns list and attaches the adapter. Row events come back through the
 * ProgressListener methods: onProgress sends an action through manageCampaign, whose
 * CampaignActionListener reloads the list on success, and onComplete opens the row's video. The
 * loading dialog is shown before each request and dismissed by whichever listener handles the
 * reply.
 */
package app.earn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

import app.ui.adapters.CampaignAdapter;
import app.dialogs.DeleteConfirmListener;
import app.dialogs.LoadingDialog;
import app.listener.ProgressListener;
import app.model.CampaignItem;
import app.session.RequestQueueManager;
import app.session.SessionManager;

public class CampaignFragment extends Fragment implements ProgressListener {
    public RecyclerView campaignList;

    public CampaignAdapter adapter;
    /**
     * This is the same list object that CampaignListListener gives the adapter as its items, so
     * clearing it here empties the rows too.
     */
    public ArrayList<CampaignItem> campaigns;
    public LoadingDialog loadingDialog;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Flag 1 sends action type 1 at once, with no prompt. Flag 2 first builds a confirmation
     * dialog, whose confirm button gets a DeleteConfirmListener wrapping the dialog and a
     * CampaignDeleteClickListener that sends type 2. Any other flag does nothing.
     */
    @Override
    public void onProgress(final int position, final int id, final int flag) {
        if (flag == 1) {
            this.manageCampaign(id, 1);
        } else if (flag == 2) {
            final androidx.fragment.app.FragmentActivity context = this.getActivity();
            final CampaignDeleteClickListener listener = new CampaignDeleteClickListener(this, id);
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setCancelable(true);
            final View inflate = context.getLayoutInflater().inflate(2131492964, null);
            builder.setView(inflate);
            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            final ImageView imageView = (ImageView) inflate.findViewById(R.id.overlay_image);
            ((TextView) inflate.findViewById(R.id.content_text)).setText("Are you sure you want to delete this campaign?");
            imageView.setVisibility(View.VISIBLE);
            final Button button = (Button) inflate.findViewById(2131296395);
            button.setBackground(context.getResources().getDrawable(2131165292));
            button.setText("Confirm to Delete");
            button.setOnClickListener(new DeleteConfirmListener(alertDialog, listener));
        }
    }


    /**
     * Opens the campaign's video. It tries the YouTube app first through a vnd.youtube URI built
     * from rawId, and if no activity handles that, it starts the web watch page for the same
     * rawId. An empty rawId or an id of 0 only shows a toast.
     */
    @Override
    public void onComplete(final int position) {
        if (this.campaigns.size() > 0) {
            final CampaignItem item = this.campaigns.get(position);
            if (item.rawId.isEmpty() || item.id == 0) {
                Toast.makeText(this.getActivity(), "Try Again! Something went wrong", Toast.LENGTH_SHORT).show();
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + item.rawId));
                final Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + item.rawId));
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
            }
        }
    }

    /**
     * The campaign id goes out as vid and the action type as type, appended after the session query
     * string. For example, deleting campaign 5 adds "&vid=5&type=2".
     */
    public final void manageCampaign(final int campaignId, final int type) {
        // Shown here and dismissed by CampaignActionListener or CampaignActionErrorListener.
        this.loadingDialog.dialog.show();
        final String string = "&vid=" + campaignId + "&type=" + type;
        // Method 0 is Volley's GET, so the session query string and the action parameters travel
        // only in the URL.
        final com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(0, new StringBuilder("https://backend.example/wt/v1/campaign_manage.php").append(SessionManager.getInstance(this.getActivity()).buildQueryString()).append(string).toString(), null, new CampaignActionListener(this), new CampaignActionErrorListener(this));
        RequestQueueManager.getInstance(this.getActivity()).addToQueue(jsonRequest);
    }

    /**
     * Clears the rows before the request so old entries don't stay on screen while it runs.
     * CampaignListListener then appends the reply's items to the emptied list.
     */
    public final void loadCampaigns() {
        this.loadingDialog.dialog.show();
        this.campaigns.clear();
        this.adapter.notifyDataSetChanged();
        final com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(0, new StringBuilder("https://backend.example/wt/v1/campaign.php").append(SessionManager.getInstance(this.getActivity()).buildQueryString()).toString(), null, new CampaignListListener(this), new CampaignErrorListener(this));
        RequestQueueManager.getInstance(this.getActivity()).addToQueue(jsonRequest);
        // The swipe spinner stops as soon as the request is queued, not when the reply arrives.
        // The loading dialog covers the wait.
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131492931, null);
        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.fluidRefreshLayout);
        this.emptyView = (TextView) inflate.findViewById(R.id.empty_view);
        (this.campaignList = (RecyclerView) inflate.findViewById(R.id.manual_earn_list)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The list, adapter and loading dialog must exist before loadCampaigns runs at the end of
        // this method, because it uses all three.
        this.campaigns = new ArrayList<CampaignItem>();
        this.adapter = new CampaignAdapter(this.getActivity(), this);
        this.loadingDialog = new LoadingDialog(this.getActivity());
        this.refreshLayout.setOnRefreshListener(new CampaignRefreshListener(this));
        inflate.findViewById(R.id.create_button10).setOnClickListener(new AddCampaignClickListener(this));
        this.loadCampaigns();
        return inflate;
    }
}
