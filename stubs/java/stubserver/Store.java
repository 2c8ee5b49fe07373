// Stands in for the app's backend (which can't be had here): its database, as the seed look-ups plus in-memory tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every table is a JsonArray of objects keyed by the wire names. The seed file fills the look-ups and the
 * starting rows; whatever the app writes is kept here for the later reads. Not thread-safe on its own: the
 * server runs each request while holding this store's lock.
 */
final class Store {
    final JsonObject seed;
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    /** Uploaded files: lower-cased "fileimages/Folder/name" → bytes. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The server's own address ("http://127.0.0.1:<port>/"), for answers that carry a full link. */
    String baseUrl = "";
    /** Issued tokens → user id. */
    final Map<String, String> tokens = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = (JsonObject) relative(seed);
        for (Map.Entry<String, JsonElement> e : this.seed.entrySet()) {
            if (e.getValue().isJsonArray()) tables.put(e.getKey().toLowerCase(), e.getValue().getAsJsonArray().deepCopy());
        }
    }

    private static final Pattern REL = Pattern.compile("\\{(today|now)(?:([+-]\\d+)([dhm]?))?(?:T(\\d\\d:\\d\\d))?\\}");

    /**
     * Seed dates relative to the start: "{today}", "{today+2}" (yyyy-MM-dd), "{today-1T09:30}" and "{now-3h}",
     * "{now+45m}" (yyyy-MM-dd'T'HH:mm:ss), so that the seed never goes stale.
     */
    static JsonElement relative(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), relative(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(relative(x));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        Matcher m = REL.matcher(e.getAsString());
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            String unit = m.group(3) == null || m.group(3).isEmpty() ? (m.group(1).equals("now") ? "h" : "d") : m.group(3);
            c.add(unit.equals("d") ? Calendar.DAY_OF_MONTH : unit.equals("h") ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
            String v;
            if (m.group(4) != null) {
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4).substring(0, 2)));
                c.set(Calendar.MINUTE, Integer.parseInt(m.group(4).substring(3)));
                c.set(Calendar.SECOND, 0);
                v = J.fmt(c.getTime(), J.TS);
            } else {
                v = J.fmt(c.getTime(), m.group(1).equals("now") ? J.TS : "yyyy-MM-dd");
            }
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        return new JsonPrimitive(out.toString());
    }

    /** Reads the seed from the system property stub.seed, else stubs/seed.json under the working directory. */
    static Store load() {
        String path = System.getProperty("stub.seed", "stubs/seed.json");
        File f = new File(path);
        try {
            if (f.isFile()) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + f.getAbsolutePath() + ": " + e, e);
        }
        throw new IllegalStateException("seed not found: " + f.getAbsolutePath() + " (set -Dstub.seed=...)");
    }

    JsonArray t(String name) {
        JsonArray a = tables.get(name.toLowerCase());
        if (a == null) {
            a = new JsonArray();
            tables.put(name.toLowerCase(), a);
        }
        return a;
    }

    List<JsonObject> rows(String table) { return J.list(t(table)); }

    /** Seed object (not a table), e.g. kitchenLookups. */
    JsonObject seedObj(String key) {
        JsonElement e = J.get(seed, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** Next id for a table: one more than the largest id the table holds or has handed out. */
    int nextId(String table, String idKey) {
        Integer last = seq.get(table.toLowerCase());
        int max = last == null ? 0 : last;
        for (JsonObject o : rows(table)) max = Math.max(max, J.i(o, idKey));
        seq.put(table.toLowerCase(), max + 1);
        return max + 1;
    }

    JsonObject find(String table, String key, Object value) {
        for (JsonObject o : rows(table)) if (J.same(J.get(o, key), value)) return o;
        return null;
    }

    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) if (value == null || J.same(J.get(o, key), value)) out.add(o);
        return out;
    }

    JsonObject insert(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    boolean remove(String table, JsonObject row) { return t(table).remove(row); }

    JsonObject user(Object id) { return find("users", "User_Id", id); }

    JsonObject resident(Object id) { return find("residents", "EnquiryID", id); }

    String userName(Object id) {
        JsonObject u = user(id);
        return u == null ? "" : (J.s(u, "FirstName", "") + " " + J.s(u, "LastName", "")).trim();
    }

    String residentName(Object id) {
        JsonObject r = resident(id);
        return r == null ? "" : (J.s(r, "FirstName", "") + " " + J.s(r, "LastName", "")).trim();
    }

    String roleName(Object roleId) {
        JsonObject r = find("roles", "CareHomeRoleID", roleId);
        return r == null ? "" : J.s(r, "RoleName", "");
    }

    /** Stores an upload under fileimages/<folder>/ with a unique name and returns that name. */
    String putFile(String folder, String original, byte[] bytes) {
        String clean = original == null || original.isEmpty() ? "file" : original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (files.size() + 1) + "_" + System.currentTimeMillis() + "_" + clean;
        files.put(("fileimages/" + folder + "/" + name).toLowerCase(), bytes);
        return name;
    }

    void putFileAt(String path, byte[] bytes) { files.put(path.toLowerCase(), bytes); }

    /** Remembers the time of a user's latest offline sync of a kind, under the user and under the user's care home ("CH<id>"). */
    void markSync(String who, String kind) {
        if (who == null) return;
        JsonObject u = user(who);
        for (String key : new String[]{who, u == null ? null : "CH" + J.s(u, "FK_CarehomeID")}) {
            if (key == null) continue;
            JsonObject m = find("syncMarks", "Who", key);
            if (m == null) m = insert("syncMarks", J.obj("Who", key));
            m.addProperty(kind, J.now());
        }
    }
}
