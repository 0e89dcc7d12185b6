package com.privovex.jpg.commonwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privovex.jpg.commonwork.app.MyApplication;
import com.privovex.jpg.commonwork.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import hrm.HrmServer;

import java.io.IOException;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * Points the screens' requests to https://www.jobsite.example at a server on this machine, and
 * waits for their replies. As a test rule it serves them from a MockWebServer, with user
 * 13800000001 signed in.
 */
public class Loopback extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws IOException {
        server.start();
        use(server.getHostName(), server.getPort());
        MyApplication.user = new UserBean("13800000001");
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The form fields of the next request, which must have gone to the given path. */
    public Map<String, String> takeForm(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        assertEquals(path, request.getPath());
        return HrmServer.form(request.getBody().readUtf8());
    }

    public static void use(String host, int port) {
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(host).port(port).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
    }

    /** Waits until no request is running, then runs the callbacks they posted to the main thread. */
    public static void awaitReplies() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            while (dispatcher.runningCallsCount() > 0) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("no reply within 10 s");
                }
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0);
    }
}
