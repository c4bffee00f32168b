/*
 * Activity that only shows the popup layout as its content.
 */
package com.privivik.android.hifimobile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Popup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call must come first so AppCompat can set up its window before the content
        // view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup);
    }
}
