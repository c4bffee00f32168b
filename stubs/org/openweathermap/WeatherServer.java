// Stand-in for OpenWeatherMap's current-weather service (/data/2.5/weather), which can't be
// reached from here. It runs in-process on 127.0.0.1 and answers lat and lon with the observation
// nearest to that place out of a JSON file of observations: an array of objects with name,
// country, lat, lon, temp, humidity, pressure, id (condition code), description, dt, sunrise and
// sunset. No lat or lon: 400; an empty file: 404. Point CuacaFunction at it with the system
// property "hifimobile.cuaca.url" set to url().
package org.openweathermap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class WeatherServer {
    private final HttpServer server;

    public WeatherServer(final File observations) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/2.5/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int code = 200;
                String body;
                try {
                    Map<String, String> query = new HashMap<String, String>();
                    String raw = exchange.getRequestURI().getRawQuery();
                    for (String pair : raw == null ? new String[0] : raw.split("&")) {
                        String[] kv = pair.split("=", 2);
                        if (kv.length == 2) query.put(kv[0], kv[1]);
                    }
                    // Only lat and lon are read; any other parameter, appid and units included, is
                    // ignored, unlike the real service, which answers 401 without a valid appid
                    // and converts temp by units, so temp here comes back exactly as stored in the
                    // file.
                    if (!query.containsKey("lat") || !query.containsKey("lon")) {
                        code = 400;
                        body = "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
                    } else {
                        JSONObject nearest = nearest(new JSONArray(new String(Files.readAllBytes(observations.toPath()),
                                StandardCharsets.UTF_8)), Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
                        if (nearest == null) {
                            code = 404;
                            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
                        } else {
                            body = answer(nearest).toString();
                        }
                    }
                } catch (Exception e) {
                    code = 500;
                    body = "{\"cod\":\"500\",\"message\":\"" + e.getClass().getSimpleName() + "\"}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(code, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/weather";
    }

    public void stop() {
        server.stop(0);
    }

    static JSONObject nearest(JSONArray observations, double lat, double lon) {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < observations.length(); i++) {
            JSONObject o = observations.optJSONObject(i);
            double dLat = o.optDouble("lat") - lat, dLon = (o.optDouble("lon") - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                best = o;
                bestDistance = distance;
            }
        }
        return best;
    }

    static JSONObject answer(JSONObject o) throws Exception {
        // This reply holds fewer fields than the real service's, which also sends entries such as
        // wind, clouds and each weather item's main and icon.
        return new JSONObject()
                .put("coord", new JSONObject().put("lat", o.getDouble("lat")).put("lon", o.getDouble("lon")))
                .put("weather", new JSONArray().put(new JSONObject().put("id", o.getInt("id")).put("description", o.getString("description"))))
                .put("main", new JSONObject().put("temp", o.getDouble("temp")).put("humidity", o.getInt("humidity")).put("pressure", o.getInt("pressure")))
                .put("dt", o.getLong("dt"))
                .put("sys", new JSONObject().put("country", o.getString("country")).put("sunrise", o.getLong("sunrise")).put("sunset", o.getLong("sunset")))
                .put("name", o.getString("name"))
                .put("cod", 200);
    }
}
