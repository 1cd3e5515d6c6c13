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
        Map<String, Object> data = new LinkedHashMap<>();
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
