/*
 * Shows one lesson page from the app's assets, named by the "file" extra that MateriActivity sets.
 */
package com.dalrevo.biologycell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class MateriContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materi_content);

        Intent intent = getIntent();

        WebView webView = findViewById(R.id.webview);
        String materi = intent.getStringExtra("file");
        webView.loadUrl("file:///android_asset/web/"+ materi +".html");
    }

}
