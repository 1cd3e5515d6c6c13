package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习记录: a user's practice (State.practiceRecords), exam (State.examRecords) and study-hour
 * (State.hourRecords) records, by calendar year of their time, paged.
 */
public class RecordHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/record/cexamRecord.html", RecordHandlers::practice);
        d.register("whj/record/examRecord.html", RecordHandlers::exams);
        d.register("whj/record/learnRecord.html", RecordHandlers::hours);
        d.register("whj/record/getType.html", RecordHandlers::hourTypes);
    }

    /** UserId, year, pageSize, currentPage: the practice rounds started in that year, newest first. */
    static Object practice(Request req) {
        List<Practice> rows = new ArrayList<>();
        for (Practice p : req.state.practiceRecords) {
            if (p.userId.equals(req.param("UserId")) && inYear(p.EGRA008, req.param("year"))) {
                rows.add(p);
            }
        }
        rows.sort((a, b) -> Long.compare(b.EGRA008, a.EGRA008));
        return page(req, rows);
    }

    /** UserId, year, pageSize, currentPage: the exams taken in that year, newest first. */
    static Object exams(Request req) {
        List<Exam> rows = new ArrayList<>();
        for (Exam e : req.state.examRecords) {
            if (e.userId.equals(req.param("UserId")) && inYear(e.egra008, req.param("year"))) {
                rows.add(e);
            }
        }
        rows.sort((a, b) -> Long.compare(b.egra008, a.egra008));
        return page(req, rows);
    }

    /** UserId, year, type ("" for all), pageSize, currentPage: the study hours earned in that year, newest first. */
    static Object hours(Request req) {
        String type = req.param("type") == null ? "" : req.param("type");
        List<Hours> rows = new ArrayList<>();
        double studyTime = 0;
        for (Hours h : req.state.hourRecords) {
            if (h.userId.equals(req.param("UserId")) && inYear(h.UHOU008, req.param("year"))
                    && (type.isEmpty() || type.equals(h.UHOU002))) {
                rows.add(h);
                studyTime += h.UHOU006;
            }
        }
        rows.sort((a, b) -> Long.compare(b.UHOU008, a.UHOU008));
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("studyTime", studyTime);
        b.put("pageObject", Paging.page(rows, req.param("pageSize"), req.param("currentPage")));
        return Reply.success(b);
    }

    /** UserId: the study-hour types found in the user's records ({type: [{name, check}]}). */
    static Object hourTypes(Request req) {
        List<String> names = new ArrayList<>();
        for (Hours h : req.state.hourRecords) {
            if (h.userId.equals(req.param("UserId")) && !names.contains(h.UHOU002)) {
                names.add(h.UHOU002);
            }
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (String n : names) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("name", n);
            t.put("check", false);
            types.add(t);
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("type", types);
        return Reply.success(b);
    }

    static <T> Object page(Request req, List<T> rows) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("pageObject", Paging.page(rows, req.param("pageSize"), req.param("currentPage")));
        return Reply.success(b);
    }

    static boolean inYear(long millis, String year) {
        return String.valueOf(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).getYear()).equals(year);
    }

    /** One practice round (LearnPracticeHistoryBean); times in milliseconds. */
    public static class Practice {
        public String userId;
        public String egid;
        public String testactivityid;
        public String testactivityname;
        public long EGRA008;
        public long EGRA009;
        public int EGRA010;
        public int allNum;
        public String numPercent;
    }

    /** One exam taken (LearnExamHostoryBean). */
    public static class Exam {
        public String userId;
        public String egra001;
        public String tact004;
        public String orga012;
        public long egra008;
        public String egra013;
        public String isPass;
    }

    /** Study hours earned (LearnHoursHistoryBean): title, type, hours, time. */
    public static class Hours {
        public String userId;
        public String UHOU011;
        public String UHOU002;
        public double UHOU006;
        public long UHOU008;
    }
}
