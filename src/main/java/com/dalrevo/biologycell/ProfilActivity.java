/*
 * Shows the activity_profil layout; the main menu's user button opens it, and it holds no other
 * logic.
 */
package com.dalrevo.biologycell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ProfilActivity extends AppCompatActivity {

    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profil);
    }

}
