/*
 * Declares a receiver for raw frames given as byte or float arrays, each with its size, format,
 * length and timestamp, optionally tagged with a type string. It also declares an integer status
 * query.
 */
package app.zenleren;

public interface FrameSink {
    void pushByteFrame(byte[] frame, int width, int height, int format, int length, long timestamp);

    void pushFloatFrame(int width, int height, float[] frame, int format, int length, long timestamp);

    void pushNamedFloatFrame(String type, int width, int height, float[] frame, int format, int length, long timestamp);

    void pushNamedByteFrame(String type, byte[] frame, int width, int height, int format, int length, long timestamp);

    int getFrameStatus(int type, int param1, int param2, int param3, int param4);
}
