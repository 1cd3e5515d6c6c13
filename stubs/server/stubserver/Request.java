package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/** One call to a handler: its path, its parameters (from jk/'s data or the query and form body), the state. */
public class Request {
    public final String path;
    public final Map<String, String> params;
    public final State state;
    /** for handlers that read a raw body or write their own answer */
    public final HttpExchange exchange;

    public Request(String path, Map<String, String> params, State state, HttpExchange exchange) {
        this.path = path;
        this.params = params;
        this.state = state;
        this.exchange = exchange;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The user named by the ByteEncoder-encoded "username" parameter, or null. */
    public State.User user() {
        String userName = Codec.base64(param("username"));
        return userName == null ? null : state.userByName(userName);
    }
}
