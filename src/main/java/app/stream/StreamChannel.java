package app.stream;

import app.frame.StreamFrame;

/**
 * Streaming data channel
 */
public interface StreamChannel {
    /**
     * Read the received stream frame
     * */
    void handleFrame(final StreamFrame frame);

    /**
     * Write stream encoded frame
     * */
    boolean writeBytes(final byte[] encoded);

    /**
     * Read stream encoded frame
     * */
    byte[] readBytes();

    void sendFrame(final StreamFrame frame);

    boolean isOpen();

    boolean isReady();

    void close();
}
