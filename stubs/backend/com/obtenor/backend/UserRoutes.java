package com.obtenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Mine account screens: the ledger (seed "wallet": records by amountType — 1 wallet, 2 startup
 * fund, 12 supply value, 13 honor points; rules by key; the honor-point exchange settings; member
 * cards), coupons (the user's claims in "userCoupons" joined with "coupons"/"myCoupons"), browse
 * history ("browseRecords"), profile update and avatar upload.
 *
 * <p>Exchange of honor points (cloudMoney) into the wallet (money): the amount must be a number of
 * at least exchange.fixed and at most the balance; the fee is amount x subRatio% (2 decimals, half
 * up), the wallet gets amount - fee, both ledgers get a record, and an active member card (status
 * 1) gets amount x giveClMemberCarRatio% added to its limit.
 */
class UserRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getWlletList", req -> ledger(req, req.intParam("amountType", 1), req.intParam("current", 1), req.intParam("size", 10)));
        r.get("getSupplyExtendList", req -> ledger(req, req.intParam("amountType", 12), req.intParam("current", 1), req.intParam("size", 10)));
        r.get("getStartupFundList", req -> ledger(req, req.intParam("type", 2), req.intParam("current", 1), req.intParam("size", 10)));
        r.get("getRuleInfoByKey", req -> {
            req.user();
            String key = req.required("param");
            for (JsonElement e : wallet(req).getAsJsonArray("rules")) {
                if (key.equals(str(e.getAsJsonObject(), "key"))) {
                    return Reply.ok(e);
                }
            }
            throw ApiError.fail(404, "规则不存在: " + key);
        });
        r.get("getYdWithdrawal", req -> {
            req.user();
            return Reply.ok(wallet(req).getAsJsonObject("exchange"));
        });
        r.get("getClUserInfo", req -> {
            JsonObject card = memberCard(req, req.userId());
            if (card == null) {
                card = new JsonObject();
                card.addProperty("status", 0);
            }
            return Reply.ok(card);
        });
        r.get("getYdService", req -> {
            JsonObject user = req.user();
            BigDecimal amount = checkExchange(req, user, req.param("code"));
            return Reply.ok(quote(req, amount));
        });
        r.post("getYdWithdrawalToJd", req -> {
            JsonObject user = req.user();
            BigDecimal amount = checkExchange(req, user, req.param("number"));
            JsonObject q = quote(req, amount);
            BigDecimal credit = amount.subtract(new BigDecimal(q.get("subAmount").getAsString()));
            user.addProperty("cloudMoney", money(dec(user, "cloudMoney").subtract(amount)));
            user.addProperty("money", money(dec(user, "money").add(credit)));
            String uid = str(user, "id");
            addRecord(req, uid, 13, 2, money(amount), "兑换数量：" + amount.stripTrailingZeros().toPlainString());
            addRecord(req, uid, 1, 1, money(credit), "荣誉积分兑换荷包");
            JsonObject card = memberCard(req, uid);
            BigDecimal ratio = new BigDecimal(wallet(req).getAsJsonObject("exchange").get("giveClMemberCarRatio").getAsString());
            if (card != null && card.get("status").getAsInt() == 1 && ratio.signum() > 0) {
                card.addProperty("limit", money(dec(card, "limit").add(amount.multiply(ratio).divide(new BigDecimal(100)))));
            }
            JsonObject reply = Reply.ok(null);
            reply.addProperty("msg", "兑换成功");
            return reply;
        });
        r.get("getCouponList", req -> {
            String uid = req.userId();
            int status = req.intParam("status", 0);
            String now = now();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : req.store().where("userCoupons", u -> uid.equals(str(u, "userId")))) {
                JsonObject c = req.store().find("coupons", "id", str(uc, "couponId"));
                if (c == null) {
                    c = req.store().find("myCoupons", "id", str(uc, "couponId"));
                }
                if (c == null) {
                    continue;
                }
                // A used claim stays used; an unused one past its end time counts as expired.
                int state = uc.get("status").getAsInt() == 1 ? 1 : now.compareTo(str(c, "endTime")) > 0 ? 2 : 0;
                if (state != status) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", str(uc, "id"));
                for (String k : new String[]{"couponName", "couponMoney", "fullMoney", "endTime"}) {
                    o.add(k, c.get(k));
                }
                o.addProperty("startTime", str(uc, "receiveTime"));
                o.addProperty("status", state);
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "startTime")).reversed());
            return Reply.ok(Reply.page(out, req.intParam("page", 1), req.intParam("size", 10)));
        });
        r.get("getBrowseRecord", req -> {
            String uid = req.userId();
            List<JsonObject> mine = req.store().where("browseRecords", b -> uid.equals(str(b, "userId")));
            mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return Reply.ok(Reply.page(mine, req.intParam("page", 1), req.intParam("Limit", 10)));
        });
        r.post("getUserUpdate", req -> {
            JsonObject user = req.user();
            JsonObject body = req.json();
            if (body.has("nickName")) {
                String name = body.get("nickName").getAsString().trim();
                if (name.isEmpty() || name.length() > 20) {
                    throw ApiError.fail(400, "昵称长度须为1-20个字");
                }
                user.addProperty("nickName", name);
            }
            if (body.has("avatar")) {
                user.addProperty("avatar", body.get("avatar").getAsString());
            }
            if (body.has("password")) {
                if (!body.has("oldPassword") || !body.get("oldPassword").getAsString().equals(str(user, "password"))) {
                    throw ApiError.fail(400, "原密码错误");
                }
                if (body.get("password").getAsString().length() < 6) {
                    throw ApiError.fail(400, "新密码至少6位");
                }
                user.addProperty("password", body.get("password").getAsString());
            }
            JsonObject info = user.deepCopy();
            info.remove("password");
            info.remove("payPassword");
            return Reply.ok(info);
        });
        r.post("getPutFile", UserRoutes::upload);
    }

    /** An uploaded "file" part, stored and answered as {link, name} (PutFileBean). */
    static Object upload(Req req) {
        req.user();
        Req.Part part = req.part("file");
        if (part == null || part.bytes.length == 0) {
            throw ApiError.fail(400, "请选择要上传的文件");
        }
        String name = req.store().saveFile(part.fileName, part.contentType, part.bytes);
        JsonObject d = new JsonObject();
        d.addProperty("link", req.link("/files/" + name));
        d.addProperty("name", name);
        return Reply.ok(d);
    }

    private static JsonObject wallet(Req req) {
        return req.store().obj("wallet");
    }

    /** One page of the user's ledger records of that amount type, newest first. */
    private static Object ledger(Req req, int amountType, int current, int size) {
        String uid = req.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : wallet(req).getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(str(o, "userId")) && o.get("amountType").getAsInt() == amountType) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).thenComparing(o -> str(o, "id")).reversed());
        return Reply.ok(Reply.page(mine, current, size));
    }

    private static void addRecord(Req req, String uid, int amountType, int type, String amount, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("id", req.store().nextId());
        o.addProperty("userId", uid);
        o.addProperty("amountType", amountType);
        o.addProperty("type", type);
        o.addProperty("sourceId", "");
        o.addProperty("remark", remark);
        o.addProperty("amount", amount);
        o.addProperty("createTime", now());
        wallet(req).getAsJsonArray("records").add(o);
    }

    private static JsonObject memberCard(Req req, String uid) {
        for (JsonElement e : wallet(req).getAsJsonArray("clMembers")) {
            if (uid.equals(str(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The amount to exchange, checked against the minimum and the honor-point balance. */
    private static BigDecimal checkExchange(Req req, JsonObject user, String text) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail(400, "请输入有效数量");
        }
        String fixed = wallet(req).getAsJsonObject("exchange").get("fixed").getAsString();
        if (amount.compareTo(new BigDecimal(fixed)) < 0) {
            throw ApiError.fail(400, "兑换荣誉积分需" + fixed);
        }
        if (amount.compareTo(dec(user, "cloudMoney")) > 0) {
            throw ApiError.fail(400, "荣誉积分余额不足");
        }
        return amount;
    }

    /** {amount, subAmount (the fee), ratio (percent)} of an exchange. */
    private static JsonObject quote(Req req, BigDecimal amount) {
        String ratio = wallet(req).getAsJsonObject("exchange").get("subRatio").getAsString();
        BigDecimal fee = amount.multiply(new BigDecimal(ratio)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        JsonObject q = new JsonObject();
        q.addProperty("amount", money(amount));
        q.addProperty("subAmount", money(fee));
        q.addProperty("ratio", ratio);
        return q;
    }

    static BigDecimal dec(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** How many of the user's claims are unused and not expired, of that coupon kind (null: any). */
    static int unusedCoupons(Store store, String uid, String kind) {
        int n = 0;
        for (JsonObject uc : store.where("userCoupons", u -> uid.equals(str(u, "userId")) && u.get("status").getAsInt() == 0)) {
            JsonObject c = OrderRoutes.coupon(store, str(uc, "couponId"));
            n += c != null && now().compareTo(str(c, "endTime")) <= 0 && (kind == null || kind.equals(str(c, "kind"))) ? 1 : 0;
        }
        return n;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
