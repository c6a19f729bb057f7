// Stand-in for the dispatch back end and the outside services the app calls over HTTP(S): the
// where-service, the REST server (legacy/object, legacy/list, files, realname), the geo search, the
// identity check (sign-in service) and the virtual-account requests (payment service). It is the
// JVM's HTTP(S) proxy: it answers CONNECT, then serves TLS itself with the test certificate, and it
// takes plain absolute-URI requests. Started by StandIns on 127.0.0.1 with free ports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {
    public final Store store;
    public final SyncSocket sync;
    /** Files the server holds: "container/hash" for uploads, or a URL path such as "/down/app.apk". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** How long each reply takes, as over a network (tests may set it; reset() makes it 0). */
    public volatile long latency = 0;
    /** The last request per procedure (or per path for the other endpoints): its parameters and headers. */
    public final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();

    private final SSLContext m_tls;
    private final ServerSocket m_listener;

    StubServer(File seed, SSLContext tls) throws IOException {
        m_tls = tls;
        store = new Store(seed, this);
        sync = new SyncSocket(this, tls);
        seedFiles();
        m_listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> { while (true) { Socket s = m_listener.accept(); daemon(() -> serve(s, null)); } });
    }

    public int port() { return m_listener.getLocalPort(); }

    /** The files seed.json names (path to Base64 content). */
    private void seedFiles() {
        if (store.seed.has("files"))
            store.seed.getAsJsonObject("files").entrySet().forEach(f -> files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString())));
    }

    /** Back to the seeded state: the seeded files only, no recorded requests or received frames. */
    public void reset() {
        store.reset();
        files.clear();
        seedFiles();
        lastRequests.clear();
        sync.received.clear();
        latency = 0;
        sync.down = false;
    }

    /** The parameters and headers of the last call of a procedure (e.g. "wca_CompanyUser_Login4") or path. */
    public Map<String, String> lastRequest(String procOrPath) { return lastRequests.get(procOrPath); }

    // push helpers for tests: each goes out on every logged-in socket
    public void pushOrderStateChange(long orderId, int newState) { store.changeOrderState(orderId, newState, -1); }
    public void pushOrderAdd(long orderId) { sync.pushOrderAdd(store.find("Order", "order_id", orderId)); }
    public void pushJobLog(int jobType, long dataKey, int... data) { sync.pushJobLog(jobType, dataKey, data); }
    public void pushShutdown(String loginKey, String head, String body) { sync.pushShutdown(loginKey, head, body); }
    public void pushDomainObjectChanged(String name) { sync.pushDomainObjectChanged(name); }

    interface Loop { void run() throws Exception; }

    static void daemon(Loop loop) {
        Thread t = new Thread(() -> { try { loop.run(); } catch (Exception ignored) { } }, "stub-server");
        t.setDaemon(true);
        t.start();
    }

    /** One connection: plain requests, or CONNECT and then TLS to the named host. */
    private void serve(Socket socket, String tlsHost) throws IOException {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] first = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if (first[0].equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    String host = first[1].substring(0, first[1].lastIndexOf(':'));
                    SSLSocket tls = (SSLSocket) m_tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                    tls.setUseClientMode(false);
                    serve(tls, host);
                    return;
                }
                byte[] body = readBody(in, headers);
                String target = first[1];
                String host = tlsHost;
                // Unlike a real forward proxy, an absolute-URI request is never sent on to the
                // named host; the host is only split off so that handle can route on it, and the
                // rest becomes the path.
                if (target.startsWith("http://")) {                 // plain proxying: absolute URI
                    int slash = target.indexOf('/', 7);
                    host = target.substring(7, slash < 0 ? target.length() : slash);
                    target = slash < 0 ? "/" : target.substring(slash);
                }
                if (host == null) host = headers.getOrDefault("host", "localhost");
                if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
                Reply reply;
                try {
                    reply = handle(first[0], host, target, headers, body);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.error(500, String.valueOf(e));
                }
                if (latency > 0) try { Thread.sleep(latency); } catch (InterruptedException ignored) { }
                // The reason phrase is only ever OK or Error, never the standard phrase for the
                // status code.
                String head = "HTTP/1.1 " + reply.status + " " + (reply.status < 300 ? "OK" : "Error") + "\r\n"
                        + "Content-Type: " + reply.type + "\r\nContent-Length: " + reply.body.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        }
    }

    static class Reply {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;

        static Reply json(JsonElement e) { Reply r = new Reply(); r.body = e.toString().getBytes(StandardCharsets.UTF_8); return r; }
        static Reply bytes(byte[] b) { Reply r = new Reply(); r.type = "application/octet-stream"; r.body = b; return r; }
        static Reply error(int status, String msg) {                  // the problem details the app reads (object/APIError)
            JsonObject o = new JsonObject();
            o.addProperty("type", "about:blank");
            o.addProperty("title", msg);
            o.addProperty("status", status);
            o.addProperty("detail", msg);
            Reply r = json(o);
            r.status = status;
            return r;
        }
    }

    /** Routes one request by host and path. */
    private Reply handle(String method, String host, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");   // the where-service base ends in "//"
        Map<String, String> params = new LinkedHashMap<>();
        if (q >= 0) parseForm(target.substring(q + 1), params);
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), params);
        Map<String, String> record = new LinkedHashMap<>(params);
        headers.forEach((k, v) -> { if (k.startsWith("__") || k.equals("authorization")) record.put(k, v); });
        record.put("host", host);
        record.put("method", method);
        if (body.length > 0 && !type.startsWith("multipart/")) record.put("body", new String(body, StandardCharsets.UTF_8));
        String proc = headers.get("__pr");
        lastRequests.put(proc != null ? proc : path, record);

        if (path.equals("/rest/where")) {
            if (!store.appKey().equals(params.get("uak"))) return Reply.error(403, "등록되지 않은 앱입니다.");
            return Reply.json(store.seed.getAsJsonObject("where"));
        }
        if (path.equals("/legacy/object") || path.equals("/legacy/list")) {
            String ak = headers.get("__ak");
            if (ak != null && !ak.equals(store.appKey())) return Reply.error(401, "등록되지 않은 앱입니다.");
            return Reply.json(store.procedure(proc == null ? "" : proc, params, headers.getOrDefault("__lk", ""), "1".equals(headers.get("__et"))));
        }
        if (path.startsWith("/legacy/file/")) {
            String key = path.substring("/legacy/file/".length());
            if (!store.isLoginKey(headers.getOrDefault("__lk", ""))) return Reply.error(401, "로그인 정보가 없습니다.");
            if (method.equals("DELETE")) { files.remove(key); return Reply.json(new JsonObject()); }
            if (method.equals("POST")) {
                byte[] file = multipartFile(type, body);
                String hash = hex(file);
                files.put(key + "/" + hash, file);
                return Reply.json(new com.google.gson.JsonPrimitive(hash));
            }
            byte[] file = files.get(key);
            return file == null ? Reply.error(404, "파일이 없습니다.") : Reply.bytes(file);
        }
        if (path.equals("/legacy/SaveVanReqFile")) {
            if (!store.appKey().equals(headers.get("__ak")) || !store.isLoginKey(headers.getOrDefault("__lk", ""))) return Reply.error(401, "로그인 정보가 없습니다.");
            // frame (little-endian): i64 request id, i32 0, i32 + file name, i32 + type, i32 + picture
            java.nio.ByteBuffer frame = java.nio.ByteBuffer.wrap(body).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            long reqId = frame.getLong();
            frame.getInt();
            byte[][] parts = new byte[3][];
            for (int i = 0; i < 3; i++) frame.get(parts[i] = new byte[frame.getInt()]);
            if (store.find("ShopPaymentVanRequest", "req_id", reqId) == null) return Reply.json(Store.result(0, 0, "신청 내역을 찾을 수 없습니다."));
            files.put("vanreqfile/" + reqId + "/" + new String(parts[0], StandardCharsets.UTF_8), parts[2]);
            return Reply.json(Store.result(1, reqId, ""));
        }
        if (path.equals("/legacy/bizcompany/download")) {
            byte[] file = files.get("bizcompany/" + params.getOrDefault("fileName", ""));
            return file == null ? Reply.error(404, "파일이 없습니다.") : Reply.bytes(file);
        }
        if (path.equals("/realname")) {
            if (!store.appKey().equals(headers.get("__ak")) || !store.isLoginKey(headers.getOrDefault("__lk", ""))) return Reply.error(401, "로그인 정보가 없습니다.");
            JsonObject person = store.find("Person", "ssnOrResidenceNo", params.get("ssnOrResidenceNo"));
            if (person == null || !person.get("name").getAsString().equals(params.get("name"))) return Reply.error(404, "실명 확인에 실패하였습니다.");
            JsonObject found = new JsonObject();
            found.add("name", person.get("name"));
            found.add("ssnOrResidenceNo", person.get("ssnOrResidenceNo"));
            found.addProperty("foreigner", Boolean.parseBoolean(params.get("foreigner")));
            found.addProperty("createdAt", java.time.LocalDateTime.now().toString());
            return Reply.json(found);
        }
        if (path.equals("/map/WebGeoAPIV2_1.aspx")) {
            if (!store.seed.get("geo_api_key").getAsString().equals(headers.get("__ak"))) return Reply.error(401, "인증키가 올바르지 않습니다.");
            return Reply.json(store.geoSearch(headers.getOrDefault("__wt", ""), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
        }
        if (path.startsWith("/personalverification/v1/")) {
            String[] parts = path.split("/");                      // "", personalverification, v1, channel, op
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return Reply.json(store.identity(parts[3], parts[4], request));
        }
        if (path.equals("/easypay_request.aspx") || path.equals("/welcome_vacc_request.aspx")) {
            String keyName = path.startsWith("/easypay") ? "kicc" : "welcome";
            if (!store.seed.getAsJsonObject("vaccount_keys").get(keyName).getAsString().equals(headers.get("authorization")))
                return Reply.json(vaccountResult("9001", "인증키가 올바르지 않습니다."));
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), form);
            return Reply.json(store.vaccount(form));
        }
        byte[] file = files.get(path);                                 // downloads (e.g. the update file)
        return file == null ? Reply.error(404, "없는 주소입니다: " + host + path) : Reply.bytes(file);
    }

    static JsonObject vaccountResult(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_cd", code);
        o.addProperty("ret_msg", msg);
        return o;
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception bad) {                                  // a value sent without URL encoding
                into.put(k, v);
            }
        }
    }

    /** The bytes of the first part of a multipart body. */
    static byte[] multipartFile(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    static String hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') line.write(c);
        if (c == -1 && line.size() == 0) return null;
        return line.toString("ISO-8859-1");
    }

    static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0; size = Integer.parseInt(readLine(in).trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    static String b64decode(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static JsonArray array(JsonElement e) { return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray(); }
}
