/*
 * Builds the menu screen and wires six buttons so that a tap starts one screen class each through
 * an explicit Intent, with open_on_click holding the wiring they share.
 */
package com.valrario.englishcommonmistake;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher menu: one button per screen; each screen's back image returns here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open_on_click(R.id.open_general, General.class);
        open_on_click(R.id.open_meeting, Meeting.class);
        open_on_click(R.id.open_interview, Interview.class);
        open_on_click(R.id.open_vowels, Vowels.class);
        open_on_click(R.id.open_article, Article.class);
        open_on_click(R.id.open_writing, Writing.class);
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated and setOnClickListener would then throw a NullPointerException.
     */
    private void open_on_click(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
