package stubserver;

import java.util.UUID;

/** 登录: checks the stored credentials; replies in the app's org.peltevia.bean.UserBean shape. */
public class LoginHandlers {
    /** wrong passwords in a row after which the account is locked ("-4") */
    static final int MAX_FAILED_LOGINS = 5;

    public static void register(Dispatcher d) {
        d.register("whj/mobile/login/checkLoginApp.html", LoginHandlers::checkLogin);
    }

    /** username, password: AES-encoded. result 2 正常, 0 用户名不存在, 1 用户已锁定, -4 用户已被锁定, 3 账号或密码错误. */
    static Object checkLogin(Request req) {
        UserReply reply = new UserReply();
        State.User user = req.state.userByName(Codec.aes(req.param("username")));
        if (user == null) {
            reply.result = "0";
        } else if ("locked".equals(user.state)) {
            reply.result = "1";
        } else if (user.failedLogins >= MAX_FAILED_LOGINS) {
            reply.result = "-4";
        } else if (!user.password.equals(Codec.aes(req.param("password")))) {
            user.failedLogins++;
            reply.result = "3";
        } else {
            user.failedLogins = 0;
            user.token = UUID.randomUUID().toString();
            reply.result = "2";
            reply.userId = user.userId;
            reply.userName = user.userName;
            reply.logId = user.logId;
            reply.orgId = user.orgId;
            reply.loginType = user.loginType;
            reply.userStatus = user.userStatus;
            reply.userWorkersType = user.userWorkersType;
            reply.logintoken = user.token;
        }
        return reply;
    }

    static class UserReply {
        String result;
        String userId;
        String userName;
        String logId;
        String orgId;
        String loginType;
        String userStatus;
        String userWorkersType;
        String logintoken;
    }
}
