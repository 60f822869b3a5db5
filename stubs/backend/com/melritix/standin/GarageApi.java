// Part of the stand-in for the app's backend (not the real server): car lists, car details, booking, orders and coupons.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import static com.melritix.standin.Store.n;
import static com.melritix.standin.Store.pick;
import static com.melritix.standin.Store.s;

class GarageApi {
    /** The fields of a car in a list (GarageDataBean / SearchResultBean). */
    private static final String[] LIST_FIELDS = {"id", "name", "type", "brand", "thumb_img", "daily_rental", "month_rental",
            "vip_rental", "min_day", "package_rental", "vip_package_rental", "is_end"};

    static void register(Backend b) {
        Store st = b.store;

        // 车辆列表: type "0" = all, else the cars whose lists hold it ("1"-"4" garage tabs, "78" home); paged by offset
        b.on("getCarList", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : st.list("cars")) {
                JsonObject c = e.getAsJsonObject();
                if (r.p("type").equals("0") || c.getAsJsonArray("lists").contains(new JsonPrimitive(r.p("type"))))
                    all.add(pick(c, LIST_FIELDS));
            }
            return Reply.page(all, r, 15);
        });

        // 搜索车辆: the word in the car's name or brand, paged by offset
        b.on("searchCarList", r -> {
            String word = r.p("word").toLowerCase();
            JsonArray all = new JsonArray();
            for (JsonElement e : st.list("cars")) {
                JsonObject c = e.getAsJsonObject();
                if (!word.isEmpty() && (s(c, "name").toLowerCase().contains(word) || s(c, "brand").toLowerCase().contains(word)))
                    all.add(pick(c, LIST_FIELDS));
            }
            return Reply.page(all, r, 10);
        });

        // 车辆轮播与简介
        b.on("v2_getCarBanner", r -> pick(car(st, r.p("car_id")), "id", "name", "brief", "sp", "vr", "slideshow", "min_day", "daily_rental", "package_rental"));

        // 计费方式: normal prices, and member prices at config.member_discount
        b.on("getCarPrice", r -> {
            JsonObject c = car(st, r.p("car_id"));
            double disc = Double.parseDouble(st.conf("member_discount"));
            JsonArray out = new JsonArray();
            for (String type : new String[]{"normal", "member"}) {
                double f = type.equals("normal") ? 1 : disc;
                JsonObject p = new JsonObject();
                p.addProperty("type", type);
                p.addProperty("time_title", type.equals("normal") ? "普通用户" : "会员");
                p.addProperty("day", price(c, "daily_rental", f));
                p.addProperty("week", price(c, "week_rental", f));
                p.addProperty("half_month", price(c, "half_month_rental", f));
                p.addProperty("month", price(c, "month_rental", f));
                p.addProperty("package_rental", price(c, "package_rental", f));
                p.addProperty("deposit", type.equals("normal") ? s(c, "deposit") : "0");
                p.addProperty("min_day", s(c, "min_day"));
                out.add(p);
            }
            return out;
        });

        // 车辆配置
        b.on("getCarDisposition", r -> {
            JsonObject c = car(st, r.p("car_id")), d = c.getAsJsonObject("disposition").deepCopy();
            d.addProperty("market_price", s(c, "market_price"));
            return d;
        });

        // 车辆图片: the cates asked in mult_number ("1" 外观, "2" 内饰), file names under imgurl
        b.on("getCarPhoto", r -> {
            JsonObject photos = car(st, r.p("id")).getAsJsonObject("photos"), list = new JsonObject(), d = new JsonObject();
            for (String cate : r.p("mult_number").split(","))
                if (photos.has(cate.trim())) list.add(cate.trim(), photos.get(cate.trim()).deepCopy());
            d.add("list", list);
            d.addProperty("imgurl", b.origin() + "/images");
            return d;
        });

        // 认证情况: auth_status "2" = verified; auth_idcard / auth_driving per document
        b.on("getMemberAuth", r -> pick(r.user(), "id", "rank", "phone", "auth_status", "auth_idcard", "auth_driving"));

        // 约车前: the car's booking prices and the user's rank, discounts and usable coupons
        b.on("v2_beforeOrder", r -> {
            JsonObject u = r.user(), c = car(st, r.p("car_id"));
            if (s(c, "is_end").equals("1")) throw Reply.fail("该车辆已售罄");
            if (!s(u, "auth_status").equals("2")) throw Reply.fail("请先完成实名认证和驾照认证");
            JsonObject d = pick(c, "id", "name", "thumb_img", "is_discount", "min_day", "package_rental", "reserve", "type", "market_price");
            d.addProperty("daily_rental", dailyRental(c));
            for (String k : new String[]{"week_rental", "half_month_rental", "month_rental", "deposit", "rules_deposit"}) d.addProperty(k, n(c, k));
            // a special-price car is booked at its discount price only, as createOrder charges it
            boolean special = s(c, "is_discount").equals("1");
            d.addProperty("member_rank", s(u, "rank"));
            d.addProperty("member_discount", special ? 1 : memberDiscount(st, u));
            d.addProperty("vip_discount", special ? 1 : vipDiscount(st, u));
            d.addProperty("coupon", String.valueOf(coupons(st, s(u, "id"), "1").size()));
            return d;
        });

        // 创建订单: checks the booking, computes the rent as the app shows it, takes the coupon, and returns
        // the order id and a payment charge for the deposit (reserve); the order stays unpaid until paid
        b.on("createOrder", r -> {
            JsonObject u = r.user(), c = car(st, r.p("car_id"));
            if (s(c, "is_end").equals("1")) throw Reply.fail("该车辆已售罄");
            int days = r.i("days", 0);
            if (days <= 0) throw Reply.fail("请选择预定天数");
            if (days < n(c, "min_day")) throw Reply.fail("该车辆最少租" + n(c, "min_day") + "天");
            if (r.p("start_date").isEmpty() || r.p("end_date").isEmpty()) throw Reply.fail("请选择用车时间");
            if (r.p("give_adress").isEmpty() || r.p("repay_adress").isEmpty()) throw Reply.fail("请选择取还车地点");
            String rank = s(u, "rank");
            double rent = days * (days < 7 ? dailyRental(c) : days < 15 ? n(c, "week_rental") : days < 30 ? n(c, "half_month_rental") : n(c, "month_rental"));
            if (!s(c, "is_discount").equals("1")) rent *= memberDiscount(st, u) * vipDiscount(st, u);
            // cid "0": no coupon chosen
            String cid = r.p("cid").equals("0") ? "" : r.p("cid");
            JsonObject coupon = null;
            if (!cid.isEmpty()) {
                coupon = st.find("coupons", "id", cid);
                if (coupon == null || !s(coupon, "member_id").equals(s(u, "id")) || !status(st, coupon).equals("1")) throw Reply.fail("优惠券不可用");
                rent = s(coupon, "cate").equals("2") ? rent * n(coupon, "amount") / 100.0 : Math.max(0, rent - n(coupon, "amount"));
                coupon.addProperty("status", "2");
            }
            boolean vip = rank.equals("2") || rank.equals("3") || rank.equals("4");
            JsonObject o = new JsonObject();
            String id = String.valueOf(st.nextId("orders"));
            o.addProperty("id", id);
            o.addProperty("order_id", id);
            o.addProperty("order_no", "CR" + st.today().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id)));
            o.addProperty("member_id", s(u, "id"));
            o.addProperty("car_id", s(c, "id"));
            o.addProperty("title", s(c, "name"));
            o.addProperty("car_name", s(c, "name"));
            o.addProperty("car_thumb_img", s(c, "thumb_img"));
            o.addProperty("car_brief", s(c, "brief"));
            o.addProperty("car_daily_rental", String.valueOf(dailyRental(c)));
            o.addProperty("classify_id", s(c, "type"));
            o.addProperty("preorder_days", String.valueOf(days));
            o.addProperty("preorder_start_date", r.p("start_date"));
            o.addProperty("preorder_end_date", r.p("end_date"));
            for (String k : new String[]{"is_give", "give_adress", "is_repay", "repay_adress", "pay_method"}) o.addProperty(k, r.p(k));
            o.addProperty("coupon_id", cid);
            o.addProperty("rent", String.format("%.2f", rent));
            o.addProperty("deposit", vip ? "0" : s(c, "deposit"));
            o.addProperty("rules_deposit", vip ? "0" : s(c, "rules_deposit"));
            o.addProperty("reserve", s(c, "reserve"));
            o.addProperty("amount", s(c, "reserve"));
            o.addProperty("status", "10");
            o.addProperty("paid", false);
            o.addProperty("created_at", st.now());
            st.list("orders").add(o);
            JsonObject charge = new JsonObject();
            charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            charge.addProperty("object", "charge");
            charge.addProperty("order_no", s(o, "order_no"));
            charge.addProperty("amount", n(c, "reserve") * 100);
            charge.addProperty("channel", r.p("pay_method"));
            charge.addProperty("subject", s(c, "name"));
            charge.addProperty("paid", false);
            JsonObject d = new JsonObject();
            d.addProperty("order", id);
            d.addProperty("charge", charge.toString());
            return Reply.ok("下单成功", d);
        });

        // 查询订单: data = whether the order is paid
        b.on("queryOrder", r -> {
            JsonObject o = st.find("orders", "order_id", r.p("order_id"));
            if (o == null) throw Reply.fail("订单不存在");
            return o.get("paid").getAsBoolean();
        });

        // 优惠券: status "1" 未使用, "2" 已使用, "3" 已过期 (cate "0" = all kinds); paged by offset
        b.on("memberCouponList", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : coupons(st, s(r.user(), "id"), r.p("status")))
                if (r.p("cate").equals("0") || r.p("cate").isEmpty() || s(e.getAsJsonObject(), "cate").equals(r.p("cate"))) all.add(e);
            return Reply.page(all, r, 10);
        });
    }

    static JsonObject car(Store st, String id) throws Reply {
        JsonObject c = st.find("cars", "id", id);
        if (c == null) throw Reply.fail("车辆不存在");
        return c;
    }

    /** A special-price car books at its discount price. */
    private static int dailyRental(JsonObject c) {
        return s(c, "is_discount").equals("1") ? n(c, "discount_rental") : n(c, "daily_rental");
    }

    private static String price(JsonObject c, String key, double f) {
        return s(c, key).isEmpty() ? "" : String.valueOf(Math.round(n(c, key) * f));
    }

    /** Rank 0 pays full price, members config.member_discount. */
    static double memberDiscount(Store st, JsonObject u) {
        return s(u, "rank").equals("0") ? 1 : Double.parseDouble(st.conf("member_discount"));
    }

    /** The discount of the user's member card for ranks 2-4, else 1. */
    static double vipDiscount(Store st, JsonObject u) {
        JsonObject card = st.find("member_cards", "rank", s(u, "rank"));
        return card == null || s(u, "rank").equals("1") ? 1 : Double.parseDouble(s(card, "discount"));
    }

    /** A coupon's status, "3" once its date_end has passed while unused. */
    static String status(Store st, JsonObject c) {
        return s(c, "status").equals("1") && s(c, "date_end").compareTo(st.today().toString()) < 0 ? "3" : s(c, "status");
    }

    /** The user's coupons with that status (as shown now). */
    static JsonArray coupons(Store st, String uid, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.where("coupons", "member_id", uid)) {
            JsonObject c = pick(e.getAsJsonObject(), "id", "member_id", "amount", "cate", "date_start", "date_end");
            c.addProperty("status", status(st, e.getAsJsonObject()));
            if (s(c, "status").equals(status)) out.add(c);
        }
        return out;
    }
}
