package com.obtenor.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the real one is not reachable here): a small HTTP server on
 * 127.0.0.1 serving the APIService methods at /api/&lt;methodName&gt; from an in-memory {@link Store}
 * seeded from stubs/backend/seed.json (system property {@code backend.seed} overrides the path,
 * read relative to the project directory). Every reply is computed from the store and the request.
 *
 * <p>Extension points, for each area:
 * <ul>
 * <li>Endpoints: write {@code XxxRoutes implements Routes} in this package; in
 * {@code register(Router r)} add {@code r.get("getCart", req -> ...)} / {@code r.post(...)} as
 * APIService declares the method; add one line {@code new XxxRoutes(),} to {@link #AREAS}.</li>
 * <li>Handlers use {@link Req}: {@code query/param/required/intParam}, {@code json()} (a JSON
 * body), {@code part("file")} + {@code store().saveFile(..)} + {@code link("/files/" + name)}
 * for uploads, {@code user()} (the token's user; a bad token answers HTTP 401). They return
 * {@link Reply#ok}(data) or {@link Reply#page}(records, current, size) inside ok, and throw
 * {@code ApiError.fail(code, msg)} for {code,msg} replies.</li>
 * <li>Data: add a top-level key to seed.json (an array of records or an object) and read/change
 * it with {@code store().list("key")} / {@code obj("key")} / {@code find} / {@code where};
 * {@code "{base}"} in seed strings becomes this server's address; files for seed links go in
 * stubs/backend/files/ (served at /files/&lt;name&gt;). Config keys of getRedBao go under "config".</li>
 * </ul>
 * Tests start it with {@code Backend.start(0)} (ephemeral port) and call {@link #reset()};
 * {@code main(port)} runs it standalone.
 */
public class Backend {

    /** Every area's routes: one line each. */
    static final List<Routes> AREAS = Arrays.asList(
            new FileRoutes(),
            new GoodsRoutes(),
            new CartRoutes(),
            new OrderRoutes(),
            new PayRoutes(),
            new SupplyRoutes(),
            new UserRoutes(),
            new ServiceRoutes(),
            new AccountRoutes(),
            new HomeRoutes(),
            new MyOrderRoutes()
    );

    private final HttpServer server;
    private final Store store;
    private final Router router = new Router();
    private final String base;
    private final boolean log = Boolean.getBoolean("backend.log");

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")), base);
        for (Routes area : AREAS) {
            area.register(router);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;" (no trailing slash). */
    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    /** Reloads the seed; tokens and uploads are forgotten. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            Router.Handler h = router.find(method, path);
            if (h == null) {
                throw router.hasPath(path) ? ApiError.http(405, "不支持的请求方式 " + method)
                        : ApiError.http(404, "接口不存在 " + path);
            }
            Req req = new Req(ex, store, base);
            synchronized (store) {
                result = h.handle(req);
            }
        } catch (ApiError e) {
            status = e.status;
            result = Reply.of(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = Reply.of(500, "服务器错误: " + e);
        }
        byte[] out;
        String type;
        if (result instanceof Store.StoredFile) {
            Store.StoredFile f = (Store.StoredFile) result;
            out = f.bytes;
            type = f.contentType != null ? f.contentType : FileRoutes.typeOf(f.name);
        } else {
            out = Reply.GSON.toJson(Reply.json(result)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        if (log) {
            System.err.println("backend: " + method + " " + ex.getRequestURI() + " -> " + status
                    + (result instanceof JsonObject ? " " + ((JsonObject) result).get("code") : ""));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    /** Runs the server standalone: {@code Backend [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening at " + b.baseUrl() + "/");
        new CountDownLatch(1).await();
    }
}
