package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher activity. MainFragment is added in code, not with a fragment tag, so that the grid
 * keeps its rv_images id.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
