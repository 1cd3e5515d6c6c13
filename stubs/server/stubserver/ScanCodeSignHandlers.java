package stubserver;

/** 扫码签到: a student signs in to a class by scanning its QR code (TrainClass.signedIn). */
public class ScanCodeSignHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/scanCodeSign/buildScan.html", ScanCodeSignHandlers::buildScan);
    }

    /** username (ByteEncoder), class_id: signs the user in to the class once. */
    static Object buildScan(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        TrainClass c = req.state.trainClass(req.param("class_id"));
        if (c == null) {
            return Reply.error("班级不存在");
        }
        if (!c.students.contains(user.userId)) {
            return Reply.error("您不是该班级的学员");
        }
        if (c.signedIn.contains(user.userId)) {
            return Reply.error("您已签到，请勿重复签到");
        }
        c.signedIn.add(user.userId);
        Reply reply = Reply.success(null);
        reply.msg = "签到成功";
        return reply;
    }
}
