/*
 * Stand-in (not part of the app) for the servers this repository does not have:
 *  - the app's API server (Constant.Http.baseUrl, phoneinfo.http.MaNongBaoService): the 12 category
 *    lists, the grouped home list, version info and the ad-sdk choice, as /api/...;
 *  - the plugin download host (PluginManager) and the update host (DownloadManager, VersionHelper):
 *    the files under data/files, as /files/...;
 *  - the chat-completions service of other/ui/chatgpt (ChatGptApi): POST /v1/completions.
 * Every answer comes from its own data (stubs/server/data/catalogue.json and data/files) or from the
 * request itself. The app is pointed at it with the system property phoneinfo.server, e.g.
 * -Dphoneinfo.server=http://127.0.0.1:8080/ ; without it the app keeps the hosts its code names.
 *
 * Run:   mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.cyrarix.stubserver.StubServer [-Dexec.args=PORT]
 * Tests: HttpServer server = StubServer.start(0); ... server.getAddress().getPort() ... server.stop(0);
 */
package com.cyrarix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StubServer {

    /** Where the data lives; defaults to stubs/server/data under the working directory. */
    public static final String DATA_PROPERTY = "stubserver.data";

    /** The category lists, as the paths of MaNongBaoService's calls under /api/. */
    static final String[] CATEGORIES = {
            "list", "container", "dialog", "animation", "flip", "figure",
            "algorithm", "media", "sensor", "network", "ai", "utilities"
    };

    private static final int SUCCESS = 0;
    private static final String FILES_PREFIX = "/files/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dataDir;
    private final JsonObject catalogue;
    private final AtomicLong completionIds = new AtomicLong();

    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        try (Reader reader = Files.newBufferedReader(this.dataDir.resolve("catalogue.json"), StandardCharsets.UTF_8)) {
            this.catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        int bound = server.getAddress().getPort();
        System.out.println("StubServer listening on http://127.0.0.1:" + bound + "/");
        System.out.println("Point the app at it with -Dphoneinfo.server=http://127.0.0.1:" + bound + "/");
    }

    /** Starts the server on port (0 picks a free one) and returns it running; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", exchange -> stub.handle(exchange, stub::api));
        server.createContext(FILES_PREFIX, exchange -> stub.handle(exchange, stub::file));
        server.createContext("/v1/completions", exchange -> stub.handle(exchange, stub::completions));
        server.createContext("/", exchange -> stub.handle(exchange,
                e -> sendJson(e, 404, error("no such endpoint: " + e.getRequestURI().getPath()))));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        try {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            handler.handle(exchange);
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    // ---- the app's API server: MaNongBaoService ----

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject categories = catalogue.getAsJsonObject("categories");
        if (categories.has(name)) {
            sendJson(exchange, 200, resultBean(items(categories.getAsJsonArray(name), 1)));
        } else if (name.equals("all")) {
            sendJson(exchange, 200, resultBean(allList()));
        } else if (name.equals("version")) {
            JsonObject version = catalogue.getAsJsonObject("version").deepCopy();
            version.addProperty("download", absoluteUrl(exchange, version.get("download").getAsString()));
            sendJson(exchange, 200, resultBean2(version));
        } else if (name.equals("adsdk")) {
            sendJson(exchange, 200, resultBean2(catalogue.getAsJsonObject("adsdk").deepCopy()));
        } else {
            sendJson(exchange, 404, error("no such list: " + name));
        }
    }

    /** The phone-info entries first, then every shown item of every category, grouped by groupName. */
    private JsonArray allList() throws IOException {
        JsonArray all = items(catalogue.getAsJsonArray("phoneinfo"), 0);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        JsonObject categories = catalogue.getAsJsonObject("categories");
        for (String category : CATEGORIES) {
            if (!categories.has(category)) {
                continue;
            }
            for (JsonElement element : items(categories.getAsJsonArray(category), 1)) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("show").getAsBoolean()) {
                    groups.computeIfAbsent(item.get("groupName").getAsString(), k -> new ArrayList<>()).add(item);
                }
            }
        }
        for (List<JsonObject> group : groups.values()) {
            group.forEach(all::add);
        }
        return all;
    }

    /** Copies the items with every field of PluginActivityBean set, and the hash of each served file. */
    private JsonArray items(JsonArray source, int defaultItemType) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement element : source) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (String field : new String[]{"id", "itemName", "pluginPath", "className", "searchKey",
                    "codeUrl", "download", "type", "hash", "groupName"}) {
                if (!item.has(field) || item.get(field).isJsonNull()) {
                    item.addProperty(field, "");
                }
            }
            if (!item.has("show")) {
                item.addProperty("show", true);
            }
            if (!item.has("itemType")) {
                item.addProperty("itemType", defaultItemType);
            }
            String download = item.get("download").getAsString();
            if (download.startsWith(FILES_PREFIX)) {
                Path file = servedFile(download);
                item.addProperty("hash", file != null && Files.isRegularFile(file) ? md5(file) : "");
            }
            result.add(item);
        }
        return result;
    }

    private static JsonObject resultBean(JsonArray datalist) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", SUCCESS);
        bean.add("datalist", datalist);
        return bean;
    }

    private static JsonObject resultBean2(JsonObject result) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", SUCCESS);
        bean.add("result", result);
        return bean;
    }

    // ---- the plugin download host and the update host ----

    private void file(HttpExchange exchange) throws IOException {
        Path file = servedFile(exchange.getRequestURI().getPath());
        if (file == null || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, error("no such file: " + exchange.getRequestURI().getPath()));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : Files.size(file));
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }

    /** The file under data/files that a /files/... path names, or null if the path leaves it. */
    private Path servedFile(String path) {
        Path root = dataDir.resolve("files");
        Path file = root.resolve(path.substring(FILES_PREFIX.length())).normalize();
        return file.startsWith(root) ? file : null;
    }

    private static String md5(Path file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (InputStream in = Files.newInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, read);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String absoluteUrl(HttpExchange exchange, String path) {
        if (!path.startsWith("/")) {
            return path;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + path;
    }

    // ---- the chat-completions service ----

    private void completions(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, error("use POST"));
            return;
        }
        // No Authorization header or API key is read here, so every well-formed POST gets an
        // answer, unlike the real completions service, which rejects a request that lacks a valid
        // key.
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            request = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null || !request.has("prompt") || !request.get("prompt").isJsonPrimitive()) {
            sendJson(exchange, 400, error("prompt is required"));
            return;
        }
        String prompt = request.get("prompt").getAsString();
        String model = request.has("model") ? request.get("model").getAsString() : "stand-in";
        int maxTokens = request.has("max_tokens") ? request.get("max_tokens").getAsInt() : 16;

        String answer = answer(prompt);
        // Tokens are counted as Unicode code points here, not by the real service's tokenizer, so
        // with max_tokens 16 an answer of 40 code points is cut to its first 16 and finish_reason
        // becomes "length"; the same character counts fill prompt_tokens and completion_tokens
        // below.
        boolean cut = answer.codePointCount(0, answer.length()) > maxTokens;
        if (cut) {
            answer = answer.substring(0, answer.offsetByCodePoints(0, Math.max(maxTokens, 0)));
        }

        JsonObject choice = new JsonObject();
        choice.addProperty("text", "\n\n" + answer);
        choice.addProperty("index", 0);
        choice.add("logprobs", null);
        choice.addProperty("finish_reason", cut ? "length" : "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);

        int promptTokens = prompt.codePointCount(0, prompt.length());
        int completionTokens = answer.codePointCount(0, answer.length());
        JsonObject usage = new JsonObject();
        usage.addProperty("prompt_tokens", promptTokens);
        usage.addProperty("completion_tokens", completionTokens);
        usage.addProperty("total_tokens", promptTokens + completionTokens);

        JsonObject response = new JsonObject();
        response.addProperty("id", "cmpl-stub-" + completionIds.incrementAndGet());
        response.addProperty("object", "text_completion");
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.addProperty("model", model);
        response.add("choices", choices);
        response.add("usage", usage);
        sendJson(exchange, 200, response);
    }

    /** The answer is made from the prompt: it repeats it, counts it and reverses it. */
    static String answer(String prompt) {
        String trimmed = prompt.trim();
        if (trimmed.isEmpty()) {
            return "你还没有输入问题。";
        }
        String reversed = new StringBuilder(trimmed).reverse().toString();
        return "（本地替身服务）你的问题是：「" + trimmed + "」，共 "
                + trimmed.codePointCount(0, trimmed.length()) + " 个字符，倒过来读是：「" + reversed + "」。";
    }

    // ---- replies ----

    private static JsonObject error(String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", -1);
        error.add("error", detail);
        return error;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
