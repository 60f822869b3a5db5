// Part of the stand-in for the app's backend (not the real server): start-up, update and login endpoints.
package com.melritix.standin;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

class StartApi {
    static void register(Backend b) {
        Store st = b.store;

        // 版本信息: the version is config.version, so a test can set it equal to the app's ("3.0.0")
        b.on("lastversion", r -> {
            String ver = st.conf("version");
            JsonObject d = new JsonObject();
            d.addProperty("ver", ver);
            d.addProperty("version", ver);
            d.addProperty("force", st.conf("force"));
            d.addProperty("url", b.origin() + "/download/update-" + ver + "-" + r.p("channel_name") + ".apk");
            d.addProperty("pub_date", st.conf("pub_date"));
            d.addProperty("content", st.conf("content"));
            d.addProperty("update", newer(ver, r.p("app_version")) ? 1 : 0);
            return d;
        });

        // 首次打开: recorded once per device id
        b.on("installed", r -> {
            String device = r.need("device_id");
            if (st.find("installs", "device_id", device) != null) return Reply.ok("已记录", null);
            JsonObject in = new JsonObject();
            in.addProperty("device_id", device);
            in.addProperty("channel_name", r.p("channel_name"));
            in.addProperty("app_version", r.p("app_version"));
            in.addProperty("create_time", st.now());
            st.list("installs").add(in);
            return Reply.ok("success", null);
        });

        // 发送验证码: no SMS here, so the code is printed and also given in msg (the app toasts msg) and data
        b.on("userSend", r -> {
            String phone = phone(r);
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            st.codes.put(phone, code);
            System.out.println("[standin] SMS code for " + phone + ": " + code);
            return Reply.ok("验证码已发送：" + code, code);
        });

        // 登录: phone + the code userSend issued; a new phone becomes a new user
        b.on("userLogin", r -> {
            String phone = phone(r);
            if (r.p("sms").isEmpty()) throw Reply.fail("请输入验证码");
            if (!r.p("sms").equals(st.codes.get(phone))) throw Reply.fail("验证码错误");
            st.codes.remove(phone);
            if (st.find("users", "phone", phone) == null) {
                JsonObject u = new JsonObject();
                u.addProperty("id", String.valueOf(st.nextId("users")));
                u.addProperty("phone", phone);
                for (String k : new String[]{"real_name", "plus_expire"}) u.addProperty(k, "");
                for (String k : new String[]{"rank", "integral", "auth_status", "auth_idcard", "auth_driving"}) u.addProperty(k, "0");
                for (String k : new String[]{"balance", "freeze_balance", "consume_money"}) u.addProperty(k, "0.00");
                u.addProperty("status", "1");
                u.addProperty("head_img", "/images/head.png");
                st.list("users").add(u);
            }
            JsonObject d = new JsonObject();
            d.addProperty("session", st.login(phone));
            d.addProperty("isLogin", true);
            return Reply.ok("登录成功", d);
        });
    }

    private static String phone(Req r) throws Reply {
        String phone = r.p("phone");
        if (phone.isEmpty()) throw Reply.fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw Reply.fail("手机号输入有误，请重新输入");
        return phone;
    }

    /** Whether dotted version a is newer than b ("3.1.0" > "3.0.0"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }
}
