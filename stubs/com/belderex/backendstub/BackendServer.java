// Stand-in for the app's backend (which can't be had): a small local HTTP server (JDK com.sun.net.httpserver)
// on 127.0.0.1 that answers every path the app's Retrofit clients and image loader call:
//   <base>/v6/apps/ta/...        data client (home, config, news, competitions, matches, teams, settings, sync)
//   <base>/v6/apps/ta/users/...  user client, new generation; <base>/ta/users/... the old one
//   <base>/ta/images/...         image client (crests as generated PNGs, sync/{ts}; player photos answer 302)
//   <base>/v6/environment-profiles, <base>/consent/tcfv2/consent/v3/{id}/reject-all, any other POST (analytics debugger)
// Every answer is computed from one store, BackendData (stubs/backend-data.json); what the app POSTs is kept
// in memory and served back (GET users/settings, users/support, users/purchases, users/posts).
// Start: new BackendServer(port).start() (port 0 = any free port) or main() (-Dbackend.port, default 8080,
// -Dbackend.data = path of the data file). The app is pointed at baseUrl() by a setting, never by code.
package com.belderex.backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

import static com.belderex.backendstub.BackendData.bool;
import static com.belderex.backendstub.BackendData.num;
import static com.belderex.backendstub.BackendData.objs;
import static com.belderex.backendstub.BackendData.str;

public final class BackendServer {

