// Stand-in for the app's server (not the real backend): a small HTTP server on 127.0.0.1 that answers
// the app's API calls from in-memory data loaded from stub-seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final int PORT = 18080;

    /** Route groups: each has a static register(StubServer) adding its routes. Add new groups here. */
    private static final List<Consumer<StubServer>> GROUPS = List.of(
            AccountRoutes::register,
            StoreRoutes::register,
            DeviceRoutes::register,
            OrderRoutes::register,
            ChannelRoutes::register,
            WalletRoutes::register,
            OnboardingRoutes::register,
            MerchantRoutes::register,
            AgentRoutes::register,
            MerchantListRoutes::register,
            AgentDetailRoutes::register,
            HomeRoutes::register);

    /** A route handler; its result is sent as the JSON reply (a String result as an HTML page). */
    @FunctionalInterface
    public interface Route { Object handle(Request req) throws Exception; }

    /** Thrown by helpers such as user(req) to end a route early with the given reply. */
    public static class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Object reply;
        public Halt(Object reply) { super(null, null, false, false); this.reply = reply; }
    }

    public record SmsCode(String type, String code) {}

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Data data;
    public final int port;
    private final HttpServer http;
    private final PrivateKey rsaKey;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();     // token -> user id
    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();   // phone -> last code
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();     // stored name -> bytes
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port, String seedPath) throws Exception {
        data = loadSeed(seedPath);
        rsaKey = loadKey();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) { return start(port, null); }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed from seedPath, or the classpath if null. */
    public static StubServer start(int port, String seedPath) {
        try {
            StubServer s = new StubServer(port, seedPath);
            GROUPS.forEach(group -> group.accept(s));
            s.http.start();
            log("listening on " + s.baseUrl() + " (" + s.routes.size() + " routes)");
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public void stop() {
        http.stop(0);
        log("stopped");
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, args.length > 1 ? args[1] : null);
    }

    // ---- helpers for route groups ----

    /** A route group's own seed data: the classpath resource /name read with Gson into type. */
    public <T> T seed(String name, Class<T> type) {
        try (Reader r = new InputStreamReader(resource("/" + name), UTF_8)) {
            return gson.fromJson(r, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a route for a path such as "api/user/login" (matched without leading slash, case-insensitively). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    public static Map<String, Object> reply(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> reply(int status, String message) { return reply(status, message, null); }

    /** The user owning the request's "token" field; otherwise ends the route with status -1. */
    public Data.User user(Request req) {
        Integer id = tokens.get(req.get("token"));
        Data.User u = id == null ? null : data.userById(id);
        if (u == null) throw new Halt(reply(-1, "登录已失效，请重新登录"));
        return u;
    }

    public String issueToken(Data.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        log("token for " + u.phone + ": " + token);
        return token;
    }

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static void log(String line) { System.out.println("[stub-server] " + line); }

    /** RSA-decrypts a base64 "sign" (line breaks allowed) to its UTF-8 text; null if that fails. */
    public String decryptSign(String sign) {
        try {
            byte[] encrypted = Base64.getMimeDecoder().decode(sign.replace(' ', '+')); // '+' may arrive as ' '
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return new String(cipher.doFinal(encrypted), UTF_8);
        } catch (Exception e) {
            log("sign not decryptable: " + e);
            return null;
        }
    }

    /** Makes, keeps and logs a new 6-digit code for the phone (replacing any earlier one). */
    public String newSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(type, code));
        log("SMS code for " + phone + ": " + code + " (type " + type + ")");
        return code;
    }

    /** The code last sent to this phone and not used up yet, or null. */
    public String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code();
    }

    public void useSmsCode(String phone) { smsCodes.remove(phone); }

    /** Keeps uploaded bytes under a new unique name (same extension) and returns their URL on this server. */
    public String storeUpload(String filename, byte[] bytes) {
        String ext = filename == null || filename.lastIndexOf('.') < 0 ? ""
                : filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(name, bytes);
        log("stored upload " + name + " (" + bytes.length + " bytes)");
        return baseUrl() + "uploads/" + name;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            log(ex.getRequestMethod() + " /" + path);
            if (path.startsWith("uploads/")) {
                byte[] bytes = uploads.get(path.substring("uploads/".length()));
                if (bytes == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                else send(ex, 200, contentType(path), bytes);
                return;
            }
            if (path.startsWith("code/")) {
                send(ex, 200, "text/html; charset=utf-8", codePage(path.substring("code/".length())).getBytes(UTF_8));
                return;
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                sendJson(ex, 404, reply(404, "not found: /" + path));
                return;
            }
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            Object result;
            try {
                result = route.handle(req);
            } catch (Halt h) {
                result = h.reply;
            }
            if (result instanceof String page) send(ex, 200, "text/html; charset=utf-8", page.getBytes(UTF_8));
            else sendJson(ex, 200, result);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, reply(0, "stub server error: " + e));
        } finally {
            ex.close();
        }
    }

    private String codePage(String sCode) {
        Data.User u = data.users.stream().filter(x -> x.s_code.equals(sCode)).findFirst().orElse(null);
        String who = u == null ? "" : "<p>" + u.name + "</p>";
        return "<html><body><h1>推广码 " + sCode.replaceAll("[^A-Za-z0-9]", "") + "</h1>" + who + "</body></html>";
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : name.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private Data loadSeed(String seedPath) throws IOException {
        try (Reader r = seedPath != null ? Files.newBufferedReader(Path.of(seedPath), UTF_8)
                : new InputStreamReader(resource("/stub-seed.json"), UTF_8)) {
            return gson.fromJson(r, Data.class);
        }
    }

    private static PrivateKey loadKey() throws Exception {
        try (InputStream in = resource("/stub-rsa-private.txt")) {
            String text = new String(in.readAllBytes(), UTF_8).replaceAll("-----[^-]+-----", "");
            byte[] der = Base64.getMimeDecoder().decode(text);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("not on the classpath: " + name);
        return in;
    }
}
