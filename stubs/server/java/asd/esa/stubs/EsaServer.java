// Local stand-in for the servers the app calls (lesson/config API, prayer API, the raw-file host with
// the menu and song lists, Firestore collections), so that runs and tests never reach a real host.
// Requests arrive as http://127.0.0.1:<port>/<original host>/<original path>?<query> (the app's
// OkHttp client rewrites them when the JVM property esa.server is set); the server routes on host
// and path. Data are files under a data root (default stubs/server/data, relative to the working
// directory; property esa.server.data or the second argument of main to change it). Prayers live
// in memory: what a request posts or patches, a later request sees.
package asd.esa.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class EsaServer {
    static final String LESSON_HOST = "lessons.app-api.example";
    static final String PRAYER_HOST = "prayer.app-api.example";
    static final String RAW_HOST = "raw.githubusercontent.com";
    private static final Pattern RAW_PATH = Pattern.compile("/[^/]+/([\\w.-]+)/refs/heads/([\\w.-]+)/([\\w.-]+)");
    private static final Pattern SAFE_NAME = Pattern.compile("[\\w.-]+");
    private static final Map<Integer, EsaServer> RUNNING = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path root;
    private final String base;
    private final HttpServer http;
    private final List<Quarter> quarters = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final List<JsonObject> prayers = new ArrayList<>();
    private int nextPrayerId = 1;

    private EsaServer(HttpServer http, Path root) throws IOException {
        this.http = http;
        this.root = root;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (Stream<Path> files = Files.list(root)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                if (file.getFileName().toString().matches("quarter-.*\\.json")) {
                    quarters.add(new Quarter(read(file).getAsJsonObject()));
                }
            }
        }
        for (JsonElement prayer : read(root.resolve("prayers.json")).getAsJsonArray()) {
            JsonObject p = prayer.getAsJsonObject();
            prayers.add(p);
            nextPrayerId = Math.max(nextPrayerId, p.get("id").getAsInt() + 1);
        }
        Media.generateAll(root, base, media);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the default data root; returns the bound port. */
    public static int start(int port) throws IOException {
        return start(port, defaultRoot());
    }

    public static int start(int port, Path dataRoot) throws IOException {
        if (!Files.isDirectory(dataRoot)) {
            throw new IOException("No stub server data at " + dataRoot.toAbsolutePath() + " (set esa.server.data)");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        EsaServer server;
        try {
            server = new EsaServer(http, dataRoot);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "esa-stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, the server's dispatcher thread is a daemon too, so a server
        // started by a test or the start command does not keep the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int bound = http.getAddress().getPort();
        RUNNING.put(bound, server);
        return bound;
    }

    public static void stop(int port) {
        EsaServer server = RUNNING.remove(port);
        if (server != null) server.http.stop(0);
    }

    /** Arguments: [port (default 8765, 0 = any free port)] [data root (default stubs/server/data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataRoot = args.length > 1 ? Paths.get(args[1]) : defaultRoot();
        int bound = start(port, dataRoot);
        System.out.println("ESA stub server on http://127.0.0.1:" + bound + " (data: " + dataRoot.toAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }

    static Path defaultRoot() {
        return Paths.get(System.getProperty("esa.server.data", "stubs/server/data"));
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "/" : path.substring(slash);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (EarlierRoutes.handle(this, exchange, method, host, rest, query)) return;
            switch (host) {
                case LESSON_HOST -> lessonApi(exchange, method, rest, query);
                case PRAYER_HOST -> prayerApi(exchange, method, rest, query);
                case RAW_HOST -> rawFile(exchange, method, rest);
                case "firestore" -> firestore(exchange, method, rest);
                case "media" -> media(exchange, method, rest);
                case "files" -> file(exchange, method, rest);
                default -> notFound(exchange);
            }
        } catch (Exception e) {
            sendJson(exchange, 500, envelope(JsonNull.INSTANCE, "Server error: " + e, false));
        } finally {
            exchange.close();
        }
    }

    private void lessonApi(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        if (!method.equals("GET")) {
            notFound(exchange);
            return;
        }
        switch (path) {
            case "/api/v1.0/EscuelaSabatica/config" -> {
                JsonArray data = new JsonArray();
                String language = query.get("language");
                quarters.stream().filter(q -> q.language.equals(language)).forEach(q -> data.add(q.config));
                if (data.isEmpty()) quarters.forEach(q -> data.add(q.config));
                sendJson(exchange, 200, envelope(data, "ok", true));
            }
            case "/api/v1.0/Contenido/lessons" -> {
                Quarter quarter = quarter(query.get("es7"));
                int number = intParam(query.get("lesson"));
                String language = query.get("language");
                if (quarter == null || number < 1 || number > quarter.lessons.size()
                        || (language != null && !language.equals(quarter.language))) {
                    sendJson(exchange, 404, envelope(new JsonArray(), "Lesson not found", false));
                    return;
                }
                JsonArray data = new JsonArray();
                data.add(quarter.lessons.get(number - 1));
                sendJson(exchange, 200, envelope(data, "ok", true));
            }
            case "/api/v1.0/Contenido/egw" -> {
                Quarter quarter = quarter(query.get("es7"));
                int number = intParam(query.get("lesson"));
                if (quarter == null || number < 1 || number > quarter.egwLessons.size()) {
                    sendJson(exchange, 404, envelope(new JsonArray(), "EGW lesson not found", false));
                    return;
                }
                JsonArray data = new JsonArray();
                data.add(quarter.egwLessons.get(number - 1));
                sendJson(exchange, 200, envelope(data, "ok", true));
            }
            default -> notFound(exchange);
        }
    }

    void prayerApi(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        String route = method + " " + path;
        switch (route) {
            case "GET /api/v1.0/PedidosOracion" -> {
                String language = query.get("languaje");
                JsonArray data = new JsonArray();
                synchronized (prayers) {
                    prayers.stream()
                            .filter(p -> language == null || language.equals(p.get("language").getAsString()))
                            .sorted(Comparator.comparing((JsonObject p) -> p.get("id").getAsInt()).reversed())
                            .forEach(p -> data.add(p.deepCopy()));
                }
                sendJson(exchange, 200, envelope(data, "ok", true));
            }
            case "POST /api/v1.0/PedidosOracion/create" -> {
                JsonElement body = readBody(exchange);
                JsonArray posted = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                if (body.isJsonObject()) posted.add(body);
                for (JsonElement element : posted) {
                    if (!element.isJsonObject() || text(element.getAsJsonObject(), "motive").isBlank()) {
                        sendJson(exchange, 400, envelope(new JsonArray(), "A prayer needs a motive", false));
                        return;
                    }
                }
                JsonArray created = new JsonArray();
                synchronized (prayers) {
                    for (JsonElement element : posted) {
                        JsonObject in = element.getAsJsonObject();
                        JsonObject prayer = new JsonObject();
                        prayer.addProperty("id", nextPrayerId++);
                        prayer.addProperty("name", text(in, "name"));
                        prayer.addProperty("motive", text(in, "motive"));
                        prayer.addProperty("language", text(in, "language"));
                        prayer.addProperty("date", LocalDate.now().toString());
                        prayer.addProperty("prayedForIt", in.has("prayedForIt") ? in.get("prayedForIt").getAsInt() : 0);
                        prayer.addProperty("type", text(in, "type"));
                        prayers.add(prayer);
                        created.add(prayer.deepCopy());
                    }
                }
                sendJson(exchange, 200, envelope(created, "Prayer request saved", true));
            }
            case "PATCH /api/v1.0/PedidosOracion/prayerCounter" -> {
                JsonObject in = readBody(exchange).getAsJsonObject();
                int id = in.has("id") ? in.get("id").getAsInt() : -1;
                synchronized (prayers) {
                    for (JsonObject prayer : prayers) {
                        if (prayer.get("id").getAsInt() == id) {
                            prayer.addProperty("prayedForIt", prayer.get("prayedForIt").getAsInt() + 1);
                            JsonObject data = new JsonObject();
                            data.addProperty("id", id);
                            data.addProperty("prayedForIt", prayer.get("prayedForIt").getAsInt());
                            sendJson(exchange, 200, envelope(data, "ok", true));
                            return;
                        }
                    }
                }
                sendJson(exchange, 404, envelope(JsonNull.INSTANCE, "Prayer " + id + " not found", false));
            }
            default -> notFound(exchange);
        }
    }

    /** The raw-file host: /<owner>/<repo>/refs/heads/<branch>/<file> is data/raw/<repo>/<branch>/<file>.json. */
    private void rawFile(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m = RAW_PATH.matcher(path);
        Path file = m.matches() ? root.resolve("raw").resolve(m.group(1)).resolve(m.group(2)).resolve(m.group(3) + ".json") : null;
        // Only GET is served here, so a HEAD request, which raw.githubusercontent.com answers for
        // an existing file, gets a 404 from this stub.
        if (!method.equals("GET") || file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "404: Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // raw.githubusercontent.com returns a file's stored bytes as text/plain, but this stub
        // parses the file, puts its own address in place of {base} and sends the re-serialized
        // JSON as application/json, so the spacing and layout can differ from the file on disk.
        sendJson(exchange, 200, read(file));
    }

    /** A Firestore collection: data/firestore/<collection>.json, documents ordered by id; a missing one is empty. */
    private void firestore(HttpExchange exchange, String method, String path) throws IOException {
        String name = URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8);
        Path file = root.resolve("firestore").resolve(name + ".json");
        if (!method.equals("GET") || !SAFE_NAME.matcher(name).matches()) {
            notFound(exchange);
            return;
        }
        List<JsonObject> documents = new ArrayList<>();
        if (Files.isRegularFile(file)) {
            read(file).getAsJsonArray().forEach(d -> documents.add(d.getAsJsonObject()));
        }
        documents.sort(Comparator.comparing(d -> d.get("id").getAsString()));
        JsonArray array = new JsonArray();
        documents.forEach(array::add);
        JsonObject body = new JsonObject();
        body.add("documents", array);
        sendJson(exchange, 200, body);
    }

    private void media(HttpExchange exchange, String method, String path) throws IOException {
        byte[] bytes = media.get(path.substring(1));
        if (bytes == null || !(method.equals("GET") || method.equals("HEAD"))) {
            notFound(exchange);
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf" : "audio/wav";
        if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        send(exchange, 200, type, bytes);
    }

    /** Static pages and PDFs the menu links to: data/files/<name>. */
    private void file(HttpExchange exchange, String method, String path) throws IOException {
        String name = path.substring(1);
        Path file = root.resolve("files").resolve(name);
        if (!method.equals("GET") || !SAFE_NAME.matcher(name).matches() || !Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(exchange, 200, type, Files.readString(file).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    List<Quarter> quarters() {
        return quarters;
    }

    Path root() {
        return root;
    }

    private Quarter quarter(String idEs) {
        long id;
        try {
            id = Long.parseLong(idEs);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        return quarters.stream().filter(q -> q.idEs == id).findFirst().orElse(null);
    }

    private static int intParam(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Reads a data file, with {base} replaced by this server's address (media and page links). */
    JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file).replace("{base}", base));
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static JsonObject envelope(JsonElement data, String message, boolean success) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("message", message);
        body.addProperty("success", success);
        return body;
    }

    private void notFound(HttpExchange exchange) throws IOException {
        sendJson(exchange, 404, envelope(JsonNull.INSTANCE, "Not found", false));
    }

    void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
