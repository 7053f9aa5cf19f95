/*
 * Shows the quiz percentage from the "nilai" extra and sorts it into pass or fail, changing the
 * texts, the colour and the button's target to match.
 */
package com.dalrevo.biologycell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SkorActivity extends AppCompatActivity {

    /**
     * The pass mark is exclusive: a score must be above 80 to pass, so exactly 80 counts as a
     * fail.
     */
    private int minNilai = 80;

    TextView skor;
    TextView skorTitle;
    TextView skorDesc;
    Button home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skor);
        skor = findViewById(R.id.skor);
        skorTitle = findViewById(R.id.skor_title);
        skorDesc = findViewById(R.id.skor_deskripsi);
        home = findViewById(R.id.backtohome);

        // A missing extra reads as 0, which falls in the fail branch.
        final Integer nilai = getIntent().getIntExtra("nilai", 0);
        skor.setText(String.valueOf(nilai));

        if (nilai <= minNilai) {
            skorTitle.setText("Opps, Nilai Kamu");
            skorDesc.setText("Kamu harus belajar lagi ke materi :)");
            skorDesc.setTextColor(getResources().getColor(R.color.redShoft));
            home.setText("Kembali ke Materi");
        } else {
            skorTitle.setText("Selamat! Nilai Kamu");
            skorDesc.setText("Kamu telah LULUS, silahkan kembali ke menu utama.");
            skorDesc.setTextColor(getResources().getColor(R.color.green));
            home.setText("Kembali ke Menu Utama");
        }

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fail reopens the lesson list and closes this screen; pass just closes it,
                // returning to the main menu because QuizActivity already finished itself.
                if (nilai <= minNilai) {
                    Intent intent = new Intent(getApplicationContext(), MateriActivity.class);
                    startActivity(intent);
                    SkorActivity.this.finish();
                } else {
                    SkorActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
    }
}
