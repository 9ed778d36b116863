/*
 * Exercises the app's request path through RecommendModel.suggest against two servers. One is the
 * local backend server, the other an in-process HttpServer that answers every request with code
 * 800. Each test orders HttpUrlCache's host list to force a path, reads the single reply
 * blockingly, and checks both the reply and what the bad host recorded.
 */
package com.galvarex.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.server.BackendServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Server requests: signed POSTs, fail-over on 800/900, the network error when no host answers. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private static BackendServer server;
    private Application app;
    /**
     * The configured api_host URL, restored after each test.
     */
    private String standIn;
    private HttpServer badHost;
    private String badUrl;
    /** What the bad host was sent: "METHOD path?query | body". */
    private final List<String> badHostSaw = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A second host that says "this host is bad" (code 800) to every request. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The start-up dispatch (and earlier tests' requests) set HttpUrlCache: let them land first.
        TestSupport.awaitRequests(10000);
        standIn = app.getString(R.string.api_host);
        // Port 0 lets the system pick a free loopback port; the real one is read back for badUrl.
        badHost = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        badHost.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The body is URL-decoded, so form fields read as plain text in assertions.
            badHostSaw.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + "?"
                    + exchange.getRequestURI().getRawQuery() + " | " + URLDecoder.decode(body, "UTF-8"));
            // The HTTP status is 200; the failure is only in the JSON code field, which is what
            // the fail-over reacts to.
            byte[] reply = "{\"code\":800,\"msg\":\"host down\",\"ts\":0,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        badHost.start();
        badUrl = "http://127.0.0.1:" + badHost.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        badHost.stop(0);
        HttpUrlCache.getInstance().setUrlList(Arrays.asList(standIn));
    }

    @Test
    public void signedPostFailsOverToTheNextHostWhichThenComesFirst() {
        // Bad host first, so the request must fail over to reach the working one.
        HttpUrlCache.getInstance().setUrlList(Arrays.asList(badUrl, standIn));
        ResponseJson<List<String>> reply = RecommendModel.suggest("耳机").toBlocking().single();

        // Code 0 is success; the reply's msg is used as the assertion message, so a failure shows
        // the server's reason.
        assertEquals(reply.msg, 0, reply.code);
        assertEquals("耳机", reply.data.get(0));
        assertTrue(reply.data.toString(), reply.data.contains("索尼 WH-1000XM5 降噪耳机"));
        // After fail-over the working host is moved to the front and the bad one behind it.
        assertEquals(Arrays.asList(standIn, badUrl), HttpUrlCache.getInstance().copyUrlList());

        // The first request the bad host saw; the parameter checks below use substring matches, so
        // their order in the query does not matter.
        String sent = badHostSaw.get(0);
        assertTrue(sent, sent.startsWith("POST /recommend/suggest?") && sent.endsWith(" | data={\"keyword\":\"耳机\"}"));
        for (String param : new String[]{"apn=", "deviceId=" + ParaAndroidConfig.getInstance().deviceId, "os=androId",
                "osVersion=", "partner=web", "sub=galvarex", "userAgent=", "ver=1.0.0", "userId=0", "sign="}) {
            assertTrue(sent + " lacks " + param, sent.contains(param));
        }
    }

    @Test
    public void withNoHostAnsweringTheCallerGetsTheNetworkErrorAndTheDispatcherRunsAgain() throws Exception {
        int closedPort;
        // Binding and closing a socket yields a loopback port with nothing listening on it, so
        // connecting there fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Neither host can answer: the first refuses the connection, the second replies code 800.
        HttpUrlCache.getInstance().setUrlList(Arrays.asList("http://127.0.0.1:" + closedPort + "/", badUrl));
        ResponseJson<List<String>> reply = RecommendModel.suggest("耳机").toBlocking().single();

        assertEquals(-1, reply.code);
        assertEquals(app.getString(R.string.text_network_error), reply.msg);
        // The re-dispatch asks api_host, not the dead hosts, and its answer replaces them.
        assertTrue(TestSupport.idleUntil(() -> !HttpUrlCache.getInstance().copyUrlList().contains(badUrl), 5000));
        // One request only: the caller's suggest, not retried there.
        assertEquals(1, badHostSaw.size());
        // With the hosts replaced, a fresh request succeeds again.
        assertEquals(0, RecommendModel.suggest("耳机").toBlocking().single().code);
    }
}
