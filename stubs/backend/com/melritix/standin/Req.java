// Part of the stand-in for the app's backend (not the real server): one request's parameters and files.
package com.melritix.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** An uploaded multipart file part. */
    public static class Upload {
        public final String field;
        public final byte[] bytes;

        Upload(String field, byte[] bytes) {
            this.field = field;
            this.bytes = bytes;
        }
    }

    public final Backend backend;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    Req(Backend backend, HttpExchange ex) throws IOException {
        this.backend = backend;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else form(new String(body, StandardCharsets.ISO_8859_1));
    }

    /** Builds a request from plain parameters (for tests). */
    public Req(Backend backend, Map<String, String> params) {
        this.backend = backend;
        this.params.putAll(params);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        // Parts are split on "--boundary"; each has headers, a blank line, and its content.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String field = attr(headers, "name"), filename = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) files.add(new Upload(field, bytes));
            else if (field != null) params.put(field.trim(), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** A form parameter, "" when missing. */
    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The uploaded file of that field, or null. */
    public Upload file(String field) {
        for (Upload u : files) if (u.field.equals(field)) return u;
        return null;
    }

    /** The user whose session the app sent (form param "session"); an unknown session is refused with -20001. */
    public JsonObject user() throws Reply {
        JsonObject u = backend.store.userBySession(p("session"));
        if (u == null) throw new Reply(Reply.SESSION_EXPIRED, "登录已过期，请重新登录");
        return u;
    }

    /** The user of the session, or null when not logged in (for endpoints that also serve guests). */
    public JsonObject userOrNull() {
        return backend.store.userBySession(p("session"));
    }

    /** Requires a non-empty parameter. */
    public String need(String key) throws Reply {
        String v = p(key);
        if (v.isEmpty()) throw Reply.fail("缺少参数 " + key);
        return v;
    }
}
