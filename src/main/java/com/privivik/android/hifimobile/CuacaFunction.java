/*
 * Fetches the current weather for a latitude and longitude over HTTP and turns the JSON reply into
 * text for the screen. A caller builds placeIdTask with an AsyncResponse and executes it with lat
 * and lon. doInBackground calls getWeatherJSON off the main thread. onPostExecute then runs on the
 * main thread: it pulls the fields out, picks an icon with setWeatherIcon and hands eight strings
 * to processFinish. A failed request, a non-200 reply or a reply missing a field ends without any
 * callback, so the screen keeps what it showed before.
 */
package com.privivik.android.hifimobile;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class CuacaFunction {
    private static final String TAG = "CuacaFunction";
    // Alamat layanan cuaca; System property "hifimobile.cuaca.url" menggantinya
    private static final String OPEN_WEATHER_MAP_URL = "https://api.openweathermap.org/data/2.5/weather";
    private static final String OPEN_WEATHER_MAP_API = "YOUR_OPENWEATHERMAP_API_KEY";

    /**
     * Called on the main thread after a complete reply, with the arguments in the order
     * onPostExecute passes them; sun_rise is formatted by the same DateFormat as
     * weather_updatedOn.
     */
    public interface AsyncResponse {
        void processFinish(String weather_city, String weather_description, String weather_temperature, String weather_humidity, String weather_pressure, String weather_updatedOn, String weather_iconText, String sun_rise);
    }

    /**
     * Picks an HTML character reference by condition group, actualId / 100, and for code 800 by
     * time of day. For example, 502 gives group 5, while 804 gives group 8, which falls through
     * the switch and, not being 800, gets the default reference. All three times must share one
     * unit; onPostExecute passes milliseconds.
     */
    public static String setWeatherIcon(int actualId, long waktu, long sunrise, long sunset) {
        switch (actualId / 100) {
            case 2: return "&#xf01e;"; // petir
            case 3: return "&#xf01c;"; // gerimis
            case 5: return "&#xf019;"; // hujan
            case 6: return "&#xf01b;"; // salju
            case 7: return "&#xf014;"; // kabut
        }
        if (actualId != 800) return "&#xf013;"; // berawan
        // The day window is half-open: with sunrise 1000 and sunset 2000, time 1500 counts as day,
        // while 500 and exactly 2000 count as night.
        if (waktu >= sunrise && waktu < sunset) return "&#xf00d;"; // cerah siang
        return "&#xf02e;"; // cerah malam
    }

    /**
     * Runs one request per instance, as any AsyncTask does; execute it with two strings, latitude
     * first, then longitude.
     */
    public static class placeIdTask extends AsyncTask<String, Void, JSONObject> {

        /**
         * Must be set before the task finishes, since onPostExecute calls it without checking;
         * otherwise only the catch below runs.
         */
        public AsyncResponse delegate = null;

        public placeIdTask(AsyncResponse asyncResponse) {
            delegate = asyncResponse;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // Fewer than two params throw ArrayIndexOutOfBoundsException, which lands in the
                // same catch as a network error and yields null.
                return getWeatherJSON(params[0], params[1]);
            } catch (Exception e) {
                Log.d(TAG, "Cuaca tidak didapat: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                // Null comes from a failed or non-200 request; returning here skips the callback.
                if (json == null) return;
                // Only the first element of the weather array is read; an empty array or a missing
                // key throws JSONException, caught below, so no partial result reaches the
                // delegate.
                JSONObject details = json.getJSONArray("weather").getJSONObject(0);
                JSONObject main = json.getJSONObject("main");
                JSONObject sys = json.getJSONObject("sys");
                DateFormat df = DateFormat.getDateTimeInstance();
                // The reply gives seconds; multiplying by 1000 yields the milliseconds Date needs,
                // so 1765350000 becomes 1765350000000.
                long waktu = json.getLong("dt") * 1000;
                long sunrise = sys.getLong("sunrise") * 1000;

                String city = json.getString("name") + ", " + sys.getString("country");
                String description = details.getString("description").toUpperCase(Locale.US);
                // Locale.US keeps the decimal point a dot regardless of device locale: 24.5
                // becomes 24.50°.
                String temperature = String.format(Locale.US, "%.2f", main.getDouble("temp")) + "°";
                String humidity = main.getString("humidity") + "%";
                String pressure = main.getString("pressure") + " hPa";
                String updatedOn = df.format(new Date(waktu));
                String iconText = setWeatherIcon(details.getInt("id"), waktu, sunrise, sys.getLong("sunset") * 1000);

                delegate.processFinish(city, description, temperature, humidity, pressure, updatedOn, iconText, df.format(new Date(sunrise)));
            } catch (Exception e) {
                Log.e(TAG, "Data cuaca tidak dapat dibaca", e);
            }
        }
    }

    /**
     * Builds the request URL, opens one connection and returns the parsed body, or null when the
     * status is not 200. Connection and read errors propagate to the caller; units=metric asks the
     * service for Celsius.
     */
    public static JSONObject getWeatherJSON(String lat, String lon) throws Exception {
        URL url = new URL(System.getProperty("hifimobile.cuaca.url", OPEN_WEATHER_MAP_URL)
                + "?lat=" + lat + "&lon=" + lon + "&units=metric&appid=" + OPEN_WEATHER_MAP_API);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

            // disconnect() di bawah juga menutup aliran yang dibaca reader bila pembacaan gagal
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String tmp;
            while ((tmp = reader.readLine()) != null) json.append(tmp).append("\n");
            reader.close();
            // The body must be a JSON object; a top-level array or other text throws JSONException
            // here.
            return new JSONObject(json.toString());
        } finally {
            connection.disconnect();
        }
    }
}
