// Stand-in for the app's back end: serves the articles and requests API from data.json and signs users in (SignIn).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class BackendServer {

    static final class Data {
        List<Category> categories;
        List<Module> modules;
        List<User> users;
        List<Article> articles;
        Map<String, List<Request>> requests;
    }

    static final class Category {
        int id;
        String name;
        String color;
    }

    static final class Module {
        int id;
        String name;
    }

    static final class User {
        String login;
        String name;
        boolean isCashier;
    }

    static final class Article {
        String id;
        String title;
        String description;
        long placementDate;
        String content;
        boolean isImportant;
        int categoryId;
        int moduleId;
        String header;
        List<Attachment> attachments;
    }

    static final class Attachment {
        String id;
        String title;
        String file;
    }

    static final class Request {
        String correlationId;
        String requestId;
        String createdAt;
        String currentStatus;
        String moduleType;
        String requestType;
        String comment;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Path dir;
    private final Data data;
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final SignIn signIn;
    private final HttpServer server;

    /**
     * Reads dir/data.json; the files it names (header images, attachments) are read from dir too.
     */
    public BackendServer(int port, Path dir, long tokenLifetimeSeconds) throws IOException {
        this.dir = dir;
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"))) {
            data = new Gson().fromJson(reader, Data.class);
        }
        data.articles.sort(Comparator.comparingLong((Article a) -> a.placementDate).reversed().thenComparing(a -> a.id));
        data.requests.values().forEach(list -> list.sort(Comparator.comparing((Request r) -> r.createdAt).reversed()));
        signIn = new SignIn(data.users, tokenLifetimeSeconds);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/sso/", signIn::handle);
        // The app exchanges and refreshes tokens through the API base URL.
        server.createContext("/api/oauth2/", signIn::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Port from the first argument or -Dbackend.port (default 8080); data directory from
     * -Dbackend.dir (default stubs/backend); access token lifetime from -Dbackend.tokenLifetime
     * in seconds (default 300).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = new BackendServer(port, Paths.get(System.getProperty("backend.dir", "stubs/backend")),
                Long.getLong("backend.tokenLifetime", 300));
        server.start();
        System.out.println("Listening on http://127.0.0.1:" + server.port() + "/api/ and /sso/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Map<String, List<String>> query = parse(exchange.getRequestURI().getRawQuery());
            String route = exchange.getRequestMethod() + " " + path;
            if (route.equals("GET categories/list")) {
                envelope(exchange, data.categories, null);
                return;
            }
            if (route.equals("GET modules/list")) {
                envelope(exchange, data.modules, null);
                return;
            }
            // Header images are fetched by the image loader, which sends no token.
            if (route.startsWith("GET images/") && data.articles.stream().anyMatch(a -> path.substring(7).equals(a.header))) {
                file(exchange, path.substring(7));
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String user = signIn.verify(authorization);
            // Readers who skipped sign-in send no token and may read the news; a token that fails is refused.
            if (user == null && (authorization != null || !(route.startsWith("GET news/") || route.startsWith("GET attachments/")))) {
                send(exchange, 401, "application/json", gson.toJson(envelopeOf(null, null, "Unauthorized")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            switch (route) {
                case "GET news/list":
                    envelope(exchange, news(exchange, query), null);
                    return;
                case "GET news/detail":
                    Article article = find(first(query, "id"));
                    envelope(exchange, article == null ? null : article(exchange, article), article == null ? "Article not found" : null);
                    return;
                case "POST push/subscribe":
                case "POST push/logout":
                    String token = readJson(exchange).getAsJsonObject().get("pushToken").getAsString();
                    if (path.equals("push/subscribe")) {
                        pushTokens.put(user, token);
                    } else {
                        pushTokens.remove(user);
                    }
                    System.out.println("push token of " + user + ": " + pushTokens.get(user));
                    envelope(exchange, new HashMap<>(), null);
                    return;
                case "GET requests/list":
                    List<Request> all = data.requests.getOrDefault(user, List.of());
                    int start = Math.min(Integer.parseInt(first(query, "start", "0")), all.size());
                    int end = Math.max(start, Math.min(Integer.parseInt(first(query, "end", String.valueOf(all.size()))), all.size()));
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put("requests", all.subList(start, end));
                    page.put("totalCount", all.size());
                    json(exchange, 200, page);
                    return;
                case "GET requests/detail":
                    String id = first(query, "id");
                    Request request = data.requests.getOrDefault(user, List.of()).stream()
                            .filter(r -> r.correlationId.equals(id)).findFirst().orElse(null);
                    json(exchange, request == null ? 404 : 200, request == null ? Map.of("errorMessage", "Request not found") : request);
                    return;
                case "GET requests/context":
                    User current = data.users.stream().filter(u -> u.login.equals(user)).findFirst().orElseThrow();
                    json(exchange, 200, Map.of("user", Map.of("isCashier", current.isCashier)));
                    return;
                default:
                    Attachment attachment = route.startsWith("GET attachments/") ? attachment(path.substring(12)) : null;
                    if (attachment != null) {
                        file(exchange, attachment.file);
                    } else {
                        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Newest first; a page starts after lastItemId and holds up to pageSize (default 20) articles
     * that pass the category, module and search filters. An empty page means the end.
     */
    private List<Map<String, Object>> news(HttpExchange exchange, Map<String, List<String>> query) {
        int pageSize = Integer.parseInt(first(query, "pageSize", "20"));
        List<String> categories = query.getOrDefault("categories", List.of());
        List<String> modules = query.getOrDefault("modules", List.of());
        String phrase = first(query, "searchPhrase", "").trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        String lastItemId = first(query, "lastItemId");
        int from = 0;
        if (lastItemId != null) {
            from = data.articles.indexOf(find(lastItemId)) + 1;
            if (from == 0) {
                throw new IllegalArgumentException("Unknown lastItemId " + lastItemId);
            }
        }
        return data.articles.subList(from, data.articles.size()).stream()
                .filter(a -> categories.isEmpty() || categories.contains(String.valueOf(a.categoryId)))
                .filter(a -> modules.isEmpty() || modules.contains(String.valueOf(a.moduleId)))
                .filter(a -> phrase.isEmpty() || (a.title + " " + a.description + " " + a.content.replaceAll("<[^>]*>", " "))
                        .replaceAll("\\s+", " ").toLowerCase(Locale.ROOT).contains(phrase))
                .limit(pageSize)
                .map(a -> article(exchange, a))
                .collect(Collectors.toList());
    }

    /**
     * The article as the app reads it: module and category in full, header image and attachment
     * URLs absolute and pointing back at this server as the client reached it.
     */
    private Map<String, Object> article(HttpExchange exchange, Article a) {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/";
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", a.id);
        result.put("title", a.title);
        result.put("description", a.description);
        result.put("placementDate", a.placementDate);
        result.put("headerPath", a.header == null ? null : base + "images/" + a.header);
        result.put("content", a.content);
        result.put("isImportant", a.isImportant);
        result.put("module", data.modules.stream().filter(m -> m.id == a.moduleId).findFirst().orElse(null));
        result.put("category", data.categories.stream().filter(c -> c.id == a.categoryId).findFirst().orElse(null));
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (Attachment attachment : a.attachments == null ? List.<Attachment>of() : a.attachments) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", attachment.id);
            item.put("title", attachment.title);
            try {
                item.put("size", Files.size(dir.resolve(attachment.file)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            item.put("type", attachment.file.substring(attachment.file.lastIndexOf('.') + 1));
            item.put("url", base + "attachments/" + attachment.id);
            attachments.add(item);
        }
        result.put("attachments", attachments);
        return result;
    }

    private Article find(String id) {
        return data.articles.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    private Attachment attachment(String id) {
        return data.articles.stream().filter(a -> a.attachments != null).flatMap(a -> a.attachments.stream())
                .filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    private static Map<String, Object> envelopeOf(Object data, String errorCode, String errorMessage) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data", data);
        envelope.put("errorCode", errorCode);
        envelope.put("errorMessage", errorMessage);
        return envelope;
    }

    /**
     * A non-null error message goes out as errorCode "InternalError", which the app shows.
     */
    private void envelope(HttpExchange exchange, Object data, String errorMessage) throws IOException {
        json(exchange, 200, envelopeOf(data, errorMessage == null ? null : "InternalError", errorMessage));
    }

    private void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        String type = name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(dir.resolve(name)));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonElement readJson(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /**
     * Query or form text into name → values, in order; repeated names keep every value.
     */
    static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    static String first(Map<String, List<String>> values, String name) {
        return first(values, name, null);
    }

    static String first(Map<String, List<String>> values, String name, String fallback) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? fallback : list.get(0);
    }
}
