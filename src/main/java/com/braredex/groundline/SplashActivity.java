package com.braredex.groundline;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity
{
    // Closed by MainActivity once the match list has loaded
    public static Activity current;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Set here, so current stays null until the splash has been created.
        current = this;

        // Hide Tool Bar
        getSupportActionBar().hide();
    }

}
