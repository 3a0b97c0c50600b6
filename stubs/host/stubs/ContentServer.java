/*
 * Stand-in for the app's two servers, which can't be had here: the content server that
 * SplashActivity asks (test.php, tag getdata) and the app server at Constant.BASE_URL
 * (index_function.php, tags DeviceRegistered and ListingNotification). A JDK HTTP server on this
 * machine's loopback, on a free port. Its content document and notifications come from a data
 * file (stubs/data.json, or another that the start names).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers form-encoded request bodies on a loopback port, logging each decoded form in requests
 * and routing by path plus tag. A getdata request gets the whole content object only when its
 * version is below the content's v, otherwise "0". DeviceRegistered stores device_id and answers
 * success. ListingNotification returns ten notifications per page under data, so page 2 gives
 * indices 10 to 19. Any other request gets an empty 404.
 */
public class ContentServer {
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject content;
    private final JsonArray notifications;

    /** The form of each request served, in order of arrival. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** The device ids that DeviceRegistered sent. */
    public final List<String> devices = new CopyOnWriteArrayList<>();

    public ContentServer(String dataFile) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        content = data.getAsJsonObject("content");
        notifications = data.getAsJsonArray("notifications");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange.getRequestBody());
        requests.add(form);
        String path = exchange.getRequestURI().getPath();
        String tag = form.get("tag");
        String answer = null;
        if (path.equals("/test.php") && "getdata".equals(tag)) {
            boolean newer = Integer.parseInt(form.get("version")) < content.get("v").getAsInt();
            answer = newer ? content.toString() : "0";
        } else if (path.equals("/index_function.php") && "DeviceRegistered".equals(tag)) {
            devices.add(form.get("device_id"));
            answer = "{\"success\":1}";
        } else if (path.equals("/index_function.php") && "ListingNotification".equals(tag)) {
            int page = Integer.parseInt(form.get("page"));
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(page * PAGE_SIZE, notifications.size()); i++) {
                list.add(notifications.get(i));
            }
            JsonObject listing = new JsonObject();
            listing.add("data", list);
            answer = listing.toString();
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
