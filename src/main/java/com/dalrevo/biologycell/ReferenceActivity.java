/*
 * Shows the activity_reference layout and nothing more; the main menu's reference button opens it.
 */
package com.dalrevo.biologycell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ReferenceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference);
    }
}
