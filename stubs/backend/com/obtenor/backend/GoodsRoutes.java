package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Goods detail, search, category tree, comments, add to cart / cart count and the goods' coupons
 * (seed keys "goods", "categories", "comments", "coupons"; kept by the store: "carts" and
 * "userCoupons"; a logged-in detail view also updates the user area's "browseRecords").
 *
 * <p>A goods record holds its specs ({@code goodsSpecKeyList}), SKUs ({@code goodsSkuList}: one per
 * combination of spec values, {@code specValue} = the values joined by "," in spec order, with
 * {@code skuPrice} and {@code stock}), gifts and group buyers. A cart row is
 * {id, userId, goodsId, skuId, giftId, goodsNumber, createTime}. A claimed coupon is
 * {id, userId, couponId, status (0 unused, 1 used), receiveTime}.
 */
class GoodsRoutes implements Routes {

    /** getSearchMap filters that must equal the goods' field (as text) when given. */
    private static final String[] FLAGS = {"isSpecial", "isRecommend", "isHot", "isCarousel", "goodsForm", "goodsType"};

    @Override
    public void register(Router r) {
        r.get("getDetailInfo", req -> Reply.ok(detail(req, goods(req, req.required("id")))));
        r.get("getDetailTokenInfo", req -> {
            JsonObject g = goods(req, req.required("id"));
            footprint(req.store(), req.user(), g);
            return Reply.ok(detail(req, g));
        });
        r.get("getSearchMap", GoodsRoutes::search);
        r.get("getClassisyTree", req -> Reply.ok(tree(req.store())));
        r.get("getCommment", req -> {
            String goodsId = req.required("key");
            List<JsonObject> list = req.store().where("comments", c -> goodsId.equals(str(c, "goodsId")));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            // The app sends the page size as "state" (HomeDetailPresenter.getComment(id, current, size)).
            return Reply.ok(Reply.page(list, req.intParam("currentPage", 1), req.intParam("state", 10)));
        });
        r.get("getDynamicInfo", req -> Reply.ok(dynamic(req.store(), goods(req, req.required("type")))));
        r.post("getAddCartSave", GoodsRoutes::addCart);
        r.get("getCartNumber", req -> {
            String uid = req.userId();
            int n = 0;
            for (JsonObject c : req.store().where("carts", c -> uid.equals(str(c, "userId")))) {
                n += c.get("goodsNumber").getAsInt();
            }
            return Reply.ok(n);
        });
        r.get("getCouponInfo", req -> {
            StringBuilder sb = new StringBuilder();
            // No goods is sent here: only the whole-store coupons (no goodsIds), which apply to any goods.
            for (JsonObject c : req.store().where("coupons", c -> left(c) > 0 && c.getAsJsonArray("goodsIds").size() == 0)) {
                sb.append(sb.length() == 0 ? "" : "  ").append("满").append(plain(str(c, "fullMoney")))
                        .append("减").append(plain(str(c, "couponMoney")));
            }
            return Reply.ok(sb.length() == 0 ? "暂无可领优惠券" : sb.toString());
        });
        r.get("getCouponUserList", req -> {
            String goodsId = goodsOfSku(req.store(), req.required("skuId"));
            JsonObject user = req.token() == null ? null : req.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : req.store().where("coupons", c -> appliesTo(c, goodsId))) {
                JsonObject o = coupon(c);
                o.addProperty("status", user != null && claimed(req.store(), user, c) >= c.get("perLimit").getAsInt() ? 1 : 0);
                out.add(o);
            }
            return Reply.ok(out);
        });
        r.post("getReceiveCoupon", req -> {
            JsonObject user = req.user();
            JsonObject c = req.store().find("coupons", "id", req.required("couponId"));
            if (c == null) {
                throw ApiError.fail(404, "优惠券不存在");
            }
            if (claimed(req.store(), user, c) >= c.get("perLimit").getAsInt()) {
                throw ApiError.fail(400, "您已领取过该优惠券");
            }
            if (left(c) <= 0) {
                throw ApiError.fail(400, "优惠券已被领完");
            }
            c.addProperty("received", c.get("received").getAsInt() + 1);
            JsonObject uc = new JsonObject();
            uc.addProperty("id", req.store().nextId());
            uc.addProperty("userId", str(user, "id"));
            uc.addProperty("couponId", str(c, "id"));
            uc.addProperty("status", 0);
            uc.addProperty("receiveTime", now());
            req.store().list("userCoupons").add(uc);
            JsonObject reply = Reply.ok(null);
            reply.addProperty("msg", "领取成功");
            return reply;
        });
        r.get("getProductCoupoList", req -> {
            JsonObject d = new JsonObject();
            d.add("productCouponUser", usable(req, "product"));
            return Reply.ok(d);
        });
        r.get("getRedCoupoList", req -> {
            JsonObject d = new JsonObject();
            d.add("redCouponUser", usable(req, "red"));
            return Reply.ok(d);
        });
        r.get("getUserRoomLink", req -> {
            // The app passes its access token as "id" (HomeDetailPresenter.getUserRoomLink(token)).
            JsonObject user = req.store().userForToken(req.query("id"));
            if (user == null) {
                throw ApiError.http(401, "登录已过期,请重新登录");
            }
            String link = req.store().config("goods.kefu.roomLink");
            if (link == null) {
                throw ApiError.fail(404, "暂无客服");
            }
            return Reply.ok(link + "?scene=" + str(user, "id"));
        });
    }

    /** The goods of that id, or {code:404}. */
    static JsonObject goods(Req req, String id) {
        JsonObject g = req.store().find("goods", "id", id);
        if (g == null) {
            throw ApiError.fail(404, "商品不存在或已下架");
        }
        return g;
    }

    /** A logged-in view of a goods is the user's newest browse record of it ("browseRecords"). */
    private static void footprint(Store store, JsonObject user, JsonObject g) {
        JsonArray all = store.list("browseRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (str(user, "id").equals(str(b, "userId")) && str(g, "id").equals(str(b, "goodsId"))) {
                all.remove(i);
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId());
        b.addProperty("userId", str(user, "id"));
        for (String k : new String[]{"goodsId", "goodsName", "goodsImg", "goodsPrice"}) {
            b.add(k, g.get(k.equals("goodsId") ? "id" : k));
        }
        b.addProperty("createTime", now());
        all.add(b);
    }

    /** Sum of the SKUs' stock. */
    static int stock(JsonObject g) {
        int n = 0;
        for (JsonElement s : g.getAsJsonArray("goodsSkuList")) {
            n += s.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    private static JsonObject detail(Req req, JsonObject g) {
        JsonObject d = g.deepCopy();
        d.addProperty("goodsStocksTotal", stock(g));
        String goodsId = str(g, "id");
        d.addProperty("commentTotal", req.store().where("comments", c -> goodsId.equals(str(c, "goodsId"))).size());
        return d;
    }

    private static JsonObject record(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "categoryId", "goodsImg", "goodsName", "goodsPrice", "marketPrice", "salesVolume",
                "unit", "isLimitTime", "goodsForm", "goodsType", "giveCloudWarehouseFund", "deductCloudWarehouseFund", "isPresale"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("goodsStocksTotal", stock(g));
        return o;
    }

    /**
     * A page of goods: keyword {@code goodsName} (or {@code keyword}) in the name, {@code categoryId}
     * (the goods' category or its parent, in "categories" or the supply area's "supplyCategories"),
     * and the flags of {@link #FLAGS}; paged by current/size.
     */
    private static Object search(Req req) {
        Map<String, String> q = req.queryMap();
        String kw = q.containsKey("goodsName") ? q.get("goodsName") : q.get("keyword");
        String cat = q.get("categoryId");
        Store store = req.store();
        List<JsonObject> hits = store.where("goods", g -> {
            if (kw != null && !kw.trim().isEmpty() && !str(g, "goodsName").contains(kw.trim())) {
                return false;
            }
            if (cat != null && !cat.isEmpty() && !cat.equals(str(g, "categoryId"))) {
                JsonObject c = store.find("categories", "id", str(g, "categoryId"));
                if (c == null) {
                    c = store.find("supplyCategories", "id", str(g, "categoryId"));
                }
                if (c == null || !cat.equals(str(c, "parentId"))) {
                    return false;
                }
            }
            for (String f : FLAGS) {
                String want = q.get(f);
                if (want != null && !want.isEmpty() && !want.equals(str(g, f))) {
                    return false;
                }
            }
            return true;
        });
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject g : hits) {
            records.add(record(g));
        }
        return Reply.ok(Reply.page(records, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** Level-1 categories (parentId "0") by sort, each with its children and hasChildren. */
    private static JsonArray tree(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted(store.where("categories", c -> "0".equals(str(c, "parentId"))))) {
            JsonObject o = c.deepCopy();
            JsonArray children = new JsonArray();
            for (JsonObject k : sorted(store.where("categories", k -> str(c, "id").equals(str(k, "parentId"))))) {
                children.add(k.deepCopy());
            }
            o.add("children", children);
            o.addProperty("hasChildren", children.size() > 0);
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> l) {
        l.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        return l;
    }

    /** The newest comment on the goods as a purchase line, or how many bought it. */
    private static String dynamic(Store store, JsonObject g) {
        String goodsId = str(g, "id");
        JsonObject newest = null;
        for (JsonObject c : store.where("comments", c -> goodsId.equals(str(c, "goodsId")))) {
            if (newest == null || str(c, "createTime").compareTo(str(newest, "createTime")) > 0) {
                newest = c;
            }
        }
        String sold = "已售" + g.get("salesVolume").getAsInt() + str(g, "unit");
        return newest == null ? sold : str(newest, "nickName") + " " + str(newest, "createTime").substring(0, 10)
                + " 购买了" + str(newest, "specValue") + "，" + sold;
    }

    /** Body {goodsId, goodsSkuId, goodsNum, giftId}: adds to (or increases) the user's cart row. */
    private static Object addCart(Req req) {
        String uid = req.userId();
        JsonObject g = goods(req, req.required("goodsId"));
        String skuId = req.required("goodsSkuId");
        JsonObject sku = null;
        for (JsonElement s : g.getAsJsonArray("goodsSkuList")) {
            if (skuId.equals(str(s.getAsJsonObject(), "id"))) {
                sku = s.getAsJsonObject();
            }
        }
        if (sku == null) {
            throw ApiError.fail(400, "请选择商品规格");
        }
        int num = req.intParam("goodsNum", 0);
        if (num < 1) {
            throw ApiError.fail(400, "购买数量至少为1");
        }
        String gift = req.param("giftId") == null ? "" : req.param("giftId");
        JsonObject row = null;
        for (JsonObject c : req.store().where("carts", c -> uid.equals(str(c, "userId")) && skuId.equals(str(c, "skuId")))) {
            if (gift.equals(str(c, "giftId"))) {
                row = c;
            }
        }
        int have = row == null ? 0 : row.get("goodsNumber").getAsInt();
        if (have + num > sku.get("stock").getAsInt()) {
            throw ApiError.fail(400, "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", req.store().nextId());
            row.addProperty("userId", uid);
            row.addProperty("goodsId", str(g, "id"));
            row.addProperty("skuId", skuId);
            row.addProperty("giftId", gift);
            row.addProperty("goodsNumber", 0);
            row.addProperty("createTime", now());
            req.store().list("carts").add(row);
        }
        row.addProperty("goodsNumber", have + num);
        JsonObject reply = Reply.ok(str(row, "id"));
        reply.addProperty("msg", "加入购物车成功");
        return reply;
    }

    private static String goodsOfSku(Store store, String skuId) {
        for (JsonObject g : store.where("goods", x -> true)) {
            if (skuId.equals(str(g, "id"))) {
                return skuId;
            }
            for (JsonElement s : g.getAsJsonArray("goodsSkuList")) {
                if (skuId.equals(str(s.getAsJsonObject(), "id"))) {
                    return str(g, "id");
                }
            }
        }
        throw ApiError.fail(404, "商品不存在或已下架");
    }

    private static boolean appliesTo(JsonObject coupon, String goodsId) {
        JsonArray ids = coupon.getAsJsonArray("goodsIds");
        if (ids.size() == 0) {
            return true;
        }
        for (JsonElement e : ids) {
            if (goodsId.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int left(JsonObject c) {
        return c.get("total").getAsInt() - c.get("received").getAsInt();
    }

    private static int claimed(Store store, JsonObject user, JsonObject c) {
        return store.where("userCoupons", u -> str(user, "id").equals(str(u, "userId")) && str(c, "id").equals(str(u, "couponId"))).size();
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "couponName", "couponMoney", "fullMoney", "endTime"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    /** The user's unused claimed coupons of that kind, each as the coupon with the claim's id. */
    private static JsonArray usable(Req req, String kind) {
        JsonObject user = req.user();
        JsonArray out = new JsonArray();
        for (JsonObject uc : req.store().where("userCoupons", u -> str(user, "id").equals(str(u, "userId")) && u.get("status").getAsInt() == 0)) {
            JsonObject c = req.store().find("coupons", "id", str(uc, "couponId"));
            if (c != null && kind.equals(str(c, "kind"))) {
                JsonObject o = coupon(c);
                o.addProperty("id", str(uc, "id"));
                o.addProperty("status", 0);
                out.add(o);
            }
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An amount without trailing zeros: "50.00" gives "50". */
    private static String plain(String amount) {
        return new java.math.BigDecimal(amount).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
