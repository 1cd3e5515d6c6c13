package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The server replacement: an HTTP server on 127.0.0.1:8089 for every *.example host the app calls.
 * Its state is read fresh from data.json (system property stubserver.data, default
 * stubs/server/data.json relative to the working directory) and lives in memory.
 */
public class StubServer {
    public static final int PORT = 8089;

    private final HttpServer http;
    private final State state;

    private StubServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Loopback address to listen on (system property stubserver.address, default 127.0.0.1). */
    public static String address() {
        return System.getProperty("stubserver.address", "127.0.0.1");
    }

    public static Path dataFile() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json"));
    }

    public static StubServer start() throws IOException {
        State state = State.load(dataFile());
        Dispatcher dispatcher = new Dispatcher(state);
        MessageHandlers.register(dispatcher);

        HttpServer http = HttpServer.create(new InetSocketAddress(address(), PORT), 0);
        http.createContext("/", dispatcher);
        http.start();
        return new StubServer(http, state);
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stubserver listening on " + address() + ":" + PORT + " with " + dataFile().toAbsolutePath());
        Thread.currentThread().join();
    }
}
