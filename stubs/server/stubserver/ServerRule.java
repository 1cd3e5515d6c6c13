package stubserver;

import org.junit.rules.ExternalResource;

/** Starts a fresh server replacement on 127.0.0.1:8089 before each test and stops it after. */
public class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The server's in-memory state, for assertions. */
    public State state() {
        return server.state();
    }
}
