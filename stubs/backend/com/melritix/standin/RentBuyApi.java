// Part of the stand-in for the app's backend (not the real server): the rent-to-buy endpoints.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static com.melritix.standin.Store.n;
import static com.melritix.standin.Store.s;

/**
 * Cars for rent-to-buy (seed key leasePurchase: focus banners and cars; a car keeps its id from the garage's cars, whose
 * pictures getCarPhoto and VR page the app shows for it) and the users' lease orders (leaseOrders).
 * An order's states: 10 being confirmed, 20 rent to pay, 90 completed, 30 ended; its monthly payments follow from
 * start_date, periods, rental and how many are paid.
 */
class RentBuyApi {
    static void register(Backend b) {
        Store st = b.store;
        b.on("leasePurchase", r -> {
            JsonObject lp = st.section("leasePurchase"), d = new JsonObject();
            JsonArray cars = new JsonArray();
            for (JsonElement e : lp.getAsJsonArray("cars"))
                cars.add(Store.pick(e.getAsJsonObject(), "id", "name", "brand", "thumb_img", "month_rental", "min_day", "is_end"));
            d.add("focus", lp.get("focus").deepCopy());
            d.add("cars", MallApi.slice(cars, r, 10));
            d.addProperty("imgurl", MallApi.imgBase(r));
            return d;
        });
        b.on("leasePurchaseDetail", r -> {
            JsonObject c = car(st, r.p("id")), d = new JsonObject();
            JsonArray one = new JsonArray();
            one.add(Store.pick(c, "id", "name", "brief", "door_number", "emission", "acceleration", "ceiling", "auto_gears",
                    "remark", "brand", "cover", "month_rental", "min_day", "market_price", "is_end"));
            d.add("slides", c.get("slides").deepCopy());
            d.add("photos", c.get("photos").deepCopy());
            d.add("car", one);
            d.addProperty("imgurl", MallApi.imgBase(r));
            d.addProperty("has_vr", s(c, "has_vr"));
            return d;
        });
        b.on("leasePurchaseOrder", r -> {
            JsonObject u = r.user(), c = car(st, r.need("id"));
            if (s(c, "is_end").equals("1")) throw Reply.fail("该车型已售罄");
            if (!s(u, "auth_status").equals("2")) throw Reply.fail("请先完成实名认证和驾照认证");
            for (JsonElement e : st.where("leaseOrders", "member_id", s(u, "id")))
                if (s(e.getAsJsonObject(), "car_id").equals(s(c, "id")) && List.of("10", "20").contains(s(e.getAsJsonObject(), "status")))
                    throw Reply.fail("您已提交过该车的租购申请");
            JsonObject o = new JsonObject(), snap = Store.pick(c, "brief", "thumb_img");
            o.addProperty("id", String.valueOf(st.nextId("leaseOrders")));
            o.addProperty("member_id", s(u, "id"));
            o.addProperty("car_id", s(c, "id"));
            o.addProperty("car_name", s(c, "name"));
            o.addProperty("car_brand", s(c, "brand"));
            o.addProperty("car_amount", s(c, "car_amount"));
            o.addProperty("deposit", s(c, "car_amount"));
            o.addProperty("rental", s(c, "month_rental"));
            o.addProperty("periods", s(c, "min_day"));
            o.addProperty("status", "10");
            o.addProperty("snapshot", snap.toString());
            o.addProperty("update_time", st.now());
            o.addProperty("start_date", st.today().toString());
            o.addProperty("paid", "0");
            st.list("leaseOrders").add(o);
            return Reply.ok("success", "租购申请已提交，客服将尽快与您联系确认");
        });
        b.on("leasePurchaseOrderList", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.where("leaseOrders", "member_id", s(r.user(), "id"))) {
                JsonObject o = e.getAsJsonObject(), x = Store.pick(o, "snapshot", "car_id", "id", "status", "car_brand", "rental",
                        "deposit", "update_time", "car_name", "member_id", "periods", "car_amount");
                // The period shown is the first unpaid one; it is overdue once its day has passed.
                JsonObject next = payment(o, n(o, "paid") + 1);
                x.addProperty("num", next == null ? s(o, "periods") : s(next, "num"));
                x.addProperty("last_date", s(next, "end_time"));
                x.addProperty("overdue", next != null && LocalDate.parse(s(next, "end_time")).isBefore(st.today()) ? "1" : "0");
                mine.add(x);
            }
            JsonObject d = new JsonObject();
            d.addProperty("imgurl", MallApi.imgBase(r));
            d.add("list", MallApi.latest(mine, r, 10));
            return d;
        });
        b.on("leasePurchaseOrderDetail", r -> {
            JsonObject o = order(st, r), p = payment(o, r.i("num", 0));
            if (p == null) throw Reply.fail("没有该期账单");
            p.addProperty("id", s(o, "id"));
            p.addProperty("repayment", String.format("%.2f", n(o, "paid") * Double.parseDouble(s(o, "rental"))));
            return p;
        });
        b.on("leasePurchaseNoteList", r -> {
            JsonObject o = order(st, r), d = new JsonObject(), head = Store.pick(o, "id", "car_name", "car_brand", "car_amount", "rental", "periods");
            JsonArray list = new JsonArray();
            for (int k = 1; k <= n(o, "periods"); k++) list.add(payment(o, k));
            head.addProperty("num", s(o, "paid"));
            d.add("order", head);
            d.add("list", list);
            return d;
        });
    }

    /** The VR page of car id (rent-to-buy cars share the garage's car ids): its name over its pictures; null for no such car. */
    static byte[] vrPage(Store st, String id) {
        JsonObject c = st.find("cars", "id", id);
        if (c == null) return null;
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>VR看车 - ")
                .append(s(c, "name")).append("</title></head><body><h3>").append(s(c, "name")).append("</h3>");
        for (JsonElement e : c.getAsJsonArray("slideshow"))
            h.append("<img style=\"width:100%\" src=\"").append(e.getAsString()).append("\">");
        return h.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Payment k (from 1) of an order: one a month from its start, the first "paid" of them paid; null past the last. */
    private static JsonObject payment(JsonObject o, int k) {
        if (k < 1 || k > n(o, "periods")) return null;
        JsonObject p = new JsonObject();
        p.addProperty("num", String.valueOf(k));
        p.addProperty("mount", s(o, "rental"));
        p.addProperty("end_time", LocalDate.parse(s(o, "start_date")).plusMonths(k).toString());
        p.addProperty("status", k <= n(o, "paid") ? "1" : "0");
        return p;
    }

    private static JsonObject car(Store st, String id) throws Reply {
        for (JsonElement e : st.section("leasePurchase").getAsJsonArray("cars"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw Reply.fail("车型不存在");
    }

    /** The user's lease order named by the "id" param. */
    private static JsonObject order(Store st, Req r) throws Reply {
        JsonObject o = st.find("leaseOrders", "id", r.need("id"));
        if (o == null || !s(o, "member_id").equals(s(r.user(), "id"))) throw Reply.fail("订单不存在");
        return o;
    }
}
