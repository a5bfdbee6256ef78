/*
 * Stand-in for the app's own backend (R.string.server), which cannot be had here.
 *
 * A plain HTTP server on the loopback address (JDK com.sun.net.httpserver, no other dependency),
 * started in-process. Each request path is answered from a JSON file in the data folder named
 * after the path: /tmDdicController/getAppSetData -> <data>/tmDdicController/getAppSetData.json,
 * holding the envelope that vo/TMRespMsgVO reads: {"success":1,"message":"","object":...}.
 * A file <data>/<path>@<key>=<value>.json is preferred when the request carries that parameter
 * (e.g. getMessageList@page=2.json). A path with a file extension (an APK, a picture, a web page)
 * is served from the data folder as it is. A path with no answer gets the failure envelope
 * {"success":0,"message":"...","object":null}, which the request managers hand to the page's
 * fail callback.
 *
 * Every request is kept (method, path, query and form parameters decoded) so that a run or a test
 * can read what the app sent; a test can also put its own answer for a path (answer(path, json)).
 * /tmQrCodeController/getQrCode answers with a PNG of the QR code of its content parameter (zxing).
 *
 * It also stands in for qiniu, where the app uploads pictures and videos (vender/qiniu/TMQiNiuUpload,
 * the served qiniu SDK): /tmUploadController/getTMUploadToken hands out an upload token signed
 * with this stand-in's own key; start() points the SDK's zone query (AutoZone, https://uc.qbox.me)
 * here, /v2/query names this stand-in as the upload host, and a form upload (POST / with token,
 * key and file) is checked against the token and kept under its key, served back at
 * R.string.qi_niu_base_path (/img/<key>).
 */
