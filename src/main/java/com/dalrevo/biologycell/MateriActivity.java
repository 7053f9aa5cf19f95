/*
 * Lists twelve lessons that unlock in order and counts how many have been opened. In onClick, each
 * button maps to an asset name, a prerequisite flag and the lesson's own read flag. loadMateri
 * then opens the lesson only if the prerequisite is set. Lesson 1 depends on KEY_MATERI, set by
 * the main menu, and lesson N depends on the read flag of lesson N-1, so opening a lesson is what
 * unlocks the next one. The opened count lives in the noSoal preference and is shown as a fraction
 * of 12.
 */
package com.dalrevo.biologycell;

import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI1;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI10;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI11;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI12;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI2;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI3;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI4;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI5;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI6;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI7;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI8;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI9;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MateriActivity extends AppCompatActivity implements View.OnClickListener {

    private Button materi1;
    private Button materi2;
    private Button materi3;
    private Button materi4;
    private Button materi5;
    private Button materi6;
    private Button materi7;
    private Button materi8;
    private Button materi9;
    private Button materi10;
    private Button materi11;
    private Button materi12;

    private TextView tvMateriDibaca;

    private AppPreferenceClass appPreferenceClass;
    /**
     * Local copy of the saved count, read once in onCreate and written back on each increment.
     */
    private int noSoal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materi);

        appPreferenceClass = new AppPreferenceClass(this);
        noSoal = appPreferenceClass.getNoSoal();

        tvMateriDibaca = findViewById(R.id.tv_jml_materi_dibaca);

        materi1 = findViewById(R.id.Materi1);
        materi2 = findViewById(R.id.Materi2);
        materi3 = findViewById(R.id.Materi3);
        materi4 = findViewById(R.id.Materi4);
        materi5 = findViewById(R.id.Materi5);
        materi6 = findViewById(R.id.Materi6);
        materi7 = findViewById(R.id.Materi7);
        materi8 = findViewById(R.id.Materi8);
        materi9 = findViewById(R.id.Materi9);
        materi10 = findViewById(R.id.Materi10);
        materi11 = findViewById(R.id.Materi11);
        materi12 = findViewById(R.id.Materi12);

        materi1.setOnClickListener(this);
        materi2.setOnClickListener(this);
        materi3.setOnClickListener(this);
        materi4.setOnClickListener(this);
        materi5.setOnClickListener(this);
        materi6.setOnClickListener(this);
        materi7.setOnClickListener(this);
        materi8.setOnClickListener(this);
        materi9.setOnClickListener(this);
        materi10.setOnClickListener(this);
        materi11.setOnClickListener(this);
        materi12.setOnClickListener(this);

        // The count shown is the saved one; it changes here only through loadMateri.
        tvMateriDibaca.setText("Materi dibaca : " + noSoal + "/12");
    }

    /**
     * materi is the asset name passed to MateriContentActivity, key is the prerequisite flag, and
     * keyNoSoal is this lesson's own read flag.
     */
    private void loadMateri(String materi, String key, String keyNoSoal) {
        if (appPreferenceClass.getPreferences(key)) {
            Intent intent = new Intent(MateriActivity.this, MateriContentActivity.class);
            intent.putExtra("file", materi);
            startActivity(intent);
            // The read flag is checked before it is set below, so only the first opening of each
            // lesson counts. Example: with a count of 2, opening lesson 3 for the first time, with
            // MATERI2 set and MATERI3 unset, raises it to 3, saves it and shows 3/12; opening
            // lesson 3 again leaves it at 3. The cap keeps the count from passing 12.
            if (noSoal < 12 && ! appPreferenceClass.getPreferences(keyNoSoal)) {
                noSoal++;
                setNoSoal(noSoal);
                tvMateriDibaca.setText("Materi dibaca : " + noSoal + "/12");
            }
            // Set on every successful opening; this is the flag that unlocks the next lesson and,
            // for lesson 12, the quiz on the main menu.
            appPreferenceClass.setPreferences(keyNoSoal, true);
        } else {
            // Shown when the previous lesson has not been opened yet.
            Toast.makeText(getApplicationContext(), "Silahkan baca dulu materi sebelumnya!", Toast.LENGTH_LONG).show();
        }
    }

    private void setNoSoal(int noUrut) {
        appPreferenceClass.setNoSoal(noUrut);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String materi = "";
        String key = "";
        String keyNoSoal = "";
        // Each case pairs lesson N with the read flag of lesson N-1 as its gate; for example,
        // Materi5 is gated by KEY_MATERI4 and records KEY_MATERI5.
        switch (id) {
            case R.id.Materi1 :
                materi = "materi1";
                // Lesson 1 has no earlier lesson, so it is gated by the flag the main menu sets
                // when this screen is opened.
                key = KEY_MATERI;
                keyNoSoal = KEY_MATERI1;
                break;
            case R.id.Materi2 :
                materi = "materi2";
                key = KEY_MATERI1;
                keyNoSoal = KEY_MATERI2;
                break;
            case R.id.Materi3 :
                materi = "materi3";
                key = KEY_MATERI2;
                keyNoSoal = KEY_MATERI3;
                break;
            case R.id.Materi4 :
                materi = "materi4";
                key = KEY_MATERI3;
                keyNoSoal = KEY_MATERI4;
                break;
            case R.id.Materi5 :
                materi = "materi5";
                key = KEY_MATERI4;
                keyNoSoal = KEY_MATERI5;
                break;
            case R.id.Materi6 :
                materi = "materi6";
                key = KEY_MATERI5;
                keyNoSoal = KEY_MATERI6;
                break;
            case R.id.Materi7 :
                materi = "materi7";
                key = KEY_MATERI6;
                keyNoSoal = KEY_MATERI7;
                break;
            case R.id.Materi8 :
                materi = "materi8";
                key = KEY_MATERI7;
                keyNoSoal = KEY_MATERI8;
                break;
            case R.id.Materi9 :
                materi = "materi9";
                key = KEY_MATERI8;
                keyNoSoal = KEY_MATERI9;
                break;
            case R.id.Materi10 :
                materi = "materi10";
                key = KEY_MATERI9;
                keyNoSoal = KEY_MATERI10;
                break;
            case R.id.Materi11 :
                materi = "materi11";
                key = KEY_MATERI10;
                keyNoSoal = KEY_MATERI11;
                break;
            case R.id.Materi12 :
                materi = "materi12";
                // Opening lesson 12 sets KEY_MATERI12, which the main menu requires before the
                // quiz opens.
                key = KEY_MATERI11;
                keyNoSoal = KEY_MATERI12;
                break;
            default :
                break;
        }

        loadMateri(materi, key, keyNoSoal);
    }

}
