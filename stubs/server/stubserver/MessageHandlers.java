package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** 消息: a user's messages (State.messages), read flags per user. */
public class MessageHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/message/msgDetail.html", MessageHandlers::detail);
    }

    /** username (ByteEncoder), appType, id: the message, which is marked read for that user. */
    static Object detail(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        State.Message m = req.state.message(req.param("id"));
        if (m == null || !m.isFor(user)) {
            return Reply.error("消息不存在");
        }
        m.readBy.add(user.userName);
        return Reply.success(bean(m, user));
    }

    /** A message as the app's NewsNoticeDetailBean / NewsNoticeListBean items read it. */
    static Map<String, Object> bean(State.Message m, State.User user) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("mess001", m.id);
        b.put("mess002", m.type);
        b.put("mess004", m.time);
        b.put("mess005", m.title);
        b.put("mess006", m.content);
        b.put("isread", m.isReadBy(user) ? "1" : "0");
        return b;
    }
}
