/*
 * Rewrites display text. It strips anchor tags, pulls numeric ids out of query-style text, turns
 * emoji tags into img tags and braced hex back into characters, and builds SpannableStringBuilder
 * results that colour, resize or make parts of a string clickable. All methods are static.
 * decodeHexBraces runs replaceEmojiTags first. createLinkSpannable searches for the same hint text
 * that removeLinkAndAppendHint appends, so text from the latter gets a tappable hint when passed
 * to the former.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.valrira.physicalsc.activity.VideoDetailActivity;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtils {
    /// <summary>
    /// 删除字符串中的a标签，并在末尾追加"点击查看"
    /// </summary>
    public static String removeLinkAndAppendHint(String input) {
        // The lazy ".*?" ends each match at the first closing tag and cannot span a line break.
        // When no tag is found the method returns null rather than the input.
        String pattern = "\\<a.*?\\</a>";
        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        String rep = "";
        while (m.find()) {
            // Each pass removes one more tag from input, so every tag is gone, with the hint
            // appended once.
            input = input.replace(m.group(), rep);
            // Example: "see <a href=x>here</a>" gives "see 点击查看".
            resultString = input+"点击查看";
        }
        return resultString;
    }

    /// <summary>
    /// find chapterID
    /// </summary>
    public static String extractChapterId(String input) {
        String pattern = "chapter_id=(\\d+)";
        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        while (m.find()) {
            String tmp = m.group();
            String message = "findChapterID" + tmp;
            // "chapter_id=" is 11 chars long, so substring(11) keeps only the digits:
            // "x?chapter_id=42&y=1" gives "42". With several ids the last one wins; with none the
            // result is null.
            resultString = tmp.substring(11, tmp.length());
        }
        return resultString;
    }

    /// <summary>
    /// find Last number
    /// </summary>
    public static String extractLastNumber(String input) {
        // Matches digit runs that contain at least one non-zero digit, so all-zero runs are
        // skipped and leading zeros stay: "v007-00" gives "007". The last such run is returned, or
        // null if there is none.
        String pattern = "[0-9]*[1-9][0-9]*";

        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        while (m.find()) {
            resultString = m.group();
            String number = new java.math.BigInteger(resultString) + "";
        }
        return resultString;
    }

    /// <summary>
    /// find videoID
    /// </summary>
    public static String extractVideoId(String input) {
        String pattern = "video_id=(\\d+)";
        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        while (m.find()) {
            String tmp = m.group();
            String message = "findVideoID" + tmp;
            // "video_id=" is 9 chars, so "x?video_id=7" gives "7". As with chapter ids, the last
            // match wins and null means none was found.
            resultString = tmp.substring(9, tmp.length());
        }
        return resultString;
    }


    /**
     * Every occurrence of the hint text gets two spans over the same range. One is a ClickableSpan
     * that opens VideoDetailActivity with cid and vid under the extras keys "cid" and "vid"; the
     * other is a foreground colour span. The offsets come from a matcher on input, which is also
     * the builder's text, so they line up.
     */
    public static SpannableStringBuilder createLinkSpannable(final Context context, String input, final String cid,
                                             final String vid) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(input);

        String pattern = "点击查看";
        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        int start = 0;
        int end = 0;
        while (m.find()) {
            resultString = m.group();
            if (resultString != null) {
                start = m.start();
                end = m.end();

                String s1 = start+"";
                String s2 = end+"";
                int colorSpanForValue = 0xFF1997EB;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorSpanForValue);

                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent();
                        i.setClass(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", cid);
                        bundle.putString("vid", vid);
                        i.putExtras(bundle);
                        context.startActivity(i);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        return spannableStringBuilder;
    }

    /**
     * 测量一个文本View的宽
     */
    public static int measureViewWidth(TextView view) {
        // A size of 0 with UNSPECIFIED lets the view report the width it wants, with no limit from
        // a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        // getMeasuredWidth包含了drawables
        return view.getMeasuredWidth();
    }

    /**
     * 测量一个普通View的宽
     */
    public static int measureViewWidth(View view) {
        // Same measurement as the TextView overload. Which one runs is chosen by the argument's
        // declared type at compile time, and both return the same width for a TextView.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        return view.getMeasuredWidth();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /// <summary>
    /// 删除字符串中的a标签
    /// </summary>
    public static String removeLinks(String input) {
        String pattern = "\\<a.*?\\</a>";
        Matcher m = Pattern.compile(pattern).matcher(input);
        String resultString = null;
        // Like removeLinkAndAppendHint: every tag is removed, and null is returned when there is
        // no tag.
        while (m.find()) {
            input = input.replace(m.group(), "");
            resultString = input;
        }
        return resultString;
    }

    /**
     * 随机生成包含数字和字母的字符串
     *
     * @param length 要生成字符串的长度
     */
    public static String randomAlnum(int length) {
        // Each char is drawn uniformly from 26 lowercase letters and 10 digits, so no uppercase
        // appears; a length of 0 or less yields "".
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            String alnum = "abcdefghijklmnopqrstuvwxyz0123456789";
            sb.append(alnum.charAt(random.nextInt(alnum.length())));
        }
        return sb.toString();
    }

    // 返回true表示该字符需要编码成十六进制形式
    public static boolean isValidXmlChar(char ch) {
        // Checked case by case: NUL, tab, newline and carriage return give false, as do 0x20 to
        // 0xD7FF and 0xE000 to 0xFFFD. True is left for 0x01 to 0x1F other than those three, the
        // surrogate halves 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF.
        if (     ch == 0x0
                || ch == 0x9     // 横向制表符  \t
                || ch == 0xA     // 换行符 \n
                || ch == 0xD) {  // 回车符 \r
            return false;
        }
        // 以下范围内的字符无需编码，其余（控制字符、代理项等）需要编码
        if ((ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF)) {
            return false;
        }
        return true;
    }

    public static byte[] encodeUtf8(char ch) {
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(1);
        cb.put(ch);
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        byte[] array = bb.array();
        return array;
    }

    public static String encodeNonAsciiChars(String str) {
        String resultString = "";
        String encodedUtf8String = "";
        int length = str.length();
        // Flagged chars are replaced by "{" plus the hex of their UTF-8 bytes plus "}". Surrogates
        // and all other chars are copied as they are.
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            // 增补字符的两个代理项原样保留，成对写回即为原字符
            if (isValidXmlChar(ch) && !Character.isSurrogate(ch)) {
                encodedUtf8String = "";
                // 十进制byte数组
                byte[] utf8 = encodeUtf8(ch);
                // 转十六进制
                for (int a = 0; a < utf8.length; a++) {
                    // Each byte becomes two uppercase hex digits, high nibble first. The & 0xf0
                    // also clears the sign bits that Java adds to negative bytes, so byte 0xEF
                    // yields "EF".
                    String binary = String.valueOf("0123456789ABCDEF".charAt((utf8[a] & 0xf0) >> 4)) + String.valueOf("0123456789ABCDEF".charAt(utf8[a] & 0xf));
                    encodedUtf8String += binary;
                }
                resultString = resultString + "{" + encodedUtf8String + "}";
            } else {
                resultString += ch;
            }
        }
        return resultString;
    }

    /**
     * Unicode编码转回中文
     */
    public static String unescapeUnicode(String unicode) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        int len = unicode.length();
        while (i < len) {
            char c = unicode.charAt(i++);
            switch (c) {
                case '\\':
                    c = unicode.charAt(i++);
                    if (c == 'u') {
                        int value = 0;
                        for (int j = 0; j < 4; j++) {
                            c = unicode.charAt(i++);
                            switch (c) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    value = (value << 4) + c - '0';
                                    break;
                                case 'a':
                                case 'b':
                                case 'c':
                                case 'd':
                                case 'e':
                                case 'f':
                                    value = (value << 4) + 10 + c - 'a';
                                    break;
                                case 'A':
                                case 'B':
                                case 'C':
                                case 'D':
                                case 'E':
                                case 'F':
                                    value = (value << 4) + 10 + c - 'A';
                                    break;
                                default:
                                    throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                            }
                        }
                        sb.append((char) value);
                    } else {
                        if (c == 't') {
                            c = '\t';
                        } else if (c == 'r') {
                            c = '\r';
                        } else if (c == 'n') {
                            c = '\n';
                        } else if (c == 'f') {
                            c = '\f';
                        }
                        sb.append(c);
                    }
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    public static String decodeHexBraces(Context context,String input){
        String result = replaceEmojiTags(input);
        // Each "{...}" body is read as one hex number and replaced by the single char with that
        // code, so "{41}" becomes "A". A body that is not hex, such as "{x}", throws inside the
        // try, is printed and is left as it is.
        String pattern = "\\{(.*?)\\}";
        Matcher m = Pattern.compile(pattern).matcher(result);
        while (m.find()) {
            String s = m.group().toString();
            s = s.substring(1, s.length() - 1);
            try {
                byte[] bytes = s.getBytes();
                result = result.replace(m.group(), (char)Integer.parseInt(s, 16)+"");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
       return result;

    }

    /**
     * 解析表情标签
     */
    public static String replaceEmojiTags(String text){
        String pattern = "\\[cjkt-([0-9]+)-cjkt\\]";
        Matcher m = Pattern.compile(pattern).matcher(text);
        while (m.find()) {
            String s = m.group().toString();
            // "[cjkt-" and "-cjkt]" are both 6 chars, so substring(6, length - 6) leaves the
            // digits: "[cjkt-12-cjkt]" gives "12".
            String id = s.substring(6, s.length() - 6);
            // Ids below 107 are left-padded to three digits and use a .gif image, so "5" becomes
            // "005"; larger ids keep their digits and use .png. A digit run too long for an int
            // makes parseInt throw NumberFormatException.
            if (Integer.parseInt(id) < 107){
                if(id.length()==1){
                    id = "00"+id;
                }else if(id.length() == 2){
                    id = "0"+id;
                }
                    String url = "http://static.courseware.example/images/qqface/f"+id+".gif";
                     text = text.replace(s, "<img src=\""+url+"\" style=\"width:24px;height:24px;\">");
            }else {
                String url = "http://static.courseware.example/images/qqface/f"+id+".png";
                text = text.replace(s, "<img src=\""+url+"\" style=\"width:24px;height:24px;\">");
            }


        }
        return text;
    }

    public static SpannableStringBuilder styleDigits(String input,int color,float scale){
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        // Puts a colour span and a RelativeSizeSpan over each run of digits. scale multiplies the
        // current text size, so 1.5 draws the digits at one and a half times that size.
        String pattern = "(\\d)*";
        Matcher m = Pattern.compile(pattern).matcher(input);
        while(m.find()){
            int start = m.start();
            int end = m.end();
            String s = "start"+start+"end"+end;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(scale);
            ssb.setSpan(foregroundColorSpan,start,end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(relativeSizeSpan,start,end,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
    /**
     * start and end are char offsets into input, with end exclusive, so 0 and 3 colour the first
     * three chars; out-of-range offsets make setSpan throw.
     */
    public static SpannableStringBuilder colorRange(String input,int color,int start, int end){
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        ssb.setSpan(foregroundColorSpan,start,end,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
    public static SpannableStringBuilder styleMatches(String input,String style,int color,float scale){
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        // style is placed right after a backslash, so a punctuation char such as "%" is matched
        // literally, and each run of it, such as "%%", gets the colour and size spans.
        String pattern = "(\\"+style+")*";
        Matcher m = Pattern.compile(pattern).matcher(input);
        while(m.find()){
            int start = m.start();
            int end = m.end();
            String s = "start"+start+"end"+end;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(scale);
            ssb.setSpan(foregroundColorSpan,start,end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(relativeSizeSpan,start,end,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
