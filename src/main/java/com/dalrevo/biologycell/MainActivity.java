/*
 * Runs the main menu: it gates the lesson and quiz buttons on progress flags kept by
 * AppPreferenceClass and drives a looping background track. Opening the goal screen sets
 * KEY_TUJUAN, which unlocks the lesson list. Opening the lesson list sets KEY_MATERI, the flag
 * MateriActivity checks for the first lesson. The quiz opens only when KEY_MATERI and the last
 * lesson's flag KEY_MATERI12 are both set. KEY_SOUND_ON records whether music should be playing,
 * so onResume can restart it after another screen paused it. The player is created in onCreate and
 * released in onDestroy.
 */
package com.dalrevo.biologycell;

import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI10;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_MATERI12;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_SOUND_ON;
import static com.dalrevo.biologycell.AppPreferenceClass.KEY_TUJUAN;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared by doMusic, the video button, onResume and onDestroy; it lives as long as this
     * activity.
     */
    MediaPlayer player;
    AppPreferenceClass appPreferenceClass;

    Button btn_user;
    Button btn_goal;
    Button btn_reference;
    Button btn_materi;
    Button btn_quiz;
    Button btn_video;
    Button btn_sound;
    TextView tvSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created before doMusic runs, since doMusic reads and writes the sound flag through it.
        appPreferenceClass = new AppPreferenceClass(this);

        // tvSound and btn_sound must be found before the first doMusic call, which updates both.
        btn_sound = findViewById(R.id.btn_sound);
        tvSound = findViewById(R.id.tv_sound);

        // play music
        player = MediaPlayer.create(this, R.raw.music);
        player.setLooping(true); // Set looping
        // A freshly created player is not playing, so this first call takes the start branch:
        // music begins and KEY_SOUND_ON becomes true, whatever the flag held before.
        doMusic(player);

        btn_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doMusic(player);
            }
        });

        btn_user = findViewById(R.id.btn_user);
        btn_goal = findViewById(R.id.btn_goal);
        btn_reference = findViewById(R.id.btn_reference);
        btn_materi = findViewById(R.id.btn_materi);
        btn_quiz = findViewById(R.id.btn_exam);
        btn_video = findViewById(R.id.btn_video);

        // The icons only reflect the saved flags; the click handlers recheck the flags themselves,
        // so a stale icon never lets a locked screen open.
        if (appPreferenceClass.getPreferences(KEY_TUJUAN)) {
            btn_materi.setBackground(getResources().getDrawable(R.mipmap.ic_intro));
        } else {
            btn_materi.setBackground(getResources().getDrawable(R.mipmap.ic_materi_lock));
        }

        if (appPreferenceClass.getPreferences(KEY_MATERI) &&
                appPreferenceClass.getPreferences(KEY_MATERI10)) {
            btn_quiz.setBackground(getResources().getDrawable(R.mipmap.ic_exam));
        } else {
            btn_quiz.setBackground(getResources().getDrawable(R.mipmap.ic_exam_lock));
        }


        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProfilActivity.class);
                startActivity(intent);
            }
        });

        btn_goal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, GoalActivity.class);
                startActivity(intent);
                // Saving the flag here, not in GoalActivity, means pressing the button is enough
                // to unlock the lessons. The icon is switched at once because onResume does not
                // refresh it.
                appPreferenceClass.setPreferences(KEY_TUJUAN, true);
                btn_materi.setBackground(getResources().getDrawable(R.mipmap.ic_intro));
            }
        });

        btn_reference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ReferenceActivity.class);
                startActivity(intent);
            }
        });

        btn_materi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreferenceClass.getPreferences(KEY_TUJUAN)) {
                    Intent intent = new Intent(MainActivity.this, MateriActivity.class);
                    startActivity(intent);
                    // MateriActivity checks this flag before it opens lesson 1.
                    appPreferenceClass.setPreferences(KEY_MATERI, true);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Silahkan baca Tujuan Pembelajaran dulu!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreferenceClass.getPreferences(KEY_MATERI) &&
                    appPreferenceClass.getPreferences(KEY_MATERI12)) {
                    Intent intent = new Intent(MainActivity.this, QuizActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Silahkan selesaikan baca Materi dulu sebelum ke Evaluasi!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing leaves KEY_SOUND_ON true, so onResume restarts the track when the user
                // comes back from the video.
                player.pause();
                Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                startActivity(intent);
            }
        });

    } // onCreate()

    /**
     * Toggles the music. KEY_SOUND_ON is true while music has been started, so a true flag with
     * a playing player means pause, and anything else means start.
     */
    private void doMusic(MediaPlayer player) {
        if (appPreferenceClass.getPreferences(KEY_SOUND_ON) && player.isPlaying()) {
            tvSound.setText("Hidupkan Suara");
            btn_sound.setBackground(getResources().getDrawable(R.mipmap.ic_sound));
            player.pause();
            Toast.makeText(MainActivity.this, "Suara di dimatikan!", Toast.LENGTH_LONG).show();
            appPreferenceClass.setPreferences(KEY_SOUND_ON, false);
        } else {
            tvSound.setText("Matikan Suara");
            btn_sound.setBackground(getResources().getDrawable(R.mipmap.ic_mute));
            player.start();
            appPreferenceClass.setPreferences(KEY_SOUND_ON, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecked on every return because reading lesson 12 in MateriActivity may have set
        // KEY_MATERI12 since onCreate.
        if (appPreferenceClass.getPreferences(KEY_MATERI) &&
                appPreferenceClass.getPreferences(KEY_MATERI12)) {
            btn_quiz.setBackground(getResources().getDrawable(R.mipmap.ic_exam));
        } else {
            btn_quiz.setBackground(getResources().getDrawable(R.mipmap.ic_exam_lock));
        }

        // Restarts the music after any screen that paused it, unless the user turned the sound off.
        if (appPreferenceClass.getPreferences(KEY_SOUND_ON) && !player.isPlaying()) {
            player.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player; player must not be used after this.
        player.release();
    }
}
