package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirm order: the order preview (address, coupons, goods by seller, totals), submit, the order
 * price limit, supply warehouses, delivery addresses and service centres, and an order's detail.
 *
 * <p>Seed keys: "orderConfig" {orderPriceLimit {status, orderPriceLimit, remark}, freeFreight,
 * freight, startShopNum}, "addresses" {id (int), userId, consignee, mobile, province, city,
 * district, address, isDefault}, "serviceCenters" {id, sellerName, address, mobile},
 * "supplyWarehouses" {id (int), supplyWarehouse}. Kept by the store: "orderPreviews" (the user's
 * last preview, which submit orders), "serviceCenterBinds" {userId, serviceCenterId} and "orders".
 *
 * <p>An order (shared with the order lists of the my-orders and supply areas): {id, orderNo,
 * userId, sellerId, sellerName, sellerLogo, orderPrice, goodsPriceTotal, transportFee, couponMoney,
 * payType (the pay way once paid, else 0), payStatus (0 unpaid, 1 paid), orderStatus (-1 cancelled,
 * 0 unpaid, 1 paid, 2 shipped, 3 received, 4 reviewed), orderType (2 points goods, else 1),
 * supplyType (1 supply-warehouse order, else 0), goodsNum, isActivate, startupStatus, consignee,
 * mobile, address, supplyWarehouse, remark, createTime, payTime, orderDetailList [{orderDetail
 * {id (the goods id: the app opens the goods and ships or takes back the line by it), goodsId,
 * skuId, goodsName, goodsSpec, goodsImg, goodsType, goodsPrice, goodsNum, goodsGift}}]}; an order
 * from the cart also keeps cartIds, the rows it was ordered from, which stay in the cart (and in
 * its preview) until it is paid; claimIds are the coupon claims it counted, which stay unused (and
 * in its preview) until it is paid.
 */
class OrderRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getOrderPriceLimitConfig", req -> {
            req.user();
            return Reply.ok(req.store().obj("orderConfig").get("orderPriceLimit"));
        });
        r.post("getOrderComfirm", req -> {
            JsonObject user = req.user();
            Preview p = preview(req, user, req.json());
            JsonArray previews = req.store().list("orderPreviews");
            for (int i = previews.size() - 1; i >= 0; i--) {
                if (str(user, "id").equals(str(previews.get(i).getAsJsonObject(), "userId"))) {
                    previews.remove(i);
                }
            }
            JsonObject kept = req.json().deepCopy();
            kept.addProperty("userId", str(user, "id"));
            previews.add(kept);
            return Reply.ok(p.data);
        });
        r.post("getOrderSubmit", OrderRoutes::submit);
        r.get("getOrderInfo", req -> {
            JsonObject order = order(req, req.required("orderNO"));
            JsonObject d = order.deepCopy();
            d.remove("userId");
            return Reply.ok(d);
        });
        r.get("getSupplyWarehouseConfig", req -> {
            JsonObject d = new JsonObject();
            d.add("startShopNum", req.store().obj("orderConfig").get("startShopNum"));
            return Reply.ok(d);
        });
        r.get("getSupplyPage", req -> {
            req.user();
            return Reply.ok(Reply.page(req.store().list("supplyWarehouses"), req.intParam("current", 1), req.intParam("size", 10)));
        });
        r.get("getAddressList", req -> {
            String uid = req.userId();
            List<JsonObject> list = req.store().where("addresses", a -> uid.equals(str(a, "userId")));
            list.sort((a, b) -> Integer.compare(b.get("isDefault").getAsInt(), a.get("isDefault").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject a : list) {
                JsonObject o = a.deepCopy();
                o.remove("userId");
                out.add(o);
            }
            return Reply.ok(out);
        });
        r.get("getLineServiceList", req -> {
            JsonObject bound = boundCenter(req.store(), req.userId());
            JsonArray out = new JsonArray();
            for (JsonElement e : req.store().list("serviceCenters")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("isBind", bound != null && str(bound, "id").equals(str(o, "id")) ? 1 : 0);
                out.add(o);
            }
            return Reply.ok(out);
        });
        r.post("getBindServiceCenter", req -> {
            String uid = req.userId();
            JsonObject c = req.store().find("serviceCenters", "id", req.required("id"));
            if (c == null) {
                throw ApiError.fail(400, "服务中心不存在");
            }
            JsonObject bind = req.store().find("serviceCenterBinds", "userId", uid);
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("userId", uid);
                req.store().list("serviceCenterBinds").add(bind);
            }
            bind.addProperty("serviceCenterId", str(c, "id"));
            JsonObject reply = Reply.ok(null);
            reply.addProperty("msg", "已选择" + str(c, "sellerName"));
            return reply;
        });
    }

    /** The preview of a request body, computed from the store; its lines are what submit orders. */
    static final class Preview {
        final JsonObject data = new JsonObject();
        final List<JsonObject> lines = new ArrayList<>();
        final List<JsonObject> usedClaims = new ArrayList<>();
        JsonObject address;
        String warehouse = "";
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        boolean supply;
        boolean fromCart;
    }

    /**
     * Body: addrId (0 = the default address; for logisticsType 3 the supply warehouse id),
     * couponId (an order coupon claim), redCouponId (product or red-packet coupon claims, joined by
     * ","), remarks, cartIds [..] or orderItem {goodsId, goodsSkuId, goodsNum, giftId},
     * logisticsType (3 = supply warehouse). With onlySellers, only those sellers' goods count.
     */
    static Preview preview(Req req, JsonObject user, JsonObject body) {
        return preview(req.store(), user, body, null);
    }

    static Preview preview(Store store, JsonObject user, JsonObject body, List<String> onlySellers) {
        Preview p = new Preview();
        String uid = str(user, "id");
        p.supply = intOf(body, "logisticsType") == 3;
        int addrId = intOf(body, "addrId");
        if (body.has("cartIds") && body.get("cartIds").isJsonArray()) {
            p.fromCart = true;
            for (JsonElement e : body.getAsJsonArray("cartIds")) {
                JsonObject row = store.find("carts", "id", e.getAsString());
                if (row == null || !uid.equals(str(row, "userId"))) {
                    throw ApiError.fail(400, "购物车商品已失效，请返回购物车重新选择");
                }
                JsonObject g = store.find("goods", "id", str(row, "goodsId"));
                JsonObject sku = g == null ? null : sku(g, str(row, "skuId"));
                if (sku == null) {
                    throw ApiError.fail(400, "商品已下架");
                }
                JsonObject line = line(g, sku, row.get("goodsNumber").getAsInt());
                line.addProperty("id", str(row, "id"));
                line.addProperty("giftId", str(row, "giftId"));
                p.lines.add(line);
            }
        } else if (body.has("orderItem") && body.get("orderItem").isJsonObject()) {
            JsonObject item = body.getAsJsonObject("orderItem");
            JsonObject g = store.find("goods", "id", str(item, "goodsId"));
            if (g == null) {
                throw ApiError.fail(400, "商品不存在或已下架");
            }
            JsonObject sku = sku(g, str(item, "goodsSkuId"));
            if (sku == null && g.getAsJsonArray("goodsSkuList").size() == 1) {
                sku = g.getAsJsonArray("goodsSkuList").get(0).getAsJsonObject();
            }
            if (sku == null) {
                throw ApiError.fail(400, "请选择商品规格");
            }
            int num = intOf(item, "goodsNum");
            if (num < 1) {
                throw ApiError.fail(400, "购买数量至少为1");
            }
            JsonObject line = line(g, sku, num);
            line.addProperty("id", str(sku, "id"));
            line.addProperty("giftId", str(item, "giftId"));
            p.lines.add(line);
        } else {
            throw ApiError.fail(400, "请选择要购买的商品");
        }
        if (onlySellers != null) {
            p.lines.removeIf(l -> !onlySellers.contains(str(l, "sellerId")));
        }
        double give = 0;
        double deduct = 0;
        Map<String, JsonObject> sellers = new LinkedHashMap<>();
        for (JsonObject l : p.lines) {
            if (l.get("goodsNumber").getAsInt() > l.get("stock").getAsInt()) {
                throw ApiError.fail(400, l.get("goodsName").getAsString() + " 库存不足");
            }
            BigDecimal n = new BigDecimal(l.get("goodsNumber").getAsInt());
            p.goods = p.goods.add(new BigDecimal(str(l, "goodsPrice")).multiply(n));
            give += l.get("giveCloudWarehouseFund").getAsDouble() * n.intValue();
            deduct += l.get("deductCloudWarehouseFund").getAsDouble() * n.intValue();
            JsonObject seller = sellers.computeIfAbsent(str(l, "sellerId"), id -> {
                JsonObject s = new JsonObject();
                s.addProperty("sellerId", id);
                s.addProperty("sellerName", str(l, "sellerName"));
                s.addProperty("sellerLogo", str(l, "sellerLogo"));
                s.add("sellerCartItemList", new JsonArray());
                return s;
            });
            JsonObject shown = l.deepCopy();
            for (String k : new String[]{"stock", "sellerId", "sellerName", "sellerLogo", "goodsType",
                    "giveCloudWarehouseFund", "deductCloudWarehouseFund", "giftId"}) {
                shown.remove(k);
            }
            seller.getAsJsonArray("sellerCartItemList").add(shown);
        }
        JsonObject cfg = store.obj("orderConfig");
        if (!p.supply && p.goods.compareTo(new BigDecimal(str(cfg, "freeFreight"))) < 0) {
            p.freight = new BigDecimal(str(cfg, "freight"));
        }

        // Order coupons: the user's usable claims of shop ("goods") and platform coupons.
        String couponId = str(body, "couponId");
        JsonArray coupons = new JsonArray();
        for (JsonObject claim : usableClaims(store, uid, p, "goods", "platform")) {
            JsonObject c = coupon(store, str(claim, "couponId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(claim, "id"));
            for (String k : new String[]{"couponName", "couponMoney", "fullMoney", "endTime"}) {
                o.add(k, c.get(k));
            }
            boolean picked = str(claim, "id").equals(couponId);
            o.addProperty("isSelect", picked ? 1 : 0);
            if (picked) {
                p.discount = p.discount.add(new BigDecimal(str(c, "couponMoney")));
                p.usedClaims.add(claim);
            }
            coupons.add(o);
        }
        // Product-zone and red-packet coupon claims picked on the screen.
        List<String> red = new ArrayList<>();
        for (String id : str(body, "redCouponId").split(",")) {
            if (!id.trim().isEmpty()) {
                red.add(id.trim());
            }
        }
        for (JsonObject claim : usableClaims(store, uid, p, "product", "red")) {
            if (red.contains(str(claim, "id"))) {
                p.discount = p.discount.add(new BigDecimal(str(coupon(store, str(claim, "couponId")), "couponMoney")));
                p.usedClaims.add(claim);
            }
        }
        p.total = p.goods.add(p.freight).subtract(p.discount).max(BigDecimal.ZERO);

        if (p.supply) {
            JsonObject w = addrId > 0 ? store.find("supplyWarehouses", "id", addrId) : null;
            p.warehouse = w == null ? "" : str(w, "supplyWarehouse");
        } else {
            for (JsonObject a : store.where("addresses", a -> uid.equals(str(a, "userId")))) {
                if (addrId > 0 ? a.get("id").getAsInt() == addrId : a.get("isDefault").getAsInt() == 1) {
                    p.address = a;
                }
            }
        }
        JsonObject center = boundCenter(store, uid);
        JsonObject bind = new JsonObject();
        bind.add("sellerName", center == null ? JsonNull.INSTANCE : center.get("sellerName"));
        bind.add("address", center == null ? JsonNull.INSTANCE : center.get("address"));

        JsonObject d = p.data;
        if (p.address == null) {
            d.add("userAddress", JsonNull.INSTANCE);
        } else {
            JsonObject a = p.address.deepCopy();
            a.remove("userId");
            a.remove("isDefault");
            d.add("userAddress", a);
        }
        d.add("userBindSellerInfo", bind);
        d.addProperty("giveCloudWarehouseFund", give);
        d.addProperty("deductCloudWarehouseFund", deduct);
        d.addProperty("giveSupplyFrontClMemberCarMoney", 0.0);
        d.addProperty("giveSupplyFrontClMemberCarMoneyRemark", "");
        d.addProperty("mobile", str(user, "mobile"));
        d.addProperty("supplyWarehouse", p.warehouse);
        d.addProperty("myStartupFund", money(new BigDecimal(str(user, "myStartupFund").isEmpty() ? "0" : str(user, "myStartupFund"))));
        d.add("couponsList", coupons);
        // The screen compares this with "0.0" (a double's text) to tell "no coupon used".
        d.addProperty("couponsMoney", String.valueOf(p.discount.doubleValue()));
        JsonArray sellerList = new JsonArray();
        sellers.values().forEach(sellerList::add);
        d.add("sellerCartList", sellerList);
        d.addProperty("goodsPriceTotal", money(p.goods));
        d.addProperty("transportFee", money(p.freight));
        d.addProperty("orderPriceTotal", money(p.total));
        return p;
    }

    /**
     * The user's unused coupon claims ("userCoupons") whose coupon ("coupons" or the mine area's
     * "myCoupons") is of one of those kinds, not expired, for these goods (goodsIds empty or "0" =
     * any goods) and reached by the goods amount (fullMoney).
     */
    private static List<JsonObject> usableClaims(Store store, String uid, Preview p, String... kinds) {
        List<JsonObject> out = new ArrayList<>();
        String today = now();
        for (JsonObject claim : store.where("userCoupons", u -> uid.equals(str(u, "userId")) && u.get("status").getAsInt() == 0)) {
            JsonObject c = coupon(store, str(claim, "couponId"));
            if (c == null || !Arrays.asList(kinds).contains(str(c, "kind"))
                    || str(c, "endTime").compareTo(today) < 0 || new BigDecimal(str(c, "fullMoney")).compareTo(p.goods) > 0) {
                continue;
            }
            JsonArray ids = c.getAsJsonArray("goodsIds");
            boolean fits = ids == null || ids.size() == 0;
            for (int i = 0; ids != null && i < ids.size(); i++) {
                fits |= "0".equals(ids.get(i).getAsString());
                for (JsonObject l : p.lines) {
                    fits |= ids.get(i).getAsString().equals(str(l, "goodsId"));
                }
            }
            if (fits) {
                out.add(claim);
            }
        }
        return out;
    }

    static JsonObject coupon(Store store, String id) {
        JsonObject c = store.find("coupons", "id", id);
        return c != null ? c : store.find("myCoupons", "id", id);
    }

    /**
     * Body {orderShopList: [{sellerId, remarks?}]}: orders those sellers' goods of the user's last
     * preview as one unpaid order; takes the stock (the cart rows and the coupon claims go when it
     * is paid).
     */
    private static Object submit(Req req) {
        JsonObject user = req.user();
        String uid = str(user, "id");
        JsonObject body = req.store().find("orderPreviews", "userId", uid);
        if (body == null) {
            throw ApiError.fail(400, "请重新确认订单");
        }
        List<String> sellers = new ArrayList<>();
        StringBuilder remark = new StringBuilder();
        JsonElement shops = req.json().get("orderShopList");
        if (shops != null && shops.isJsonArray()) {
            for (JsonElement e : shops.getAsJsonArray()) {
                JsonObject shop = e.getAsJsonObject();
                sellers.add(str(shop, "sellerId"));
                if (!str(shop, "remarks").isEmpty() && !remark.toString().contains(str(shop, "remarks"))) {
                    remark.append(remark.length() == 0 ? "" : "；").append(str(shop, "remarks"));
                }
            }
        }
        Preview p = preview(req.store(), user, body, sellers);
        if (p.lines.isEmpty()) {
            throw ApiError.fail(400, "请选择要购买的商品");
        }
        if (p.supply && p.warehouse.isEmpty()) {
            throw ApiError.fail(400, "请选择供应链仓");
        }
        if (!p.supply && p.address == null) {
            throw ApiError.fail(400, "请选择收货地址");
        }
        Store store = req.store();
        JsonObject order = new JsonObject();
        String orderNo = store.nextId();
        JsonObject first = p.lines.get(0);
        order.addProperty("id", store.nextId());
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", uid);
        order.addProperty("sellerId", str(first, "sellerId"));
        order.addProperty("sellerName", str(first, "sellerName"));
        order.addProperty("sellerLogo", str(first, "sellerLogo"));
        order.addProperty("orderPrice", money(p.total));
        order.addProperty("goodsPriceTotal", money(p.goods));
        order.addProperty("transportFee", money(p.freight));
        order.addProperty("couponMoney", money(p.discount));
        order.addProperty("payType", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("orderStatus", 0);
        order.addProperty("orderType", first.get("goodsType").getAsInt() == 2 ? 2 : 1);
        order.addProperty("supplyType", p.supply ? 1 : 0);
        order.addProperty("isActivate", 0);
        order.addProperty("startupStatus", 0);
        order.addProperty("consignee", p.address == null ? "" : str(p.address, "consignee"));
        order.addProperty("mobile", p.address == null ? str(user, "mobile") : str(p.address, "mobile"));
        order.addProperty("address", p.address == null ? "" : str(p.address, "province") + str(p.address, "city")
                + str(p.address, "district") + str(p.address, "address"));
        order.addProperty("supplyWarehouse", p.warehouse);
        order.addProperty("remark", remark.toString());
        order.addProperty("createTime", now());
        order.addProperty("payTime", "");
        JsonArray details = new JsonArray();
        JsonArray cartIds = new JsonArray();
        int count = 0;
        for (JsonObject l : p.lines) {
            int num = l.get("goodsNumber").getAsInt();
            count += num;
            JsonObject g = store.find("goods", "id", str(l, "goodsId"));
            JsonObject sku = sku(g, str(l, "skuId"));
            sku.addProperty("stock", sku.get("stock").getAsInt() - num);
            g.addProperty("salesVolume", g.get("salesVolume").getAsInt() + num);
            JsonObject d = new JsonObject();
            d.addProperty("id", str(l, "goodsId"));
            for (String k : new String[]{"goodsId", "skuId", "goodsName", "goodsImg", "goodsPrice", "goodsType"}) {
                d.add(k, l.get(k));
            }
            d.add("goodsSpec", l.get("goodsSpec"));
            d.addProperty("goodsNum", num);
            d.add("goodsGift", gift(g, str(l, "giftId")));
            JsonObject wrap = new JsonObject();
            wrap.add("orderDetail", d);
            details.add(wrap);
            cartIds.add(str(l, "id"));
        }
        if (p.fromCart) {
            order.add("cartIds", cartIds);
        }
        order.addProperty("goodsNum", count);
        order.add("orderDetailList", details);
        JsonArray claimIds = new JsonArray();
        for (JsonObject claim : p.usedClaims) {
            claimIds.add(str(claim, "id"));
        }
        order.add("claimIds", claimIds);
        store.list("orders").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", orderNo);
        return Reply.ok(d);
    }

    /** The user's order of that number, or {code:400}. */
    static JsonObject order(Req req, String orderNo) {
        String uid = req.userId();
        JsonObject o = req.store().find("orders", "orderNo", orderNo);
        if (o == null || !uid.equals(str(o, "userId"))) {
            throw ApiError.fail(400, "订单不存在");
        }
        return o;
    }

    private static JsonObject boundCenter(Store store, String uid) {
        JsonObject bind = store.find("serviceCenterBinds", "userId", uid);
        return bind == null ? null : store.find("serviceCenters", "id", str(bind, "serviceCenterId"));
    }

    /** The goods' SKU of that id, or null. */
    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement e : goods.getAsJsonArray("goodsSkuList")) {
            if (skuId.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement gift(JsonObject goods, String giftId) {
        JsonElement list = goods.get("goodsGiftList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject gift = e.getAsJsonObject();
                if (giftId.equals(str(gift, "id"))) {
                    JsonObject o = new JsonObject();
                    o.add("giftName", gift.get("giftName"));
                    o.add("giftPrice", gift.get("giftPrice"));
                    o.add("giftImg", gift.get("giftImg"));
                    return o;
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** A goods line: the goods and SKU fields a cart row or an order preview shows. */
    static JsonObject line(JsonObject g, JsonObject sku, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("skuId", str(sku, "id"));
        o.addProperty("goodsName", str(g, "goodsName"));
        o.addProperty("goodsImg", str(sku, "skuImg").isEmpty() ? str(g, "goodsImg") : str(sku, "skuImg"));
        o.addProperty("goodsSpec", str(sku, "specValue"));
        o.addProperty("goodsPrice", str(sku, "skuPrice"));
        o.addProperty("goodsNumber", num);
        o.addProperty("isLimitRegion", 0);
        o.add("stock", sku.get("stock"));
        o.addProperty("sellerId", str(g, "sellerId"));
        o.addProperty("sellerName", str(g, "sellerName"));
        o.addProperty("sellerLogo", str(g, "sellerLogo"));
        o.add("goodsType", g.get("goodsType"));
        o.add("giveCloudWarehouseFund", g.get("giveCloudWarehouseFund"));
        o.add("deductCloudWarehouseFund", g.get("deductCloudWarehouseFund"));
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String k) {
        try {
            return str(o, k).isEmpty() ? 0 : (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
