package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下培训班 (whj/mobile/Train/...): the offline classes (State.classes) with search, enrolment,
 * details and timetable, and the training counts of the learn tab.
 */
public class TrainHandlers {

    /** One lesson of a class's timetable. */
    public static class Session {
        public String coursename;
        public String starttime;
        public String endtime;
        public String classroom;
        /** the teacher's name */
        public String username;
    }

    public static void register(Dispatcher d) {
        d.register("whj/mobile/Train/trainNum.html", TrainHandlers::count);
        d.register("whj/mobile/Train/trainTrendList.html", TrainHandlers::list);
        // the home page's latest classes: the same list without a keyword
        d.register("whj/mobile/Train/trainList.html", TrainHandlers::list);
        d.register("whj/mobile/Train/enroll.html", TrainHandlers::enroll);
        d.register("whj/mobile/Train/trainTrendDetail.html", TrainHandlers::detail);
        d.register("whj/mobile/Train/trainTrendPublish.html", TrainHandlers::timetable);
    }

    /** userId: 网络培训班 (online classes) and 线下培训班 (offline classes) counts. */
    static Object count(Request req) {
        if (req.state.userById(req.param("userId")) == null) {
            return Reply.error("用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trainOnline", req.state.onlineClasses.size());
        data.put("trainTrends", req.state.classes.size());
        return Reply.success(data);
    }

    /** userId, className (ByteEncoder keyword), pageSize, currentPage: the classes whose name holds the keyword. */
    static Object list(Request req) {
        String userId = req.param("userId");
        if (req.state.userById(userId) == null) {
            return Reply.error("用户不存在");
        }
        String keyword = Codec.base64(req.param("className"));
        List<TrainClass> found = new ArrayList<>();
        for (TrainClass c : req.state.classes) {
            if (keyword == null || keyword.isEmpty() || c.className.contains(keyword)) {
                found.add(c);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TrainClass c : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("ID", c.id);
            b.put("CLASSNAME", c.className);
            b.put("MAJOR", c.major);
            b.put("STARTDATE", c.startDate);
            b.put("ENDDATE", c.endDate);
            b.put("PLACE", c.place);
            b.put("STUDENTCOUNT", c.students.size());
            b.put("DAYCOUNT", c.dayCount);
            b.put("TOTAL_HOURS", c.totalHours);
            b.put("TRAINMODE", c.trainMode);
            b.put("TRAINTYPE", c.students.contains(userId) ? "已经报名" : c.personalEnrol ? "个人报名" : "统一报名");
            rows.add(b);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trainList", rows);
        Reply r = Reply.success(data);
        r.datasize = found.size();
        r.totalPage = String.valueOf(LearnHandlers.pages(found.size(), req.param("pageSize")));
        r.currentPage = req.param("currentPage");
        return r;
    }

    /** classId, username (ByteEncoder): enrols the user in a class open to personal enrolment. */
    static Object enroll(Request req) {
        State.User user = req.user();
        TrainClass c = req.state.trainClass(req.param("classId"));
        if (user == null || c == null) {
            return Reply.error("培训班不存在");
        }
        if (c.students.contains(user.userId)) {
            return Reply.error("已经报名");
        }
        if (!c.personalEnrol) {
            return Reply.error("该培训班不接受个人报名");
        }
        c.students.add(user.userId);
        Reply r = Reply.success(null);
        r.msg = "报名成功";
        return r;
    }

    /** userName (ByteEncoder), classId: the class's details as enrollDetail. */
    static Object detail(Request req) {
        TrainClass c = req.state.trainClass(req.param("classId"));
        if (c == null || req.state.userByName(String.valueOf(Codec.base64(req.param("userName")))) == null) {
            return Reply.error("培训班不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("classname", c.className);
        d.put("trainingnumber", String.valueOf(c.students.size()));
        d.put("daycount", String.valueOf(c.dayCount));
        d.put("total_hours", c.totalHours);
        d.put("train_mode", c.trainMode);
        d.put("startdate", c.startDate);
        d.put("enddate", c.endDate);
        d.put("classinfo", c.classinfo);
        d.put("contacts", c.contacts);
        d.put("ctactsPhone", c.contactsPhone);
        d.put("reporting_date", c.reportingDate);
        d.put("place", c.place);
        d.put("skdd", c.place);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("enrollDetail", d);
        return Reply.success(data);
    }

    /** userName (ByteEncoder), classId: the class's timetable as datalist. */
    static Object timetable(Request req) {
        TrainClass c = req.state.trainClass(req.param("classId"));
        if (c == null || req.state.userByName(String.valueOf(Codec.base64(req.param("userName")))) == null) {
            return Reply.error("培训班不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", c.timetable);
        return Reply.success(data);
    }
}
