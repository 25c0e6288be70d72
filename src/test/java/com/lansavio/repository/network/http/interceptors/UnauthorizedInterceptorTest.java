/*
 * Checks UnauthorizedInterceptor with a real OkHttp client against a MockWebServer, while a
 * separate thread collects whatever the interceptor sends through the holder's channel. The
 * collector must be subscribed before any request is made, and the two queued responses are served
 * in order: first the replayed 401, then the plain one. The test ends by checking that exactly one
 * reason arrived.
 */
package com.lansavio.repository.network.http.interceptors;

import static org.junit.Assert.assertEquals;

import com.lansavio.repository.infrastructure.auth.SignOutReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import unnamed.ChannelHolder;

/**
 * A 401 from the mobile API sends a MOBILEAPI sign-out through the holder's channel, unless the
 * server marks the response as a replayed request.
 */
public class UnauthorizedInterceptorTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void unauthorizedSignsOutUnlessReplayed() throws Exception {
        ChannelHolder holder = new ChannelHolder();
        List<Object> reasons = Collections.synchronizedList(new ArrayList<>());
        Thread collector = new Thread(() -> {
            try {
                // runBlocking keeps the collector thread inside collect for the whole test, and
                // each collected value is added to the shared list. The thread is a daemon, so it
                // does not hold the JVM open afterwards.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> holder.channel.collect((value, c) -> {
                            reasons.add(value);
                            return Unit.INSTANCE;
                        }, continuation));
            } catch (InterruptedException ignored) {
            }
        });
        collector.setDaemon(true);
        collector.start();
        // Waits until the collector is subscribed, so that an event emitted with no subscriber
        // cannot be missed.
        while ((Integer) holder.channel.getSubscriptionCount().getValue() == 0) {
            Thread.sleep(10);
        }

        server.enqueue(new MockResponse().setResponseCode(401).addHeader("x-replayedrequest", "true"));
        server.enqueue(new MockResponse().setResponseCode(401));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UnauthorizedInterceptor(holder)).build();
        for (int i = 0; i < 2; i++) {
            // Runs the calls one after another, so the first gets the replayed 401 and the second
            // the plain one. Closing each response releases its connection.
            client.newCall(new Request.Builder().url(server.url("/v1/counts")).build()).execute().close();
        }

        // Polls for up to about one second (100 tries of 10 ms) until the first reason arrives.
        for (int i = 0; i < 100 && reasons.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The extra pause lets any unwanted second emission, such as one from the replayed
        // response, reach the list before the assertion.
        Thread.sleep(100);
        assertEquals(Collections.singletonList(SignOutReason.MOBILEAPI), reasons);
    }
}
