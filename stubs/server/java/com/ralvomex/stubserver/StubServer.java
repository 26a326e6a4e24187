/*
 * Stand-in for the company's server (not its code): a small working replacement of Api.ashx and
 * the other URLs the app builds on UrlHelper.BASE_URL, written from the app's calls. It listens
 * on 127.0.0.1 only, checks what CommonUtils.getEncryption adds (partner, sign, token), keeps its
 * data in memory (seeded from stubs/server/seed.json) and offers test hooks that the app never
 * calls. Start it on its own with: java -cp <classes>:<gson.jar> com.ralvomex.stubserver.StubServer <port>
 */
package com.ralvomex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    /** The app's placeholders in UrlHelper.API. */
    public static final String KEY = "YOUR_API_KEY";
    public static final String PARTNER = "YOUR_PARTNER_ID";

    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;
    final Store db = new Store();
    final Services services = new Services(this);
    /** Uploaded and served files by path ("/Upload/12.jpg"). */
    final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    final Map<String, String> fileTypes = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final SecureRandom random = new SecureRandom();

    public StubServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port);
        s.start();
        System.out.println("Stub server listening on " + s.getBaseUrl());
        Thread.currentThread().join();
    }

    public synchronized void start() {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        try {
            reset();
        } catch (RuntimeException e) {
            stop();
            throw e;
        }
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public int getPort() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- test hooks (the app never calls these) --------------------------------------------

    /** Reloads the seed data and forgets sessions, codes, payments and uploads. */
    public void reset() {
        synchronized (db) {
            db.load(readSeed(), getBaseUrl());
            services.resetState();
            files.clear();
            fileTypes.clear();
            files.put("/Download/app-release.apk", "stub apk bytes".getBytes(StandardCharsets.UTF_8));
            fileTypes.put("/Download/app-release.apk", "application/vnd.android.package-archive");
        }
    }

    /** The last code Validation (or a bank/withdrawal step) made for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            return services.lastCode(phone);
        }
    }

    /**
     * Marks a payment paid, as the bank would: a recharge's payOrderID (from OnlinePay; the coins
     * are credited), or a payment step given as its ID or "FXOrderID-ID-FQ". False if none matched.
     */
    public boolean markPaid(String orderOrPayId) {
        synchronized (db) {
            return services.markPaid(orderOrPayId);
        }
    }

    /** A copy of a stored table, e.g. table("orders"); see seed.json for the names. */
    public List<Map<String, Object>> table(String name) {
        synchronized (db) {
            return Store.copy(db.t(name));
        }
    }

    /** A copy of one stored row by its "ID", or null. */
    public Map<String, Object> row(String table, Object id) {
        synchronized (db) {
            Map<String, Object> r = db.get(table, id);
            return r == null ? null : new LinkedHashMap<>(r);
        }
    }

    /** Changes one field of a stored row (e.g. an order's "OrderState"); false if no such row. */
    public boolean setField(String table, Object id, String key, Object value) {
        synchronized (db) {
            Map<String, Object> r = db.get(table, id);
            if (r == null) return false;
            r.put(key, value instanceof Number ? Store.num(value) : value);
            return true;
        }
    }

    /** Changes a GetSysConfig/GetDomainUrl value (e.g. "NewVersionAndroid", "MinVersionAndroid"). */
    public void setConfig(String key, Object value) {
        synchronized (db) {
            db.config.put(key, value instanceof Number ? Store.num(value) : value);
        }
    }

    /** Makes every issued token stale, so the next call gets NoLogin. */
    public void expireTokens() {
        synchronized (db) {
            services.sessions.clear();
        }
    }

    /** Runs the action while every answer waits, as a slow server would (a screen's loading view shows). */
    public void whileAnswersWait(Runnable action) {
        synchronized (db) {
            action.run();
        }
    }

    /** The bytes served at a path such as "/Upload/3.jpg" (what an upload stored), or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            if (lower.endsWith("/api.ashx")) {
                api(ex);
            } else if (lower.endsWith("/getwxacode.ashx")) {
                readAll(ex.getRequestBody());
                send(ex, 200, "image/png", qrPng(String.valueOf(ex.getRequestURI().getRawQuery())));
            } else if (files.containsKey(path)) {
                String type = fileTypes.get(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, files.get(path));
            } else if (lower.startsWith("/h5/")) {
                String page = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>" + path + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Services.Upload> uploads = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, ctype, fields, uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        Map<String, Object> reply;
        synchronized (db) {
            reply = services.call(fields, uploads);
        }
        send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Contract 2: lower-case hex MD5 of the sorted "k=v" pairs (all but sign) + "&key=" + KEY. */
    static boolean signOk(Map<String, String> fields) {
        String sign = fields.get("sign");
        if (sign == null) return false;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if ("sign".equals(e.getKey())) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(KEY);
        return md5(sb.toString()).equalsIgnoreCase(sign);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** Keeps an uploaded file and answers the path it is served at. */
    String store(Services.Upload up, String ext) {
        String path = "/Upload/" + System.currentTimeMillis() + "-" + randomHex(3) + ext;
        files.put(path, up.bytes);
        fileTypes.put(path, up.contentType == null ? "application/octet-stream" : up.contentType);
        return path;
    }

    private static void parseForm(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                out.put(k, v);
            }
        }
    }

    private static void parseMultipart(byte[] body, String ctype, Map<String, String> fields, Map<String, Services.Upload> uploads) {
        String boundary = null;
        for (String p : ctype.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null, filename = null, type = null;
            for (String h : headers.split("\r\n")) {
                String hl = h.toLowerCase();
                if (hl.startsWith("content-disposition:")) {
                    name = param(h, "name");
                    filename = param(h, "filename");
                } else if (hl.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Services.Upload up = new Services.Upload();
                    up.name = name;
                    up.filename = filename;
                    up.contentType = type;
                    up.bytes = content;
                    uploads.put(name, up);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
            os.flush();
        }
    }

    /** seed.json from stubs/server (relative to the working directory), else from the class path. */
    private static String readSeed() {
        try {
            File f = new File("stubs/server/seed.json");
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            InputStream in = StubServer.class.getResourceAsStream("/seed.json");
            if (in == null) in = StubServer.class.getResourceAsStream("/stubs/server/seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found (stubs/server/seed.json or class path)");
            try {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- a tiny PNG (a square pattern drawn from the request's query) ------------------------

    static byte[] qrPng(String text) {
        int cells = 21, scale = 6, quiet = 2, size = (cells + quiet * 2) * scale;
        byte[] seed = md5(text).getBytes(StandardCharsets.US_ASCII);
        boolean[][] dark = new boolean[cells][cells];
        for (int y = 0; y < cells; y++)
            for (int x = 0; x < cells; x++) dark[y][x] = ((seed[(x * 7 + y * 13) % seed.length] + x * y) & 1) == 1;
        int[][] finders = {{0, 0}, {cells - 7, 0}, {0, cells - 7}};
        for (int[] f : finders)
            for (int y = 0; y < 7; y++)
                for (int x = 0; x < 7; x++)
                    dark[f[1] + y][f[0] + x] = x == 0 || y == 0 || x == 6 || y == 6 || (x >= 2 && x <= 4 && y >= 2 && y <= 4);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int cx = x / scale - quiet, cy = y / scale - quiet;
                boolean on = cx >= 0 && cy >= 0 && cx < cells && cy < cells && dark[cy][cx];
                raw.write(on ? 0 : 255);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, size);
        putInt(ihdr, 4, size);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 0; // greyscale
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    static List<String> split(Object csv) {
        List<String> out = new ArrayList<>();
        for (String p : Store.s(csv).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
