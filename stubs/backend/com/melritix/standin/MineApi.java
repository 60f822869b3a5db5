// Part of the stand-in for the app's backend (not the real server): the member/mine/verification endpoints.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.melritix.standin.Store.pick;
import static com.melritix.standin.Store.s;

/**
 * Trips (the car orders of "orders"; member purchases are kept there too, with kind "member"), the balance
 * ledger (seed key balanceLog), the profile and its verification. Trip states: 10 deposit to pay, 20 booked,
 * 30/35 in use, 40 done, -10 cancelled. Per document (auth_idcard, auth_driving): "3" verified; auth_status is
 * "1" once the ID card is verified and "2" once both are.
 */
class MineApi {
    static void register(Backend b) {
        Store st = b.store;
        b.on("buyMember", r -> {
            JsonObject u = r.user(), card = null;
            for (JsonElement e : st.list("member_cards"))
                if (Double.parseDouble(s(e.getAsJsonObject(), "cost")) == parse(r.need("money"))) card = e.getAsJsonObject();
            if (card == null) throw Reply.fail("会员类型不存在");
            if (!s(u, "auth_status").equals("2")) throw Reply.fail("请先完成实名认证和驾照认证");
            JsonObject o = new JsonObject();
            String id = String.valueOf(st.nextId("orders"));
            o.addProperty("id", id);
            o.addProperty("order_id", id);
            o.addProperty("order_no", "MB" + st.today().toString().replace("-", "") + String.format("%04d", Integer.parseInt(id)));
            o.addProperty("kind", "member");
            o.addProperty("member_id", s(u, "id"));
            o.addProperty("card_id", s(card, "id"));
            o.addProperty("title", s(card, "title"));
            o.addProperty("amount", s(card, "cost"));
            o.addProperty("pay_method", r.p("pay_method"));
            o.addProperty("status", "10");
            o.addProperty("paid", false);
            o.addProperty("created_at", st.now());
            st.list("orders").add(o);
            JsonObject d = new JsonObject();
            d.addProperty("charge", MallApi.charge(s(o, "order_no"), parse(s(o, "amount")), r.p("pay_method")));
            d.addProperty("order", id);
            return Reply.ok("下单成功", d);
        });
        b.on("v2_getOrderList", r -> {
            List<String> want = List.of(r.p("mult_number").split(","));
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.where("orders", "member_id", s(r.user(), "id"))) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "kind").equals("member") || !r.p("mult_number").isEmpty() && !want.contains(status(o))) continue;
                JsonObject x = pick(o, "created_at", "order_id", "real_end_date", "give_adress", "repay_adress", "title", "classify_id",
                        "is_give", "is_repay", "preorder_start_date", "preorder_end_date");
                x.addProperty("status", status(o));
                mine.add(x);
            }
            return MallApi.latest(mine, r, 15);
        });
        b.on("getOrderDetail", r -> {
            JsonObject o = trip(st, r), c = st.find("cars", "id", s(o, "car_id")), d = pick(o, "order_id", "real_end_date", "remark",
                    "repay_adress", "car_name", "is_give", "car_thumb_img", "rules_deposit", "preorder_days", "is_repay", "preorder_end_date",
                    "title", "car_brief", "classify_id", "preorder_start_date", "created_at", "give_adress", "car_daily_rental");
            d.addProperty("status", status(o));
            d.addProperty("type", s(c, "type"));
            d.addProperty("package_rental", s(c, "package_rental"));
            d.addProperty("min_day", s(c, "min_day"));
            d.addProperty("preorder_end", s(o, "preorder_end_date"));
            d.addProperty("car_cost", s(o, "rent"));
            // deposit is what the pay button asks for (the booking deposit); car_deposit the car's own deposit.
            d.addProperty("deposit", s(o, "reserve"));
            d.addProperty("car_deposit", s(o, "deposit"));
            return d;
        });
        b.on("payAgain", r -> {
            JsonObject o = trip(st, r);
            if (!status(o).equals("10")) throw Reply.fail("该订单无需支付");
            o.addProperty("pay_method", r.p("pay_method"));
            JsonObject d = new JsonObject();
            d.addProperty("charge", MallApi.charge(s(o, "order_no"), parse(s(o, "reserve")), r.p("pay_method")));
            d.addProperty("order", s(o, "order_id"));
            return d;
        });
        b.on("orderCancel", r -> {
            JsonObject o = trip(st, r), u = r.user();
            if (!List.of("10", "20").contains(status(o))) throw Reply.fail("该订单已不能取消，请联系客服");
            if (o.get("paid").getAsBoolean()) balance(st, u, parse(s(o, "reserve")), "50", "取消订单退还定金：" + s(o, "title"));
            JsonObject coupon = st.find("coupons", "id", s(o, "coupon_id"));
            if (coupon != null) coupon.addProperty("status", "1");
            o.addProperty("status", "-10");
            o.addProperty("remark", r.p("reason").isEmpty() ? "用户取消预订" : r.p("reason"));
            o.addProperty("real_end_date", st.now());
            return Reply.ok("取消成功", "");
        });
        b.on("myBalanceList", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.where("balanceLog", "member_id", s(u, "id")))
                mine.add(pick(e.getAsJsonObject(), "trade_type", "pay_time", "trade_flag", "amount", "balance", "title", "id", "status"));
            d.addProperty("total", s(u, "balance"));
            d.add("list", MallApi.latest(mine, r, 15));
            return d;
        });
        b.on("myMemberBaseInfo", r -> {
            JsonObject u = r.user(), d = pick(u, "phone", "real_name");
            // Sex, birthday and age come from the verified ID card number.
            String id = s(u, "idcard");
            boolean known = id.length() == 18;
            LocalDate born = known ? LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14)) : null;
            d.addProperty("sex", known ? (id.charAt(16) - '0') % 2 == 1 ? "男" : "女" : "");
            d.addProperty("brithday", known ? born.toString() : "");
            d.addProperty("brith", known ? String.valueOf(Period.between(born, st.today()).getYears()) : "");
            return d;
        });
        b.on("authIdCard", r -> {
            JsonObject u = r.user();
            String name = r.need("name"), id = r.need("idcard").toUpperCase();
            if (!idValid(id)) throw Reply.fail("身份证号码有误，请核对后重新提交");
            JsonArray pics = new JsonArray();
            for (String k : new String[]{"pic", "pic_front", "pic_back"}) pics.add(MallApi.upload(r, k));
            u.addProperty("real_name", name);
            u.addProperty("idcard", id);
            u.add("idcard_pics", pics);
            u.addProperty("auth_idcard", "3");
            authStatus(u);
            return Reply.ok("success", "实名认证成功");
        });
        b.on("authDrivingLicense", r -> {
            JsonObject u = r.user();
            String name = r.need("name"), num = r.need("license_num").toUpperCase();
            if (!idValid(num)) throw Reply.fail("驾驶证号有误，请核对后重新提交");
            if (s(u, "auth_idcard").equals("3") && (!num.equals(s(u, "idcard")) || !name.equals(s(u, "real_name"))))
                throw Reply.fail("驾驶证信息与实名认证信息不一致");
            JsonArray pics = new JsonArray();
            for (String k : new String[]{"pic_front", "pic_back"}) pics.add(MallApi.upload(r, k));
            u.addProperty("license_num", num);
            u.add("driving_pics", pics);
            u.addProperty("auth_driving", "3");
            authStatus(u);
            return Reply.ok("success", "驾驶证认证成功");
        });
        b.on("userAvatarUpload", r -> {
            JsonObject u = r.user();
            u.addProperty("head_img", MallApi.upload(r, "pic"));
            return Reply.ok("上传成功", s(u, "head_img"));
        });
        // 活体检测要做的动作：每次随机两个，顺序也随机
        b.on("bioassay", r -> {
            List<String> all = new ArrayList<>(List.of("眨眨眼", "张张嘴", "向左摇头", "向右摇头"));
            Collections.shuffle(all);
            JsonArray d = new JsonArray();
            all.subList(0, 2).forEach(d::add);
            return d;
        });
    }

    /**
     * What a completed payment does (the payment service reports it; here a test calls this): the order is paid, a
     * trip or product order (productOrders) leaves state 10, a member purchase gives the card's rank for a year.
     */
    static void paid(Store st, JsonObject o) {
        o.addProperty("paid", true);
        JsonObject u = st.find("users", "id", s(o, "member_id")), card = st.find("member_cards", "id", s(o, "card_id"));
        if (s(o, "kind").equals("member")) {
            o.addProperty("status", "40");
            u.addProperty("rank", s(card, "rank"));
            u.addProperty("plus_expire", st.today().plusYears(1).toString());
        } else if (status(o).equals("10")) {
            o.addProperty("status", "20");
        }
        u.addProperty("consume_money", String.format("%.2f", parse(s(u, "consume_money")) + parse(s(o, "amount"))));
    }

    /** A trip's state; a new unpaid order ("0") waits for its deposit like "10". */
    static String status(JsonObject o) {
        return s(o, "status").equals("0") ? "10" : s(o, "status");
    }

    /** Adds money to the user's balance and writes the ledger line (type: 10 充值, 20 支付, 30 冻结, 40 解冻, 50 退款, 60 提现). */
    static void balance(Store st, JsonObject u, double delta, String type, String title) {
        double now = parse(s(u, "balance")) + delta;
        u.addProperty("balance", String.format("%.2f", now));
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(st.nextId("balanceLog")));
        l.addProperty("member_id", s(u, "id"));
        l.addProperty("trade_type", type);
        l.addProperty("title", title);
        l.addProperty("trade_flag", delta >= 0 ? "+" : "-");
        l.addProperty("amount", String.format("%.2f", Math.abs(delta)));
        l.addProperty("balance", String.format("%.2f", now));
        l.addProperty("status", "10");
        l.addProperty("pay_time", st.now());
        st.list("balanceLog").add(l);
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's trip named by "order_id". */
    private static JsonObject trip(Store st, Req r) throws Reply {
        JsonObject o = st.find("orders", "order_id", r.need("order_id"));
        if (o == null || s(o, "kind").equals("member") || !s(o, "member_id").equals(s(r.user(), "id"))) throw Reply.fail("订单不存在");
        return o;
    }

    private static void authStatus(JsonObject u) {
        boolean id = s(u, "auth_idcard").equals("3"), driving = s(u, "auth_driving").equals("3");
        u.addProperty("auth_status", id ? driving ? "2" : "1" : "0");
    }

    /** An 18-character resident ID number: a real birth date and the check character (GB 11643). */
    static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        } catch (RuntimeException e) {
            return false;
        }
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * ((1 << (17 - k)) % 11);
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }
}
