package stubserver;

/** 培训报名: enrolment in an online class (State.onlineClasses). */
public class TrainEnrollHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/trainEnroll/enroll.html", TrainEnrollHandlers::enroll);
    }

    /** classId, userId, username (ByteEncoder): enrols the user; a second enrolment is refused. */
    static Object enroll(Request req) {
        State.User user = req.user();
        if (user == null || !user.userId.equals(req.param("userId"))) {
            return Reply.error("用户不存在");
        }
        TrainOnlineHandlers.OnlineClass c = req.state.onlineClass(req.param("classId"));
        if (c == null) {
            return Reply.error("培训班不存在");
        }
        if (!c.enrolled.add(user.userId)) {
            return Reply.error("您已报名该培训班");
        }
        Reply r = Reply.success(null);
        r.msg = "报名成功";
        return r;
    }
}
