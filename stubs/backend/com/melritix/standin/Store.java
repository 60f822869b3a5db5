// Part of the stand-in for the app's backend (not the real server): the data, seeded from seed.json.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The whole data set is the Gson tree of seed.json ({@link #root}); endpoints read and change it in place.
 * The file is read from the system property "standin.seed", else stubs/backend/seed.json under the working directory.
 * Images are served from the folder "images" beside it.
 */
public class Store {
    public final JsonObject root;
    public final Path dir;
    /** session -> user id; filled by userLogin (or {@link #login}). */
    public final Map<String, String> sessions = new HashMap<>();
    /** phone -> the last code userSend issued (there is no SMS: it is printed and put in the reply). */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded images by file name, served under /images/NAME like the files of the images folder. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The day that "today" means (sign-in once a day); a test may replace it. */
    public Clock clock = Clock.systemDefaultZone();

    Store(Path seed) throws IOException {
        dir = seed.toAbsolutePath().getParent();
        root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static Store load() throws IOException {
        return new Store(Paths.get(System.getProperty("standin.seed", "stubs/backend/seed.json")));
    }

    /** A top-level list, created empty if missing. */
    public JsonArray list(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    /** A top-level object, created empty if missing. */
    public JsonObject section(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }

    /** A value of the "config" section ("" when missing). */
    public String conf(String key) {
        return s(section("config"), key);
    }

    public void conf(String key, String value) {
        section("config").addProperty(key, value);
    }

    /** The first item of a list whose field equals value, or null. */
    public JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : list(listKey)) if (s(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** All items of a list whose field equals value, in order. */
    public JsonArray where(String listKey, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(listKey)) if (s(e.getAsJsonObject(), field).equals(value)) out.add(e);
        return out;
    }

    /** One more than the largest numeric "id" of a list. */
    public int nextId(String listKey) {
        int max = 0;
        for (JsonElement e : list(listKey)) max = Math.max(max, n(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    /** Opens a session for the user with that phone and returns it (userLogin; tests may call it directly). */
    public String login(String phone) {
        JsonObject u = find("users", "phone", phone);
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, s(u, "id"));
        return session;
    }

    public JsonObject userBySession(String session) {
        String id = sessions.get(session);
        return id == null ? null : find("users", "id", id);
    }

    /** Keeps an uploaded image (raw bytes or a "data:...;base64," string) and returns its path "/images/NAME". */
    public String upload(String name, Object image) {
        byte[] bytes = image instanceof byte[] ? (byte[]) image
                : java.util.Base64.getMimeDecoder().decode(((String) image).substring(((String) image).indexOf(',') + 1));
        uploads.put(name, bytes);
        return "/images/" + name;
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public String now() {
        return java.time.LocalDateTime.now(clock).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A field as a string ("" when missing or null). */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an int (0 when missing or not a number). */
    public static int n(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy of an item with only the given fields (those present). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }
}
