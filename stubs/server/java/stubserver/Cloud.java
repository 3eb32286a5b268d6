// Stub server, cloud: qiniu-style upload tokens and form uploads, downloads of what was uploaded,
// shared resources (templates, pictures, GIFs) with their lists, counts, rewards and admin review,
// and publisher profiles.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Cloud {
    static final int PICTURE = 4, GIF = 8, WPG = 16;

    /** A shared resource: the app reads it as CloudItem, DownloadModel or ManageResourceModel. */
    static final class Resource {
        String uniqueId;
        String filename;
        String description;
        String previewUrl;
        String downloadUrl;
        int downloadCount;
        int type;
        Boolean checked;
        String uncheckedReason;
        Boolean deleted = false;
        String externalId;
        String nickname;
        String avatar;
        String motto;
        String cookapkUrl;
        String weiboUrl;
        Integer reward;
        Integer rewardStatus;
        Long createTime;
        Long modifyTime;
    }

    /** The app's UserProfile. */
    static final class Profile {
        String userId;
        String nickname;
        String motto;
        String avatar;
        String cookapkUrl;
        String weiboUrl;
        String externalId;
    }

    /** The app's Page. */
    static final class Page {
        final List<Object> data;
        final int pageNum;
        final int total;
        final int itemCountInPage;

        Page(List<?> all, int pageNum, int size) {
            int from = Math.min(all.size(), Math.max(0, pageNum - 1) * size);
            this.data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            this.pageNum = pageNum;
            this.total = all.size();
            this.itemCountInPage = size;
        }
    }

    private final StubServer server;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Accounts.User> uploadTokens = new HashMap<>();
    final Map<String, Resource> resources = new LinkedHashMap<>();
    final Map<String, Profile> profiles = new HashMap<>();

    Cloud(StubServer server) {
        this.server = server;
    }

    private String uploadToken(StubServer.Req r) {
        String token = "up-" + UUID.randomUUID();
        uploadTokens.put(token, r.user());
        return token;
    }

    /** The form upload: multipart fields token, key and file; answers {"key":…,"hash":…}. */
    private Object formUpload(StubServer.Req r) {
        Map<String, byte[]> parts = multipart(r.exchange.getRequestHeaders().getFirst("Content-Type"), r.body);
        String token = text(parts.get("token"));
        String key = text(parts.get("key"));
        byte[] file = parts.get("file");
        if (token == null || !uploadTokens.containsKey(token)) return StubServer.Raw.json(401, "{\"error\":\"bad token\"}");
        // A missing key is refused here with 400, whereas Qiniu accepts a form upload without a
        // key and then stores the file under its hash.
        if (key == null || file == null) return StubServer.Raw.json(400, "{\"error\":\"key and file are needed\"}");
        files.put(key, file);
        // The hash sent back is the hex MD5 of the file in this stub, unlike Qiniu, whose
        // form-upload hash is its own SHA-1-based etag.
        return StubServer.Raw.json(200, server.gson.toJson(Map.of("key", key, "hash", md5(file))));
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its fields by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A share sent by the app (CloudItem body) for the signed-in publisher. */
    private Resource share(StubServer.Req r, int type) {
        Accounts.User u = r.user();
        if (!u.uniqueId.equals(r.arg(1))) throw new StubServer.ApiError(403, "permission_denied");
        Resource sent = r.body(Resource.class);
        Resource res = new Resource();
        res.uniqueId = UUID.randomUUID().toString().replace("-", "");
        res.filename = sent.filename;
        res.description = sent.description;
        res.previewUrl = sent.previewUrl;
        res.downloadUrl = sent.downloadUrl;
        res.type = type;
        res.externalId = u.uniqueId;
        res.nickname = u.nickname;
        res.avatar = u.avatar;
        Profile p = profiles.get(u.uniqueId);
        if (p != null) {
            res.motto = p.motto;
            res.cookapkUrl = p.cookapkUrl;
            res.weiboUrl = p.weiboUrl;
        }
        res.createTime = res.modifyTime = System.currentTimeMillis();
        resources.put(res.uniqueId, res);
        return res;
    }

    private Resource find(String uniqueId) {
        Resource res = resources.get(uniqueId);
        if (res == null) throw new StubServer.ApiError(404, "resource_not_found");
        return res;
    }

    /** Resources of a type that are not deleted nor rejected: sortType 0 newest first, else most downloaded. */
    private Page list(int type, int page, String sortType) {
        List<Resource> all = select(x -> x.type == type && !Boolean.TRUE.equals(x.deleted) && !Boolean.FALSE.equals(x.checked));
        all.sort("1".equals(sortType) ? Comparator.comparingInt((Resource x) -> -x.downloadCount)
                : Comparator.comparingLong((Resource x) -> -x.createTime));
        return new Page(all, page, 20);
    }

    private List<Resource> select(Predicate<Resource> test) {
        List<Resource> out = new ArrayList<>();
        for (Resource res : resources.values()) if (test.test(res)) out.add(res);
        return out;
    }

    private boolean counted(String uniqueId) {
        find(uniqueId).downloadCount++;
        return true;
    }

    void routes() {
        server.route("GET", "api/qn/token/p/(.*)", this::uploadToken);
        server.route("GET", "api/qn/token/(.*)", this::uploadToken);
        server.route("GET", "api/res/qn/token/(.*)", this::uploadToken);
        server.route("GET", "api/qn/url/(.*)", r -> server.url() + "/" + r.arg(1));
        server.route("POST", "", this::formUpload);
        String[] kinds = {"picture", "gif", "wpg"};
        int[] types = {PICTURE, GIF, WPG};
        for (int i = 0; i < kinds.length; i++) {
            int type = types[i];
            server.route("POST", "api/(?:cloud|res)/" + kinds[i] + "/upload/([^/]+)", r -> share(r, type));
            server.route("GET", "api/(?:cloud|res)/" + kinds[i] + "/download/([^/]+)", r -> counted(r.arg(1)));
            server.route("GET", "api/res/" + kinds[i] + "/list/20/(\\d+)", r -> list(type, Integer.parseInt(r.arg(1)), r.q("sortType")));
        }
        server.route("GET", "api/pub/resource/list/20/(\\d+)", r -> list(WPG, Integer.parseInt(r.arg(1)), r.q("sortType")));
        server.route("GET", "api/cloud/myshare", r -> {
            String me = r.user().uniqueId;
            return select(x -> me.equals(x.externalId));
        });
        server.route("GET", "api/cloud/download/(\\d+)/([^/]+)", r -> {
            Accounts.User u = server.accounts.byUniqueId(r.arg(2));
            return u != null && Boolean.TRUE.equals(u.ban);
        });
        server.route("GET", "api/cloud/get/reward/([^/]+)", r -> {
            Resource res = find(r.arg(1));
            if (!r.user().uniqueId.equals(res.externalId)) throw new StubServer.ApiError(403, "permission_denied");
            if (res.reward == null || res.reward <= 0 || Integer.valueOf(1).equals(res.rewardStatus)) return false;
            res.rewardStatus = 1;
            return true;
        });
        server.route("POST", "api/cloud/update/description/([^/]+)/?", r -> {
            Resource res = find(r.arg(1));
            Accounts.User u = r.user();
            if (!u.admin && !u.uniqueId.equals(res.externalId)) throw new StubServer.ApiError(403, "permission_denied");
            res.description = r.q("content");
            res.modifyTime = System.currentTimeMillis();
            return true;
        });
        // Admin review
        server.route("GET", "api/cloud/list/admin/20/(\\d+)", r -> {
            r.admin();
            String checked = r.q("checked"), ban = r.q("ban");
            return new Page(select(x -> (checked == null || checked.equals(String.valueOf(x.checked)))
                    && (ban == null || ban.equals(String.valueOf(x.deleted)))), Integer.parseInt(r.arg(1)), 20);
        });
        server.route("GET", "api/cloud/admin/resource/([^/]+)", r -> {
            r.admin();
            return find(r.arg(1));
        });
        server.route("POST", "api/cloud/check/([^/]+)/(true|false)", r -> {
            r.admin();
            Resource res = find(r.arg(1));
            res.checked = Boolean.parseBoolean(r.arg(2));
            res.uncheckedReason = r.q("reason");
            return true;
        });
        server.route("DELETE", "api/cloud/delete/logic/([^/]+)/(true|false)", r -> {
            r.admin();
            find(r.arg(1)).deleted = Boolean.parseBoolean(r.arg(2));
            return true;
        });
        server.route("POST", "api/cloud/reward/([^/]+)/?", r -> {
            r.admin();
            Resource res = find(r.arg(1));
            res.reward = Integer.parseInt(r.q("num"));
            res.rewardStatus = 0;
            return true;
        });
        server.route("DELETE", "api/cloud/reward/([^/]+)/?", r -> {
            r.admin();
            Resource res = find(r.arg(1));
            res.reward = null;
            res.rewardStatus = null;
            return true;
        });
        // Publisher profiles
        server.route("GET", "api/res/publisher/get/([^/]+)", r -> {
            Profile p = profiles.get(r.arg(1));
            if (p == null) throw new StubServer.ApiError(404, "publisher_not_found");
            return p;
        });
        server.route("POST", "api/res/publisher/update", r -> {
            Accounts.User u = r.user();
            Profile sent = r.body(Profile.class);
            Profile old = profiles.get(u.uniqueId);
            sent.userId = u.uniqueId;
            sent.externalId = old != null ? old.externalId : "p" + (profiles.size() + 1);
            profiles.put(u.uniqueId, sent);
            return true;
        });
        // Anything else is a stored file, by its key (the public file domains and downloads).
        server.route("GET", "(.+)", r -> {
            byte[] file = files.get(r.arg(1));
            return file == null ? StubServer.Raw.json(404, "{\"error\":\"not found\"}")
                    : new StubServer.Raw(200, "application/octet-stream", file);
        });
    }
}
