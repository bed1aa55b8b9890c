/*
 * Broadcast receiver that only logs that a broadcast arrived and, when the intent is present, its
 * action.
 */
package com.bralevio.print.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG-1", "接收到广播");
        if (intent != null) {
            Log.e("TAG-1", "action:" + intent.getAction());
        }
    }
}
