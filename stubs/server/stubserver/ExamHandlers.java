package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 考试通知: exam notices (State.notices), read flags per user. */
public class ExamHandlers {

    /** An exam notice: an exam's announcement to the users who sit it. */
    public static class ExamNotice {
        public String id;
        public String title;
        /** the organisation that holds the exam */
        public String organ;
        /** exam start, milliseconds since 1970 */
        public long examTime;
        /** publication time, "yyyy-MM-dd HH:mm:ss" */
        public String publishTime;
        /** HTML body */
        public String content;
        /** userNames that receive the notice */
        public List<String> recipients = new ArrayList<>();
        /** userNames that have opened it */
        public Set<String> readBy = new LinkedHashSet<>();

        public boolean isFor(State.User user) {
            return user != null && recipients.contains(user.userName);
        }

        public boolean isReadBy(State.User user) {
            return user != null && readBy.contains(user.userName);
        }
    }

    public static void register(Dispatcher d) {
        d.register("whj/mobile/exam/examNotice.html", ExamHandlers::noticeList);
        d.register("whj/mobile/exam/examDetail.html", ExamHandlers::noticeDetail);
        d.register("whj/mobile/exam/examphoto.html", ExamHandlers::examPhoto);
    }

    /** A photo captured during an exam. */
    public static class ExamPhoto {
        public String paperId;
        public String userId;
        public String photoUrl;
    }

    /** paperid, userid, photourl: records a photo captured during the exam. */
    static Object examPhoto(Request req) {
        if (req.state.userById(req.param("userid")) == null || req.param("paperid") == null || req.param("photourl") == null) {
            return Reply.error("参数错误");
        }
        ExamPhoto photo = new ExamPhoto();
        photo.paperId = req.param("paperid");
        photo.userId = req.param("userid");
        photo.photoUrl = req.param("photourl");
        req.state.examPhotos.add(photo);
        return Reply.success(null);
    }

    /** username, pageSize, currentPage: the user's exam notices, newest exam first; datasize = all of them. */
    static Object noticeList(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        List<ExamNotice> mine = new ArrayList<>();
        for (ExamNotice n : req.state.notices) {
            if (n.isFor(user)) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparingLong((ExamNotice n) -> n.examTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ExamNotice n : Paging.page(mine, req.param("pageSize"), req.param("currentPage"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TACT001", n.id);
            row.put("TACT004", n.title);
            row.put("ORGANNAME", n.organ);
            row.put("TACT006", n.examTime);
            row.put("isread", n.isReadBy(user) ? "1" : "0");
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datasize", mine.size());
        data.put("pageObject", rows);
        return Reply.success(data);
    }

    /** username, appType, id: the notice with its HTML body; it is marked read for that user. */
    static Object noticeDetail(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        ExamNotice n = req.state.notice(req.param("id"));
        if (n == null || !n.isFor(user)) {
            return Reply.error("通知不存在");
        }
        n.readBy.add(user.userName);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tact001", n.id);
        row.put("tact004", n.title);
        row.put("organname", n.organ);
        row.put("tact006", n.examTime);
        row.put("tact050", n.publishTime);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ExamNoticeDetail", n.content);
        data.put("dataList", list);
        return Reply.success(data);
    }
}
