package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 课堂点名: roll-call records (State.rollCalls). */
public class TeachercallHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/teachercall/lsdmList.html", TeachercallHandlers::historyTimes);
        d.register("whj/mobile/teachercall/classList.html", TeachercallHandlers::classList);
        d.register("whj/mobile/teachercall/studentList.html", TeachercallHandlers::studentList);
        d.register("whj/mobile/teachercall/submitdm.html", TeachercallHandlers::submit);
    }

    /** classid: the distinct sign times of the class's earlier roll calls, oldest first. */
    static Object historyTimes(Request req) {
        String classId = req.param("classid");
        List<String> times = new ArrayList<>();
        for (RollCall r : req.state.rollCalls) {
            if (r.classId.equals(classId) && r.signTime != null && !times.contains(r.signTime)) {
                times.add(r.signTime);
            }
        }
        return Reply.success(times);
    }

    /** teacherid: the classes that teacher calls the roll in, as RollUnderClassBean reads them. */
    static Object classList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (TrainClass c : req.state.classes) {
            if (c.teacherId.equals(req.param("teacherid"))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("ID", c.id);
                b.put("CLASSNAME", c.className);
                b.put("STARTDATE", c.startDate);
                b.put("ENDDATE", c.endDate);
                b.put("PLACE", c.place);
                list.add(b);
            }
        }
        return Reply.success(list);
    }

    /**
     * classid, dmsjd, signtime: the class's students (StudentBean), each with aid "1" and its
     * signflag (cqzt) when already called in that roll call (signTime).
     */
    static Object studentList(Request req) {
        TrainClass c = req.state.trainClass(req.param("classid"));
        if (c == null) {
            return Reply.error("班级不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : c.students) {
            State.User u = req.state.userById(uid);
            RollCall r = find(req.state, c.id, uid, signTime(req, c.id));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("uid", uid);
            b.put("uname", u == null ? uid : u.name);
            b.put("aid", r == null ? "0" : "1");
            b.put("signflag", r == null ? "" : r.cqzt);
            list.add(b);
        }
        return Reply.success(list);
    }

    /** classid, studentid, dmsjd, cqzt, userid, signtime: records (or replaces) one student's attendance. */
    static Object submit(Request req) {
        TrainClass c = req.state.trainClass(req.param("classid"));
        if (c == null) {
            return Reply.error("班级不存在");
        }
        if (!c.teacherId.equals(req.param("userid"))) {
            return Reply.error("您不是该班级的教师");
        }
        String studentId = req.param("studentid");
        if (!c.students.contains(studentId)) {
            return Reply.error("该学员不在本班级");
        }
        String cqzt = req.param("cqzt");
        if (cqzt == null || cqzt.isEmpty()) {
            return Reply.error("请选择出勤状态");
        }
        String signTime = signTime(req, c.id);
        RollCall r = find(req.state, c.id, studentId, signTime);
        if (r == null) {
            r = new RollCall();
            r.classId = c.id;
            r.studentId = studentId;
            r.dmsjd = req.param("dmsjd");
            r.signTime = signTime;
            req.state.rollCalls.add(r);
        }
        r.cqzt = cqzt;
        r.userId = req.param("userid");
        Reply reply = Reply.success(null);
        reply.msg = "点名成功";
        return reply;
    }

    /**
     * The roll call's signtime; a new roll call (no signtime) is today's roll call of its class and
     * dmsjd, stamped when its first student is called.
     */
    static String signTime(Request req, String classId) {
        String signTime = req.param("signtime");
        if (signTime != null && !signTime.isEmpty()) {
            return signTime;
        }
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        List<String> held = new ArrayList<>();
        for (RollCall r : req.state.rollCalls) {
            if (r.classId.equals(classId) && String.valueOf(r.dmsjd).equals(req.param("dmsjd"))
                    && r.signTime != null && r.signTime.startsWith(today)) {
                return r.signTime;
            }
            if (r.classId.equals(classId)) {
                held.add(r.signTime);
            }
        }
        // to the second, and past any stamp another slot of the class already holds
        SimpleDateFormat second = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        while (held.contains(second.format(now))) {
            now = new Date(now.getTime() + 1000);
        }
        return second.format(now);
    }

    static RollCall find(State state, String classId, String studentId, String signTime) {
        for (RollCall r : state.rollCalls) {
            if (r.classId.equals(classId) && r.studentId.equals(studentId) && signTime.equals(r.signTime)) {
                return r;
            }
        }
        return null;
    }

    /** One student's attendance in one roll call (submitdm's fields). */
    public static class RollCall {
        public String classId;
        public String studentId;
        /** 点名时间段 (dmsjd) */
        public String dmsjd;
        /** 出勤状态 (cqzt): 1 正常出勤 2 无故缺勤 3 事假缺勤 4 病假缺勤 5 其他缺勤 6 迟到 */
        public String cqzt;
        /** the teacher who called the roll */
        public String userId;
        public String signTime;
    }
}
