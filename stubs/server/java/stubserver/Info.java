// Stub server, reference and public info: server constants and flags, feedback channels,
// promotions, upgrade info, text-origin presets with their version, cloud fonts, the
// district/weather service for a few named places, and the info pages. Seeded here: the places
// and their weather, the font list, the presets and the pages; the rest is set by tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Info {
    /** A place of the district service (the app's DistrictSearchResult.District). */
    static final class District {
        final String adcode;
        final String name;
        final String level;
        final List<District> districts = new ArrayList<>();

        District(String adcode, String name, String level, District... children) {
            this.adcode = adcode;
            this.name = name;
            this.level = level;
            this.districts.addAll(List.of(children));
        }
    }

    private final StubServer server;
    final Map<String, Object> consts = new HashMap<>();
    final JsonArray feedback = new JsonArray();
    final JsonArray promotions = new JsonArray();
    private JsonObject upgrade;
    private int textIndex;

    private final District places = new District("100000", "中华人民共和国", "country",
            new District("110000", "北京市", "province",
                    new District("110100", "北京城区", "city",
                            new District("110101", "东城区", "district"), new District("110105", "朝阳区", "district"))),
            new District("330000", "浙江省", "province",
                    new District("330100", "杭州市", "city",
                            new District("330102", "上城区", "district"), new District("330106", "西湖区", "district")),
                    new District("330200", "宁波市", "city", new District("330203", "海曙区", "district"))),
            new District("440000", "广东省", "province",
                    new District("440100", "广州市", "city", new District("440106", "天河区", "district")),
                    new District("440300", "深圳市", "city", new District("440305", "南山区", "district"))));

    /** Seeded weather by place: weather, temperature, wind direction, wind power, humidity. */
    private final Map<String, String[]> weather = Map.of(
            "110000", new String[]{"晴", "3", "北", "≤3", "20"},
            "330000", new String[]{"多云", "12", "东", "≤3", "65"},
            "440000", new String[]{"小雨", "22", "南", "4", "85"});

    private final String[][] fonts = {{"1", "思源黑体", "SourceHanSans.otf", "8388608"}, {"2", "思源宋体", "SourceHanSerif.otf", "12582912"}};

    private final String[][] texts = {
            {"学而不思则罔，思而不学则殆。", "孔子"}, {"千里之行，始于足下。", "老子"}, {"知之者不如好之者，好之者不如乐之者。", "孔子"}};

    private final int presetsVersion = 1;

    Info(StubServer server) {
        this.server = server;
        JsonObject email = new JsonObject();
        email.addProperty("title", "Email");
        email.addProperty("desc", "Write to the support mailbox");
        email.addProperty("data", "mailto:support@homepage.example");
        feedback.add(email);
    }

    boolean bool(String key) {
        return Boolean.TRUE.equals(consts.get(key));
    }

    int integer(String key) {
        Object value = consts.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    void setUpgrade(long version, String changelog, String download) {
        upgrade = new JsonObject();
        upgrade.addProperty("version", version);
        upgrade.addProperty("changelog", changelog);
        upgrade.addProperty("download", download);
    }

    private List<Map<String, Object>> presets() {
        String base = server.url() + "/text/";
        return List.of(
                Map.of("uniqueId", "preset-quote", "title", "每日一句", "url", base + "quote", "interval", 1, "version", 1,
                        "rule", "{\"content\":\"content\",\"author\":\"author\"}", "website", server.url(), "createTime", 0L, "modifyTime", 0L));
    }

    private District find(District node, String name) {
        if (node.name.equals(name) || node.adcode.equals(name)) return node;
        for (District child : node.districts) {
            District found = find(child, name);
            if (found != null) return found;
        }
        return null;
    }

    private String[] weatherOf(String adcode) {
        for (Map.Entry<String, String[]> e : weather.entrySet()) {
            if (adcode != null && adcode.startsWith(e.getKey().substring(0, 2)) && find(places, adcode) != null) return e.getValue();
        }
        return null;
    }

    void routes() {
        server.route("GET", "api/pub/info/const/b/(.+)", r -> bool(r.arg(1)));
        server.route("GET", "api/pub/info/const/i/(.+)", r -> integer(r.arg(1)));
        server.route("GET", "api/pub/info/d/(.+)", r -> bool("d/" + r.arg(1)));
        server.route("GET", "api/pub/info/feedback", r -> server.gson.toJson(feedback));
        server.route("GET", "api/pub/info/promotion", r -> server.gson.toJson(promotions));
        server.route("GET", "api/res/upgrade/check/leafwidget", r -> StubServer.Raw.json(200, upgrade == null ? "null" : server.gson.toJson(upgrade)));
        server.route("GET", "api/res/origin/version", r -> presetsVersion);
        server.route("GET", "api/res/origin/list/(\\d+)/(\\d+)", r -> {
            int since = Integer.parseInt(r.arg(1));
            List<Map<String, Object>> newer = new ArrayList<>();
            for (Map<String, Object> p : presets()) if ((Integer) p.get("version") > since) newer.add(p);
            return new Cloud.Page(newer, Integer.parseInt(r.arg(2)), 20);
        });
        server.route("GET", "text/quote", r -> {
            String[] text = texts[textIndex++ % texts.length];
            return StubServer.Raw.json(200, server.gson.toJson(Map.of("content", text[0], "author", text[1])));
        });
        server.route("GET", "api/res/font/list/(\\d+)", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] f : fonts) {
                list.add(Map.of("id", Long.parseLong(f[0]), "name", f[1], "size", Long.parseLong(f[3]),
                        "fontUrl", server.url() + "/fonts/" + f[2], "previewUrl", server.url() + "/fonts/preview/" + f[0] + ".png"));
            }
            return new Cloud.Page(list, Integer.parseInt(r.arg(1)), 20);
        });
        server.route("GET", "v3/config/district", r -> {
            District found = find(places, String.valueOf(r.q("keywords")));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("count", found == null ? "0" : "1");
            // The found place goes out with every nested level below it, whereas the AMap district
            // service by default answers with only one level of subdistricts.
            answer.add("districts", server.gson.toJsonTree(found == null ? List.of() : List.of(found)));
            return StubServer.Raw.json(200, server.gson.toJson(answer));
        });
        server.route("GET", "v3/weather/weatherInfo", r -> {
            String adcode = r.q("city");
            String[] w = weatherOf(adcode);
            JsonArray lives = new JsonArray();
            if (w != null) {
                // The live record built here has no province or reporttime field, both of which
                // AMap's live weather answers carry.
                JsonObject live = new JsonObject();
                live.addProperty("adcode", adcode);
                live.addProperty("city", find(places, adcode).name);
                live.addProperty("weather", w[0]);
                live.addProperty("temperature", w[1]);
                live.addProperty("winddirection", w[2]);
                live.addProperty("windpower", w[3]);
                live.addProperty("humidity", w[4]);
                lives.add(live);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.addProperty("count", String.valueOf(lives.size()));
            answer.addProperty("info", "OK");
            answer.addProperty("infocode", "10000");
            answer.add("lives", lives);
            return StubServer.Raw.json(200, server.gson.toJson(answer));
        });
        server.route("GET", "api/pub/info/redirect/(policy|agreement|addWidget|freePro)", r -> StubServer.Raw.html(r.arg(1), r.arg(1)));
        server.route("GET", "api/pub/info/(newbieVideo|newbieArticle|shareTemplate)/v1", r -> StubServer.Raw.html(r.arg(1), r.arg(1)));
    }
}
