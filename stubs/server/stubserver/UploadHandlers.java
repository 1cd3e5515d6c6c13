package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * 图片上传: uploadApp/uploadpic.html takes a Base64 picture, keeps it (State.pictures) and
 * serves it back at upload/pic/<name>; the reply is the app's UploadheadImageBean.
 */
public class UploadHandlers {
    static final String PIC_PATH = "upload/pic/";

    public static void register(Dispatcher d) {
        d.register("uploadApp/uploadpic.html", req -> upload(d, req));
    }

    /** picbase64, hz (suffix), filename: stores the picture; filePath is the URL it is served at. */
    static Object upload(Dispatcher d, Request req) {
        UploadReply reply = new UploadReply();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.param("picbase64") == null ? "" : req.param("picbase64"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            reply.success = false;
            reply.msg = "上传失败";
            return reply;
        }
        String hz = req.param("hz") == null || req.param("hz").isEmpty() ? "jpg" : req.param("hz");
        String name = (req.state.pictures.size() + 1) + "_" + System.currentTimeMillis() + "." + hz;
        final byte[] picture = bytes;
        req.state.pictures.put(name, picture);
        d.register(PIC_PATH + name, r -> servePicture(r, picture));
        String host = req.exchange.getRequestHeaders().getFirst("Host");
        reply.success = true;
        reply.msg = "上传成功";
        reply.fileName = name;
        reply.filePath = "http://" + host + "/" + PIC_PATH + name;
        return reply;
    }

    static Object servePicture(Request req, byte[] picture) throws IOException {
        req.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        req.exchange.sendResponseHeaders(200, picture.length);
        try (OutputStream out = req.exchange.getResponseBody()) {
            out.write(picture);
        }
        return null;
    }

    static class UploadReply {
        boolean success;
        String msg;
        String fileName;
        String filePath;
    }
}
