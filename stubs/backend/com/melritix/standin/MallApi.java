// Part of the stand-in for the app's backend (not the real server): the points mall endpoints.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static com.melritix.standin.Store.n;
import static com.melritix.standin.Store.s;

/**
 * Products, addresses, product orders, the points ledger and the lucky draw (seed keys products, addresses,
 * productOrders, integralLog, refund, lottery, lotteryHistory). Product order states: 10 to pay, 20 to ship,
 * 30 shipped, 40 received, 50 refund under review.
 */
class MallApi {
    private static final List<String> REFUNDABLE = List.of("20", "30", "40");

    static void register(Backend b) {
        Store st = b.store;
        b.on("getProductList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "status").equals("1")) continue;
                out.add(Store.pick(p, "id", "title", "amount", "integral", "store", "cover"));
            }
            return slice(out, r, 10);
        });
        b.on("getProductDetail", r -> {
            JsonObject d = product(st, r.p("id")).deepCopy();
            d.addProperty("imgurl", imgBase(r) + "/");
            return d;
        });
        b.on("productOrderConfirm", r -> {
            JsonObject u = r.user(), p = product(st, r.need("id")), d = new JsonObject();
            JsonObject a = address(st, u, "");
            d.add("address", a == null ? JsonNull.INSTANCE : a);
            d.add("product", brief(p));
            d.addProperty("imgurl", imgBase(r));
            d.addProperty("integral", s(u, "integral"));
            return d;
        });
        b.on("addressSave", r -> {
            JsonObject u = r.user(), a = new JsonObject();
            a.addProperty("id", String.valueOf(st.nextId("addresses")));
            a.addProperty("member_id", s(u, "id"));
            for (String k : new String[]{"username", "phone", "address"}) a.addProperty(k, r.need(k));
            a.addProperty("is_default", r.p("is_default").equals("1") ? "1" : "0");
            if (s(a, "is_default").equals("1"))
                for (JsonElement e : st.where("addresses", "member_id", s(u, "id"))) e.getAsJsonObject().addProperty("is_default", "0");
            st.list("addresses").add(a);
            return Reply.ok("保存成功", s(a, "id"));
        });
        b.on("productOrderSubmit", r -> {
            JsonObject u = r.user(), p = product(st, r.need("id"));
            int cost = n(p, "integral");
            if (n(p, "store") <= 0) throw Reply.fail("商品已兑完");
            if (n(u, "integral") < cost) throw Reply.fail("积分不足，兑换失败");
            JsonObject a = address(st, u, r.p("adid"));
            if (a == null && s(p, "nature").equals("1")) throw Reply.fail("请填写收货地址");
            double money = p.get("amount").getAsDouble() + p.get("express").getAsDouble();
            points(st, u, -cost, "兑换" + s(p, "title"));
            p.addProperty("store", String.valueOf(n(p, "store") - 1));
            JsonObject snap = new JsonObject(), o = new JsonObject();
            snap.add("address", a == null ? JsonNull.INSTANCE : a);
            snap.add("product", brief(p));
            snap.addProperty("integral", String.valueOf(cost));
            String id = String.valueOf(st.nextId("productOrders"));
            o.addProperty("id", id);
            o.addProperty("order_no", "P" + st.today().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id)));
            o.addProperty("member_id", s(u, "id"));
            o.addProperty("product_id", s(p, "id"));
            o.addProperty("amount", String.format("%.2f", money));
            o.addProperty("express_amount", s(p, "express"));
            o.addProperty("integral", String.valueOf(cost));
            o.addProperty("status", money > 0 ? "10" : "20");
            o.addProperty("snapshot", snap.toString());
            o.addProperty("create_time", st.now());
            o.addProperty("memo", r.p("desc"));
            o.addProperty("pay_method", r.p("pay_method"));
            st.list("productOrders").add(o);
            JsonObject d = new JsonObject();
            d.addProperty("charge", money > 0 ? charge(s(o, "order_no"), money, r.p("pay_method")) : "");
            d.addProperty("order", id);
            return d;
        });
        b.on("productQueryOrder", r -> !s(order(st, r), "status").equals("10"));
        b.on("productOrderList", r -> {
            JsonArray mine = new JsonArray();
            List<String> want = List.of(r.p("status").split(","));
            for (JsonElement e : st.where("productOrders", "member_id", s(r.user(), "id"))) {
                JsonObject o = e.getAsJsonObject();
                if (!r.p("status").isEmpty() && !want.contains(s(o, "status"))) continue;
                JsonObject x = Store.pick(o, "id", "snapshot", "create_time", "status");
                x.addProperty("status_text", state(o)[0]);
                mine.add(x);
            }
            JsonObject d = new JsonObject();
            d.add("list", latest(mine, r, 10));
            d.addProperty("imgurl", imgBase(r));
            return d;
        });
        b.on("productOrderInfo", r -> {
            JsonObject o = order(st, r), d = Store.pick(o, "id", "order_no", "member_id", "amount", "express_amount", "status",
                    "product_id", "snapshot", "create_time", "memo", "express_company", "express_no", "integral");
            String[] t = state(o);
            d.addProperty("status_text", t[0]);
            d.addProperty("status_desc", t[1]);
            d.addProperty("status_icon", t[2]);
            d.addProperty("allow_refund", REFUNDABLE.contains(s(o, "status")) ? "1" : "0");
            d.addProperty("imgurl", imgBase(r));
            return d;
        });
        b.on("productReceived", r -> {
            JsonObject o = order(st, r);
            if (!s(o, "status").equals("30")) throw Reply.fail("订单未发货，不能确认收货");
            o.addProperty("status", "40");
            o.addProperty("receive_time", st.now());
            return Reply.ok("success", "已确认收货");
        });
        b.on("productExpress", r -> {
            JsonObject o = null;
            for (JsonElement e : st.where("productOrders", "member_id", s(r.user(), "id")))
                if (s(e.getAsJsonObject(), "express_no").equals(r.p("license_num")) && s(e.getAsJsonObject(), "express_company").equals(r.p("brand")))
                    o = e.getAsJsonObject();
            if (o == null || r.p("license_num").isEmpty()) throw Reply.fail("暂无物流信息");
            // The steps follow the order: picked up when shipped, signed for once received.
            JsonArray steps = new JsonArray();
            steps.add(step(s(o, "ship_time"), s(o, "express_company") + "已揽收", "发货仓"));
            steps.add(step(s(o, "ship_time"), "快件运输中", "转运中心"));
            boolean got = !s(o, "receive_time").isEmpty();
            if (got) steps.add(step(s(o, "receive_time"), "快件已签收", "收货地址"));
            JsonObject d = new JsonObject();
            d.add("data", steps);
            d.addProperty("com", s(o, "express_company"));
            d.addProperty("company", s(o, "express_company"));
            d.addProperty("no", s(o, "express_no"));
            d.addProperty("updatetime", got ? s(o, "receive_time") : s(o, "ship_time"));
            d.addProperty("ischeck", got);
            return d;
        });
        b.on("productrefund", r -> {
            JsonObject o = order(st, r), snap = JsonParser.parseString(s(o, "snapshot")).getAsJsonObject();
            JsonObject d = Store.pick(st.section("refund"), "reason", "express"), p = snap.getAsJsonObject("product");
            d.addProperty("order_id", s(o, "id"));
            d.addProperty("product_id", s(o, "product_id"));
            d.addProperty("title", s(p, "title"));
            d.addProperty("cover", s(p, "cover"));
            d.addProperty("amount", s(o, "amount"));
            d.addProperty("integral", s(o, "integral"));
            d.addProperty("imgurl", imgBase(r));
            return d;
        });
        b.on("productrefundsubmit", r -> {
            JsonObject o = order(st, r), rf = new JsonObject();
            if (!REFUNDABLE.contains(s(o, "status"))) throw Reply.fail("该订单不能申请退款");
            rf.addProperty("goods_status", text(st, "express", r.need("status")));
            rf.addProperty("reason", text(st, "reason", r.need("refund")));
            rf.addProperty("remark", r.p("reason"));
            JsonArray pics = new JsonArray();
            for (String k : new String[]{"pic", "pic2", "pic3"}) if (r.file(k) != null || !r.p(k).isEmpty()) pics.add(upload(r, k));
            rf.add("pics", pics);
            rf.addProperty("time", st.now());
            o.add("refund", rf);
            o.addProperty("status", "50");
            return Reply.ok("success", "退款申请已提交，请等待审核");
        });
        b.on("myIntegralList", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.where("integralLog", "member_id", s(u, "id")))
                mine.add(Store.pick(e.getAsJsonObject(), "summary", "cate", "number", "create_time"));
            d.addProperty("total", s(u, "integral"));
            d.add("list", latest(mine, r, 15));
            return d;
        });
        b.on("lotteryinfo", r -> {
            JsonObject u = r.user(), l = st.section("lottery"), d = new JsonObject();
            d.addProperty("week", freeDrawUsed(st, u) ? "0" : "1");
            d.addProperty("integral", s(u, "integral"));
            d.addProperty("integral_time", s(l, "integral_time"));
            d.addProperty("desc", s(l, "desc"));
            d.addProperty("imgurl", imgBase(r) + "/");
            d.addProperty("bgimg", imgBase(r) + "/" + s(l, "bgimg"));
            JsonArray items = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("items")) items.add(Store.pick(e.getAsJsonObject(), "id", "title", "cover"));
            d.add("items", items);
            return d;
        });
        b.on("lottery", r -> {
            JsonObject u = r.user(), l = st.section("lottery");
            boolean free = r.p("cate").equals("1");
            int cost = free ? 0 : n(l, "integral_time");
            if (free && freeDrawUsed(st, u)) throw Reply.fail("本周免费抽奖次数已用完");
            if (n(u, "integral") < cost) throw Reply.fail("积分不足，无法抽奖");
            // Draws one of the configured prizes by weight.
            JsonArray items = l.getAsJsonArray("items");
            int total = 0;
            for (JsonElement e : items) total += n(e.getAsJsonObject(), "weight");
            int roll = ThreadLocalRandom.current().nextInt(total);
            JsonObject prize = null;
            for (JsonElement e : items) if (prize == null && (roll -= n(e.getAsJsonObject(), "weight")) < 0) prize = e.getAsJsonObject();
            if (cost > 0) points(st, u, -cost, "积分抽奖");
            if (n(prize, "integral") > 0) points(st, u, n(prize, "integral"), "抽奖获得" + s(prize, "title"));
            JsonObject h = new JsonObject(), d = new JsonObject();
            h.addProperty("member_id", s(u, "id"));
            h.addProperty("prize_id", s(prize, "id"));
            h.addProperty("title", s(prize, "title"));
            h.addProperty("integral", String.valueOf(cost));
            h.addProperty("free", free ? "1" : "0");
            h.addProperty("create_time", st.now());
            st.list("lotteryHistory").add(h);
            d.addProperty("prize", s(prize, "id"));
            d.addProperty("integral", s(u, "integral"));
            return d;
        });
        b.on("lotteryhistory", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.where("lotteryHistory", "member_id", s(r.user(), "id")))
                mine.add(Store.pick(e.getAsJsonObject(), "title", "integral", "create_time"));
            return latest(mine, r, 10);
        });
    }

    /** One page: page_index is the offset (the count the app already shows), num the page size. */
    static JsonArray slice(JsonArray all, Req r, int defNum) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, r.i("page_index", 0)), num = r.i("num", defNum);
        for (int k = from; k < all.size() && k < from + num; k++) out.add(all.get(k));
        return out;
    }

    /** One page of a list shown newest first (the list is kept oldest first). */
    static JsonArray latest(JsonArray all, Req r, int defNum) {
        JsonArray rev = new JsonArray();
        for (int k = all.size() - 1; k >= 0; k--) rev.add(all.get(k));
        return slice(rev, r, defNum);
    }

    /** The address of images on this server, without the closing slash. */
    static String imgBase(Req r) {
        return r.backend.origin() + "/images";
    }

    /** Adds (or takes off, when negative) points and writes the ledger line (cate 1 gain, 2 spend). */
    static void points(Store st, JsonObject u, int delta, String summary) {
        u.addProperty("integral", String.valueOf(n(u, "integral") + delta));
        JsonObject l = new JsonObject();
        l.addProperty("member_id", s(u, "id"));
        l.addProperty("summary", summary);
        l.addProperty("cate", delta >= 0 ? "1" : "2");
        l.addProperty("number", String.valueOf(Math.abs(delta)));
        l.addProperty("create_time", st.now());
        st.list("integralLog").add(l);
    }

    /** The payment charge handed to the payment SDK, as JSON text (amount in cents). */
    static String charge(String orderNo, double money, String channel) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "ch_" + orderNo);
        c.addProperty("object", "charge");
        c.addProperty("order_no", orderNo);
        c.addProperty("amount", Math.round(money * 100));
        c.addProperty("channel", channel);
        c.addProperty("paid", false);
        return c.toString();
    }

    /** Keeps an uploaded picture (a base64 data URI field, or a multipart file of that name) and returns its image path. */
    static String upload(Req r, String field) throws Reply {
        Req.Upload f = r.file(field);
        try {
            Object image = f != null ? f.bytes : r.need(field);
            return r.backend.store.upload("upload/" + java.util.UUID.randomUUID().toString().replace("-", "") + ".jpg", image);
        } catch (IllegalArgumentException e) {
            throw Reply.fail("图片数据有误：" + field);
        }
    }

    /** The product as an order shows it; its cover is a file name under the reply's imgurl. */
    private static JsonObject brief(JsonObject p) {
        JsonObject o = Store.pick(p, "id", "title", "amount", "express", "nature", "integral");
        o.addProperty("cover", s(p, "cover").substring(s(p, "cover").lastIndexOf('/') + 1));
        return o;
    }

    private static JsonObject product(Store st, String id) throws Reply {
        JsonObject p = st.find("products", "id", id);
        if (p == null) throw Reply.fail("商品不存在");
        return p;
    }

    /** The user's product order named by the "id" param. */
    private static JsonObject order(Store st, Req r) throws Reply {
        JsonObject o = st.find("productOrders", "id", r.need("id"));
        if (o == null || !s(o, "member_id").equals(s(r.user(), "id"))) throw Reply.fail("订单不存在");
        return o;
    }

    /** The user's address with that id, else the default (or latest) one, or null. */
    private static JsonObject address(Store st, JsonObject u, String id) {
        JsonObject found = null;
        for (JsonElement e : st.where("addresses", "member_id", s(u, "id"))) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "id").equals(id)) return Store.pick(a, "id", "username", "phone", "address");
            if (id.isEmpty() && (found == null || s(a, "is_default").equals("1"))) found = a;
        }
        return found == null ? null : Store.pick(found, "id", "username", "phone", "address");
    }

    /** Text, description and icon number of an order's state. */
    private static String[] state(JsonObject o) {
        switch (s(o, "status")) {
            case "10": return new String[]{"待付款", "订单待支付", "1"};
            case "20": return new String[]{"待发货", "商品将尽快为您发出", "2"};
            case "30": return new String[]{"待收货", "商品已发出：" + s(o, "express_company") + " " + s(o, "express_no"), "3"};
            case "40": return new String[]{"已完成", "已于" + s(o, "receive_time") + "确认收货", "4"};
            case "50": return new String[]{"退款审核中", "退款申请已提交，等待审核", "1"};
            default: return new String[]{"已关闭", "订单已关闭", "4"};
        }
    }

    /** The shown text of a configured refund choice ("reason" or "express") by its value. */
    private static String text(Store st, String kind, String value) throws Reply {
        for (JsonElement e : st.section("refund").getAsJsonArray(kind))
            if (s(e.getAsJsonObject(), "value").equals(value)) return s(e.getAsJsonObject(), "text");
        throw Reply.fail("请选择有效的选项");
    }

    private static JsonObject step(String time, String context, String location) {
        JsonObject o = new JsonObject();
        o.addProperty("time", time);
        o.addProperty("context", context);
        o.addProperty("location", location);
        return o;
    }

    /** Whether the user has had this week's free draw. */
    private static boolean freeDrawUsed(Store st, JsonObject u) {
        WeekFields w = WeekFields.ISO;
        LocalDate today = st.today();
        for (JsonElement e : st.where("lotteryHistory", "member_id", s(u, "id"))) {
            JsonObject h = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(s(h, "create_time").substring(0, 10));
            if (s(h, "free").equals("1") && d.get(w.weekBasedYear()) == today.get(w.weekBasedYear())
                    && d.get(w.weekOfWeekBasedYear()) == today.get(w.weekOfWeekBasedYear())) return true;
        }
        return false;
    }
}
