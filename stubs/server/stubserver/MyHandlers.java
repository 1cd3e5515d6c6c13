package stubserver;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** 我的: profile (State.profiles), avatar and password of the signed-in user. */
public class MyHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/my/userinfo.html", MyHandlers::userInfo);
        d.register("whj/mobile/my/updatePic.html", MyHandlers::updatePicture);
        d.register("whj/mobile/my/modifyPasswordAPP.html", MyHandlers::modifyPassword);
    }

    /** username (ByteEncoder): the profile as the app's mine UserBean; userImagePath is the avatar in Base64. */
    static Object userInfo(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        Profile p = req.state.profile(user.userName);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("zh", user.userName);
        b.put("xm", user.name);
        if (p != null) {
            b.put("xb", p.xb);
            b.put("mz", p.mz);
            b.put("csrq", p.csrq);
            b.put("zgxl", p.zgxl);
            b.put("sjh", p.sjh);
            b.put("zjh", p.zjh);
            b.put("dzyx", p.dzyx);
            b.put("ssdw", p.ssdw);
            b.put("sfz", p.sfz);
            b.put("rzrq", p.rzrq);
            b.put("rdrq", p.rdrq);
            b.put("userImagePath", p.avatar);
        }
        return Reply.success(b);
    }

    /** username (ByteEncoder), atta006 (uploaded file name), atta007 (its URL): the uploaded picture becomes the avatar. */
    static Object updatePicture(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Reply.error("用户不存在");
        }
        byte[] picture = req.param("atta006") == null ? null : req.state.pictures.get(req.param("atta006"));
        if (picture == null) {
            return Reply.error("图片不存在");
        }
        Profile p = req.state.profile(user.userName);
        if (p == null) {
            p = new Profile();
            p.userName = user.userName;
            req.state.profiles.add(p);
        }
        p.avatar = Base64.getEncoder().encodeToString(picture);
        return Reply.success(null);
    }

    /** username, oldPassword, newPassword (AES): the old password must match; the new one is stored for later logins. */
    static Object modifyPassword(Request req) {
        State.User user = req.state.userByName(Codec.aes(req.param("username")));
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String oldPassword = Codec.aes(req.param("oldPassword"));
        String newPassword = Codec.aes(req.param("newPassword"));
        if (!user.password.equals(oldPassword)) {
            return Reply.error("旧密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.error("新密码不能为空");
        }
        user.password = newPassword;
        Reply r = Reply.success(null);
        r.msg = "密码修改成功";
        return r;
    }

    /** A user's profile fields (mine UserBean); dates in milliseconds. */
    public static class Profile {
        public String userName;
        public String xb;
        public String mz;
        public long csrq;
        public String zgxl;
        public String sjh;
        public String zjh;
        public String dzyx;
        public String ssdw;
        public String sfz;
        public long rzrq;
        public long rdrq;
        /** Base64 picture, or null */
        public String avatar;
    }
}
