/*
 * Stand-in for the app's backend, for the tests: on 127.0.0.1, GET columns lists the columns given
 * to it; GET topics with column, page (from 1) and size, a page of a column's topics, else a 400.
 */
package com.norrenia.serviceaccounts.stub;

import com.google.gson.Gson;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.TopicModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer implements AutoCloseable {
    private final HttpServer server;

    public StandInServer(List<ColumnResponse> columns, Map<Long, List<TopicModel>> topics) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/columns", exchange -> reply(exchange, 200, columns));
        server.createContext("/topics", exchange -> {
            Map<String, Integer> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (pair.matches("\\w+=[1-9]\\d{0,8}")) {
                    query.put(pair.split("=")[0], Integer.valueOf(pair.split("=")[1]));
                }
            }
            if (!query.keySet().containsAll(List.of("column", "page", "size"))) {
                reply(exchange, 400, List.of());
                return;
            }
            List<TopicModel> all = topics.getOrDefault((long) query.get("column"), List.of());
            long from = Math.min((query.get("page") - 1L) * query.get("size"), all.size());
            reply(exchange, 200, all.subList((int) from, (int) Math.min(from + query.get("size"), all.size())));
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void reply(HttpExchange exchange, int status, List<?> data) throws IOException {
        byte[] body = new Gson().toJson(Map.of("data", data)).getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
