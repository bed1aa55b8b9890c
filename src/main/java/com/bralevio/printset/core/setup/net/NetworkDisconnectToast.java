/*
 * Runnable that shows the same long, top-anchored, full-width toast text as NetworkDelayToast,
 * using Utils' application context, so it can be posted to a handler.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bralevio.printcanon.R;
import com.bralevio.printset.utils.Utils;

public final class NetworkDisconnectToast implements Runnable {
    @Override
    public void run() {
        Context c = Utils.getContext();
        Toast toast = Toast.makeText(c, R.string.n17_25_error_disconnect_cellular_data_search, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
}
