// Part of the stand-in for the app's backend (not the real server): home, sign-in, messages, member and profile endpoints.
package com.melritix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.melritix.standin.Store.pick;
import static com.melritix.standin.Store.s;

class HomeApi {
    static void register(Backend b) {
        Store st = b.store;

        // 广告图: type 1 = 开屏, 2 = 首页 banner (the banner's web_place)
        b.on("getPicList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.where("banners", "web_place", r.p("type")))
                out.add(pick(e.getAsJsonObject(), "id", "web_place", "title", "info", "url", "event_link", "share_link", "is_login"));
            return out;
        });

        // 首页特价车: the cars with a discount, at their discount price
        b.on("getDiscountIndex", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.where("cars", "is_discount", "1")) {
                JsonObject c = e.getAsJsonObject(), o = pick(c, "id", "name", "type", "thumb_img", "is_end");
                o.addProperty("title", s(c, "name"));
                o.addProperty("info", s(c, "brief"));
                o.addProperty("url", s(c, "thumb_img"));
                o.addProperty("daily_rental", s(c, "discount_rental"));
                o.addProperty("is_login", "0");
                out.add(o);
            }
            return out;
        });

        // 今日签到情况
        b.on("getMemberSign", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("sign", signed(st, r.user(), st.today()) ? "1" : "0");
            d.addProperty("date", st.today().toString());
            return d;
        });

        // 本周签到: weeks holds Monday..today ("1" signed, "0" not), today the weekday 1-7
        b.on("memberSignWeek", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            LocalDate today = st.today();
            JsonArray weeks = new JsonArray();
            for (LocalDate day = today.minusDays(today.getDayOfWeek().getValue() - 1); !day.isAfter(today); day = day.plusDays(1))
                weeks.add(signed(st, u, day) ? "1" : "0");
            d.addProperty("total", String.valueOf(st.where("signs", "member_id", s(u, "id")).size()));
            d.addProperty("integral", s(u, "integral"));
            d.addProperty("today", String.valueOf(today.getDayOfWeek().getValue()));
            d.add("weeks", weeks);
            return d;
        });

        // 签到: once a day, adds config.sign_points to the user's points
        b.on("membersign", r -> {
            JsonObject u = r.user();
            if (signed(st, u, st.today())) throw Reply.fail("今天已经签到过了，明天再来吧");
            JsonObject sign = new JsonObject();
            sign.addProperty("member_id", s(u, "id"));
            sign.addProperty("date", st.today().toString());
            st.list("signs").add(sign);
            int points = Integer.parseInt(st.conf("sign_points"));
            MallApi.points(st, u, points, "每日签到");
            return Reply.ok("签到成功，获得" + points + "积分", String.valueOf(points));
        });

        // 推荐积分商品
        b.on("getProductRecommends", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.where("products", "recommend", "1"))
                if (out.size() < r.i("num", 5)) out.add(product(e.getAsJsonObject()));
            return out;
        });

        // 消息列表: the user's messages, newest first; those listed become read
        b.on("memberMailList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.where("messages", "member_id", s(r.user(), "id"))) mine.add(e.getAsJsonObject());
            mine.sort((x, y) -> s(y, "create_time").compareTo(s(x, "create_time")));
            JsonArray all = new JsonArray();
            for (JsonObject m : mine) all.add(pick(m, "id", "cate", "img", "body", "is_read", "create_time"));
            Reply page = Reply.page(all, r, 10);
            for (JsonElement e : (JsonArray) page.body.get("data"))
                st.find("messages", "id", s(e.getAsJsonObject(), "id")).addProperty("is_read", "1");
            return page;
        });

        // 清除消息: one (mail_id) or all of the user's
        b.on("memberMailClear", r -> {
            String uid = s(r.user(), "id"), id = r.p("mail_id");
            JsonArray list = st.list("messages");
            int before = list.size();
            for (int k = list.size() - 1; k >= 0; k--) {
                JsonObject m = list.get(k).getAsJsonObject();
                if (s(m, "member_id").equals(uid) && (id.isEmpty() || s(m, "id").equals(id))) list.remove(k);
            }
            if (!id.isEmpty() && list.size() == before) throw Reply.fail("消息不存在");
            return Reply.ok(id.isEmpty() ? "清除成功" : "删除成功", "");
        });

        // 城市: supported and coming
        b.on("region", r -> st.section("cities"));

        // 关于我们 / 客服
        b.on("getAbout", r -> st.section("about"));

        // 会员页: works without login (member is then null)
        b.on("getMemberPageData", r -> {
            JsonObject d = new JsonObject(), u = r.userOrNull();
            d.add("member", u == null ? null : pick(u, "id", "auth_status", "rank", "integral", "real_name", "phone"));
            JsonArray products = new JsonArray(), cars = new JsonArray(), cards = new JsonArray();
            for (JsonElement e : st.where("products", "recommend", "1")) products.add(product(e.getAsJsonObject()));
            for (JsonElement e : st.where("cars", "is_discount", "1")) cars.add(pick(e.getAsJsonObject(), "id", "thumb_img", "is_end"));
            for (JsonElement e : st.list("member_cards")) {
                JsonObject c = pick(e.getAsJsonObject(), "id", "title", "discount", "cost", "brief");
                if (s(e.getAsJsonObject(), "rank").equals("1")) d.add("tiantian", c);
                else cards.add(c);
            }
            d.add("products", products);
            d.add("cars", cars);
            d.add("cards", cards);
            d.addProperty("imgurl", b.origin() + "/images");
            return d;
        });

        // 我的信息: the user's fields plus counts from messages, coupons
        b.on("v2_myMemberInfo", r -> {
            JsonObject u = r.user(), d = pick(u, "id", "auth_status", "rank", "phone", "real_name", "status", "plus_expire",
                    "consume_money", "head_img", "integral", "freeze_balance", "balance", "auth_idcard", "auth_driving");
            String uid = s(u, "id");
            d.addProperty("available_balance", String.format("%.2f", Double.parseDouble(s(u, "balance")) - Double.parseDouble(s(u, "freeze_balance"))));
            d.addProperty("available_integral", s(u, "integral"));
            JsonArray mails = st.where("messages", "member_id", uid);
            int unread = 0;
            for (JsonElement e : mails) if (!s(e.getAsJsonObject(), "is_read").equals("1")) unread++;
            d.addProperty("mail_count", String.valueOf(mails.size()));
            d.addProperty("mail_new", String.valueOf(unread));
            d.addProperty("coupon_count", String.valueOf(GarageApi.coupons(st, uid, "1").size()));
            return d;
        });
    }

    static boolean signed(Store st, JsonObject u, LocalDate day) {
        for (JsonElement e : st.where("signs", "member_id", s(u, "id")))
            if (s(e.getAsJsonObject(), "date").equals(day.toString())) return true;
        return false;
    }

    static JsonObject product(JsonObject p) {
        return pick(p, "id", "title", "amount", "integral", "store", "cover");
    }
}
