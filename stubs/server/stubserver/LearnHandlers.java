package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程 (whj/mobile/learn/...): the course centre, my courses, course detail, enrolment, study
 * progress (also from the course socket) and study time, and the learn counts.
 * Courses are State.courses; each keeps its students and their progress per courseware item.
 */
public class LearnHandlers {
    /** base of course files and streams */
    static final String FILE_SERVER = "http://course-server.example:8089/file/";

    /** A course (data.json "courses"). */
    public static class Course {
        public String id;
        public String title;
        /** id of its (sub)category in State.categories */
        public String categoryId;
        /** 类型, e.g. 必修 / 选修 */
        public String type;
        /** 开课单位 */
        public String org;
        /** 学时 */
        public double hours;
        /** 开课时间, milliseconds */
        public long date;
        /** 讲师 */
        public String teacher;
        /** cover picture, Base64 PNG */
        public String picture;
        /** pass score of the course's exam */
        public int passScore;
        /** 简介, HTML */
        public String intro;
        /** "1" 公共课程, "2" 职务课程 */
        public String scope;
        /** id of the course's exam; "0" when graduation needs no exam */
        public String examId = "0";
        /** completion percent of an item (0-100) */
        public double percent;
        /** minutes between automatic progress saves */
        public long videoTime;
        public boolean hot;
        public boolean recommended;
        public List<Item> items = new ArrayList<>();
        /** userIds of the enrolled students */
        public List<String> students = new ArrayList<>();
        /** userIds that passed the course exam */
        public List<String> examPassed = new ArrayList<>();
        /** userIds that have graduated */
        public List<String> graduates = new ArrayList<>();
        /** userId -> item id -> progress percent */
        public Map<String, Map<String, Double>> progress = new LinkedHashMap<>();

        Item item(String itemId) {
            for (Item i : items) {
                if (i.id.equals(itemId)) {
                    return i;
                }
            }
            return null;
        }

        double itemProgress(String userId, String itemId) {
            Map<String, Double> p = progress.get(userId);
            Double v = p == null ? null : p.get(itemId);
            return v == null ? 0 : v;
        }

        /** the user's progress over the whole course, weighted by item length */
        double courseProgress(String userId) {
            double done = 0;
            double total = 0;
            for (Item i : items) {
                done += itemProgress(userId, i.id) * i.seconds;
                total += i.seconds;
            }
            return total == 0 ? 0 : Math.round(done / total * 100) / 100.0;
        }

        boolean itemComplete(String userId, Item i) {
            return itemProgress(userId, i.id) >= percent;
        }

        boolean allComplete(String userId) {
            for (Item i : items) {
                if (!itemComplete(userId, i)) {
                    return false;
                }
            }
            return !items.isEmpty();
        }

        /** raises (never lowers) the user's progress on an item */
        void raise(String userId, String itemId, double value) {
            if (item(itemId) == null || !students.contains(userId)) {
                return;
            }
            Map<String, Double> p = progress.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            double v = Math.min(100, Math.max(0, value));
            if (v > itemProgress(userId, itemId)) {
                p.put(itemId, v);
            }
        }
    }

    /** A courseware item of a course. */
    public static class Item {
        public String id;
        public String title;
        /** "1" video, "2" document */
        public String kind;
        /** length in seconds */
        public long seconds;
        /** file name under the file server */
        public String file;
        /** "0" the seek bar may be dragged, "1" not */
        public String canDrag = "0";
    }

    public static void register(Dispatcher d) {
        d.register("whj/mobile/learn/getLearnNum.html", LearnHandlers::learnCount);
        d.register("whj/mobile/learn/getLearnByRank.html", LearnHandlers::categories);
        d.register("whj/mobile/learn/getLowerLevel.html", LearnHandlers::lowerCategories);
        d.register("whj/mobile/learn/learnList.html", LearnHandlers::courseCentre);
        d.register("whj/mobile/learn/lessonsInLearning.html", LearnHandlers::myCourses);
        d.register("whj/mobile/learn/learnListDetail.html", LearnHandlers::detail);
        d.register("whj/mobile/learn/selectCource.html", LearnHandlers::enrol);
        d.register("whj/mobile/learn/sumTodayLeanTime.html", LearnHandlers::studyTime);
        d.register("nnj/mobile/learn/saveLearningPrograss.html", LearnHandlers::saveItemProgress);
        d.register("whj/mobile/learn/saveLearnProgress.html", LearnHandlers::saveCourseProgress);
        d.register("whj/mobile/learn/learnCwResult.html", LearnHandlers::coursewareResult);
    }

