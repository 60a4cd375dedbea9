/*
 * Sends one file to a receiver. It first computes the file's MD5, then connects to
 * FileReceiverService.PORT, optionally through a given Network. It writes the header and the
 * bytes, and treats the transfer as done only when the receiver answers with the byte 1. The
 * static copy loop is shared with FileReceiverTask, which passes a digest to hash while writing;
 * both sides report progress through the same listener method.
 */
package com.welnovel.filetransmission1980.service;

import android.net.Network;

import com.blankj.utilcode.util.EncryptUtils;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;

/**
 * Sends one file to the receiver at serverIp: its MD5, the header (name, size, MD5, sender), the
 * bytes, then waits for the receiver's answer. With a Network the socket goes through it.
 */
public class FileSenderTask implements Runnable {

    private final FileTransfer fileTransfer;

    private final String serverIp;

    private final OnTransferChangeListener listener;

    /**
     * network may be null, in which case the socket uses the default route.
     */
    private final Network network;

    public FileSenderTask(FileTransfer fileTransfer, String serverIp, OnTransferChangeListener listener, Network network) {
        this.fileTransfer = fileTransfer;
        this.serverIp = serverIp;
        this.listener = listener;
        this.network = network;
    }

    @Override
    public void run() {
        try {
            File file = new File(fileTransfer.getFilePath());
            listener.onStartComputeMD5(fileTransfer);
            // Hashing the whole file happens before connecting, so for a large file the listener
            // sees the MD5 phase before the transfer phase starts.
            fileTransfer.setMd5(EncryptUtils.encryptMD5File2String(file));
            listener.onStartTransfer(fileTransfer);
            try (Socket socket = new Socket(); InputStream in = new FileInputStream(file)) {
                if (network != null) {
                    // The socket must be bound to the network before connect, as
                    // Network.bindSocket requires an unconnected socket.
                    network.bindSocket(socket);
                }
                // The connect times out after 10000 ms.
                socket.connect(new InetSocketAddress(serverIp, FileReceiverService.PORT), 10000);
                DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                out.writeUTF(fileTransfer.getFileName());
                out.writeLong(fileTransfer.getFileSize());
                out.writeUTF(fileTransfer.getMd5());
                // writeUTF cannot take null, so a missing sender name is sent as an empty string.
                out.writeUTF(fileTransfer.getSenderName() == null ? "" : fileTransfer.getSenderName());
                copy(in, out, fileTransfer, null, listener);
                // Flushing the buffered stream pushes the last bytes out before the receiver's
                // answer is awaited.
                out.flush();
                // read() returns -1 if the receiver closes without answering, which also counts as
                // failure.
                if (socket.getInputStream().read() != 1) {
                    throw new IOException("The receiver did not get " + fileTransfer.getFileName() + " whole");
                }
            }
            listener.onTransferSucceed(fileTransfer);
        } catch (Exception e) {
            // Every failure, from hashing through to the answer check, ends here with the same
            // transfer object.
            listener.onTransferFailed(fileTransfer, e);
        }
    }

    /**
     * Copies exactly the transfer's size from in to out, feeding digest when given, and reports
     * progress each time the percentage changes.
     */
    static void copy(InputStream in, OutputStream out, FileTransfer transfer, MessageDigest digest,
                     OnTransferChangeListener listener) throws IOException {
        // Only total bytes are moved, so the stream may carry other data after the file.
        long total = transfer.getFileSize();
        long done = 0;
        // Starting at -1 makes the first chunk always report, even at 0 percent.
        int lastProgress = -1;
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[64 * 1024];
        // When total is 0 the loop never runs, no progress is reported, and the division by total
        // is never reached.
        while (done < total) {
            // The request is capped at the bytes still owed; the cast is safe because the value is
            // at most 65536.
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, total - done));
            if (read < 0) {
                throw new EOFException("Connection closed after " + done + " of " + total + " bytes");
            }
            out.write(buffer, 0, read);
            if (digest != null) {
                digest.update(buffer, 0, read);
            }
            done += read;
            // For example, with total 1000000 and done 65536, progress is 6553600 / 1000000 = 6
            // percent.
            int progress = (int) (done * 100 / total);
            if (progress != lastProgress) {
                lastProgress = progress;
                // Bytes per second since start; Math.max avoids dividing by zero in the first
                // millisecond. For example, 65536 bytes after 500 ms gives 131072 B/s.
                double speed = done * 1000.0 / Math.max(1, System.currentTimeMillis() - start);
                // The arguments are done, percent, bytes per second, total, MB per second (131072
                // / 1048576 = 0.125) and whole seconds left ((1000000 - 65536) / 131072 = 7).
                listener.onProgressChanged(transfer, done, progress, speed, total, speed / 1048576, (long) ((total - done) / speed));
            }
        }
    }
}
