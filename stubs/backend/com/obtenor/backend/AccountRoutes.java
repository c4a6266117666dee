package com.obtenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Log in and out, user info, config values and the start screen's data (seed keys "users",
 * "config", "appVersions", "openScreenAd", "indexAd").
 */
class AccountRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.post("login", req -> {
            String username = req.param("username");
            String password = req.param("password");
            if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
                throw ApiError.fail(400, "请输入用户名和密码");
            }
            JsonObject u = req.store().userByName(username.trim());
            if (u == null || !password.equals(u.get("password").getAsString())) {
                throw ApiError.fail(400, "用户名或密码错误");
            }
            return Reply.ok(tokens(req.store(), u, req.store().issueRefreshToken(u)));
        });
        r.post("refreshTokenLogin", req -> {
            if (!"refresh_token".equals(req.param("grantType"))) {
                throw ApiError.fail(400, "不支持的授权类型");
            }
            String refresh = req.param("refresh_token");
            JsonObject u = req.store().userForRefreshToken(refresh);
            if (u == null) {
                throw ApiError.fail(401, "登录已过期,请重新登录");
            }
            return Reply.ok(tokens(req.store(), u, refresh));
        });
        r.get("getUserInfo", req -> {
            JsonObject info = req.user().deepCopy();
            info.remove("password");
            info.remove("payPassword");
            // The mine tab's 优惠券 and 红码券 (red-packet coupon) counts: the user's usable claims.
            info.addProperty("totalCoupon", String.valueOf(UserRoutes.unusedCoupons(req.store(), OrderRoutes.str(info, "id"), null)));
            info.addProperty("redCodeCoupon", String.valueOf(UserRoutes.unusedCoupons(req.store(), OrderRoutes.str(info, "id"), "red")));
            return Reply.ok(info);
        });
        r.post("getexitlogin", req -> {
            req.user();
            req.store().revoke(req.token());
            return Reply.ok(null);
        });
        r.get("getRedBao", req -> {
            String key = req.required("paramKey");
            String value = req.store().config(key);
            if (value == null) {
                throw ApiError.fail(404, "参数不存在: " + key);
            }
            return Reply.ok(value);
        });
        r.get("getUpdateVersion", req -> Reply.ok(latest(req, false)));
        r.get("getUpdateForcedInfoVersion", req -> Reply.ok(latest(req, true)));
        r.get("getOpenScreenAdvertisingConfig", req -> Reply.ok(req.store().obj("openScreenAd")));
        r.get("getIndex", req -> {
            JsonElement ad = req.store().root().get("indexAd");
            return Reply.ok(ad == null ? JsonNull.INSTANCE : ad);
        });
    }

    private static JsonObject tokens(Store store, JsonObject user, String refreshToken) {
        JsonObject d = new JsonObject();
        d.addProperty("access_token", store.issueToken(user));
        d.addProperty("refresh_token", refreshToken);
        d.addProperty("user_id", user.get("id").getAsString());
        d.addProperty("user_name", user.get("username").getAsString());
        return d;
    }

    /**
     * The newest release of the clientType in "appVersions"; with forcedOnly, the newest release
     * flagged isForced=1 (the oldest version still allowed), else the newest one.
     */
    private static JsonObject latest(Req req, boolean forcedOnly) {
        String client = req.required("clientType");
        JsonObject best = null;
        JsonObject bestForced = null;
        for (JsonObject v : req.store().where("appVersions", o -> client.equals(o.get("clientType").getAsString()))) {
            if (best == null || compare(v, best) > 0) {
                best = v;
            }
            if (v.get("isForced").getAsInt() == 1 && (bestForced == null || compare(v, bestForced) > 0)) {
                bestForced = v;
            }
        }
        if (best == null) {
            throw ApiError.fail(404, "暂无版本信息");
        }
        return forcedOnly && bestForced != null ? bestForced : best;
    }

    private static int compare(JsonObject a, JsonObject b) {
        String[] x = a.get("version").getAsString().split("\\.");
        String[] y = b.get("version").getAsString().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
