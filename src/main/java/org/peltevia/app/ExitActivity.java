/*
 * Activity that sets its layout and then finishes at once in onCreate, so it closes as soon as it
 * is created.
 */
package org.peltevia.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit2);

        finish();
    }
}
