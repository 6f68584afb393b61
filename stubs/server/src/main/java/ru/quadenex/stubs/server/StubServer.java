/*
 * Stands in for the app's two servers, which can't be had here: the main video-cloud API (base URL
 * `baseUrl()`, Retrofit interfaces in io.swagger.server.rxapi / api) and the intercom API (base URL
 * `intercomUrl()`, io.swagger.dmh.api.ManageApi). State lives in memory, loaded from data.json;
 * requests read and change it.
 *
 * Standalone: mvn -B -q -f stubs/server/pom.xml exec:java -Dexec.args=8080
 * In tests:   StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
 */
package ru.quadenex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, type, ctx) -> n(d)).create();

    private final HttpServer http;
    private final JsonObject db;
    /** token -> session {id, token, push_token, updated_at} */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private long lastSessionId;
    private final List<Route> main = new ArrayList<>();
    private final List<Route> intercom = new ArrayList<>();
    private final byte[] png;
    /** The event stream at settings ws.websockets_url. */
    private final EventStream stream;

    // ---------------------------------------------------------------- life cycle

    /** Starts on 127.0.0.1:port (0 = a free port) with the data file found by {@link #dataFile()}. */
    public static StubServer start(int port) {
        return start(port, dataFile());
    }

    public static StubServer start(int port, Path data) {
        try {
            return new StubServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public static void main(String[] args) {
        String p = args.length > 0 ? args[0] : System.getProperty("stub.server.port",
                System.getenv().getOrDefault("STUB_SERVER_PORT", "8080"));
        StubServer s = args.length > 1 ? start(Integer.parseInt(p), Paths.get(args[1])) : start(Integer.parseInt(p));
        System.out.println("stub server: main API " + s.baseUrl() + ", intercom API " + s.intercomUrl()
                + ", log in as " + s.db.getAsJsonObject("account").get("email").getAsString());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    /** Setting stub.server.data, else stubs/server/data.json or data.json under the working directory. */
    public static Path dataFile() {
        String set = System.getProperty("stub.server.data");
        if (set != null) return Paths.get(set);
        for (String c : new String[]{"stubs/server/data.json", "data.json", "../stubs/server/data.json"}) {
            if (Files.isRegularFile(Paths.get(c))) return Paths.get(c);
        }
        throw new IllegalStateException("stub server: no data file; set -Dstub.server.data=<path>");
    }

    private StubServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        stream = EventStream.start(sessions);
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8)
                .replace("{{base}}", base).replace("{{ws}}", stream.url());
        // "{{now-3600}}": unix seconds relative to the start, so archive and events stay recent
        long start = System.currentTimeMillis() / 1000;
        Matcher m = Pattern.compile("\"\\{\\{now([+-]\\d+)?}}\"").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, String.valueOf(start + (m.group(1) == null ? 0 : Long.parseLong(m.group(1)))));
        text = m.appendTail(sb).toString();
        db = JsonParser.parseString(text).getAsJsonObject();
        png = placeholderPng();
        mainRoutes();
        intercomRoutes();
        // literal paths before templated ones, so `cameras/estore_events.json` is not read as a camera uid
        main.sort(Comparator.comparingInt(rt -> rt.names.size()));
        intercom.sort(Comparator.comparingInt(rt -> rt.names.size()));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Main API base URL, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Intercom API base URL, ending in '/'. */
    public String intercomUrl() {
        return baseUrl() + "intercom/";
    }

    public void stop() {
        http.stop(0);
        try {
            stream.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What the session of [token] last registered as its push token (JSON), or null. */
    public String pushRegistration(String token) {
        JsonObject session = sessions.get(token);
        return session == null || !session.has("push") ? null : session.get("push").toString();
    }

    /** When the session of [token] was opened or last kept alive (unix seconds), or null. */
    public Double sessionUpdatedAt(String token) {
        JsonObject session = sessions.get(token);
        return session == null ? null : session.get("updated_at").getAsDouble();
    }

    /** The per-camera setting or request [name] of camera [uid] (push_to_talk, ptz, key_frame ...: JSON), or null. */
    public String cameraAttr(String uid, String name) {
        synchronized (db) {
            JsonObject camera = find("cameras", "uid", uid);
            return camera.has("_attrs") && camera.getAsJsonObject("_attrs").has(name)
                    ? camera.getAsJsonObject("_attrs").get(name).toString() : null;
        }
    }

    /** The feedbacks sent so far (JSON array), oldest first. */
    public String feedbacks() {
        synchronized (db) {
            return pub(where("feedbacks", x -> true)).toString();
        }
    }

    // ---------------------------------------------------------------- routing

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler h;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.open = open;
            this.h = h;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int at = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(at, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                at = m.end();
            }
            re.append(Pattern.quote(path.substring(at)));
            pattern = Pattern.compile(re.toString());
        }
    }

    private static final class Req {
        String method;
        String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> q = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject session;
        HttpExchange ex;

        String p(String k) {
            return p.get(k);
        }

        String q(String k) {
            List<String> v = q.get(k);
            if (v == null) v = q.get(k + "[]");
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A list parameter: `a,b`, `k[]=a&k[]=b` or repeated `k=a&k=b`. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            for (String key : new String[]{k, k + "[]"}) {
                for (String v : q.getOrDefault(key, List.of())) {
                    for (String s : v.split(",")) if (!s.isEmpty()) out.add(s);
                }
            }
            return out;
        }

        /** A body value, looked for at the top and inside a wrapper object (`{"camera":{...}}`). */
        JsonElement b(String k) {
            if (body.has(k)) return body.get(k);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(k)) {
                    return e.getValue().getAsJsonObject().get(k);
                }
            }
            return null;
        }

        String bs(String k) {
            JsonElement e = b(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A value from the query or the body. */
        String any(String k) {
            String v = q(k);
            return v != null ? v : bs(k);
        }

        List<String> anyList(String k) {
            List<String> v = list(k);
            if (!v.isEmpty()) return v;
            JsonElement e = b(k);
            if (e == null || e.isJsonNull()) return v;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) v.add(x.getAsString());
            else for (String s : e.getAsString().split(",")) if (!s.isEmpty()) v.add(s);
            return v;
        }
    }

    /** A failed request: HTTP code, the field it concerns and a message. */
    /** a.b.c.d with each part 0..255, optionally /0../32 (IP restrictions of the user group). */
    static boolean isIpv4(String address) {
        String[] net = address.split("/", -1);
        if (net.length > 2 || (net.length == 2 && !net[1].matches("\\d{1,2}") )) return false;
        if (net.length == 2 && Integer.parseInt(net[1]) > 32) return false;
        String[] parts = net[0].split("\\.", -1);
        if (parts.length != 4) return false;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) return false;
        }
        return true;
    }

    private static final class Fail extends RuntimeException {
        final int code;
        final String field;

        Fail(int code, String field, String message) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }

    /** A reply that is not JSON. */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void on(String method, String path, Handler h) {
        main.add(new Route(method, path, false, h));
    }

    private void open(String method, String path, Handler h) {
        main.add(new Route(method, path, true, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        boolean dmh = false;
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("intercom/")) {
                dmh = true;
                path = path.substring("intercom/".length());
            }
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            byte[] in = readAll(ex.getRequestBody());
            if (in.length > 0) {
                String s = new String(in, StandardCharsets.UTF_8).trim();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (s.startsWith("{")) r.body = JsonParser.parseString(s).getAsJsonObject();
                else if (ct.contains("form")) {
                    Map<String, List<String>> f = new HashMap<>();
                    parseQuery(s, f);
                    f.forEach((k, v) -> r.body.addProperty(k, v.get(0)));
                }
            }
            Object result = dispatch(dmh ? intercom : main, r, dmh);
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else if (result == null) {
                code = 204;
                out = new byte[0];
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(dmh ? dmhError(f) : mainError(f)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(mainError(new Fail(500, "base", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, code == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (code != 204) os.write(out);
        }
    }

    private Object dispatch(List<Route> routes, Req r, boolean dmh) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.p.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            r.session = session(r.ex.getRequestHeaders().getFirst("Authorization"));
            if (!route.open && r.session == null) throw new Fail(401, "token", "Unauthorized");
            synchronized (db) {
                Map<String, JsonElement> before = r.method.equals("GET") ? null : shownCameras();
                Object o = route.h.handle(r);
                if (before != null) stream.changed(before, shownCameras());
                if (o instanceof JsonObject && !dmh) {
                    JsonObject ok = new JsonObject();
                    ok.addProperty("status", "ok");
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) o).entrySet()) ok.add(e.getKey(), e.getValue());
                    return ok;
                }
                return o;
            }
        }
        throw pathKnown ? new Fail(405, "base", "Method not allowed") : new Fail(404, "base", "Not found: " + r.path);
    }

    /** uid -> each camera as the API shows it. */
    private Map<String, JsonElement> shownCameras() {
        Map<String, JsonElement> shown = new HashMap<>();
        for (JsonObject c : where("cameras", c -> true)) shown.put(str(c, "uid"), shown(c));
        return shown;
    }

    /** `Bearer token=<t>` (main API) or `Bearer <t>` (intercom API). */
    private JsonObject session(String auth) {
        if (auth == null) return null;
        String t = auth.replaceFirst("(?i)^Bearer\\s+", "").replaceFirst("^token=", "").trim();
        return sessions.get(t);
    }

    private static JsonObject mainError(Fail f) {
        JsonObject o = new JsonObject();
        o.addProperty("status", f.code == 401 ? "unauthorized" : f.code == 404 ? "not_found" : "error");
        o.addProperty("message", f.getMessage());
        JsonObject messages = new JsonObject();
        messages.add(f.field, arr(f.getMessage()));
        o.add("messages", messages);
        JsonObject meta = new JsonObject();
        meta.addProperty("field", f.field);
        meta.addProperty("reason", f.getMessage());
        JsonArray metas = new JsonArray();
        metas.add(meta);
        o.add("metas", metas);
        JsonObject error = new JsonObject();
        error.addProperty("code", f.code);
        error.addProperty("title", f.field);
        error.addProperty("description", f.getMessage());
        o.add("error", error);
        return o;
    }

    private static JsonObject dmhError(Fail f) {
        JsonObject o = new JsonObject();
        o.addProperty("message", f.getMessage());
        JsonObject row = new JsonObject();
        row.addProperty("row", f.field);
        row.addProperty("value", f.getMessage());
        JsonArray data = new JsonArray();
        data.add(row);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- generic helpers over JSON collections

    private JsonArray coll(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private JsonObject obj(String name) {
        if (!db.has(name) || !db.get(name).isJsonObject()) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : where(name, o -> value != null && value.equals(str(o, key)))) return o;
        throw new Fail(404, key, name + " " + value + " not found");
    }

    /** Adds `o` to collection `name`, giving it the next numeric id when it has none. */
    private JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) {
            long max = 0;
            for (JsonObject x : where(name, x -> true)) {
                try {
                    max = Math.max(max, x.get("id").getAsLong());
                } catch (RuntimeException ignored) {
                    // ids that are not numbers don't count
                }
            }
            o.addProperty("id", max + 1);
        }
        coll(name).add(o);
        return o;
    }

    private int remove(String name, Predicate<JsonObject> test) {
        JsonArray a = coll(name);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (test.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }

    private void removeOne(String name, String key, String value) {
        if (remove(name, o -> value != null && value.equals(str(o, key))) == 0) {
            throw new Fail(404, key, name + " " + value + " not found");
        }
    }

    /** Copies src's keys into target; nested objects merge, everything else replaces. */
    private static JsonObject merge(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return target;
    }

    /** The body without a single wrapper object: `{"camera":{...}}` gives `{...}`. */
    private static JsonObject unwrap(JsonObject body, String wrapper) {
        return body.has(wrapper) && body.get(wrapper).isJsonObject() ? body.getAsJsonObject(wrapper) : body;
    }

    /** A copy without the stand-in's own bookkeeping keys (those starting with '_'). */
    private static JsonElement pub(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().startsWith("_")) o.add(x.getKey(), pub(x.getValue()));
        }
        return o;
    }

    private static JsonArray pub(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(pub(o));
        return a;
    }

    /** One page of `items` under `key`, with page/per_page/total_pages/total_count. */
    private static JsonObject page(Req r, List<JsonObject> items, String key, int defaultPerPage) {
        int perPage = Math.max(1, intOr(r.any("per_page"), defaultPerPage));
        int page = Math.max(1, intOr(r.any("page"), 1));
        int from = Math.min(items.size(), (page - 1) * perPage);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("per_page", perPage);
        o.addProperty("total_pages", (items.size() + perPage - 1) / perPage);
        o.addProperty("total_count", items.size());
        o.add(key, pub(items.subList(from, Math.min(items.size(), from + perPage))));
        return o;
    }

    /** One slice of `items` under `key`, with offset/limit/total. */
    private static JsonObject slice(Req r, List<JsonObject> items, String key) {
        int limit = Math.max(1, intOr(r.any("limit"), 100));
        int offset = Math.max(0, intOr(r.any("offset"), 0));
        int from = Math.min(items.size(), offset);
        JsonObject o = new JsonObject();
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.addProperty("total", items.size());
        o.add(key, pub(items.subList(from, Math.min(items.size(), from + limit))));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k, double dflt) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? dflt : e.getAsDouble();
        } catch (RuntimeException x) {
            return dflt;
        }
    }

    private static int intOr(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double time(String s, double dflt) {
        if (s == null || s.isEmpty()) return dflt;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            try {
                return Instant.parse(s).toEpochMilli() / 1000.0;
            } catch (RuntimeException x) {
                try {
                    return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                } catch (RuntimeException y) {
                    throw new Fail(422, "since", "is not a time: " + s);
                }
            }
        }
    }

    private static JsonPrimitive now() {
        return n(System.currentTimeMillis() / 1000.0);
    }

    /** A number as the app's JSON has it: whole numbers without a fraction, no exponent. */
    private static JsonPrimitive n(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(BigDecimal.valueOf(d));
    }

    private static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    private static JsonObject kv(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject ok() {
        return new JsonObject();
    }

    // ---------------------------------------------------------------- users of the group

    /** The group's users (not deleted) as the API shows them. */
    private JsonArray groupUsers() {
        JsonArray a = new JsonArray();
        for (JsonObject u : where("group_users", u -> !u.has("_deleted"))) a.add(groupUser(u));
        return a;
    }

    /** A user as the API shows it: its cameras ({uid}) and camera groups ({id}) it has access to. */
    private static JsonObject groupUser(JsonObject u) {
        JsonObject o = pub(u).getAsJsonObject();
        o.remove("camera_uids");
        o.remove("camera_group_ids");
        JsonArray cameras = new JsonArray();
        if (u.has("camera_uids")) for (JsonElement e : u.getAsJsonArray("camera_uids")) cameras.add(kv("uid", e.getAsString()));
        JsonArray groups = new JsonArray();
        if (u.has("camera_group_ids")) for (JsonElement e : u.getAsJsonArray("camera_group_ids")) groups.add(kv("id", e.getAsInt()));
        o.add("accessed_cameras", cameras);
        o.add("camera_groups", groups);
        return o;
    }

    /** A user of the group that is not deleted, else 404. */
    private JsonObject liveGroupUser(String id) {
        JsonObject u = find("group_users", "id", id);
        if (u.has("_deleted")) throw new Fail(404, "base", "The user has been deleted");
        return u;
    }

    /**
     * The fields a create or update sets: names, email, password, the role of role_id among the
     * account's available roles (422 on role when there is none of that id), and the cameras and
     * camera groups the user reaches (accessed_camera_uids, camera_group_ids).
     */
    private void setGroupUser(JsonObject u, JsonObject body) {
        String roleId = str(body, "role_id");
        if (roleId != null) {
            JsonObject role = null;
            for (JsonElement e : obj("profile").getAsJsonArray("available_roles")) {
                if (roleId.equals(str(e.getAsJsonObject(), "id"))) role = e.getAsJsonObject();
            }
            if (role == null) throw new Fail(422, "role", "is not included in the list");
            u.add("role", role.deepCopy());
        }
        for (String f : new String[]{"email", "first_name", "last_name"}) {
            if (body.has(f)) u.add(f, body.get(f).deepCopy());
        }
        if (str(body, "password") != null) u.addProperty("_password", str(body, "password"));
        if (body.has("accessed_camera_uids") && body.get("accessed_camera_uids").isJsonArray()) {
            u.add("camera_uids", body.get("accessed_camera_uids").deepCopy());
        }
        if (body.has("camera_group_ids") && body.get("camera_group_ids").isJsonArray()) {
            u.add("camera_group_ids", body.get("camera_group_ids").deepCopy());
        }
    }

    // ---------------------------------------------------------------- main API

    /** A new camera like the first one, with its own uid, tokens and screenshot URLs; sn may be null. */
    private JsonObject newCamera(String sn, String name, String groupId) {
        JsonObject like = where("cameras", x -> true).stream().findFirst().orElse(kv("uid", "none"));
        String uid = token().substring(0, 16);
        JsonObject c = JsonParser.parseString(like.toString().replace(str(like, "uid"), uid)).getAsJsonObject();
        c.addProperty("cdn_token", token());
        c.addProperty("utoken", token());
        c.addProperty("is_online", false);
        c.add("share", JsonNull.INSTANCE);
        if (sn != null) c.addProperty("sn", sn); else c.remove("sn");
        c.addProperty("name", name);
        c.add("registered_at", now());
        // New cameras start on the trial the data names (camera_trial_days); the account's first one is its first trial.
        if (db.has("camera_trial_days")) {
            boolean first = where("cameras", x -> x.has("tariff_plan_info")).isEmpty();
            double since = System.currentTimeMillis() / 1000.0;
            c.add("tariff_plan_info", kv("trial", true, "first", first, "used_since", since,
                    "used_till", since + db.get("camera_trial_days").getAsInt() * 86400.0));
        }
        coll("cameras").add(c);
        if (groupId != null) {
            JsonObject g = find("camera_groups", "id", groupId);
            if (!g.has("cameras")) g.add("cameras", new JsonArray());
            g.getAsJsonArray("cameras").add(uid);
        }
        return c;
    }

    private JsonObject camera(Req r) {
        return find("cameras", "uid", r.p("uid"));
    }

    /** Per-camera settings object `name` (mode, microphone, image_settings, ...), kept in `_attrs`. */
    private JsonObject attr(JsonObject camera, String name) {
        if (!camera.has("_attrs")) camera.add("_attrs", new JsonObject());
        JsonObject attrs = camera.getAsJsonObject("_attrs");
        if (!attrs.has(name)) attrs.add(name, new JsonObject());
        return attrs.getAsJsonObject(name);
    }

    private JsonObject login(Req r) {
        // the account, or a user of its group that was given a password
        String email = r.bs("email") != null ? r.bs("email") : r.bs("login");
        List<JsonObject> users = new ArrayList<>(List.of(obj("account")));
        users.addAll(where("group_users", u -> !u.has("_deleted") && u.has("_password")));
        JsonObject user = users.stream().filter(u -> email != null && email.equalsIgnoreCase(str(u, "email"))).findFirst()
                .orElseThrow(() -> new Fail(422, "email", "Invalid email or password"));
        if (!String.valueOf(r.bs("password")).equals(str(user, user.has("_password") ? "_password" : "password"))) {
            throw new Fail(422, "password", "Invalid email or password");
        }
        long id = ++lastSessionId;
        JsonObject s = kv("id", id, "token", token(), "user_id", user.get("id"), "device_name", r.bs("device_name"), "sso_name", r.bs("sso_name"));
        s.add("updated_at", now());
        sessions.put(s.get("token").getAsString(), s);
        return kv("id", id, "token", s.get("token").getAsString());
    }

    private JsonObject ownSession(Req r) {
        String id = r.p("id");
        for (JsonObject s : sessions.values()) if (id.equals(str(s, "id"))) return s;
        throw new Fail(404, "session_id", "Session " + id + " not found");
    }

    private boolean inGroups(JsonObject cam, List<String> groupIds) {
        for (String g : groupIds) {
            JsonObject group = where("camera_groups", x -> g.equals(str(x, "id"))).stream().findFirst().orElse(null);
            if (group != null && group.has("cameras")) {
                for (JsonElement u : group.getAsJsonArray("cameras")) if (u.getAsString().equals(str(cam, "uid"))) return true;
            }
        }
        return false;
    }

    /** A camera as the API shows it, with the group it is in ({id, name}) when it is in one. */
    private JsonObject shown(JsonObject camera) {
        JsonObject o = (JsonObject) pub(camera);
        o.remove("camera_group");
        JsonPrimitive uid = new JsonPrimitive(str(camera, "uid"));
        o.addProperty("num_invites", where("invites", i -> uid.getAsString().equals(str(i, "camera_uid"))).size());
        o.addProperty("num_shares", where("user_shares", i -> uid.getAsString().equals(str(i, "camera_uid"))).size());
        where("camera_groups", g -> g.has("cameras") && g.getAsJsonArray("cameras").contains(uid)).stream().findFirst()
                .ifPresent(g -> o.add("camera_group", kv("id", g.get("id"), "name", g.get("name"))));
        return o;
    }

    private List<JsonObject> shown(List<JsonObject> cameras) {
        return cameras.stream().map(this::shown).collect(Collectors.toList());
    }

    /** A camera is in one group: the cameras of g leave every other group. */
    private JsonObject moveCameras(JsonObject g) {
        for (JsonObject x : where("camera_groups", x -> x != g && x.has("cameras"))) {
            for (JsonElement uid : g.getAsJsonArray("cameras")) x.getAsJsonArray("cameras").remove(uid);
        }
        return g;
    }

    /** Whether group g, or a group under it, holds one of the cameras. */
    private boolean holdsAny(JsonObject g, List<JsonObject> cameras) {
        return cameras.stream().anyMatch(c -> inGroups(c, List.of(str(g, "id"))))
                || where("camera_groups", x -> str(g, "id").equals(str(x, "parent_id"))).stream().anyMatch(x -> holdsAny(x, cameras));
    }

    private List<JsonObject> cameras(Req r) {
        List<String> uids = r.anyList("camera_uids");
        List<String> tags = r.anyList("tags");
        List<String> groups = r.anyList("camera_groups");
        String mode = r.any("mode"), kind = r.any("kind"), names = r.any("names"), fav = r.any("favorite");
        return where("cameras", c -> sees(r, c) && (uids.isEmpty() || uids.contains(str(c, "uid")))
                && (mode == null || mode.equals(str(c, "mode")))
                && (kind == null || kind.equals(str(c, "kind")))
                && (fav == null || Boolean.parseBoolean(fav) == (c.has("favorite") && c.get("favorite").getAsBoolean()))
                && (names == null || String.valueOf(str(c, "name")).toLowerCase().contains(names.toLowerCase()))
                && (tags.isEmpty() || c.has("tags") && c.get("tags").toString().matches(".*\"(" + tags.stream().map(Pattern::quote).collect(Collectors.joining("|")) + ")\".*"))
                && (groups.isEmpty() || inGroups(c, groups)));
    }

    /**
     * One level of the camera tree: the path down to camera_group_id, its child groups (with their
     * cameras), its DVRs and its own cameras (at the top: cameras in no group), filtered and sliced.
     * A search by camera names leaves the groups that hold a camera it finds and the DVRs it names;
     * a user of the group gets only the groups that hold a camera it sees.
     */
    private JsonObject dashboard(Req r) {
        String groupId = r.q("camera_group_id");
        JsonArray path = new JsonArray();
        for (String id = groupId; id != null; ) {
            JsonObject g = find("camera_groups", "id", id);
            path.add(kv("id", g.get("id"), "name", g.get("name")));
            id = str(g, "parent_id");
        }
        JsonArray top = new JsonArray();
        for (int i = path.size() - 1; i >= 0; i--) top.add(path.get(i));
        List<JsonObject> visible = cameras(r);
        if ("true".equals(r.q("shared"))) visible.removeIf(c -> !c.has("share") || c.get("share").isJsonNull());
        Set<String> grouped = new TreeSet<>();
        where("camera_groups", g -> g.has("cameras")).forEach(g -> g.getAsJsonArray("cameras").forEach(u -> grouped.add(u.getAsString())));
        JsonArray groups = new JsonArray();
        String names = r.any("names");
        for (JsonObject g : where("camera_groups", g -> String.valueOf(groupId).equals(String.valueOf(str(g, "parent_id"))))) {
            if ((names != null || !isOwner(r)) && !holdsAny(g, visible)) continue;
            List<JsonObject> in = new ArrayList<>(visible);
            in.removeIf(c -> !inGroups(c, List.of(str(g, "id"))));
            JsonObject o = (JsonObject) pub(g);
            o.remove("cameras");
            o.addProperty("camera_count", in.size());
            o.add("cameras", pub(shown(in)));
            groups.add(o);
        }
        List<JsonObject> own = new ArrayList<>(visible);
        own.removeIf(c -> groupId == null ? grouped.contains(str(c, "uid")) : !inGroups(c, List.of(groupId)));
        if ("desc".equalsIgnoreCase(r.q("sort_order"))) own.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "name"))).reversed());
        else if (r.q("sort_order") != null) own.sort(Comparator.comparing(c -> String.valueOf(str(c, "name"))));
        JsonObject o = slice(r, shown(own), "cameras");
        o.add("path", top);
        o.add("camera_groups", groups);
        o.add("dvrs", pub(where("dvrs", d -> String.valueOf(groupId).equals(String.valueOf(str(d, "camera_group_id")))
                && (names == null || String.valueOf(str(d, "name")).toLowerCase().contains(names.toLowerCase())))));
        return o;
    }

    /**
     * A camera group as the app reads it (v2 camera_groups and the create/update replies): its
     * cameras as camera objects (stored as uids) and its child groups nested under camera_groups,
     * those the session's user sees.
     */
    private JsonObject groupOut(Req r, JsonObject g) {
        JsonObject o = (JsonObject) pub(g);
        JsonArray cams = new JsonArray();
        if (g.has("cameras")) {
            for (JsonElement u : g.getAsJsonArray("cameras")) {
                where("cameras", c -> u.getAsString().equals(str(c, "uid")) && sees(r, c)).forEach(c -> cams.add(shown(c)));
            }
        }
        o.add("cameras", cams);
        JsonArray children = new JsonArray();
        where("camera_groups", x -> str(g, "id").equals(str(x, "parent_id")) && seesGroup(r, x)).forEach(x -> children.add(groupOut(r, x)));
        o.add("camera_groups", children);
        return o;
    }

    private List<JsonObject> events(Req r, String uid) {
        double since = time(r.any("since"), Double.NEGATIVE_INFINITY);
        double till = time(r.any("till"), Double.POSITIVE_INFINITY);
        List<String> uids = uid != null ? List.of(uid) : r.anyList("camera_uids");
        List<String> groups = r.anyList("camera_groups");
        List<String> kinds = r.anyList("kinds");
        List<String> sources = r.anyList("sources");
        List<JsonObject> out = where("events", e -> !e.has("_deleted") && seesUid(r, str(e, "camera_uid"))
                && (uids.isEmpty() || uids.contains(str(e, "camera_uid")))
                && (groups.isEmpty() || inGroups(find("cameras", "uid", str(e, "camera_uid")), groups))
                && (kinds.isEmpty() || kinds.contains(str(e, "kind")))
                && (sources.isEmpty() || sources.contains(str(e, "source")))
                && num(e, "begin", 0) >= since && num(e, "begin", 0) <= till);
        // a request for the bookmarks' kind lists them too
        if (kinds.contains("0"))
            for (JsonObject b : where("bookmarks", b -> seesUid(r, str(b, "camera_uid")) && (uids.isEmpty() || uids.contains(str(b, "camera_uid")))
                    && (groups.isEmpty() || inGroups(find("cameras", "uid", str(b, "camera_uid")), groups))
                    && num(b, "begin", 0) >= since && num(b, "begin", 0) <= till))
                out.add(bookmarkEvent(b));
        Comparator<JsonObject> byBegin = Comparator.comparingDouble(e -> num(e, "begin", 0));
        out.sort("asc".equalsIgnoreCase(r.any("sort_order")) ? byBegin : byBegin.reversed());
        return out;
    }

    /** A bookmark as an event: the user-named events are the custom kind, 0, with the name in their properties. */
    private static JsonObject bookmarkEvent(JsonObject b) {
        return kv("id", b.get("id"), "uuid", b.get("uuid"), "camera_uid", b.get("camera_uid"), "kind", 0,
                "properties", kv("name", b.get("name")), "begin", b.get("begin"), "end", b.get("end"));
    }

    private List<JsonObject> fragments(String coll, Req r) {
        String uid = r.p("uid");
        double since = time(r.any("since"), Double.NEGATIVE_INFINITY);
        double till = time(r.any("till"), Double.POSITIVE_INFINITY);
        List<JsonObject> out = where(coll, f -> uid.equals(str(f, "camera_uid"))
                && num(f, "till", 0) >= since && num(f, "since", 0) <= till);
        out.sort(Comparator.comparingDouble(f -> num(f, "since", 0)));
        return out;
    }

    private JsonArray sinceTill(List<JsonObject> frags) {
        JsonArray a = new JsonArray();
        for (JsonObject f : frags) a.add(kv("since", f.get("since"), "till", f.get("till")));
        return a;
    }

    /** Calendar days (in the asked utc_offset, minutes) with archive, event kinds and bookmarks. */
    private JsonObject calendar(Req r, String coll) {
        List<String> uids = r.anyList("camera_uids");
        if (r.any("camera_uid") != null) uids.add(r.any("camera_uid"));
        List<String> groups = r.anyList("camera_groups");
        long off = intOr(r.any("utc_offset"), 0) * 60L;
        Predicate<JsonObject> asked = o -> seesUid(r, str(o, "camera_uid")) && (uids.isEmpty() || uids.contains(str(o, "camera_uid")))
                && (groups.isEmpty() || where("cameras", c -> str(c, "uid").equals(str(o, "camera_uid"))).stream().anyMatch(c -> inGroups(c, groups)));
        Map<String, JsonObject> days = new TreeMap<>();
        Function<Double, JsonObject> day = t -> days.computeIfAbsent(
                LocalDate.ofEpochDay(Math.floorDiv(t.longValue() + off, 86400L)).toString(),
                d -> kv("day", d, "events", new JsonArray(), "bookmarks", false, "archive", false));
        for (JsonObject f : where(coll, asked)) {
            for (double t = num(f, "since", 0); t < num(f, "till", 0) + 86400; t += 86400) {
                day.apply(Math.min(t, num(f, "till", 0))).addProperty("archive", true);
            }
        }
        for (JsonObject e : where("events", e -> !e.has("_deleted") && asked.test(e))) {
            JsonArray kinds = day.apply(num(e, "begin", 0)).getAsJsonArray("events");
            if (!kinds.contains(e.get("kind"))) kinds.add(e.get("kind"));
        }
        for (JsonObject b : where("bookmarks", asked)) day.apply(num(b, "begin", 0)).addProperty("bookmarks", true);
        JsonArray a = new JsonArray();
        days.values().forEach(a::add);
        return kv("days", a);
    }

    /** Baked-file status "done" as the app compares it (a number). */
    private static final int BAKED_DONE = 3;
    /** Seconds after an invite is sent before it may be sent again. */
    private static final int RESEND_SECONDS = 60;

    /** A bookmark by its uuid, or by its numeric id (the app sends either). */
    private JsonObject bookmark(String key) {
        return where("bookmarks", b -> key.equals(str(b, "uuid")) || key.equals(str(b, "id"))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "bookmark_uuid", "Bookmark " + key + " not found"));
    }

    private boolean isOwner(Req r) {
        return String.valueOf(str(obj("account"), "id")).equals(str(r.session, "user_id"));
    }

    /** The profile of the session's user: the account's, or that user of its group. */
    private JsonObject me(Req r) {
        return isOwner(r) ? obj("profile") : find("group_users", "id", str(r.session, "user_id"));
    }

    /** The account sees every camera; a user of its group those given to it (camera_uids, camera_group_ids). */
    private boolean sees(Req r, JsonObject cam) {
        if (isOwner(r)) return true;
        JsonObject u = me(r);
        List<String> groups = new ArrayList<>();
        if (u.has("camera_group_ids")) u.getAsJsonArray("camera_group_ids").forEach(g -> groups.add(g.getAsString()));
        return u.has("camera_uids") && u.getAsJsonArray("camera_uids").contains(cam.get("uid")) || inGroups(cam, groups);
    }

    /** Whether the session's user sees the camera of this uid (its events, bookmarks and archive go with it). */
    private boolean seesUid(Req r, String uid) {
        return isOwner(r) || !where("cameras", c -> str(c, "uid").equals(uid) && sees(r, c)).isEmpty();
    }

    /** The account sees every group; a user of its group those that hold a camera it sees. */
    private boolean seesGroup(Req r, JsonObject g) {
        return isOwner(r) || holdsAny(g, where("cameras", c -> sees(r, c)));
    }

    /** 422 when another user holds the camera's PTZ lock. */
    private void ptzFree(Req r, JsonObject cam) {
        JsonObject lock = attr(cam, "ptz_lock");
        if (lock.has("user_id") && !str(lock, "user_id").equals(str(r.session, "user_id"))) {
            throw new Fail(422, "ptz", "PTZ is locked by another user");
        }
    }

    private void mainRoutes() {
        String cam = "v1/user/cameras/{uid}";

        // public
        for (String v : new String[]{"v1/vc/sso_sessions.json", "v2/vc/sso_sessions.json", "v1/vc/sessions.json"}) open("POST", v, this::login);
        open("POST", "v1/{realm}/users/reset_password.json", r -> {
            if (r.bs("email") == null || !r.bs("email").equalsIgnoreCase(str(obj("account"), "email"))) {
                throw new Fail(422, "email", "No account with this email");
            }
            insert("password_resets", kv("email", r.bs("email"), "realm", r.p("realm")));
            return ok();
        });
        open("GET", "v1/vc/control_system_versions/android.json", r -> kv("control_system_versions", db.get("control_system_versions")));
        open("GET", "v1/vc/mobile_version.json", r -> obj("mobile_version"));
        open("GET", "v2/vc/mobile_version.json", r -> obj("mobile_version"));
        open("GET", "v1/vc/feedback_topics.json", r -> kv("feedback_topics", pub(where("feedback_topics",
                t -> r.q("source") == null || !t.has("sources") || t.get("sources").toString().contains("\"" + r.q("source") + "\"")))));
        open("GET", "v1/health.json", r -> obj("health"));
        open("GET", "v1/wizard/api.json", r -> db.get("wizard"));
        open("GET", "v1/settings.json", r -> kv("settings", obj("settings")));
        open("GET", "v1/current_time.json", r -> kv("epoch", System.currentTimeMillis() / 1000.0));
        open("GET", "shots/{name}", r -> new Raw("image/png", png));
        open("GET", "shots/{uid}/{name}", r -> new Raw("image/png", png));  // also the wizard's pictures
        // The body is a line of text naming the baked file, served as video/mp4, where the real
        // service sends the clip's video.
        open("GET", "clips/{name}", r -> new Raw("video/mp4", ("stub clip " + str(find("baked_files", "filename",
                r.p("name").replaceFirst("\\.mp4$", "")), "filename")).getBytes(StandardCharsets.UTF_8)));

        // session and profile
        on("PUT", "v1/user/sessions/{id}.json", r -> {
            ownSession(r).add("updated_at", now());
            return ok();
        });
        on("DELETE", "v1/user/sessions/{id}.json", r -> {
            sessions.remove(str(ownSession(r), "token"));
            return ok();
        });
        on("POST", "v1/session/register_push_token.json", r -> {
            r.session.add("push", r.body.deepCopy());
            return ok();
        });
        on("GET", "v1/user/profile.json", r -> (JsonObject) pub(me(r)));
        on("PUT", "v1/user/profile.json", r -> (JsonObject) pub(merge(me(r), unwrap(unwrap(r.body, "user"), "profile"))));
        on("POST", "v1/user/profile/change_email.json", r -> {
            if (r.bs("email") == null) throw new Fail(422, "email", "can't be blank");
            me(r).addProperty("email_change_to", r.bs("email"));
            me(r).addProperty("_email_code", String.valueOf(1000 + (int) (Math.random() * 9000)));
            return ok();
        });
        // the pending address is confirmed: the new one the user asked for, else its own unconfirmed one
        on("POST", "v1/user/profile/confirm_email.json", r -> {
            JsonObject p = me(r);
            boolean change = p.has("email_change_to") && !p.get("email_change_to").isJsonNull();
            if (!change && !"false".equals(str(p, "email_confirmed"))) throw new Fail(422, "email", "No email change pending");
            if (change) {
                p.add("email", p.get("email_change_to"));
                if (isOwner(r)) obj("account").add("email", p.get("email_change_to"));
                p.add("email_change_to", JsonNull.INSTANCE);
            }
            p.addProperty("email_confirmed", true);
            return ok();
        });
        on("PUT", "v1/user/password.json", r -> {
            // the session's user: the account, or a user of its group (its password kept as _password)
            JsonObject a = isOwner(r) ? obj("account") : me(r);
            String key = isOwner(r) ? "password" : "_password";
            String old = r.bs("current_password") != null ? r.bs("current_password") : r.bs("old_password");
            if (old != null && !old.equals(str(a, key))) throw new Fail(422, "current_password", "is invalid");
            String pw = r.bs("password") != null ? r.bs("password") : r.bs("new_password");
            if (pw == null || pw.length() < 6) throw new Fail(422, "password", "is too short (minimum is 6 characters)");
            a.addProperty(key, pw);
            return ok();
        });
        on("GET", "v1/user/roles/permissions.json", r -> kv("permissions", db.get("permissions")));
        on("GET", "v1/user/tariff_plans.json", r -> kv("tariff_plans", db.get("tariff_plans")));
        open("GET", "v1/tariff_plans.json", r -> kv("tariff_plans", db.get("tariff_plans")));
        for (String list : new String[]{"time_offsets", "watermark_schema_presets", "encoding_schema_presets", "motion_trigger_settings_presets"}) {
            on("GET", "v1/" + list + ".json", r -> kv(list, db.get(list)));
        }
        on("POST", "v1/websocket_tokens.json", r -> {
            String t = token();
            r.session.addProperty("websocket_token", t);
            return kv("token", t);
        });
        for (String v : new String[]{"v1/user/feedbacks.json", "v2/user/feedbacks.json"}) {
            on("POST", v, r -> {
                JsonObject f = unwrap(r.body, "feedback").deepCopy();
                if (str(f, "body") == null && str(f, "topic_text") == null && str(f, "text") == null) {
                    throw new Fail(422, "body", "can't be blank");
                }
                f.add("created_at", now());
                return kv("feedback", pub(insert("feedbacks", f)));
            });
        }
        on("GET", "v1/user/user_group.json", r -> kv("user_group", pub(obj("user_group")),
                "owner", kv("id", obj("account").get("id"), "email", str(obj("account"), "email")),
                "users", groupUsers(), "user_subgroups", pub(where("user_subgroups", x -> true))));
        on("PUT", "v1/user/user_group.json", r -> {
            merge(obj("user_group"), unwrap(r.body, "user_group"));
            return ok();
        });
        on("GET", "v1/user/user_group/user_group_ips.json", r -> kv("ips", obj("user_group").get("ips")));
        on("PUT", "v1/user/user_group/user_group_ips.json", r -> {
            // The whole list (the app sends "addresses"); each entry is an IPv4 address or
            // network (a.b.c.d or a.b.c.d/n), else 422 and the stored list stays.
            JsonElement list = r.b("addresses") != null ? r.b("addresses") : r.b("ips");
            if (list == null || !list.isJsonArray()) throw new Fail(422, "addresses", "can't be blank");
            for (JsonElement a : list.getAsJsonArray()) {
                if (!a.isJsonPrimitive() || !isIpv4(a.getAsString())) throw new Fail(422, "addresses", "is invalid: " + a);
            }
            obj("user_group").add("ips", list.deepCopy());
            obj("user_group").add("addresses", list.deepCopy());
            return ok();
        });
        on("GET", "v1/user/user_group/users.json", r -> page(r, where("group_users", u -> !u.has("_deleted")), "users", 50));
        on("POST", "v1/user/user_group/users.json", r -> {
            JsonObject body = unwrap(r.body, "user");
            String email = str(body, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "email", "is invalid");
            if (!where("group_users", x -> email.equalsIgnoreCase(str(x, "email"))).isEmpty()
                    || email.equalsIgnoreCase(str(obj("account"), "email"))) {
                throw new Fail(422, "email", "has already been taken");
            }
            String password = str(body, "password");
            if (password == null || password.length() < 6) throw new Fail(422, "password", "is too short (minimum is 6 characters)");
            if (str(body, "role_id") == null) throw new Fail(422, "role", "can't be blank");
            JsonObject u = kv("utc_offset", obj("profile").get("utc_offset"));
            setGroupUser(u, body);
            insert("group_users", u);
            return kv("id", u.get("id"), "user", groupUser(u));
        });
        on("GET", "v1/user/user_group/users/{user_id}.json", r -> {
            JsonObject u = find("group_users", "id", r.p("user_id"));
            return kv("user", groupUser(u), "sessions", u.has("sessions") ? u.get("sessions") : new JsonArray());
        });
        on("PATCH", "v1/user/user_group/users/{user_id}.json", r -> {
            setGroupUser(liveGroupUser(r.p("user_id")), unwrap(r.body, "user"));
            return ok();
        });
        on("DELETE", "v1/user/user_group/users/{user_id}.json", r -> {
            liveGroupUser(r.p("user_id")).addProperty("_deleted", true);
            return ok();
        });
        on("POST", "v1/user/user_group/users/{user_id}/undestroy.json", r -> {
            find("group_users", "id", r.p("user_id")).remove("_deleted");
            return ok();
        });
        on("GET", "v1/user/dvr_calendar.json", r -> calendar(r, "dvr_fragments"));
        on("GET", "v1/user/estore_calendar.json", r -> calendar(r, "fragments"));
        on("POST", "v1/user/invites/accept.json", r -> {
            JsonObject inv = find("invites", "token", r.bs("token"));
            inv.addProperty("accepted", true);
            // the user who accepts gets the camera (the account sees every camera already)
            if (!isOwner(r)) {
                JsonObject u = me(r);
                if (!u.has("camera_uids")) u.add("camera_uids", new JsonArray());
                if (!u.getAsJsonArray("camera_uids").contains(inv.get("camera_uid"))) u.getAsJsonArray("camera_uids").add(inv.get("camera_uid"));
            }
            return kv("camera_uid", inv.get("camera_uid"));
        });
        on("GET", "v1/user/reg_hash.json", r -> {
            String h = token().substring(0, 12);
            insert("reg_hashes", kv("reg_hash", h));
            return kv("reg_hash", h);
        });
        // what the account may do (the wizard asks before adding an RTSP camera)
        on("GET", "v1/user/checks.json", r -> kv("checks", pub(obj("checks"))));

        // cameras
        for (String v : new String[]{"v1/user/cameras.json", "v2/user/cameras.json", "v3/user/cameras.json"}) {
            on("GET", v, r -> page(r, shown(cameras(r)), "cameras", 100));
        }
        on("GET", "v1/user/dashboard.json", this::dashboard);
        on("GET", cam + ".json", r -> kv("camera", shown(camera(r))));
        on("PUT", cam + ".json", r -> {
            merge(camera(r), unwrap(r.body, "camera"));
            return ok();
        });
        on("DELETE", cam + ".json", r -> {
            String uid = str(camera(r), "uid");
            removeOne("cameras", "uid", uid);
            for (JsonObject g : where("camera_groups", g -> g.has("cameras"))) {
                g.getAsJsonArray("cameras").remove(new JsonPrimitive(uid));
            }
            for (String c : new String[]{"events", "fragments", "dvr_fragments", "zone_rules", "ptz_positions", "invites", "user_shares"}) {
                remove(c, o -> uid.equals(str(o, "camera_uid")));
            }
            return ok();
        });
        on("POST", "v1/user/cameras/attach.json", r -> {
            String sn = r.bs("sn") != null ? r.bs("sn") : r.bs("mac");
            String hash = r.bs("reg_hash");
            // the wizard shows messages.base and stops retrying when there is one
            if (sn == null && hash == null) throw new Fail(422, "base", "Serial number can't be blank");
            if (hash != null && where("reg_hashes", h -> hash.equals(str(h, "reg_hash"))).isEmpty()) {
                throw new Fail(404, "base", "No camera with this registration code");
            }
            if (sn != null && !where("cameras", c -> sn.equals(str(c, "sn"))).isEmpty()) {
                throw new Fail(422, "base", "Camera is already attached");
            }
            JsonObject c = newCamera(sn != null ? sn : hash, "Camera " + (sn != null ? sn : hash), r.bs("camera_group_id"));
            return kv("camera", kv("uid", str(c, "uid")));
        });
        // RTSP camera (wizard): after a check of its URL came out ok
        on("POST", "v1/user/rose_cameras.json", r -> {
            String url = r.bs("url");
            if (url == null) throw new Fail(422, "url", "can't be blank");
            if (where("rtsp_checks", x -> url.equals(str(x, "url")) && "ok".equals(str(x, "status"))).isEmpty()) {
                throw new Fail(422, "url", "The stream has not been checked");
            }
            if (!where("cameras", x -> url.equals(str(x, "rtsp_url")) && "rtsp".equals(str(x, "kind"))).isEmpty()) {
                throw new Fail(422, "url", "Camera is already attached");
            }
            String name = r.bs("name") != null ? r.bs("name") : url;
            JsonObject c = newCamera(null, name, r.bs("camera_group_id"));
            c.addProperty("kind", "rtsp");
            c.addProperty("rtsp_url", url);
            c.addProperty("model", "RTSP");
            if (r.bs("utc_offset") != null) c.addProperty("utc_offset", intOr(r.bs("utc_offset"), 0));
            return kv("camera_uid", str(c, "uid"));
        });
        on("GET", cam + "/caps.json", r -> kv("caps", camera(r).get("caps")));
        // notification settings: the flat body (or one under camera_ownership) changes the stored camera_ownership
        on("PUT", cam + "/ownership.json", r -> {
            JsonObject o = attr(camera(r), "ownership");
            if (!o.has("camera_ownership")) o.add("camera_ownership", new JsonObject());
            merge(o.getAsJsonObject("camera_ownership"), unwrap(r.body, "camera_ownership"));
            return ok();
        });
        on("POST", cam + "/memory_card/format.json", r -> {
            JsonObject c = camera(r);
            if (!c.has("memory_card_state") || !c.get("memory_card_state").isJsonObject()) c.add("memory_card_state", new JsonObject());
            c.getAsJsonObject("memory_card_state").addProperty("state", "CardFormatting");
            attr(camera(r), "memory_card").add("formatted_at", now());
            return ok();
        });
        on("PUT", cam + "/recording_mode.json", r -> {
            String mode = r.bs("mode");
            if (!List.of("always_on", "always_off", "schedule").contains(String.valueOf(mode))) throw new Fail(422, "mode", "is invalid");
            attr(camera(r), "recording_mode").addProperty("mode", mode);
            camera(r).addProperty("recording_mode", mode);
            return ok();
        });
        on("GET", cam + "/publication.json", r -> publication(camera(r)));
        on("POST", cam + "/publication.json", r -> {
            JsonObject c = camera(r);
            c.addProperty("is_published", true);
            if (!c.has("short_link") || c.get("short_link").isJsonNull() || "true".equals(r.bs("regenerate_token"))) {
                c.addProperty("public_token", token());
                c.addProperty("short_link", baseUrl() + "p/" + str(c, "public_token").substring(0, 8));
            }
            return publication(c);
        });
        on("DELETE", cam + "/publication.json", r -> {
            camera(r).addProperty("is_published", false);
            camera(r).add("short_link", JsonNull.INSTANCE);
            camera(r).remove("public_token");
            return ok();
        });
        on("POST", cam + "/push_live.json", r -> {
            attr(camera(r), "push_live").add("requested_at", now());
            return ok();
        });
        on("POST", cam + "/push_to_talk.json", r -> {
            JsonObject c = camera(r);
            String t = token();
            attr(c, "push_to_talk").addProperty("token", t);
            return kv("url", "rtmp://127.0.0.1/ptt/" + str(c, "uid"), "token", t);
        });
        on("POST", cam + "/emit_key_frame.json", r -> {
            attr(camera(r), "key_frame").add("emitted_at", now());
            return ok();
        });
        on("GET", cam + "/streamer_token.json", r -> {
            JsonObject c = camera(r);
            c.addProperty("streamer_token", token());
            if (!c.has("utoken")) c.addProperty("utoken", token());
            return kv("streamer_token", str(c, "streamer_token"), "utoken", str(c, "utoken"));
        });
        on("GET", cam + "/cdn_token.json", r -> {
            JsonObject c = camera(r);
            if (!c.has("cdn_token")) c.addProperty("cdn_token", token());
            if (!c.has("utoken")) c.addProperty("utoken", token());
            return kv("cdn_token", str(c, "cdn_token"), "utoken", str(c, "utoken"));
        });

        // the watermark preset is chosen by name from v1/watermark_schema_presets.json
        on("PUT", cam + "/watermark_schema_preset.json", r -> {
            String name = r.bs("watermark_schema_preset");
            JsonObject preset = where("watermark_schema_presets", p -> name != null && name.equals(str(p, "name"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(422, "watermark_schema_preset", "is invalid"));
            attr(camera(r), "watermark_schema_preset").add("watermark_schema_preset", preset.deepCopy());
            return ok();
        });

        // zone rules
        on("GET", cam + "/zone_rules.json", r -> kv("zone_rules", pub(where("zone_rules", z -> r.p("uid").equals(str(z, "camera_uid"))))));
        on("POST", cam + "/zone_rules.json", r -> {
            JsonObject z = unwrap(r.body, "zone_rule").deepCopy();
            z.addProperty("camera_uid", str(camera(r), "uid"));
            return kv("zone_rule", pub(insert("zone_rules", z)));
        });
        on("PATCH", cam + "/zone_rules/{id}.json", r -> kv("zone_rule", pub(merge(zoneRule(r), unwrap(r.body, "zone_rule")))));
        on("DELETE", cam + "/zone_rules/{id}.json", r -> {
            JsonObject z = zoneRule(r);
            remove("zone_rules", x -> x == z);
            return ok();
        });
        on("POST", cam + "/zone_rules/{id}/trigger.json", r -> {
            JsonObject z = zoneRule(r);
            insert("events", kv("camera_uid", r.p("uid"), "uuid", UUID.randomUUID().toString(), "kind", 0, "source", 0,
                    "begin", System.currentTimeMillis() / 1000.0, "end", System.currentTimeMillis() / 1000.0,
                    "properties", kv("zone_rule_id", z.get("id"), "event", r.bs("event") != null ? r.bs("event") : r.bs("action"))));
            return ok();
        });

        // PTZ
        // position.json moves to absolute pan/tilt/zoom; simple.json is a relative step; focus.json sets focus
        for (String move : new String[]{"simple", "position", "focus"}) {
            on("PUT", cam + "/ptz/" + move + ".json", r -> {
                JsonObject c = camera(r);
                ptzFree(r, c);
                JsonObject body = unwrap(r.body, move);
                if (move.equals("position")) merge(attr(c, "ptz"), body);
                else if (move.equals("focus")) merge(attr(c, "focus_settings"), kv("focus", body));
                else attr(c, "ptz").add("last_move", body.deepCopy());
                return ok();
            });
        }
        on("PUT", cam + "/ptz/lock.json", r -> {
            JsonObject c = camera(r);
            String action = String.valueOf(r.bs("lock_action"));
            JsonObject lock = attr(c, "ptz_lock");
            if ("lock".equals(action)) {
                ptzFree(r, c);
                lock.add("user_id", r.session.get("user_id"));
                lock.add("locked_at", now());
            } else {
                lock.remove("user_id");
                lock.remove("locked_at");
            }
            return ok();
        });
        on("GET", cam + "/ptz/lock_status.json", r -> {
            JsonObject lock = attr(camera(r), "ptz_lock");
            if (!lock.has("user_id")) return kv("locked_by", JsonNull.INSTANCE, "locked_at", JsonNull.INSTANCE);
            String uid = str(lock, "user_id");
            JsonObject p = uid.equals(str(obj("account"), "id")) ? obj("profile") : find("group_users", "id", uid);
            JsonObject by = kv("id", lock.get("user_id"), "me", uid.equals(str(r.session, "user_id")),
                    "email", str(p, "email"), "first_name", str(p, "first_name"), "last_name", str(p, "last_name"));
            return kv("locked_by", by, "locked_at", lock.get("locked_at"));
        });
        on("GET", cam + "/ptz_positions.json", r -> kv("ptz_positions", pub(where("ptz_positions", p -> r.p("uid").equals(str(p, "camera_uid"))))));
        on("POST", cam + "/ptz_positions.json", r -> {
            JsonObject c = camera(r);
            JsonObject p = unwrap(r.body, "ptz_position").deepCopy();
            p.addProperty("camera_uid", str(c, "uid"));
            p.add("updated_at", now());
            p.addProperty("screenshot_url_template", baseUrl() + "shots/" + str(c, "uid") + "/{size}.png?cdn_token={cdn_token}");
            p.add("position", attr(c, "ptz").deepCopy());
            insert("ptz_positions", p);
            return ok();
        });
        on("PATCH", cam + "/ptz_positions/{id}.json", r -> {
            merge(ptzPosition(r), unwrap(r.body, "ptz_position")).add("updated_at", now());
            return ok();
        });
        on("PUT", cam + "/ptz_positions/{id}/replace.json", r -> {
            ptzPosition(r).add("position", attr(camera(r), "ptz").deepCopy());
            ptzPosition(r).add("updated_at", now());
            return ok();
        });
        on("DELETE", cam + "/ptz_positions/{id}.json", r -> {
            JsonObject p = ptzPosition(r);
            remove("ptz_positions", x -> x == p);
            return ok();
        });

        // archive, events, clips
        for (String kind : new String[]{"estore_fragments", "fragments"}) {
            on("GET", cam + "/" + kind + ".json", r -> kv("fragments", sinceTill(fragments("fragments", r))));
            on("DELETE", cam + "/" + kind + ".json", r -> {
                camera(r);
                List<JsonObject> gone = fragments("fragments", r);
                remove("fragments", gone::contains);
                return ok();
            });
            on("GET", cam + "/" + kind + "/last.json", r -> {
                List<JsonObject> f = fragments("fragments", r);
                return kv("last_fragment", f.isEmpty() ? JsonNull.INSTANCE : sinceTill(f.subList(f.size() - 1, f.size())).get(0));
            });
        }
        on("GET", cam + "/dvr_fragments.json", r -> kv("fragments", sinceTill(fragments("dvr_fragments", r))));
        on("POST", cam + "/list_stored_intervals.json", r -> kv("intervals", sinceTill(fragments("fragments", r))));
        on("GET", "v1/user/cameras/estore_events.json", r -> page(r, events(r, null), "events", 50));
        on("POST", "v1/user/cameras/estore_events_fast.json", r -> {
            // the app's CameraEventsRequest pages by "before" (epoch seconds; 0 = now) and "count"
            double before = time(r.any("before"), 0);
            List<JsonObject> ev = events(r, null);
            if (before > 0) ev.removeIf(e -> num(e, "begin", 0) >= before);
            if (r.any("count") == null) return slice(r, ev, "events");
            return kv("events", pub(ev.subList(0, Math.min(ev.size(), Math.max(1, intOr(r.any("count"), 100))))));
        });
        on("GET", "v1/user/cameras/estore_events/counts.json", r -> {
            // per camera uid, the number of its events of each kind (the events filter offers a camera's kinds)
            Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
            for (JsonObject e : events(r, null))
                counts.computeIfAbsent(str(e, "camera_uid"), k -> new LinkedHashMap<>()).merge(str(e, "kind"), 1, Integer::sum);
            return kv("counts", counts);
        });
        on("GET", "v1/user/cameras/estore_event_kinds.json", r -> kv("kinds", db.get("event_kinds"), "sources", db.get("event_sources")));
        on("GET", cam + "/estore_events/days.json", r -> {
            Set<String> days = new TreeSet<>();
            for (JsonObject e : events(r, r.p("uid"))) days.add(LocalDate.ofEpochDay(Math.floorDiv((long) num(e, "begin", 0), 86400L)).toString());
            return kv("days", days);
        });
        on("POST", cam + "/estore_events/soft_delete.json", r -> softDelete(r, true));
        on("POST", cam + "/estore_events/soft_undelete.json", r -> softDelete(r, false));
        on("POST", cam + "/estore_events/delete_all.json", r -> {
            String uid = str(camera(r), "uid");
            remove("events", e -> uid.equals(str(e, "camera_uid")));
            return ok();
        });
        on("GET", "v1/user/cameras/bookmarks.json", r -> kv("bookmarks", pub(where("bookmarks",
                b -> seesUid(r, str(b, "camera_uid")) && (r.anyList("camera_uids").isEmpty() || r.anyList("camera_uids").contains(str(b, "camera_uid")))))));
        on("POST", "v1/user/cameras/bookmarks/create_from.json", r -> {
            // from an event: {id: <event uuid or id>, type: "estore_event"}; name, begin, end may be given too
            JsonObject in = unwrap(r.body, "bookmark");
            String eventId = in.has("id") ? str(in, "id") : in.has("event_id") ? str(in, "event_id") : str(in, "uuid");
            JsonObject b = new JsonObject();
            for (String k : new String[]{"camera_uid", "name", "begin", "end"}) if (in.has(k)) b.add(k, in.get(k).deepCopy());
            if (eventId != null) {
                JsonObject e = where("events", x -> eventId.equals(str(x, "id")) || eventId.equals(str(x, "uuid")))
                        .stream().findFirst().orElseThrow(() -> new Fail(404, "event_id", "Event not found"));
                for (String k : new String[]{"camera_uid", "begin", "end", "kind"}) if (!b.has(k)) b.add(k, e.get(k));
            }
            if (!b.has("camera_uid")) throw new Fail(422, "camera_uid", "can't be blank");
            if (!b.has("name")) b.addProperty("name", "Bookmark");
            b.add("camera_name", find("cameras", "uid", str(b, "camera_uid")).get("name"));
            // id is a number (the app's Bookmark.id is a Long); the uuid names it in PUT/DELETE paths
            b.addProperty("uuid", UUID.randomUUID().toString());
            insert("bookmarks", b);
            return kv("bookmark", pub(b), "estore_event", bookmarkEvent(b));
        });
        // at a position in the camera's video: answered with the event that shows it
        on("POST", cam + "/bookmarks.json", r -> {
            JsonObject in = unwrap(r.body, "bookmark");
            if (!in.has("begin")) throw new Fail(422, "begin", "can't be blank");
            JsonObject c = camera(r);
            JsonObject b = kv("camera_uid", c.get("uid"), "camera_name", c.get("name"), "begin", in.get("begin"),
                    "end", in.has("end") ? in.get("end") : in.get("begin"), "name", in.has("name") ? in.get("name") : "Bookmark",
                    "uuid", UUID.randomUUID().toString());
            insert("bookmarks", b);
            return kv("bookmark", pub(b), "estore_event", bookmarkEvent(b));
        });
        on("PUT", "v1/user/cameras/bookmarks/{uuid}.json", r -> {
            merge(bookmark(r.p("uuid")), unwrap(r.body, "bookmark"));
            return ok();
        });
        on("DELETE", "v1/user/cameras/bookmarks/{uuid}.json", r -> {
            JsonObject b = bookmark(r.p("uuid"));
            remove("bookmarks", x -> x == b);
            return ok();
        });
        on("POST", cam + "/baked_files.json", r -> {
            JsonObject c = camera(r);
            double since = time(r.any("since"), -1), till = time(r.any("till"), -1);
            if (since < 0 || till <= since) throw new Fail(422, "till", "must be after since");
            String name = str(c, "uid") + "_" + (long) since + "_" + (long) till;
            insert("baked_files", kv("camera_uid", str(c, "uid"), "camera_name", str(c, "name"), "since", since, "till", till,
                    "digest", Boolean.parseBoolean(r.any("digest")), "digest_ratio", intOr(r.any("digest_ratio"), 1),
                    "events_only", Boolean.parseBoolean(r.any("events_only")),
                    "status", BAKED_DONE, "filename", name, "download_filename", name, "length", till - since,
                    "size", (long) ((till - since) * 60000), "data_center_baker", c.has("data_center") ? c.getAsJsonObject("data_center").get("baker") : JsonNull.INSTANCE,
                    "cdn_token", str(c, "cdn_token"), "utc_offset", c.get("utc_offset"), "created_at", System.currentTimeMillis() / 1000.0,
                    "updated_at", System.currentTimeMillis() / 1000.0));
            // A camera with a clip allowance spends one clip per bake.
            if (c.has("tariff_remainder") && c.getAsJsonObject("tariff_remainder").has("clips_count")) {
                JsonObject rest = c.getAsJsonObject("tariff_remainder");
                rest.addProperty("clips_count", Math.max(0, rest.get("clips_count").getAsInt() - 1));
            }
            return ok();
        });
        on("GET", "v1/user/baked_files.json", r -> {
            List<String> uids = r.anyList("camera_uids");
            List<JsonObject> files = where("baked_files", f -> uids.isEmpty() || uids.contains(str(f, "camera_uid")));
            files.sort(Comparator.comparingDouble((JsonObject f) -> num(f, "created_at", 0)).reversed());
            JsonObject o = slice(r, files, "baked_files");
            o.add("quota", kv("total", obj("clip_quota").has("total") ? obj("clip_quota").get("total") : new JsonPrimitive(50),
                    "used", coll("baked_files").size()));
            return o;
        });
        on("DELETE", "v1/user/baked_files/{id}.json", r -> {
            removeOne("baked_files", "id", r.p("id"));
            return ok();
        });
        on("POST", "v1/user/rtsp_checks.json", r -> {
            String url = r.bs("url");
            if (url == null) throw new Fail(422, "url", "can't be blank");
            boolean good = url.matches("(?i)rtsp://[^/\\s]+(/\\S*)?");
            // A check of a good URL is "pending" until it is read once (the app polls last.json
            // until the status is "ok"); a bad URL's check fails at once.
            insert("rtsp_checks", kv("url", url, "status", good ? "pending" : "failed",
                    "result", good ? "ok" : "failed", "comment", good ? "Stream found" : "Not an RTSP URL",
                    "created_at", Instant.now().toString()));
            return ok();
        });
        on("GET", "v1/user/rtsp_checks/last.json", r -> {
            List<JsonObject> c = where("rtsp_checks", x -> r.q("url") == null || r.q("url").equals(str(x, "url")));
            if (c.isEmpty()) throw new Fail(404, "url", "No check for this URL");
            JsonObject last = c.get(c.size() - 1);
            if ("failed".equals(str(last, "status"))) throw new Fail(422, "url", str(last, "comment"));
            JsonObject answer = kv("check", pub(last));
            if ("pending".equals(str(last, "status"))) last.addProperty("status", "ok");
            return answer;
        });
        on("POST", cam + "/keep_low_traffic_live.json", r -> {
            camera(r).addProperty("low_traffic_mode_live", true);
            return kv("off_at", System.currentTimeMillis() / 1000.0 + 60);
        });
        on("DELETE", cam + "/keep_low_traffic_live.json", r -> {
            camera(r).addProperty("low_traffic_mode_live", false);
            return ok();
        });

        // invites and shares
        on("GET", cam + "/invites.json", r -> {
            String uid = str(camera(r), "uid");
            JsonArray out = new JsonArray();
            for (JsonObject i : where("invites", x -> uid.equals(str(x, "camera_uid")))) {
                if (!i.has("refreshed_at")) i.add("refreshed_at", now());
                JsonObject o = (JsonObject) pub(i);
                long wait = Math.round(i.get("refreshed_at").getAsDouble() + RESEND_SECONDS - System.currentTimeMillis() / 1000.0);
                if (wait > 0) o.addProperty("resend_available_in", wait);
                out.add(o);
            }
            return kv("invites", out);
        });
        on("POST", cam + "/invites.json", r -> {
            JsonObject c = camera(r);
            String email = r.bs("email");
            if (email == null || !email.contains("@")) throw new Fail(422, "email", "is invalid");
            List<JsonObject> sent = where("invites", x -> str(c, "uid").equals(str(x, "camera_uid")) && email.equalsIgnoreCase(str(x, "email")));
            if (!sent.isEmpty()) {
                JsonObject i = sent.get(0);
                if (i.has("refreshed_at") && i.get("refreshed_at").getAsDouble() + RESEND_SECONDS > System.currentTimeMillis() / 1000.0) {
                    throw new Fail(422, "email", "The invitation was sent recently");
                }
                i.add("refreshed_at", now());
                return kv("invite", pub(i));
            }
            JsonObject i = insert("invites", kv("camera_uid", str(c, "uid"), "email", email, "token", token(),
                    "permissions", r.b("permissions") != null ? r.b("permissions") : new JsonArray(), "refreshed_at", now()));
            return kv("invite", pub(i));
        });
        on("DELETE", cam + "/invites/{id}.json", r -> {
            camera(r);
            if (remove("invites", i -> r.p("uid").equals(str(i, "camera_uid")) && r.p("id").equals(str(i, "id"))) == 0) {
                throw new Fail(404, "invite_id", "Invite not found");
            }
            return ok();
        });
        on("GET", cam + "/user_shares.json", r -> {
            String uid = str(camera(r), "uid");
            JsonArray out = new JsonArray();
            for (JsonObject x : where("user_shares", i -> uid.equals(str(i, "camera_uid")))) {
                JsonObject o = (JsonObject) pub(x);
                if (!o.has("user")) o.add("user", kv("email", x.get("email")));
                out.add(o);
            }
            return kv("user_shares", out);
        });
        on("POST", cam + "/user_shares.json", r -> {
            JsonObject c = camera(r);
            JsonObject s = insert("user_shares", kv("camera_uid", str(c, "uid"), "email", r.bs("email")));
            return kv("user_share", pub(s));
        });
        on("DELETE", cam + "/user_shares/{id}.json", r -> {
            camera(r);
            if (remove("user_shares", i -> r.p("uid").equals(str(i, "camera_uid")) && r.p("id").equals(str(i, "id"))) == 0) {
                throw new Fail(404, "user_share_id", "Share not found");
            }
            return ok();
        });

        // camera groups
        for (String v : new String[]{"v1/user/camera_groups.json", "v2/user/camera_groups.json"}) {
            on("GET", v, r -> {
                List<String> ids = r.anyList("camera_groups");
                JsonArray groups = new JsonArray();
                where("camera_groups", g -> (ids.isEmpty() ? str(g, "parent_id") == null : ids.contains(str(g, "id"))) && seesGroup(r, g))
                        .forEach(g -> groups.add(groupOut(r, g)));
                // v2 also lists the cameras and DVRs that are in no group
                Set<String> grouped = new TreeSet<>();
                where("camera_groups", g -> g.has("cameras")).forEach(g -> g.getAsJsonArray("cameras").forEach(u -> grouped.add(u.getAsString())));
                return kv("layout_version", obj("user_group").has("layout_version") ? obj("user_group").get("layout_version") : new JsonPrimitive(1),
                        "camera_groups", groups,
                        "cameras", pub(shown(where("cameras", c -> sees(r, c) && !grouped.contains(str(c, "uid"))))),
                        "dvrs", pub(where("dvrs", d -> str(d, "camera_group_id") == null)));
            });
        }
        on("POST", "v1/user/camera_groups.json", r -> {
            JsonObject g = unwrap(r.body, "camera_group").deepCopy();
            if (g.get("name") == null || str(g, "name").isEmpty()) throw new Fail(422, "name", "can't be blank");
            if (!g.has("cameras")) g.add("cameras", new JsonArray());
            insert("camera_groups", moveCameras(g));
            return kv("camera_group", groupOut(r, g));
        });
        on("PUT", "v1/user/camera_groups/{id}.json", r -> kv("camera_group",
                groupOut(r, moveCameras(merge(find("camera_groups", "id", r.p("id")), unwrap(r.body, "camera_group"))))));
        on("DELETE", "v1/user/camera_groups/{id}.json", r -> {
            removeOne("camera_groups", "id", r.p("id"));
            return ok();
        });
        on("POST", "v1/user/camera_groups/{id}/cameras.json", r -> {
            JsonObject g = find("camera_groups", "id", r.p("id"));
            if (!g.has("cameras")) g.add("cameras", new JsonArray());
            List<String> uids = r.anyList("uids");
            if (uids.isEmpty()) uids = r.anyList("cameras");
            if (uids.isEmpty()) uids = r.anyList("camera_uids");
            if (r.bs("uid") != null) uids.add(r.bs("uid"));
            for (String uid : uids) {
                find("cameras", "uid", uid);
                if (!g.getAsJsonArray("cameras").contains(new JsonPrimitive(uid))) g.getAsJsonArray("cameras").add(uid);
            }
            moveCameras(g);
            return ok();
        });
        on("DELETE", "v1/user/camera_groups/{id}/cameras/{uid}.json", r -> {
            JsonObject g = find("camera_groups", "id", r.p("id"));
            if (!g.has("cameras") || !g.getAsJsonArray("cameras").remove(new JsonPrimitive(r.p("uid")))) {
                throw new Fail(404, "uid", "Camera not in group");
            }
            return ok();
        });

        // per-camera settings objects; the camera's own fields of the same name change with them
        for (String v : new String[]{"v1", "v2"}) {
            on("GET", v + "/user/cameras/{uid}/{attr}.json", r -> {
                JsonObject c = camera(r);
                JsonObject a = attr(c, r.p("attr"));
                if (a.size() == 0 && !c.has(r.p("attr"))) throw new Fail(404, r.p("attr"), "No " + r.p("attr") + " for this camera");
                return a.size() > 0 ? a.deepCopy() : kv(r.p("attr"), c.get(r.p("attr")));
            });
            for (String method : new String[]{"PUT", "PATCH"}) {
                on(method, v + "/user/cameras/{uid}/{attr}.json", r -> {
                    JsonObject c = camera(r);
                    JsonObject body = unwrap(r.body, r.p("attr"));
                    // a setting kept under its own name (image_settings: {image_settings: {...}}) changes inside it
                    JsonObject a = attr(c, r.p("attr"));
                    merge(a.has(r.p("attr")) && a.get(r.p("attr")).isJsonObject() ? a.getAsJsonObject(r.p("attr")) : a, body);
                    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                        if (c.has(e.getKey()) && !e.getKey().equals("uid")) c.add(e.getKey(), e.getValue().deepCopy());
                    }
                    // microphone.json {mode: "off"} is the camera's "microphone" field, and so on
                    JsonElement field = c.get(r.p("attr"));
                    if (body.has("mode") && field != null && field.isJsonPrimitive()) c.add(r.p("attr"), body.get("mode").deepCopy());
                    return ok();
                });
            }
        }
    }

    private JsonObject publication(JsonObject c) {
        boolean on = c.has("is_published") && c.get("is_published").getAsBoolean();
        return kv("is_published", on, "short_link", on ? c.get("short_link") : JsonNull.INSTANCE,
                "public_token", on ? c.get("public_token") : JsonNull.INSTANCE, "public_index", on);
    }

    private JsonObject zoneRule(Req r) {
        camera(r);
        return where("zone_rules", z -> r.p("uid").equals(str(z, "camera_uid")) && r.p("id").equals(str(z, "id")))
                .stream().findFirst().orElseThrow(() -> new Fail(404, "id", "Zone rule not found"));
    }

    private JsonObject ptzPosition(Req r) {
        camera(r);
        return where("ptz_positions", z -> r.p("uid").equals(str(z, "camera_uid")) && r.p("id").equals(str(z, "id")))
                .stream().findFirst().orElseThrow(() -> new Fail(404, "ptz_position_id", "Position not found"));
    }

    private JsonObject softDelete(Req r, boolean delete) {
        String uid = str(camera(r), "uid");
        List<String> ids = r.anyList("ids");
        ids.addAll(r.anyList("uuids"));
        ids.addAll(r.anyList("event_ids"));
        if (r.bs("id") != null) ids.add(r.bs("id"));
        if (r.bs("uuid") != null) ids.add(r.bs("uuid"));
        int n = 0;
        for (JsonObject e : where("events", e -> uid.equals(str(e, "camera_uid")) && (ids.contains(str(e, "id")) || ids.contains(str(e, "uuid"))))) {
            if (delete) e.addProperty("_deleted", true);
            else e.remove("_deleted");
            n++;
        }
        if (n == 0) throw new Fail(404, "ids", "No such events");
        return ok();
    }

    // ---------------------------------------------------------------- intercom API (io.swagger.dmh.api.ManageApi)

    private void dmh(String method, String path, Handler h) {
        intercom.add(new Route(method, "v1/manage/" + path, false, h));
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    private JsonObject house(String id) {
        JsonObject h = find("houses", "id", id).deepCopy();
        h.add("flats", pub(where("flats", f -> id.equals(str(f, "house_id")))));
        h.addProperty("devices_count", where("devices", d -> id.equals(str(d, "house_id"))).size());
        return h;
    }

    private Set<String> flatIdsOfHouse(String houseId) {
        return where("flats", f -> houseId.equals(str(f, "house_id"))).stream().map(f -> str(f, "id")).collect(Collectors.toSet());
    }

    /** A tenant as the intercom server shows it: {id, email, phone, flats:[flat]}. */
    private JsonObject tenantUser(JsonObject t) {
        JsonObject u = kv("id", t.get("id"), "email", str(t, "email"), "phone", str(t, "phone"));
        u.add("flats", pub(where("flats", f -> str(f, "id").equals(str(t, "flat_id")))));
        return u;
    }

    private JsonObject keyOut(JsonObject k) {
        JsonObject o = (JsonObject) pub(k);
        if (k.has("flat_id")) {
            where("flats", f -> str(f, "id").equals(str(k, "flat_id"))).forEach(f -> o.add("flat_number", f.get("number")));
        }
        JsonArray devices = new JsonArray();
        if (k.has("device_ids")) {
            for (JsonElement id : k.getAsJsonArray("device_ids")) {
                for (JsonObject d : where("devices", d -> str(d, "id").equals(id.getAsString()))) {
                    // statuses as the intercom API names them: a key is written to an online device
                    // ("loaded") and waits for an offline one ("pending_loading")
                    String status = k.has("_status") ? str(k, "_status")
                            : d.has("is_online") && !d.get("is_online").getAsBoolean() ? "pending_loading" : "loaded";
                    devices.add(kv("device_id", d.get("id"), "device_type", deviceType(d), "status", status));
                }
            }
        }
        o.add("devices", devices);
        return o;
    }

    /** Device kind as the intercom API names it in key statuses (the device's numeric type). */
    private static String deviceType(JsonObject d) {
        switch (d.has("type") ? d.get("type").getAsInt() : 1) {
            case 2: return "barrier";
            case 3: return "videocamera";
            default: return "intercom";
        }
    }

    private JsonObject keyFields(JsonObject k, JsonObject body) {
        for (String f : new String[]{"code", "description", "device_ids", "flat_id", "owner_type", "start_date", "end_date", "type"}) {
            if (body.has(f)) k.add(f, body.get(f).deepCopy());
        }
        if (k.has("flat_id") && !k.get("flat_id").isJsonNull()) find("flats", "id", str(k, "flat_id"));
        if (k.has("device_ids")) for (JsonElement d : k.getAsJsonArray("device_ids")) find("devices", "id", d.getAsString());
        return k;
    }

    private void intercomRoutes() {
        dmh("GET", "towns.json", r -> data(pub(where("towns", t -> true))));
        dmh("GET", "houses.json", r -> {
            List<JsonObject> all = new ArrayList<>();
            String town = r.q("city");
            for (JsonObject h : where("houses", h -> town == null || town.equals(str(h, "city")))) all.add(house(str(h, "id")));
            JsonObject p = page(r, all, "houses", 50);
            return kv("page", p.get("page"), "per_page", p.get("per_page"), "total", p.get("total_count"), "houses", p.get("houses"));
        });
        dmh("GET", "houses/{id}.json", r -> pub(house(r.p("id"))));
        dmh("GET", "houses/{id}/devices.json", r -> {
            find("houses", "id", r.p("id"));
            return kv("devices", pub(where("devices", d -> r.p("id").equals(str(d, "house_id")))));
        });
        dmh("GET", "houses/{id}/keys.json", r -> {
            find("houses", "id", r.p("id"));
            Set<String> flats = flatIdsOfHouse(r.p("id"));
            Set<String> devices = where("devices", d -> r.p("id").equals(str(d, "house_id"))).stream().map(d -> str(d, "id")).collect(Collectors.toSet());
            JsonArray keys = new JsonArray();
            for (JsonObject k : where("keys", k -> flats.contains(str(k, "flat_id"))
                    || !devices.isEmpty() && k.has("device_ids") && k.get("device_ids").toString().matches(".*\\b(" + String.join("|", devices) + ")\\b.*"))) {
                keys.add(keyOut(k));
            }
            return kv("keys", keys);
        });
        dmh("GET", "tenants.json", r -> {
            List<JsonObject> tenants = where("tenants", t -> !t.has("_deleted"));
            Set<String> houseIds = new TreeSet<>();
            JsonArray users = new JsonArray();
            for (JsonObject t : tenants) {
                users.add(tenantUser(t));
                where("flats", f -> str(f, "id").equals(str(t, "flat_id"))).forEach(f -> houseIds.add(str(f, "house_id")));
            }
            JsonArray houses = new JsonArray();
            for (String h : houseIds) houses.add(pub(house(h)));
            return kv("user_houses", houses, "user_subgroups", pub(where("user_subgroups", s -> true)), "users", users);
        });
        dmh("POST", "tenants.json", r -> {
            JsonObject b = r.body;
            if (r.bs("email") == null && r.bs("phone") == null) throw new Fail(422, "email", "Email or phone is required");
            if (r.bs("email") != null && !where("tenants", t -> !t.has("_deleted") && r.bs("email").equalsIgnoreCase(str(t, "email"))).isEmpty()) {
                throw new Fail(422, "email", "A tenant with this email exists");
            }
            if (r.bs("flat_id") != null) find("flats", "id", r.bs("flat_id"));
            JsonObject t = new JsonObject();
            for (String f : new String[]{"email", "password", "phone", "first_name", "last_name", "patronym", "flat_id",
                    "accessed_camera_uids", "camera_group_ids", "user_subgroup_ids"}) {
                if (b.has(f)) t.add(f.equals("password") ? "_password" : f, b.get(f).deepCopy());
            }
            t.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            insert("tenants", t);
            return data(tenantUser(t));
        });
        dmh("PUT", "tenants/{id}.json", r -> {
            JsonObject t = find("tenants", "id", r.p("id"));
            if (t.has("_deleted")) throw new Fail(404, "id", "Tenant not found");
            if (r.bs("flat_id") != null) find("flats", "id", r.bs("flat_id"));
            for (String f : new String[]{"phone", "first_name", "last_name", "patronym", "flat_id",
                    "accessed_camera_uids", "camera_group_ids", "user_subgroup_ids"}) {
                if (r.body.has(f)) t.add(f, r.body.get(f).deepCopy());
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"accessed_camera_uids", "camera_group_ids", "first_name", "flat_id", "last_name", "patronym", "phone", "user_subgroup_ids"}) {
                if (t.has(f)) o.add(f, t.get(f));
            }
            return o;
        });
        dmh("DELETE", "tenants/{id}.json", r -> {
            removeOne("tenants", "id", r.p("id"));
            return null;
        });
        dmh("POST", "device_keys.json", r -> {
            if (r.bs("code") == null) throw new Fail(422, "code", "Key code is required");
            if (!where("keys", k -> r.bs("code").equalsIgnoreCase(str(k, "code"))).isEmpty()) throw new Fail(422, "code", "Key code is taken");
            JsonObject k = keyFields(new JsonObject(), r.body);
            if (!k.has("type")) k.addProperty("type", 1);
            k.addProperty("type_name", "company");
            k.addProperty("start_date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            return data(keyOut(insert("keys", k)));
        });
        dmh("PUT", "device_keys/{id}.json", r -> data(keyOut(keyFields(find("keys", "id", r.p("id")), r.body))));
        dmh("DELETE", "intercom_keys/{id}.json", r -> {
            removeOne("keys", "id", r.p("id"));
            return null;
        });
    }

    // ---------------------------------------------------------------- I/O

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** A plain grey 160x90 PNG for every screenshot URL. */
    private static byte[] placeholderPng() throws IOException {
        // The same grey image is served for every screenshot and wizard picture, whatever uid,
        // name or size the URL asks for, while the real service serves each camera's own picture.
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[160];
        Arrays.fill(row, 0x808080);
        for (int y = 0; y < 90; y++) img.setRGB(0, y, 160, 1, row, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
