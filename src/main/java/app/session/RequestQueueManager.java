/*
 * Process-wide holder of a single Volley request queue. The first getInstance call creates the
 * manager, which stores the context in a static field, builds the queue and asks Google Play
 * services to update the security provider. addToQueue then sets a fixed retry policy on each
 * request before queuing it. Only the first caller's context is used; contexts passed to later
 * getInstance calls are ignored.
 */
package app.session;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.util.Objects;

public class RequestQueueManager {
    public static RequestQueueManager instance;
    public static Context context;
    public RequestQueue requestQueue;

    public RequestQueueManager(Context context){
        RequestQueueManager.context = context;
        requestQueue = getRequestQueue();
        try {
            // Installation can throw, for example when Play services is unavailable; the exception
            // is caught, so the queue built just before stays usable.
            ProviderInstaller.installIfNeeded(RequestQueueManager.context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static synchronized RequestQueueManager getInstance(Context context){
        if(null == instance)
            instance = new RequestQueueManager(context);
        return instance;
    }

    public  RequestQueue getRequestQueue(){
        if(requestQueue == null) {
            // The application context lives as long as the process, so the long-lived queue does
            // not hold on to the caller's activity.
            Context applicationContext = context.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            DiskBasedCache cache = new DiskBasedCache(new File(applicationContext.getCacheDir(), "volley"));
            RequestQueue queue = new RequestQueue(cache, network);
            // start() stops any running dispatchers before it starts the cache dispatcher and one
            // network dispatcher per thread of the pool.
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }

    public <T> void addToQueue(Request<T> request){
        // This overwrites any retry policy the caller set on the request. 1000 * 20 = 20000.
        request.setRetryPolicy(new DefaultRetryPolicy(1000 * 20,
                1, 1.0f));
        RequestQueue mRequestQueue = getRequestQueue();
        Objects.requireNonNull(mRequestQueue);
        mRequestQueue.add(request);
        Log.d("vollyUrl", "addToRequestQueue: " + request.getUrl());

    }
}
