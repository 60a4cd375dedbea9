package com.welnovel.filetransmission1980.service;

import android.content.Context;

import com.viterbi.common.utils.VtbFileUtil;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the receive folder and the connections of the transfers being received; close() ends
 * those transfers, and any that start after it, when the receive screen goes away.
 */
public class FileTransferRecorder {

    private final File receiveDir;

    private final Set<Socket> sockets = new HashSet<>();

    private boolean closed;

    public FileTransferRecorder(Context context) {
        receiveDir = new File(VtbFileUtil.getBaseFilePath(context, "receive", false));
    }

    /**
     * Where a received file of this name is stored; a path in the name is dropped.
     */
    public File getReceiveFile(String fileName) {
        receiveDir.mkdirs();
        return new File(receiveDir, new File(fileName).getName());
    }

    synchronized void add(Socket socket) {
        sockets.add(socket);
        if (closed) close();
    }

    synchronized void remove(Socket socket) {
        sockets.remove(socket);
    }

    public synchronized void close() {
        closed = true;
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        sockets.clear();
    }
}
