/*
 * Serves each user's archive from State.archive. Handlers read the user by username or userId,
 * find that user's Archive by userName through archiveOf, and return either lists wrapped by
 * Reply.success or label/value rows wrapped as {data: [...]}. The detail and trainingSubjects
 * lookups search every user's archive by id, not just the requester's, and records() falls back to
 * skillLevels for any kind it does not name. Detail rows follow the order of the label tables, and
 * a missing field becomes "". When several entries match, trainingSubjects keeps the last one, and
 * trainPlans drops each plan's subjects from its JSON. A missing user gives 用户不存在 from list,
 * trainings and skillLevels, but personal returns empty rows instead.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子档案: each user's archive (State.archive): personal data, education, job changes, trainings,
 * skill competitions, skill appraisals, skill levels and training plans. Lists are the user's own;
 * a detail (ids) is the record as label/value rows.
 */
public class ArchivesHandlers {

    /** Labels of the detail rows, in display order, per kind of record. */
    static final String[][] EDUCATION_LABELS = {{"byyx", "毕业院校"}, {"sxzy", "所学专业"}, {"studyLevel", "学历层次"},
            {"studyMode", "学习形式"}, {"studyYears", "学制"}, {"rxsj", "入学时间"}, {"bysj", "毕业时间"}, {"byzmc", "证书名称"}, {"byzh", "证书编号"}};
    static final String[][] JOB_LABELS = {{"bdsj", "变动时间"}, {"bdqgw", "变动前岗位"}, {"bdqzw", "变动前职务"},
            {"bdhgw", "变动后岗位"}, {"bdhzw", "变动后职务"}, {"fileName", "变动文件"}};
    static final String[][] COMPETITION_LABELS = {{"bsmc", "比赛名称"}, {"jbdw", "举办单位"}, {"bsdd", "比赛地点"}, {"kssj", "开始时间"},
            {"jssj", "结束时间"}, {"csxm", "参赛项目"}, {"cjrs", "参加人数"}, {"llcj", "理论成绩"}, {"szcj", "实作成绩"},
            {"aqcj", "安全成绩"}, {"zcj", "总成绩"}, {"bsmcs", "比赛名次"}, {"hdjl", "获得奖励"}, {"hdry", "获得荣誉"}};
    static final String[][] APPRAISAL_LABELS = {{"appraisalLevel", "鉴定等级"}, {"jdjg", "鉴定机构"}, {"jdrq", "鉴定日期"},
            {"llcj", "理论成绩"}, {"szcj", "实作成绩"}, {"aqcj", "安全成绩"}, {"jdzm", "鉴定证明"}, {"zgzh", "资格证号"},
            {"fzbm", "发证部门"}, {"fzrq", "发证日期"}};

    public static void register(Dispatcher d) {
        d.register("whj/mobile/archives/usermanage.html", ArchivesHandlers::personal);
        d.register("whj/mobile/archives/educationList.html", req -> list(req, "educations"));
        d.register("whj/mobile/archives/postchangeList.html", req -> list(req, "jobs"));
        d.register("whj/mobile/archives/skillcompetList.html", req -> list(req, "competitions"));
        d.register("whj/mobile/archives/skillappraList.html", req -> list(req, "appraisals"));
        d.register("whj/mobile/archives/education.html", req -> detail(req, "educations", EDUCATION_LABELS));
        d.register("whj/mobile/archives/postchange.html", req -> detail(req, "jobs", JOB_LABELS));
        d.register("whj/mobile/archives/skillcompet.html", req -> detail(req, "competitions", COMPETITION_LABELS));
        d.register("whj/mobile/archives/skillappra.html", req -> detail(req, "appraisals", APPRAISAL_LABELS));
        d.register("whj/mobile/archives/skillLevelList.html", ArchivesHandlers::skillLevels);
        d.register("whj/mobile/archives/mtrainList.html", ArchivesHandlers::trainings);
        d.register("whj/mobile/archives/mtrain.html", ArchivesHandlers::trainingSubjects);
        d.register("archivesTraining/manage/findTrainPlanByReq.html", ArchivesHandlers::trainPlans);
    }

    /** username (ByteEncoder): the personal data rows ({data: [{fieldName, fieldValue}]}). */
    static Object personal(Request req) {
        Archive a = archiveOf(req, req.user());
        return rows(a == null ? new ArrayList<>() : a.personal);
    }

