package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 证书查询: who may search certificates (State.certificateSearchers) and the search over the users. */
public class WhjScanningHandlers {

    public static void register(Dispatcher d) {
        d.register("system/whjScanning/certificateIsAllow.html", WhjScanningHandlers::isAllowed);
        d.register("system/whjScanning/userList.html", WhjScanningHandlers::userList);
        d.register("system/whjScanning/zlpg.html", WhjScanningHandlers::zlpg);
    }

    /**
     * 资料评估 (scanned checkZlpg code) userid, id: the open survey the user has not answered yet, as
     * ZAssessmentBean reads it ({state, msg, surveyName, classId}: the class that evaluates with it).
     */
    static Object zlpg(Request req) {
        QnSurveyHandlers.Survey survey = null;
        for (QnSurveyHandlers.Survey s : req.state.surveys) {
            if (s.id.equals(req.param("id"))) {
                survey = s;
            }
        }
        if (survey == null) {
            return Reply.error("测评不存在");
        }
        if (!"2".equals(survey.status)) {
            return Reply.error("测评未开放");
        }
        State.User user = req.param("userid") == null ? null : req.state.userById(req.param("userid"));
        if (user == null) {
            return Reply.error("用户不存在");
        }
        if (survey.answeredBy.contains(user.userName)) {
            return Reply.error("您已参与过该测评");
        }
        String classId = "";
        for (TrainClass c : req.state.classes) {
            if (c.evaluations.contains(survey.id)) {
                classId = c.id;
            }
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("state", "success");
        reply.put("msg", "成功");
        reply.put("surveyName", survey.name);
        reply.put("classId", classId);
        return reply;
    }

    /** userid: "1" when the user may search certificates, else "0". */
    static Object isAllowed(Request req) {
        return Reply.success(req.state.certificateSearchers.contains(req.param("userid")) ? "1" : "0");
    }

    /**
     * userid (the searcher, who must be allowed), username (ByteEncoder, part of a name), pageSize,
     * currentPage: the users whose name contains the text ({totalRow, dataSource: [{id, name, sex, organame}]}).
     */
    static Object userList(Request req) {
        if (!req.state.certificateSearchers.contains(req.param("userid"))) {
            return Reply.error("无权查询证书");
        }
        String text = Codec.base64(req.param("username"));
        List<Map<String, String>> rows = new ArrayList<>();
        if (text != null && !text.trim().isEmpty()) {
            for (State.User u : req.state.users) {
                if (u.name != null && u.name.contains(text.trim())) {
                    MyHandlers.Profile p = req.state.profile(u.userName);
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("id", u.userId);
                    row.put("name", u.name);
                    row.put("sex", p == null ? null : p.xb);
                    row.put("organame", p == null ? null : p.ssdw);
                    rows.add(row);
                }
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRow", rows.size());
        page.put("dataSource", Paging.page(rows, req.param("pageSize"), req.param("currentPage")));
        return Reply.success(page);
    }
}
