package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart screen's endpoints: the user's cart by seller, change a quantity, remove items. Cart rows
 * are GoodsRoutes' "carts" records {id, userId, goodsId, skuId, giftId, goodsNumber, createTime}.
 */
class CartRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getCart", req -> {
            String uid = req.userId();
            Map<String, JsonObject> sellers = new LinkedHashMap<>();
            for (JsonObject row : req.store().where("carts", c -> uid.equals(OrderRoutes.str(c, "userId")))) {
                JsonObject g = req.store().find("goods", "id", OrderRoutes.str(row, "goodsId"));
                JsonObject sku = g == null ? null : OrderRoutes.sku(g, OrderRoutes.str(row, "skuId"));
                if (sku == null) {
                    continue; // goods taken off sale: not shown
                }
                JsonObject seller = sellers.computeIfAbsent(OrderRoutes.str(g, "sellerId"), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("sellerId", id);
                    s.addProperty("sellerName", OrderRoutes.str(g, "sellerName"));
                    s.addProperty("sellerLogo", OrderRoutes.str(g, "sellerLogo"));
                    s.add("cartList", new JsonArray());
                    return s;
                });
                JsonObject item = OrderRoutes.line(g, sku, row.get("goodsNumber").getAsInt());
                item.addProperty("id", OrderRoutes.str(row, "id"));
                item.addProperty("goodsStocks", sku.get("stock").getAsInt());
                seller.getAsJsonArray("cartList").add(item);
            }
            JsonArray out = new JsonArray();
            sellers.values().forEach(out::add);
            return Reply.ok(out);
        });
        r.post("getCartUpdate", req -> {
            JsonObject row = row(req, req.required("cartId"));
            int num = req.intParam("goodsNumber", 0);
            if (num < 1) {
                throw ApiError.fail(400, "购买数量至少为1");
            }
            JsonObject g = req.store().find("goods", "id", OrderRoutes.str(row, "goodsId"));
            JsonObject sku = g == null ? null : OrderRoutes.sku(g, OrderRoutes.str(row, "skuId"));
            if (sku == null) {
                throw ApiError.fail(400, "商品已下架");
            }
            if (num > sku.get("stock").getAsInt()) {
                throw ApiError.fail(400, "库存不足");
            }
            row.addProperty("goodsNumber", num);
            return Reply.ok(null);
        });
        // The app sends the checked cart ids, joined by ",", as "skuId".
        r.post("getCartRemove", req -> {
            String uid = req.userId();
            List<String> ids = new ArrayList<>();
            for (String id : req.required("skuId").split(",")) {
                ids.add(id.trim());
            }
            JsonArray carts = req.store().list("carts");
            int removed = 0;
            for (int i = carts.size() - 1; i >= 0; i--) {
                JsonObject c = carts.get(i).getAsJsonObject();
                if (uid.equals(OrderRoutes.str(c, "userId")) && ids.contains(OrderRoutes.str(c, "id"))) {
                    carts.remove(i);
                    removed++;
                }
            }
            if (removed == 0) {
                throw ApiError.fail(400, "请选择要删除的商品");
            }
            JsonObject reply = Reply.ok(null);
            reply.addProperty("msg", "删除成功");
            return reply;
        });
    }

    /** The user's cart row of that id, or {code:400}. */
    private static JsonObject row(Req req, String cartId) {
        String uid = req.userId();
        for (JsonElement e : req.store().list("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (cartId.equals(OrderRoutes.str(c, "id")) && uid.equals(OrderRoutes.str(c, "userId"))) {
                return c;
            }
        }
        throw ApiError.fail(400, "购物车商品不存在");
    }
}
