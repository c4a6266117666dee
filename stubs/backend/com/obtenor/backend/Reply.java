package com.obtenor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/** Builders of the JSON replies: {code, msg, success, data}, and the page shape the list beans read. */
public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Reply() {
    }

    /** {code:200, msg:"操作成功", success:true, data}; data may be a JsonElement, String, Number, Boolean, null or a bean. */
    public static JsonObject ok(Object data) {
        JsonObject o = of(200, "操作成功");
        o.add("data", json(data));
        return o;
    }

    /** A reply with no data, e.g. {code:400, msg:"..."}; success is true only for 200. */
    public static JsonObject of(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", code == 200);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    public static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    /**
     * One page of {@code all}: {records, total, current, size, pages}. current counts from 1; a page
     * past the end has no records.
     */
    public static JsonObject page(JsonArray all, int current, int size) {
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JsonArray records = new JsonArray();
        int from = (current - 1) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            records.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("current", current);
        p.addProperty("size", size);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    public static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        JsonArray a = new JsonArray();
        for (JsonElement e : all) {
            a.add(e);
        }
        return page(a, current, size);
    }
}
