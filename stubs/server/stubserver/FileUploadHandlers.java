package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传 (UploadUtil / APIFunction): multipart uploads of one picture (part "file") or several
 * (parts "files"); each is kept in State.pictures and served back at upload/pic/<name> like UploadHandlers'.
 */
public class FileUploadHandlers {

    public static void register(Dispatcher d) {
        d.register("uploader-service/upload/uploadFile", req -> single(d, req));
        d.register("upload/upload/uploadFile", req -> several(d, req));
    }

    /** file: the stored picture as UploadheadImageBean reads it. */
    static Object single(Dispatcher d, Request req) throws IOException {
        List<Part> parts = parts(req, "file");
        UploadHandlers.UploadReply reply = new UploadHandlers.UploadReply();
        if (parts.isEmpty() || parts.get(0).data.length == 0) {
            reply.success = false;
            reply.msg = "上传失败";
            return reply;
        }
        Map<String, String> stored = store(d, req, parts.get(0));
        reply.success = true;
        reply.msg = "上传成功";
        reply.fileName = stored.get("fileName");
        reply.filePath = stored.get("filePath");
        return reply;
    }

    /** files: every stored picture, in order ({fileName, filePath}). */
    static Object several(Dispatcher d, Request req) throws IOException {
        List<Part> parts = parts(req, "files");
        if (parts.isEmpty()) {
            return Reply.error("上传失败");
        }
        List<Map<String, String>> stored = new ArrayList<>();
        for (Part p : parts) {
            stored.add(store(d, req, p));
        }
        return Reply.success(stored);
    }

    static Map<String, String> store(Dispatcher d, Request req, Part part) {
        String name = (req.state.pictures.size() + 1) + "_" + part.fileName;
        final byte[] picture = part.data;
        req.state.pictures.put(name, picture);
        d.register(UploadHandlers.PIC_PATH + name, r -> UploadHandlers.servePicture(r, picture));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("fileName", name);
        m.put("filePath", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/" + UploadHandlers.PIC_PATH + name);
        return m;
    }

    static class Part {
        String fileName;
        byte[] data;
    }

    /** The parts named name of the multipart/form-data body. */
    static List<Part> parts(Request req, String name) throws IOException {
        List<Part> parts = new ArrayList<>();
        String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readAll(req.exchange.getRequestBody());
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, from);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + name + "\"")) {
                    Part p = new Part();
                    int f = headers.indexOf("filename=\"");
                    p.fileName = f < 0 ? "upload" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                    int dataStart = headerEnd + 4;
                    p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
                    parts.add(p);
                }
            }
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
