/*
 * Binds VideoMeta entries to item_video rows. onBindViewHolder writes the title, the duration with
 * " s" and the points with " Point", and loads the thumbnail through Glide. Each VideoViewHolder
 * registers a VideoClickListener on its whole row when it is created, so a tap looks up the
 * position at tap time rather than at bind. The constructor only stores the context and the
 * callback and leaves items unset.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ProgressListener;
import app.model.VideoMeta;

import com.bumptech.glide.Glide;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

/**
 * The grid of videos to watch. A tap on a row reports its position to callback.onComplete.
 * items must be assigned before the list is shown.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied, so it is the same list object the caller assigns.
     */
    public ArrayList<VideoMeta> items;
    /**
     * May be null. VideoClickListener checks it before reporting a tap.
     */
    public final ProgressListener callback;

    public VideoAdapter(Context context, final ProgressListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        final VideoMeta data = items.get(position);
        viewHolder.titleView.setText(data.title);
        // e.g. a duration of 30 shows as "30 s".
        viewHolder.durationView.setText(data.duration + " s");
        viewHolder.pointsView.setText(data.points + " Point");
        // Glide loads asynchronously. The placeholder fills the view until the image arrives, and
        // a new load into a recycled view replaces that view's earlier request.
        Glide.with(this.context).load(data.imageUrl).placeholder(R.drawable.poster_placeholder).into(viewHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final VideoAdapter adapter = VideoAdapter.this;
        public ImageView thumbView;
        public TextView titleView;
        public TextView durationView;
        public TextView pointsView;

        public VideoViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.video_thumb);
            titleView = view.findViewById(R.id.video_title);
            durationView = view.findViewById(R.id.video_duration);
            pointsView = view.findViewById(R.id.video_points);
            // Attached once per holder, not per bind, so recycling never stacks listeners.
            view.setOnClickListener(new VideoClickListener(this));
        }
    }
}
