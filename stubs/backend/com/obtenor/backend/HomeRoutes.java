package com.obtenor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home tab's own data (seed keys "homeTitles", "homeTiles"; goods from "goods"): region titles,
 * category tiles, new goods (isSpecial), today's hot (isRecommend) and guess-you-like pages. Its
 * banners (type 0 in "banners"), config values and dictionaries are served by the supply, account
 * and service areas.
 */
class HomeRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("getHomeTitle", req -> {
            String parentId = req.required("parentId");
            String type = req.required("type");
            return Reply.ok(project(req.store().where("homeTitles",
                    t -> parentId.equals(str(t, "parentId")) && type.equals(str(t, "type"))), "id", "categoryName"));
        });
        r.get("getHomePic", req -> {
            String parentId = req.required("parentId");
            String type = req.required("type");
            return Reply.ok(project(req.store().where("homeTiles",
                    t -> parentId.equals(str(t, "parentId")) && type.equals(str(t, "type"))), "id", "categoryName", "img"));
        });
        r.get("getIsSpecial", req -> goodsPage(req, flag("isSpecial", req.required("isSpecial"))));
        r.get("getTodaySell", req -> goodsPage(req, flag("isRecommend", req.required("isRecommend"))));
        r.get("getIsLike", req -> {
            String cat = req.required("categoryId");
            Store store = req.store();
            // "0" is the whole shop; any other id matches the goods' category or its parent.
            return goodsPage(req, g -> "0".equals(cat) || cat.equals(str(g, "categoryId"))
                    || cat.equals(str(store.find("categories", "id", str(g, "categoryId")), "parentId")));
        });
    }

    private static Predicate<JsonObject> flag(String name, String value) {
        return g -> value.equals(str(g, name));
    }

    /** A page (current/size, default the first 10) of the goods matching, as the home lists read them. */
    private static Object goodsPage(Req req, Predicate<JsonObject> test) {
        List<JsonObject> records = project(req.store().where("goods", test), "id", "goodsName", "goodsImg",
                "goodsPrice", "marketPrice", "salesVolume", "unit", "goodsForm", "goodsType");
        return Reply.ok(Reply.page(records, req.intParam("current", 1), req.intParam("size", 10)));
    }

    private static List<JsonObject> project(List<JsonObject> list, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject p = new JsonObject();
            for (String f : fields) {
                p.add(f, o.get(f));
            }
            out.add(p);
        }
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
