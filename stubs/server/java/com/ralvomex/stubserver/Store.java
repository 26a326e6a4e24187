/*
 * Stand-in for the company's server (not its code): the in-memory tables of the backend
 * replacement, seeded from stubs/server/seed.json, plus the JSON and value helpers the handlers
 * share. Written from the app's calls.
 */
package com.ralvomex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Named tables of rows (each row a map keyed by field name, primary key "ID"). */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Object> config = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();

    /** Loads the seed: "{base}" becomes the server's URL, "{now}"/"{today}" (+/-Nd) become dates. */
    void load(String seedText, String baseUrl) {
        tables.clear();
        config.clear();
        nextIds.clear();
        String text = seedText.replace("{base}", baseUrl);
        Matcher m = Pattern.compile("\\{(now|today)([+-]\\d+)?d?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            if (m.group(2) != null) c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2)));
            String v = "now".equals(m.group(1)) ? fmt(c.getTime(), "yyyy-MM-dd HH:mm:ss") : fmt(c.getTime(), "yyyy-MM-dd");
            m.appendReplacement(sb, v);
        }
        m.appendTail(sb);
        @SuppressWarnings("unchecked")
        Map<String, Object> root = (Map<String, Object>) toJava(new JsonParser().parse(sb.toString()));
        for (Entry<String, Object> e : root.entrySet()) {
            if ("config".equals(e.getKey())) {
                @SuppressWarnings("unchecked") Map<String, Object> cfg = (Map<String, Object>) e.getValue();
                config.putAll(cfg);
                continue;
            }
            if (!(e.getValue() instanceof List)) continue;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<?>) e.getValue()) {
                @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) o;
                rows.add(row);
            }
            tables.put(e.getKey(), rows);
        }
    }

    List<Map<String, Object>> t(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    Map<String, Object> get(String table, Object id) {
        if (id == null) return null;
        String key = s(id);
        if (key.isEmpty()) return null;
        for (Map<String, Object> r : t(table)) if (key.equals(s(r.get("ID")))) return r;
        return null;
    }

    /** First row whose fields equal the given key/value pairs (compared as text). */
    Map<String, Object> find(String table, Object... kv) {
        List<Map<String, Object>> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    List<Map<String, Object>> where(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (!s(r.get((String) kv[i])).equals(s(kv[i + 1]))) { ok = false; break; }
            }
            if (ok) out.add(r);
        }
        return out;
    }

    /** Adds the row, giving it the next free numeric "ID" when it has none. */
    Map<String, Object> insert(String table, Map<String, Object> row) {
        if (s(row.get("ID")).isEmpty()) row.put("ID", nextId(table));
        t(table).add(row);
        return row;
    }

    long nextId(String table) {
        Long n = nextIds.get(table);
        if (n == null) {
            long max = 0;
            for (Map<String, Object> r : t(table)) max = Math.max(max, l(r.get("ID")));
            n = max + 1;
        }
        nextIds.put(table, n + 1);
        return n;
    }

    // ---- value helpers -------------------------------------------------------------------

    /** Text form: "" for null, integral numbers without ".0". */
    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Number) {
            Object n = num(o);
            return String.valueOf(n);
        }
        return String.valueOf(o);
    }

    static long l(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String t = s(o).trim();
        if (t.isEmpty()) return 0;
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        String t = s(o).trim();
        if (t.isEmpty()) return 0;
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isNum(Object o) {
        if (o instanceof Number) return true;
        String t = s(o).trim();
        if (t.isEmpty()) return false;
        try {
            Double.parseDouble(t);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A number as Long when integral (so it prints without ".0"), else Double rounded to cents. */
    static Object num(Object o) {
        double v = o instanceof Number ? ((Number) o).doubleValue() : d(o);
        if (v == Math.rint(v) && Math.abs(v) < 9.0e15) return (long) v;
        return Math.round(v * 10000) / 10000.0;
    }

    static boolean empty(Object o) {
        return s(o).trim().isEmpty();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return fmt(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return fmt(new Date(), "yyyy-MM-dd");
    }

    /** The date part ("yyyy-MM-dd") of a date or date-time text. */
    static String day(Object o) {
        String t = s(o);
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** Gson tree to plain Java: objects to maps, arrays to lists, numbers via num(). */
    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) m.put(en.getKey(), toJava(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(toJava(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return num(p.getAsDouble());
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> parseObject(String json) {
        if (json == null || json.trim().isEmpty()) return new LinkedHashMap<>();
        Object o = toJava(new JsonParser().parse(json));
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    /** Deep copy of stored rows, so callers (tests) cannot change the store by accident. */
    static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(new LinkedHashMap<>(r));
        return Collections.unmodifiableList(out);
    }
}
