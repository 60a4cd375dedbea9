/*
 * Receives one file on an accepted socket. It reads the header in the order FileSenderTask writes
 * it, reports the incoming file and blocks until resume() is called. It then streams the bytes
 * into a .part file while hashing them, and renames that file only when the MD5 matches. Finally
 * it writes one answer byte back to the sender. The socket is registered with the recorder for the
 * whole run, so closing the recorder breaks any blocking read or write.
 */
package com.welnovel.filetransmission1980.service;

import com.blankj.utilcode.util.ConvertUtils;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.MessageDigest;

/**
 * Receives one file from an accepted connection: reads the header, waits for resume(), writes the
 * bytes into the receive folder, checks them against the sender's MD5 and answers the sender with
 * one byte (1 when the file arrived whole).
 */
public class FileReceiverTask implements Runnable {

    private final Socket socket;

    private final OnTransferChangeListener listener;

    private final FileTransferRecorder recorder;

    /**
     * resumed is guarded by this object's monitor; it is written in resume() and read in the wait
     * loop.
     */
    private boolean resumed;

    public FileReceiverTask(Socket socket, OnTransferChangeListener listener, FileTransferRecorder recorder) {
        this.socket = socket;
        this.listener = listener;
        this.recorder = recorder;
    }

    /**
     * Calling resume() before run reaches its wait loop still works, because the loop checks the
     * flag first.
     */
    public synchronized void resume() {
        resumed = true;
        notifyAll();
    }

    @Override
    public void run() {
        FileTransfer transfer = null;
        File part = null;
        // The socket is registered before any read, so a recorder close() during the header read
        // or the copy makes that call fail.
        recorder.add(socket);
        try (Socket s = socket) {
            // The same buffered stream must be used for the copy, because it may already hold file
            // bytes read past the header.
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            transfer = new FileTransfer();
            // readUTF and readLong mirror the sender's writeUTF and writeLong calls in the same
            // order: name, size, MD5, sender.
            transfer.setFileName(in.readUTF());
            transfer.setFileSize(in.readLong());
            transfer.setMd5(in.readUTF());
            transfer.setSenderName(in.readUTF());
            // The recorder drops any directory part of the sent name, so the file lands directly
            // in the receive folder.
            File file = recorder.getReceiveFile(transfer.getFileName());
            transfer.setFilePath(file.getAbsolutePath());
            listener.onReceiveFileTransfer(transfer);
            synchronized (this) {
                // The loop re-checks the flag to cover spurious wakeups.
                while (!resumed) {
                    wait();
                }
            }
            listener.onStartTransfer(transfer);
            // Written beside the target first, so a broken transfer never replaces a file.
            part = new File(file.getPath() + ".part");
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (OutputStream out = new FileOutputStream(part)) {
                // The copy reads exactly fileSize bytes and throws EOFException if the sender
                // closes the connection early.
                FileSenderTask.copy(in, out, transfer, digest, listener);
            }
            // Because && short-circuits, the rename is attempted only after the digest matches; a
            // failed rename also counts as not whole.
            boolean whole = ConvertUtils.bytes2HexString(digest.digest()).equalsIgnoreCase(transfer.getMd5())
                    && part.renameTo(file);
            // The answer byte is sent before any failure is thrown, so the sender learns the
            // result: 1 for whole, 0 otherwise.
            s.getOutputStream().write(whole ? 1 : 0);
            s.getOutputStream().flush();
            if (!whole) {
                throw new IOException("MD5 check failed: " + transfer.getFileName());
            }
            listener.onTransferSucceed(transfer);
        } catch (Exception e) {
            // Deleting the partial file means a failed or cancelled transfer leaves nothing in the
            // receive folder.
            if (part != null) {
                part.delete();
            }
            // transfer may still be null here if the socket's input stream could not be opened.
            listener.onTransferFailed(transfer, e);
        } finally {
            recorder.remove(socket);
        }
    }
}