    /** username (ByteEncoder): one list of the user's records ({msg, state, data}). */
    static Object list(Request req, String kind) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        Archive a = archiveOf(req, user);
        return Reply.success(a == null ? new ArrayList<>() : a.records(kind));
    }

    /** ids: the record of that kind as label/value rows; no rows for an unknown id. */
    static Object detail(Request req, String kind, String[][] labels) {
        List<Field> fields = new ArrayList<>();
        Map<String, String> record = findRecord(req.state, kind, req.param("ids"));
        if (record != null) {
            for (String[] label : labels) {
                fields.add(new Field(label[1], record.get(label[0]) == null ? "" : record.get(label[0])));
            }
        }
        return rows(fields);
    }

    /** userId, pageSize, currentPage: the user's skill levels, one page ({totalRow, dataSource}). */
    static Object skillLevels(Request req) {
        State.User user = req.state.userById(req.param("userId"));
        if (user == null) {
            return Reply.error("用户不存在");
        }
        Archive a = archiveOf(req, user);
        List<Map<String, String>> all = a == null ? new ArrayList<>() : a.skillLevels;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRow", all.size());
        page.put("dataSource", Paging.page(all, req.param("pageSize"), req.param("currentPage")));
        return Reply.success(page);
    }

    /**
     * username, trainType (both ByteEncoder): the user's trainings of that type. Each row carries the
     * fields of both readers of this path (DananTrainListBean and QualificationListBean).
     */
    static Object trainings(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String trainType = Codec.base64(req.param("trainType"));
        List<Map<String, Object>> rows = new ArrayList<>();
        Archive a = archiveOf(req, user);
        if (a != null) {
            for (Training t : a.trainings) {
                if (t.pxlb.equals(trainType)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ids", t.ids);
                    row.put("className", t.className);
                    row.put("pxlb", t.pxlb);
                    row.put("kssj", t.kssj);
                    row.put("jssj", t.jssj);
                    row.put("zxs", t.zxs);
                    row.put("cbdw", t.cbdw);
                    row.put("pxdd", t.pxdd);
                    row.put("id", t.ids);
                    row.put("trainName", t.className);
                    row.put("startDate", t.kssj);
                    row.put("endDate", t.jssj);
                    row.put("trainOrganId", t.cbdw);
                    rows.add(row);
                }
            }
        }
        return Reply.success(rows);
    }

    /**
     * ids: the subjects of a training or training plan. Each row carries the subject's fields
     * (QualificationDeatilBean) and the same as a label/value row (PersonalinfoBean: subject, score).
     */
    static Object trainingSubjects(Request req) {
        String ids = req.param("ids");
        List<Subject> subjects = null;
        for (Archive a : req.state.archive) {
            for (Training t : a.trainings) {
                if (t.ids.equals(ids)) {
                    subjects = t.subjects;
                }
            }
            for (TrainPlan p : a.trainPlans) {
                if (p.id.equals(ids)) {
                    subjects = p.subjects;
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (subjects != null) {
            for (Subject s : subjects) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("trainSubject", s.trainSubject);
                row.put("examScore", s.examScore);
                row.put("trainHour", s.trainHour);
                row.put("trainOrganName", s.trainOrganName);
                row.put("fieldName", s.trainSubject);
                row.put("fieldValue", s.examScore);
                rows.add(row);
            }
        }
        return Reply.success(rows);
    }

    /** userId, trainType (ByteEncoder, the screen's title): the user's training plans as a bare list. */
    static Object trainPlans(Request req) {
        State.User user = req.state.userById(req.param("userId"));
        Archive a = user == null ? null : archiveOf(req, user);
        List<Object> plans = new ArrayList<>();
        if (a != null) {
            for (TrainPlan p : a.trainPlans) {
                com.google.gson.JsonObject row = new com.google.gson.Gson().toJsonTree(p).getAsJsonObject();
                row.remove("subjects");
                plans.add(row);
            }
        }
        return plans;
    }

    static Archive archiveOf(Request req, State.User user) {
        if (user == null) {
            return null;
        }
        for (Archive a : req.state.archive) {
            if (a.userName.equals(user.userName)) {
                return a;
            }
        }
        return null;
    }

    static Map<String, String> findRecord(State state, String kind, String ids) {
        for (Archive a : state.archive) {
            for (Map<String, String> r : a.records(kind)) {
                if (r.get("ids") != null && r.get("ids").equals(ids)) {
                    return r;
                }
            }
        }
        return null;
    }

    static Map<String, Object> rows(List<Field> fields) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("data", fields);
        return b;
    }

    public static class Field {
        public String fieldName;
        public String fieldValue;

        Field(String fieldName, String fieldValue) {
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
        }
    }

    /** One user's archive. Plain records are maps keyed by the app's field names, with a unique "ids". */
    public static class Archive {
        public String userName;
        public List<Field> personal = new ArrayList<>();
        public List<Map<String, String>> educations = new ArrayList<>();
        public List<Map<String, String>> jobs = new ArrayList<>();
        public List<Map<String, String>> competitions = new ArrayList<>();
        public List<Map<String, String>> appraisals = new ArrayList<>();
        public List<Map<String, String>> skillLevels = new ArrayList<>();
        public List<Training> trainings = new ArrayList<>();
        public List<TrainPlan> trainPlans = new ArrayList<>();

        List<Map<String, String>> records(String kind) {
            switch (kind) {
                case "educations":
                    return educations;
                case "jobs":
                    return jobs;
                case "competitions":
                    return competitions;
                case "appraisals":
                    return appraisals;
                default:
                    return skillLevels;
            }
        }
    }

    /** A training attended (培训类别 pxlb, e.g. 资格性培训) with its subjects. */
    public static class Training {
        public String ids;
        public String className;
        public String pxlb;
        public String kssj;
        public String jssj;
        public String zxs;
        public String cbdw;
        public String pxdd;
        public List<Subject> subjects = new ArrayList<>();
    }

    public static class Subject {
        public String trainSubject;
        public String examScore;
        public String trainHour;
        public String trainOrganName;
    }

    /** A training plan (the app's AdaptiveBean; 培训性质 pxxz, e.g. 适应性培训) with its subjects. */
    public static class TrainPlan {
        public String id;
        public String classname;
        public String pxxz;
        public String startdate;
        public String enddate;
        public String hostdepname;
        public String undertaking_unit_id;
        public String classhour;
        public String study_mode;
        public String trainingmode;
        public String examResults;
        public String qualificationName;
        public String content;
        public List<Subject> subjects = new ArrayList<>();
    }
}
