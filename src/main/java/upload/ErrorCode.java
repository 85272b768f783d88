/*
 * Maps numeric error codes to fixed messages; fromCode scans every constant and returns UNKOWN for
 * any code that matches none.
 */
package upload;

public enum ErrorCode {

    FILE_NOT_FOUND(1001, "文件不存在。"), UNKOWN(4000, "未知异常。");
    public int code;
    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return UNKOWN;
    }
}
