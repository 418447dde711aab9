/*
 * Stand-in for the app's backend server, which can't be reached here: its API under /api/
 * (app/version, app/user, app/goods, app/information, app/notification, app/check-in, app/ticket,
 * app/token, app/signature), its log collector under /log/, its resource host under /resource/
 * (signed cookies required, else 403) and the card service's reference route over https
 * (POST /v1/{context_name}/reference). It answers from one data file (TourData), keeps what it is
 * sent in memory for the length of its run, and shows tests what it received.
 *
 * By hand: java -Dtour.server.keystore=<p12> -cp <test-classes>:<gson jar> stubserver.TourServer
 *          [port (8080) [card port (8443) [data file]]]
 * In tests: TourServer server = TourServer.start(0); then System properties "tour.server" =
 *          server.url() and "tour.card.host" = server.cardHost(); server.stop() at the end.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server. Each route computes its answer from the request and the data, in the JSON
 * shape the app's parser reads.
 */
public final class TourServer {

    /**
     * Header that names the app's user on the routes whose query and body name none
     * (app/ticket, app/notification); without it they answer for an anonymous user.
     */
    public static final String USER_HEADER = "X-User-Id";

    /** The data answered from; tests may change data.root before the app runs. */
    public final TourData data;

    /** Devices registered through app/user (the request bodies), by user_id. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    /** Receive flags set through app/notification, by user, then sales_venue_id. */
    public final Map<String, Map<String, Boolean>> receiveFlags = new ConcurrentHashMap<>();

    /** Check-in serial numbers given through app/check-in, by sales_schedule_id, then user_id. */
    public final Map<String, Map<String, String>> serials = new ConcurrentHashMap<>();

    /** Lottery states by user; a user without one gets the data's "lottery". */
    public final Map<String, JsonObject> lotteries = new ConcurrentHashMap<>();

    /** Tokens issued through app/token, by user_id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * While true the server takes each connection and closes it unanswered, as a server gone away
     * would; a test that sets it resets it.
     */
    public volatile boolean down;

