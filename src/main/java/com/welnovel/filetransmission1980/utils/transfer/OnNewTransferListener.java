package com.welnovel.filetransmission1980.utils.transfer;

import java.net.Socket;

/**
 * Told by FileReceiverService of each connection it accepts.
 */
public interface OnNewTransferListener {

    void onNewTransfer(Socket socket);
}
