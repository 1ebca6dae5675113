// Stand-in for the Kookong IR / TV-guide server that com.hzy.tvmao's ApiClient calls: a small HTTP
// server on loopback that answers each call from its data file (kookong-data.json beside this
// class on the classpath, or the file named by the system property "kookong.data"), filtered by
// the request's parameters. Replies are {code, msg, data}: code 1 with the data found, code 0 with
// no data when a single item is not found; an unknown call gets HTTP 404.
package com.kookong.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KookongServer implements HttpHandler {

    private final JSONObject db;
    private final HttpServer server;

    /**
     * Loads the data file and starts serving on the loopback address.
     *
     * @param port the port, 0 for any free one
     */
    public KookongServer(int port) throws IOException {
        String file = System.getProperty("kookong.data");
        InputStream in = file != null ? new FileInputStream(file) : KookongServer.class.getResourceAsStream("kookong-data.json");
        if (in == null) throw new FileNotFoundException("kookong-data.json is not on the classpath");
        try {
            db = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
        } finally {
            in.close();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        KookongServer s = new KookongServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Kookong stand-in server at " + s.getBaseUrl());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            Object data = answer(ex.getRequestURI().getPath().substring(1), q);
            reply.put("code", data == null ? 0 : 1);
            reply.put("msg", data == null ? "no data" : "ok");
            reply.put("data", data);
        } catch (FileNotFoundException e) {
            status = 404;
            reply.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply.put("msg", String.valueOf(e));
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private Object answer(String path, Map<String, String> q) throws FileNotFoundException {
        switch (path) {
            case "brand/list":
                return list(like(eq("brands", q, "type"), "name", q.get("keyword"), false));
            case "country/list":
                return list(eq("countries", q));
            case "lineup/list":
                return list(eq("lineups", q, "countryId", "cableType"));
            case "lineup/data": {
                JSONObject lineup = first(eq("lineups", q, "countryId", "lineupId"));
                if (lineup == null) return null;
                JSONObject data = list(eq("channels", q, "lineupId"));
                data.put("lineupId", lineup.get("lineupId"));
                return data;
            }
            case "channel/get":
                return first(eq("channels", q, "channelId"));
            case "channel/detail": {
                JSONObject channel = first(eq("channels", q, "channelId"));
                if (channel == null) return null;
                JSONObject detail = new JSONObject(new HashMap<String, Object>(channel));
                detail.put("programs", eq("programs", q, "channelId"));
                return detail;
            }
            case "channel/search":
                return list(like(eq("channels", q, "type"), "name", q.get("keyword"), false));
            case "channel/data":
            case "remote/testkeys":
                return list(keys(eq("remotes", q, "brandId", "modelId"), q));
            case "program/search": {
                Set<String> channels = new HashSet<String>();
                for (String c : q.get("channels").split(",")) {
                    String[] parts = c.split("\\|");
                    if (parts.length >= 2) channels.add(parts[0] + "|" + parts[1]);
                }
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : like(eq("programs", q), "name", q.get("keyword"), false)) {
                    if (channels.contains(p.get("channelId") + "|" + p.get("isHd"))) found.add(p);
                }
                return list(found);
            }
            case "program/detail":
                return first(eq("programs", q, "id", "type"));
            case "program/list": {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : eq("programs", q, "channelId", "isHd")) {
                    if (p.getString("start").startsWith(q.get("time"))) found.add(p);
                }
                JSONObject data = list(found);
                data.put("channelId", Integer.valueOf(q.get("channelId")));
                return data;
            }
            case "ir/list":
                return list(eq("remotes", q, "brandId", "modelId"));
            case "ir/default": {
                List<JSONObject> remotes = eq("remotes", q, "brandId");
                return list(remotes.subList(0, Math.min(remotes.size(), Integer.parseInt(q.get("count")))));
            }
            case "ir/search": {
                Set<Object> brandIds = new HashSet<Object>();
                for (JSONObject b : like(eq("brands", q), "name", q.get("brandName"), false)) brandIds.add(b.get("brandId"));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject r : like(eq("remotes", q, "type"), "name", q.get("keyword"), "true".equals(q.get("fullMatch")))) {
                    if (brandIds.contains(r.get("brandId")) && (!"true".equals(q.get("isRelase")) || r.getBooleanValue("release"))) found.add(r);
                }
                return list(found);
            }
            case "ir/test":
                return list(like(eq("remotes", q, "brandId", "modelId"), "name", q.get("remoteName"), true));
            case "ir/data": {
                JSONObject remote = first(eq("remotes", q, "brandId", "modelId", "remoteId"));
                if (remote == null) return null;
                for (JSONObject k : keys(java.util.Collections.singletonList(remote), new HashMap<String, String>())) {
                    if (k.getString("keyId").equals(q.get("keyId")) || k.getString("keyName").equalsIgnoreCase(q.get("keyName"))) return k;
                }
                return null;
            }
            default:
                throw new FileNotFoundException("unknown call " + path);
        }
    }

    /**
     * The rows of a table whose given fields equal the request's values; a field the request leaves empty matches all.
     */
    private List<JSONObject> eq(String table, Map<String, String> q, String... fields) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        rows:
        for (Object o : db.getJSONArray(table)) {
            JSONObject row = (JSONObject) o;
            for (String f : fields) {
                String want = q.get(f);
                if (want != null && !want.isEmpty() && !want.equals(String.valueOf(row.get(f)))) continue rows;
            }
            found.add(row);
        }
        return found;
    }

    /**
     * The rows whose field contains the text (equals it when full), ignoring case; empty text matches all.
     */
    private static List<JSONObject> like(List<JSONObject> rows, String field, String text, boolean full) {
        if (text == null || text.isEmpty()) return rows;
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : rows) {
            String v = row.getString(field).toLowerCase();
            if (full ? v.equals(text.toLowerCase()) : v.contains(text.toLowerCase())) found.add(row);
        }
        return found;
    }

    /**
     * The keys of the remotes, each with its remote's id, named as the request's keyName when it gives one.
     */
    private static List<JSONObject> keys(List<JSONObject> remotes, Map<String, String> q) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject r : remotes) {
            for (Object o : r.getJSONArray("keys")) {
                JSONObject k = new JSONObject(new HashMap<String, Object>((JSONObject) o));
                k.put("remoteId", r.get("remoteId"));
                if (like(java.util.Collections.singletonList(k), "keyName", q.get("keyName"), true).size() > 0) found.add(k);
            }
        }
        return found;
    }

    private static JSONObject first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject list(List<JSONObject> rows) {
        JSONObject data = new JSONObject();
        data.put("list", rows);
        return data;
    }
}
