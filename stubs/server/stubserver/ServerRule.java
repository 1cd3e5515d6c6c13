package stubserver;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Starts a fresh server replacement on 127.0.0.1:8089 before each test and stops it after.
 * Robolectric resets Android between tests, but not the libraries' static state that outlives the
 * screens of earlier tests in the same JVM: EventBus.getDefault() still holds their subscribers
 * (whose views then react to this test's events), ButterKnife's click debouncer stays shut
 * when its re-enabling runnable was dropped with the old main looper, and the support
 * FileProvider keeps the folders of the first test that shared a file. All are reset here.
 */
public class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        set(EventBus.class, "defaultInstance", null);
        set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        set(Class.forName("android.support.v4.content.FileProvider"), "sCache", new HashMap<>());
        server = StubServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The server's in-memory state, for assertions. */
    public State state() {
        return server.state();
    }
}
