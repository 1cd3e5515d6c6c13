package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 结业 (whj/mobile/TrainGraduation/...): graduation state and manual graduation application.
 * pageName "coursePage" is a course (LearnHandlers.Course); other pages are training classes.
 */
public class TrainGraduationHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/TrainGraduation/graduationMain.html", TrainGraduationHandlers::graduationMain);
        d.register("whj/mobile/TrainGraduation/classManualApplicationGraduation.html", TrainGraduationHandlers::apply);
        d.register("whj/mobile/TrainGraduation/classgra.html", ClassGraduationHandlers::classGraduation);
        d.register("whj/mobile/TrainGraduation/graduationExam.html", ClassGraduationHandlers::graduationExams);
        d.register("whj/mobile/TrainGraduation/getRoundSowingList.html", ClassGraduationHandlers::banners);
    }

    /**
     * leac001, userId, pageName, leac018, lere008: lere008 "1" when graduated, examresult "2" when
     * the exam is passed, Learnresult "1" when every item is complete.
     */
    static Object graduationMain(Request req) {
        if ("classPage".equals(req.param("pageName"))) {
            return ClassGraduationHandlers.graduationMain(req);
        }
        if (!"coursePage".equals(req.param("pageName"))) {
            return Reply.error("未知页面");
        }
        LearnHandlers.Course c = LearnHandlers.course(req.state, req.param("leac001"));
        String userId = req.param("userId");
        if (c == null || !c.students.contains(userId)) {
            return Reply.error("课程不存在");
        }
        // a 必修 course counts its hours as compulsory, any other as elective
        boolean compulsory = "必修".equals(c.type);
        double done = c.hours * c.courseProgress(userId) / 100;
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("leac018", "0".equals(c.examId) ? 0 : 2);
        condition.put("totalhours", c.hours);
        condition.put("completetotalhours", done);
        condition.put("bxhours", compulsory ? c.hours : 0);
        condition.put("completebxhours", compulsory ? done : 0);
        condition.put("xxhours", compulsory ? 0 : c.hours);
        condition.put("completexxhours", compulsory ? 0 : done);
        condition.put("tact021", c.passScore);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("graduationConditionEntity", condition);
        data.put("lere008", c.graduates.contains(userId) ? "1" : "0");
        data.put("examresult", c.examPassed.contains(userId) ? "2" : "0");
        data.put("Learnresult", c.allComplete(userId) ? "1" : "0");
        return Reply.success(data);
    }

    /** leac001, userId, pageName, leac018, isClass: graduates the user when the course is done. */
    static Object apply(Request req) {
        if ("classPage".equals(req.param("pageName"))) {
            return ClassGraduationHandlers.apply(req);
        }
        if (!"coursePage".equals(req.param("pageName"))) {
            return Reply.error("未知页面");
        }
        LearnHandlers.Course c = LearnHandlers.course(req.state, req.param("leac001"));
        String userId = req.param("userId");
        if (c == null || !c.students.contains(userId)) {
            return Reply.error("课程不存在");
        }
        if (c.graduates.contains(userId)) {
            return Reply.error("该课程已结业");
        }
        boolean examDone = "0".equals(c.examId) || c.examPassed.contains(userId);
        if (!c.allComplete(userId) || !examDone) {
            return Reply.error("未达到结业条件");
        }
        c.graduates.add(userId);
        Reply r = Reply.success(null);
        r.msg = "结业申请成功";
        return r;
    }
}
