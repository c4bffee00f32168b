/*
 * Shows the current weather for one fixed pair of coordinates over an animated background.
 * onCreateView binds the text views into fields and starts CuacaFunction.placeIdTask. The task's
 * callback later writes city, description, temperature, humidity, pressure, update time and icon
 * into those fields. The sunrise value passed to the callback is not displayed.
 */
package com.privivik.android.hifimobile;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Cuaca extends Fragment {
    Typeface weatherFont;
    TextView cityField, detailsField, currentTemperatureField, humidity_field, pressure_field, weatherIcon, updatedField;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cuaca, container, false);

        ///background animation//
        ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView.findViewById(R.id.root_layout);
        // The cast requires the root layout's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) mConstraintLayout.getBackground();
        // Each incoming frame fades in over 2000 ms, while the outgoing frame fades out over 4000
        // ms.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        weatherFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/weathericons-regular-webfont.ttf");
        cityField = (TextView) rootView.findViewById(R.id.city_field);
        updatedField = (TextView) rootView.findViewById(R.id.updated_field);
        detailsField = (TextView) rootView.findViewById(R.id.details_field);
        currentTemperatureField = (TextView) rootView.findViewById(R.id.current_temperature_field);
        humidity_field = (TextView) rootView.findViewById(R.id.humidity_field);
        pressure_field = (TextView) rootView.findViewById(R.id.pressure_field);
        weatherIcon = (TextView) rootView.findViewById(R.id.weather_icon);
        // The icon field uses the weather font, so the icon text set in the callback draws as a
        // weather glyph.
        weatherIcon.setTypeface(weatherFont);

        CuacaFunction.placeIdTask asyncTask = new CuacaFunction.placeIdTask(new CuacaFunction.AsyncResponse() {
            public void processFinish(String weather_city, String weather_description, String weather_temperature, String weather_humidity, String weather_pressure, String weather_updatedOn, String weather_iconText, String sun_rise) {

                cityField.setText(weather_city);
                updatedField.setText(weather_updatedOn);
                detailsField.setText(weather_description);
                currentTemperatureField.setText(weather_temperature);
                humidity_field.setText("Humidity: " + weather_humidity);
                pressure_field.setText("Pressure: " + weather_pressure);
                // fromHtml decodes any HTML character entities in the icon text into the
                // characters that the font draws.
                weatherIcon.setText(Html.fromHtml(weather_iconText));

            }
        });

        // The task runs once. Until its callback fires, the fields keep whatever text the layout
        // gives them.
        asyncTask.execute("-6.904944", "107.799770"); // fixed latitude and longitude

        return rootView;
    }

}
