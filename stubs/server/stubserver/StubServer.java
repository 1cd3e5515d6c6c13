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
    /** the course module (org.peltevia.app) names learn.example and course.example without a port */
    public static final int MODULE_PORT = 80;

    private final HttpServer http;
    private final HttpServer moduleHttp;
    private final State state;
    private CourseSocket courseSocket;

    private StubServer(HttpServer http, HttpServer moduleHttp, State state) {
        this.http = http;
        this.moduleHttp = moduleHttp;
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
        ExamHandlers.register(dispatcher);
        TrainOnlineHandlers.register(dispatcher);
        TrainEnrollHandlers.register(dispatcher);
        LearnHandlers.register(dispatcher);
        TrainGraduationHandlers.register(dispatcher);
        TrainHandlers.register(dispatcher);
        TrainingEvaluateHandlers.register(dispatcher);
        LoginHandlers.register(dispatcher);
        AppVersionHandlers.register(dispatcher);
        TeachercallHandlers.register(dispatcher);
        MyHandlers.register(dispatcher);
        ArchivesHandlers.register(dispatcher);
        PointsHandlers.register(dispatcher);
        RecordHandlers.register(dispatcher);
        ResourceHandlers.register(dispatcher, state);
        WhjScanningHandlers.register(dispatcher);
        ScanCodeSignHandlers.register(dispatcher);
        FileUploadHandlers.register(dispatcher);
        UploadHandlers.register(dispatcher);
        OnlineAnswerHandlers.register(dispatcher);
        QnSurveyHandlers.register(dispatcher);
        EncryptedLearnHandlers.register(dispatcher);

        HttpServer http = HttpServer.create(new InetSocketAddress(address(), PORT), 0);
        http.createContext("/", dispatcher);
        CourseSocket courseSocket = CourseSocket.start(state);
        http.createContext("/socket.io/", courseSocket);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        HttpServer moduleHttp = HttpServer.create(new InetSocketAddress(address(), MODULE_PORT), 0);
        moduleHttp.createContext("/", dispatcher);
        moduleHttp.start();
        StubServer server = new StubServer(http, moduleHttp, state);
        server.courseSocket = courseSocket;
        return server;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        courseSocket.stop();
        moduleHttp.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stubserver listening on " + address() + ":" + PORT + " with " + dataFile().toAbsolutePath());
        Thread.currentThread().join();
    }
}
