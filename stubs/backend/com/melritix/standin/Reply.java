// Part of the stand-in for the app's backend (not the real server): the {"code","msg","data"} reply.
package com.melritix.standin;

import com.google.gson.JsonArray;

import java.util.LinkedHashMap;
import java.util.Map;

/** Thrown for an error (non-zero code), or returned by an endpoint to give its own msg or extra top-level keys. */
public class Reply extends Exception {
    public static final int SESSION_EXPIRED = -20001;
    final Map<String, Object> body = new LinkedHashMap<>();

    public Reply(int code, String msg) {
        this(code, msg, null);
    }

    public Reply(int code, String msg, Object data) {
        super(msg, null, false, false);
        body.put("code", code);
        body.put("msg", msg);
        if (data != null) body.put("data", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    /** An error reply (code -1 unless given). */
    public static Reply fail(String msg) {
        return new Reply(-1, msg);
    }

    /** Adds a top-level key beside code/msg/data (e.g. "count"). */
    public Reply with(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public int code() {
        return (Integer) body.get("code");
    }

    /** One page of a list: page_index is the offset of the first item (the count the app already shows), num the page size; "count" is the total. */
    public static Reply page(JsonArray all, Req r, int defNum) {
        int from = Math.max(0, r.i("page_index", 0)), num = r.i("num", defNum);
        JsonArray out = new JsonArray();
        for (int k = from; k < all.size() && k < from + num; k++) out.add(all.get(k));
        return ok("success", out).with("count", all.size());
    }
}