    static Course course(State state, String id) {
        for (Course c : state.courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** username: 选课中心 (all courses), 我的课程 (enrolled) and 在学 (enrolled, not finished) counts. */
    static Object learnCount(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        int mine = 0;
        int learning = 0;
        for (Course c : req.state.courses) {
            if (c.students.contains(user.userId)) {
                mine++;
                if (c.courseProgress(user.userId) < 100) {
                    learning++;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("learnCentre", req.state.courses.size());
        data.put("learnNum", learning);
        data.put("learnMy", mine);
        return Reply.success(data);
    }

    /** cata004 (parent id, "-1" for the top level): the categories under it as courseRank. */
    static Object categories(Request req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", "success");
        r.put("courseRank", children(req.state, req.param("cata004")));
        return r;
    }

    /** cata004 (parent id), subjecs (its name, ByteEncoder): the sub-categories as lowerlevel. */
    static Object lowerCategories(Request req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", "success");
        r.put("lowerlevel", children(req.state, req.param("cata004")));
        return r;
    }

    static List<Map<String, Object>> children(State state, String parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category c : state.categories) {
            if (c.parentId.equals(parentId)) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("cata001", c.id);
                b.put("cata002", c.name);
                b.put("cata004", c.parentId);
                list.add(b);
            }
        }
        return list;
    }

    static boolean inCategory(State state, Course c, String cata001) {
        if (cata001 == null || cata001.isEmpty() || cata001.equals(c.categoryId)) {
            return true;
        }
        for (Category k : state.categories) {
            if (k.id.equals(c.categoryId)) {
                return cata001.equals(k.parentId);
            }
        }
        return false;
    }

    static boolean matches(Course c, String keyword) {
        return keyword == null || keyword.isEmpty() || c.title.contains(keyword);
    }

    /** pctype: 9 hot, 10 recommended, 5 not started, 6 learning, 7 finished by the user; any other all */
    static boolean ofType(Course c, String userId, String type) {
        double p = c.courseProgress(userId);
        return "9".equals(type) ? c.hot : "10".equals(type) ? c.recommended
                : "5".equals(type) ? p == 0 : "6".equals(type) ? p > 0 && p < 100 : "7".equals(type) ? p >= 100 : true;
    }

    /** userid, cata001 (category or sub-category), keyword (ByteEncoder), pctype, pageSize, currentPage. */
    static Object courseCentre(Request req) {
        String userId = req.param("userid");
        String keyword = Codec.base64(req.param("keyword"));
        List<Course> found = new ArrayList<>();
        for (Course c : req.state.courses) {
            if (inCategory(req.state, c, req.param("cata001")) && matches(c, keyword) && ofType(c, userId, req.param("pctype"))) {
                found.add(c);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> b = row(req.state, c, userId);
            b.put("sFYX", c.students.contains(userId) ? "0" : "1");
            rows.add(b);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", "success");
        r.put("fileServer", FILE_SERVER);
        r.put("courseData", found.size());
        r.put("totalPage", String.valueOf(pages(found.size(), req.param("pageSize"))));
        r.put("appList", rows);
        return r;
    }

    /**
     * username (ByteEncoder), pctype (8 all, 5 not started, 6 learning, 7 finished), leacName
     * (keyword, ByteEncoder), pageSize, currentPage: the user's enrolled courses as datalist.
     */
    static Object myCourses(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String type = req.param("pctype");
        String keyword = Codec.base64(req.param("leacName"));
        List<Course> found = new ArrayList<>();
        for (Course c : req.state.courses) {
            if (!c.students.contains(user.userId) || !matches(c, keyword)) {
                continue;
            }
            if (ofType(c, user.userId, type)) {
                found.add(c);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            rows.add(row(req.state, c, user.userId));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", rows);
        Reply r = Reply.success(data);
        r.totalPage = String.valueOf(pages(found.size(), req.param("pageSize")));
        r.datasize = found.size();
        return r;
    }

    static int pages(int count, String pageSize) {
        int size;
        try {
            size = Math.max(1, Integer.parseInt(pageSize));
        } catch (NumberFormatException e) {
            size = 10;
        }
        return (count + size - 1) / size;
    }

    /** a course as the list beans (CourseCenterBean.AppListBean, MyCourseListBean.DatalistBean) read it */
    static Map<String, Object> row(State state, Course c, String userId) {
        long seconds = 0;
        for (Item i : c.items) {
            seconds += i.seconds;
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("leac001", c.id);
        b.put("leac004", c.title);
        b.put("leac005", c.type);
        b.put("leac003text", c.org);
        b.put("leac009", c.picture);
        b.put("leac029", c.hours);
        b.put("leac030", c.date);
        b.put("cour008text", c.teacher);
        b.put("cour005hourse", seconds);
        b.put("lere005", c.courseProgress(userId));
        b.put("lere015", 0);
        b.put("learningpeople", c.students.size());
        return b;
    }

    /** username (ByteEncoder), currId: the course with its items and the user's progress. */
    static Object detail(Request req) {
        State.User user = req.user();
        Course c = course(req.state, req.param("currId"));
        if (user == null || c == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("state", "error");
            return r;
        }
        String category = "";
        for (Category k : req.state.categories) {
            if (k.id.equals(c.categoryId)) {
                category = k.name;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("leac001", c.id);
        info.put("leac004", c.title);
        info.put("leac005", c.type);
        info.put("leac005n", c.type);
        info.put("leac029", String.valueOf(c.hours));
        info.put("leac018", c.examId);
        info.put("leac009", "");
        info.put("leac010", c.intro);
        info.put("leac019", c.scope);
        info.put("subjectname", category);
        info.put("organname", c.org);
        info.put("studyNum", c.students.size());

        boolean enrolled = c.students.contains(user.userId);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("leac001", c.id);
        detail.put("LEAC004", c.title);
        detail.put("SEO006", enrolled ? "0" : "1");
        detail.put("LERE005", String.valueOf(c.courseProgress(user.userId)));
        detail.put("LERE008", c.graduates.contains(user.userId) ? 1 : 0);
        detail.put("LERE008N", c.graduates.contains(user.userId) ? "已结业" : "未结业");
        detail.put("LERE015", 0);

        List<Map<String, Object>> items = new ArrayList<>();
        for (Item i : c.items) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("cour001", i.id);
            b.put("cour002", i.title);
            b.put("cour003", i.kind);
            b.put("cour003name", "1".equals(i.kind) ? "视频" : "文档");
            b.put("cour005", i.seconds);
            b.put("cour006", i.file);
            b.put("lecw002", c.id);
            b.put("lecw003", i.title);
            b.put("lecw005", c.id);
            b.put("lecw009", i.canDrag);
            b.put("sfm", String.valueOf(i.seconds));
            b.put("progress", c.itemProgress(user.userId, i.id));
            b.put("lcwr010", c.itemComplete(user.userId, i) ? "1" : "0");
            items.add(b);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", "success");
        r.put("percent", c.percent);
        r.put("videoTime", c.videoTime);
        r.put("socket", "http://course-server.example:8089/");
        r.put("downFileUrl", FILE_SERVER);
        r.put("readFileUrl", FILE_SERVER);
        r.put("readMp4FileUrl", FILE_SERVER);
        r.put("curinfo", info);
        r.put("curinfoDetail", detail);
        r.put("courseinfo", items);
        return r;
    }

    /** username (ByteEncoder), currId: enrols the user in the course. */
    static Object enrol(Request req) {
        State.User user = req.user();
        Course c = course(req.state, req.param("currId"));
        if (user == null || c == null) {
            return Reply.error("课程不存在");
        }
        if (c.students.contains(user.userId)) {
            return Reply.error("已选过该课程");
        }
        c.students.add(user.userId);
        return Reply.success(null);
    }

    /** username (ByteEncoder), timeTotal (seconds): credits study time to the user's account. */
    static Object studyTime(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        long seconds;
        try {
            seconds = Long.parseLong(req.param("timeTotal"));
        } catch (NumberFormatException e) {
            return Reply.error("时间错误");
        }
        if (seconds > 0) {
            req.state.studySeconds.merge(user.userId, seconds, Long::sum);
        }
        return Reply.success(null);
    }

    /** userid, lcwr005 (item), lcwr002 (course), currentTime, duration (seconds): raises the item's progress. */
    static Object saveItemProgress(Request req) {
        Course c = course(req.state, req.param("lcwr002"));
        if (c == null) {
            return Reply.error("课程不存在");
        }
        double current;
        double duration;
        try {
            current = Double.parseDouble(req.param("currentTime"));
            duration = Double.parseDouble(req.param("duration"));
        } catch (RuntimeException e) {
            return Reply.error("时间错误");
        }
        if (duration > 0) {
            c.raise(req.param("userid"), req.param("lcwr005"), current / duration * 100);
        }
        return Reply.success(null);
    }

    /** userId, lcwr002 (course): the user's course progress as it stands now. */
    static Object saveCourseProgress(Request req) {
        Course c = course(req.state, req.param("lcwr002"));
        if (c == null || !c.students.contains(req.param("userId"))) {
            return Reply.error("课程不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lere005", c.courseProgress(req.param("userId")));
        return Reply.success(data);
    }

    /** userId, lcwr002 (course): result "1" when every item is complete, else "0". */
    static Object coursewareResult(Request req) {
        Course c = course(req.state, req.param("lcwr002"));
        if (c == null) {
            return Reply.error("课程不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", "success");
        r.put("result", c.allComplete(req.param("userId")) ? "1" : "0");
        return r;
    }

    /**
     * A socket study event (SParams: lcwr005 item, lcwr002 course, userid, currentTime, duration,
     * timeTotal percent): raises the item's progress to timeTotal.
     */
    static void recordStudy(State state, JsonObject p) {
        if (p.has("curriculumId")) {
            EncryptedLearnHandlers.recordStudy(state, p);
            return;
        }
        Course c = course(state, str(p, "lcwr002"));
        if (c == null) {
            return;
        }
        try {
            c.raise(str(p, "userid"), str(p, "lcwr005"), Double.parseDouble(str(p, "timeTotal")));
        } catch (RuntimeException ignored) {
            // no percent in the event
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
