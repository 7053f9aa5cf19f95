/*
 * Runs the quiz one question at a time, pulling each question's page name, five answer texts,
 * explanation page and correct answer from QuizLibrary by the 0-based index nomorSoal. setContent
 * loads the question page and resets the result views, and the answer buttons are shown once the
 * page finishes loading. Picking an answer in cekJawaban shows the result and explanation, hides
 * the choices and reveals the next button. The next button either advances the index and calls
 * setContent again or, after the last question, sends a percentage score to SkorActivity and
 * closes this screen. soalbenar counts correct picks across the run.
 */
package com.dalrevo.biologycell;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrevo.biologycell.quizlibrary.QuizLibrary;

public class QuizActivity extends AppCompatActivity {

    QuizLibrary quiz = new QuizLibrary();
    ProgressBar progressBar;

    WebView soal;
    WebView pembahasan;

    Button jawaban1;
    Button jawaban2;
    Button jawaban3;
    Button jawaban4;
    Button jawaban5;

    Button next;

    TextView statusjawaban;
    TextView jawabansaya;
    TextView jawabanbenar;

    Integer nomorSoal = 0;
    Integer soalbenar = 0;
    /**
     * Field initialisers run in order, so quiz exists when totalSoal is called here; moving this
     * above quiz would throw a NullPointerException.
     */
    Integer jumlahSoal = quiz.totalSoal();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        soal = findViewById(R.id.soal);
        pembahasan = findViewById(R.id.pembahasan);

        jawaban1 = findViewById(R.id.jawaban1);
        jawaban2 = findViewById(R.id.jawaban2);
        jawaban3 = findViewById(R.id.jawaban3);
        jawaban4 = findViewById(R.id.jawaban4);
        jawaban5 = findViewById(R.id.jawaban5);

        next = findViewById(R.id.next);

        progressBar = findViewById(R.id.progressBar);
        statusjawaban = findViewById(R.id.statusjawaban);
        jawabansaya = findViewById(R.id.jawabansaya);
        jawabanbenar = findViewById(R.id.jawabanbenar);

        setContent();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nomorSoal is 0-based, so the last question is at jumlahSoal - 1.
                if (nomorSoal < jumlahSoal - 1) tambahNomorSoal();
                else {
                    // Integer division truncates: 7 of 10 gives 700 / 10 = 70, and 2 of 3 gives
                    // 200 / 3 = 66.
                    Integer Nilai = (soalbenar * 100) / jumlahSoal;
                    Intent intent = new Intent(QuizActivity.this, SkorActivity.class);
                    intent.putExtra("nilai", Nilai);
                    startActivity(intent);
                    // Finishing here keeps the quiz out of the back stack, so leaving the score
                    // screen does not return to it.
                    QuizActivity.this.finish();
                }
            }
        });

    } // onCreate()

    /**
     * The listeners are replaced on each call but read nomorSoal when clicked, so they always
     * check the current question.
     */
    private void setContent() {
        setSoal(quiz.getSoal(nomorSoal));
        setJawaban1(quiz.getDaftarjawaban(nomorSoal)[0]);
        setJawaban2(quiz.getDaftarjawaban(nomorSoal)[1]);
        setJawaban3(quiz.getDaftarjawaban(nomorSoal)[2]);
        setJawaban4(quiz.getDaftarjawaban(nomorSoal)[3]);
        setJawaban5(quiz.getDaftarjawaban(nomorSoal)[4]);

        jawaban1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cekJawaban(jawaban1, nomorSoal);
            }
        });

        jawaban2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cekJawaban(jawaban2, nomorSoal);
            }
        });

        jawaban3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cekJawaban(jawaban3, nomorSoal);
            }
        });

        jawaban4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cekJawaban(jawaban4, nomorSoal);
            }
        });

        jawaban5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cekJawaban(jawaban5, nomorSoal);
            }
        });

        // Hides the previous question's result so only the new question and the loading spinner
        // show until the page loads.
        jawabansaya.setVisibility(View.GONE);
        jawabanbenar.setVisibility(View.GONE);

        next.setVisibility(View.GONE);

        pembahasan.setVisibility(View.GONE);
        statusjawaban.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

    } // setContent()

    private void setSoal(String url) {
        soal.loadUrl("file:///android_asset/web/soal/" + url + ".html");
        // onPageFinished shows the five choices and hides the spinner once the question page has
        // loaded.
        soal.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                jawabanVisible(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setPembahasan(String url) {
        jawabansaya.setVisibility(View.VISIBLE);
        jawabanbenar.setVisibility(View.VISIBLE);

        pembahasan.loadUrl("file:///android_asset/web/pembahasan/" + url + ".html");
        // Hiding the choices after a pick means each question is answered only once; they come
        // back only when the next question page finishes loading.
        jawabanVisible(false);
        pembahasan.setVisibility(View.VISIBLE);
    }

    private void jawabanVisible(Boolean visible) {
        if (visible) {
            jawaban1.setVisibility(View.VISIBLE);
            jawaban2.setVisibility(View.VISIBLE);
            jawaban3.setVisibility(View.VISIBLE);
            jawaban4.setVisibility(View.VISIBLE);
            jawaban5.setVisibility(View.VISIBLE);
        }
        if (!visible) {
            jawaban1.setVisibility(View.GONE);
            jawaban2.setVisibility(View.GONE);
            jawaban3.setVisibility(View.GONE);
            jawaban4.setVisibility(View.GONE);
            jawaban5.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
    }

    private void statusJawaban(Boolean benar) {
        if (benar) {
            statusjawaban.setText("Jawaban Benar!");
            statusjawaban.setBackground(new ColorDrawable(getResources().getColor(R.color.green)));
        }
        else {
            statusjawaban.setText("Jawaban Salah!");
            statusjawaban.setBackground(new ColorDrawable(getResources().getColor(R.color.redShoft)));
        }
        statusjawaban.setVisibility(View.VISIBLE);
        // Raised above sibling views so the verdict is not hidden behind them.
        statusjawaban.bringToFront();
    }

    private void setJawaban1(String value) {jawaban1.setText(value);}
    private void setJawaban2(String value) {jawaban2.setText(value);}
    private void setJawaban3(String value) {jawaban3.setText(value);}
    private void setJawaban4(String value) {jawaban4.setText(value);}
    private void setJawaban5(String value) {jawaban5.setText(value);}

    private void tambahNomorSoal() {nomorSoal++; setContent();}

    private void NextButtonToFinish(int nomorSoal) {
        // The label depends only on the index: index 12, the thirteenth question counting from 0,
        // gets the score label, and every other index gets the next-question label.
        if (nomorSoal == 12) next.setText("Lihat Skor");
        else next.setText("Soal Selanjutnya");
    }

    private void cekJawaban(Button jawaban, int nomorSoal) {
        NextButtonToFinish(nomorSoal);
        next.setVisibility(View.VISIBLE);
        setPembahasan(quiz.getPembahasan(nomorSoal));
        jawabansaya.setText("Jawaban Anda : " + "\n" + jawaban.getText());
        jawabanbenar.setText("Jawaban Benar : " + "\n" + quiz.getJawabanbenar(nomorSoal));
        // The pick is matched by its displayed text, exactly and case-sensitively, against the
        // correct answer string; each correct pick adds one to soalbenar.
        if (jawaban.getText().toString().equals(quiz.getJawabanbenar(nomorSoal))) {
            statusJawaban(true);
            soalbenar++;
        }
        else {
            statusJawaban(false);
        }
    }
}
