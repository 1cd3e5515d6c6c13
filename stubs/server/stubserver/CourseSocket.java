/*
 * Runs a netty-socketio server on StubServer.PORT + 10000 and proxies each /socket.io/ HTTP
 * request to it. The proxy copies the method, the body and the Content-Type, Cookie and Origin
 * headers, and passes back only the Content-Type, Set-Cookie and access-control headers. start
 * must run before handle can forward anything, and an IO failure while proxying answers 502. Event
 * listeners lock the shared State, as Dispatcher does, before storing the event and recording
 * study.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The course socket (socket.io on course-server.example:8089): a netty-socketio server on a private
 * port beside the HTTP server; the HTTP server hands it every /socket.io/ request (polling
 * transport; the websocket upgrade probe is refused, so clients stay on polling).
 * Study-progress events raise the sender's progress on that courseware (LearnHandlers.recordStudy),
 * and every event is kept in State.socketEvents.
 */
public class CourseSocket implements HttpHandler {
    /** Study events the app and the viewer page send. */
    static final String[] EVENTS = {"moblie-video-study-status-android", "moblie-study-sum-android"};

    /** One received event. */
    public static class Event {
        public final String name;
        public final String data;

        Event(String name, String data) {
            this.name = name;
            this.data = data;
        }
    }

    private final SocketIOServer server;
    private final int port;

    private CourseSocket(SocketIOServer server, int port) {
        this.server = server;
        this.port = port;
    }

    public static CourseSocket start(State state) {
        Configuration config = new Configuration();
        config.setHostname(StubServer.address());
        int port = StubServer.PORT + 10000;
        config.setPort(port);
        // the next test's server binds the port again at once (connections may still be in TIME_WAIT)
        config.getSocketConfig().setReuseAddress(true);
        SocketIOServer server = new SocketIOServer(config);
        CourseSocket socket = new CourseSocket(server, port);
        for (String name : EVENTS) {
            server.addEventListener(name, String.class, (client, data, ack) -> {
                synchronized (state) {
                    state.socketEvents.add(new Event(name, data));
                    LearnHandlers.recordStudy(state, JsonParser.parseString(data).getAsJsonObject());
                }
            });
        }
        server.start();
        return socket;
    }

    public void stop() {
        server.stop();
    }

    /** Forwards one /socket.io/ request to the socket.io server. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null && query.contains("transport=websocket")) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            URL url = new URL("http://" + StubServer.address() + ":" + port + exchange.getRequestURI().getRawPath()
                    + (query == null ? "" : "?" + query));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            conn.setRequestMethod(exchange.getRequestMethod());
            for (String h : new String[]{"Content-Type", "Cookie", "Origin"}) {
                String v = exchange.getRequestHeaders().getFirst(h);
                if (v != null) {
                    conn.setRequestProperty(h, v);
                }
            }
            if ("POST".equals(exchange.getRequestMethod())) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(readAll(exchange.getRequestBody()));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                String name = h.getKey();
                if (name != null && (name.equalsIgnoreCase("Content-Type") || name.equalsIgnoreCase("Set-Cookie")
                        || name.toLowerCase().startsWith("access-control-"))) {
                    exchange.getResponseHeaders().put(name, h.getValue());
                }
            }
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            exchange.sendResponseHeaders(502, -1);
        } finally {
            exchange.close();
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
}
