package com.obtenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Supply chain: the channel tabs (seed key "supplyCategories"), banners ("banners", by type), the
 * user's supply orders (the store's "orders" with supplyType 1, shape in OrderRoutes; cancel and
 * pay are MyOrderRoutes' and PayRoutes'), the supply records of those orders ("supplyRecords") and
 * the signature upload.
 *
 * <p>A supply record is one delivery against a supply order: {id, userId, orderNo, supplyNum,
 * supplyPrice, supplyWarehouse, createTime, remark, signStatus (0 unsigned, 1 signed), signTime,
 * electronicSignature, detailDTO (the goods as ordered)}. The sign list and the settle list show
 * the same records (by sign state, and by order with the settled money = supplyPrice x supplyNum).
 * Signing stores the signature link on the record and keeps it as the user's stored signature.
 */
class SupplyRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getSupplyCategoryList", req -> {
            String parent = req.required("parentId");
            List<JsonObject> list = req.store().where("supplyCategories", c -> parent.equals(str(c, "parentId")));
            list.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject c : list) {
                out.add(c.deepCopy());
            }
            return Reply.ok(out);
        });
        r.get("getSupplyBanner", req -> {
            String type = String.valueOf(req.intParam("type", 0));
            List<JsonObject> list = req.store().where("banners", b -> type.equals(str(b, "type")));
            list.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject b : list) {
                out.add(b.deepCopy());
            }
            return Reply.ok(out);
        });
        r.get("getWarehouseOrderPage", req -> {
            String uid = req.userId();
            String status = req.query("orderStatus");
            List<JsonObject> list = req.store().where("orders", o -> uid.equals(str(o, "userId")) && o.get("supplyType").getAsInt() == 1
                    && (status == null || status.isEmpty() || status.equals(str(o, "orderStatus"))));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            list.replaceAll(o -> {
                JsonObject c = o.deepCopy();
                c.remove("userId");
                return c;
            });
            return Reply.ok(Reply.page(list, req.intParam("current", 1), req.intParam("size", 10)));
        });
        r.get("getOrderSupplySignPage", req -> {
            String uid = req.userId();
            String status = req.query("signStatus");
            List<JsonObject> list = records(req, rec -> uid.equals(str(rec, "userId"))
                    && (status == null || status.isEmpty() || status.equals(str(rec, "signStatus"))));
            return Reply.ok(Reply.page(list, req.intParam("current", 1), req.intParam("size", 10)));
        });
        r.get("getOrderSupplyRecordPage", req -> {
            String uid = req.userId();
            String orderNo = req.required("orderNo");
            List<JsonObject> list = records(req, rec -> uid.equals(str(rec, "userId")) && orderNo.equals(str(rec, "orderNo")));
            return Reply.ok(Reply.page(list, req.intParam("current", 1), req.intParam("size", 10)));
        });
        r.get("getOrderSupplyRecordInfo", req -> {
            String uid = req.userId();
            JsonObject rec = req.store().find("supplyRecords", "id", req.required("id"));
            if (rec == null || !uid.equals(str(rec, "userId"))) {
                throw ApiError.fail(404, "供货记录不存在");
            }
            return Reply.ok(view(rec));
        });
        r.get("getOrderSupplyRecordNoSignForCount", req -> {
            String uid = req.userId();
            return Reply.ok(req.store().where("supplyRecords", rec -> uid.equals(str(rec, "userId"))
                    && rec.get("signStatus").getAsInt() == 0).size());
        });
        r.post("getSupplyRecordSignFor", SupplyRoutes::sign);
        r.post("uploadImg", req -> {
            req.user();
            Req.Part file = req.part("file");
            if (file == null || file.bytes.length == 0) {
                throw ApiError.fail(400, "请选择要上传的图片");
            }
            String name = req.store().saveFile(file.fileName, file.contentType, file.bytes);
            JsonObject d = new JsonObject();
            d.addProperty("link", req.link("/files/" + name));
            d.addProperty("name", name);
            return Reply.ok(d);
        });
    }

    /**
     * Body {electronicSignature, id}: signs record id; without id, every unsigned record of the
     * user. The signature is required, and a record is signed only once.
     */
    private static Object sign(Req req) {
        JsonObject user = req.user();
        String uid = str(user, "id");
        String signature = req.param("electronicSignature");
        if (signature == null || signature.trim().isEmpty()) {
            throw ApiError.fail(400, "签名不能为空");
        }
        String id = req.param("id");
        List<JsonObject> targets;
        if (id != null && !id.isEmpty()) {
            JsonObject rec = req.store().find("supplyRecords", "id", id);
            if (rec == null || !uid.equals(str(rec, "userId"))) {
                throw ApiError.fail(404, "供货记录不存在");
            }
            if (rec.get("signStatus").getAsInt() == 1) {
                throw ApiError.fail(400, "该供货记录已签收");
            }
            targets = java.util.Collections.singletonList(rec);
        } else {
            targets = req.store().where("supplyRecords", rec -> uid.equals(str(rec, "userId")) && rec.get("signStatus").getAsInt() == 0);
            if (targets.isEmpty()) {
                throw ApiError.fail(400, "暂无待签收的供货记录");
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject rec : targets) {
            rec.addProperty("signStatus", 1);
            rec.addProperty("signTime", now);
            rec.addProperty("electronicSignature", signature);
        }
        user.addProperty("electronicSignature", signature);
        JsonObject reply = Reply.ok(targets.size());
        reply.addProperty("msg", "签收成功");
        return reply;
    }

    /** The matching records, newest first, each as the app reads it. */
    private static List<JsonObject> records(Req req, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = req.store().where("supplyRecords", test);
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        list.replaceAll(SupplyRoutes::view);
        return list;
    }

    /** A copy without the owner, with money = supplyPrice x supplyNum. */
    private static JsonObject view(JsonObject rec) {
        JsonObject o = rec.deepCopy();
        o.remove("userId");
        BigDecimal money = new BigDecimal(str(rec, "supplyPrice")).multiply(new BigDecimal(rec.get("supplyNum").getAsInt()));
        o.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
