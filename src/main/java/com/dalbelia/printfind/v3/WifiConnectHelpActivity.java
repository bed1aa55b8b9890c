/*
 * The printer card's Wi-Fi help: how to put the phone on the printer's network, as plain text.
 */
package com.dalbelia.printfind.v3;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WifiConnectHelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Connect the phone to the same Wi-Fi network as the printer, turn the printer on "
                + "and wait until it has joined the network, then come back and search again.");
        setContentView(text);
    }
}
