// Stand-in for the app's backend (which can't be had): the one store of the local replacement server.
// It reads stubs/backend-data.json (competitions, teams, matches with events, news, videos, push groups, config)
// and computes every answer from it: match state from the kick-off and the clock, tables and scorers from
// the results, rounds and days by filtering, news pages by slicing. JSON keys follow the app's model classes
// (see /work/devlog/match-json.md for the match model).
package com.belderex.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendData {

    static final int NOT_STARTED = 0, HALF1 = 6, HALF2 = 7, BREAK = 31, POSTPONED = 60,
            ENDED = 100, ENDED_AFTER_EXTRA_TIME = 110, ENDED_AFTER_PENALTIES = 120;

    private final File file;
    private long loadedModified = -1;
    private long anchor; // epoch seconds (whole minute) of the last load; "starts_in_minutes" counts from here
    private JsonObject root;
    private ZoneId zone;
    private final Map<Integer, JsonObject> teams = new HashMap<>();
    private final Map<Integer, JsonObject> players = new HashMap<>();
    private final Map<Integer, Integer> playerTeam = new HashMap<>();
    private final Map<Integer, JsonObject> competitions = new LinkedHashMap<>();

    BackendData(File file) {
        this.file = file;
        reloadIfChanged();
    }

    /** Reads the data file again when it changed on disk, so an edit shows up in the next answer. */
    synchronized void reloadIfChanged() {
        long modified = file.lastModified();
        if (root != null && modified == loadedModified) return;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            root = JsonParser.parseString(text).getAsJsonObject();
            loadedModified = modified;
            anchor = now() / 60 * 60;
            String tz = str(root, "timezone", "");
            zone = tz.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(tz);
            teams.clear();
            players.clear();
            playerTeam.clear();
            competitions.clear();
            for (JsonObject t : objs(root, "teams")) {
                teams.put(num(t, "id"), t);
                for (JsonObject p : objs(t, "squad")) {
                    players.put(num(p, "id"), p);
                    playerTeam.put(num(p, "id"), num(t, "id"));
                }
            }
            for (JsonObject c : objs(root, "competitions")) competitions.put(num(c, "id"), c);
        } catch (IOException e) {
            throw new IllegalStateException("backend data file not readable: " + file, e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int refreshTime() {
        return num(root, "refresh_time", 60);
    }

    JsonObject root() {
        return root;
    }

    ZoneId zone() {
        return zone;
    }

    JsonObject team(int id) {
        return teams.get(id);
    }

    JsonObject competition(int id) {
        if (id < 0) { // the old cup screens ask for cup -1: the first cup
            for (JsonObject c : competitions.values()) if ("cup".equals(str(c, "type", ""))) return c;
        }
        return competitions.get(id);
    }

    List<JsonObject> competitionList() {
        return new ArrayList<>(competitions.values());
    }

    // ---------------------------------------------------------------- matches

    /** One match of the store with its state at the current time. */
    final class Match {
        final JsonObject src;
        final int id, competitionId, round, group, home, away;
        final long kickOff;
        int status, minute;
        long periodTime = -1;
        final List<JsonObject> events = new ArrayList<>();
        int homeGoals, awayGoals;

        Match(JsonObject src) {
            this.src = src;
            id = num(src, "id");
            competitionId = num(src, "competition_id");
            round = num(src, "round", 1);
            group = num(src, "group", -1);
            home = num(src, "home");
            away = num(src, "away");
            if (src.has("starts_in_minutes")) {
                kickOff = anchor + num(src, "starts_in_minutes") * 60L;
            } else {
                LocalDate day = LocalDate.now(zone).plusDays(num(src, "day", 0));
                LocalTime time = LocalTime.parse(str(src, "time", "15:30"));
                kickOff = day.atTime(time).atZone(zone).toEpochSecond();
            }
            long elapsed = Math.floorDiv(now() - kickOff, 60L);
            if (src.has("postponed") && src.get("postponed").getAsBoolean()) {
                status = POSTPONED;
            } else if (elapsed < 0) {
                status = NOT_STARTED;
            } else if (elapsed < 45) {
                status = HALF1;
                minute = (int) elapsed + 1;
                periodTime = kickOff;
            } else if (elapsed < 60) {
                status = BREAK;
                minute = 45;
                periodTime = kickOff + 45 * 60;
            } else if (elapsed < 110) {
                status = HALF2;
                minute = (int) elapsed - 14;
                periodTime = kickOff + 60 * 60; // the second half starts after 45 minutes and the break
            } else {
                status = str(src, "ended_as", "").equals("penalties") ? ENDED_AFTER_PENALTIES : ENDED;
                minute = 90;
                periodTime = kickOff + 60 * 60;
            }
            for (JsonObject e : objs(src, "events")) {
                if (started() && (ended() || num(e, "minute") <= minute)) {
                    events.add(e);
                    if (isGoal(e)) {
                        if (scoringSide(e) == 1) homeGoals++; else awayGoals++;
                    }
                }
            }
        }

        boolean started() {
            return status != NOT_STARTED && status != POSTPONED;
        }

        boolean ended() {
            return status >= ENDED;
        }

        boolean live() {
            return started() && !ended();
        }

        int winner() {
            if (!ended() || homeGoals == awayGoals) return 0;
            return homeGoals > awayGoals ? 1 : 2;
        }
    }

    static boolean isGoal(JsonObject e) {
        String t = str(e, "type", "");
        return t.equals("goal") || t.equals("penalty_goal") || t.equals("own_goal");
    }

    /** Own goals count for the other side. */
    static int scoringSide(JsonObject e) {
        int side = num(e, "side", 1);
        return str(e, "type", "").equals("own_goal") ? 3 - side : side;
    }

    List<Match> matches() {
        reloadIfChanged();
        List<Match> list = new ArrayList<>();
        for (JsonObject m : objs(root, "matches")) list.add(new Match(m));
        list.sort(Comparator.comparingLong((Match m) -> m.kickOff).thenComparingInt(m -> m.id));
        return list;
    }

    Match match(int id) {
        for (Match m : matches()) if (m.id == id) return m;
        return null;
    }

    List<Match> matchesOf(int competitionId) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches()) if (m.competitionId == competitionId) list.add(m);
        return list;
    }

    long dayStart(int offsetDays) {
        return LocalDate.now(zone).plusDays(offsetDays).atStartOfDay(zone).toEpochSecond();
    }

    long dayStartOf(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    List<Match> matchesBetween(long from, long to) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches()) if (m.kickOff >= from && m.kickOff < to) list.add(m);
        return list;
    }

    JsonObject roundOf(JsonObject comp, int number) {
        for (JsonObject r : objs(comp, "rounds")) if (num(r, "number") == number) return r;
        return new JsonObject();
    }

    String roundTitle(JsonObject comp, int number) {
        JsonObject r = roundOf(comp, number);
        if (r.has("title")) return str(r, "title", "");
        return String.format(str(comp, "round_title", "%d. Spieltag"), number);
    }

    String roundShortTitle(JsonObject comp, int number) {
        JsonObject r = roundOf(comp, number);
        if (r.has("short")) return str(r, "short", "");
        return String.format(str(comp, "round_title_short", "%d."), number);
    }

    String groupText(JsonObject comp, int group) {
        for (JsonObject g : objs(comp, "groups")) if (num(g, "number") == group) return str(g, "text", "");
        return "";
    }

    /** The first round that still has a match to finish; the last round when all are played. */
    int currentRound(int competitionId) {
        JsonObject comp = competition(competitionId);
        int last = 1;
        for (JsonObject r : objs(comp, "rounds")) last = Math.max(last, num(r, "number"));
        int current = Integer.MAX_VALUE;
        for (Match m : matchesOf(num(comp, "id"))) if (!m.ended()) current = Math.min(current, m.round);
        return current == Integer.MAX_VALUE ? last : current;
    }

    String teamName(int id) {
        JsonObject t = teams.get(id);
        return t == null ? "" : str(t, "name", "");
    }

    String teamGuid(int id) {
        JsonObject t = teams.get(id);
        return t == null ? "" : str(t, "uuid", "");
    }

    JsonObject player(int id) {
        return players.get(id);
    }

    int teamOfPlayer(int playerId) {
        Integer t = playerTeam.get(playerId);
        return t == null ? -1 : t;
    }

    JsonObject matchJson(Match m) {
        JsonObject comp = competition(m.competitionId);
        JsonObject o = new JsonObject();
        o.addProperty("match_id", (long) m.id);
        o.addProperty("team1_id", m.home);
        o.addProperty("team1_name", teamName(m.home));
        o.addProperty("team2_id", m.away);
        o.addProperty("team2_name", teamName(m.away));
        if (m.started()) {
            o.addProperty("team1_goals", m.homeGoals);
            o.addProperty("team2_goals", m.awayGoals);
        }
        o.addProperty("status", m.status);
        if (m.periodTime >= 0) o.addProperty("period_time", m.periodTime);
        o.addProperty("kick_off", m.kickOff);
        o.addProperty("winner", m.winner());
        if (m.group >= 0) {
            o.addProperty("group_number", m.group);
            o.addProperty("group_text", groupText(comp, m.group));
        }
        boolean hasEvents = m.src.has("events");
        for (String flag : new String[]{"ticker", "lineup", "stats", "table"}) {
            boolean value;
            switch (flag) {
                case "ticker": value = bool(comp, "has_ticker"); break;
                case "lineup": value = bool(comp, "has_lineup") && (m.started() || m.kickOff - BackendData.now() < 3600); break;
                case "stats": value = bool(comp, "has_stats") && m.started() && m.src.has("stats"); break;
                default: value = bool(comp, "has_table") && (m.group >= 0 || "league".equals(str(comp, "type", ""))); break;
            }
            if (flag.equals("ticker")) value = value && (hasEvents || m.started() || m.kickOff - BackendData.now() < 3600);
            o.addProperty("has_" + flag, value);
            o.addProperty("has_match_" + flag, value);
        }
        String title = roundTitle(comp, m.round);
        o.addProperty("round", title);
        o.addProperty("round_title", title);
        o.addProperty("round_number", m.round);
        o.addProperty("round_order", m.round);
        o.addProperty("round_id", m.competitionId * 100 + m.round);
        o.addProperty("competition_id", m.competitionId);
        o.addProperty("competition_name", str(comp, "name", ""));
        o.add("is_top_match_in_countries", m.src.has("top_match_in_countries") ? m.src.get("top_match_in_countries") : new JsonArray());
        int homePenalties = 0, awayPenalties = 0; // a shoot-out's goals ("shootout": [{side, player_id, scored}])
        if (m.ended()) for (JsonObject shot : objs(m.src, "shootout")) {
            if (bool(shot, "scored")) { if (num(shot, "side", 1) == 1) homePenalties++; else awayPenalties++; }
        }
        o.addProperty("home_team_penalties", homePenalties);
        o.addProperty("away_team_penalties", awayPenalties);
        o.addProperty("home_team_guid", teamGuid(m.home));
        o.addProperty("away_team_guid", teamGuid(m.away));
        o.addProperty("overtime_seconds", 0);
        if (!m.events.isEmpty()) o.addProperty("last_event_happened_at", eventTime(m, m.events.get(m.events.size() - 1)));
        o.addProperty("hide_penalties_row", false);
        if (m.src.has("content_ad")) o.add("content_ad", m.src.get("content_ad")); // a match's in-list ad, given whole
        return o;
    }

    long eventTime(Match m, JsonObject e) {
        int minute = num(e, "minute");
        return m.kickOff + (minute <= 45 ? minute : minute + 15) * 60L;
    }

    // ---------------------------------------------------------------- tables and scorers

    static final class Row {
        final int team;
        int games, won, drawn, lost, goalsFor, goalsAgainst, points;

        Row(int team) {
            this.team = team;
        }
    }

    /** A table computed from the finished matches (group -1: the whole competition). */
    List<Row> table(int competitionId, int group, int beforeRound) {
        JsonObject comp = competition(competitionId);
        Map<Integer, Row> rows = new LinkedHashMap<>();
        for (Match m : matchesOf(num(comp, "id"))) {
            boolean inScope = group < 0 ? ("league".equals(str(comp, "type", "")) || m.group >= 0) : m.group == group;
            if (!inScope) continue;
            rows.computeIfAbsent(m.home, Row::new);
            rows.computeIfAbsent(m.away, Row::new);
            if (!m.ended() || m.round >= beforeRound) continue;
            Row h = rows.get(m.home), a = rows.get(m.away);
            h.games++;
            a.games++;
            h.goalsFor += m.homeGoals;
            h.goalsAgainst += m.awayGoals;
            a.goalsFor += m.awayGoals;
            a.goalsAgainst += m.homeGoals;
            if (m.homeGoals > m.awayGoals) { h.won++; a.lost++; h.points += 3; }
            else if (m.homeGoals < m.awayGoals) { a.won++; h.lost++; a.points += 3; }
            else { h.drawn++; a.drawn++; h.points++; a.points++; }
        }
        for (JsonObject p : objs(comp, "punishments")) {
            Row r = rows.get(num(p, "team_id"));
            if (r != null) r.points += num(p, "points");
        }
        List<Row> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt((Row r) -> -r.points)
                .thenComparingInt(r -> -(r.goalsFor - r.goalsAgainst))
                .thenComparingInt(r -> -r.goalsFor)
                .thenComparing(r -> teamName(r.team)));
        return list;
    }

    JsonArray tableJson(int competitionId, int group) {
        JsonObject comp = competition(competitionId);
        List<Row> rows = table(competitionId, group, Integer.MAX_VALUE);
        int lastPlayed = 0;
        List<Integer> playing = new ArrayList<>();
        for (Match m : matchesOf(num(comp, "id"))) {
            if (m.ended()) lastPlayed = Math.max(lastPlayed, m.round);
            if (m.live()) { playing.add(m.home); playing.add(m.away); }
        }
        List<Row> before = table(competitionId, group, lastPlayed);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            Row r = rows.get(i);
            int pos = i + 1, previous = pos;
            for (int j = 0; j < before.size(); j++) if (before.get(j).team == r.team) previous = j + 1;
            JsonObject o = new JsonObject();
            o.addProperty("team_id", r.team);
            o.addProperty("team_name", teamName(r.team));
            o.addProperty("games", r.games);
            o.addProperty("dif", r.goalsFor - r.goalsAgainst);
            o.addProperty("points", r.points);
            int marker = 0;
            for (JsonObject mk : objs(comp, "table_markers")) {
                if (pos >= num(mk, "from") && pos <= num(mk, "to")) {
                    marker = num(mk, "marker");
                    o.addProperty("marker_color", str(mk, "color", ""));
                    o.addProperty("marker_color_dark", str(mk, "color_dark", ""));
                }
            }
            o.addProperty("marker", marker);
            o.addProperty("matches_won", r.won);
            o.addProperty("matches_lost", r.lost);
            o.addProperty("matches_tied", r.drawn);
            o.addProperty("goals_shot", r.goalsFor);
            o.addProperty("goals_received", r.goalsAgainst);
            o.addProperty("table_title", group >= 0 ? groupText(comp, group) : str(comp, "name", ""));
            o.addProperty("is_playing", playing.contains(r.team));
            o.addProperty("rank_change", previous - pos);
            o.addProperty("team_guid", teamGuid(r.team));
            out.add(o);
        }
        return out;
    }

    JsonArray scorersJson(int competitionId) {
        JsonObject comp = competition(competitionId);
        Map<Integer, Integer> goals = new HashMap<>();
        for (Match m : matchesOf(num(comp, "id"))) {
            for (JsonObject e : m.events) {
                String t = str(e, "type", "");
                if (t.equals("goal") || t.equals("penalty_goal")) goals.merge(num(e, "player_id"), 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(goals.entrySet());
        list.sort(Comparator.comparingInt((Map.Entry<Integer, Integer> en) -> -en.getValue())
                .thenComparing(en -> str(players.get(en.getKey()), "name", "")));
        JsonArray out = new JsonArray();
        int position = 0, lastGoals = -1;
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<Integer, Integer> en = list.get(i);
            if (en.getValue() != lastGoals) position = i + 1;
            lastGoals = en.getValue();
            int team = teamOfPlayer(en.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("position", position);
            o.addProperty("team_id", team);
            o.addProperty("team_name", teamName(team));
            o.addProperty("player_name", str(players.get(en.getKey()), "name", ""));
            o.addProperty("goals", en.getValue());
            o.addProperty("is_active_player", true);
            o.addProperty("player_id", en.getKey());
            o.addProperty("provider_player_id", "p" + en.getKey());
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- news

    List<JsonObject> news() {
        reloadIfChanged();
        List<JsonObject> list = new ArrayList<>(objs(root, "news"));
        list.sort(Comparator.comparingInt((JsonObject n) -> num(n, "hours_ago")).thenComparingInt(n -> num(n, "id")));
        return list;
    }

    List<JsonObject> newsOfCategory(int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news()) {
            for (JsonElement c : n.getAsJsonArray("category_ids")) if (c.getAsInt() == categoryId) list.add(n);
        }
        return list;
    }

    List<JsonObject> newsOfCompetition(int competitionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news()) if (num(n, "competition_id") == competitionId) list.add(n);
        return list;
    }

    int pageSize() {
        return num(root, "news_page_size", 10);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    JsonObject provider(int id) {
        for (JsonObject p : objs(root, "news_providers")) if (num(p, "id") == id) return p;
        return new JsonObject();
    }

    static String isoTime(long epochSeconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC));
    }

    // ---------------------------------------------------------------- small JSON helpers

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static int num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    static int num(JsonObject o, String key, int fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }
}
