package com.welnovel.filetransmission1980.utils;

import android.content.Context;

import com.welnovel.filetransmission1980.service.FileReceiverTask;

import java.util.concurrent.Future;

/**
 * State of one incoming transfer on the receive screen: its task and the Future it runs under.
 */
public class ProgressViewModel {

    public final Context context;

    public FileReceiverTask task;

    public Future taskFuture;

    public ProgressViewModel(Context context) {
        this.context = context;
    }
}
