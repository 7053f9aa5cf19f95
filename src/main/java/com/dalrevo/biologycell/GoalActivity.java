/*
 * Shows the activity_goal layout only; the main menu sets KEY_TUJUAN when it opens this screen,
 * which unlocks the lessons.
 */
package com.dalrevo.biologycell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class GoalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
    }
}
