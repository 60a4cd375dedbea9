package com.welnovel.filetransmission1980.utils.transfer;

import com.welnovel.filetransmission1980.entitys.FileTransfer;

/**
 * The states of one file transfer, reported from the sending or receiving thread.
 */
public interface OnTransferChangeListener {

    /**
     * Receiver only: the header of an incoming file was read; the task waits for resume().
     */
    void onReceiveFileTransfer(FileTransfer fileTransfer);

    void onStartComputeMD5(FileTransfer fileTransfer);

    void onStartTransfer(FileTransfer fileTransfer);

    /**
     * @param transferred    bytes sent or received so far
     * @param progress       percent, 0..100
     * @param speed          average speed in bytes per second
     * @param total          size of the file in bytes
     * @param speedMB        the same speed in MB per second
     * @param remainSeconds  estimated seconds left
     */
    void onProgressChanged(FileTransfer fileTransfer, long transferred, int progress, double speed, long total, double speedMB, long remainSeconds);

    void onTransferSucceed(FileTransfer fileTransfer);

    void onTransferFailed(FileTransfer fileTransfer, Exception e);
}
