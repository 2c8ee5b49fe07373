// Stands in for the app's backend, the care-home kitchen and care web API (which can't be had here):
// a small working server on com.sun.net.httpserver, answering the app's ApiService routes from a seed file
// and from in-memory state that the app's writes fill.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = any free port), stop with {@link #stop()}. Routes match
 * case-insensitively, with {Name} segments as ApiService declares them; a trailing slash is ignored.
 * Logical failures answer HTTP 200 with status:false and a message. Uploaded files are served back under
 * /fileimages/<Folder>/<name>. With -Dstub.requireAuth=true every route but the sign-in ones wants a
 * token issued by login in the Authorization header ("Bearer <token>").
 */
public final class StubServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean open;

        Route(String method, String template, Handler handler, boolean open) {
            this.method = method;
            this.parts = split(template);
            this.handler = handler;
            this.open = open;
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonElement rawBody;
        final Map<String, String> form = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();
        String token;
        String userId;
        int status = 200;

        String p(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? null : v;
        }

        int pi(String name) { return J.toInt(p(name)); }

        String s(String key) { return J.s(body, key); }

        int i(String key) { return J.i(body, key); }

        boolean b(String key) { return J.b(body, key); }

        /** A multipart text field, case-insensitive. */
        String f(String key) {
            for (Map.Entry<String, String> e : form.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            return null;
        }
    }

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        AuthRoutes.register(this);
        CareRoutes.register(this);
        KitchenRoutes.register(this);
        MessageRoutes.register(this);
        OfflineRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, Store.load());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.baseUrl());
    }

    void on(String method, String template, Handler h) { routes.add(new Route(method, template, h, false)); }

    /** A route that needs no token (sign-in, password recovery, update check). */
    void open(String method, String template, Handler h) { routes.add(new Route(method, template, h, true)); }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    /** Percent-decoding of one path segment ('+' stays '+'). */
    private static String decode(String seg) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < seg.length(); i++) {
            char c = seg.charAt(i);
            if (c == '%' && i + 2 < seg.length()) {
                try {
                    out.write(Integer.parseInt(seg.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // keep the '%' as it is
                }
            }
            byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String[] segs = split(ex.getRequestURI().getRawPath());
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            String method = ex.getRequestMethod().toUpperCase();
            if (segs.length > 1 && segs[0].equalsIgnoreCase("fileimages")) {
                serveFile(ex, segs);
                return;
            }
            Route route = null;
            Map<String, String> params = new HashMap<>();
            int best = -1;
            for (Route r : routes) {
                if (!r.method.equals(method) || r.parts.length != segs.length) continue;
                Map<String, String> got = new HashMap<>();
                int literal = 0;
                boolean match = true;
                for (int i = 0; i < segs.length && match; i++) {
                    String t = r.parts[i];
                    if (t.startsWith("{") && t.endsWith("}")) got.put(t.substring(1, t.length() - 1), segs[i]);
                    else if (t.equalsIgnoreCase(segs[i])) literal++;
                    else match = false;
                }
                if (match && literal > best) {
                    best = literal;
                    route = r;
                    params = got;
                }
            }
            if (route == null) {
                send(ex, 404, GSON.toJson(J.obj("status", false, "message", "No route " + method + " /" + String.join("/", segs))));
                return;
            }
            Req req = new Req();
            req.params.putAll(params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) req.token = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            readBody(ex, req);
            Object out;
            synchronized (store) {
                req.userId = req.token == null ? null : store.tokens.get(req.token);
                if (!route.open && req.userId == null && Boolean.getBoolean("stub.requireAuth")) {
                    send(ex, 401, GSON.toJson(J.obj("status", false, "message", "Authorization has been denied for this request.")));
                    return;
                }
                out = route.handler.handle(req);
            }
            send(ex, req.status, out instanceof String ? (String) out : GSON.toJson(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(J.obj("status", false, "message", "Server error: " + e)));
        }
    }

    private void serveFile(HttpExchange ex, String[] segs) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(String.join("/", segs).toLowerCase());
        }
        if (bytes == null) {
            send(ex, 404, "{\"status\":false,\"message\":\"File not found\"}");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(segs[segs.length - 1]);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            int at = type.toLowerCase().indexOf("boundary=");
            if (at >= 0) parseMultipart(data, type.substring(at + 9).replace("\"", "").split(";")[0].trim(), req);
            return;
        }
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        try {
            req.rawBody = JsonParser.parseString(text);
            if (req.rawBody.isJsonObject()) req.body = req.rawBody.getAsJsonObject();
        } catch (RuntimeException e) {
            req.rawBody = null; // not JSON: handlers see an empty body
        }
    }

    /** Minimal multipart/form-data reader: text parts go to form, parts with a filename to uploads. */
    private static void parseMultipart(byte[] data, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headEnd + 4;
            int bodyEnd = Math.max(bodyStart, next - 2); // CRLF before the next boundary
            byte[] body = new byte[bodyEnd - bodyStart];
            System.arraycopy(data, bodyStart, body, 0, body.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) req.uploads.add(new Upload(fileName, body));
            else if (name != null) req.form.put(name, new String(body, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
