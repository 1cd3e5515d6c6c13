package stubserver;

import java.io.IOException;

/**
 * One endpoint of the server replacement. The returned object is written as JSON with Gson;
 * a handler that writes its own answer (a file, a stream) returns null.
 */
public interface Handler {
    Object handle(Request req) throws IOException;
}
