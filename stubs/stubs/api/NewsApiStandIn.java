package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's three hosts (news API, push, IP check): a small in-process HTTP server on a
 * free loopback port, for the tests and the launcher. It serves the JSON files under stubs/data and
 * works out what depends on the request:
 * <ul>
 * <li>/api/[qa/|test/]PATH: the file data/api/PATH.json. A file with "pageSize" is cut into pages by
 * the "page" parameter, with pagination.previous_url/next_url. A POST with an "ids" field
 * (e.g. ids=["12","34",]) fills each widget's "news" list with the known cards of those ids;
 * v2/search?q=TEXT fills it with the cards whose title holds TEXT. v2/detail/news/ID with no file is
 * made from the known card NEWS:ID (title and spot). A "cityId" parameter serves data/api/PATH/ID.json
 * where there is one. Unknown paths answer 404.</li>
 * <li>/apns/...: push reports (POST form); each is kept in {@link #pushReports()}.</li>
 * <li>/ipcheck/country: data/ipcheck/country.json with the caller's IP.</li>
 * <li>/tracking/...: ad tracking reports (GET); each is kept in {@link #trackingReports()}.</li>
 * <li>/media/NAME: the media file data/media/NAME (clip.wav, two seconds of tone; captions.vtt and chapters.vtt, UTF-8
 * WebVTT) for the video player; pages link to it
 * as {standin}/media/NAME (v2/link/canli: a live stream, a popup video and a stream that answers 404; the video
 * detail's player block).</li>
 * <li>/vast.xml: data/vast.xml, a VAST tag for the video player's ad breaks (one ad: its duration, skip offset and an
 * OMID verification whose verificationNotExecuted report comes to /tracking/omid).</li>
 * </ul>
 * {@link #useForApp()} sets the system property "newsgroup.standin", with which AppComponent sends
 * https://NAME.newsgroup.example/... here as /NAME/...
 */
public final class NewsApiStandIn implements AutoCloseable {
    public static final String PROPERTY = "newsgroup.standin";

    private final HttpServer server;
    private final Path data;
    private final List<String> pushReports = Collections.synchronizedList(new ArrayList<>());
    private final List<String> trackingReports = Collections.synchronizedList(new ArrayList<>());

    private NewsApiStandIn(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the data folder named by -Dnewsgroup.standin.data, else stubs/data of the project. */
    public static NewsApiStandIn start() throws IOException {
        String dir = System.getProperty("newsgroup.standin.data");
        return new NewsApiStandIn(dir != null ? Paths.get(dir) : findDataDir());
    }

    public static NewsApiStandIn start(Path dataDir) throws IOException {
        return new NewsApiStandIn(dataDir);
    }

    private static Path findDataDir() {
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (; dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/data not found above " + System.getProperty("user.dir"));
    }

    /** e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's hosts here (read when AppComponent builds its Retrofits). */
    public NewsApiStandIn useForApp() {
        System.setProperty(PROPERTY, url());
        return this;
    }

    /** The push reports received so far, as "path?form". */
    public List<String> pushReports() {
        synchronized (pushReports) {
            return new ArrayList<>(pushReports);
        }
    }

    /** The tracking reports received so far, as "path?query". */
    public List<String> trackingReports() {
        synchronized (trackingReports) {
            return new ArrayList<>(trackingReports);
        }
    }

    @Override
    public void close() {
        if (url().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readAll(exchange.getRequestBody());
            if ("POST".equals(exchange.getRequestMethod())) params.putAll(parseForm(body));
            int slash = path.indexOf('/');
            String host = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            switch (host) {
                case "api":
                    api(exchange, rest.replaceFirst("^(qa|test)/", ""), params);
                    break;
                case "apns":
                    pushReports.add(rest + "?" + body);
                    send(exchange, 200, "{\"status\":true,\"message\":\"ok\"}");
                    break;
                case "tracking":
                    trackingReports.add(rest + "?" + exchange.getRequestURI().getRawQuery());
                    send(exchange, 200, "{}");
                    break;
                case "ipcheck":
                    ipCheck(exchange, rest);
                    break;
                case "media":
                    media(exchange, rest);
                    break;
                case "vast.xml":
                    // The players' ad tag; its tracking URLs name the stand-in as {standin}.
                    byte[] vast = Files.readString(data.resolve("vast.xml")).replace("{standin}", url()).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/xml");
                    exchange.sendResponseHeaders(200, vast.length);
                    exchange.getResponseBody().write(vast);
                    break;
                default:
                    notFound(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        JsonElement file = params.containsKey("cityId") ? load("api/" + path + "/" + params.get("cityId")) : null;
        if (file == null) file = load("api/" + path);
        if (file == null) file = newsDetail(path);
        if (file == null) {
            notFound(exchange, path);
            return;
        }
        if (file.isJsonObject()) {
            JsonObject page = file.getAsJsonObject();
            String ids = params.get("ids");
            if (ids != null) {
                List<String> wanted = parseIds(ids);
                fillNews(page, card -> wanted.contains(external(card)), wanted);
            } else if (path.equals("v2/search")) {
                String q = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                fillNews(page, card -> !q.isEmpty() && title(card).toLowerCase(Locale.ROOT).contains(q), null);
            }
            if (page.has("pageSize")) paginate(page, path, params);
        }
        // Links to the stand-in's own media name it as {standin}.
        send(exchange, 200, new Gson().toJson(file).replace("{standin}", url()));
    }

    /** Cuts the "data" list to the asked page and links its neighbours. */
    private static void paginate(JsonObject page, String path, Map<String, String> params) {
        int size = page.remove("pageSize").getAsInt();
        JsonArray all = page.has("data") ? page.getAsJsonArray("data") : new JsonArray();
        int pageNo = Math.max(1, parseInt(params.get("page"), 1));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray slice = new JsonArray();
        for (int i = from; i < to; i++) slice.add(all.get(i));
        page.add("data", slice);
        StringBuilder others = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("page") && !e.getKey().equals("ids")) {
                others.append('&').append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("previous_url", pageNo > 1 ? path + "?page=" + (pageNo - 1) + others : "");
        pagination.addProperty("next_url", to < all.size() ? path + "?page=" + (pageNo + 1) + others : "");
        page.add("pagination", pagination);
    }

    /** A news detail page (title and spot widgets) made from the known card NEWS:ID; null if none. */
    private JsonElement newsDetail(String path) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("v2/detail/news/([^/]+)").matcher(path);
        if (!m.matches()) return null;
        String external = "NEWS:" + m.group(1);
        for (JsonObject card : knownCards()) {
            if (!external.equals(external(card))) continue;
            JsonObject title = new JsonObject();
            title.addProperty("title", title(card));
            JsonObject spot = new JsonObject();
            JsonElement text = card.get("spot");
            spot.addProperty("spot", text == null || text.isJsonNull() ? "" : text.getAsString());
            JsonArray data = new JsonArray();
            data.add(detailWidget("detailTitle", title));
            data.add(detailWidget("detailSpot", spot));
            JsonObject meta = new JsonObject();
            meta.addProperty("status", 200);
            meta.addProperty("message", "OK");
            JsonObject page = new JsonObject();
            page.add("meta", meta);
            page.add("data", data);
            return page;
        }
        return null;
    }

    private static JsonObject detailWidget(String template, JsonObject content) {
        JsonObject widget = new JsonObject();
        widget.addProperty("template", template);
        widget.addProperty("columnCount", 1);
        JsonObject config = new JsonObject();
        config.add("widget", widget);
        JsonObject item = new JsonObject();
        item.addProperty("isActiveAndroid", true);
        item.add("config", config);
        item.add(template, content);
        return item;
    }

    private interface CardTest {
        boolean matches(JsonObject card);
    }

    /** Replaces every widget's "news" list with the known cards that pass, in the order of {@code order} if given. */
    private void fillNews(JsonObject page, CardTest test, List<String> order) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject card : knownCards()) if (test.matches(card)) found.add(card);
        if (order != null) found.sort((a, b) -> order.indexOf(external(a)) - order.indexOf(external(b)));
        JsonArray news = new JsonArray();
        found.forEach(news::add);
        if (!page.has("data")) return;
        for (JsonElement widget : page.getAsJsonArray("data")) {
            if (widget.isJsonObject() && widget.getAsJsonObject().has("news")) {
                widget.getAsJsonObject().add("news", news.deepCopy());
            }
        }
    }

    /** The cards ("news" and "cardData" lists) of every page under data/api/v2/link, one per external. */
    private List<JsonObject> knownCards() throws IOException {
        Map<String, JsonObject> cards = new LinkedHashMap<>();
        Path dir = data.resolve("api/v2/link");
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, "*.json")) {
            stream.forEach(files::add);
        }
        Collections.sort(files);
        for (Path file : files) {
            JsonElement page = JsonParser.parseString(Files.readString(file));
            if (!page.isJsonObject() || !page.getAsJsonObject().has("data")) continue;
            for (JsonElement widget : page.getAsJsonObject().getAsJsonArray("data")) {
                if (!widget.isJsonObject()) continue;
                for (String key : new String[] {"news", "cardData"}) {
                    JsonElement list = widget.getAsJsonObject().get(key);
                    if (list == null || !list.isJsonArray()) continue;
                    for (JsonElement card : list.getAsJsonArray()) {
                        if (card.isJsonObject()) cards.putIfAbsent(external(card.getAsJsonObject()), card.getAsJsonObject());
                    }
                }
            }
        }
        return new ArrayList<>(cards.values());
    }

    private void ipCheck(HttpExchange exchange, String path) throws IOException {
        JsonElement file = load("ipcheck/" + path);
        if (file == null || !file.isJsonObject()) {
            notFound(exchange, path);
            return;
        }
        file.getAsJsonObject().addProperty("IP", exchange.getRemoteAddress().getAddress().getHostAddress());
        send(exchange, 200, new Gson().toJson(file));
    }

    /** A media file of data/media, for the video player; unknown names answer 404. */
    private void media(HttpExchange exchange, String name) throws IOException {
        Path file = data.resolve("media").resolve(name);
        if (name.contains("..") || !Files.isRegularFile(file)) {
            notFound(exchange, name);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".vtt") ? "text/vtt; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement load(String name) throws IOException {
        if (name.contains("..")) return null;
        Path file = data.resolve(name + ".json");
        if (!Files.isRegularFile(file)) return null;
        return JsonParser.parseString(Files.readString(file));
    }

    private static void notFound(HttpExchange exchange, String path) throws IOException {
        send(exchange, 404, error(404, "Not found: " + path));
    }

    private static String error(int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return new Gson().toJson(answer);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    /** ["12","34",] (the app's bookmark form) or ";" (no bookmarks). */
    private static List<String> parseIds(String ids) {
        List<String> list = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"").matcher(ids);
        while (m.find()) list.add(m.group(1));
        return list;
    }

    private static String external(JsonObject card) {
        JsonElement e = card.get("external");
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String title(JsonObject card) {
        JsonElement e = card.get("title");
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
