package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 问卷调查 (whj/qnSurvey): the surveys (State.surveys) with their questions. */
public class QnSurveyHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/qnSurvey/getQnSurveyList.html", QnSurveyHandlers::list);
        d.register("whj/qnSurvey/toDetail.html", QnSurveyHandlers::detail);
    }

    public static class Survey {
        public String id;
        public String name;
        public String explain;
        /** the creator's name */
        public String user005;
        public String start;
        public String end;
        /** "1" 未启用, "2" 已启用, "3" 停止 */
        public String status;
        /** userNames that have answered */
        public List<String> answeredBy = new ArrayList<>();
        public List<SurveyQuestion> questions = new ArrayList<>();
    }

    public static class SurveyQuestion {
        /** 1 多选, 2 单选, 3 填空, 4 评分, 5 题组 */
        public int itemType;
        public String orderNum;
        public String name;
        public int maxScore;
        public List<SurveyOption> options = new ArrayList<>();
        /** a group's questions */
        public List<SurveyQuestion> questions = new ArrayList<>();
    }

    public static class SurveyOption {
        public String name;
        /** 1: the option takes a written answer */
        public int allowFill;
    }

    /** username, name (ByteEncoder keyword), pageSize, currentPage: the surveys whose name holds the keyword. */
    static Object list(Request req) {
        if (req.user() == null) {
            return Reply.error("用户不存在");
        }
        String keyword = Codec.base64(req.param("name"));
        List<Survey> found = new ArrayList<>();
        for (Survey s : req.state.surveys) {
            if (keyword == null || s.name.contains(keyword)) {
                found.add(s);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Survey s : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", s.id);
            b.put("name", s.name);
            b.put("explain", s.explain);
            b.put("user005", s.user005);
            b.put("status", s.status);
            b.put("stringStart_time", s.start);
            b.put("stringEnd_time", s.end);
            b.put("answer_num", String.valueOf(s.answeredBy.size()));
            rows.add(b);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datasize", found.size());
        data.put("dataList", rows);
        Reply r = Reply.success(data);
        r.datasize = found.size();
        return r;
    }

    /** username, id: the survey's name, explanation and questions. */
    static Object detail(Request req) {
        if (req.user() == null) {
            return Reply.error("用户不存在");
        }
        for (Survey s : req.state.surveys) {
            if (s.id.equals(req.param("id"))) {
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("explain", s.explain);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("name", s.name);
                data.put("qnSurvey", head);
                data.put("qnSurveyQuestion", questions(s.questions));
                return Reply.success(data);
            }
        }
        return Reply.error("问卷不存在");
    }

    private static List<Map<String, Object>> questions(List<SurveyQuestion> questions) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (SurveyQuestion q : questions) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("itemType", q.itemType);
            b.put("orderNum", q.orderNum);
            b.put("name", q.name);
            b.put("maxScore", q.maxScore);
            List<Map<String, Object>> options = new ArrayList<>();
            for (SurveyOption o : q.options) {
                Map<String, Object> ob = new LinkedHashMap<>();
                ob.put("name", o.name);
                ob.put("allowFill", o.allowFill);
                options.add(ob);
            }
            b.put("qnSurveyOptionList", options);
            b.put("qnSurveyQuestionsList", questions(q.questions));
            out.add(b);
        }
        return out;
    }
}
