/*
 * Stand-in for the company's backend server, which cannot be had here: a small HTTP server
 * (JDK HttpServer and Gson) that keeps its data in memory, seeded from backend-seed.json, and
 * answers the endpoints the app calls in the JSON shape of its beans, inside the envelope that
 * global.AppCallback reads: {"code":200,...} for success, {"code":500,"msg":"..."} for failure.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    interface Handler {
        JsonObject handle(Map<String, String> params, JsonObject user) throws Failure;
    }

    static class Failure extends Exception {
        Failure(String msg) {
            super(msg);
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Uploaded files by their path. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final JsonObject data;

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        routes.put("/common/appversion/VersionUpdate", (p, u) -> result(data.getAsJsonObject("version")));
        routes.put("/baseUser/login.do", this::login);
        routes.put("/baseUser/getLoginUser", (p, u) -> result(userBean(need(u))));
        routes.put("/ba/baseDataItemDetail/GetDictionaryByType",
                (p, u) -> result(array(data.getAsJsonObject("dictionary"), p.getOrDefault("typeName", ""))));
        TransferRoutes.register(this);
        PlanRoutes.register(this);
        OrderRoutes.register(this);
        CarRoutes.register(this);
        MineRoutes.register(this);
        AccountRoutes.register(this);
        OrderActionRoutes.register(this);
        // weigh bills of the logged-in user
        routes.put("/wb/weighbill/GetPageList",
                (p, u) -> page(array(data, "weighs"), p, filter("USERID", need(u).get("USERID").getAsString())));
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 6001).start();
        System.out.println("backend stand-in at " + s.url());
    }

    // ---- helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        return o;
    }

    static JsonObject result(JsonElement r) {
        JsonObject o = ok();
        o.add("Result", r);
        return o;
    }

    static JsonObject need(JsonObject user) throws Failure {
        if (user == null) {
            throw new Failure("登录已失效，请重新登录");
        }
        return user;
    }

    JsonObject findUser(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(field) && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    // the user as the app's LoginBean.Login / GetUser.DataBean read it (no password)
    static JsonObject userBean(JsonObject u) {
        JsonObject b = u.deepCopy();
        b.remove("PASSWORD");
        b.remove("ROLES");
        return b;
    }

    private JsonObject login(Map<String, String> p, JsonObject current) throws Failure {
        JsonObject u = findUser("ACCOUNT", p.getOrDefault("account", ""));
        if ("1".equals(p.get("isChange"))) {
            // role switch of the logged-in account
            if (current == null || u == null || !current.get("USERID").equals(u.get("USERID"))) {
                throw new Failure("登录已失效，请重新登录");
            }
            String category = p.getOrDefault("category", "");
            boolean allowed = false;
            for (JsonElement r : u.getAsJsonArray("ROLES")) {
                allowed |= r.getAsString().equals(category);
            }
            if (!allowed) {
                throw new Failure("该账号没有此角色");
            }
            u.addProperty("CATEGORY", category);
        } else if (u == null || !u.get("PASSWORD").getAsString().equals(p.get("password"))) {
            throw new Failure("账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.get("USERID").getAsString());
        JsonObject o = result(userBean(u));
        o.addProperty("token", token);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = ex.getRequestBody().readAllBytes();
                if (type != null && type.startsWith("multipart/form-data")) {
                    params.putAll(multipart(body, type.substring(type.indexOf("boundary=") + 9)));
                } else {
                    params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null) {
                token = params.get("token");
            }
            String userId = token == null ? null : tokens.get(token);
            JsonObject user = userId == null ? null : findUser("USERID", userId);
            Handler h = routes.get(ex.getRequestURI().getPath());
            if (h == null) {
                sendFile(ex, ex.getRequestURI().getPath());
                return;
            }
            JsonObject body;
            try {
                body = h.handle(params, user);
            } catch (Failure f) {
                body = new JsonObject();
                body.addProperty("code", 500);
                body.addProperty("msg", f.getMessage());
            }
            send(ex, 200, gson.toJson(body));
        } catch (RuntimeException e) {
            send(ex, 500, "{}");
        }
    }

    // content types of the served files, by extension
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "pdf", "application/pdf",
            "mp4", "video/mp4", "apk", "application/vnd.android.package-archive");

    /** A stored upload, or a file kept under files/ in the resources; 404 when there is none. */
    private void sendFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = uploads.get(path);
        if (bytes == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/files" + path)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        }
        if (bytes == null) {
            send(ex, 404, "{}");
            return;
        }
        send(ex, 200, TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream"), bytes);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Form fields of a multipart body; an uploaded file is kept and its field gets its path. */
    Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> m = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String path = "/upload/" + UUID.randomUUID() + ".jpg";
                uploads.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                m.put(name, path);
            } else {
                m.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * One page of the rows that match the query: each non-empty field of queryJson (and of the
     * extra filters) must be contained in the row's field of that name, codes (names ending in
     * TYPE or STATUS) must be equal. "total" is the page count, as the app's lists read it.
     */
    static JsonObject page(JsonArray all, Map<String, String> params, Map<String, String> filters) {
        Map<String, String> query = new LinkedHashMap<>(filters);
        if (params.containsKey("queryJson")) {
            JsonObject q = new Gson().fromJson(params.get("queryJson"), JsonObject.class);
            for (String k : q.keySet()) {
                query.put(k, q.get(k).isJsonNull() ? "" : q.get(k).getAsString());
            }
        }
        JsonArray matched = new JsonArray();
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, String> f : query.entrySet()) {
                if (f.getValue().isEmpty()) {
                    continue;
                }
                String v = row.has(f.getKey()) && !row.get(f.getKey()).isJsonNull() ? row.get(f.getKey()).getAsString() : "";
                boolean code = f.getKey().endsWith("TYPE") || f.getKey().endsWith("STATUS");
                ok &= code ? v.equals(f.getValue()) : v.contains(f.getValue());
            }
            if (ok) {
                matched.add(row);
            }
        }
        int rows = Integer.parseInt(params.getOrDefault("rows", "30"));
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(matched.size(), page * rows); i++) {
            slice.add(matched.get(i));
        }
        JsonObject o = ok();
        o.addProperty("page", page);
        o.addProperty("total", (matched.size() + rows - 1) / rows);
        o.addProperty("records", matched.size());
        o.add("rows", slice);
        return o;
    }

    static Map<String, String> filter(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The array under key, added to the object first when it has none. */
    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}
