// Part of the stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1.
package com.melritix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves POST /api/NAME (form or multipart) with the endpoint registered under NAME, GET /api/vr?id=N (a car's VR
 * page), GET /images/NAME from the images folder beside seed.json, GET /download/NAME (the update file), and, as an
 * HTTP proxy, the update address http://www.carapp.example/download.php?id=... (answered by a redirect to
 * /download/...): the app's run points http.proxyHost/http.proxyPort here, so no request leaves this machine.
 */
public class Backend {
    public final Store store;
    public final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        store = Store.load();
        HomeApi.register(this);
        GarageApi.register(this);
        HostingApi.register(this);
        StartApi.register(this);
        MineApi.register(this);
        MallApi.register(this);
        RentBuyApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on that port (0 = a free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in: " + b.baseUrl() + " (data " + b.store.dir + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an endpoint under its name (the path after /api/); a name may be registered once. */
    public void on(String name, Endpoint e) {
        if (endpoints.put(name, e) != null) throw new IllegalStateException("endpoint registered twice: " + name);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (uri.getHost() != null && !uri.getHost().equals("127.0.0.1") && !uri.getHost().equals("localhost")) {
                proxied(ex, uri);
            } else if (path.equals("/api/vr")) {
                // VR看车 (the app's VrHtmlActivity loads it as a web page, not JSON)
                byte[] page = RentBuyApi.vrPage(store, new Req(this, ex).p("id"));
                if (page != null) send(ex, 200, "text/html;charset=utf-8", page);
                else send(ex, 404, "text/plain", ("no car " + uri.getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/images/") && !path.contains("..")) {
                Path f = store.dir.resolve("images").resolve(path.substring(8));
                byte[] up = store.uploads.get(path.substring(8));
                if (up != null) send(ex, 200, "image/jpeg", up);
                else if (Files.isRegularFile(f)) send(ex, 200, "image/png", Files.readAllBytes(f));
                else send(ex, 404, "text/plain", ("no image " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", updateFile(path.substring(10)));
            } else {
                send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A request in proxy form (absolute URI): only the update address is answered; nothing is forwarded. */
    private void proxied(HttpExchange ex, URI uri) throws IOException {
        System.out.println("[standin] proxy " + ex.getRequestMethod() + " " + uri);
        if (uri.getHost().equals("www.carapp.example") && uri.getPath().equals("/download.php")) {
            // The app takes the final address after redirects as the file to download.
            String id = new Req(this, ex).p("id");
            ex.getResponseHeaders().set("Location", origin() + "/download/update-" + store.conf("version") + "-" + id + ".apk");
            send(ex, 302, "text/plain", new byte[0]);
        } else {
            send(ex, 502, "text/plain", ("the stand-in does not reach " + uri.getHost()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The update file: a small placeholder naming the version (not an installable package). */
    private byte[] updateFile(String name) {
        StringBuilder sb = new StringBuilder("stand-in update package " + name + "\n");
        while (sb.length() < 8192) sb.append("0123456789abcdef");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Req r = new Req(this, ex);
        Endpoint e = endpoints.get(name);
        Reply reply;
        if (e == null) {
            reply = new Reply(-1, "no such endpoint: " + name);
        } else {
            try {
                Object out;
                synchronized (store) {
                    out = e.handle(r);
                }
                reply = out instanceof Reply ? (Reply) out : Reply.ok("success", out);
            } catch (Reply err) {
                reply = err;
            }
        }
        System.out.println("[standin] " + name + " -> " + reply.code() + " " + reply.getMessage());
        // Stored image paths ("/images/x.png") become absolute addresses on this server.
        String json = gson.toJson(reply.body).replace("\"/images/", "\"" + origin() + "/images/");
        send(ex, e == null ? 404 : 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
