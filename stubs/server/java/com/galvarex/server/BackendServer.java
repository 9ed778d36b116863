/*
 * Stand-in for the app's backend server, which cannot be had. A small HTTP server on loopback
 * that answers every request the app makes (InitModel, RecommendModel, DispatcherUtil) the way the
 * app reads the answers. Its data comes from one JSON file (stubs/server/data.json); every answer
 * is computed from that data, the changes made by earlier requests and the request itself.
 *
 * Transport as the app sends it: POST, form field "data" holding the JSON body ("" when none),
 * query string = the signed device parameters. sign = md5(sorted "k=v&..." of the decoded params
 * without sign + "1234567890" + data). The reply is always HTTP 200 with
 * {"code","msg","ts","execTime","data"}; code 0 is success, 403 a bad or missing sign.
 */
package com.galvarex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {

    /** ParaAndroidConfig.Token: the secret appended before the body when signing. */
    static final String SIGN_TOKEN = "1234567890";

    interface Endpoint {
        Object call(JsonObject body, Map<String, String> query);
    }

    private final HttpServer server;
    private final BackendData data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private BackendServer(HttpServer server, BackendData data) {
        this.server = server;
        this.data = data;
        endpoints.put("/init", (b, q) -> data.init(b));
        endpoints.put("/init/upgrade", (b, q) -> data.upgrade(BackendData.str(b, "ver", q.get("ver"))));
        endpoints.put("/recommend/list", (b, q) -> data.list(b));
        endpoints.put("/recommend/refresh", (b, q) -> data.refreshCount(b));
        endpoints.put("/recommend/detail", (b, q) -> data.detail(b, false));
        endpoints.put("/recommend/insight", (b, q) -> data.detail(b, true));
        endpoints.put("/product/priceChart", (b, q) -> data.priceChart(b));
        endpoints.put("/recommend/search", (b, q) -> data.search(b));
        endpoints.put("/recommend/suggest", (b, q) -> data.suggest(b));
        endpoints.put("/product/hotWord", (b, q) -> data.hotWords());
        endpoints.put("/recommend/touch", (b, q) -> data.touch(b));
        endpoints.put("/recommend/updateStatus", (b, q) -> data.updateStatus(b));
        endpoints.put("/notice/publish", (b, q) -> data.publish(b));
        endpoints.put("/guide/failList", (b, q) -> data.failList(b));
        endpoints.put("/guide/refreshFailCount", (b, q) -> data.failCount());
        endpoints.put("/guide/discard", (b, q) -> data.discard(b));
        endpoints.put("/guide/recommend", (b, q) -> data.resubmit(b));
        endpoints.put("/dispatcher", (b, q) -> data.dispatcher(b));
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port) with the data read from dataJson.
     */
    public static BackendServer start(int port, File dataJson) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendData data = BackendData.load(dataJson);
        BackendServer backend = new BackendServer(http, data);
        data.setBaseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes /init answer userLevel "ADMIN" for this push token (the app sends md5(deviceId)). */
    public void addAdminToken(String pushToken) {
        data.addAdminToken(pushToken);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File file = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer backend = start(port, file);
        System.out.println("Backend stand-in running at http://127.0.0.1:" + backend.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        long begin = System.nanoTime();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            // Any path under /img/ gets a picture generated from the path, with no sign check and
            // whatever the method, whereas a real image host returns the file it stores under that
            // path.
            if (path.startsWith("/img/")) {
                send(exchange, "image/png", PngImage.solid(path));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            Map<String, String> query = parsePairs(exchange.getRequestURI().getRawQuery());
            String body = "POST".equalsIgnoreCase(exchange.getRequestMethod())
                    ? bodyData(readAll(exchange.getRequestBody())) : "";
            Map<String, Object> reply;
            if (endpoint == null) {
                reply = envelope(404, "unknown path " + path, null);
            } else if (!signOk(query, body)) {
                reply = envelope(403, "bad sign", null);
            } else {
                reply = answer(endpoint, body, query);
            }
            reply.put("execTime", (System.nanoTime() - begin) / 1_000_000L);
            send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(Endpoint endpoint, String body, Map<String, String> query) {
        JsonObject json;
        try {
            JsonElement element = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return envelope(400, "data is not JSON", null);
        }
        try {
            synchronized (data) {
                return envelope(0, "ok", endpoint.call(json, query));
            }
        } catch (BackendData.ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object payload) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("ts", System.currentTimeMillis());
        reply.put("execTime", 0L);
        reply.put("data", payload);
        return reply;
    }

    /** The check Signer makes possible: the decoded params other than sign, sorted by key. */
    static boolean signOk(Map<String, String> query, String body) {
        String sign = query.get("sign");
        if (sign == null || sign.isEmpty()) {
            return false;
        }
        return sign.equals(sign(query, body));
    }

    /** md5 of the sorted "k=v&k=v" of params (sign left out) + token + body, lowercase hex. */
    static String sign(Map<String, String> params, String body) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(e.getKey()) || "Token".equals(e.getKey())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb + SIGN_TOKEN + (body == null ? "" : body));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The form field "data"; a body that is plain JSON is taken as it is. */
    private static String bodyData(String raw) {
        String trimmed = raw.trim();
        if (trimmed.startsWith("{")) {
            return trimmed;
        }
        String value = parsePairs(raw).get("data");
        return value == null ? "" : value;
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(decode(key), decode(value));
        }
        return pairs;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
