/*
 * Strips leading slashes from the path and collects query and url-encoded form parameters. For
 * /jk/ it replaces those parameters with the fields of the JSON data, and rejects a sign that
 * differs from md5(url + data + ts). JSON bodies are routed under EncryptedLearnHandlers.PREFIX.
 * Each handler runs while holding the shared State's lock. A null reply sends nothing from here,
 * an unknown path gets 404 and a RuntimeException gets 500, and the exchange is closed in every
 * case.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes every request to the handler registered for its path.
 * POST /jk/ carries the path in the form field "url" and the parameters as the JSON object "data"
 * (signed with ts and sign when the app's isSafe is on); any other path is served directly with
 * its query and form parameters.
 */
public class Dispatcher implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final State state;

    public Dispatcher(State state) {
        this.state = state;
    }

    /** Registers a handler for a path such as "whj/mobile/message/msgDetail.html" (a leading "/" is ignored). */
    public void register(String path, Handler handler) {
        handlers.put(normalize(path), handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            // "//whj/..." parses as authority "whj"; repeated leading slashes count as one
            URI uri = exchange.getRequestURI();
            String path = normalize(uri.getAuthority() == null ? uri.getPath() : uri.getAuthority() + uri.getPath());
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            } else if (contentType != null && contentType.startsWith("application/json")) {
                // the course module's EncryptedRequest bodies (EncryptedLearnHandlers)
                path = EncryptedLearnHandlers.PREFIX + path;
            }

            Map<String, String> params = form;
            if (path.equals("jk") || path.equals("jk/")) {
                String url = form.getOrDefault("url", "");
                String data = form.getOrDefault("data", "");
                String sign = form.get("sign");
                if (sign != null && !sign.equals(Codec.md5(url + data + form.getOrDefault("ts", "")))) {
                    send(exchange, 200, Reply.error("签名错误"));
                    return;
                }
                path = normalize(url);
                params = jsonParams(data);
            }

            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, 404, Reply.error("unknown path"));
                return;
            }
            Object reply;
            synchronized (state) {
                reply = handler.handle(new Request(path, params, state, exchange));
            }
            if (reply != null) {
                send(exchange, 200, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Reply.error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static String normalize(String path) {
        return path.replaceFirst("^/+", "");
    }

    private static Map<String, String> jsonParams(String data) {
        Map<String, String> params = new LinkedHashMap<>();
        if (data.isEmpty()) {
            return params;
        }
        JsonElement parsed = JsonParser.parseString(data);
        if (!parsed.isJsonObject()) {
            // a call that sends a bare value (e.g. "1") as its data names no parameters
            return params;
        }
        JsonObject json = parsed.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, Object reply) throws IOException {
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
