// Stub server, accounts: sign-up and sign-in (SMS code, password, WeChat code), the signed-in
// user's info and its changes, user flags, admin user views and the "automatic" reward mode.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Accounts {
    /** Days of premium one claim of an active "automatic" reward gives. */
    static final int AUTOMATIC_DAYS = 7;

    /** A user, serialized in the shape of the app's UserInfo; transient fields stay on the server. */
    static final class User {
        long id;
        String uniqueId;
        String username;
        String nickname;
        String avatar;
        int sex;
        String phoneNumber;
        String email;
        String qq;
        String wechat;
        int level;
        Boolean password;
        long modifyTime;
        boolean proType;
        Long expireTime;
        String note;
        Boolean ban;
        transient String passwordHash;
        transient int flags;
        transient boolean forever;
        transient boolean admin;
        transient String device;
        transient final Set<Integer> claimed = new HashSet<>();

        boolean isPro() {
            return proType && expireTime != null && expireTime > System.currentTimeMillis();
        }

        /** The user as the app reads it: proType holds only while premium has not expired. */
        User current() {
            proType = isPro();
            return this;
        }

        void setPasswordHash(String hash) {
            passwordHash = hash;
            password = hash != null;
            touch();
        }

        long touch() {
            modifyTime = System.currentTimeMillis();
            return modifyTime;
        }
    }

    private final StubServer server;
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    /** The last id given; ids of deleted users are not given again. */
    private long lastId;

    Accounts(StubServer server) {
        this.server = server;
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User byUniqueId(String uniqueId) {
        return find(u -> u.uniqueId.equals(uniqueId));
    }

    private User find(Predicate<User> test) {
        for (User u : users) if (test.test(u)) return u;
        return null;
    }

    private User create(String nickname) {
        User u = new User();
        u.id = ++lastId;
        u.uniqueId = UUID.randomUUID().toString().replace("-", "");
        u.nickname = nickname;
        u.touch();
        users.add(u);
        return u;
    }

    private String login(User u) {
        if (Boolean.TRUE.equals(u.ban)) throw new StubServer.ApiError(403, "user_banned");
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    String signIn(String username) {
        User u = find(x -> username.equals(x.username));
        if (u == null) {
            u = create(username);
            u.username = username;
        }
        return login(u);
    }

    /** Checks and uses up the SMS code sent to the phone number. */
    private void useSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new StubServer.ApiError(400, "sms_code_error");
        }
        smsCodes.remove(phone);
    }

    private void checkPassword(User u, String hash) {
        if (u.passwordHash != null && !u.passwordHash.equals(hash)) {
            throw new StubServer.ApiError(400, "password_error");
        }
    }

    void routes() {
        server.route("POST", "api/login/requestSmsCode", r -> {
            smsCodes.put(r.q("phoneNumber"), String.format("%06d", random.nextInt(1_000_000)));
            return "sent";
        });
        server.route("POST", "api/login/sms", r -> {
            String phone = r.q("phoneNumber");
            useSmsCode(phone, r.q("code"));
            User u = find(x -> phone.equals(x.phoneNumber));
            if (u == null) {
                u = create("user" + phone.substring(Math.max(0, phone.length() - 4)));
                u.phoneNumber = phone;
            }
            return login(u);
        });
        server.route("POST", "api/login/normal", r -> {
            String name = r.q("username");
            User u = find(x -> name.equals(x.username) || name.equals(x.phoneNumber));
            if (u == null) throw new StubServer.ApiError(404, "user_not_found");
            if (u.passwordHash == null || !u.passwordHash.equals(r.q("password"))) {
                throw new StubServer.ApiError(400, "password_error");
            }
            return login(u);
        });
        // WeChat stand-in: the authorization code names the WeChat account.
        server.route("POST", "api/login/wechat", r -> {
            String wechat = r.q("code");
            User u = find(x -> wechat.equals(x.wechat));
            if (u == null) {
                u = create("wechat" + wechat);
                u.wechat = wechat;
            }
            return login(u);
        });
        server.route("POST", "api/login/register", r -> {
            String name = r.q("nickname");
            if (find(x -> name.equals(x.username)) != null) throw new StubServer.ApiError(400, "user_exist");
            User u = create(name);
            u.username = name;
            u.setPasswordHash(r.q("password"));
            return login(u);
        });
        // The app keeps the session token it reads back here (UserInfo.t) on every saveUser.
        server.route("GET", "api/user/userInfo", r -> {
            JsonObject info = server.gson.toJsonTree(r.user().current()).getAsJsonObject();
            info.addProperty("t", r.exchange.getRequestHeaders().getFirst("Authentication"));
            return info;
        });
        server.route("GET", "api/user/valid", r -> {
            User u = r.userOrNull();
            return u != null && !Boolean.TRUE.equals(u.ban);
        });
        server.route("PUT", "api/user/device/(.*)", r -> {
            User u = r.userOrNull();
            if (u != null) u.device = r.arg(1);
            return true;
        });
        server.route("GET", "api/user/isNewPhoneNumber", r -> {
            String phone = r.q("phoneNumber");
            return find(x -> phone.equals(x.phoneNumber)) == null;
        });
        server.route("POST", "api/user/update/nickname", r -> {
            User u = r.user();
            u.nickname = r.q("nickname");
            return u.touch();
        });
        server.route("POST", "api/user/update/password", r -> {
            User u = r.user();
            checkPassword(u, r.q("originPassword"));
            u.setPasswordHash(r.q("password"));
            return u.modifyTime;
        });
        server.route("POST", "api/user/delete", r -> {
            User u = r.user();
            checkPassword(u, r.q("password"));
            users.remove(u);
            tokens.values().removeIf(x -> x == u);
            return true;
        });
        server.route("POST", "api/user/updateInfo", r -> {
            User u = r.user();
            User sent = r.body(User.class);
            u.nickname = sent.nickname;
            u.avatar = sent.avatar;
            u.sex = sent.sex;
            u.email = sent.email;
            u.qq = sent.qq;
            u.note = sent.note;
            return u.touch();
        });
        server.route("POST", "api/user/bind/wechat", r -> {
            User u = r.user();
            String wechat = r.q("code");
            User other = find(x -> wechat.equals(x.wechat));
            if (other != null && other != u) throw new StubServer.ApiError(400, "wechat_bound");
            u.wechat = wechat;
            u.touch();
            return true;
        });
        server.route("POST", "api/user/unbind/wechat", r -> {
            User u = r.user();
            u.wechat = null;
            u.touch();
            return true;
        });
        server.route("POST", "api/user/update/phoneNumber", r -> {
            User u = r.user();
            String phone = r.q("phoneNumber");
            User other = find(x -> phone.equals(x.phoneNumber));
            if (other != null && other != u) throw new StubServer.ApiError(400, "is_not_new_phone_number");
            useSmsCode(phone, r.q("code"));
            u.phoneNumber = phone;
            return u.touch();
        });
        server.route("POST", "api/user/flag/(\\d+)", r -> {
            r.user().flags |= Integer.parseInt(r.arg(1));
            return true;
        });
        server.route("GET", "api/user/flag/(\\d+)", r -> (r.user().flags & Integer.parseInt(r.arg(1))) != 0);
        server.route("GET", "api/user/ban/([^/]+)/(true|false)", r -> {
            r.admin();
            User u = byUniqueId(r.arg(1));
            if (u == null) throw new StubServer.ApiError(404, "user_not_found");
            u.ban = Boolean.parseBoolean(r.arg(2));
            return true;
        });
        server.route("GET", "api/user/admin/userInfo/([^/]+)", r -> {
            r.admin();
            User u = byUniqueId(r.arg(1));
            if (u == null) throw new StubServer.ApiError(404, "user_not_found");
            return u.current();
        });
        // The "automatic" reward: whether a mode is on, and the user's one claim of it. While the
        // mode is on, the first claim grants AUTOMATIC_DAYS of premium; later claims answer false.
        server.route("GET", "api/p/automatic/(\\d+)/check", r -> server.info.bool("automatic/" + r.arg(1)));
        server.route("GET", "api/p/automatic/(\\d+)", r -> {
            User u = r.user();
            boolean granted = server.info.bool("automatic/" + r.arg(1)) && u.claimed.add(Integer.parseInt(r.arg(1)));
            if (granted) server.pay.grant(u, AUTOMATIC_DAYS, false);
            return granted;
        });
    }
}
