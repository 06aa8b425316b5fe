/*
 * Stands in for the public hosts the app and its SDKs call: api.giphy.com (GIF search),
 * media.giphy.com and media0.giphy.com to media3.giphy.com (the GIFs, and those of the app's
 * built-in fallback list), www.googleapis.com (YouTube Data API v3 playlistItems and videos),
 * i.ytimg.com (video thumbnails), feeds.bbci.co.uk (the news RSS feed and its thumbnails) and
 * clients3.google.com (the generate_204 connectivity check). Every answer is computed from the
 * request and stubs/stubserver/catalogue.json; images are one-colour placeholders made here.
 * The hosts reach this machine through -Djdk.net.hosts.file and trust its certificate through
 * -Djavax.net.ssl.trustStore (both made by scripts/tls.sh).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReplacementServer {

    private static final String CATALOGUE = "stubs/stubserver/catalogue.json";
    private static final String KEY_STORE = "target/tls/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();
    /**
     * The running server's stop action, kept in the system properties so that every class loader
     * of the JVM (Robolectric makes one per sandbox) sees the one server.
     */
    private static final String RUNNING = "stubserver.stop";

    private final JsonObject catalogue;

    private ReplacementServer(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    public static synchronized void start() throws Exception {
        if (System.getProperties().get(RUNNING) != null) {
            return;
        }
        JsonObject catalogue;
        try (Reader in = new InputStreamReader(new FileInputStream(CATALOGUE), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(in, JsonObject.class);
        }
        ReplacementServer server = new ReplacementServer(catalogue);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        // Binds where the hosts file points the hosts, so each run's settings choose the address.
        InetAddress address = InetAddress.getByName("api.giphy.com");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", server::handle);
        https.start();
        http.start();
        Runnable stop = () -> {
            https.stop(0);
            http.stop(0);
            ((java.util.concurrent.ExecutorService) https.getExecutor()).shutdown();
        };
        System.getProperties().put(RUNNING, stop);
        System.out.println("ReplacementServer: serving on " + address.getHostAddress() + ":443 and :80");
    }

    public static synchronized void stop() {
        Object stop = System.getProperties().remove(RUNNING);
        if (stop != null) {
            ((Runnable) stop).run();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        try {
            if (path.equals("/generate_204")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (path.equals("/v1/gifs/search")) {
                send(exchange, 200, "application/json", searchGifs(query).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/youtube/v3/playlistItems")) {
                youTube(exchange, query, playlistItems(query));
            } else if (path.equals("/youtube/v3/videos")) {
                youTube(exchange, query, videos(query));
            } else if (path.equals("/news/rss.xml")) {
                send(exchange, 200, "application/rss+xml; charset=utf-8", rss().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/media/[^/]+/200\\.gif")) {
                image(exchange, find("gifs", parts[2]), 200, 200, "gif");
            } else if (path.matches("/vi/[^/]+/hqdefault\\.jpg")) {
                image(exchange, find("videos", parts[2]), 480, 360, "jpeg");
            } else if (path.matches("/news/img/[^/]+\\.jpg")) {
                image(exchange, find("news", parts[3].replace(".jpg", "")), 240, 135, "jpeg");
            } else {
                send(exchange, 404, "text/plain", ("No such resource: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    // api.giphy.com: records whose tags hold any word of q ("trendy+funny+baby" or "trendy funny baby").
    private JsonObject searchGifs(Map<String, String> query) {
        // No api_key is read here, so a request is answered without one, unlike the Giphy API,
        // which refuses a request that has no valid key.
        List<String> words = Arrays.asList(query.getOrDefault("q", "").toLowerCase().split("[\\s+]+"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "25"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement gif : catalogue.getAsJsonArray("gifs")) {
            for (JsonElement tag : gif.getAsJsonObject().getAsJsonArray("tags")) {
                if (words.contains(tag.getAsString().toLowerCase())) {
                    matches.add(gif.getAsJsonObject());
                    break;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject gif : matches.subList(Math.min(offset, matches.size()), Math.min(offset + limit, matches.size()))) {
            String id = gif.get("id").getAsString();
            JsonObject fixedHeight = new JsonObject();
            fixedHeight.addProperty("url", "https://media.giphy.com/media/" + id + "/200.gif");
            fixedHeight.addProperty("width", "200");
            fixedHeight.addProperty("height", "200");
            JsonObject images = new JsonObject();
            images.add("fixed_height", fixedHeight);
            JsonObject record = new JsonObject();
            record.addProperty("type", "gif");
            record.addProperty("id", id);
            record.addProperty("url", "https://giphy.com/gifs/" + id);
            record.addProperty("title", gif.get("title").getAsString());
            // Every record is given rating "g" and the request's rating parameter is never read;
            // the Giphy API filters its results by that parameter.
            record.addProperty("rating", "g");
            record.add("images", images);
            data.add(record);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", matches.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("pagination", pagination);
        response.add("meta", meta);
        return response;
    }

    // www.googleapis.com: one page of a playlist; the page token is the offset of the page.
    private JsonObject playlistItems(Map<String, String> query) {
        // Neither the part parameter nor an API key is read here, and every item carries its
        // snippet; the YouTube Data API refuses a request without part and returns only the parts
        // it names.
        String playlistId = query.getOrDefault("playlistId", "");
        JsonArray videoIds = catalogue.getAsJsonObject("playlists").getAsJsonArray(playlistId);
        if (videoIds == null) {
            return apiError(404, "youtube.playlistItem", "playlistNotFound",
                    "The playlist identified with the request's <code>playlistId</code> parameter cannot be found.", "playlistId");
        }
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        // Here the page token is built from the offset, as "P" followed by the number; the YouTube
        // Data API's page tokens are opaque strings and cannot be made by the client.
        int offset = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken").substring(1)) : 0;
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(offset + max, videoIds.size()); i++) {
            String videoId = videoIds.get(i).getAsString();
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.addProperty("videoId", videoId);
            JsonObject video = find("videos", videoId);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("playlistId", playlistId);
            snippet.addProperty("position", i);
            snippet.addProperty("title", video.get("title").getAsString());
            snippet.add("resourceId", resourceId);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", playlistId + "." + i);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#playlistItemListResponse");
        if (offset + max < videoIds.size()) {
            response.addProperty("nextPageToken", "P" + (offset + max));
        }
        if (offset > 0) {
            response.addProperty("prevPageToken", "P" + Math.max(0, offset - max));
        }
        response.add("pageInfo", pageInfo(videoIds.size(), max));
        response.add("items", items);
        return response;
    }

    // www.googleapis.com: the catalogue's videos for the id list, in its order; unknown ids are left out.
    private JsonObject videos(Map<String, String> query) {
        // Whatever part asks for, each video comes back with snippet, contentDetails and
        // statistics; the YouTube Data API returns only the parts that are named.
        JsonArray items = new JsonArray();
        for (String id : query.getOrDefault("id", "").split(",")) {
            JsonObject video = find("videos", id);
            if (video == null) {
                continue;
            }
            JsonObject high = new JsonObject();
            high.addProperty("url", "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg");
            high.addProperty("width", 480);
            high.addProperty("height", 360);
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("high", high);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video.get("title").getAsString());
            snippet.addProperty("description", video.get("description").getAsString());
            snippet.add("thumbnails", thumbnails);
            JsonObject contentDetails = new JsonObject();
            contentDetails.addProperty("duration", video.get("duration").getAsString());
            JsonObject statistics = new JsonObject();
            statistics.addProperty("viewCount", video.get("views").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", id);
            item.add("snippet", snippet);
            item.add("contentDetails", contentDetails);
            item.add("statistics", statistics);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#videoListResponse");
        response.add("pageInfo", pageInfo(items.size(), items.size()));
        response.add("items", items);
        return response;
    }

    private static JsonObject pageInfo(int total, int perPage) {
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", total);
        pageInfo.addProperty("resultsPerPage", perPage);
        return pageInfo;
    }

    private static JsonObject apiError(int code, String domain, String reason, String message, String location) {
        JsonObject error = new JsonObject();
        error.addProperty("domain", domain);
        error.addProperty("reason", reason);
        error.addProperty("message", message);
        error.addProperty("locationType", "parameter");
        error.addProperty("location", location);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.addProperty("code", code);
        body.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.add("error", body);
        return response;
    }

    // Answers a Google API response, cut down to the `fields` mask as the real API does.
    private static void youTube(HttpExchange exchange, Map<String, String> query, JsonObject response) throws IOException {
        if (response.has("error")) {
            send(exchange, response.getAsJsonObject("error").get("code").getAsInt(), "application/json; charset=UTF-8",
                    response.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> mask = new LinkedHashMap<>();
        parseFields(query.getOrDefault("fields", ""), 0, mask);
        send(exchange, 200, "application/json; charset=UTF-8",
                applyFields(response, mask).toString().getBytes(StandardCharsets.UTF_8));
    }

    // Parses a fields mask such as "pageInfo,items(id,snippet(resourceId/videoId))" into a tree;
    // an empty subtree keeps the whole value.
    @SuppressWarnings("unchecked")
    private static int parseFields(String fields, int i, Map<String, Object> into) {
        while (i < fields.length() && fields.charAt(i) != ')') {
            int start = i;
            while (i < fields.length() && ",()".indexOf(fields.charAt(i)) < 0) {
                i++;
            }
            Map<String, Object> node = into;
            for (String name : fields.substring(start, i).split("/")) {
                node = (Map<String, Object>) node.computeIfAbsent(name, key -> new LinkedHashMap<String, Object>());
            }
            if (i < fields.length() && fields.charAt(i) == '(') {
                i = parseFields(fields, i + 1, node) + 1;
            }
            if (i < fields.length() && fields.charAt(i) == ',') {
                i++;
            }
        }
        return i;
    }

    @SuppressWarnings("unchecked")
    private static JsonElement applyFields(JsonElement value, Map<String, Object> mask) {
        if (mask.isEmpty() || !(value.isJsonObject() || value.isJsonArray())) {
            return value;
        }
        if (value.isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                kept.add(applyFields(element, mask));
            }
            return kept;
        }
        JsonObject kept = new JsonObject();
        for (Map.Entry<String, Object> field : mask.entrySet()) {
            JsonElement member = value.getAsJsonObject().get(field.getKey());
            if (member != null) {
                kept.add(field.getKey(), applyFields(member, (Map<String, Object>) field.getValue()));
            }
        }
        return kept;
    }

    // feeds.bbci.co.uk: an RSS 2.0 channel of the catalogue's news items, newest first as listed.
    private String rss() {
        DateTimeFormatter rfc822 = DateTimeFormatter.RFC_1123_DATE_TIME;
        StringBuilder items = new StringBuilder();
        String lastBuild = null;
        for (JsonElement element : catalogue.getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            String id = news.get("id").getAsString();
            String link = "https://www.bbc.co.uk/news/" + id;
            String pubDate = ZonedDateTime.parse(news.get("published").getAsString()).withZoneSameInstant(ZoneOffset.UTC).format(rfc822);
            if (lastBuild == null) {
                lastBuild = pubDate;
            }
            items.append("    <item>\n")
                    .append("      <title>").append(xml(news.get("title").getAsString())).append("</title>\n")
                    .append("      <description>").append(xml(news.get("description").getAsString())).append("</description>\n")
                    .append("      <link>").append(link).append("</link>\n")
                    .append("      <guid isPermaLink=\"true\">").append(link).append("</guid>\n")
                    .append("      <pubDate>").append(pubDate).append("</pubDate>\n")
                    .append("      <media:thumbnail width=\"240\" height=\"135\" url=\"https://feeds.bbci.co.uk/news/img/")
                    .append(id).append(".jpg\"/>\n")
                    .append("    </item>\n");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n"
                + "  <channel>\n"
                + "    <title>BBC News - Home</title>\n"
                + "    <description>BBC News - Home</description>\n"
                + "    <link>https://www.bbc.co.uk/news/</link>\n"
                + "    <language>en-gb</language>\n"
                + (lastBuild == null ? "" : "    <lastBuildDate>" + lastBuild + "</lastBuildDate>\n")
                + items
                + "  </channel>\n"
                + "</rss>\n";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonObject find(String section, String id) {
        for (JsonElement element : catalogue.getAsJsonArray(section)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // A one-colour placeholder in the entry's catalogue colour.
    private static void image(HttpExchange exchange, JsonObject entry, int width, int height, String format) throws IOException {
        if (entry == null) {
            send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(entry.get("colour").getAsString()).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        send(exchange, 200, "image/" + format, out.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
