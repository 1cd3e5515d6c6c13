package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源管理: resource categories (State.resourceClasses) and resources (State.resources); a detail
 * counts a view; files are streamed from whj/resource/file/<name>.
 */
public class ResourceHandlers {
    /** where the app finds the files: downFileUrl + url, and readMp4FileUrl + url + ".m3u8" for videos */
    static final String FILE_SERVER = "http://api.example:8089/";
    static final String FILE_PATH = "whj/resource/file/";

    public static void register(Dispatcher d, State state) {
        d.register("whj/resource/resourceClassifyList.html", ResourceHandlers::classes);
        d.register("whj/resource/resourceList.html", ResourceHandlers::list);
        d.register("whj/resource/resourceDetail.html", ResourceHandlers::detail);
        for (Resource r : state.resources) {
            if (r.url.startsWith(FILE_PATH)) {
                d.register(r.url, req -> download(req, r));
            }
        }
    }

    /** The categories, each with resource_num = how many released resources it holds. */
    static Object classes(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ResourceClass c : req.state.resourceClasses) {
            int n = 0;
            for (Resource r : req.state.resources) {
                if (r.resource_type_id.equals(c.id)) {
                    n++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("resouce_name", c.resouce_name);
            row.put("order_num", c.order_num);
            row.put("resource_num", n);
            rows.add(row);
        }
        return Reply.success(rows);
    }

    /** userId, resource_type_id, pageSize, currentPage: the category's resources, newest first ({totalRow, dataSource}). */
    static Object list(Request req) {
        if (req.state.userById(req.param("userId")) == null) {
            return Reply.error("用户不存在");
        }
        List<Resource> rows = new ArrayList<>();
        for (Resource r : req.state.resources) {
            if (r.resource_type_id.equals(req.param("resource_type_id"))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> Long.compare(b.release_time, a.release_time));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRow", rows.size());
        List<Object> dataSource = new ArrayList<>();
        for (Resource r : Paging.page(rows, req.param("pageSize"), req.param("currentPage"))) {
            com.google.gson.JsonObject row = new com.google.gson.Gson().toJsonTree(r).getAsJsonObject();
            row.remove("content");
            dataSource.add(row);
        }
        page.put("dataSource", dataSource);
        return Reply.success(page);
    }

    /** rescorceId: the resource (one more view), with the file server addresses beside it. */
    static Object detail(Request req) {
        for (Resource r : req.state.resources) {
            if (r.id.equals(req.param("rescorceId"))) {
                r.browse_num++;
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("state", "success");
                reply.put("msg", "成功");
                com.google.gson.JsonObject data = new com.google.gson.Gson().toJsonTree(r).getAsJsonObject();
                data.remove("content");
                reply.put("data", data);
                reply.put("readMp4FileUrl", FILE_SERVER);
                reply.put("downFileUrl", FILE_SERVER);
                return reply;
            }
        }
        return Reply.error("资源不存在");
    }

    /** The file's bytes, streamed; counts a download. */
    static Object download(Request req, Resource r) throws IOException {
        r.down_num++;
        byte[] bytes = r.content == null ? new byte[0] : r.content.getBytes(StandardCharsets.UTF_8);
        req.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        req.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = req.exchange.getResponseBody()) {
            for (int i = 0; i < bytes.length; i += 1024) {
                out.write(bytes, i, Math.min(1024, bytes.length - i));
                out.flush();
            }
        }
        return null;
    }

    public static class ResourceClass {
        public String id;
        public String resouce_name;
        public String order_num;
    }

    /** One resource (the app's SourceBean); url is the file's path on the file server. */
    public static class Resource {
        public String id;
        public String resource_type_id;
        public String resource_domain_name;
        public String filetype;
        public String url;
        public String create_name;
        public long create_time;
        public long release_time;
        public String remarks;
        public String organizersName;
        public int browse_num;
        public int down_num;
        /** the file's text (served as its bytes) */
        public String content;
    }
}
