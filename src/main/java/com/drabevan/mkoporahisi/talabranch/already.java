/*
 * Shows the activity_already layout and, when its faq text is tapped, starts the faq activity.
 */
package com.drabevan.mkoporahisi.talabranch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class already extends AppCompatActivity {
    TextView faq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already);
        faq = (TextView) findViewById(R.id.faq);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here faq names the activity class, not the TextView field, because a class
                // literal always takes a type.
                startActivity(new Intent(already.this, faq.class));
            }
        });
    }
}
