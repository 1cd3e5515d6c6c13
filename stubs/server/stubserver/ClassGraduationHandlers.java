package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训班结业 (whj/mobile/TrainGraduation/..., pageName "classPage"): graduation of an online class
 * (TrainOnlineHandlers.OnlineClass), registered through TrainGraduationHandlers; also the home
 * banners (State.banners) served under the same module.
 */
public class ClassGraduationHandlers {

    /** A home banner. */
    public static class Banner {
        public String id;
        public String name;
        /** Base64 PNG */
        public String photo;
        public String link;
    }

    /** userid, classId: checks the user's learning record of the class (the user must be enrolled). */
    static Object classGraduation(Request req) {
        TrainOnlineHandlers.OnlineClass c = req.state.onlineClass(req.param("classId"));
        String userId = req.param("userid");
        if (c == null || req.state.userById(userId) == null) {
            return Reply.error("培训班不存在");
        }
        if (!c.isEnrolled(userId)) {
            return Reply.error("未报名该培训班");
        }
        return Reply.success(null);
    }

    /** leac001 (class id), userId: lere008 "1" when graduated, examresult "2" when the exam is passed. */
    static Object graduationMain(Request req) {
        TrainOnlineHandlers.OnlineClass c = req.state.onlineClass(req.param("leac001"));
        String userId = req.param("userId");
        if (c == null || !c.isEnrolled(userId)) {
            return Reply.error("培训班不存在");
        }
        double total = 0;
        for (TrainOnlineHandlers.Course course : c.courses) {
            total += course.hours;
        }
        // every course of a class is compulsory (必学); the pass score is the first exam's
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("leac018", c.completionMode);
        condition.put("totalhours", total);
        condition.put("completetotalhours", total * c.progressOf(userId) / 100);
        condition.put("bxhours", total);
        condition.put("completebxhours", total * c.progressOf(userId) / 100);
        condition.put("xxhours", 0);
        condition.put("completexxhours", 0);
        condition.put("tact021", c.exams.isEmpty() ? 0 : c.exams.get(0).passScore);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("graduationConditionEntity", condition);
        data.put("lere008", c.graduated.contains(userId) ? "1" : "0");
        data.put("examresult", c.examPassed.contains(userId) ? "2" : "0");
        data.put("Learnresult", c.progressOf(userId) >= 100 ? "1" : "0");
        return Reply.success(data);
    }

    /**
     * leac001, userId: graduates the user when the class's way of completion (0 learning, 1 exam,
     * 2 both) is met.
     */
    static Object apply(Request req) {
        TrainOnlineHandlers.OnlineClass c = req.state.onlineClass(req.param("leac001"));
        String userId = req.param("userId");
        if (c == null || !c.isEnrolled(userId)) {
            return Reply.error("培训班不存在");
        }
        if (c.graduated.contains(userId)) {
            return Reply.error("该培训班已结业");
        }
        boolean learnDone = c.completionMode == 1 || c.progressOf(userId) >= 100;
        boolean examDone = c.completionMode == 0 || c.examPassed.contains(userId);
        if (!learnDone || !examDone) {
            return Reply.error("未达到结业条件");
        }
        c.graduated.add(userId);
        Reply r = Reply.success(null);
        r.msg = "结业申请成功";
        return r;
    }

    /** leac001 (class id), userId, pageName: the class's graduation exams with the user's result. */
    static Object graduationExams(Request req) {
        TrainOnlineHandlers.OnlineClass c = req.state.onlineClass(req.param("leac001"));
        String userId = req.param("userId");
        if (c == null || !c.isEnrolled(userId)) {
            return Reply.error("培训班不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TrainOnlineHandlers.Exam e : c.exams) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tact001", e.id);
            row.put("tact004", e.title);
            row.put("tact005", e.passScore);
            List<Double> scores = e.scores.getOrDefault(userId, new ArrayList<>());
            row.put("tact009", e.minutes);
            row.put("egra013", scores.stream().mapToDouble(Double::doubleValue).max().orElse(0));
            row.put("tact012", e.attempts);
            row.put("httfrequency", scores.size());
            row.put("tact019", e.notice);
            row.put("examresult", c.examPassed.contains(userId) ? "通过" : "未通过");
            rows.add(row);
        }
        return Reply.success(rows);
    }

    /** The home banners. */
    static Object banners(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Banner b : req.state.banners) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", b.id);
            row.put("carousel_name", b.name);
            row.put("photo", b.photo);
            row.put("link", b.link);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return Reply.success(data);
    }
}
