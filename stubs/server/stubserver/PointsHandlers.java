package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分: point entries (State.points) earned under the rules (State.pointRules); the level comes from
 * the total and State.pointGrades. Login points: one entry per user and day under the login rule.
 */
public class PointsHandlers {
    static final String LOGIN_RULE = "每日登录";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void register(Dispatcher d) {
        d.register("whj/points/pointsRules.html", PointsHandlers::rules);
        d.register("whj/points/thrDayData.html", PointsHandlers::threeDays);
        d.register("whj/mobile/integral/loginIntegral.html", PointsHandlers::loginPoints);
    }

    /**
     * userid, username (ByteEncoder), time (yyyy-MM-dd): the total, the level reached (sub*) and the
     * next one (curr*, absent at the top), and per rule the points of that day against its cap.
     */
    static Object rules(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String day = req.param("time") == null ? "" : req.param("time");
        int total = (int) total(req.state, user, "");
        Grade reached = null;
        Grade next = null;
        for (Grade g : req.state.pointGrades) {
            if (g.minPoint <= total) {
                reached = g;
            } else if (next == null) {
                next = g;
            }
        }
        Map<String, Object> grade = new LinkedHashMap<>();
        if (reached != null) {
            grade.put("subId", reached.id);
            grade.put("subName", reached.name);
            grade.put("subPoint", String.valueOf(reached.minPoint));
        }
        if (next != null) {
            grade.put("currId", next.id);
            grade.put("currName", next.name);
            grade.put("currPoint", String.valueOf(next.minPoint));
        }
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Rule r : req.state.pointRules) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", r.name);
            row.put("getPoint", sum(req.state, user, r.name, day));
            row.put("allPoint", r.max);
            row.put("map", r.map);
            rules.add(row);
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("allGrade", grade);
        b.put("allPoint", String.valueOf(total));
        b.put("rules", rules);
        return Reply.success(b);
    }

    /** username (ByteEncoder): today and the two days before, newest first, each with its sum and entries. */
    static Object threeDays(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        double all = 0;
        for (int i = 0; i < 3; i++) {
            String day = LocalDate.now().minusDays(i).toString();
            List<Map<String, String>> detail = new ArrayList<>();
            double score = 0;
            for (Entry e : req.state.points) {
                if (e.userName.equals(user.userName) && e.createtime.startsWith(day)) {
                    Map<String, String> d = new LinkedHashMap<>();
                    d.put("describe", e.describe);
                    d.put("createtime", e.createtime);
                    detail.add(d);
                    score += e.score;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", day);
            row.put("allScore", score);
            row.put("detail", detail);
            days.add(row);
            all += score;
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("allPoint", (int) all);
        b.put("allList", days);
        return Reply.success(b);
    }

    /** username (ByteEncoder): the day's login points, once a day up to the login rule's score. */
    static Object loginPoints(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        Rule rule = null;
        for (Rule r : req.state.pointRules) {
            if (r.name.equals(LOGIN_RULE)) {
                rule = r;
            }
        }
        String today = LocalDate.now().toString();
        if (rule == null || sum(req.state, user, LOGIN_RULE, today) > 0) {
            return Reply.error("今日已获得登录积分");
        }
        Entry e = new Entry();
        e.userName = user.userName;
        e.rule = LOGIN_RULE;
        e.score = rule.score;
        e.createtime = LocalDateTime.now().format(TIME);
        e.describe = "登录 +" + (int) rule.score + "积分";
        req.state.points.add(e);
        Reply r = Reply.success(null);
        r.msg = "登录成功，获得" + (int) rule.score + "积分";
        return r;
    }

    /** The user's points under a rule ("" for all) on a day ("" for all days). */
    static double sum(State state, State.User user, String rule, String day) {
        double s = 0;
        for (Entry e : state.points) {
            if (e.userName.equals(user.userName) && (rule.isEmpty() || e.rule.equals(rule)) && e.createtime.startsWith(day)) {
                s += e.score;
            }
        }
        return s;
    }

    static double total(State state, State.User user, String day) {
        return sum(state, user, "", day);
    }

    /** One earning of points. */
    public static class Entry {
        public String userName;
        public String rule;
        public double score;
        /** yyyy-MM-dd HH:mm:ss */
        public String createtime;
        public String describe;
    }

    /** A way to earn points: score per action, daily cap (0: none), its descriptions. */
    public static class Rule {
        public String name;
        public double score;
        public double max;
        public List<String> map = new ArrayList<>();
    }

    /** A level reached from minPoint points on. */
    public static class Grade {
        public long id;
        public String name;
        public int minPoint;
    }
}
