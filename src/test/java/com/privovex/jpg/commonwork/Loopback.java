package com.privovex.jpg.commonwork;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Points the screens' requests to https://www.jobsite.example at a server on this machine, and
 * waits for their replies.
 */
public class Loopback {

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
