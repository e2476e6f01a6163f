/*
 * Stands in for the four web APIs the app calls, on one small HTTP server on 127.0.0.1 (any free
 * port): Jamendo v3.0 (DownloadSongApi: tracks, albums, artists, albums/tracks, artists/tracks), the
 * Dropbox JSON file that lists the Jamendo client ids (DropBoxApi), KuGou lyrics (KuGouApiService:
 * search, download) and Last.fm artist info (LastFmApiService: artist.getinfo). It answers from the
 * catalogue files in stubs/data/web (the data folder is the system property media.catalogue.dir,
 * "stubs/data" by default) and serves the audio and image files they name under files/.
 * start() starts it once and returns its base URL; useForApis() also points the system properties
 * jamendo.base.url, dropbox.base.url, kugou.base.url and lastfm.base.url, which ApiModule and
 * LyricsApiModule read, at it.
 */
package com.zalnotor.mp3player.music.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads every catalogue file once in start and gives each track its album's artist, album name,
 * release date and picture, then answers each request in handle by its path. Results carry
 * absolute URLs, built from baseUrl, for files the same server sends. Unlike the real services, it
 * listens only on the loopback address and knows only the catalogue's entries.
 */
public final class WebApiServer {
    /** Jamendo's rating orders run from the highest score down unless _asc is asked for. */
    private static final List<String> RATINGS = Arrays.asList("listens_total", "popularity_total",
            "popularity_month", "popularity_week", "buzzrate");
    /** A KuGou candidate's length may differ from the asked duration by this many milliseconds. */
    private static final int DURATION_WINDOW = 3000;
    private static final String[] LASTFM_SIZES = {"small", "medium", "large", "extralarge", "mega", ""};

    private static String baseUrl;
    private static File dir;
    private static JsonObject clientIds;
    private static List<JsonObject> tracks;
    private static List<JsonObject> albums;
    private static List<JsonObject> artists;
    private static List<JsonObject> lyrics;
    private static List<JsonObject> lastfmArtists;

    private WebApiServer() {
    }

