package com.obtenor.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps "METHOD /path" to a handler. {@code get("getCart", h)} serves GET /api/getCart, as the
 * APIService method of that name is declared (@GET or @POST, path "api/&lt;name&gt;"). A path
 * registered twice is an error, so two areas cannot silently serve the same endpoint.
 */
public class Router {

    /** Computes one reply (usually {@link Reply#ok}); may throw {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();

    public Router get(String apiName, Handler h) {
        return route("GET", "/api/" + apiName, h);
    }

    public Router post(String apiName, Handler h) {
        return route("POST", "/api/" + apiName, h);
    }

    /** Any path outside /api/ (e.g. "/files/"): a path ending in "/" also serves every path under it. */
    public Router route(String method, String path, Handler h) {
        String key = method + " " + path;
        if (routes.put(key, h) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        return this;
    }

    Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h != null) {
            return h;
        }
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/") && k.startsWith(method + " ") && path.startsWith(k.substring(method.length() + 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    boolean hasPath(String path) {
        for (String k : routes.keySet()) {
            if (k.substring(k.indexOf(' ') + 1).equals(path)) {
                return true;
            }
        }
        return false;
    }
}
