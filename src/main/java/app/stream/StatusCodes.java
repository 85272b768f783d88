package app.stream;

public interface StatusCodes {
    String SUCCESSFUL = "successful";
    String ENCRYPT_FAILED = "encrypt_failed";
    String FAILED = "failed";
    String CONNECTION_DISCONNECT = "connection_disconnect";
    String NEED_SCREENCODE = "need_screencode";
    String VERSION_5_0 = "5.0";
    String VERSION_PREFIX_3 = "3.";
    String VERSION_5_5 = "5.5";
    String VERSION_5_3_2_9 = "5.3.2.9";
    String VERSION_5_0_1_6 = "5.0.1.6";
    String VERSION_5_2_1_1 = "5.2.1.1";
    char CODE_SIX = '6';
    String TYPE_VIDEO = "video";
    String TYPE_TEXT = "text";
    String TYPE_GAME = "game";
    int DEFAULT_LIMIT = 100;
}
