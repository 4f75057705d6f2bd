/*
 * Handlers run on a cached thread pool. Creatives are handed out in turn by an atomic counter
 * taken modulo the current stock size, so changing the stock between requests shifts which one
 * comes next. A tracker hit is matched to a creative by its ad query parameter, and its price
 * value is compared as sent, without URL-decoding; hits for unknown ads or wrong prices get 400
 * and are not counted. Each image is built per request by png, which writes the signature, an IHDR
 * for 8-bit RGB, one deflated IDAT of rows with filter byte 0, and IEND, each chunk ending in a
 * CRC32 over its type and data. A logo's colour is 0xFFFFFF minus the creative's colour.
 */
package com.elvazo.litead.server;

import com.elvazo.litead.utils.Encode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the LiteAd ad server (the SDK's POST /get/ad, its images and trackers), on
 * loopback, port 18081 by default (manifest meta-data LITE_AD_URL points the app here).
 * It answers each ad request with a bid for the next creative of its own stock: the image and logo
 * are solid-colour PNGs it serves itself under /img/, and the show, win and click trackers point
 * back at /track/, where it counts each hit whose _AUCTION_PRICE_AES_ matches Encode.encode of
 * the bid price. A request without imp.tagid, or with an empty stock, gets {"code":500} (no fill);
 * a body that is no ad request gets HTTP 400.
 */
public class LiteAdServer {
    public static final int DEFAULT_PORT = 18081;

    /** One creative of the server's stock. */
    public static class Creative {
        public final String id;
        public final String title;
        public final String desc;
        public final int price;
        public final int color;

        public Creative(String id, String title, String desc, int price, int color) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.price = price;
            this.color = color;
        }
    }

    public final List<Creative> stock = new CopyOnWriteArrayList<>(Arrays.asList(
            new Creative("c1", "准星助手", "一键开启准星与帧率悬浮窗", 12, 0x3F7FE0),
            new Creative("c2", "游戏加速", "畅玩不卡顿", 8, 0xE0603F)));
    public final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger();
    private final HttpServer server;

    private LiteAdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get/ad", this::ad);
        server.createContext("/img/", this::image);
        server.createContext("/track/", this::track);
        server.createContext("/landing/", ex -> send(ex, 200, "text/html; charset=utf-8",
                "<html><body>LiteAd landing</body></html>".getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static LiteAdServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    /** Port 0 picks a free port. */
    public static LiteAdServer start(int port) throws IOException {
        return new LiteAdServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Tracker hits with a correct price, by kind: "show", "win", "click". */
    public int count(String kind) {
        AtomicInteger n = counts.get(kind);
        return n == null ? 0 : n.get();
    }

    private void ad(HttpExchange ex) throws IOException {
        JsonObject req;
        try {
            req = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            req = null;
        }
        if (!"POST".equals(ex.getRequestMethod()) || req == null || !req.has("imp")) {
            send(ex, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject imp = req.getAsJsonObject("imp");
        String tagid = imp.has("tagid") ? imp.get("tagid").getAsString() : "";
        Map<String, Object> resp = new LinkedHashMap<>();
        List<Creative> now = stock;
        if (tagid.isEmpty() || now.isEmpty()) {
            resp.put("code", 500);
        } else {
            Creative c = now.get(Math.floorMod(next.getAndIncrement(), now.size()));
            String base = "http://127.0.0.1:" + port();
            String q = "?ad=" + c.id + "&price=_AUCTION_PRICE_AES_";
            Map<String, Object> bid = new LinkedHashMap<>();
            bid.put("price", c.price);
            bid.put("title", c.title);
            bid.put("desc", c.desc);
            bid.put("images", List.of(base + "/img/" + c.id + ".png"));
            bid.put("logo", base + "/img/" + c.id + "-logo.png");
            bid.put("nurl", base + "/track/win" + q);
            bid.put("showMurls", List.of(base + "/track/show" + q));
            bid.put("clickMurls", List.of(base + "/track/click" + q + "&x=_DOWNX_&y=_DOWNY_&ts=_TS_"));
            bid.put("clickurl", base + "/landing/" + c.id);
            resp.put("code", 0);
            resp.put("id", req.has("id") ? req.get("id").getAsString() : "");
            resp.put("adType", "1");
            resp.put("seatbid", List.of(Map.of("bid", List.of(bid))));
        }
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(resp).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        for (Creative c : stock) {
            if (name.equals(c.id + ".png")) {
                send(ex, 200, "image/png", png(32, 18, c.color));
                return;
            }
            if (name.equals(c.id + "-logo.png")) {
                send(ex, 200, "image/png", png(8, 8, 0xFFFFFF - c.color));
                return;
            }
        }
        send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
    }

    private void track(HttpExchange ex) throws IOException {
        String kind = ex.getRequestURI().getPath().substring("/track/".length());
        Map<String, String> q = query(ex.getRequestURI());
        Creative ad = null;
        for (Creative c : stock) {
            if (c.id.equals(q.get("ad"))) ad = c;
        }
        if (ad == null || !Encode.encode(String.valueOf(ad.price)).equals(q.get("price"))) {
            send(ex, 400, "text/plain", "bad price".getBytes(StandardCharsets.UTF_8));
            return;
        }
        counts.computeIfAbsent(kind, k -> new AtomicInteger()).incrementAndGet();
        send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> map = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid-colour RGB PNG of w x h pixels, built in memory. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        putInt(head, 0, data.length);
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, head, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        byte[] tail = new byte[4];
        putInt(tail, 0, (int) crc.getValue());
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(tail, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
