package com.obmevo.doubdofficial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.session.RequestQueueManager;
import app.session.SessionManager;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test with the server stand-in up (the build points the app's hosts at it) and the
 * app's singletons bound to this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void startServer() {
        stubserver.StubServer.start();
        app = RuntimeEnvironment.getApplication();
        SessionManager.instance = null;
        RequestQueueManager.instance = null;
    }

    /** Drops server answers still on their way, so that none reaches the next test's screens. */
    @After
    public void dropAnswers() {
        if (RequestQueueManager.instance != null) RequestQueueManager.instance.requestQueue.cancelAll(r -> true);
    }

    /** Stores a session as a successful sign-in does. */
    protected void signIn(String email, String hash) {
        app.getSharedPreferences("loginShared1", 0).edit().putInt("userid", 1)
                .putString("mobile", email).putString("userhash", hash).putBoolean("LOGIN", true).commit();
    }

    /** Cuts the app off the network, as a device without a connection is. */
    protected void offline() {
        RequestQueue queue = new RequestQueue(new NoCache(), request -> { throw new NoConnectionError(new UnknownHostException(request.getUrl())); });
        queue.start();
        RequestQueueManager.getInstance(app).requestQueue = queue;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }
}
