/*
 * Wi-Fi help screen opened from the printer card: tells the user to put the phone on the
 * printer's network and opens the system Wi-Fi settings.
 */
package com.dalbelia.printfind.v3;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.printfind.R;

public class WifiConnectHelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_wifi_help);
        findViewById(R.id.tvBtnOpen).setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }
}
