package com.belderex.backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in computes its answers from its data file: tables, days, live state, news pages, stored posts. */
public class BackendServerTest {

    private static final String DATA = """
        {"refresh_time": 60, "timezone": "UTC", "news_page_size": 2,
         "competitions": [{"id": 1, "name": "Liga", "type": "league", "round_title": "%d. Spieltag",
           "rounds": [{"number": 1}, {"number": 2}], "has_table": true, "has_ticker": true,
           "table_markers": [{"from": 1, "to": 1, "marker": 1, "color": "#00FF00", "description": "Meister"}]}],
         "teams": [
           {"id": 1, "uuid": "t1", "name": "Alpha", "squad": [{"id": 11, "name": "A One"}]},
           {"id": 2, "uuid": "t2", "name": "Beta", "squad": [{"id": 21, "name": "B One"}]},
           {"id": 3, "uuid": "t3", "name": "Gamma", "squad": [{"id": 31, "name": "C One"}]}],
         "matches": [
           {"id": 1, "competition_id": 1, "round": 1, "home": 1, "away": 2, "day": -1, "time": "12:00",
            "events": [{"minute": 10, "type": "goal", "side": 1, "player_id": 11}]},
           {"id": 2, "competition_id": 1, "round": 1, "home": 3, "away": 2, "day": -2, "time": "12:00",
            "events": [{"minute": 50, "type": "own_goal", "side": 2, "player_id": 21}]},
           {"id": 3, "competition_id": 1, "round": 2, "home": 2, "away": 3, "starts_in_minutes": -30,
            "events": [{"minute": 5, "type": "goal", "side": 1, "player_id": 21},
                       {"minute": 80, "type": "goal", "side": 2, "player_id": 31}]}],
         "news_categories": [{"id": 5, "name": "Top"}],
         "news": [{"id": 1, "title": "n1", "category_ids": [5], "hours_ago": 1},
                  {"id": 2, "title": "n2", "category_ids": [5], "hours_ago": 2},
                  {"id": 3, "title": "n3", "category_ids": [5], "hours_ago": 3}],
         "home": {"date_pager": {"range_past": 7}, "structure": [{"country": "DEFAULT", "items": ["date_pager"]}]}}
        """;

    private File dataFile;
    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        dataFile = File.createTempFile("backend-data", ".json");
        Files.write(dataFile.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(0, dataFile).start();
    }

    @After
    public void stopServer() {
        server.stop();
        dataFile.delete();
    }

    @Test
    public void tableIsComputedFromFinishedResultsAndFollowsTheDataFile() throws IOException {
        JsonArray table = get("/v6/apps/ta/competitions/1/table").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("table");
        // Alpha 1:0 Beta, Gamma 1:0 Beta (own goal); the live match 3 does not count yet
        assertEquals(3, table.size());
        assertEquals("Alpha", row(table, 0).get("team_name").getAsString());
        assertEquals(3, row(table, 0).get("points").getAsInt());
        assertEquals(1, row(table, 0).get("marker").getAsInt());
        assertEquals("Beta", row(table, 2).get("team_name").getAsString());
        assertEquals(2, row(table, 2).get("games").getAsInt());
        assertEquals(-2, row(table, 2).get("dif").getAsInt());
        assertTrue(row(table, 2).get("is_playing").getAsBoolean());

        Files.write(dataFile.toPath(), DATA.replace("\"side\": 1, \"player_id\": 11", "\"side\": 2, \"player_id\": 21").getBytes(StandardCharsets.UTF_8));
        dataFile.setLastModified(System.currentTimeMillis() + 5000);
        table = get("/v6/apps/ta/competitions/1/table").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("table");
        assertEquals("Gamma", row(table, 0).get("team_name").getAsString());
        assertEquals(3, row(table, 1).get("points").getAsInt());
    }

    @Test
    public void liveMatchShowsOnlyTheEventsSoFar() throws IOException {
        JsonObject match = get("/v6/apps/ta/competitions/1/matches/3/details").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("match");
        assertEquals(6, match.get("status").getAsInt()); // first half
        assertEquals(1, match.get("team1_goals").getAsInt());
        assertEquals(0, match.get("team2_goals").getAsInt());
        assertEquals(2, get("/v6/apps/ta/competitions/1/current-matches").get("current_round").getAsInt());
    }

    @Test
    public void homeAnswersTheMatchesOfTheAskedDay() throws IOException {
        long day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(2).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
        JsonArray matches = get("/v6/apps/ta/home?from=" + day + "&to=" + (day + 86400)).getAsJsonArray("matches_data");
        assertEquals(1, matches.size());
        assertEquals(2, matches.get(0).getAsJsonObject().get("match_id").getAsInt());
        assertEquals(100, matches.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void newsCategoryPagesAreSlicesNewestFirst() throws IOException {
        JsonArray first = get("/v6/apps/ta/news/categories/5/pages/0").getAsJsonArray("data");
        JsonArray second = get("/v6/apps/ta/news/categories/5/pages/1").getAsJsonArray("data");
        assertEquals(2, first.size());
        assertEquals("n1", first.get(0).getAsJsonObject().getAsJsonObject("news_v3").get("title").getAsString());
        assertEquals(1, second.size());
        assertEquals(0, get("/v6/apps/ta/news/categories/5/pages/2").getAsJsonArray("data").size());
    }

    @Test
    public void postedSettingsAreStoredAndServedBack() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v6/apps/ta/users/settings").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Encoding", "gzip");
        c.setRequestProperty("App-Origin", "changed_settings");
        try (OutputStream out = new GZIPOutputStream(c.getOutputStream())) {
            out.write("{\"user_id\":\"u7\",\"token\":\"fcm-7\",\"push_type_settings\":[1,0]}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(0, read(c).get("status").getAsInt());

        JsonObject stored = get("/v6/apps/ta/users/settings/u7");
        assertEquals("fcm-7", stored.get("token").getAsString());
        assertEquals("changed_settings", stored.get("app_origin").getAsString());
        assertFalse(get("/ta/users/settings").getAsJsonArray("data").isEmpty());
    }

    private static JsonObject row(JsonArray table, int i) {
        return table.get(i).getAsJsonObject();
    }

    private JsonObject get(String path) throws IOException {
        return read((HttpURLConnection) new URL(server.baseUrl() + path).openConnection());
    }

    private static JsonObject read(HttpURLConnection c) throws IOException {
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
