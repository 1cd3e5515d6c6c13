package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 课程模块 (org.peltevia.app) 的加密接口. The request body is a com.test.EncryptedRequest
 * (payload = Base64(AES(json)), sign = MD5(apiKey + timestamp + nonce + json)); the reply is a
 * com.test.BaseResponse / ApiResponse: code 0 and data = Base64(AES(json)), or code 1 and message.
 * The Dispatcher routes JSON bodies here under PREFIX + path.
 */
public class EncryptedLearnHandlers {
    static final String PREFIX = "json:";
    private static final byte[] AES_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static void register(Dispatcher d) {
        d.register(PREFIX + "whj/mobile/learn/getLearnByRank.html", encrypted("qgLearn002", EncryptedLearnHandlers::rank));
        d.register(PREFIX + "whj/mobile/learn/optLearnList.html", encrypted("qgLearn003", EncryptedLearnHandlers::courses));
        d.register(PREFIX + "whj/mobile/learn/learnListDetail.html", encrypted("qgLearn005", EncryptedLearnHandlers::detail));
        d.register(PREFIX + "whj/mobile/learn/addmobileExp.html", encrypted("qgExpLearnLive001", EncryptedLearnHandlers::addExp));
    }

    /** com.test.ApiResponse: BaseResponse's code and data, plus message, token and status. */
    static class Response {
        int code;
        String data;
        String message;
        String token;
        String status;
    }

    /** One module endpoint: the decrypted payload in, the object to encrypt into data out. */
    interface Work {
        Object handle(JsonObject payload, Request req, Response res);
    }

