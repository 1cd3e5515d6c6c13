package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The server's data, read fresh from data.json at each start and kept in memory.
 * Later areas add their own top-level keys and lists here.
 */
public class State {
    public List<User> users = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();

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

    public Message message(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }
}
