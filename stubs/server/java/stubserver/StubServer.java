// Stand-in for the app's own servers: the two API servers (WidgetApi.BASE_URL, ApiClient.BASE_URL),
// the district/weather service, the qiniu upload host and its public file domains, and the info
// pages. One in-memory HTTP server on this machine, written from the app's Retrofit interfaces
// (ApiService, ResourceApi) and the calls the app makes. It keeps what it is sent and answers from
// that; only reference data (places, fonts, text-origin presets, pages) is seeded.
//
// Start: StubServer.shared() (starts it and sets the system property "widgetx.server" to its
// url()), or StubServer.start(port) and set the property yourself, before the app first touches
// WidgetApi/ApiClient (e.g. in @BeforeClass, before Robolectric creates the Application).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    final Gson gson = new Gson();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Accounts accounts = new Accounts(this);
    final Pay pay = new Pay(this);
    final Cloud cloud = new Cloud(this);
    final Info info = new Info(this);

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        accounts.routes();
        pay.routes();
        info.routes();
        cloud.routes(); // last: it serves every other GET as a stored file
        http.createContext("/", this::handle);
    }

    /** Starts a server on the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    private static StubServer shared;

    /**
     * The server of this class loader (one per Robolectric sandbox, like the app's API objects
     * that read the address once), started on first use, with widgetx.server set to it. Its
     * dispatcher thread is not a daemon: a launcher stops it (stop()) or exits when done.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("widgetx.server", shared.url());
        }
        return shared;
    }

    /** Runs the server on its own: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    /**
     * "http://127.0.0.1:port/stub", the value for the system property widgetx.server. The path
     * prefix keeps the app's "host//api/..." page addresses valid request paths; it is dropped
     * when routing.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/stub";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- What a test reads or sets on the server side (no HTTP endpoint reaches these) ----

    /** The SMS code the server made for this phone number, or null. */
    public synchronized String smsCode(String phoneNumber) {
        return accounts.smsCodes.get(phoneNumber);
    }

    /** A session token for the user with this username, created when missing (plain sign-in). */
    public synchronized String signIn(String username) {
        return accounts.signIn(username);
    }

    /** The stored user as the app sees it (JSON of UserInfo), or null. */
    public synchronized String user(String uniqueId) {
        Accounts.User user = accounts.byUniqueId(uniqueId);
        return user == null ? null : gson.toJson(user.current());
    }

    public synchronized void makeAdmin(String uniqueId) {
        accounts.byUniqueId(uniqueId).admin = true;
    }

    /** Marks an order paid, which makes its buyer premium for the ordered time. */
    public synchronized void markPaid(String orderId) {
        pay.markPaid(orderId);
    }

    /** The ids of the orders made so far, oldest first. */
    public synchronized List<String> orders() {
        return new ArrayList<>(pay.orders.keySet());
    }

    /** An activation code that gives this many days of premium, once. */
    public synchronized void addActivationCode(String code, int days) {
        pay.codes.put(code, days);
    }

    /** A server constant or flag: const/b/{key}, const/i/{key}, d/{key} (stored as "d/"+key), "automatic/<flag>". */
    public synchronized void setConst(String key, Object value) {
        info.consts.put(key, value);
    }

    public synchronized void setUpgrade(long version, String changelog, String download) {
        info.setUpgrade(version, changelog, download);
    }

    /** Adds a promotion (JSON of the app's Promotion) or a feedback channel (FeedbackChannel). */
    public synchronized void addPromotion(String json) {
        info.promotions.add(gson.fromJson(json, JsonObject.class));
    }

    public synchronized void addFeedbackChannel(String json) {
        info.feedback.add(gson.fromJson(json, JsonObject.class));
    }

    /** Stored files (uploads), by key; putFile stores one as if uploaded. */
    public synchronized byte[] file(String key) {
        return cloud.files.get(key);
    }

    public synchronized void putFile(String key, byte[] bytes) {
        cloud.files.put(key, bytes);
    }

    // ---- Routing ----

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Registers a handler for a path pattern (regex, no leading slash); its groups are Req.arg(i). */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern), handler));
    }

    /** An answer sent as it is, without the ResultModel envelope. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw json(int status, String json) {
            return new Raw(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Raw html(String title, String text) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answered as ResultModel {resultCode, errorMessage}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final class Req {
        final HttpExchange exchange;
        final Matcher matcher;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;

        Req(HttpExchange exchange, Matcher matcher) throws IOException {
            this.exchange = exchange;
            this.matcher = matcher;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    query.put(decode(name), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            body = exchange.getRequestBody().readAllBytes();
        }

        String arg(int group) {
            return matcher.group(group);
        }

        String q(String name) {
            return query.get(name);
        }

        <T> T body(Class<T> type) {
            return gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
        }

        /** The signed-in user (header "Authentication"), or null. */
        Accounts.User userOrNull() {
            return accounts.byToken(exchange.getRequestHeaders().getFirst("Authentication"));
        }

        Accounts.User user() {
            Accounts.User user = userOrNull();
            if (user == null) throw new ApiError(401, "need_login");
            return user;
        }

        Accounts.User admin() {
            Accounts.User user = user();
            if (!user.admin) throw new ApiError(403, "permission_denied");
            return user;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(stub(/|$))?", "");
        Raw answer = null;
        synchronized (this) {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
                try {
                    Object result = route.handler.handle(new Req(exchange, m));
                    if (result instanceof Raw) {
                        answer = (Raw) result;
                    } else {
                        JsonObject envelope = new JsonObject();
                        envelope.addProperty("resultCode", 200);
                        envelope.add("data", gson.toJsonTree(result));
                        answer = Raw.json(200, gson.toJson(envelope));
                    }
                } catch (ApiError e) {
                    JsonObject envelope = new JsonObject();
                    envelope.addProperty("resultCode", e.code);
                    envelope.addProperty("errorMessage", e.getMessage());
                    answer = Raw.json(200, gson.toJson(envelope));
                } catch (RuntimeException e) {
                    answer = Raw.json(500, gson.toJson(Map.of("error", String.valueOf(e))));
                }
                break;
            }
        }
        if (answer == null) answer = Raw.json(404, "{\"error\":\"not found\"}");
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }
}
