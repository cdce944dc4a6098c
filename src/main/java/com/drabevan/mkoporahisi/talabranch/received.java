/*
 * Only shows the activity_received layout, which the proceed screen opens once both of its fields
 * are filled.
 */
package com.drabevan.mkoporahisi.talabranch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class received extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received);
    }
}