package com.dortefen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendStandIn {

    /** The port of R.string.server ("http://127.0.0.1:18086"). */
    public static final int DEFAULT_PORT = Integer.getInteger("backend.port", 18086);

    private static BackendStandIn shared;

    private final int port;
    private volatile File dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Uploads are kept in memory only and are dropped by reset() or when the process ends, unlike
     * files stored in a qiniu bucket.
     */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final String QINIU_ACCESS_KEY = "stand-in";
    private static final String QINIU_BUCKET = "jiansport";
    private final byte[] qiniuSecret = java.util.UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    public BackendStandIn(File dataDir) {
        this(dataDir, DEFAULT_PORT);
    }

    public BackendStandIn(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
    }

    /** A stand-in on the port of a server URL such as R.string.server. */
    public static BackendStandIn forUrl(String serverUrl, File dataDir) {
        int p = URI.create(serverUrl).getPort();
        return new BackendStandIn(dataDir, p > 0 ? p : DEFAULT_PORT);
    }

    /**
     * The one stand-in of this process on DEFAULT_PORT, started if needed and pointed at dataDir;
     * requests and code answers of an earlier user are cleared.
     */
    public static synchronized BackendStandIn shared(File dataDir) {
        if (shared == null) {
            shared = new BackendStandIn(dataDir);
        }
        shared.setDataDir(dataDir);
        shared.reset();
        shared.start();
        return shared;
    }

    /** The shipped data folder (stubs/server/data), looked up from the working directory. */
    public static File defaultDataDir() {
        File dir = new File("stubs/server/data");
        if (!dir.isDirectory()) {
            dir = new File(System.getProperty("user.dir"), "stubs/server/data");
        }
        return dir.getAbsoluteFile();
    }

    /** Starts listening on 127.0.0.1; a second call while running does nothing. */
    public synchronized BackendStandIn start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port + " (another test run uses it: give this run its own port with mvn -Dbackend.port=N)", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        try {
            java.lang.reflect.Field uc = com.qiniu.android.common.AutoZone.class.getDeclaredField("ucServer");
            uc.setAccessible(true);
            uc.set(com.qiniu.android.common.AutoZone.autoZone, getBaseUrl());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("qiniu SDK without AutoZone.ucServer", e);
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public synchronized boolean isRunning() {
        return server != null;
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public File getDataDir() {
        return dataDir;
    }

    public void setDataDir(File dataDir) {
        this.dataDir = dataDir;
    }

    // ---- answers put from code ----

    /** Answers path with this text (a whole envelope) instead of the data folder's file. */
    public BackendStandIn answer(String path, String json) {
        answers.put(normalize(path), json);
        return this;
    }

    /** Answers path with a success envelope around objectJson (JSON text, e.g. "{...}" or "[...]"). */
    public BackendStandIn answerObject(String path, String objectJson) {
        return answer(path, "{\"success\":1,\"message\":\"\",\"object\":" + objectJson + "}");
    }

    /** Answers path with a failure envelope (success 0) carrying message. */
    public BackendStandIn answerFail(String path, String message) {
        return answer(path, failEnvelope(message));
    }

    public void clearAnswers() {
        answers.clear();
    }

    // ---- requests received ----

    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests to path, oldest first. */
    public List<Request> requests(String path) {
        String p = normalize(path);
        List<Request> list = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) {
                if (r.path.equals(p)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** The latest request to path, or null. */
    public Request lastRequest(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Waits up to timeoutMs for a request to path; the latest one or null. */
    public Request waitFor(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Request r;
        while ((r = lastRequest(path)) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return r;
    }

    /** Forgets the requests received so far. */
    public void clear() {
        requests.clear();
    }

    /** Forgets requests, code answers and uploads. */
    public void reset() {
        clear();
        clearAnswers();
        uploads.clear();
    }

    /** The bytes uploaded to qiniu under key, or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    // ---- serving ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = normalize(uri.getPath());
            Request req = new Request(ex.getRequestMethod(), path);
            parseQuery(uri.getRawQuery(), req.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(type, body, req);
            requests.add(req);

            String answer = answers.get(path);
            if (answer != null) {
                send(ex, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/tmQrCodeController/getQrCode")) {
                send(ex, 200, "image/png", qrPng(req.param("content")));
                return;
            }
            if (path.equals("/tmUploadController/getTMUploadToken")) {
                String policy = com.qiniu.android.utils.UrlSafeBase64.encodeToString("{\"scope\":\"" + QINIU_BUCKET
                        + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}");
                send(ex, 200, "application/json;charset=UTF-8", ("{\"success\":1,\"message\":\"\",\"object\":{\"token\":\""
                        + QINIU_ACCESS_KEY + ":" + qiniuSign(policy) + ":" + policy + "\"}}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/v2/query")) {
                String hosts = "{\"main\":[\"127.0.0.1:" + port + "\"],\"backup\":[]}";
                send(ex, 200, "application/json", ("{\"ttl\":86400,\"up\":{\"acc\":" + hosts + ",\"src\":" + hosts
                        + ",\"old_acc\":" + hosts + ",\"old_src\":" + hosts + "}}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/") && "POST".equals(req.method) && req.fileData.containsKey("file")) {
                qiniuFormUpload(ex, req);
                return;
            }
            if (path.startsWith("/img/") && uploads.containsKey(path.substring(5))) {
                send(ex, 200, contentType(path), uploads.get(path.substring(5)));
                return;
            }
            File json = findJson(path, req);
            if (json != null) {
                send(ex, 200, "application/json;charset=UTF-8", Files.readAllBytes(json.toPath()));
                return;
            }
            File plain = safeFile(path.substring(1));
            if (plain != null && plain.isFile()) {
                send(ex, 200, contentType(plain.getName()), Files.readAllBytes(plain.toPath()));
                return;
            }
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (last.contains(".")) {
                send(ex, 404, "text/plain;charset=UTF-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8",
                        failEnvelope("no answer for " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String qiniuSign(String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(qiniuSecret, "HmacSHA1"));
            return com.qiniu.android.utils.UrlSafeBase64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A qiniu form upload: the token must be this stand-in's, signed and in date; the file is kept. */
    private void qiniuFormUpload(HttpExchange ex, Request req) throws IOException {
        String[] token = String.valueOf(req.param("token")).split(":");
        String error = null;
        if (token.length != 3 || !token[0].equals(QINIU_ACCESS_KEY) || !token[1].equals(qiniuSign(token[2]))) {
            error = "bad token";
        } else if (Long.parseLong(new String(com.qiniu.android.utils.UrlSafeBase64.decode(token[2]), StandardCharsets.UTF_8)
                .replaceAll(".*\"deadline\":(\\d+).*", "$1")) < System.currentTimeMillis() / 1000) {
            error = "expired token";
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        if (error != null) {
            send(ex, 401, "application/json", ("{\"error\":\"" + error + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = req.fileData.get("file");
        String hash = com.qiniu.android.utils.Etag.data(data);
        String key = req.param("key") != null ? req.param("key") : hash;
        // An existing key is overwritten here, whereas qiniu, given a token scoped to the bucket
        // alone, refuses to store different content under a key that already exists.
        uploads.put(key, data);
        send(ex, 200, "application/json", ("{\"hash\":\"" + hash + "\",\"key\":\"" + key.replace("\"", "\\\"") + "\"}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The QR code of content as a PNG, 4 pixels a module, black on white. */
    static byte[] qrPng(String content) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(content == null ? "" : content, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth() * 4, m.getHeight() * 4,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x / 4, y / 4) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** <path>@<key>=<value>.json matching a request parameter first, then <path>.json. */
    private File findJson(String path, Request req) {
        File plain = safeFile(path.substring(1) + ".json");
        if (plain == null) {
            return null;
        }
        File dir = plain.getParentFile();
        String prefix = plain.getName().substring(0, plain.getName().length() - 5) + "@";
        String[] names = dir.list();
        if (names != null) {
            java.util.Arrays.sort(names);
            for (String name : names) {
                if (!name.startsWith(prefix) || !name.endsWith(".json")) {
                    continue;
                }
                String kv = name.substring(prefix.length(), name.length() - 5);
                int eq = kv.indexOf('=');
                if (eq > 0 && kv.substring(eq + 1).equals(req.param(kv.substring(0, eq)))) {
                    return new File(dir, name);
                }
            }
        }
        return plain.isFile() ? plain : null;
    }

    /** A file under the data folder, or null when the path would leave it. */
    private File safeFile(String relative) {
        File base = dataDir;
        if (base == null || relative.isEmpty() || relative.contains("..")) {
            return null;
        }
        return new File(base, relative);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static String failEnvelope(String message) {
        return "{\"success\":0,\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"object\":null}";
    }

    private static String normalize(String path) {
        if (path == null || path.isEmpty()) {
            return "/";
        }
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        path = path.replaceAll("/+", "/");
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html;charset=UTF-8";
        if (n.endsWith(".json")) return "application/json;charset=UTF-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".txt")) return "text/plain;charset=UTF-8";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseBody(String type, byte[] body, Request req) {
        req.body = new String(body, StandardCharsets.UTF_8);
        if (type == null || body.length == 0) {
            return;
        }
        String t = type.toLowerCase();
        if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(req.body, req.form);
        } else if (t.startsWith("multipart/")) {
            int b = t.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary, req);
            }
        }
    }

    /** Text parts go to form, file parts to files (field name -> file name). */
    private static void parseMultipart(String latin1, String boundary, Request req) {
        for (String part : latin1.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerAttr(headers, "name");
            if (name == null) {
                continue;
            }
            String fileName = headerAttr(headers, "filename");
            if (fileName != null) {
                req.files.put(name, fileName);
                req.fileData.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerAttr(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    /** One request the stand-in got. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Multipart file parts: field name -> file name. */
        public final Map<String, String> files = new LinkedHashMap<>();
        /** Multipart file parts: field name -> content. */
        public final Map<String, byte[]> fileData = new LinkedHashMap<>();
        public String body = "";
        public final long time = System.currentTimeMillis();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** Query and form parameters together (form wins). */
        public Map<String, String> params() {
            Map<String, String> all = new LinkedHashMap<>(query);
            all.putAll(form);
            return all;
        }

        /** A query or form parameter, or null. */
        public String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params() + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    /** Runs the stand-in alone: BackendStandIn [dataDir] [port]. */
    public static void main(String[] args) throws InterruptedException {
        File data = args.length > 0 ? new File(args[0]) : defaultDataDir();
        int p = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        BackendStandIn s = new BackendStandIn(data, p).start();
        System.out.println("backend stand-in on " + s.getBaseUrl() + " serving " + data.getAbsolutePath());
        Thread.currentThread().join();
    }
}