    /** The system property that names the data file; default stubs/backend-data.json under the working directory. */
    public static final String DATA_PROPERTY = "backend.data";
    /** The system property main() reads for its port. */
    public static final String PORT_PROPERTY = "backend.port";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendData data;
    private final Map<String, JsonObject> settingsByUser = new LinkedHashMap<>();
    private final List<JsonObject> supportMessages = new ArrayList<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    private final List<JsonObject> otherPosts = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        this(port, defaultDataFile());
    }

    public BackendServer(int port, File dataFile) throws IOException {
        data = new BackendData(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    public static File defaultDataFile() {
        String path = System.getProperty(DATA_PROPERTY);
        if (path != null && !path.isEmpty()) return new File(path);
        for (String candidate : new String[]{"stubs/backend-data.json", "../stubs/backend-data.json", "main/stubs/backend-data.json"}) {
            File f = new File(candidate);
            if (f.isFile()) return f;
        }
        return new File("stubs/backend-data.json");
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The origin to give the app's base-URL setting, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        BackendServer server = new BackendServer(port).start();
        System.out.println("backend stand-in on " + server.baseUrl() + " (data " + defaultDataFile().getAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Answer(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Answer json(JsonElement e) {
            return new Answer(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null);
        }

        static Answer status(int status) {
            return new Answer(status, null, new byte[0], null);
        }
    }

    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String host;
        final String body;
        final HttpExchange exchange;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            body = buf.toString("UTF-8");
        }

        String origin() {
            return "http://" + host;
        }

        JsonObject jsonBody() {
            if (body.trim().isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("body", e);
            return o;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            Request req = new Request(ex);
            answer = route(req);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("message", String.valueOf(e));
            answer = new Answer(500, "application/json", GSON.toJson(err).getBytes(StandardCharsets.UTF_8), null);
        }
        if (answer == null) answer = Answer.status(404);
        if (answer.type != null) ex.getResponseHeaders().set("Content-Type", answer.type);
        if (answer.location != null) ex.getResponseHeaders().set("Location", answer.location);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        if (answer.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer.body);
            }
        }
        ex.close();
    }

    private Answer route(Request req) {
        String p = req.path;
        if (p.startsWith("/v6/apps/ta/users/")) return user(req, p.substring("/v6/apps/ta/users/".length()));
        if (p.startsWith("/ta/users/")) return user(req, p.substring("/ta/users/".length()));
        if (p.startsWith("/v6/apps/ta/")) return dataPath(req, p.substring("/v6/apps/ta/".length()));
        if (p.startsWith("/ta/images/")) return image(req, p.substring("/ta/images/".length()));
        if (p.equals("/v6/environment-profiles") || p.equals("/environment-profiles")) return Answer.json(environmentProfiles(req));
        if (p.startsWith("/consent/") && p.endsWith("/reject-all")) {
            JsonObject o = new JsonObject();
            o.addProperty("path", p);
            o.add("query", GSON.toJsonTree(req.query));
            synchronized (otherPosts) { otherPosts.add(o); }
            return Answer.json(new JsonObject());
        }
        if (req.method.equals("POST")) { // the analytics debugger posts to a URL from remote config
            JsonObject o = new JsonObject();
            o.addProperty("path", p);
            o.addProperty("event", req.exchange.getRequestHeaders().getFirst("Event"));
            o.addProperty("body", req.body);
            synchronized (otherPosts) { otherPosts.add(o); }
            return Answer.status(200);
        }
        return null;
    }

    private static String[] segments(String rest) {
        String r = rest;
        while (r.endsWith("/")) r = r.substring(0, r.length() - 1);
        return r.isEmpty() ? new String[0] : r.split("/");
    }

    private static int intOf(String s) {
        return Integer.parseInt(URLDecoder.decode(s, StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- data client

    private Answer dataPath(Request req, String rest) {
        data.reloadIfChanged();
        String[] s = segments(rest);
        if (s.length == 0) return null;
        String country = req.query.getOrDefault("country", "").toUpperCase();
        switch (s[0]) {
            case "home": return Answer.json(home(req, country));
            case "today": return Answer.json(dayList(0));
            case "tomorrow": return Answer.json(dayList(1));
            case "yesterday": return Answer.json(dayList(-1));
            case "config": return Answer.json(config());
            case "news": return news(req, s);
            case "videos": return s.length == 2 ? video(req, intOf(s[1])) : null;
            case "competitions": return competitions(req, s);
            case "teams":
                if (s.length == 1) return Answer.json(teams());
                if (s.length == 3 && s[2].equals("matches")) return Answer.json(teamMatches(s[1]));
                return null;
            case "settings":
                if (s.length == 2 && s[1].equals("push-type-settings")) return Answer.json(pushTypeSettings());
                if (s.length == 2) return Answer.json(pushGroup(intOf(s[1])));
                return null;
            case "sync": return s.length == 2 ? Answer.json(iconSync(Long.parseLong(s[1]))) : null;
            default: return req.method.equals("POST") ? user(req, rest) : null; // code/check and other posts
        }
    }

    private JsonObject item(String type, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("uid", uid);
        return o;
    }

    private JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("refresh_time", data.refreshTime());
        o.add("data", items);
        return o;
    }

    private JsonArray matchArray(List<BackendData.Match> matches) {
        JsonArray a = new JsonArray();
        for (BackendData.Match m : matches) a.add(data.matchJson(m));
        return a;
    }

    private JsonObject home(Request req, String country) {
        long from, to;
        if (req.query.containsKey("from")) {
            from = Long.parseLong(req.query.get("from"));
            to = req.query.containsKey("to") ? Long.parseLong(req.query.get("to")) : from + 86400;
        } else {
            from = data.dayStart(0);
            to = data.dayStart(1);
        }
        JsonObject homeCfg = data.root().getAsJsonObject("home");
        JsonObject o = new JsonObject();
        o.addProperty("refresh_time", data.refreshTime());
        o.add("matches_data", matchArray(data.matchesBetween(from, to)));
        JsonArray statics = new JsonArray();
        JsonObject pager = item("date_pager", "date_pager");
        pager.add("date_pager", homeCfg.get("date_pager"));
        statics.add(pager);
        JsonObject favorites = item("favorites", "favorites");
        JsonObject showFavorite = new JsonObject();
        showFavorite.addProperty("show_favorite_team", true);
        favorites.add("favorites", showFavorite);
        statics.add(favorites);
        o.add("static_data", statics);
        JsonArray news = new JsonArray();
        for (JsonObject c : objs(data.root(), "news_categories")) {
            if (bool(c, "show_on_homescreen")) news.add(newsCategoryItem(req, c));
        }
        o.add("news_data", news);
        List<JsonObject> structures = new ArrayList<>();
        for (JsonObject st : objs(homeCfg, "structure")) {
            String stCountry = str(st, "country", "DEFAULT");
            JsonObject entry = new JsonObject();
            entry.addProperty("country", stCountry);
            JsonArray items = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("items")) {
                // a header is "header:<title>", or {"header": <title>, "expands": <section>}: an expand header
                // carries the uid of the section whose cards its toggle opens and closes
                JsonObject section = e.isJsonObject() ? e.getAsJsonObject() : null;
                String name = section != null ? "header:" + str(section, "header", "") : e.getAsString();
                String expands = str(section, "expands", "");
                JsonObject it;
                if (name.startsWith("header:")) {
                    it = item("header", expands.isEmpty() ? "header_" + items.size() : expands);
                    JsonObject h = new JsonObject();
                    h.addProperty("title", name.substring("header:".length()));
                    h.addProperty("has_expanded_icon", !expands.isEmpty());
                    h.addProperty("show_more", false);
                    it.add("header", h);
                } else {
                    it = item(name, name);
                    if (name.equals("date_pager")) it.add("date_pager", homeCfg.get("date_pager"));
                    if (name.equals("favorites")) {
                        JsonObject f = new JsonObject();
                        f.addProperty("show_favorite_team", true);
                        it.add("favorites", f);
                    }
                    if (name.equals("other_matches")) {
                        JsonObject f = new JsonObject();
                        f.addProperty("show_more_button_after", num(homeCfg, "other_matches_show_more_after", 3));
                        it.add("other_matches", f);
                    }
                }
                items.add(it);
            }
            entry.add("structure", items);
            // the structure for the device's country first, DEFAULT as the fallback
            if (stCountry.equalsIgnoreCase(country)) structures.add(0, entry); else structures.add(entry);
        }
        JsonArray structureArray = new JsonArray();
        structures.forEach(structureArray::add);
        o.add("data", structureArray);
        return o;
    }

    /** The old Today/Tomorrow/Yesterday lists: one "competitions" item with the day's matches per competition. */
    private JsonObject dayList(int offset) {
        long from = data.dayStart(offset), to = data.dayStart(offset + 1);
        Map<Integer, List<BackendData.Match>> byComp = new TreeMap<>();
        for (BackendData.Match m : data.matchesBetween(from, to)) byComp.computeIfAbsent(m.competitionId, k -> new ArrayList<>()).add(m);
        JsonArray comps = new JsonArray();
        for (Map.Entry<Integer, List<BackendData.Match>> en : byComp.entrySet()) comps.add(competitionBlock(en.getKey(), en.getValue()));
        JsonArray items = new JsonArray();
        if (comps.size() > 0) {
            JsonObject it = item("competitions", "day_" + offset);
            it.add("competitions", comps);
            it.addProperty("kick_off", from);
            items.add(it);
        }
        return list(items);
    }

    private JsonObject competitionBlock(int competitionId, List<BackendData.Match> matches) {
        JsonObject comp = data.competition(competitionId);
        BackendData.Match first = matches.get(0);
        JsonObject c = new JsonObject();
        c.addProperty("competition", str(comp, "name", ""));
        c.addProperty("competition_id", competitionId);
        c.addProperty("round_title", data.roundTitle(comp, first.round));
        c.addProperty("group_title", first.group >= 0 ? data.groupText(comp, first.group) : "");
        c.addProperty("round_number", first.round);
        c.addProperty("group_number", Math.max(first.group, 0));
        c.addProperty("info", "");
        c.add("matches", matchArray(matches));
        return c;
    }

    private JsonObject config() {
        JsonObject root = data.root();
        JsonObject o = new JsonObject();
        o.addProperty("refresh_time", data.refreshTime());
        JsonArray groups = new JsonArray();
        for (JsonObject g : objs(root, "pushgroups")) {
            JsonObject pg = new JsonObject();
            pg.addProperty("id", num(g, "id"));
            pg.addProperty("name", str(g, "name", ""));
            pg.addProperty("shortcut", str(g, "shortcut", ""));
            pg.addProperty("flag_code", str(g, "flag_code", ""));
            pg.add("competitions", g.get("competitions"));
            pg.addProperty("show_in_settings", true);
            pg.add("push_bits_by_country_code", g.get("push_bits"));
            groups.add(pg);
        }
        o.add("pushgroups", groups);
        JsonArray comps = new JsonArray();
        for (JsonObject c : data.competitionList()) {
            int id = num(c, "id");
            int current = data.currentRound(id);
            JsonObject co = new JsonObject();
            co.addProperty("id", id);
            co.addProperty("name", str(c, "name", ""));
            co.addProperty("flag", str(c, "flag", ""));
            co.addProperty("image", str(c, "image", ""));
            co.addProperty("current_round", current);
            co.addProperty("round_title", data.roundTitle(c, current));
            co.addProperty("round_title_short", data.roundShortTitle(c, current));
            for (String flag : new String[]{"has_table", "has_news", "has_highlights", "has_scorers", "has_stats", "has_ticker",
                    "has_lineup", "has_details", "has_team_settings", "is_top_competition"}) co.addProperty(flag, bool(c, flag));
            co.addProperty("show_table_home", bool(c, "has_table"));
            co.add("is_favorite_competition_in_countries", c.get("favorite_in_countries"));
            co.addProperty("adref", "");
            co.addProperty("home_screen_chip_color", str(c, "chip_color", ""));
            comps.add(co);
        }
        o.add("competitions", comps);
        JsonArray assocs = new JsonArray();
        for (JsonObject a : objs(root, "associations")) {
            JsonObject ao = new JsonObject();
            ao.addProperty("id", num(a, "id"));
            ao.addProperty("name", str(a, "name", ""));
            ao.addProperty("shortcut", str(a, "shortcut", ""));
            ao.add("display_order_in_countries", a.get("display_order"));
            JsonArray byCountry = new JsonArray();
            JsonObject def = new JsonObject();
            def.addProperty("country", "DEFAULT");
            def.add("competition_ids", a.get("competitions"));
            byCountry.add(def);
            ao.add("competitions_by_country", byCountry);
            assocs.add(ao);
        }
        o.add("associations", assocs);
        o.add("home_structure", root.get("home_structure"));
        o.add("global_ad_bookings", globalAdBookings(root));
        return o;
    }

    /** The data file's global ad bookings, their time window ("starts_hours_ago", "ends_in_hours") made into from/to. */
    private static JsonArray globalAdBookings(JsonObject root) {
        JsonArray bookings = new JsonArray();
        long hour = BackendData.now() / 3600 * 3600;
        for (JsonObject b : objs(root, "global_ad_bookings")) {
            JsonObject bo = b.deepCopy();
            bo.remove("starts_hours_ago");
            bo.remove("ends_in_hours");
            bo.addProperty("from", BackendData.isoTime(hour - num(b, "starts_hours_ago") * 3600L));
            bo.addProperty("to", BackendData.isoTime(hour + num(b, "ends_in_hours") * 3600L));
            for (JsonObject ad : objs(bo, "global_ads")) ad.addProperty("global_ads_bookings_id", num(b, "id"));
            bookings.add(bo);
        }
        return bookings;
    }

    // ---------------------------------------------------------------- news and videos

    private JsonObject newsJson(Request req, JsonObject n) {
        JsonObject provider = data.provider(num(n, "provider_id"));
        long posted = BackendData.now() / 60 * 60 - num(n, "hours_ago") * 3600L;
        String image = req.origin() + "/ta/images/news/" + num(n, "id") + "/256";
        String link = req.origin() + "/v6/apps/ta/news/" + num(n, "id") + "/page";
        JsonObject o = new JsonObject();
        o.addProperty("id", num(n, "id"));
        o.addProperty("provider_news_id", "n" + num(n, "id"));
        o.addProperty("kicker", str(n, "kicker", ""));
        o.addProperty("title", str(n, "title", ""));
        o.addProperty("focus_point_x", 0.5);
        o.addProperty("focus_point_y", 50);
        o.addProperty("image_url", image);
        o.addProperty("original_image_url", image);
        o.addProperty("thumbnail_image_url", req.origin() + "/ta/images/news/" + num(n, "id") + "/64");
        o.addProperty("is_top_news", bool(n, "is_top_news"));
        o.addProperty("post_time", BackendData.isoTime(posted));
        o.addProperty("last_post_time", BackendData.isoTime(posted));
        o.addProperty("news_link_ad", link);
        o.addProperty("news_link_ad_free", link);
        o.addProperty("provider_news_link", link);
        o.addProperty("news_layout_type", str(n, "layout", "LARGE"));
        o.addProperty("is_premium", bool(n, "is_premium"));
        o.addProperty("content_type", "news");
        o.addProperty("language", "de");
        o.addProperty("news_order", num(n, "hours_ago"));
        o.addProperty("news_size", "LARGE".equals(str(n, "layout", "LARGE")) ? 1 : 0);
        o.addProperty("html_text", str(n, "text", ""));
        JsonObject p = new JsonObject();
        p.addProperty("id", num(provider, "id"));
        p.addProperty("details_type", num(provider, "details_type", 1));
        p.addProperty("is_default_visible", true);
        p.addProperty("is_enabled", true);
        p.addProperty("provider_color", str(provider, "color", "#000000"));
        p.addProperty("brand_color", str(provider, "color", "#000000"));
        p.addProperty("provider_name", str(provider, "name", ""));
        p.addProperty("provider_url", str(provider, "url", ""));
        p.addProperty("provider_icon_url", req.origin() + "/ta/images/other/provider" + num(provider, "id") + "/64");
        p.addProperty("provider_icon_inverted_url", req.origin() + "/ta/images/other/provider" + num(provider, "id") + "/64inv");
        o.add("news_provider", p);
        return o;
    }

    private JsonObject newsItem(Request req, JsonObject n) {
        JsonObject it = item("news_v3", "news_" + num(n, "id"));
        it.add("news_v3", newsJson(req, n));
        return it;
    }

    private JsonObject newsCategoryItem(Request req, JsonObject c) {
        int id = num(c, "id");
        JsonObject cat = new JsonObject();
        cat.addProperty("id", id);
        cat.addProperty("category_name", str(c, "name", ""));
        cat.addProperty("category_short_name", str(c, "short_name", ""));
        cat.addProperty("sub_screen_name", "news_category_" + id);
        cat.addProperty("is_dynamic", false);
        cat.addProperty("is_enabled", true);
        JsonArray items = new JsonArray();
        for (JsonObject n : BackendData.page(data.newsOfCategory(id), 0, num(c, "number_news_display", 5))) items.add(newsItem(req, n));
        cat.add("news_v3", items);
        cat.addProperty("number_news_display", num(c, "number_news_display", 5));
        cat.addProperty("place_above_carousel", false);
        cat.addProperty("show_on_homescreen", bool(c, "show_on_homescreen"));
        cat.addProperty("order_value", num(c, "order"));
        cat.addProperty("place_at_top", bool(c, "place_at_top"));
        cat.addProperty("scroll_direction", str(c, "scroll_direction", "vertical"));
        cat.addProperty("auto_play_on", false);
        JsonObject it = item("news_category", "news_category_" + id);
        it.add("news_category", cat);
        return it;
    }

    private JsonObject findNews(int id) {
        for (JsonObject n : data.news()) if (num(n, "id") == id) return n;
        return null;
    }

    private Answer news(Request req, String[] s) {
        if (s.length == 1) { // the News tab: every category with its first articles
            JsonArray items = new JsonArray();
            List<JsonObject> cats = objs(data.root(), "news_categories");
            cats.sort((a, b) -> Integer.compare(num(a, "order"), num(b, "order")));
            for (JsonObject c : cats) items.add(newsCategoryItem(req, c));
            return Answer.json(list(items));
        }
        if (s.length == 5 && s[1].equals("categories") && s[3].equals("pages")) {
            JsonArray items = new JsonArray();
            for (JsonObject n : BackendData.page(data.newsOfCategory(intOf(s[2])), intOf(s[4]), data.pageSize())) items.add(newsItem(req, n));
            return Answer.json(list(items));
        }
        JsonObject n = findNews(intOf(s[1]));
        if (n == null) return null;
        if (s.length == 2) {
            JsonArray items = new JsonArray();
            items.add(newsItem(req, n));
            return Answer.json(list(items));
        }
        if (s.length == 3 && s[2].equals("summary")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(n, "id"));
            o.addProperty("created_at", BackendData.isoTime(BackendData.now()));
            o.add("summary", n.get("summary"));
            return Answer.json(o);
        }
        if (s.length == 3 && s[2].equals("page")) { // the article page the news links open
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(n, "title", "") + "</title></head><body><h1>"
                    + str(n, "title", "") + "</h1>" + str(n, "text", "") + "</body></html>";
            return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
        return null;
    }

    private JsonObject videoAsNews(Request req, JsonObject v) {
        JsonObject provider = data.provider(num(v, "provider_id"));
        long posted = BackendData.now() / 60 * 60 - num(v, "hours_ago") * 3600L;
        JsonObject o = new JsonObject();
        o.addProperty("id", num(v, "id"));
        o.addProperty("provider_news_id", "v" + num(v, "id"));
        o.addProperty("kicker", str(provider, "name", ""));
        o.addProperty("title", str(v, "title", ""));
        String image = req.origin() + "/ta/images/videos/" + num(v, "id") + "/256";
        o.addProperty("image_url", image);
        o.addProperty("thumbnail_image_url", image);
        o.addProperty("original_image_url", image);
        o.addProperty("post_time", BackendData.isoTime(posted));
        o.addProperty("last_post_time", BackendData.isoTime(posted));
        o.addProperty("news_layout_type", "LARGE");
        o.addProperty("content_type", "video");
        o.addProperty("is_premium", false);
        JsonObject video = new JsonObject();
        video.addProperty("duration_seconds", num(v, "duration"));
        video.addProperty("auto_play_duration_seconds", 0);
        video.addProperty("url", req.origin() + "/ta/images/videos/" + num(v, "id") + "/video");
        video.addProperty("thumbnail_url", image);
        video.addProperty("is_discover", false);
        o.add("video", video);
        JsonObject p = new JsonObject();
        p.addProperty("id", num(provider, "id"));
        p.addProperty("provider_name", str(provider, "name", ""));
        p.addProperty("provider_color", str(provider, "color", "#000000"));
        p.addProperty("is_enabled", true);
        o.add("news_provider", p);
        return o;
    }

    private Answer video(Request req, int id) {
        JsonObject v = null;
        List<JsonObject> all = objs(data.root(), "videos");
        for (JsonObject x : all) if (num(x, "id") == id) v = x;
        if (v == null) return null;
        JsonObject provider = data.provider(num(v, "provider_id"));
        long posted = BackendData.now() - num(v, "hours_ago") * 3600L;
        JsonObject player = new JsonObject();
        player.addProperty("video", req.origin() + "/ta/images/videos/" + id + "/video");
        player.addProperty("video_url", req.origin() + "/ta/images/videos/" + id + "/video");
        player.addProperty("video_id", id);
        player.addProperty("title", str(v, "title", ""));
        player.addProperty("text", str(v, "text", ""));
        player.addProperty("timestamp", posted);
        player.addProperty("provider_color", str(provider, "color", "#000000"));
        player.addProperty("country", "DEFAULT");
        player.addProperty("duration", num(v, "duration"));
        player.addProperty("image_url", req.origin() + "/ta/images/videos/" + id + "/256");
        JsonObject related = new JsonObject();
        related.addProperty("title", "Weitere Videos");
        JsonArray rel = new JsonArray();
        for (JsonObject x : all) {
            if (num(x, "id") == id || num(x, "competition_id") != num(v, "competition_id")) continue;
            JsonObject r = new JsonObject();
            r.addProperty("country", "DEFAULT");
            r.addProperty("title", str(x, "title", ""));
            r.addProperty("video_id", num(x, "id"));
            r.addProperty("timestamp", BackendData.now() - num(x, "hours_ago") * 3600L);
            r.addProperty("duration", num(x, "duration"));
            r.addProperty("image_url", req.origin() + "/ta/images/videos/" + num(x, "id") + "/256");
            r.addProperty("video_size", 0);
            JsonObject p = new JsonObject();
            JsonObject xp = data.provider(num(x, "provider_id"));
            p.addProperty("id", num(xp, "id"));
            p.addProperty("details_type", 1);
            p.addProperty("provider_name", str(xp, "name", ""));
            p.addProperty("provider_color", str(xp, "color", "#000000"));
            r.add("provider", p);
            rel.add(r);
        }
        related.add("videos", rel);
        JsonArray items = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("type", "video_player");
        a.add("video_player", player);
        items.add(a);
        JsonObject b = new JsonObject();
        b.addProperty("type", "related_videos");
        b.add("related_videos", related);
        items.add(b);
        return Answer.json(list(items));
    }

    // ---------------------------------------------------------------- competitions and matches

    private Answer competitions(Request req, String[] s) {
        if (s.length < 3) return null;
        JsonObject comp = data.competition(intOf(s[1]));
        if (comp == null) return null;
        int id = num(comp, "id");
        switch (s[2]) {
            case "news":
            case "highlights": {
                int page = s.length > 3 ? intOf(s[3]) : 0;
                JsonArray items = new JsonArray();
                if (s[2].equals("news")) {
                    for (JsonObject n : BackendData.page(data.newsOfCompetition(id), page, data.pageSize())) items.add(newsItem(req, n));
                } else {
                    List<JsonObject> vids = new ArrayList<>();
                    for (JsonObject v : objs(data.root(), "videos")) if (num(v, "competition_id") == id) vids.add(v);
                    vids.sort((a, b) -> Integer.compare(num(a, "hours_ago"), num(b, "hours_ago")));
                    for (JsonObject v : BackendData.page(vids, page, data.pageSize())) {
                        JsonObject it = item("video", "video_" + num(v, "id"));
                        it.add("news_v3", videoAsNews(req, v));
                        items.add(it);
                    }
                }
                return Answer.json(list(items));
            }
            case "current-matches": return Answer.json(roundView(comp, data.currentRound(id), -1));
            case "rounds": return s.length >= 5 ? Answer.json(roundView(comp, intOf(s[3]), -1)) : null;
            case "table": return Answer.json(tableView(comp, -1));
            case "group-tables": return s.length >= 4 ? Answer.json(tableView(comp, intOf(s[3]))) : null;
            case "scorers": {
                JsonObject it = item("scorers", "scorers_" + id);
                it.add("scorers", data.scorersJson(id));
                JsonArray items = new JsonArray();
                items.add(it);
                return Answer.json(list(items));
            }
            case "group-matches": return s.length >= 4 ? Answer.json(groupMatches(comp, intOf(s[3]))) : null;
            case "matches": return matches(req, comp, s);
            default: return null;
        }
    }

    private Answer matches(Request req, JsonObject comp, String[] s) {
        int id = num(comp, "id");
        if (s.length == 3 || (s.length == 4 && s[3].equals("all"))) { // cup overview: every round
            JsonArray items = new JsonArray();
            for (JsonObject r : objs(comp, "rounds")) items.addAll(roundItems(comp, num(r, "number"), -1));
            return Answer.json(list(items));
        }
        if (s.length == 5 && s[3].equals("groups")) return Answer.json(groupMatches(comp, intOf(s[4])));
        if (s.length == 5 && s[3].equals("round")) return Answer.json(roundView(comp, intOf(s[4]), -1));
        BackendData.Match m = data.match(intOf(s[3]));
        if (m == null || m.competitionId != id) return null;
        String what = s.length > 4 ? s[4] : "details";
        switch (what) {
            case "details": return Answer.json(list(details(m)));
            case "lineup": return Answer.json(list(lineup(m)));
            case "ticker": return Answer.json(list(ticker(req, m)));
            case "stats": return Answer.json(list(stats(m)));
            default: return null;
        }
    }

    /** The matches of one round (and group, if >= 0), one "matches" block per day and group, with the round list. */
    private JsonArray roundItems(JsonObject comp, int round, int group) {
        int id = num(comp, "id");
        Map<String, List<BackendData.Match>> blocks = new TreeMap<>();
        for (BackendData.Match m : data.matchesOf(id)) {
            if (m.round != round || (group >= 0 && m.group != group)) continue;
            String key = String.format("%03d-%012d", Math.max(m.group, 0), data.dayStartOf(m.kickOff));
            blocks.computeIfAbsent(key, k -> new ArrayList<>()).add(m);
        }
        JsonArray items = new JsonArray();
        boolean scrolled = false;
        for (List<BackendData.Match> ms : blocks.values()) {
            BackendData.Match first = ms.get(0);
            JsonObject it = item("matches", "matches_" + id + "_" + round + "_" + first.group + "_" + data.dayStartOf(first.kickOff));
            it.add("matches", matchArray(ms));
            it.addProperty("time", data.dayStartOf(first.kickOff));
            it.addProperty("round_order", round);
            it.addProperty("round_text", data.roundTitle(comp, round));
            it.addProperty("round_short_text", data.roundShortTitle(comp, round));
            if (first.group >= 0) {
                it.addProperty("group_number", first.group);
                it.addProperty("group_text", data.groupText(comp, first.group));
            }
            boolean open = false;
            for (BackendData.Match m : ms) open |= !m.ended();
            it.addProperty("scroll_to", open && !scrolled);
            scrolled |= open;
            items.add(it);
        }
        return items;
    }

    private JsonObject roundView(JsonObject comp, int round, int group) {
        int id = num(comp, "id");
        JsonObject o = list(roundItems(comp, round, group));
        o.addProperty("current_round", data.currentRound(id));
        List<JsonObject> rounds = objs(comp, "rounds");
        o.addProperty("selectable_rounds", rounds.size());
        JsonArray titles = new JsonArray();
        JsonArray detailed = new JsonArray();
        List<BackendData.Match> all = data.matchesOf(id);
        for (JsonObject r : rounds) {
            int n = num(r, "number");
            titles.add(data.roundTitle(comp, n));
            long start = Long.MAX_VALUE, end = 0;
            for (BackendData.Match m : all) {
                if (m.round != n) continue;
                start = Math.min(start, m.kickOff);
                end = Math.max(end, m.kickOff + 2 * 3600);
            }
            JsonObject d = new JsonObject();
            d.addProperty("round_title", data.roundTitle(comp, n));
            d.addProperty("round_title_short", data.roundShortTitle(comp, n));
            d.addProperty("round_number", n);
            d.addProperty("group_number", 0);
            d.addProperty("schedule_start", start == Long.MAX_VALUE ? 0 : start);
            d.addProperty("schedule_end", end);
            d.addProperty("round_group", bool(r, "group_stage") ? "group" : "");
            d.addProperty("round_id", id * 100 + n);
            detailed.add(d);
        }
        o.add("rounds", titles);
        o.add("rounds_detailed", detailed);
        return o;
    }

    private JsonObject groupMatches(JsonObject comp, int group) {
        JsonArray items = new JsonArray();
        for (JsonObject r : objs(comp, "rounds")) {
            if (bool(r, "group_stage")) items.addAll(roundItems(comp, num(r, "number"), group));
        }
        return list(items);
    }

    private JsonObject tableView(JsonObject comp, int group) {
        int id = num(comp, "id");
        JsonArray items = new JsonArray();
        List<Integer> groups = new ArrayList<>();
        if (group >= 0) groups.add(group);
        else if ("cup".equals(str(comp, "type", ""))) for (JsonObject g : objs(comp, "groups")) groups.add(num(g, "number"));
        else groups.add(-1);
        for (int g : groups) {
            if (g >= 0 && group < 0) {
                JsonObject h = item("header", "header_group_" + g);
                JsonObject title = new JsonObject();
                title.addProperty("title", data.groupText(comp, g));
                h.add("header", title);
                items.add(h);
            }
            JsonObject t = item("table", "table_" + id + "_" + g);
            t.add("table", data.tableJson(id, g));
            t.addProperty("round_order", data.currentRound(id));
            if (g >= 0) t.addProperty("group_number", g);
            items.add(t);
        }
        JsonArray legend = new JsonArray();
        for (JsonObject mk : objs(comp, "table_markers")) {
            JsonObject l = new JsonObject();
            l.addProperty("id", num(mk, "marker"));
            l.addProperty("color", str(mk, "color", ""));
            l.addProperty("color_dark", str(mk, "color_dark", ""));
            l.addProperty("description", str(mk, "description", ""));
            legend.add(l);
        }
        JsonObject lg = item("legend", "legend_" + id);
        lg.add("legend", legend);
        items.add(lg);
        List<JsonObject> pun = objs(comp, "punishments");
        if (!pun.isEmpty()) {
            JsonArray pa = new JsonArray();
            for (JsonObject p : pun) {
                JsonObject x = new JsonObject();
                x.addProperty("team_id", num(p, "team_id"));
                x.addProperty("team_name", data.teamName(num(p, "team_id")));
                x.addProperty("points", num(p, "points"));
                pa.add(x);
            }
            JsonObject pi = item("punishments", "punishments_" + id);
            pi.add("punishments", pa);
            items.add(pi);
        }
        return list(items);
    }

    private JsonObject matchItem(BackendData.Match m) {
        JsonObject it = item("match", "match_" + m.id);
        it.add("match", data.matchJson(m));
        return it;
    }

    private int[] typeV2(JsonObject e) {
        switch (str(e, "type", "")) {
            case "goal": return new int[]{1, 1};
            case "own_goal": return new int[]{1, 2};
            case "penalty_goal": return new int[]{3, 3};
            case "yellow": return new int[]{2, 4};
            case "yellow_red": return new int[]{2, 5};
            case "red": return new int[]{2, 6};
            default: return new int[]{4, 0};
        }
    }

    private String playerName(int id) {
        return str(data.player(id), "name", "");
    }

    private JsonArray details(BackendData.Match m) {
        JsonArray items = new JsonArray();
        items.add(matchItem(m));
        JsonArray highlights = new JsonArray();
        int h = 0, a = 0, n = 0;
        for (JsonObject e : m.events) {
            n++;
            if (BackendData.isGoal(e)) { if (BackendData.scoringSide(e) == 1) h++; else a++; }
            if (str(e, "type", "").equals("sub")) continue;
            int team = num(e, "side", 1) == 1 ? m.home : m.away;
            int[] t = typeV2(e);
            JsonObject d = new JsonObject();
            d.addProperty("minute", num(e, "minute"));
            d.addProperty("status", num(e, "minute") <= 45 ? BackendData.HALF1 : BackendData.HALF2);
            d.addProperty("team_id", team);
            d.addProperty("team_name", data.teamName(team));
            d.addProperty("event_text_v2", playerName(num(e, "player_id")));
            d.addProperty("event_sub_text_v2", "");
            d.addProperty("team1_goals", h);
            d.addProperty("team2_goals", a);
            d.addProperty("match_event_id", m.id * 100 + n);
            d.addProperty("type", t[0]);
            d.addProperty("type_v2", t[0]);
            d.addProperty("type_v2_qualifier", t[1]);
            d.addProperty("player_id", num(e, "player_id"));
            d.addProperty("provider_player_id", "p" + num(e, "player_id"));
            highlights.add(d);
        }
        if (highlights.size() > 0) {
            JsonObject it = item("details", "details_" + m.id);
            it.add("details", highlights);
            items.add(it);
        }
        JsonArray shots = new JsonArray(); // the shoot-out: type_v2 1 scored, 4 missed, qualifier 3 for a penalty
        if (m.ended()) for (JsonObject e : objs(m.src, "shootout")) {
            int team = num(e, "side", 1) == 1 ? m.home : m.away;
            JsonObject d = new JsonObject();
            d.addProperty("minute", 120);
            d.addProperty("status", BackendData.ENDED_AFTER_PENALTIES);
            d.addProperty("team_id", team);
            d.addProperty("team_name", data.teamName(team));
            d.addProperty("event_text_v2", playerName(num(e, "player_id")));
            d.addProperty("match_event_id", m.id * 100 + 50 + shots.size());
            d.addProperty("type", bool(e, "scored") ? 1 : 4);
            d.addProperty("type_v2", bool(e, "scored") ? 1 : 4);
            d.addProperty("type_v2_qualifier", 3);
            d.addProperty("player_id", num(e, "player_id"));
            shots.add(d);
        }
        if (shots.size() > 0) {
            JsonObject it = item("penalties", "penalties_" + m.id);
            it.add("details_penalties", shots);
            items.add(it);
        }
        JsonArray info = new JsonArray();
        JsonObject ko = new JsonObject();
        ko.addProperty("info_type", "kick_off");
        ko.addProperty("icon", "kick_off");
        ko.addProperty("title", java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                .format(java.time.Instant.ofEpochSecond(m.kickOff).atZone(data.zone())));
        ko.addProperty("kick_off", m.kickOff);
        ko.addProperty("kick_off_original", m.kickOff);
        ko.addProperty("status", m.status);
        info.add(ko);
        JsonObject stadium = new JsonObject();
        stadium.addProperty("info_type", "stadium");
        stadium.addProperty("icon", "stadium");
        stadium.addProperty("title", str(m.src, "stadium", ""));
        info.add(stadium);
        JsonObject ref = new JsonObject();
        ref.addProperty("info_type", "info");
        ref.addProperty("icon", "referee");
        ref.addProperty("title", "Schiedsrichter");
        ref.addProperty("subtitle", str(m.src, "referee", ""));
        info.add(ref);
        JsonObject mi = new JsonObject();
        mi.addProperty("kick_off", m.kickOff);
        mi.add("info_items", info);
        JsonObject it = item("match_info", "match_info_" + m.id);
        it.add("match_info", mi);
        items.add(it);
        return items;
    }

    private JsonObject lineupPlayer(BackendData.Match m, JsonObject p, boolean bench, boolean captain) {
        int pid = num(p, "id");
        int scored = 0, own = 0, card = 0, cardQualifier = 0;
        JsonObject sub = null;
        for (JsonObject e : m.events) {
            String t = str(e, "type", "");
            if (num(e, "player_id") == pid) {
                if (t.equals("goal") || t.equals("penalty_goal")) scored++;
                if (t.equals("own_goal")) own++;
                if (t.equals("yellow") && card == 0) { card = 1; cardQualifier = 4; }
                if (t.equals("yellow_red")) { card = 2; cardQualifier = 5; }
                if (t.equals("red")) { card = 3; cardQualifier = 6; }
            }
            if (t.equals("sub") && (num(e, "player_id") == pid || num(e, "out_player_id") == pid)) {
                int other = num(e, "player_id") == pid ? num(e, "out_player_id") : num(e, "player_id");
                sub = new JsonObject();
                sub.addProperty("for", playerName(other));
                sub.addProperty("minute", num(e, "minute"));
                sub.addProperty("status", num(e, "minute") <= 45 ? BackendData.HALF1 : BackendData.HALF2);
                sub.addProperty("shirt_number", num(data.player(other), "shirt_number"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", (long) pid);
        o.addProperty("name", str(p, "name", ""));
        o.addProperty("scored", scored);
        o.addProperty("shirt_number", num(p, "shirt_number"));
        o.addProperty("position", num(p, "position"));
        o.addProperty("is_substitution", bench && sub != null);
        o.addProperty("is_captain", captain);
        if (sub != null) o.add("substitution", sub);
        o.addProperty("card_type", card);
        o.addProperty("card_type_qualifier_v2", cardQualifier);
        o.addProperty("scored_own_goal", own);
        o.addProperty("provider_player_id", "p" + pid);
        return o;
    }

    private JsonArray lineup(BackendData.Match m) {
        JsonArray items = new JsonArray();
        if (!m.started() && m.kickOff - BackendData.now() >= 3600) return items; // line-ups come an hour before kick-off
        items.add(matchItem(m));
        JsonObject lineup = new JsonObject();
        JsonObject subs = new JsonObject();
        lineup.addProperty("referee", str(m.src, "referee", ""));
        int side = 0;
        for (int teamId : new int[]{m.home, m.away}) {
            side++;
            JsonObject team = data.team(teamId);
            List<JsonObject> squad = objs(team, "squad");
            JsonObject t = new JsonObject();
            t.addProperty("formation", str(team, "formation", "4-4-2"));
            t.addProperty("coach", str(team, "coach", ""));
            t.addProperty("team_color", str(team, "primary_color", "#000000"));
            t.addProperty("short_name", str(team, "short_name", ""));
            t.addProperty("team_name", str(team, "name", ""));
            JsonObject b = new JsonObject();
            b.addProperty("team_color", str(team, "primary_color", "#000000"));
            b.addProperty("short_name", str(team, "short_name", ""));
            b.addProperty("team_name", str(team, "name", ""));
            JsonArray starters = new JsonArray(), bench = new JsonArray();
            for (int i = 0; i < squad.size(); i++) {
                if (i < 11) starters.add(lineupPlayer(m, squad.get(i), false, i == 1));
                else bench.add(lineupPlayer(m, squad.get(i), true, false));
            }
            t.add("player", starters);
            b.add("player", bench);
            lineup.addProperty("team" + side + "_color", str(team, "primary_color", "#000000"));
            lineup.add("team" + side, t);
            subs.add("team" + side, b);
        }
        JsonObject li = item("lineup", "lineup_" + m.id);
        li.add("lineup", lineup);
        items.add(li);
        JsonObject si = item("substitute", "substitute_" + m.id);
        si.add("substitute", subs);
        items.add(si);
        return items;
    }

    private JsonObject tickerTeam(int teamId) {
        JsonObject team = data.team(teamId);
        JsonObject t = new JsonObject();
        t.addProperty("id", teamId);
        t.addProperty("name", str(team, "name", ""));
        t.addProperty("name_short", str(team, "short_name", ""));
        t.addProperty("primary_color", str(team, "primary_color", "#000000"));
        t.addProperty("secondary_color", str(team, "secondary_color", "#FFFFFF"));
        return t;
    }

    private JsonObject tickerPlayer(Request req, int playerId) {
        JsonObject p = new JsonObject();
        p.addProperty("img", req.origin() + "/ta/images/players/" + playerId);
        p.addProperty("name", playerName(playerId));
        p.addProperty("team", data.teamName(data.teamOfPlayer(playerId)));
        p.addProperty("subtitle", "#" + num(data.player(playerId), "shirt_number"));
        return p;
    }

    private JsonObject tickerText(BackendData.Match m, String id, int minute, long time, String title, String body, int h, int a, boolean welcome) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", "text");
        o.addProperty("status", minute <= 45 ? BackendData.HALF1 : BackendData.HALF2);
        o.addProperty("event_status", "");
        o.addProperty("minute", minute);
        o.addProperty("timestamp", time);
        o.addProperty("title", title);
        o.addProperty("body", body);
        o.addProperty("team1_score", h);
        o.addProperty("team2_score", a);
        o.addProperty("is_home_event", false);
        o.addProperty("is_welcome_text", welcome);
        return o;
    }

    /** The live ticker from the events so far, newest first. */
    private JsonArray ticker(Request req, BackendData.Match m) {
        List<JsonObject> entries = new ArrayList<>();
        String home = data.teamName(m.home), away = data.teamName(m.away);
        entries.add(tickerText(m, m.id + "-welcome", 0, m.kickOff - 1800, "Willkommen",
                "Herzlich willkommen zum Spiel " + home + " gegen " + away + " im " + str(m.src, "stadium", "Stadion") + ".", 0, 0, true));
        if (m.started()) entries.add(tickerText(m, m.id + "-kickoff", 1, m.kickOff, "Anpfiff", "Der Ball rollt.", 0, 0, false));
        int h = 0, a = 0, n = 0;
        boolean half = false;
        for (JsonObject e : m.events) {
            n++;
            int minute = num(e, "minute");
            if (!half && minute > 45 && m.minute > 45) {
                half = true;
                entries.add(tickerText(m, m.id + "-half", 45, m.kickOff + 47 * 60, "Halbzeit", "Pause beim Stand von " + h + ":" + a + ".", h, a, false));
            }
            String type = str(e, "type", "");
            if (BackendData.isGoal(e)) { if (BackendData.scoringSide(e) == 1) h++; else a++; }
            boolean homeEvent = num(e, "side", 1) == 1;
            int[] t = typeV2(e);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id + "-" + n);
            o.addProperty("type", type.equals("sub") ? "substitution" : BackendData.isGoal(e) ? "goal" : "card");
            o.addProperty("status", minute <= 45 ? BackendData.HALF1 : BackendData.HALF2);
            o.addProperty("event_status", type);
            o.addProperty("minute", minute);
            o.addProperty("timestamp", data.eventTime(m, e));
            String title;
            switch (type) {
                case "goal": title = "Tor für " + (homeEvent ? home : away) + "!"; break;
                case "penalty_goal": title = "Elfmetertor!"; break;
                case "own_goal": title = "Eigentor!"; break;
                case "sub": title = "Wechsel bei " + (homeEvent ? home : away); break;
                case "red": title = "Rote Karte"; break;
                default: title = "Gelbe Karte"; break;
            }
            o.addProperty("title", title);
            o.addProperty("body", BackendData.isGoal(e) ? "Spielstand " + h + ":" + a + "." : "");
            o.add("team", tickerTeam(homeEvent ? m.home : m.away));
            if (type.equals("sub")) {
                o.add("sub_in", tickerPlayer(req, num(e, "player_id")));
                o.add("sub_out", tickerPlayer(req, num(e, "out_player_id")));
            } else {
                o.add("player", tickerPlayer(req, num(e, "player_id")));
            }
            o.addProperty("team1_score", h);
            o.addProperty("team2_score", a);
            o.addProperty("is_home_event", homeEvent);
            o.addProperty("is_welcome_text", false);
            o.addProperty("event_type_v2", t[0]);
            o.addProperty("event_type_qualifier_v2", t[1]);
            o.addProperty("match_event_id", m.id * 100 + n);
            entries.add(o);
        }
        if (!half && m.minute > 45) entries.add(tickerText(m, m.id + "-half", 45, m.kickOff + 47 * 60, "Halbzeit", "Pause beim Stand von " + h + ":" + a + ".", h, a, false));
        if (m.ended()) entries.add(tickerText(m, m.id + "-end", 90, m.kickOff + 107 * 60, "Abpfiff", "Endstand " + h + ":" + a + ".", h, a, false));
        JsonArray items = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject it = item("ticker_entry", "ticker_" + entries.get(i).get("id").getAsString());
            it.add("ticker_entry", entries.get(i));
            items.add(it);
        }
        return items;
    }

    private JsonArray stats(BackendData.Match m) {
        JsonArray items = new JsonArray();
        if (!m.started()) return items;
        JsonArray stats = new JsonArray();
        for (JsonObject st : objs(m.src, "stats")) {
            int v1 = num(st, "team1"), v2 = num(st, "team2");
            String unit = str(st, "unit", "");
            JsonObject o = new JsonObject();
            o.addProperty("name", str(st, "name", ""));
            o.addProperty("team1_value", v1 + unit);
            o.addProperty("team2_value", v2 + unit);
            o.addProperty("team1_percentage", v1 + v2 == 0 ? 0.5f : (float) v1 / (v1 + v2));
            o.addProperty("team2_percentage", v1 + v2 == 0 ? 0.5f : (float) v2 / (v1 + v2));
            stats.add(o);
        }
        JsonObject s = new JsonObject();
        s.add("statistics", stats);
        JsonObject it = item("stats", "stats_" + m.id);
        it.add("stats", s);
        items.add(it);
        return items;
    }

    // ---------------------------------------------------------------- teams and push settings

    private int pushGroupOf(int competitionId) {
        for (JsonObject g : objs(data.root(), "pushgroups")) {
            for (JsonElement c : g.getAsJsonArray("competitions")) if (c.getAsInt() == competitionId) return num(g, "id");
        }
        return -1;
    }

    private JsonObject teams() {
        JsonArray list = new JsonArray();
        for (JsonObject t : objs(data.root(), "teams")) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", str(t, "uuid", ""));
            o.addProperty("id", num(t, "id"));
            o.addProperty("name", str(t, "name", ""));
            o.addProperty("short_name", str(t, "short_name", ""));
            o.addProperty("code", str(t, "code", ""));
            o.addProperty("key", str(t, "code", "").toLowerCase());
            JsonArray alt = new JsonArray();
            alt.add(str(t, "short_name", ""));
            o.add("alternative_names", alt);
            o.addProperty("country_code", str(t, "country_code", ""));
            o.addProperty("color", str(t, "primary_color", ""));
            o.addProperty("gender", str(t, "gender", "male"));
            o.addProperty("relevance_score", num(t, "relevance_score"));
            JsonArray ct = new JsonArray();
            for (JsonObject c : objs(t, "competitions")) {
                JsonObject x = new JsonObject();
                x.addProperty("id", num(t, "id"));
                x.addProperty("push_group_id", pushGroupOf(num(c, "competition_id")));
                x.addProperty("push_bit", num(c, "push_bit"));
                x.addProperty("competition_id", num(c, "competition_id"));
                x.addProperty("show_in_settings", true);
                ct.add(x);
            }
            o.add("competition_teams", ct);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("teams", list);
        return o;
    }

    /** A team's matches grouped by competition; the team is named by uuid or by id. */
    private JsonObject teamMatches(String teamKey) {
        int teamId = -1;
        for (JsonObject t : objs(data.root(), "teams")) {
            if (str(t, "uuid", "").equals(teamKey) || String.valueOf(num(t, "id")).equals(teamKey)) teamId = num(t, "id");
        }
        Map<Integer, List<BackendData.Match>> byComp = new TreeMap<>();
        for (BackendData.Match m : data.matches()) {
            if (m.home == teamId || m.away == teamId) byComp.computeIfAbsent(m.competitionId, k -> new ArrayList<>()).add(m);
        }
        JsonArray comps = new JsonArray();
        for (Map.Entry<Integer, List<BackendData.Match>> en : byComp.entrySet()) comps.add(competitionBlock(en.getKey(), en.getValue()));
        JsonArray items = new JsonArray();
        if (teamId >= 0) {
            JsonObject it = item("competitions", "team_" + teamId);
            it.add("competitions", comps);
            it.addProperty("kick_off", teamId);
            it.addProperty("scroll_to", true);
            items.add(it);
        }
        return list(items);
    }

    private JsonObject pushTypeSettings() {
        JsonArray out = new JsonArray();
        for (JsonObject pt : objs(data.root(), "push_type_settings")) {
            JsonObject o = new JsonObject();
            o.addProperty("push_type", str(pt, "push_type", ""));
            o.addProperty("headline", str(pt, "headline", ""));
            JsonArray cats = new JsonArray();
            for (JsonObject c : objs(pt, "categories")) {
                JsonObject x = new JsonObject();
                x.addProperty("push_type", str(pt, "push_type", ""));
                x.addProperty("push_type_id", num(c, "push_type_id"));
                x.addProperty("name", str(c, "name", ""));
                x.addProperty("subline", str(c, "subline", ""));
                x.addProperty("push_bit", num(c, "push_bit"));
                x.addProperty("icon_url", "");
                JsonArray countries = new JsonArray();
                countries.add("DEFAULT");
                x.add("is_active_countries", countries);
                x.addProperty("default", bool(c, "default"));
                cats.add(x);
            }
            o.add("pushcategories", cats);
            out.add(o);
        }
        return list(out);
    }

    private JsonObject pushGroup(int groupId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objs(data.root(), "pushgroups")) {
            if (num(g, "id") != groupId) continue;
            for (JsonElement ce : g.getAsJsonArray("competitions")) {
                int compId = ce.getAsInt();
                JsonObject comp = data.competition(compId);
                JsonObject o = new JsonObject();
                o.addProperty("type", str(comp, "type", "league"));
                o.addProperty("competition_name", str(comp, "name", ""));
                o.addProperty("competition_id", compId);
                o.addProperty("pushgroup_nr", groupId);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : objs(data.root(), "teams")) {
                    for (JsonObject c : objs(t, "competitions")) {
                        if (num(c, "competition_id") != compId) continue;
                        JsonObject x = new JsonObject();
                        x.addProperty("team_id", num(t, "id"));
                        x.addProperty("team_name", str(t, "name", ""));
                        x.addProperty("push_bit", num(c, "push_bit"));
                        x.addProperty("primary_color", str(t, "primary_color", ""));
                        x.addProperty("secondary_color", str(t, "secondary_color", ""));
                        x.addProperty("team_guid", str(t, "uuid", ""));
                        rows.add(x);
                    }
                }
                rows.sort((a, b) -> Integer.compare(num(a, "push_bit"), num(b, "push_bit")));
                JsonArray arr = new JsonArray();
                rows.forEach(arr::add);
                o.add("settings", arr);
                out.add(o);
            }
        }
        return list(out);
    }

    /** The teams whose crest changed after the given time (epoch seconds). */
    private JsonObject iconSync(long since) {
        JsonArray ids = new JsonArray();
        for (JsonObject t : objs(data.root(), "teams")) {
            long changed = data.dayStart(-num(t, "icon_updated_days_ago"));
            if (changed > since) ids.add(num(t, "id"));
        }
        JsonObject o = new JsonObject();
        o.add("teams", ids);
        return o;
    }

    private JsonObject environmentProfiles(Request req) {
        JsonArray profiles = new JsonArray();
        for (JsonObject p : objs(data.root(), "environment_profiles")) {
            JsonObject o = p.deepCopy();
            JsonArray endpoints = new JsonArray();
            int i = 0;
            for (String type : new String[]{"DATA", "USER", "IMAGE"}) {
                JsonObject e = new JsonObject();
                e.addProperty("id", ++i);
                e.addProperty("environment_profile_id", num(p, "id"));
                e.addProperty("type", type);
                e.addProperty("url", req.origin());
                endpoints.add(e);
            }
            o.add("endpoints", endpoints);
            profiles.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", profiles);
        return o;
    }

    // ---------------------------------------------------------------- user client: what the app posts

    private Answer user(Request req, String rest) {
        String[] s = segments(rest);
        if (s.length == 0) return null;
        boolean post = req.method.equals("POST");
        switch (s[0]) {
            case "settings": {
                if (post) {
                    JsonObject body = req.jsonBody();
                    String key = str(body, "user_id", "");
                    if (key.isEmpty()) key = str(body, "token", "anonymous");
                    JsonObject stored = body.deepCopy();
                    stored.addProperty("app_origin", req.exchange.getRequestHeaders().getFirst("App-Origin"));
                    stored.addProperty("received_at", BackendData.now());
                    synchronized (settingsByUser) { settingsByUser.put(key, stored); }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("message", str(data.root(), "sync_message", "ok"));
                    reply.addProperty("status", 0);
                    reply.addProperty("is_ta_device", false);
                    reply.addProperty("force_migrate_to_fenteno", false);
                    reply.addProperty("force_premium", false);
                    return Answer.json(reply);
                }
                synchronized (settingsByUser) {
                    if (s.length == 2) {
                        JsonObject stored = settingsByUser.get(URLDecoder.decode(s[1], StandardCharsets.UTF_8));
                        return stored == null ? null : Answer.json(stored);
                    }
                    JsonArray all = new JsonArray();
                    settingsByUser.values().forEach(all::add);
                    return Answer.json(list(all));
                }
            }
            case "support": return stored(req, supportMessages, null);
            case "purchases": {
                if (s.length == 2 && s[1].equals("check")) { // a purchase check answers unpaid
                    JsonObject reply = new JsonObject();
                    reply.addProperty("status", 1);
                    reply.addProperty("expiry_time_millis", 0L);
                    reply.addProperty("auto_resume_time_millis", 0L);
                    reply.addProperty("auto_renewing", false);
                    reply.addProperty("payment_state", 0);
                    return stored(req, purchases, reply);
                }
                return stored(req, purchases, new JsonObject());
            }
            case "code": { // no coupon code is valid
                JsonObject reply = new JsonObject();
                reply.addProperty("valid", false);
                reply.addProperty("title", "Code ungültig");
                reply.addProperty("message", "Dieser Code ist nicht gültig.");
                reply.addProperty("adfree_until", 0L);
                return stored(req, purchases, reply);
            }
            case "posts": {
                JsonArray all = new JsonArray();
                synchronized (otherPosts) { otherPosts.forEach(all::add); }
                return Answer.json(list(all));
            }
            default: return null;
        }
    }

    /** POST: keeps the body and answers reply (no body when null); GET: the kept bodies. */
    private Answer stored(Request req, List<JsonObject> store, JsonObject reply) {
        synchronized (store) {
            if (req.method.equals("POST")) {
                JsonObject body = req.jsonBody();
                body.addProperty("received_at", BackendData.now());
                store.add(body);
                return reply == null ? Answer.status(200) : Answer.json(reply);
            }
            JsonArray all = new JsonArray();
            store.forEach(all::add);
            return Answer.json(list(all));
        }
    }

    // ---------------------------------------------------------------- images

    private Answer image(Request req, String rest) {
        String[] s = segments(rest);
        if (s.length == 0) return null;
        if (s[0].equals("sync") && s.length == 2) return Answer.json(iconSync(Long.parseLong(s[1])));
        if (s[0].equals("players")) return new Answer(302, null, new byte[0], req.origin() + "/ta/images/none"); // 302 = no photo
        String color = "#9E9E9E";
        int size = 64;
        if (s.length >= 3 && s[2].startsWith("256")) size = 256;
        try {
            if (s[0].equals("teams") && s.length >= 2) color = str(data.team(intOf(s[1])), "primary_color", color);
            if (s[0].equals("competitions") && s.length >= 2) color = str(data.competition(intOf(s[1])), "chip_color", color);
        } catch (NumberFormatException ignored) {
            // a name instead of an id keeps the grey
        }
        if (s.length >= 3 && s[2].endsWith("inv") || s.length >= 4 && s[3].equals("inverted")) color = "#FFFFFF";
        return new Answer(200, "image/png", png(size, color), null);
    }

    /** A square PNG of one colour. */
    static byte[] png(int size, String hex) {
        int rgb = Integer.parseInt(hex.replace("#", "").substring(0, 6), 16);
        byte[] raw = new byte[(size * 3 + 1) * size];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) z.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        for (int k = 0; k < 2; k++) {
            header[k * 4] = (byte) (size >>> 24);
            header[k * 4 + 1] = (byte) (size >>> 16);
            header[k * 4 + 2] = (byte) (size >>> 8);
            header[k * 4 + 3] = (byte) size;
        }
        header[8] = 8; // bit depth
        header[9] = 2; // truecolour
        pngChunk(out, "IHDR", header);
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] body) {
        int n = body.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(body, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
