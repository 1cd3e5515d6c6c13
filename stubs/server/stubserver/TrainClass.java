package stubserver;

import java.util.ArrayList;
import java.util.List;

/** A training class (State.classes): its teacher and its students. */
public class TrainClass {
    public String id;
    public String className;
    public String startDate;
    public String endDate;
    public String place;
    /** userId of the teacher who calls the roll */
    public String teacherId;
    /** userIds of the class's students */
    public List<String> students = new ArrayList<>();
    /** 线下培训班 (TrainHandlers): 专业, 培训方式, 培训对象, 学时, 天数, 联系人, 联系电话, 上报截止日期 */
    public String major;
    public String trainMode;
    public String classinfo;
    public String totalHours;
    public int dayCount;
    public String contacts;
    public String contactsPhone;
    public String reportingDate;
    /** true when users may enrol themselves (个人报名) */
    public boolean personalEnrol;
    /** the class's timetable */
    public List<TrainHandlers.Session> timetable = new ArrayList<>();
    /** ids of the class's evaluation surveys (State.surveys) */
    public List<String> evaluations = new ArrayList<>();
    /** userIds of the students who signed in by scanning the class QR code (buildScan); not in data.json */
    public transient List<String> signedIn = new ArrayList<>();
}
