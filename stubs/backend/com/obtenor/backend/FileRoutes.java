package com.obtenor.backend;

/** GET /files/&lt;name&gt;: uploads kept by the store, and the files shipped in stubs/backend/files/. */
class FileRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.route("GET", "/files/", req -> {
            Store.StoredFile f = req.store().file(req.path().substring("/files/".length()));
            if (f == null) {
                throw ApiError.http(404, "文件不存在");
            }
            return f;
        });
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
