package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The in-memory store: the seed file's JSON tree (each top-level key is one area's data, a
 * JsonArray of records or a JsonObject), plus login tokens and uploaded files. Handlers read and
 * change the tree in place; {@link #reset()} reloads the seed. Every "{base}" in the seed text is
 * replaced by the server's address (http://127.0.0.1:port) when it is loaded, so links in the seed
 * point at this server. Requests run one at a time under the store's lock.
 */
public class Store {

    /** An uploaded file, served back at {@code /files/<name>}. */
    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final File seedFile;
    private final String base;
    private JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long lastId;

    Store(File seedFile, String base) {
        this.seedFile = seedFile;
        this.base = base;
        reset();
    }

    /** Reloads the seed and forgets tokens and uploads. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
            root = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile.getAbsolutePath(), e);
        }
        tokens.clear();
        refreshTokens.clear();
        files.clear();
        lastId = 1900000000000000000L;
    }

    /** The whole tree. */
    public synchronized JsonObject root() {
        return root;
    }

    /** The top-level array {@code key} (created empty if the seed has none). */
    public synchronized JsonArray list(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** The top-level object {@code key} (created empty if the seed has none). */
    public synchronized JsonObject obj(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    /** The records of array {@code key} that match. */
    public synchronized List<JsonObject> where(String key, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first record of array {@code key} whose {@code field} (compared as text) equals value, or null. */
    public synchronized JsonObject find(String key, String field, Object value) {
        String want = String.valueOf(value);
        for (JsonObject o : where(key, r -> r.has(field) && !r.get(field).isJsonNull())) {
            if (o.get(field).getAsString().equals(want)) {
                return o;
            }
        }
        return null;
    }

    /** A new unique id (19 digits, like the real ids), as text. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Config value of {@code getRedBao}'s paramKey, or null. */
    public synchronized String config(String key) {
        JsonElement v = obj("config").get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    public synchronized JsonObject userByName(String username) {
        return find("users", "username", username);
    }

    public synchronized JsonObject userById(String id) {
        return find("users", "id", id);
    }

    /** A new access token for the user (the login's access_token). */
    public synchronized String issueToken(JsonObject user) {
        String t = "at-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("id").getAsString());
        return t;
    }

    /** A new refresh token for the user (the login's refresh_token). */
    public synchronized String issueRefreshToken(JsonObject user) {
        String t = "rt-" + UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(t, user.get("id").getAsString());
        return t;
    }

    /** The user of an access token, or null when the token is missing or unknown. */
    public synchronized JsonObject userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized JsonObject userForRefreshToken(String token) {
        String id = token == null ? null : refreshTokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Ends an access token (log out). */
    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** Keeps an upload; returns the name it is served under at /files/&lt;name&gt;. */
    public synchronized String saveFile(String fileName, String contentType, byte[] bytes) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = "up" + nextId() + ext;
        files.put(name, new StoredFile(name, contentType, bytes));
        return name;
    }

    /** An uploaded file by name, else a file shipped next to the seed (stubs/backend/files/), else null. */
    public synchronized StoredFile file(String name) {
        StoredFile f = files.get(name);
        if (f != null) {
            return f;
        }
        File disk = new File(new File(seedFile.getAbsoluteFile().getParentFile(), "files"), name);
        if (name.contains("/") || name.contains("\\") || !disk.isFile()) {
            return null;
        }
        try {
            return new StoredFile(name, null, Files.readAllBytes(disk.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    /** Lower-case hex MD5, as the app's MD5.getMD5 sends a pay password. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
