package com.obtenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request, with the helpers handlers need: query/form/JSON-body params, multipart parts, the
 * logged-in user from the Authorization header, the store and links to this server.
 */
public class Req {

    /** A part of a multipart body: file parts carry a file name; text parts only bytes. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange ex;
    private final Store store;
    private final String base;
    private final Map<String, String> query;
    private byte[] body;
    private Map<String, String> form;
    private JsonObject json;
    private Map<String, Part> parts;

    Req(HttpExchange ex, Store store, String base) {
        this.ex = ex;
        this.store = store;
        this.base = base;
        this.query = decode(ex.getRequestURI().getRawQuery());
    }

    public Store store() {
        return store;
    }

    public String method() {
        return ex.getRequestMethod();
    }

    public String path() {
        return ex.getRequestURI().getPath();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** Absolute link to a path on this server, e.g. link("/files/a.png"). */
    public String link(String path) {
        return base + path;
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** All query parameters (a @QueryMap). */
    public Map<String, String> queryMap() {
        return query;
    }

    /** A form (x-www-form-urlencoded) field, or null. */
    public String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(body(), StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }
        return form.get(name);
    }

    /** A parameter from the query, else the form, else a field of the JSON body; null if none. */
    public String param(String name) {
        String v = query(name);
        if (v == null) {
            v = form(name);
        }
        if (v == null) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) {
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return v;
    }

    /** Like param, but a missing or empty one ends the request with {code:400, "缺少参数 name"}. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.fail(400, "缺少参数 " + name);
        }
        return v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.fail(400, "参数格式错误 " + name);
        }
    }

    /** The JSON body as an object (empty when the body is not JSON). */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String type = header("Content-Type");
            if (type != null && type.contains("json") && body().length > 0) {
                JsonElement e = JsonParser.parseString(new String(body(), StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            }
        }
        return json;
    }

    /** A part of a multipart body by its name (e.g. "file"), or null. Store it with store().saveFile. */
    public Part part(String name) {
        if (parts == null) {
            parts = parseMultipart();
        }
        return parts.get(name);
    }

    /** The raw Authorization header (the app sends its token as is; "Bearer " is also accepted). */
    public String token() {
        String t = header("Authorization");
        if (t != null && t.startsWith("Bearer ")) {
            t = t.substring(7);
        }
        return t;
    }

    /** The user of the token; a missing or unknown token ends the request with HTTP 401. */
    public JsonObject user() {
        JsonObject u = store.userForToken(token());
        if (u == null) {
            throw ApiError.http(401, "登录已过期,请重新登录");
        }
        return u;
    }

    /** The user of the token, or null (endpoints where the token is optional). */
    public JsonObject userOrNull() {
        return store.userForToken(token());
    }

    public String userId() {
        return user().get("id").getAsString();
    }

    public byte[] body() {
        if (body == null) {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                body = out.toByteArray();
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                m.put(k, v);
            }
        }
        return m;
    }

    private Map<String, Part> parseMultipart() {
        Map<String, Part> out = new LinkedHashMap<>();
        String type = header("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) {
            return out;
        }
        String boundary = type.substring(bi + 9).replace("\"", "");
        if (boundary.contains(";")) {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        byte[] data = body();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > data.length || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String ctype = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                out.put(name, new Part(name, fileName, ctype, Arrays.copyOfRange(data, headEnd + 4, next)));
            }
            pos = next + 2;
        }
        return out;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        while (i > 0 && Character.isLetter(head.charAt(i - 1))) {
            i = head.indexOf(key + "=\"", i + 1);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 2;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
