package com.welnovel.filetransmission1980.service;

import android.util.Log;

import com.welnovel.filetransmission1980.utils.transfer.OnNewTransferListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

/**
 * The receiver's server: listens on the transfer port and hands each accepted connection to the
 * listener. It runs until its thread is interrupted (its Future cancelled), then closes the port.
 */
public class FileReceiverService implements Runnable {

    /**
     * The fixed port that FileSenderTask connects to.
     */
    public static final int PORT = 19527;

    private final OnNewTransferListener listener;

    public FileReceiverService(OnNewTransferListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // accept() on a channel is interruptible: cancelling the Future closes the port at once.
        try (ServerSocketChannel server = ServerSocketChannel.open()) {
            server.socket().setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            while (!Thread.currentThread().isInterrupted()) {
                listener.onNewTransfer(server.accept().socket());
            }
        } catch (IOException e) {
            Log.e("FileReceiverService", "server stopped", e);
        }
    }
}
