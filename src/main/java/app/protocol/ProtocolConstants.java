/*
 * Holds shared constants for the mirroring protocol: error and status codes, numbered options,
 * result values, key names, version strings and a debug tag. Several names share one value, so a
 * value check cannot tell them apart; PROTOCOL_101 and CODE_101 are both 101, and RESULT_OK and
 * RESULT_ONE are both 1. All are compile-time constants, so other classes copy the values in and
 * must be recompiled after a change.
 */
package app.protocol;

/**
 * Mirror协议的相关常量定义
 */
public class ProtocolConstants {

    public static final int ERROR_UNKNOWN = -1;
    public static final int PROTOCOL_101 = 101;
    public static final int ERROR_TIMEOUT = -2;
    public static final int PROTOCOL_102 = 102;


    public static final int STATE_ACTIVE = 0x00000001;

    public static final int PROTOCOL_103 = 103;


    public static final int STATUS_UNAUTHORIZED = 401;

    public static final int PROTOCOL_104 = 104;


    public static final int STATUS_GONE = 0x0000019A;
    public static final int PROTOCOL_105 = 105;
    public static final int PROTOCOL_106 = 106;

    public static final int OPTION_FIRST = 1;
    public static final int OPTION_SECOND = 2;
    public static final int OPTION_THIRD = 3;
    public static final int OPTION_FOURTH = 4;
    public static final int OPTION_FIFTH = 5;

    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;


    /**
     * These overlap RESULT_ONE and RESULT_TWO below, so a value of 2 matches both RESULT_FAIL and
     * RESULT_TWO.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_FAIL = 2;

    public static final int RESULT_ZERO = 0;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;


    public static final String SESSION_ID_KEY = "key_session_id";


    //http请求中的headers中的Content-Length
    public static final String HEADER_CONTENT_LENGTH = "Content-Length:";

    public static final String MAX_BITRATE_KEY = "maxbitrate";
    public static final String MIN_BITRATE_KEY = "minbitrate";
    public static final String FRAME_BITRATE_KEY = "framebitrate";

    public static final String STATUS_KEY = "status";
    public static final String DATA_KEY = "data";
    public static final String MSG_KEY = "msg";
    public static final String SUCCESS_KEY = "success";


    public static final String USERNAME_KEY = "key_username";
    public static final String SESSION_KEY = "key_session";

    // 投屏宽高
    public static final String MIRROR_WIDTH_KEY = "c_mirror_width";
    public static final String MIRROR_HEIGHT_KEY = "c_mirror_height";

    public static final String PRO_PID_KEY = "pro_pid";

    /**
     * These two end in an underscore, unlike the full key names, and UUID_KEY and UUID_STORE_KEY
     * use the same words in opposite order, so swapping them points at a different entry.
     */
    public static final String MAC_PREFIX = "mac_";
    public static final String OAID_PREFIX = "oaid_";
    public static final String UUID_KEY = "key_uuid";
    public static final String UUID_STORE_KEY = "uuid_key";
    //系统APP
    public static final String SYSTEM_APP_KEY = "is_system_app";


    public static final String SECRET_KEY = "ygp73gbu";
    public static final String RA_KEY = "ra_key";

    /**
     * CODE_100 alone has a string twin, CODE_100_TEXT, for places that hold the code as text
     * rather than an int.
     */
    public static final int CODE_100 = 100;
    public static final String CODE_100_TEXT = "100";
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_200 = 200;

    /**
     * The same digits repeat across groups, so "1" is STATUS_ONE_TEXT, TYPE_ONE_TEXT and TYPE_ONE
     * at once.
     */
    public static final String STATUS_OK_TEXT = "0";
    public static final String STATUS_ONE_TEXT = "1";
    public static final String STATUS_TWO_TEXT = "2";

    public static final String TYPE_ONE_TEXT = "1";
    public static final String TYPE_TWO_TEXT = "2";


    public static final int ERROR_CODE_LIMIT = -2500;


    public static final String VERSION_2_0 = "2.0";
    public static final String VERSION_2_1 = "2.1";
    public static final String VERSION_3_0 = "3.0";
    public static final String VERSION_4_0 = "4.0";
    public static final String VERSION_1_0 = "1.0";

    public static final String VERSION_5_0_1_6 = "5.0.1.6";
    public static final String VERSION_5_3_2_9 = "5.3.2.9";
    public static final String VERSION_5_5 = "5.5";
    public static final String VERSION_5_2_1_1 = "5.2.1.1";

    public static final String VERSION_5_0 = "5.0";
    /**
     * This one stops at the dot, so an equality check matches only the literal "3.", while a
     * startsWith check covers both "3.0" and "3.1".
     */
    public static final String VERSION_3_ = "3.";


    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    public static final char CHAR_SIX = '6';


    public static final int MODE_SINGLE = 1;
    /**
     * These alias the OPTION_ values, so changing OPTION_THIRD to 4 would also change MODE_TRIPLE
     * and TYPE_THIRD, and MODE_TRIPLE would then equal MODE_FOUR.
     */
    public static final int MODE_TRIPLE = OPTION_THIRD;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;

    public static final int TYPE_FIRST = OPTION_FIRST;
    public static final int TYPE_SECOND = OPTION_SECOND;
    public static final int TYPE_THIRD = OPTION_THIRD;

    public static final int FLAG_ON = 1;
    /**
     * RESULT_NONE, ANSWER_ONE and ANSWER_TWO likewise follow RESULT_ZERO, RESULT_ONE and
     * RESULT_TWO, that is 0, 1 and 2.
     */
    public static final int RESULT_NONE = RESULT_ZERO;

    public static final int ANSWER_ONE = RESULT_ONE;
    public static final int ANSWER_TWO = RESULT_TWO;


    public static final String DEBUG_TAG = "lebo_debug";
    /**
     * Holds the same text as VERSION_2_0 under a separate name, so editing one leaves the other at
     * "2.0".
     */
    public static final String PROTOCOL_VERSION_2_0 = "2.0";

}
