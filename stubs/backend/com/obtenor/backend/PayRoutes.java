package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * Paying an order: the pay ways offered, the wallet balances, bank cards, the pay request and the
 * bank's SMS step, the Lakala order query, and the pages of the cashier stand-ins.
 *
 * <p>Balance (payType 3), points (4) and member card (6) are this server's own ledger: the pay
 * password (sent as its MD5) is checked (code 409 when none is sent, 410 when it is wrong), the
 * user's money / integral / member card's limit (the mine area's "wallet".clMembers) must cover the
 * order, then it is taken (a balance payment also gets a "wallet" record), the order is paid and
 * the cart rows it was ordered from (its cartIds) leave the cart and its coupon claims (claimIds) are used. Alipay (1, reply channel 1 app or 3 H5 by "payConfig".aliPayChannel), WeChat (2), the
 * bank card's SMS confirmation (5), the Lakala (7) and Baofu (8) cashiers are payment services that
 * are not here: their stand-ins leave the order unpaid.
 *
 * <p>Seed keys: "payConfig" {payTypes {aliPay, wxPay, expPay, clMemberCarPay, lklCounterPay,
 * baofuAliPay}: 1 offered, aliPayChannel}, "bankCards" {id, userId, bankName, cardNo (masked),
 * icon, mobileNo}. Kept by the store: "bankPays"
 * {orderNo, hanpayOrderId, payNo, bankId}.
 */
class PayRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getTypeMethon", req -> Reply.ok(payTypes(req.store())));
        r.get("getPayType", req -> {
            req.user();
            return Reply.ok(payTypes(req.store()));
        });
        r.get("getUserMoneyData", req -> {
            JsonObject user = req.user();
            JsonObject member = memberCard(req.store(), OrderRoutes.str(user, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("money", OrderRoutes.str(user, "money"));
            d.addProperty("clMemberCarMoney", member == null ? "0.00" : OrderRoutes.str(member, "limit"));
            return Reply.ok(d);
        });
        r.get("getBankList", req -> {
            String uid = req.userId();
            JsonArray cards = new JsonArray();
            for (JsonObject c : req.store().where("bankCards", c -> uid.equals(OrderRoutes.str(c, "userId")))) {
                JsonObject o = c.deepCopy();
                o.remove("userId");
                cards.add(o);
            }
            return Reply.ok(Reply.page(cards, req.intParam("current", 1), req.intParam("size", 10)));
        });
        r.post("getAddBankCard", req -> {
            JsonObject user = req.user();
            if (OrderRoutes.str(user, "idCard").isEmpty()) {
                throw ApiError.fail(400, "请先完成实名认证");
            }
            String cardNo = req.required("cardNo");
            String mobile = req.required("mobileNo");
            if (!cardNo.matches("\\d{16,19}")) {
                throw ApiError.fail(400, "银行卡号格式错误");
            }
            if (!mobile.matches("1\\d{10}")) {
                throw ApiError.fail(400, "手机号格式错误");
            }
            String masked = cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4);
            String uid = OrderRoutes.str(user, "id");
            if (!req.store().where("bankCards", c -> uid.equals(OrderRoutes.str(c, "userId"))
                    && masked.equals(OrderRoutes.str(c, "cardNo"))).isEmpty()) {
                throw ApiError.fail(400, "该银行卡已绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", req.store().nextId());
            card.addProperty("userId", uid);
            card.addProperty("bankName", req.required("bankName"));
            card.addProperty("cardNo", masked);
            card.addProperty("icon", "");
            card.addProperty("mobileNo", mobile);
            req.store().list("bankCards").add(card);
            JsonObject reply = Reply.ok(null);
            reply.addProperty("msg", "银行卡添加成功");
            return reply;
        });
        r.post("getPayOrder", PayRoutes::pay);
        r.post("getpayConfirm2Step", req -> {
            JsonObject order = OrderRoutes.order(req, req.required("orderNo"));
            JsonObject pending = req.store().find("bankPays", "hanpayOrderId", req.required("hanpayOrderId"));
            if (pending == null || !OrderRoutes.str(pending, "orderNo").equals(OrderRoutes.str(order, "orderNo"))
                    || !OrderRoutes.str(pending, "payNo").equals(req.param("payNo"))) {
                throw ApiError.fail(400, "支付信息有误，请重新支付");
            }
            if (!req.required("smsCode").matches("\\d{6}")) {
                throw ApiError.fail(400, "短信验证码错误");
            }
            // The bank's SMS confirmation is a service that is not here: it never confirms.
            throw ApiError.fail(400, "银行未确认本次支付，订单未支付");
        });
        r.get("getLklCounterOrderQueryRequest", req -> {
            JsonObject order = OrderRoutes.order(req, req.required("orderNo"));
            JsonObject resp = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("order_status", order.get("payStatus").getAsInt() == 1 ? "2" : "1");
            resp.add("resp_data", data);
            return Reply.ok(resp.toString());
        });
        r.route("GET", "/cashier/", PayRoutes::cashier);
    }

    private static JsonObject payTypes(Store store) {
        JsonObject types = store.obj("payConfig").getAsJsonObject("payTypes");
        JsonObject d = new JsonObject();
        d.add("app", types);
        JsonObject mini = new JsonObject();
        mini.add("wxPay", types.get("wxPay"));
        d.add("miniProgram", mini);
        return d;
    }

    /** Body {orderNo, payClient, payType[, password (MD5)][, bankId]}. */
    private static Object pay(Req req) {
        JsonObject user = req.user();
        JsonObject order = OrderRoutes.order(req, req.required("orderNo"));
        if (order.get("orderStatus").getAsInt() == -1) {
            throw ApiError.fail(400, "订单已取消");
        }
        if (order.get("payStatus").getAsInt() == 1) {
            throw ApiError.fail(400, "订单已支付");
        }
        int payType = req.intParam("payType", 0);
        String[] flags = {null, "aliPay", "wxPay", null, null, "expPay", "clMemberCarPay", "lklCounterPay", "baofuAliPay"};
        JsonObject types = req.store().obj("payConfig").getAsJsonObject("payTypes");
        if (payType < 1 || payType > 8 || (flags[payType] != null && types.get(flags[payType]).getAsInt() != 1)) {
            throw ApiError.fail(400, "该支付方式暂不可用");
        }
        String orderNo = OrderRoutes.str(order, "orderNo");
        String link = req.link("/cashier/");
        switch (payType) {
            case 3:
            case 4:
            case 6:
                return ledger(req, user, order, payType);
            case 1: {
                int channel = req.store().obj("payConfig").get("aliPayChannel").getAsInt();
                if (channel == 3) {
                    JsonObject expend = new JsonObject();
                    expend.addProperty("pay_info", link + "alipay?orderNo=" + orderNo);
                    JsonObject h5 = new JsonObject();
                    h5.add("expend", expend);
                    return channel(1, 3, h5.toString());
                }
                return channel(1, 1, "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                        + OrderRoutes.str(order, "orderPrice") + "\",\"subject\":\"订单" + orderNo + "\"}&sign=stand-in");
            }
            case 2: {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
                wx.addProperty("partnerid", "1600000000");
                wx.addProperty("prepayid", "wx" + orderNo);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", req.store().nextId());
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "stand-in");
                return channel(2, 2, wx.toString());
            }
            case 5: {
                JsonObject card = req.store().find("bankCards", "id", req.required("bankId"));
                if (card == null || !OrderRoutes.str(card, "userId").equals(OrderRoutes.str(user, "id"))) {
                    throw ApiError.fail(400, "银行卡不存在");
                }
                JsonObject pending = new JsonObject();
                pending.addProperty("orderNo", orderNo);
                pending.addProperty("hanpayOrderId", "HP" + req.store().nextId());
                pending.addProperty("payNo", "PN" + req.store().nextId());
                pending.addProperty("bankId", OrderRoutes.str(card, "id"));
                req.store().list("bankPays").add(pending);
                JsonObject d = new JsonObject();
                d.add("hanpayOrderId", pending.get("hanpayOrderId"));
                d.add("payNo", pending.get("payNo"));
                return channel(0, 5, d.toString());
            }
            case 7: {
                JsonObject resp = new JsonObject();
                resp.addProperty("counter_url", link + "lakala?orderNo=" + orderNo);
                JsonObject d = new JsonObject();
                d.add("respData", resp);
                return channel(7, 7, d.toString());
            }
            default: {
                JsonObject d = new JsonObject();
                d.addProperty("dataContent", link + "baofu?orderNo=" + orderNo);
                return channel(8, 8, d.toString());
            }
        }
    }

    /** Balance, points or member card: pay password, then the user's own account pays. */
    private static Object ledger(Req req, JsonObject user, JsonObject order, int payType) {
        String payPassword = OrderRoutes.str(user, "payPassword");
        if (payPassword.isEmpty()) {
            throw ApiError.fail(410, "请先设置支付密码");
        }
        String sent = req.param("password");
        if (sent == null || sent.isEmpty()) {
            throw ApiError.fail(409, "请输入支付密码");
        }
        if (!Store.md5(payPassword).equalsIgnoreCase(sent)) {
            throw ApiError.fail(410, "支付密码错误，请重新输入");
        }
        BigDecimal price = new BigDecimal(OrderRoutes.str(order, "orderPrice"));
        JsonObject account = user;
        String field = payType == 4 ? "integral" : payType == 6 ? "limit" : "money";
        if (payType == 6) {
            account = memberCard(req.store(), OrderRoutes.str(user, "id"));
            if (account == null || account.get("status").getAsInt() != 1) {
                throw ApiError.fail(400, "未开通会员卡");
            }
        }
        BigDecimal have = new BigDecimal(OrderRoutes.str(account, field).isEmpty() ? "0" : OrderRoutes.str(account, field));
        if (have.compareTo(price) < 0) {
            throw ApiError.fail(400, payType == 4 ? "积分不足" : payType == 6 ? "会员卡余额不足" : "余额不足");
        }
        BigDecimal left = have.subtract(price);
        account.addProperty(field, payType == 4 ? left.stripTrailingZeros().toPlainString() : OrderRoutes.money(left));
        order.addProperty("payType", payType);
        order.addProperty("payStatus", 1);
        order.addProperty("orderStatus", 1);
        order.addProperty("payTime", OrderRoutes.now());
        for (JsonElement id : order.has("cartIds") ? order.getAsJsonArray("cartIds") : new JsonArray()) {
            req.store().list("carts").remove(req.store().find("carts", "id", id.getAsString()));
        }
        for (JsonElement id : order.has("claimIds") ? order.getAsJsonArray("claimIds") : new JsonArray()) {
            req.store().find("userCoupons", "id", id.getAsString()).addProperty("status", 1);
        }
        if (payType == 3) {
            JsonObject record = new JsonObject();
            record.addProperty("id", req.store().nextId());
            record.addProperty("userId", OrderRoutes.str(user, "id"));
            record.addProperty("amountType", 1);
            record.addProperty("type", 2);
            record.addProperty("sourceId", OrderRoutes.str(order, "orderNo"));
            record.addProperty("remark", "购买商品支出");
            record.addProperty("amount", OrderRoutes.money(price));
            record.addProperty("createTime", OrderRoutes.now());
            req.store().obj("wallet").getAsJsonArray("records").add(record);
        }
        JsonObject reply = channel(0, payType == 6 ? 6 : 0, "");
        reply.addProperty("msg", "支付成功");
        return reply;
    }

    /** The user's member card (the mine area's "wallet".clMembers; its "limit" is what it can pay), or null. */
    private static JsonObject memberCard(Store store, String uid) {
        JsonArray cards = store.obj("wallet").getAsJsonArray("clMembers");
        if (cards != null) {
            for (JsonElement e : cards) {
                if (uid.equals(OrderRoutes.str(e.getAsJsonObject(), "userId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject channel(int payType, int payChannel, String data) {
        JsonObject d = new JsonObject();
        d.addProperty("payType", payType);
        d.addProperty("payChannel", payChannel);
        d.addProperty("data", data);
        return Reply.ok(d);
    }

    /**
     * The cashier stand-ins' pages (/cashier/alipay, /cashier/lakala, /cashier/baofu): the order
     * and that it is not paid; Lakala's page links back to the shop at /cashier/lakala/return.
     */
    private static Object cashier(Req req) {
        String orderNo = req.query("orderNo") == null ? "" : req.query("orderNo");
        String name = req.path().substring("/cashier/".length());
        String title = name.startsWith("lakala") ? "拉卡拉收银台" : name.startsWith("alipay") ? "支付宝" : "宝付收银台";
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("（支付服务替身）</h3>");
        if (name.equals("lakala/return")) {
            html.append("<p>已返回商户</p>");
        } else {
            html.append("<p>订单 ").append(orderNo).append("：支付服务不在此环境，订单未支付。</p>");
            if (name.equals("lakala")) {
                html.append("<p><a href=\"").append(req.link("/cashier/lakala/return?orderNo=")).append(orderNo)
                        .append("\">返回商户</a></p>");
            }
        }
        html.append("</body></html>");
        return new Store.StoredFile(name + ".html", "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
