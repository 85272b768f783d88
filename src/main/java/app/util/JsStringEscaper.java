package app.util;

/**
 * 把字符串转义后放进 JS 的字符串字面量，例如 "javascript: setContent('" + escape(s, true) + "')"
 */
public class JsStringEscaper {

    /**
     * 转义反斜杠、引号、换行等控制字符以及 U+2028/U+2029；escapeSingleQuote 为 true 时也转义单引号
     * (用于单引号字面量)。null 转为空串。
     */
    public static String escape(String str, boolean escapeSingleQuote) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append(escapeSingleQuote ? "\\'" : "'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '/':
                    // 避免字面量中出现 </script>
                    sb.append("\\/");
                    break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                        sb.append(String.format("\\u%04X", (int) ch));
                    } else {
                        sb.append(ch);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
