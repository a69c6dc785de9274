package com.myapp.ipl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.myapp.ipl.Global.Global;
import com.myapp.ipl.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the API server replacement on this machine for each test and points the app at it. */
public abstract class ServerTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(new File("stubs/api-data.json"));
        Global.Base_url = server.url();
        Global.Video_url = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for about ten seconds at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.call());
    }
}
