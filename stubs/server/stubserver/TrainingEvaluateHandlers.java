package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 培训评估 (whj/trainingEvaluate/...): a class's evaluation surveys with their answer rates. */
public class TrainingEvaluateHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/trainingEvaluate/evaluteList.html", TrainingEvaluateHandlers::list);
    }

    /** classId, tekeyword (ByteEncoder), pageSize, currentPage: the class's surveys as dataSource. */
    static Object list(Request req) {
        TrainClass c = req.state.trainClass(req.param("classId"));
        if (c == null) {
            return Reply.error("培训班不存在");
        }
        String keyword = Codec.base64(req.param("tekeyword"));
        List<QnSurveyHandlers.Survey> found = new ArrayList<>();
        for (QnSurveyHandlers.Survey s : req.state.surveys) {
            if (c.evaluations.contains(s.id) && (keyword == null || keyword.isEmpty() || s.name.contains(keyword))) {
                found.add(s);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (QnSurveyHandlers.Survey s : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            int answered = 0;
            for (String userName : s.answeredBy) {
                State.User u = req.state.userByName(userName);
                if (u != null && c.students.contains(u.userId)) {
                    answered++;
                }
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("ID", s.id);
            b.put("NAME", s.name);
            b.put("RATE", c.students.isEmpty() ? "0" : String.valueOf(answered * 100 / c.students.size()));
            b.put("STARTDATE", s.start);
            b.put("ENDDATE", s.end);
            // the evaluation list reads "1" 启用 (a survey 已启用) and "0" 停用 (未启用 or 停止)
            b.put("STATUS", "2".equals(s.status) ? "1" : "0");
            b.put("ANSWERCOUNT", String.valueOf(answered));
            rows.add(b);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataSource", rows);
        Reply r = Reply.success(data);
        r.datasize = found.size();
        return r;
    }
}