    /** Starts the server on the first call; every call returns its base URL, e.g. http://127.0.0.1:41234/. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                dir = new File(System.getProperty("media.catalogue.dir", "stubs/data"));
                clientIds = read("web/client-ids.json").getAsJsonObject();
                tracks = list(read("web/jamendo-tracks.json"));
                albums = list(read("web/jamendo-albums.json"));
                artists = list(read("web/jamendo-artists.json"));
                lyrics = list(read("web/kugou-lyrics.json"));
                lastfmArtists = list(read("web/lastfm-artists.json"));
                // each track takes its artist, album, release date and picture from its album
                for (JsonObject track : tracks) {
                    JsonObject album = byId(albums, track.get("album_id").getAsString());
                    JsonObject artist = byId(artists, album.get("artist_id").getAsString());
                    track.add("artist_id", album.get("artist_id"));
                    track.add("artist_name", artist.get("name"));
                    track.add("album_name", album.get("name"));
                    track.add("releasedate", album.get("releasedate"));
                    track.add("image", album.get("image"));
                }
                HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", WebApiServer::handle);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException("web stand-in", e);
            }
        }
        return baseUrl;
    }

    /** Starts the server and sets the four base-URL properties to it; returns the base URL. */
    public static String useForApis() {
        String base = start();
        System.setProperty("jamendo.base.url", base + "jamendo/v3.0/");
        System.setProperty("dropbox.base.url", base + "dropbox/");
        System.setProperty("kugou.base.url", base + "kugou/");
        System.setProperty("lastfm.base.url", base + "lastfm/2.0/");
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/jamendo/v3.0/")) {
                json(exchange, 200, jamendo(path.substring("/jamendo/v3.0/".length()), query));
            } else if (path.equals("/dropbox/s/YOUR_SHARE_ID/data.json")) {
                json(exchange, 200, clientIds);
            } else if (path.equals("/kugou/search")) {
                json(exchange, 200, kugouSearch(query));
            } else if (path.equals("/kugou/download")) {
                json(exchange, 200, kugouDownload(query));
            } else if (path.equals("/lastfm/2.0/")) {
                json(exchange, 200, lastfm(query));
            } else if (path.startsWith("/files/") && new File(dir, path.substring(7)).isFile()) {
                String name = path.substring(7);
                send(exchange, 200, name.endsWith(".mp3") ? "audio/mpeg" : "image/png",
                        Files.readAllBytes(new File(dir, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- Jamendo v3.0 -----------------------------------------------------------------------

    private static JsonObject jamendo(String method, Map<String, String> query) {
        if (!has(clientIds.getAsJsonArray("key"), query.get("client_id"))) {
            return envelope(new JsonArray(), 5, "Invalid Client Id: the client id received does not exist");
        }
        // Only the client_id, tags, id, order, limit, offset and include parameters are read;
        // other Jamendo filters, such as search or namesearch, are ignored. A tracks call
        // therefore returns every track that carries all the asked tags.
        String order = query.get("order");
        boolean lyricsIncluded = words(query.get("include")).contains("lyrics");
        JsonArray results = new JsonArray();
        switch (method.endsWith("/") ? method.substring(0, method.length() - 1) : method) {
            case "tracks": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject track : tracks) {
                    if (tagsMatch(track, query.get("tags"))) {
                        found.add(track);
                    }
                }
                found.sort(order(order));
                for (JsonObject track : page(found, query)) {
                    results.add(track(track, lyricsIncluded));
                }
                break;
            }
            case "albums":
            case "artists": {
                boolean isAlbums = method.startsWith("albums");
                List<JsonObject> found = new ArrayList<>(isAlbums ? albums : artists);
                found.sort(order(order));
                for (JsonObject entry : page(found, query)) {
                    results.add(isAlbums ? album(entry) : artist(entry));
                }
                break;
            }
            case "albums/tracks":
            case "artists/tracks": {
                boolean isAlbums = method.startsWith("albums");
                // a track_ order sorts each entry's tracks; any other order sorts the entries
                boolean trackOrder = order != null && order.startsWith("track_");
                String idKey = query.containsKey("id[]") ? "id[]" : "id";
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject entry : isAlbums ? albums : artists) {
                    if (idMatches(entry, query.get(idKey))) {
                        found.add(entry);
                    }
                }
                found.sort(order(trackOrder ? null : order));
                for (JsonObject entry : page(found, query)) {
                    List<JsonObject> own = new ArrayList<>();
                    for (JsonObject track : tracks) {
                        if (track.get(isAlbums ? "album_id" : "artist_id").getAsString()
                                .equals(entry.get("id").getAsString())) {
                            own.add(track);
                        }
                    }
                    own.sort(order(trackOrder ? order.substring(6) : isAlbums ? "position" : null));
                    JsonArray ownJson = new JsonArray();
                    for (JsonObject track : own) {
                        ownJson.add(track(track, lyricsIncluded));
                    }
                    JsonObject result = isAlbums ? album(entry) : artist(entry);
                    result.add("tracks", ownJson);
                    results.add(result);
                }
                break;
            }
            default:
                return envelope(new JsonArray(), 7, "Method Not Found: " + method);
        }
        return envelope(results, 0, "");
    }

    private static JsonObject envelope(JsonArray results, int code, String error) {
        JsonObject headers = new JsonObject();
        headers.addProperty("status", code == 0 ? "success" : "failed");
        headers.addProperty("code", code);
        headers.addProperty("error_message", error);
        headers.addProperty("warnings", "");
        headers.addProperty("results_count", results.size());
        JsonObject answer = new JsonObject();
        answer.add("headers", headers);
        answer.add("results", results);
        return answer;
    }

    private static JsonObject track(JsonObject track, boolean lyricsIncluded) {
        JsonObject json = new JsonObject();
        json.addProperty("id", track.get("id").getAsString());
        json.add("name", track.get("name"));
        json.add("duration", track.get("duration"));
        json.addProperty("artist_id", track.get("artist_id").getAsString());
        json.add("artist_name", track.get("artist_name"));
        json.addProperty("album_id", track.get("album_id").getAsString());
        json.add("album_name", track.get("album_name"));
        json.add("position", track.get("position"));
        json.add("releasedate", track.get("releasedate"));
        json.addProperty("album_image", baseUrl + track.get("image").getAsString());
        json.addProperty("image", baseUrl + track.get("image").getAsString());
        json.addProperty("audio", baseUrl + track.get("audio").getAsString());
        // audiodownload is the same URL as audio, whereas Jamendo gives a separate download link.
        json.addProperty("audiodownload", baseUrl + track.get("audio").getAsString());
        if (lyricsIncluded) {
            json.add("lyrics", track.get("lyrics"));
        }
        return json;
    }

    private static JsonObject album(JsonObject album) {
        JsonObject json = new JsonObject();
        json.addProperty("id", album.get("id").getAsString());
        json.add("name", album.get("name"));
        json.add("releasedate", album.get("releasedate"));
        json.addProperty("artist_id", album.get("artist_id").getAsString());
        json.add("artist_name", byId(artists, album.get("artist_id").getAsString()).get("name"));
        json.addProperty("image", baseUrl + album.get("image").getAsString());
        return json;
    }

    private static JsonObject artist(JsonObject artist) {
        JsonObject json = new JsonObject();
        json.addProperty("id", artist.get("id").getAsString());
        json.add("name", artist.get("name"));
        json.addProperty("image", baseUrl + artist.get("image").getAsString());
        return json;
    }

    /** id (or id[]) holds one or more ids parted by spaces; none given keeps every entry. */
    private static boolean idMatches(JsonObject entry, String ids) {
        return ids == null || words(ids).contains(entry.get("id").getAsString());
    }

    /** Every asked tag must be one of the track's tags. */
    private static boolean tagsMatch(JsonObject track, String tags) {
        List<String> own = new ArrayList<>();
        for (JsonElement tag : track.getAsJsonArray("tags")) {
            own.add(tag.getAsString().toLowerCase(Locale.ROOT));
        }
        return own.containsAll(words(tags));
    }

    /**
     * The order parameter: a catalogue field with an optional _asc or _desc; rating fields run
     * highest first by default, others lowest first. Ties, and no order at all, go by id.
     */
    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> byId = Comparator.comparingLong(entry -> entry.get("id").getAsLong());
        if (order == null) {
            return byId;
        }
        String field = order.replaceAll("_(asc|desc)$", "");
        boolean descending = order.endsWith("_desc") || (RATINGS.contains(field) && !order.endsWith("_asc"));
        Comparator<JsonObject> comparator = (a, b) -> compare(a.get(field), b.get(field));
        return (descending ? comparator.reversed() : comparator).thenComparing(byId);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.getAsJsonPrimitive().isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble())
                : a.getAsString().compareToIgnoreCase(b.getAsString());
    }

    /** limit (10 unless given, at most 200) entries from offset (0 unless given). */
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> query) {
        int limit = Math.min(200, Integer.parseInt(query.getOrDefault("limit", "10")));
        int offset = Math.min(list.size(), Integer.parseInt(query.getOrDefault("offset", "0")));
        return list.subList(offset, Math.min(list.size(), offset + limit));
    }

    // ---- KuGou lyrics -----------------------------------------------------------------------

    /**
     * Candidates for a keyword ("title", or "artist - title") and a duration in milliseconds: every
     * word of a candidate's title must be in the keyword and its length within the window; those
     * nearest in length come first.
     */
    private static JsonObject kugouSearch(Map<String, String> query) {
        List<String> keyword = words(query.get("keyword"));
        long duration = Long.parseLong(query.getOrDefault("duration", "0"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : lyrics) {
            if (keyword.containsAll(words(entry.get("song").getAsString()))
                    && Math.abs(entry.get("duration").getAsLong() - duration) <= DURATION_WINDOW) {
                found.add(entry);
            }
        }
        found.sort(Comparator.comparingLong(entry -> Math.abs(entry.get("duration").getAsLong() - duration)));
        JsonArray candidates = new JsonArray();
        for (JsonObject entry : found) {
            JsonObject candidate = new JsonObject();
            candidate.add("id", entry.get("id"));
            candidate.add("accesskey", entry.get("accesskey"));
            candidate.add("singer", entry.get("singer"));
            candidate.add("song", entry.get("song"));
            candidate.add("duration", entry.get("duration"));
            candidates.add(candidate);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("info", "OK");
        answer.addProperty("errcode", 200);
        answer.addProperty("errmsg", "");
        answer.addProperty("keyword", query.getOrDefault("keyword", ""));
        answer.add("candidates", candidates);
        return answer;
    }

    /** The LRC file of the candidate with that id and accesskey, base64 of its UTF-8 text. */
    private static JsonObject kugouDownload(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        for (JsonObject entry : lyrics) {
            if (entry.get("id").getAsString().equals(query.get("id"))
                    && entry.get("accesskey").getAsString().equals(query.get("accesskey"))) {
                byte[] lrc = readBytes(entry.get("file").getAsString());
                answer.addProperty("status", 200);
                answer.addProperty("info", "OK");
                answer.addProperty("charset", query.getOrDefault("charset", "utf8"));
                answer.addProperty("fmt", query.getOrDefault("fmt", "lrc"));
                answer.addProperty("content", Base64.getEncoder().encodeToString(lrc));
                return answer;
            }
        }
        answer.addProperty("status", 404);
        answer.addProperty("info", "no lyrics found");
        return answer;
    }

    // ---- Last.fm ----------------------------------------------------------------------------

    /** artist.getinfo: the artist (name matched without regard to case) with an image per size. */
    private static JsonObject lastfm(Map<String, String> query) {
        if (!"artist.getinfo".equalsIgnoreCase(query.get("method"))) {
            return lastfmError(3, "Invalid Method - No method with that name in this package");
        }
        // Any non-empty api_key is accepted, whereas Last.fm answers error 10 for a key it has not
        // issued.
        if (query.getOrDefault("api_key", "").isEmpty()) {
            return lastfmError(10, "Invalid API key - You must be granted a valid key by last.fm");
        }
        for (JsonObject entry : lastfmArtists) {
            if (entry.get("name").getAsString().equalsIgnoreCase(query.getOrDefault("artist", ""))) {
                JsonObject artist = entry.deepCopy();
                JsonArray images = new JsonArray();
                for (String size : LASTFM_SIZES) {
                    JsonObject image = new JsonObject();
                    // Every size points to the same file, whereas Last.fm gives a differently
                    // sized picture for each size.
                    image.addProperty("#text", baseUrl + entry.get("image").getAsString());
                    image.addProperty("size", size);
                    images.add(image);
                }
                artist.add("image", images);
                JsonObject answer = new JsonObject();
                answer.add("artist", artist);
                return answer;
            }
        }
        return lastfmError(6, "The artist you supplied could not be found");
    }

    private static JsonObject lastfmError(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        answer.addProperty("message", message);
        answer.add("links", new JsonArray());
        return answer;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Lower-cased words of a text (letters and digits), none for null. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text != null) {
            for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject entry : list) {
            if (entry.get("id").getAsString().equals(id)) {
                return entry;
            }
        }
        throw new IllegalStateException("no entry " + id);
    }

    private static JsonElement read(String name) {
        return JsonParser.parseString(new String(readBytes(name), StandardCharsets.UTF_8));
    }

    private static byte[] readBytes(String name) {
        try {
            return Files.readAllBytes(new File(dir, name).toPath());
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static List<JsonObject> list(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
