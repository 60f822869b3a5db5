// Part of the stand-in for the app's backend (not the real server): car hosting (托管) and valuation endpoints.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.melritix.standin.Store.s;

class HostingApi {
    static void register(Backend b) {
        Store st = b.store;

        // 车辆品牌: config.hosting_brands and the brands of the cars, each once
        b.on("carCollocationBefore", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : st.section("config").getAsJsonArray("hosting_brands")) if (!brands.contains(e)) brands.add(e);
            for (JsonElement e : st.list("cars")) if (!brands.contains(e.getAsJsonObject().get("brand"))) brands.add(e.getAsJsonObject().get("brand"));
            JsonObject d = new JsonObject();
            d.add("brands", brands);
            return d;
        });

        // 提交托管: the car's fields and its photos (pic, pic2, ... as data URIs) kept in hostings; data is the text the app shows
        b.on("v2_carCollocation", r -> {
            JsonObject u = r.user(), h = new JsonObject();
            String id = String.valueOf(st.nextId("hostings"));
            h.addProperty("id", id);
            h.addProperty("member_id", s(u, "id"));
            for (String k : new String[]{"brand", "model", "mileage", "license_plate", "production"}) h.addProperty(k, r.need(k));
            JsonArray pics = new JsonArray();
            for (int k = 1; !r.p(k == 1 ? "pic" : "pic" + k).isEmpty(); k++)
                pics.add(st.upload("hosting-" + id + "-" + k + ".jpg", r.p(k == 1 ? "pic" : "pic" + k)));
            if (pics.size() == 0) throw Reply.fail("请上传车辆照片");
            h.add("pics", pics);
            h.addProperty("status", "0");
            h.addProperty("create_time", st.now());
            st.list("hostings").add(h);
            return Reply.ok("success", "提交成功，客服会尽快与您联系");
        });

        // 估价: no session; kept in valuations
        b.on("carCollocation", r -> {
            if (!r.p("phone").matches("1\\d{10}")) throw Reply.fail("请输入正确的手机号");
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(st.nextId("valuations")));
            for (String k : new String[]{"phone", "car_type", "mileage", "license_region", "production", "brief"}) v.addProperty(k, r.need(k));
            v.addProperty("create_time", st.now());
            st.list("valuations").add(v);
            return Reply.ok("提交成功", null);
        });
    }
}