    /** An answer with code 1 and this message. */
    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    static Handler encrypted(String apiKey, Work work) {
        return req -> {
            Response res = new Response();
            JsonObject body = JsonParser.parseString(new String(req.exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String json = Codec.aes(str(body, "payload"));
            if (json == null || !Codec.md5(apiKey + str(body, "timestamp") + str(body, "nonce") + json).equals(str(body, "sign"))) {
                res.code = 1;
                res.message = "签名错误";
                return res;
            }
            try {
                Object data = work.handle(JsonParser.parseString(json).getAsJsonObject(), req, res);
                res.code = 0;
                res.data = encrypt(GSON.toJson(data));
            } catch (Failure f) {
                res.code = 1;
                res.message = f.getMessage();
            }
            return res;
        };
    }

    /**
     * 课程分类 (UserProfile): name = parent category id ("-1" the top level), email = page,
     * address = page size. Reply com.test.ProductList: items of subtitle = name, title = id.
     */
    static Object rank(JsonObject p, Request req, Response res) {
        List<Category> found = new ArrayList<>();
        for (Category c : req.state.categories) {
            if (c.parentId.equals(str(p, "name"))) {
                found.add(c);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Category c : Paging.page(found, str(p, "address"), str(p, "email"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subtitle", c.name);
            item.put("title", c.id);
            item.put("order", String.valueOf(req.state.categories.indexOf(c)));
            items.add(item);
        }
        return productList(items);
    }

    /**
     * 课程列表 (Product): color = category or sub-category id, size = "1" 必修 / "0" 选修 / "" all,
     * name = page (10 a page). Reply com.test.ProductList: items of subtitle = title, title = id.
     */
    static Object courses(JsonObject p, Request req, Response res) {
        String size = str(p, "size");
        String type = "1".equals(size) ? "必修" : "0".equals(size) ? "选修" : null;
        List<LearnHandlers.Course> found = new ArrayList<>();
        for (LearnHandlers.Course c : req.state.courses) {
            if (LearnHandlers.inCategory(req.state, c, str(p, "color")) && (type == null || type.equals(c.type))) {
                found.add(c);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (LearnHandlers.Course c : Paging.page(found, "10", str(p, "name"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subtitle", c.title);
            item.put("title", c.id);
            item.put("order", String.valueOf(items.size()));
            items.add(item);
        }
        return productList(items);
    }

    /**
     * 课程详情 (Note): body = course id, title = username (ByteEncoder). Reply
     * org.peltevia.app.network.entity.ResCourseDetailData; message = file server (documents and
     * the cover's #{ftpServicePath}), token = video server, status = the course socket.
     */
    static Object detail(JsonObject p, Request req, Response res) {
        State.User user = user(req, str(p, "title"));
        LearnHandlers.Course c = LearnHandlers.course(req.state, str(p, "body"));
        if (user == null || c == null) {
            throw new Failure("课程不存在");
        }
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (LearnHandlers.Item i : c.items) {
            double progress = c.itemProgress(user.userId, i.id);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("courseId", i.id);
            b.put("activityId", c.id);
            b.put("type", i.kind);
            b.put("title", i.title);
            b.put("length", String.format("%02d:%02d", i.seconds / 60, i.seconds % 60));
            b.put("progress", String.valueOf(progress));
            b.put("filePath", i.file);
            b.put("totalTime", String.valueOf(i.seconds));
            b.put("allowForward", i.canDrag);
            b.put("course", c.title);
            b.put("lastPosition", (float) (i.seconds * progress / 100));
            chapters.add(b);
        }
        String category = "";
        for (Category k : req.state.categories) {
            if (k.id.equals(c.categoryId)) {
                category = k.name;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", c.title);
        info.put("courseType", "选修".equals(c.type) ? "0" : "1");
        info.put("hours", String.valueOf(c.hours));
        info.put("selectStatus", c.students.contains(user.userId) ? "已选" : "未选");
        info.put("detail", "<p>" + category + "，" + c.org + "开课</p>");
        info.put("coverImg", "#{ftpServicePath}cover/" + c.id + ".png");
        Map<String, Object> progress = new LinkedHashMap<>();
        progress.put("status", c.graduates.contains(user.userId) ? 1 : 0);
        progress.put("progress", c.courseProgress(user.userId) + "%");
        Map<String, Object> curriculum = new LinkedHashMap<>();
        curriculum.put("id", c.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courseinfo", chapters);
        data.put("courseInfo", info);
        data.put("courseProgress", progress);
        data.put("curriculum", curriculum);
        res.message = LearnHandlers.FILE_SERVER;
        res.token = LearnHandlers.FILE_SERVER;
        res.status = "http://course-server.example:8089/";
        return data;
    }

    /**
     * 学习经验 (BookInfo): url = userId, description = seconds watched since the last report;
     * they are added to the user's study time. Reply: the user's study seconds so far.
     */
    static Object addExp(JsonObject p, Request req, Response res) {
        State.User user = req.state.userById(str(p, "url"));
        long seconds;
        try {
            seconds = Long.parseLong(str(p, "description"));
        } catch (NumberFormatException e) {
            throw new Failure("时间错误");
        }
        if (user == null) {
            throw new Failure("用户不存在");
        }
        if (seconds > 0) {
            req.state.studySeconds.merge(user.userId, seconds, Long::sum);
        }
        return req.state.studySeconds.getOrDefault(user.userId, 0L);
    }

    /**
     * A course socket event of the module (com.test.StudyRecord: courseId = item, curriculumId =
     * course, userName ByteEncoder, currentTime and totalTime in seconds): raises the item's progress.
     */
    static void recordStudy(State state, JsonObject p) {
        String userName = Codec.base64(str(p, "userName"));
        State.User user = userName == null ? null : state.userByName(userName);
        LearnHandlers.Course c = LearnHandlers.course(state, str(p, "curriculumId"));
        if (user == null || c == null) {
            return;
        }
        try {
            double total = Double.parseDouble(str(p, "totalTime"));
            if (total > 0) {
                c.raise(user.userId, str(p, "courseId"), Double.parseDouble(str(p, "currentTime")) / total * 100);
            }
        } catch (RuntimeException ignored) {
            // no times in the event
        }
    }

    /** the user named by a ByteEncoder-encoded user name */
    static State.User user(Request req, String encoded) {
        String userName = Codec.base64(encoded);
        return userName == null ? null : req.state.userByName(userName);
    }

    static Map<String, Object> productList(List<?> items) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("items", items);
        return list;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
