/*
 * Stand-in for the job site's HRM server, which can't be had here: a JDK HttpServer on a loopback
 * port answering the four pages these screens post to, from data.json beside it, which holds per
 * telephone that user's agents and leavers. It prints each request it gets.
 */
package hrm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class HrmServer {

    private final JsonObject users;
    private final HttpServer server;

    public HrmServer(Path data) throws IOException {
        users = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/HRM/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Decodes a form-encoded body into its fields, in order. */
    public static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("HRM " + path + " " + form);
        JsonObject user = users.getAsJsonObject(form.getOrDefault("telephone", ""));
        String reply;
        switch (path) {
            case "/HRM/inten/addIntension.html":
                reply = "{\"status\":" + (user != null ? 1 : 0) + "}";
                break;
            case "/HRM/agent/AndroidAgentlist.html":
                reply = list(user, "agents");
                break;
            case "/HRM/agent/leavelist.html":
                reply = list(user, "leavers");
                break;
            case "/HRM/agent/unread.html":
                int unread = 0;
                for (JsonElement leaver : user != null ? user.getAsJsonArray("leavers") : new JsonArray()) {
                    JsonObject l = leaver.getAsJsonObject();
                    if (!l.has("read") || !l.get("read").getAsBoolean()) {
                        unread++;
                        if ("1".equals(form.get("change"))) {
                            l.addProperty("read", true);
                        }
                    }
                }
                reply = "{\"data\":" + unread + "}";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String list(JsonObject user, String key) {
        JsonObject reply = new JsonObject();
        reply.add("data", user != null ? user.getAsJsonArray(key) : new JsonArray());
        return reply.toString();
    }
}
