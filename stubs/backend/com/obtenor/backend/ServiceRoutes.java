package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Customer service and enterprise certification: the WeChat agents and their chat links (seed
 * "customService"), the user's enterprise application (seed "enterprise": status 0 pending, 1
 * approved, 2 rejected with a remark) and dictionaries by type ("dictionaries"); the agreement
 * photos go up through uploadImg (SupplyRoutes).
 * The hotline and service picture are config keys of getRedBao.
 *
 * <p>An application is checked as the form checks it: every field filled, an 18-character ID
 * number, a mobile number, a bank account of at least 12 digits (spaces ignored) and at least one
 * agreement image. A new one is refused while the user already has one; a revision (with "id")
 * only for the user's own application that is not yet approved; either way it goes back to pending.
 */
class ServiceRoutes implements Routes {

    private static final String[] FIELDS = {"realName", "idCard", "idCardFront", "idCardBack", "enterpriseName",
            "bankAccount", "bankOfDeposit", "payTaxesNo", "legalRepresentative", "mobile", "businessLicense",
            "corporateWithdrawalApplicationReason", "agreement"};
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    @Override
    public void register(Router r) {
        r.get("getUserLink", req -> {
            agentUser(req);
            return Reply.ok(req.store().obj("customService").getAsJsonArray("agents"));
        });
        r.get("getKfLink", req -> {
            agentUser(req);
            String kfid = req.required("customid");
            JsonObject cs = req.store().obj("customService");
            for (JsonElement e : cs.getAsJsonArray("agents")) {
                if (kfid.equals(UserRoutes.str(e.getAsJsonObject(), "open_kfid"))) {
                    return Reply.ok(UserRoutes.str(cs, "chatUrl") + kfid);
                }
            }
            throw ApiError.fail(404, "客服不存在");
        });
        r.get("getEnterpriseInfo", req -> {
            JsonObject app = application(req, req.userId());
            JsonObject d = app == null ? new JsonObject() : app.deepCopy();
            d.remove("userId");
            return Reply.ok(d);
        });
        r.post("getEnterpriseApply", req -> {
            String uid = req.userId();
            JsonObject body = req.json();
            for (String f : FIELDS) {
                if (UserRoutes.str(body, f).trim().isEmpty()) {
                    throw ApiError.fail(400, "缺少参数 " + f);
                }
            }
            if (!ID_CARD.matcher(UserRoutes.str(body, "idCard")).matches()) {
                throw ApiError.fail(400, "请输入正确身份证号码");
            }
            if (!MOBILE.matcher(UserRoutes.str(body, "mobile")).matches()) {
                throw ApiError.fail(400, "请输入正确的联系方式");
            }
            if (UserRoutes.str(body, "bankAccount").replace(" ", "").length() < 12) {
                throw ApiError.fail(400, "银行账号必须12位以上");
            }
            JsonObject app = application(req, uid);
            String id = UserRoutes.str(body, "id");
            String now = UserRoutes.now();
            if (id.isEmpty()) {
                if (app != null) {
                    throw ApiError.fail(400, "您已提交过企业认证");
                }
                app = new JsonObject();
                app.addProperty("id", req.store().nextId());
                app.addProperty("userId", uid);
                app.addProperty("applyTime", now);
                req.store().list("enterprise").add(app);
            } else {
                if (app == null || !id.equals(UserRoutes.str(app, "id"))) {
                    throw ApiError.fail(404, "认证信息不存在");
                }
                if (app.get("status").getAsInt() == 1) {
                    throw ApiError.fail(400, "企业认证已通过，无需修改");
                }
            }
            for (String f : FIELDS) {
                app.addProperty(f, UserRoutes.str(body, f));
            }
            app.addProperty("status", 0);
            app.addProperty("updateTime", now);
            app.addProperty("remark", "");
            return Reply.ok(null);
        });
        r.get("getDictbizList", req -> {
            JsonElement list = req.store().obj("dictionaries").get(req.required("type"));
            return Reply.ok(list == null ? new JsonArray() : list);
        });
    }

    /** getUserLink/getKfLink carry the access token as do_username; an unknown one answers 401. */
    private static JsonObject agentUser(Req req) {
        JsonObject u = req.store().userForToken(req.query("do_username"));
        if (u == null) {
            throw ApiError.http(401, "登录已过期,请重新登录");
        }
        return u;
    }

    private static JsonObject application(Req req, String uid) {
        List<JsonObject> mine = req.store().where("enterprise", e -> uid.equals(UserRoutes.str(e, "userId")));
        return mine.isEmpty() ? null : mine.get(0);
    }
}
