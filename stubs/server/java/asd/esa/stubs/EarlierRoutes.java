// Part of the local stub server (see EsaServer): the routes of the earlier app (application
// asd.esa.persistent.ESApp). Its raw-file host is raw.githubusercontent.com/example-user/<repo>/<branch>/<file>
// (no refs/heads, unlike the current app's sample-owner paths), and its prayer API is on webservices.example.
// The config, the adult lessons and the EGW readings are built here from the same quarter data files as the
// current app's, in the JSON shapes the earlier app's Gson models read (config/EsApiData,
// database/room/entity/LessonData, EllenLessonData); the values of the config that belong to this app alone
// are in data/earlier/ConfigApi-<language>.json. Other files of the host are data/earlier/raw/<repo>/<branch>/<file>.json.
package asd.esa.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EarlierRoutes {
    static final String PRAYER_HOST = "webservices.example";
    private static final Pattern RAW_PATH = Pattern.compile("/example-user/([\\w.-]+)/([\\w.-]+)/([\\w.-]+)");
    private static final Pattern CONFIG = Pattern.compile("ConfigApi-(\\w+)");
    private static final Pattern LESSON = Pattern.compile("(\\d+)\\.json");
    private static final Pattern EGW = Pattern.compile("Leccion(\\d+)");
    /** The config fields that come from the quarter file. */
    private static final String[] QUARTER_FIELDS = {"id", "idEs", "title", "color", "quarterText", "quarterNumber",
            "quarter", "language", "published", "adultLessons", "egwLessons"};

    private EarlierRoutes() {}

    /** Answers the request if it is one of the earlier app's, else returns false. */
    static boolean handle(EsaServer server, HttpExchange exchange, String method, String host, String path,
                          Map<String, String> query) throws IOException {
        if (resources(server, exchange, method, host, path, query)) return true;
        if (host.equals(PRAYER_HOST)) {
            // The same prayer service as the current app's (same paths and JSON), so the same prayers.
            server.prayerApi(exchange, method, path, query);
            return true;
        }
        Matcher m = RAW_PATH.matcher(path);
        if (!host.equals(EsaServer.RAW_HOST) || !m.matches()) return false;
        JsonElement body = method.equals("GET") ? rawFile(server, m.group(1), m.group(2), m.group(3)) : null;
        if (body == null) {
            EsaServer.send(exchange, 404, "text/plain; charset=utf-8", "404: Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            server.sendJson(exchange, 200, body);
        }
        return true;
    }

    private static JsonElement rawFile(EsaServer server, String repo, String branch, String file) throws IOException {
        Matcher m;
        if (branch.equals("master")) {
            if (repo.equals("ES7-Config") && (m = CONFIG.matcher(file)).matches()) return config(server, m.group(1));
            if (repo.equals("ES7-LESSONS-API") && (m = LESSON.matcher(file)).matches()) return lesson(server.quarters(), m.group(1));
            if (repo.equals("ES7-EGW-Material") && (m = EGW.matcher(file)).matches()) return egw(server.quarters(), Integer.parseInt(m.group(1)));
            if (repo.equals("ES7Songs")) return songs(server, file);
        }
        Path data = server.root().resolve("earlier").resolve("raw").resolve(repo).resolve(branch).resolve(file + ".json");
        return Files.isRegularFile(data) ? server.read(data) : null;
    }

    /** EsApiData: one EsApiConfig built from the quarter of that language and this app's own values. */
    private static JsonElement config(EsaServer server, String language) throws IOException {
        Quarter quarter = quarter(server.quarters(), language);
        Path own = server.root().resolve("earlier").resolve("ConfigApi-" + language + ".json");
        if (quarter == null || !Files.isRegularFile(own)) return null;
        JsonObject config = server.read(own).getAsJsonObject();
        JsonElement menu = config.remove("menu");
        for (String field : QUARTER_FIELDS) config.add(field, quarter.config.get(field).deepCopy());
        JsonArray data = new JsonArray();
        data.add(config);
        JsonObject body = EsaServer.envelope(data, "ok", true);
        body.add("menu", menu);
        return body;
    }

    /**
     * ResponseData of one LessonData. The id is the lesson number in Spanish and 70n / 7nn in English
     * (705, 712); the app keys the stored lesson by it (idEs).
     */
    static JsonElement lesson(List<Quarter> quarters, String id) {
        boolean english = id.length() == 3 && id.startsWith("7");
        int number = Integer.parseInt(english ? id.substring(1) : id);
        Quarter quarter = quarter(quarters, english ? "en" : "es");
        if (quarter == null || number < 1 || number > quarter.lessons.size()) return null;
        int lessonId = Integer.parseInt(id);
        JsonObject lesson = quarter.lessons.get(number - 1).deepCopy();
        lesson.addProperty("id", lessonId);
        lesson.addProperty("idEs", lessonId);
        for (JsonElement day : lesson.getAsJsonArray("lessonDays")) {
            day.getAsJsonObject().addProperty("idLesson", lessonId);
        }
        JsonArray data = new JsonArray();
        data.add(lesson);
        return EsaServer.envelope(data, "ok", true);
    }

    /** EllenLessonData of the Spanish quarter's lesson n (the earlier app's EGW readings are in Spanish). */
    static JsonElement egw(List<Quarter> quarters, int number) {
        Quarter quarter = quarter(quarters, "es");
        if (quarter == null || number < 1 || number > quarter.egwLessons.size()) return null;
        JsonObject egw = quarter.egwLessons.get(number - 1).deepCopy();
        egw.addProperty("id", number);
        return egw;
    }

    /**
     * The earlier app's song lists (ES7Songs/master/List-<language>): the same songs, in the same JSON shape
     * (song/room/SongModelEntity), as the current app's list of branch main; their audio and covers are media.
     */
    private static JsonElement songs(EsaServer server, String file) throws IOException {
        Path data = server.root().resolve("raw").resolve("ES7Songs").resolve("main").resolve(file + ".json");
        return Files.isRegularFile(data) ? server.read(data) : null;
    }

    private static Quarter quarter(List<Quarter> quarters, String language) {
        return quarters.stream().filter(q -> q.language.equals(language)).findFirst().orElse(null);
    }

    // ------------------------------------------------ the resources menu's sites (meditations, Drive files)

    static final String MEDITATION_HOST = "www.meditacionesdiarias.com";
    static final String DRIVE_HOST = "docs.google.com";
    private static final Pattern DRIVE_ID = Pattern.compile("[\\w-]+");

    /**
     * The meditation site's WordPress posts (data/earlier/meditations.json) and the files the app downloads from
     * Drive by id (data/earlier/drive/<id>.json). Returns false for any other host.
     */
    private static boolean resources(EsaServer server, HttpExchange exchange, String method, String host, String path,
                                     Map<String, String> query) throws IOException {
        JsonElement body;
        if (host.equals(MEDITATION_HOST) && method.equals("GET") && path.equals("/wp-json/wp/v2/posts")) {
            body = posts(server.read(server.root().resolve("earlier").resolve("meditations.json")).getAsJsonArray(), query);
        } else if (host.equals(DRIVE_HOST) && method.equals("GET") && path.equals("/uc")
                && DRIVE_ID.matcher(query.getOrDefault("id", "")).matches()) {
            Path file = server.root().resolve("earlier").resolve("drive").resolve(query.get("id") + ".json");
            body = Files.isRegularFile(file) ? server.read(file) : null;
        } else if (host.equals(MEDITATION_HOST) || host.equals(DRIVE_HOST)) {
            body = null;
        } else {
            return false;
        }
        if (body == null) {
            EsaServer.send(exchange, 404, "text/plain; charset=utf-8", "404: Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            server.sendJson(exchange, 200, body);
        }
        return true;
    }

    /**
     * WordPress's posts query: the posts of any of the categories (comma-separated ids) published after the given
     * time, newest first, per_page at a time (page from 1). A post of the data is published daysAgo days before
     * today at 06:00, the site's daily meditation.
     */
    static JsonArray posts(JsonArray all, Map<String, String> query) {
        List<String> categories = List.of(query.getOrDefault("categories", "").split(","));
        LocalDateTime after = query.containsKey("after") ? LocalDateTime.parse(query.get("after")) : LocalDateTime.MIN;
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        LocalDateTime today = LocalDate.now().atTime(6, 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject post = element.getAsJsonObject().deepCopy();
            LocalDateTime date = today.minusDays(post.remove("daysAgo").getAsInt());
            boolean inCategory = false;
            for (JsonElement category : post.getAsJsonArray("categories")) {
                inCategory |= categories.contains(category.getAsString());
            }
            if (!inCategory || !date.isAfter(after)) continue;
            post.addProperty("date", date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            found.add(post);
        }
        found.sort(Comparator.comparing((JsonObject p) -> p.get("date").getAsString()).reversed());
        JsonArray out = new JsonArray();
        found.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(out::add);
        return out;
    }
}
