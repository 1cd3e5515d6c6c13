package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's data, read fresh from data.json at each start and kept in memory.
 * Later areas add their own top-level keys and lists here.
 */
public class State {
    public List<User> users = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<ExamHandlers.ExamNotice> notices = new ArrayList<>();
    public List<TrainOnlineHandlers.OnlineClass> onlineClasses = new ArrayList<>();
    public List<ClassGraduationHandlers.Banner> banners = new ArrayList<>();
    public List<AppVersionHandlers.AppVersion> appVersions = new ArrayList<>();
    public List<TeachercallHandlers.RollCall> rollCalls = new ArrayList<>();
    public List<MyHandlers.Profile> profiles = new ArrayList<>();
    public List<ArchivesHandlers.Archive> archive = new ArrayList<>();
    public List<PointsHandlers.Entry> points = new ArrayList<>();
    public List<PointsHandlers.Rule> pointRules = new ArrayList<>();
    public List<PointsHandlers.Grade> pointGrades = new ArrayList<>();
    public List<RecordHandlers.Practice> practiceRecords = new ArrayList<>();
    public List<RecordHandlers.Exam> examRecords = new ArrayList<>();
    public List<RecordHandlers.Hours> hourRecords = new ArrayList<>();
    public List<ResourceHandlers.ResourceClass> resourceClasses = new ArrayList<>();
    public List<ResourceHandlers.Resource> resources = new ArrayList<>();
    /** userIds that may search certificates */
    public List<String> certificateSearchers = new ArrayList<>();
    public List<TrainClass> classes = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<LearnHandlers.Course> courses = new ArrayList<>();
    /** seconds of study time credited per userId (sumTodayLeanTime); not in data.json */
    public transient Map<String, Long> studySeconds = new LinkedHashMap<>();
    public List<OnlineAnswerHandlers.Question> questions = new ArrayList<>();
    public List<OnlineAnswerHandlers.Major> majors = new ArrayList<>();
    public List<OnlineAnswerHandlers.Specialist> specialists = new ArrayList<>();
    /** reports of questions (problemTipOff); not in data.json */
    public transient List<OnlineAnswerHandlers.Report> reports = new ArrayList<>();
    public List<QnSurveyHandlers.Survey> surveys = new ArrayList<>();
    /** uploaded pictures by stored file name (UploadHandlers); not in data.json */
    public transient Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** photos captured during exams (ExamHandlers.examPhoto); not in data.json */
    public transient List<ExamHandlers.ExamPhoto> examPhotos = new ArrayList<>();
    /** events received on the course socket (CourseSocket); not in data.json */
    public transient List<CourseSocket.Event> socketEvents = new ArrayList<>();

    public static class User {
        public String userName;
        public String password;
        public String userId;
        public String name;
        public String orgId;
        public String logId;
        public String loginType;
        public String userStatus;
        public String userWorkersType;
        public String qrcode;
        /** "normal" or "locked" */
        public String state;
        /** wrong passwords in a row; from MAX_FAILED_LOGINS on the account is locked */
        public int failedLogins;
        /** token of the last login */
        public String token;
    }

    public static class Message {
        public String id;
        /** "1" 系统消息, "2" 群组消息, "3" 一对一消息 */
        public String type;
        public String time;
        public String title;
        /** HTML body */
        public String content;
        /** userNames that receive the message */
        public List<String> recipients = new ArrayList<>();
        /** userNames that have opened it */
        public Set<String> readBy = new LinkedHashSet<>();

        public boolean isFor(User user) {
            return user != null && recipients.contains(user.userName);
        }

        public boolean isReadBy(User user) {
            return user != null && readBy.contains(user.userName);
        }
    }

    /** A user's profile, or null. */
    public MyHandlers.Profile profile(String userName) {
        for (MyHandlers.Profile p : profiles) {
            if (p.userName.equals(userName)) {
                return p;
            }
        }
        return null;
    }

    /** The last listed release of a package type, or null. */
    public AppVersionHandlers.AppVersion latestVersion(String type) {
        AppVersionHandlers.AppVersion latest = null;
        for (AppVersionHandlers.AppVersion v : appVersions) {
            if (v.type.equals(type)) {
                latest = v;
            }
        }
        return latest;
    }

    public static State load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, State.class);
        }
    }

    public User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) {
                return u;
            }
        }
        return null;
    }

    public User userById(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    public TrainClass trainClass(String id) {
        for (TrainClass c : classes) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public ExamHandlers.ExamNotice notice(String id) {
        for (ExamHandlers.ExamNotice n : notices) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    public TrainOnlineHandlers.OnlineClass onlineClass(String id) {
        for (TrainOnlineHandlers.OnlineClass c : onlineClasses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Message message(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }
}
