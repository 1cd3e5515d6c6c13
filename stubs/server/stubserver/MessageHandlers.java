package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 消息: a user's messages (State.messages), read flags per user. */
public class MessageHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/message/msgDetail.html", MessageHandlers::detail);
        d.register("whj/mobile/message/msgList.html", MessageHandlers::list);
        d.register("whj/mobile/message/getMsgNum.html", MessageHandlers::count);
    }

    /** username, pageSize, currentPage: the user's messages, newest first, one page; countPageNum = pages. */
    static Object list(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        List<State.Message> mine = new ArrayList<>();
        for (State.Message m : req.state.messages) {
            if (m.isFor(user)) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((State.Message m) -> m.time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Message m : Paging.page(mine, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> row = bean(m, user);
            // the list row shows the type's name; the detail keeps the code
            row.put("mess002", "1".equals(m.type) ? "系统消息" : "2".equals(m.type) ? "群组消息" : "3".equals(m.type) ? "一对一消息" : "其他消息");
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("learnList", rows);
        Reply r = Reply.success(data);
        r.datasize = mine.size();
        r.countPageNum = Paging.pages(mine.size(), req.param("pageSize"));
        return r;
    }

    /** username: unread messages (msg_num), unread exam notices (examNum) and both together (magSum). */
    static Object count(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        int messages = 0;
        for (State.Message m : req.state.messages) {
            if (m.isFor(user) && !m.isReadBy(user)) {
                messages++;
            }
        }
        int exams = 0;
        for (ExamHandlers.ExamNotice n : req.state.notices) {
            if (n.isFor(user) && !n.isReadBy(user)) {
                exams++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msg_num", messages);
        data.put("examNum", exams);
        data.put("magSum", messages + exams);
        return Reply.success(data);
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
