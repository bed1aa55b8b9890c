/*
 * A print service that creates a discovery session on each request and reacts when jobs are queued
 * or cancelled.
 */
package com.bralevio.print.service;

import android.printservice.PrintJob;
import android.printservice.PrintService;
import android.printservice.PrinterDiscoverySession;
import android.util.Log;

import androidx.annotation.Nullable;

public class MyPrintService extends PrintService {

    private static final String TAG = "TAG";


    @Nullable
    @Override
    public PrinterDiscoverySession onCreatePrinterDiscoverySession() {
        return new MyPrintDiscoverySession(this);
    }

    @Override
    public void onPrintJobQueued(PrintJob printJob) {
        // A job still reporting isQueued() is logged and then started.
        if (printJob.isQueued()) {
            Log.d(TAG, "onPrintJobQueued()" + printJob.isQueued());
            printJob.start();
        } else {
            printJob.start();
        }
    }

    @Override
    public void onRequestCancelPrintJob(PrintJob printJob) {
        Log.d(TAG, "onRequestCancelPrintJob()");
        // A cancel request is honoured at once by cancelling the job.
        printJob.cancel();
    }
}
