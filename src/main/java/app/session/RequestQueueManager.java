package app.session;

import android.content.Context;
import android.util.Log;

import c.a.b.f_2;
import c.a.b.j;
import c.a.b.o;
import c.a.b.p;
import c.a.b.x.l;

import com.google.android.gms.security.ProviderInstaller;

import java.util.Objects;

public class RequestQueueManager {
    /**
     * Singleton shared by the whole process. The static context is overwritten on every
     * constructor call.
     */
    public static RequestQueueManager instance;
    public static Context context;
    public p requestQueue;

    public RequestQueueManager(Context context){
        RequestQueueManager.context = context;
        requestQueue = getRequestQueue();
        try {
            // Any exception from the provider install is swallowed, and construction continues.
            ProviderInstaller.installIfNeeded(RequestQueueManager.context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Synchronized so two threads cannot build two instances. After the first call, the context
     * argument is ignored.
     */
    public static synchronized RequestQueueManager getInstance(Context context){
        if(null == instance)
            instance = new RequestQueueManager(context);
        return instance;
    }

    public  p getRequestQueue(){
        // Built lazily on first use. Later calls return the same object.
        if(requestQueue == null) {
            Context applicationContext = context.getApplicationContext();
            c.a.b.x.b_2 network = new c.a.b.x.b_2(new c.a.b.x.f_2());
            l cache = new l(applicationContext.getApplicationContext());
            p queue = new p(new c.a.b.x.d_2(cache), network);

            // stop any running dispatchers before starting new ones
            c.a.b.d_2 dispatcher = queue.i;
            if (dispatcher != null) {
                dispatcher.g = true;
                dispatcher.interrupt();
            }
            // Every non-null entry of queue.h is flagged and interrupted before replacements are
            // created.
            for (int i = 0; i < queue.h.length; i++) {
                j networkDispatcher = queue.h[i];
                if (networkDispatcher != null) {
                    networkDispatcher.f = true;
                    networkDispatcher.interrupt();
                }
            }
            queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            // One replacement thread is started per slot, so the length of queue.h fixes how many
            // run.
            for (int i = 0; i < queue.h.length; i++) {
                j networkDispatcher = new j(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = networkDispatcher;
                networkDispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }

    public <T> void addToQueue(o<T> request){
        // This overwrites any l the caller set on the request. 1000 * 20 = 20000.
        request.l = new f_2(1000 * 20,
                1, 1.0f);
        p mRequestQueue = getRequestQueue();
        Objects.requireNonNull(mRequestQueue);
        request.i = mRequestQueue;
        // Additions to b happen only while holding b's monitor.
        synchronized (mRequestQueue.b) {
            mRequestQueue.b.add(request);
        }
        request.h = mRequestQueue.a.incrementAndGet();
        request.a("add-to-queue");
        mRequestQueue.a(request, 0);
        // Requests with j false go to d, and the others go to c.
        if (!request.j) {
            mRequestQueue.d.add(request);
        } else {
            mRequestQueue.c.add(request);
        }
        Log.d("vollyUrl", "addToRequestQueue: " + request.d);

    }
}
