// Stands in for the app's backend (which can't be had here): JSON helpers shared by the stand-in's routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Small helpers over Gson's tree: build objects, read fields leniently, answer in the backend's wrappers. */
final class J {
    private J() {}

    static final String TS = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] DATE_IN = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm", "MM/dd/yyyy",
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "MM-dd-yyyy", "dd-MM-yyyy", "d MMM yyyy", "yyyyMMdd"};

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("a", 1, "b", "x") = {"a":1,"b":"x"}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Field lookup: exact key first, then case-insensitive. */
    static JsonElement get(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(k)) return en.getValue();
        return null;
    }

    static boolean has(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && !e.isJsonNull();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static int i(JsonObject o, String k) { return toInt(s(o, k)); }

    static boolean b(JsonObject o, String k) { return toBool(s(o, k)); }

    static int toInt(String v) {
        if (v == null) return 0;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean toBool(String v) {
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes"));
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return false;
        String x = a instanceof JsonElement ? asText((JsonElement) a) : String.valueOf(a);
        String y = b instanceof JsonElement ? asText((JsonElement) b) : String.valueOf(b);
        if (x == null || y == null) return false;
        x = x.trim();
        y = y.trim();
        if (x.equalsIgnoreCase(y)) return true;
        try {
            return Double.parseDouble(x) == Double.parseDouble(y);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String asText(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies the named keys of src (a missing key comes out as null). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = get(src, k);
            o.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return o;
    }

    static JsonObject copy(JsonObject o) { return o == null ? new JsonObject() : o.deepCopy(); }

    // ---- the backend's answer wrappers ----
    static JsonObject ok(Object data) { return obj("status", true, "message", "Success", "data", data); }

    static JsonObject fail(String message) { return obj("status", false, "message", message, "data", null); }

    /** {status:true, <name>:payload, message}. */
    static JsonObject named(String name, Object payload) { return obj("status", true, name, payload, "message", "Success"); }

    /** The serialized .NET Task envelope some observation reads answer with. */
    static JsonObject task(Object data) {
        JsonObject result = obj("statusCode", 200, "success", true, "message", "Success", "data", data, "error", null);
        // The id is always 1 in this stub, whereas .NET gives each Task its own Id when one is
        // first read, so every envelope built here carries the same id.
        return obj("result", result, "id", 1, "exception", null, "status", 5, "isCanceled", false, "isCompleted", true,
                "isCompletedSuccessfully", true, "creationOptions", 0, "asyncState", null, "isFaulted", false);
    }

    // ---- dates ----
    static String now() { return fmt(new Date(), TS); }

    static String fmt(Date d, String pattern) { return d == null ? null : new SimpleDateFormat(pattern).format(d); }

    /** Reads the date forms the app sends; a slashed date is month first (as the app formats it), else day first. */
    static Date parse(String v) {
        if (v == null || v.trim().isEmpty()) return null;
        String t = v.trim();
        for (String p : DATE_IN) {
            SimpleDateFormat f = new SimpleDateFormat(p, java.util.Locale.ENGLISH);
            f.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) return d;
        }
        return null;
    }

    /** The calendar day of any date text the app sends, as yyyy-MM-dd (null when it can't be read). */
    static String day(String v) {
        Date d = parse(v);
        return d == null ? null : fmt(d, "yyyy-MM-dd");
    }

    /** Pages a list: page numbers start at 1; size <= 0 means all. */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
