package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the chat back end: an HTTPS server on 127.0.0.1:1280 with only the endpoints the
 * app calls, with the certificate in stubs/backend/backend.p12 (chatapp.example and its
 * subdomains; the runs trust it through javax.net.ssl.trustStore). It starts from the users in
 * stubs/backend/users.json and keeps what callers save (settings, profile changes, uploads,
 * albums, greetings) in memory. The caller is known by
 * the UID and TOKEN headers. Replies use the envelope ApiResponse reads: code and msg, with a
 * model's fields at the root or a list or map under "data".
 */
public class ChatBackEnd {

    public static final int PORT = 1280;
    private static final String DATA = "stubs/backend/";
    private static final Gson gson = new Gson();
    private static HttpServer server;

    /** The users of the data file, and any a caller adds. */
    public final List<Map<String, Object>> users;
    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> settings = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Each caller's greetings, by the greeted user's id. */
    public final Map<String, List<String>> greetings = new HashMap<>();
    private final byte[] image;

    private ChatBackEnd() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(DATA + "users.json")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        users = (List<Map<String, Object>>) data.get("users");
        image = Files.readAllBytes(Paths.get(DATA + "image.png"));
    }

    private static ChatBackEnd instance;

    /** Starts the server once; later calls return the running one. */
    public static synchronized ChatBackEnd start() throws IOException {
        if (server == null) {
            instance = new ChatBackEnd();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server = https;
            server.createContext("/", instance::handle);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        return instance;
    }

    private static SSLContext tls() throws IOException {
        char[] password = "chatapp".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(DATA + "backend.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** A user of the data file, or null. */
    public Map<String, Object> user(String userId) {
        for (Map<String, Object> user : users) {
            if (userId != null && userId.equals(user.get("userid"))) {
                return user;
            }
        }
        return null;
    }

    /** A caller's settings: msgaccept (do not disturb, 1 off) and callaccept (1 online). */
    public Map<String, Object> settings(String userId) {
        return settings.computeIfAbsent(userId, id -> new HashMap<>(Map.of("msgaccept", 1, "callaccept", 1)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
            String route = host.replace("chatapp.example", "") + exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            if (host.startsWith("img.")) {
                byte[] bytes = uploads.getOrDefault(exchange.getRequestURI().getPath(), image);
                send(exchange, "image/png", bytes);
                return;
            }
            if (host.startsWith("help.")) {
                send(exchange, "text/html; charset=utf-8", "<html><body>公告</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply = route(route, params, body, type, caller(exchange));
            send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, "application/json; charset=utf-8",
                    gson.toJson(reply(500, e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> caller(HttpExchange exchange) {
        Map<String, Object> user = user(exchange.getRequestHeaders().getFirst("UID"));
        String token = exchange.getRequestHeaders().getFirst("TOKEN");
        return user != null && user.get("token").equals(token) ? user : null;
    }

    private Map<String, Object> route(String route, Map<String, String> params, byte[] body, String type,
                                      Map<String, Object> me) {
        if (route.equals("nearby./sn/report.php")) {
            Map<String, Object> reply = reply(200, "ok");
            reply.put("data", Map.of("action", "close".equals(params.get("click")) ? "close" : ""));
            return reply;
        }
        if (route.equals("user./banner.php")) {
            Object banner = ((Map<String, Object>) data.get("banners")).get(params.get("pos"));
            return banner == null ? reply(404, "没有数据") : withFields(reply(200, "ok"), (Map<String, Object>) banner);
        }
        if (me == null) {
            return reply(401, "请重新登录");
        }
        String myId = (String) me.get("userid");
        switch (route) {
            case "nearby./search.php":
                return search(params, myId);
            case "user./viewinfo.php":
                Map<String, Object> shown = user(params.get("userid"));
                if (shown == null) {
                    return reply(404, "用户不存在");
                }
                Map<String, Object> info = withFields(reply(200, "ok"), shown);
                info.remove("token");
                return info;
            case "nearby./fullscreen/click_say_hello":
                if (user(params.get("userid")) == null) {
                    return reply(404, "用户不存在");
                }
                greetings.computeIfAbsent(myId, id -> new ArrayList<>()).add(params.get("userid"));
                return reply(200, "打招呼成功");
            case "sys./init.php":
                Map<String, Object> account = reply(200, "ok");
                account.put("verify", Map.of("status", ((Number) me.get("verify")).intValue() == 1 ? 1 : 0));
                account.put("viplevel", data.get("viplevel"));
                return account;
            case "setting./get.php":
                return withFields(reply(200, "ok"), settings(myId));
            case "setting./set.php":
                for (String key : new String[]{"msgaccept", "callaccept", "msgcharge"}) {
                    if (params.containsKey(key)) {
                        settings(myId).put(key, Integer.parseInt(params.get(key)));
                    }
                }
                return reply(200, "设置成功");
            case "user./upload.php":
            case "user./dating_upload.php":
                byte[] file = filePart(body, type);
                if (file.length == 0) {
                    return reply(400, "文件为空");
                }
                String path = "/upload/" + (uploads.size() + 1) + ".png";
                uploads.put(path, file);
                Map<String, Object> uploaded = reply(200, "上传成功");
                uploaded.put("data", Map.of("url", "https://img.chatapp.example:" + PORT + path));
                return uploaded;
            case "user./dating_album_photo/set.php":
                return setAlbum(me, params.get("all_album"));
            case "user./update.php":
                for (String key : new String[]{"nickname", "signtext", "iconurl", "gender"}) {
                    if (params.containsKey(key)) {
                        me.put(key.equals("iconurl") ? "avatar" : key,
                                key.equals("gender") ? (Object) Integer.parseInt(params.get(key)) : params.get(key));
                    }
                }
                return reply(200, "资料已更新");
            default:
                return reply(404, "没有这个接口: " + route);
        }
    }

    /** Everyone but the caller, a page at a time; the "guanzhu" tab lists whom the caller follows: nobody. */
    private Map<String, Object> search(Map<String, String> params, String myId) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (!"guanzhu".equals(params.get("tab"))) {
            for (Map<String, Object> user : users) {
                if (!user.get("userid").equals(myId)) {
                    found.add(user);
                }
            }
        }
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        Map<String, Object> reply = reply(200, "ok");
        reply.put("list", found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
        reply.put("config", data.get("config"));
        return reply;
    }

    /**
     * Each item fills (status "0") or empties (status "1") the photo place at its 1-based index, so
     * the other photos keep their places; a photo for place 0 or past the end is added at the end.
     * One call at a time, answered with a copy of the album.
     */
    private synchronized Map<String, Object> setAlbum(Map<String, Object> me, String json) {
        List<Map<String, Object>> album = (List<Map<String, Object>>) me.computeIfAbsent("album", k -> new ArrayList<>());
        List<Map<String, Object>> items = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> item : items) {
            int index = ((Number) item.get("index")).intValue() - 1;
            boolean emptied = "1".equals(item.get("status"));
            Map<String, Object> photo = new LinkedHashMap<>(Map.of("url", emptied ? "" : item.get("url")));
            if (index >= 0 && index < album.size()) {
                album.set(index, photo);
            } else if (!emptied) {
                album.add(photo);
            }
        }
        Map<String, Object> reply = reply(200, "相册已保存");
        reply.put("list", new ArrayList<>(album));
        return reply;
    }

    private static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, Object> withFields(Map<String, Object> reply, Map<String, Object> fields) {
        reply.putAll(fields);
        return reply;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of a multipart body's first part. */
    private static byte[] filePart(byte[] body, String type) {
        String boundary = "--" + type.replaceFirst(".*boundary=", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
