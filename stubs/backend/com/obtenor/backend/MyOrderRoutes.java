package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * My orders: the user's orders by page (all, or one orderStatus), and what the buyer does to an
 * order: cancel it (unpaid), confirm receipt (shipped), activate product-zone goods (received),
 * ship or take back goods held for the buyer (paid, startupStatus 1), see its logistics, review it
 * (received). Paying again is PayRoutes' getPayOrder. Cancel and activate serve every order of the
 * user, the supply orders as well.
 *
 * <p>Orders are the store's "orders" (shape in {@link OrderRoutes}); the lists leave out supply
 * orders (supplyType 1, listed by the supply area), newest first. startupStatus: 1 goods held in
 * the cloud warehouse for the buyer, 2 taken back. Seed keys: "orders" (the seed users' orders in
 * every state) and "logistics" {orderNo, company, trackingNo, consignee, address, traces [{time,
 * context}] newest first}. A review adds one "comments" entry per goods of the order.
 */
class MyOrderRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getAllPayOrderInfo", req -> page(req, null));
        r.get("getPayOrderInfo", req -> page(req, req.required("orderStatus")));
        r.post("getCancelOrder", req -> {
            JsonObject order = order(req, 0, "只有待付款的订单可以取消");
            Store store = req.store();
            for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
                JsonObject d = e.getAsJsonObject().getAsJsonObject("orderDetail");
                JsonObject g = store.find("goods", "id", OrderRoutes.str(d, "goodsId"));
                JsonObject sku = g == null ? null : OrderRoutes.sku(g, OrderRoutes.str(d, "skuId"));
                if (sku != null) {
                    sku.addProperty("stock", sku.get("stock").getAsInt() + d.get("goodsNum").getAsInt());
                }
            }
            order.addProperty("orderStatus", -1);
            return done("订单已取消");
        });
        r.post("getOrderReceived", req -> {
            JsonObject order = order(req, 2, "订单未发货，不能确认收货");
            order.addProperty("orderStatus", 3);
            JsonObject logistics = req.store().find("logistics", "orderNo", OrderRoutes.str(order, "orderNo"));
            if (logistics != null) {
                trace(logistics, "您的快件已签收，签收人：本人");
            }
            return done("确认收货成功");
        });
        r.post("getOrderActivate", req -> {
            JsonObject order = order(req, 3, "请先确认收货");
            if (order.get("isActivate").getAsInt() == 1) {
                throw ApiError.fail(400, "订单已激活");
            }
            boolean zone = false;
            for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
                zone |= e.getAsJsonObject().getAsJsonObject("orderDetail").get("goodsType").getAsInt() == 5;
            }
            if (!zone) {
                throw ApiError.fail(400, "该订单无需激活");
            }
            order.addProperty("isActivate", 1);
            return done("激活成功");
        });
        r.post("getSendConsignment", req -> {
            JsonObject order = held(req, "1");
            order.addProperty("orderStatus", 2);
            JsonObject logistics = new JsonObject();
            logistics.add("orderNo", order.get("orderNo"));
            logistics.addProperty("company", "顺丰速运");
            logistics.addProperty("trackingNo", "SF" + req.store().nextId().substring(6));
            logistics.add("consignee", order.get("consignee"));
            logistics.add("address", order.get("address"));
            logistics.add("traces", new JsonArray());
            trace(logistics, "云仓已发货，顺丰速运已揽收");
            req.store().list("logistics").add(logistics);
            return done("发货成功");
        });
        r.post("getRebackConsignment", req -> {
            JsonObject order = held(req, "2");
            JsonObject user = req.user();
            BigDecimal price = new BigDecimal(OrderRoutes.str(order, "orderPrice"));
            user.addProperty("money", OrderRoutes.money(new BigDecimal(OrderRoutes.str(user, "money")).add(price)));
            order.addProperty("startupStatus", 2);
            JsonObject record = new JsonObject();
            record.addProperty("id", req.store().nextId());
            record.add("userId", user.get("id"));
            record.addProperty("amountType", 1);
            record.addProperty("type", 1);
            record.add("sourceId", order.get("orderNo"));
            record.addProperty("remark", "商品回收收入");
            record.addProperty("amount", OrderRoutes.money(price));
            record.addProperty("createTime", OrderRoutes.now());
            req.store().obj("wallet").getAsJsonArray("records").add(record);
            return done("回收成功，货款已退回荷包");
        });
        r.get("getOrderLogistics", req -> {
            JsonObject order = OrderRoutes.order(req, req.required("orderNo"));
            JsonObject logistics = req.store().find("logistics", "orderNo", OrderRoutes.str(order, "orderNo"));
            if (logistics == null) {
                throw ApiError.fail(400, "订单暂无物流信息");
            }
            return Reply.ok(logistics);
        });
        r.post("getOrderComment", req -> {
            JsonObject order = order(req, 3, "订单确认收货后才能评价");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw ApiError.fail(400, "请填写评价内容");
            }
            int score = req.intParam("score", 5);
            if (score < 1 || score > 5) {
                throw ApiError.fail(400, "请选择评分");
            }
            JsonObject user = req.user();
            String nick = OrderRoutes.str(user, "nickName");
            JsonElement images = req.json().get("images");
            for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
                JsonObject d = e.getAsJsonObject().getAsJsonObject("orderDetail");
                JsonObject c = new JsonObject();
                c.addProperty("id", req.store().nextId());
                c.add("goodsId", d.get("goodsId"));
                c.add("userId", user.get("id"));
                c.addProperty("nickName", nick.isEmpty() ? "匿名用户" : nick.charAt(0) + "**");
                c.add("avatar", user.get("avatar"));
                c.addProperty("content", content.trim());
                c.addProperty("score", score);
                c.add("images", images != null && images.isJsonArray() ? images : new JsonArray());
                c.add("specValue", d.get("goodsSpec"));
                c.addProperty("createTime", OrderRoutes.now());
                req.store().list("comments").add(c);
            }
            order.addProperty("orderStatus", 4);
            return done("评价成功");
        });
    }

    /** One page (current, size) of the user's orders (all, or of that orderStatus), newest first. */
    private static Object page(Req req, String status) {
        String uid = req.userId();
        List<JsonObject> list = req.store().where("orders", o -> uid.equals(OrderRoutes.str(o, "userId"))
                && o.get("supplyType").getAsInt() != 1
                && (status == null || status.equals(OrderRoutes.str(o, "orderStatus"))));
        list.sort((a, b) -> OrderRoutes.str(b, "createTime").compareTo(OrderRoutes.str(a, "createTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            c.remove("userId");
            out.add(c);
        }
        return Reply.ok(Reply.page(out, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** The user's order of body/query orderNo, which must be in that orderStatus. */
    private static JsonObject order(Req req, int status, String wrongState) {
        JsonObject order = OrderRoutes.order(req, req.required("orderNo"));
        if (order.get("orderStatus").getAsInt() != status) {
            throw ApiError.fail(400, wrongState);
        }
        return order;
    }

    /**
     * Ship (type 1) or take back (type 2) the goods held for the buyer: query id (the goods id of a
     * line of the order, its orderDetail.id), goodsNum (the order's count), orderNo.
     */
    private static JsonObject held(Req req, String type) {
        if (!type.equals(req.required("type"))) {
            throw ApiError.fail(400, "操作类型错误");
        }
        JsonObject order = order(req, 1, "订单当前状态不能操作");
        if (order.get("startupStatus").getAsInt() != 1) {
            throw ApiError.fail(400, "该订单商品不在云仓");
        }
        String id = req.required("id");
        boolean line = false;
        for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
            line |= id.equals(OrderRoutes.str(e.getAsJsonObject().getAsJsonObject("orderDetail"), "id"));
        }
        if (!line || req.intParam("goodsNum", 0) != order.get("goodsNum").getAsInt()) {
            throw ApiError.fail(400, "商品信息有误");
        }
        return order;
    }

    private static void trace(JsonObject logistics, String context) {
        JsonObject t = new JsonObject();
        t.addProperty("time", OrderRoutes.now());
        t.addProperty("context", context);
        JsonArray traces = new JsonArray();
        traces.add(t);
        traces.addAll(logistics.getAsJsonArray("traces"));
        logistics.add("traces", traces);
    }

    private static JsonObject done(String msg) {
        JsonObject reply = Reply.ok(null);
        reply.addProperty("msg", msg);
        return reply;
    }
}
