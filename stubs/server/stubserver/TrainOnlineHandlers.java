package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 在线培训班: online classes (State.onlineClasses) with their courses, enrolments and progress. */
public class TrainOnlineHandlers {
    static final String FILE_SERVER = "http://learn.example:8089/";

    /** An online training class. */
    public static class OnlineClass {
        public String id;
        public String classname;
        /** class type label, e.g. 必修 */
        public String classtype;
        /** category filter value (types_of_training_courses) */
        public String trainingType;
        public int daycount;
        /** introduction text */
        public String classinfo;
        public String startdate;
        public String total_hours;
        /** 结业方式: 0 学习, 1 考试, 2 学习+考试 */
        public int completionMode;
        /** shown on the home page */
        public boolean front;
        /** cover picture, Base64 PNG */
        public String cover;
        public List<Course> courses = new ArrayList<>();
        /** the class's graduation exams */
        public List<Exam> exams = new ArrayList<>();
        /** userIds enrolled */
        public Set<String> enrolled = new LinkedHashSet<>();
        /** userId -> learning progress of the class in percent */
        public Map<String, Double> progress = new LinkedHashMap<>();
        /** userIds who passed the class's exam */
        public Set<String> examPassed = new LinkedHashSet<>();
        /** userIds who graduated */
        public Set<String> graduated = new LinkedHashSet<>();

        public boolean isEnrolled(String userId) {
            return enrolled.contains(userId);
        }

        public double progressOf(String userId) {
            Double p = progress.get(userId);
            return p == null ? 0 : p;
        }
    }

    /** A course of an online class. */
    public static class Course {
        public String id;
        public String title;
        public double hours;
        /** userId -> course progress in percent */
        public Map<String, Double> progress = new LinkedHashMap<>();
    }

    /** A graduation exam of an online class. */
    public static class Exam {
        public String id;
        public String title;
        public int passScore;
        /** 答题时间, minutes */
        public int minutes;
        /** 允许考试次数, 0 unlimited */
        public int attempts;
        /** 考前须知 */
        public String notice;
        /** userId -> the scores of the user's attempts */
        public Map<String, List<Double>> scores = new LinkedHashMap<>();
    }

    public static void register(Dispatcher d) {
        d.register("whj/mobile/TrainOnline/classCenterList.html", TrainOnlineHandlers::list);
        d.register("whj/mobile/TrainOnline/classCenterNum.html", TrainOnlineHandlers::count);
        d.register("whj/mobile/TrainOnline/selectLearnactivityList.html", TrainOnlineHandlers::detail);
        d.register("whj/mobile/TrainOnline/cover.html", TrainOnlineHandlers::cover);
    }

    /**
     * userId, enrolled ("0" not enrolled, "1" enrolled, "" all), classname (ByteEncoder keyword),
     * types_of_training_courses (category, "" all), isFront ("1" home classes only), pageSize,
     * currentPage: one page of the classes, as MoreInteractListBean reads them.
     */
    static Object list(Request req) {
        String userId = req.param("userId");
        if (req.state.userById(userId) == null) {
            return Reply.error("用户不存在");
        }
        String enrolled = req.param("enrolled");
        String keyword = Codec.base64(req.param("classname"));
        String category = req.param("types_of_training_courses");
        boolean frontOnly = "1".equals(req.param("isFront"));
        List<OnlineClass> found = new ArrayList<>();
        for (OnlineClass c : req.state.onlineClasses) {
            if ("1".equals(enrolled) && !c.isEnrolled(userId)) continue;
            if ("0".equals(enrolled) && c.isEnrolled(userId)) continue;
            if (keyword != null && !keyword.isEmpty() && !c.classname.contains(keyword)) continue;
            if (category != null && !category.isEmpty() && !category.equals(c.trainingType)) continue;
            if (frontOnly && !c.front) continue;
            found.add(c);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OnlineClass c : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("classname", c.classname);
            row.put("coverUrl", c.cover);
            row.put("courseCount", String.valueOf(c.courses.size()));
            row.put("total_hours", c.total_hours);
            row.put("startdate", c.startdate);
            row.put("enrollId", c.isEnrolled(userId) ? c.id + "-" + userId : "");
            row.put("class_progress", c.progressOf(userId));
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", "success");
        reply.put("ftpServicePath", FILE_SERVER);
        reply.put("datalist", rows);
        return reply;
    }

    /** userId: how many classes the user has not enrolled in (noNum) and has (yesNum). */
    static Object count(Request req) {
        String userId = req.param("userId");
        if (req.state.userById(userId) == null) {
            return Reply.error("用户不存在");
        }
        int yes = 0;
        for (OnlineClass c : req.state.onlineClasses) {
            if (c.isEnrolled(userId)) {
                yes++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("noNum", String.valueOf(req.state.onlineClasses.size() - yes));
        data.put("yesNum", String.valueOf(yes));
        return Reply.success(data);
    }

    /** userId, classId: the class with its courses and the user's progress, as InteractClassBean reads it. */
    static Object detail(Request req) {
        String userId = req.param("userId");
        if (req.state.userById(userId) == null) {
            return Reply.error("用户不存在");
        }
        OnlineClass c = req.state.onlineClass(req.param("classId"));
        if (c == null) {
            return Reply.error("培训班不存在");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", c.id);
        entity.put("classname", c.classname);
        entity.put("classtype", c.classtype);
        entity.put("daycount", c.daycount);
        entity.put("classinfo", c.classinfo);
        entity.put("startdate", c.startdate);
        entity.put("total_hours", c.total_hours);
        entity.put("completionMode", c.completionMode);
        entity.put("coverUrl", FILE_SERVER + "whj/mobile/TrainOnline/cover.html?id=" + c.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Course course : c.courses) {
            Double p = course.progress.get(userId);
            Map<String, Object> cl = new LinkedHashMap<>();
            cl.put("leac001", course.id);
            cl.put("leac004", course.title);
            cl.put("lere005", String.valueOf(p == null ? 0 : p));
            cl.put("lere007n", course.hours + "学时");
            cl.put("studyNum", course.progress.size());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("courselist", cl);
            item.put("coursewarelist", new ArrayList<>());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classOnlineEntity", entity);
        data.put("list", list);
        return Reply.success(data);
    }

    /** id: the class's cover picture (PNG). */
    static Object cover(Request req) throws IOException {
        OnlineClass c = req.state.onlineClass(req.param("id"));
        byte[] png = c == null || c.cover == null ? new byte[0] : Base64.getMimeDecoder().decode(c.cover);
        req.exchange.getResponseHeaders().set("Content-Type", "image/png");
        req.exchange.sendResponseHeaders(c == null ? 404 : 200, png.length == 0 ? -1 : png.length);
        try (OutputStream out = req.exchange.getResponseBody()) {
            out.write(png);
        }
        return null;
    }
}
