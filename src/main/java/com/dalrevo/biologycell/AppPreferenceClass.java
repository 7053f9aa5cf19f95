/*
 * Wraps one private SharedPreferences file that stores the app's boolean progress flags and an int
 * counter. Callers pass a public key constant to the boolean getter and setter, and the counter
 * has its own pair. Each setter writes through the editor made in the constructor and commits at
 * once, so the value is stored before the call returns and an instance made by another screen
 * reads it.
 */
package com.dalrevo.biologycell;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceClass {

    private static final String PREF_NAME = "biocelpref";

    public static final String KEY_TUJUAN = "bioceltujuan";
    public static final String KEY_MATERI = "biocelmateri";

    public static final String KEY_MATERI1 = "biocelmateri1";
    public static final String KEY_MATERI2 = "biocelmateri2";
    public static final String KEY_MATERI3 = "biocelmateri3";
    public static final String KEY_MATERI4 = "biocelmateri4";
    public static final String KEY_MATERI5 = "biocelmateri5";
    public static final String KEY_MATERI6 = "biocelmateri6";
    public static final String KEY_MATERI7 = "biocelmateri7";
    public static final String KEY_MATERI8 = "biocelmateri8";
    public static final String KEY_MATERI9 = "biocelmateri9";
    public static final String KEY_MATERI10 = "biocelmateri10";
    public static final String KEY_MATERI11 = "biocelmateri11";
    public static final String KEY_MATERI12 = "biocelmateri12";

    public static final String KEY_SOUND_ON = "biocelsound";
    public static final String KEY_NO_SOAL = "nosoal";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public AppPreferenceClass(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setPreferences(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getPreferences(String key) {
        // A key that was never set reads as false, so every lock starts closed on a fresh install.
        return sharedPreferences.getBoolean(key, false);
    }

    public void setNoSoal(int noSoal) {
        editor.putInt(KEY_NO_SOAL, noSoal);
        editor.commit();
    }

    public int getNoSoal() {
        // Returns 0 until the counter has first been saved.
        return sharedPreferences.getInt(KEY_NO_SOAL, 0);
    }

}
