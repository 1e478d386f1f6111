/*
 * Lists videos in a two-column grid and sends a tapped one to VideoViewService. loadVideos runs on
 * each resume and on swipe-to-refresh; it empties the list, shows the loading dialog and queues
 * the list request for VideoListResponseListener or VideoListErrorListener. The adapter gets this
 * fragment as its ProgressListener. onComplete, which busy limits to one accepted tap per load,
 * passes the entry's duration, raw id and id, plus the token, in an intent.
 */
package app.earn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapters.VideoAdapter;
import app.dialogs.LoadingDialog;
import app.listener.ProgressListener;
import app.model.VideoMeta;
import app.session.RequestQueueManager;
import app.session.SessionManager;
import com.obmevo.doubdofficial.R;
import com.obmevo.doubdofficial.utils.video.VideoViewService;
import util.UrlBuilder;

import java.util.ArrayList;

public class VideoListFragment extends Fragment implements ProgressListener {

    public TextView emptyView,titleView;
    public SwipeRefreshLayout refreshLayout;
    public LoadingDialog progressDialog;
    /**
     * Passed unchanged as the TOKEN extra of each watch intent.
     */
    public String token;
    /**
     * Cleared at each load; onComplete indexes it by the tapped position.
     */
    public ArrayList<VideoMeta> videos;
    public VideoAdapter videoAdapter;
    public RecyclerView videoList;

    /**
     * Guards onComplete; loadVideos clears it.
     */
    public boolean busy = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, null);

        titleView = view.findViewById(R.id.videoListTitle);

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        emptyView = view.findViewById(R.id.main_text);

        videoList = view.findViewById(R.id.recyclerList);
        videoList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        videos = new ArrayList<>();
        videoAdapter = new VideoAdapter(getActivity(),this);

        progressDialog = new LoadingDialog(getActivity());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }

    public final void loadVideos(){

        progressDialog.dialog.show();

        // Emptied before the request, so onComplete ignores taps through its size check until
        // entries are added again.
        videos.clear();

        // Method 0 is Volley's GET, and the null body sends no JSON; the URL carries the session's
        // query string.
        com.android.volley.toolbox.JsonObjectRequest videoListRequest = new com.android.volley.toolbox.JsonObjectRequest(0, UrlBuilder.buildUrl("https://api.example/v1/video_list.php")
                .append(SessionManager.getInstance(getActivity()).buildQueryString()).toString(),
                null,
                new VideoListResponseListener(this),
                new VideoListErrorListener(this));

        RequestQueueManager.getInstance(getActivity()).addToQueue(videoListRequest);

        // Cleared as soon as the request is queued, not when the reply arrives.
        busy = false;

        // Stops the swipe spinner at once; the loading dialog shown above is not dismissed in this
        // method.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onProgress(int progress, int taskPosition, int adPosition) {

    }

    @Override
    public void onComplete(final int position) {

        // A tap while busy gets a toast; with an empty list a tap does nothing and busy stays
        // false.
        if (busy) {

            Toast.makeText(getActivity(), "Already Clicked", Toast.LENGTH_SHORT).show();

        } else if (videos.size() > 0) {

            busy = true;

            // position must index into videos, or get throws IndexOutOfBoundsException.
            VideoMeta video = videos.get(position);

            // Needs a non-empty raw id and a non-zero id. busy stays true on both paths, so taps
            // are refused until the next load.
            if (!video.rawId.isEmpty() && video.id != 0) {

                Intent watchIntent = new Intent(getActivity(), VideoViewService.class);
                watchIntent.putExtra("DURATION", video.duration);
                watchIntent.putExtra("RAW_ID", video.rawId);
                watchIntent.putExtra("_ID", video.id);
                watchIntent.putExtra("TOKEN", token);

                getActivity().startService(watchIntent);

            } else {
                Toast.makeText(getActivity(), "Try Again! Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
