// Stand-in for the app's backend server (not part of the app): a small in-process HTTP server on
// 127.0.0.1 serving the API under /api/ and media files, with all data from stubs/backend/data.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {

    /** The live data; handlers read it on every request, so tests may change it. */
    public static volatile JsonObject data;

    private static final Path DIR = Path.of("stubs", "backend");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String TOKEN = UUID.randomUUID().toString(), JSON = "application/json; charset=utf-8";
    private static final int PAGE_SIZE = 10;
    private static final Set<String> GET = Set.of("bottomnativeads.php", "test/main.php");
    private static final Set<String> POST = Set.of("login", "like.php", "preq.php",
            "ads", "categories", "video", "videos-by-category", "get-update");
    private static final List<JsonObject> requests = new ArrayList<>(); // bodies received by preq.php
    private static String baseUrl;

    private record Reply(int status, String json) {}

    private Backend() {}

    /** Starts the server once per JVM and returns its base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        reload();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", Backend::handle);
            Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon status
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Re-reads data.json into {@link #data}. */
    public static synchronized void reload() {
        Path file = DIR.resolve("data.json");
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (!path.startsWith("/api/")) {
                media(ex, path, method);
                return;
            }
            String ep = path.substring("/api/".length());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Reply r = route(ep, method, body, ex.getRequestHeaders().getFirst("Authorization"));
            send(ex, r.status, JSON, r.json.getBytes(UTF_8));
        }
    }

    /** One request at a time, since requests may change {@link #data}. */
    private static synchronized Reply route(String ep, String method, String body, String auth) {
        if (!GET.contains(ep) && !POST.contains(ep)) return reply(404, "message", "Not found");
        if (!method.equals(GET.contains(ep) ? "GET" : "POST")) return reply(405, "message", "Method not allowed");
        try {
            return api(ep, body, auth);
        } catch (RuntimeException e) { // malformed form or JSON body
            return reply(400, "message", "Bad request");
        }
    }

    private static Reply api(String ep, String body, String auth) {
        JsonObject d = data, bases = d.getAsJsonObject("bases");
        switch (ep) {
            case "bottomnativeads.php": return reply(200, "ReportData", d.get("nativeads"), "ResponseMsg", "OK");
            case "test/main.php": return reply(200, "data", d.get("mainads"));
            case "like.php": {
                String id = JsonParser.parseString(body).getAsJsonObject().get("id").getAsString();
                for (JsonElement v : filter(d, "videos", o -> str(o, "id").equals(id))) {
                    int count = v.getAsJsonObject().has("vcount") ? v.getAsJsonObject().get("vcount").getAsInt() + 1 : 1;
                    v.getAsJsonObject().addProperty("vcount", count);
                    return reply(200, "id", id, "vcount", count);
                }
                return reply(404, "message", "No such video");
            }
            case "preq.php": {
                JsonElement req = body.isBlank() ? null : JsonParser.parseString(body);
                if (req == null || !req.isJsonObject() || req.getAsJsonObject().size() == 0)
                    return reply(400, "Result", "0", "ResponseMsg", "Empty request");
                requests.add(req.getAsJsonObject());
                return reply(200, "Result", "1", "ResponseMsg", "Request received");
            }
        }
        Map<String, String> form = form(body);
        if (ep.equals("login")) {
            if (!str(d, "secretKey").equals(form.get("secrateKey"))) return reply(401, "message", "Invalid secret key");
            JsonObject r = obj("access_token", TOKEN, "token_type", "Bearer",
                    "expires_at", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
            bases.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return new Reply(200, GSON.toJson(r));
        }
        if (!("Bearer " + TOKEN).equals(auth)) return reply(401, "message", "Unauthorized");
        String appid = form.getOrDefault("appid", "");
        Predicate<JsonObject> ofApp = o -> str(o, "appid").equals(appid);
        switch (ep) {
            case "ads": return reply(200, "data", filter(d, "ads", ofApp));
            case "get-update": return reply(200, "ReportData", filter(d, "updates", ofApp), "ResponseMsg", "OK");
            case "video": return reply(200, "data", filter(d, "videos", ofApp.and(o -> str(o, "id").equals(form.get("id")))));
            case "categories": {
                String prefix = baseUrl + String.join("/", str(bases, "main_base_Ads"), str(bases, "base_01"),
                        str(bases, "base_02"), appid) + "/";
                JsonArray cats = new JsonArray();
                for (JsonElement e : filter(d, "categories", ofApp)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("catimg", prefix + str(c, "catimg"));
                    cats.add(c);
                }
                return reply(200, "data", cats);
            }
            default: { // videos-by-category; the "ids" field is ignored
                JsonArray all = filter(d, "videos", ofApp.and(o -> str(o, "cid").equals(form.get("cid"))));
                int page;
                try {
                    page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1").trim()));
                } catch (NumberFormatException e) {
                    page = 1;
                }
                JsonArray items = new JsonArray();
                StringJoiner ids = new StringJoiner(",");
                int from = (int) Math.min(all.size(), (page - 1L) * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
                for (int i = from; i < to; i++) {
                    items.add(all.get(i));
                    ids.add(str(all.get(i).getAsJsonObject(), "id"));
                }
                return reply(200, "data", items, "ids", ids.toString(),
                        "next_page", to < all.size() ? String.valueOf(page + 1) : "",
                        "message", items.size() == 0 ? "No videos" : "OK");
            }
        }
    }

    /** Serves GET /<main_base_Ads>/<base_01>/<base_02|base_03|base_04>/<appid>/<file in media/>. */
    private static void media(HttpExchange ex, String path, String method) throws IOException {
        JsonObject bases = data.getAsJsonObject("bases");
        String[] p = path.split("/", -1);
        boolean ok = p.length == 6 && p[0].isEmpty() && p[1].equals(str(bases, "main_base_Ads"))
                && p[2].equals(str(bases, "base_01")) && !p[4].isEmpty()
                && Set.of(str(bases, "base_02"), str(bases, "base_03"), str(bases, "base_04")).contains(p[3])
                && p[5].matches("[\\w-]+(\\.[\\w-]+)*") && Files.isRegularFile(DIR.resolve("media").resolve(p[5]));
        if (!ok) send(ex, 404, JSON, reply(404, "message", "Not found").json.getBytes(UTF_8));
        else if (!method.equals("GET")) send(ex, 405, JSON, reply(405, "message", "Method not allowed").json.getBytes(UTF_8));
        else send(ex, 200, "image/png", Files.readAllBytes(DIR.resolve("media").resolve(p[5])));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static JsonArray filter(JsonObject d, String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        JsonArray all = d.getAsJsonArray(key);
        if (all != null) all.forEach(e -> { if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e); });
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An object from key/value pairs; values may be JsonElements, Strings or Numbers. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Reply reply(int status, Object... kv) {
        return new Reply(status, GSON.toJson(obj(kv)));
    }
}