    private final Map<String, List<Request>> received = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "tour-server");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;
    private final HttpsServer https;

    private TourServer(TourData data, int port, int cardPort) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/api/", exchange -> answer(exchange, "/api/"));
        http.createContext("/log/", this::log);
        http.createContext("/resource/", this::resource);
        http.setExecutor(executor);
        http.start();
        https = cardServer(cardPort);
    }

    /**
     * Starts the server in-process on the port (0: a free one), the card service on a free port,
     * with the data from property "tour.server.data" or the default file.
     *
     * @param port HTTP port
     * @return the running server
     * @throws IOException when a port or the data can't be had
     */
    public static TourServer start(int port) throws IOException {
        return start(port, 0, System.getProperty("tour.server.data", TourData.DEFAULT_LOCATION));
    }

    /**
     * Starts the server. The card service (https) runs only when System property
     * "tour.server.keystore" names a PKCS12 key store (password "tour.server.keystore.password",
     * default "changeit").
     *
     * @param port HTTP port (0: a free one)
     * @param cardPort HTTPS port of the card service (0: a free one)
     * @param dataLocation data file path or classpath resource
     * @return the running server
     * @throws IOException when a port, the key store or the data can't be had
     */
    public static TourServer start(int port, int cardPort, String dataLocation) throws IOException {
        return new TourServer(TourData.load(dataLocation), port, cardPort);
    }

    /**
     * Runs the server until the process ends.
     *
     * @param args [port [card port [data file]]]; defaults from properties "tour.server.port"
     *             (8080), "tour.card.port" (8443), "tour.server.data"
     * @throws IOException when the server can't start
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("tour.server.port", 8080);
        int cardPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("tour.card.port", 8443);
        String location = args.length > 2 ? args[2] : System.getProperty("tour.server.data", TourData.DEFAULT_LOCATION);
        TourServer server = start(port, cardPort, location);
        System.out.println("Stand-in server at " + server.url() + (server.cardHost() != null
                ? ", card service at https://" + server.cardHost() : " (no card service: tour.server.keystore not set)"));
        // The HTTP server's own thread keeps the process alive.
    }

    /** @return the base URL for property "tour.server", e.g. http://localhost:8080 */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** @return host and port for property "tour.card.host", or null without a key store */
    public String cardHost() {
        return https == null ? null : "localhost:" + https.getAddress().getPort();
    }

    /** Stops both servers. */
    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        executor.shutdownNow();
    }

    /**
     * @param route "app/..." for the API, "log/location", "log/goods-list", "log/qr",
     *              "log/check-in-goods-list" (or "log") for logs, "resource", "card/reference"
     * @return the requests received on that route so far, oldest first
     */
    public List<Request> received(String route) {
        List<Request> list = received.getOrDefault(route, Collections.emptyList());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    // ---------- API ----------

    private void answer(HttpExchange exchange, String prefix) throws IOException {
        Request request = read(exchange);
        String route = request.path.substring(prefix.length());
        keep(prefix.equals("/api/") ? route : "card/reference", request);
        JsonElement answer;
        try {
            switch (request.method + " " + route) {
                case "GET app/version": answer = version(request); break;
                case "POST app/user": answer = user(request); break;
                case "GET app/goods": answer = data.root.get("catalogue"); break;
                case "GET app/information": answer = information(request); break;
                case "POST app/notification": answer = notification(request); break;
                case "GET app/check-in": answer = checkInAreas(request); break;
                case "POST app/check-in": answer = checkIn(request); break;
                case "GET app/ticket": answer = ticket(request); break;
                case "GET app/token": answer = token(request); break;
                case "GET app/signature": answer = signer().issue(required(request, "resource_path"), now()); break;
                default:
                    if (!prefix.equals("/") || !request.method.equals("POST") || !route.matches("v1/[^/]+/reference")) {
                        throw new Failure(404, "no such route");
                    }
                    answer = cardReference(request);
            }
        } catch (Failure failure) {
            send(exchange, failure.status, error(failure.status, failure.getMessage()));
            return;
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, "bad request: " + e));
            return;
        }
        send(exchange, 200, answer);
    }

    private JsonElement version(Request request) {
        String sent = required(request, "app_version");
        JsonObject release = data.root.getAsJsonObject("app_version").getAsJsonObject(required(request, "os"));
        if (release == null) {
            throw new Failure(400, "unknown os");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("has_new_version", compareVersions(sent, release.get("latest_version").getAsString()) < 0);
        answer.addProperty("is_force", compareVersions(sent, release.get("force_version").getAsString()) < 0);
        answer.add("message", release.get("message"));
        answer.add("store_url", release.get("store_url"));
        return answer;
    }

    /** Compares dotted versions part by part as numbers ("1.0.9" < "1.0.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private JsonElement user(Request request) {
        JsonObject device = request.json();
        String userId = string(device, "user_id");
        if (userId == null || userId.isEmpty()) {
            throw new Failure(400, "user_id is required");
        }
        devices.put(userId, device);
        JsonObject answer = data.root.getAsJsonObject("update_dates").deepCopy();
        JsonArray contents = data.root.getAsJsonArray("ar_contents").deepCopy();
        for (JsonElement content : contents) {
            JsonObject item = content.getAsJsonObject();
            String url = string(item, "download_url_for_app");
            if (url != null) {
                item.addProperty("download_url_for_app", absolute(request, url));
            }
        }
        answer.add("contents", contents);
        return answer;
    }

    private JsonElement information(Request request) {
        List<String> venues = request.query.getOrDefault("sales_venue_id", Collections.emptyList());
        JsonArray list = new JsonArray();
        for (JsonElement element : data.root.getAsJsonArray("informations")) {
            JsonObject notice = element.getAsJsonObject().deepCopy();
            // Notices without a venue go to everyone; the others to the venues asked for.
            JsonElement venue = notice.remove("sales_venue_id");
            if (venue == null || venue.isJsonNull() || venues.contains(venue.getAsString())) {
                list.add(notice);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("informations", list);
        return answer;
    }

    private JsonElement notification(Request request) {
        JsonArray targets = request.json().getAsJsonArray("target_venues");
        if (targets == null) {
            throw new Failure(400, "target_venues is required");
        }
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement target : targets) {
            String venueId = string(target.getAsJsonObject(), "sales_venue_id");
            JsonObject venue = venueId == null ? null : data.venue(venueId);
            if (venue == null) {
                throw new Failure(400, "unknown sales_venue_id: " + venueId);
            }
            venues.add(venue);
        }
        Map<String, Boolean> flags = receiveFlags.computeIfAbsent(userOf(request), user -> new ConcurrentHashMap<>());
        JsonArray result = new JsonArray();
        for (int i = 0; i < targets.size(); i++) {
            String venueId = venues.get(i).get("sales_venue_id").getAsString();
            JsonElement receive = targets.get(i).getAsJsonObject().get("receive");
            if (receive != null && !receive.isJsonNull()) {
                flags.put(venueId, receive.getAsBoolean());
            }
            JsonObject venue = new JsonObject();
            venue.addProperty("sales_venue_id", venueId);
            venue.addProperty("receive", flags.getOrDefault(venueId, venues.get(i).get("default_notification").getAsBoolean()));
            result.add(venue);
        }
        JsonObject answer = new JsonObject();
        answer.add("result_venues", result);
        return answer;
    }

    private JsonElement checkInAreas(Request request) {
        double latitude = Double.parseDouble(required(request, "latitude"));
        double longitude = Double.parseDouble(required(request, "longitude"));
        JsonArray areas = new JsonArray();
        for (JsonObject venue : data.venues()) {
            String venueId = venue.get("sales_venue_id").getAsString();
            JsonObject schedule = data.inArea(venueId, latitude, longitude) ? data.openSchedule(venue, now()) : null;
            if (schedule != null) {
                JsonObject area = new JsonObject();
                area.addProperty("sales_venue_id", venueId);
                area.add("sales_schedule_id", schedule.get("sales_schedule_id"));
                areas.add(area);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", areas.size() > 0 ? "OK" : "NG");
        answer.add("checkin_area", areas);
        return answer;
    }

    private JsonElement checkIn(Request request) {
        JsonObject body = request.json();
        String userId = string(body, "user_id");
        String venueId = string(body, "sales_venue_id");
        if (userId == null || userId.isEmpty() || venueId == null) {
            throw new Failure(400, "user_id and sales_venue_id are required");
        }
        double latitude = Double.parseDouble(string(body, "latitude"));
        double longitude = Double.parseDouble(string(body, "longitude"));
        JsonObject venue = data.venue(venueId);
        JsonObject schedule = venue != null && data.inArea(venueId, latitude, longitude) ? data.openSchedule(venue, now()) : null;
        JsonObject answer = new JsonObject();
        if (schedule == null) {
            answer.addProperty("result", "NG");
            return answer;
        }
        String scheduleId = schedule.get("sales_schedule_id").getAsString();
        // Numbers count up per schedule; a user checking in again keeps theirs.
        Map<String, String> numbers = serials.computeIfAbsent(scheduleId, id -> new LinkedHashMap<>());
        String serial;
        synchronized (numbers) {
            serial = numbers.get(userId);
            if (serial == null) {
                serial = String.valueOf(numbers.size() + 1);
                numbers.put(userId, serial);
            }
        }
        answer.addProperty("result", "OK");
        answer.addProperty("sales_schedule_id", scheduleId);
        answer.addProperty("serial_number", serial);
        return answer;
    }

    private JsonElement ticket(Request request) {
        int status = Integer.parseInt(required(request, "status"));
        JsonObject state = lotteries.getOrDefault(userOf(request), data.root.getAsJsonObject("lottery"));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", absolute(request, state.get("url").getAsString()));
        answer.add("status", state.get("status"));
        // The ticket itself comes only with admission asked for and the status asked for.
        if (Boolean.parseBoolean(request.param("admission")) && state.get("status").getAsInt() == status) {
            answer.add("data", state.get("data"));
        }
        return answer;
    }

    private JsonElement token(Request request) {
        String userId = required(request, "user_id");
        String token = signer().sign(userId + ":" + now());
        tokens.put(userId, token);
        JsonObject answer = new JsonObject();
        answer.addProperty("url_token", token);
        return answer;
    }

    private JsonElement cardReference(Request request) {
        String apiKey = request.header("x-api-key");
        if (apiKey == null || apiKey.isEmpty()) {
            throw new Failure(403, "Forbidden");
        }
        String kaiinId = string(request.json(), "kaiin_id");
        JsonObject member = kaiinId == null ? null : data.root.getAsJsonObject("card_members").getAsJsonObject(kaiinId);
        JsonObject answer = new JsonObject();
        answer.addProperty("response_status", 200);
        if (member == null) {
            // No card stored for this member.
            answer.addProperty("response_cd", "K71");
            return answer;
        }
        answer.addProperty("response_cd", "OK");
        for (String key : new String[] {"card_no", "card_exp", "company_cd", "kaiin_status"}) {
            answer.add(key, member.get(key));
        }
        return answer;
    }

    // ---------- logs and resources ----------

    private void log(HttpExchange exchange) throws IOException {
        Request request = read(exchange);
        Map<String, List<String>> q = request.query;
        keep(q.containsKey("location_error_code") ? "log/location" : q.containsKey("qr_string") ? "log/qr"
                : q.containsKey("g_string") ? "log/goods-list" : q.containsKey("g_series") ? "log/check-in-goods-list" : "log", request);
        send(exchange, 200, null);
    }

    private void resource(HttpExchange exchange) throws IOException {
        Request request = read(exchange);
        keep("resource", request);
        String path = request.path.substring("/resource".length());
        if (!signer().allows(request.header("Cookie"), path, now())) {
            send(exchange, 403, null);
            return;
        }
        byte[] bytes = data.resource(path.substring(1));
        if (bytes == null) {
            send(exchange, 404, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------- helpers ----------

    private HttpsServer cardServer(int port) throws IOException {
        String store = System.getProperty("tour.server.keystore");
        if (store == null || !Files.isRegularFile(Paths.get(store))) {
            return null;
        }
        try (InputStream in = Files.newInputStream(Paths.get(store))) {
            char[] password = System.getProperty("tour.server.keystore.password", "changeit").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", exchange -> answer(exchange, "/"));
            server.setExecutor(executor);
            server.start();
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private CookieSigner signer() {
        return new CookieSigner(data.root.getAsJsonObject("signature"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The user named by USER_HEADER, "" when none. */
    private static String userOf(Request request) {
        String user = request.header(USER_HEADER);
        return user == null ? "" : user;
    }

    /** A path from "/" made absolute on the host the request came to; other URLs as they are. */
    private static String absolute(Request request, String url) {
        return url.startsWith("/") ? "http://" + request.header("Host") + url : url;
    }

    private static String required(Request request, String name) {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, name + " is required");
        }
        return value;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The body of a refusal, in the shape of the app's ErrorResponse. */
    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", "E" + status);
        error.addProperty("message", message);
        return error;
    }

    private void keep(String route, Request request) {
        List<Request> list = received.computeIfAbsent(route, key -> Collections.synchronizedList(new ArrayList<>()));
        list.add(request);
    }

    private Request read(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            throw new IOException("down");
        }
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
            }
        }
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(exchange.getRequestHeaders());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query, headers, body);
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A refusal with its HTTP status. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request as received. */
    public static final class Request {
        /** HTTP method. */
        public final String method;
        /** Path, e.g. /api/app/version. */
        public final String path;
        /** Query parameters, decoded; a repeated name keeps every value in order. */
        public final Map<String, List<String>> query;
        /** Headers; names match without regard to case. */
        public final Map<String, List<String>> headers;
        /** Body text, "" when none. */
        public final String body;

        Request(String method, String path, Map<String, List<String>> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** @return the first value of the query parameter, or null */
        public String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        /** @return the first value of the header, or null */
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }

        /** @return the body as a JSON object */
        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }
}
