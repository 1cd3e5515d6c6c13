package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线答疑 (whj/onlineanswer): questions with their answers (State.questions), subjects
 * (State.majors), experts (State.specialists) and reports (State.reports).
 * New questions and answers wait for review (status "0"); only reviewed ones (status "1") are
 * public: the hot list, the classic list and a question's answers show those.
 */
public class OnlineAnswerHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/onlineanswer/HotQuestionList.html", OnlineAnswerHandlers::hotList);
        d.register("whj/onlineanswer/QuestionList.html", OnlineAnswerHandlers::questionList);
        d.register("whj/onlineanswer/majorList.html", OnlineAnswerHandlers::majorList);
        d.register("whj/onlineanswer/exportList.html", OnlineAnswerHandlers::expertList);
        d.register("whj/onlineanswer/toDetail.html", OnlineAnswerHandlers::detail);
        d.register("whj/onlineanswer/updSolution.html", OnlineAnswerHandlers::solve);
        d.register("whj/onlineanswer/problemTipOff.html", OnlineAnswerHandlers::report);
        d.register("whj/onlineanswer/toSave.html", OnlineAnswerHandlers::save);
    }

    public static class Question {
        public String id;
        public String title;
        public String content;
        /** the asker's userName */
        public String userName;
        /** Major.fieldValue */
        public String major;
        public String time;
        /** "0" awaiting review, "1" public */
        public String status;
        /** "1" solved */
        public String solved;
        public String solvedTime;
        public boolean classic;
        public int pageview;
        /** Specialist codes asked to answer */
        public List<String> experts = new ArrayList<>();
        /** picture URLs (as the upload answered them) */
        public List<String> pictures = new ArrayList<>();
        public List<Answer> answers = new ArrayList<>();
    }

    public static class Answer {
        public String id;
        public String userName;
        public String content;
        public String time;
        /** "0" awaiting review, "1" public */
        public String status;
        public List<String> pictures = new ArrayList<>();
    }

    public static class Major {
        public String fieldName;
        /** "all" is the "全部" entry */
        public String fieldValue;
    }

    public static class Specialist {
        /** code */
        public String teac005;
        /** name */
        public String user005;
        public String major;
    }

    public static class Report {
        public String qid;
        public String userId;
        public String content;
        public String time;
    }

    /** username, keyWord (ByteEncoder), pageSize, currentPage: public questions, most viewed first. */
    static Object hotList(Request req) {
        if (req.user() == null) {
            return Reply.error("用户不存在");
        }
        String keyword = Codec.base64(req.param("keyWord"));
        List<Question> found = new ArrayList<>();
        for (Question q : req.state.questions) {
            if ("1".equals(q.status) && matches(q, keyword)) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparingInt((Question q) -> q.pageview).reversed());
        return pageReply(req, found);
    }

    /**
     * username, pageName ("question" mine, "answer" answered by me, "class" classic), major
     * ("all" or a fieldValue), pageSize, currentPage.
     */
    static Object questionList(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String page = req.param("pageName");
        String major = req.param("major");
        List<Question> found = new ArrayList<>();
        for (Question q : req.state.questions) {
            boolean inPage;
            if ("question".equals(page)) {
                inPage = user.userName.equals(q.userName);
            } else if ("answer".equals(page)) {
                inPage = answeredBy(q, user.userName);
            } else if ("class".equals(page)) {
                inPage = q.classic && "1".equals(q.status);
            } else {
                return Reply.error("未知的页面");
            }
            if (inPage && (major == null || "all".equals(major) || major.equals(q.major))) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparing((Question q) -> q.time).reversed());
        return pageReply(req, found);
    }

    static Object majorList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Major m : req.state.majors) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("fieldName", m.fieldName);
            b.put("fieldValue", m.fieldValue);
            list.add(b);
        }
        return Reply.success(dataList(list));
    }

    /** major: the experts of that subject. */
    static Object expertList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Specialist s : req.state.specialists) {
            if (s.major.equals(req.param("major"))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("teac005", s.teac005);
                b.put("user005", s.user005);
                b.put("ischeck", false);
                list.add(b);
            }
        }
        return Reply.success(dataList(list));
    }

    /** id: the question with its public answers; each view counts. */
    static Object detail(Request req) {
        Question q = question(req.state, req.param("id"));
        if (q == null) {
            return Reply.error("问题不存在");
        }
        q.pageview++;
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("id", q.id);
        ask.put("qtitle", q.title);
        ask.put("qcontent", q.content);
        ask.put("qcondition", q.solved);
        ask.put("qmajor", q.major);
        ask.put("qstatus", q.status);
        ask.put("qpageview", q.pageview);
        ask.put("qtime", "1".equals(q.solved) ? q.solvedTime : q.time);
        ask.put("qpic", String.join(",", q.pictures));
        ask.put("qexpert", String.join(";", q.experts));
        State.User asker = req.state.userByName(q.userName);
        ask.put("quserid", asker == null ? null : asker.userId);
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Answer a : q.answers) {
            if ("1".equals(a.status)) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", a.id);
                b.put("qid", q.id);
                b.put("answerid", displayName(req.state, a.userName));
                b.put("quser", a.userName);
                b.put("content", a.content);
                b.put("answertime", a.time);
                b.put("status", a.status);
                b.put("arrpic", base64Pictures(req.state, a.pictures));
                answers.add(b);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("askerName", displayName(req.state, q.userName));
        data.put("askInfo", ask);
        data.put("count", answers.size());
        data.put("answerInfo", answers);
        return Reply.success(data);
    }

    /** qid: marks the question solved. */
    static Object solve(Request req) {
        Question q = question(req.state, req.param("qid"));
        if (q == null) {
            return Reply.error("问题不存在");
        }
        q.solved = "1";
        q.solvedTime = now();
        return Reply.success(null);
    }

    /** content (ByteEncoder), userId, qid: keeps the report. */
    static Object report(Request req) {
        String content = Codec.base64(req.param("content"));
        if (question(req.state, req.param("qid")) == null) {
            return Reply.error("问题不存在");
        }
        if (req.state.userById(String.valueOf(req.param("userId"))) == null) {
            return Reply.error("用户不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.error("举报内容不能为空");
        }
        Report r = new Report();
        r.qid = req.param("qid");
        r.userId = req.param("userId");
        r.content = content;
        r.time = now();
        req.state.reports.add(r);
        return Reply.success(null);
    }

    /**
     * type "answer": userId, qid, replyt (ByteEncoder), exportPicImg (picture URLs joined by ",").
     * type "question": userId, title, content, teac005 (ByteEncoder; expert codes joined by ";"),
     * ftpPh (picture URLs joined by ","), major. Both wait for review.
     */
    static Object save(Request req) {
        State.User user = req.state.userById(String.valueOf(req.param("userId")));
        if (user == null) {
            return Reply.error("用户不存在");
        }
        if ("answer".equals(req.param("type"))) {
            Question q = question(req.state, req.param("qid"));
            String text = Codec.base64(req.param("replyt"));
            if (q == null) {
                return Reply.error("问题不存在");
            }
            if (text == null || text.trim().isEmpty()) {
                return Reply.error("回答内容不能为空");
            }
            Answer a = new Answer();
            a.id = q.id + "-a" + (q.answers.size() + 1);
            a.userName = user.userName;
            a.content = text;
            a.time = now();
            a.status = "0";
            a.pictures = split(req.param("exportPicImg"), ",");
            q.answers.add(a);
            return Reply.success(null);
        }
        if ("question".equals(req.param("type"))) {
            String title = Codec.base64(req.param("title"));
            String content = Codec.base64(req.param("content"));
            if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                return Reply.error("标题和内容不能为空");
            }
            if (title.length() > 200 || content.length() > 500) {
                return Reply.error("标题或内容过长");
            }
            Question q = new Question();
            q.id = "q" + (req.state.questions.size() + 1);
            q.title = title;
            q.content = content;
            q.userName = user.userName;
            q.major = req.param("major");
            q.time = now();
            q.status = "0";
            q.solved = "0";
            q.experts = split(Codec.base64(req.param("teac005")), ";");
            q.pictures = split(req.param("ftpPh"), ",");
            req.state.questions.add(q);
            return Reply.success(null);
        }
        return Reply.error("未知的类型");
    }

    /** A list row as HotQuestionListBean / OnlineAnswerListBean items read it. */
    static Map<String, Object> row(State state, Question q) {
        int publicAnswers = 0;
        for (Answer a : q.answers) {
            if ("1".equals(a.status)) {
                publicAnswers++;
            }
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", q.id);
        b.put("qtitle", q.title);
        b.put("qcontent", q.content);
        b.put("qcondition", q.solved);
        b.put("qmajor", q.major);
        b.put("qstatus", q.status);
        b.put("qtime", q.time);
        b.put("qpageview", q.pageview);
        b.put("qpic", base64Pictures(state, q.pictures));
        b.put("quser", displayName(state, q.userName));
        State.User asker = state.userByName(q.userName);
        b.put("quserid", asker == null ? null : asker.userId);
        b.put("answerPeople", String.valueOf(publicAnswers));
        return b;
    }

    private static Object pageReply(Request req, List<Question> found) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question q : Paging.page(found, req.param("pageSize"), req.param("currentPage"))) {
            rows.add(row(req.state, q));
        }
        Reply r = Reply.success(dataList(rows));
        r.datasize = found.size();
        return r;
    }

    private static Map<String, Object> dataList(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", rows);
        return data;
    }

    private static boolean matches(Question q, String keyword) {
        return keyword == null || keyword.isEmpty() || q.title.contains(keyword) || q.content.contains(keyword);
    }

    private static boolean answeredBy(Question q, String userName) {
        for (Answer a : q.answers) {
            if (userName.equals(a.userName)) {
                return true;
            }
        }
        return false;
    }

    public static Question question(State state, String id) {
        for (Question q : state.questions) {
            if (q.id.equals(id)) {
                return q;
            }
        }
        return null;
    }

    private static String displayName(State state, String userName) {
        State.User u = state.userByName(userName);
        return u == null ? userName : u.name;
    }

    /** The uploaded pictures among these URLs, as Base64 (the list rows show them decoded). */
    private static List<String> base64Pictures(State state, List<String> urls) {
        List<String> out = new ArrayList<>();
        for (String url : urls) {
            byte[] picture = state.pictures.get(url.substring(url.lastIndexOf('/') + 1));
            if (picture != null) {
                out.add(Base64.getEncoder().encodeToString(picture));
            }
        }
        return out;
    }

    private static List<String> split(String joined, String separator) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(separator)) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
