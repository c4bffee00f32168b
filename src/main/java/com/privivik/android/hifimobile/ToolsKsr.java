/*
 * Fragment that compares a measured value with a reference value entered in two fields. When the
 * button is pressed it shows the relative error and its complement as percentages. The parsed
 * inputs and the results are kept in fields and overwritten on each click.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ToolsKsr extends Fragment {
    String litString, percString;
    float hasilKsr, hasilKp, lit, perc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tools_ksr, container, false);

        final EditText literatur = (EditText) v.findViewById(R.id.lit);
        final EditText percobaan = (EditText) v.findViewById(R.id.perc);
        final TextView hasilKsrTv = (TextView) v.findViewById(R.id.hasil);
        final TextView ksr = (TextView) v.findViewById(R.id.ksr);
        final TextView hasilKpTv = (TextView) v.findViewById(R.id.hasil2);
        final TextView kp = (TextView) v.findViewById(R.id.kp);
        Button hasilButton = (Button) v.findViewById(R.id.hasil_button);

        hasilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    litString = literatur.getText().toString();
                    // The reference value is parsed first, so lit can already hold a new value
                    // when parsing the measured value fails.
                    lit = Float.parseFloat(litString);
                    percString = percobaan.getText().toString();
                    perc = Float.parseFloat(percString);
                    // Relative error in percent, |(perc - lit) / lit| * 100; for example lit 9.8
                    // and perc 9.5 give about 3.06%. A reference of 0 does not throw: float
                    // division gives infinity, or NaN when both values are 0.
                    hasilKsr = Math.abs((perc-lit)/lit)*100;
                    // Complement of the same error, so the example above shows about 96.94%; it
                    // becomes negative once the error passes 100%.
                    hasilKp = 100 - Math.abs((perc-lit)/lit)*100;
                    hasilKsrTv.setText(hasilKsr+"%");
                    hasilKpTv.setText(hasilKp+"%");
                    // The labels are set only after a successful calculation, so until then they
                    // keep their text from the layout.
                    ksr.setText("KSR :");
                    kp.setText("KP :");
                } catch (NumberFormatException e) {
                    // Float.parseFloat throws NumberFormatException for an empty or non-numeric
                    // field; no result view is updated, and a toast asks for both values.
                    Toast.makeText(getActivity(), "Isi nilai literatur dan percobaan", Toast.LENGTH_LONG).show();
                }
            }
        });

        return v;
    }
}
