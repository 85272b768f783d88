/*
 * Checks form input strings against fixed regular expressions. The isValid methods and
 * isDigitsOfLength only return the result. The check methods also show a short Toast with a
 * Chinese message, through the Context passed in, whenever the input is rejected, so a caller can
 * test a field and stop without its own error handling. getInstance lazily makes one shared
 * object, and no method reads instance fields, so each result depends only on the arguments.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.valrira.physicalsc.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidator {

    public static FormValidator instance;
    public Context context;

    public static FormValidator getInstance(){
        if(instance==null)
            return instance=new FormValidator();
        else
            return instance;
    }

    public Boolean isValidEmail(String s) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        if (pattern.matcher(s).matches())
            return true;
        else
            return false;
    }//判断是否是合法邮箱

    public Boolean isValidPhone(String s) {
        // Exactly eleven digits starting with 1, such as "10000000000"; spaces, a plus sign or a
        // country prefix make it fail.
        Pattern pattern = Pattern.compile("^1[\\d]{10}$");
        if (pattern.matcher(s).matches())
            return true;
        else
            return false;
    }//判断是否是合法手机

    public Boolean checkVerifyCode(String s, Context context) {
        // Exactly six digits, so "012345" passes and "12345" fails.
        Pattern pattern = Pattern.compile("^\\d{6}$");
        if (pattern.matcher(s).matches())
            return true;
        else {
            Toast.makeText(context,"验证码格式不正确",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法验证码

    public Boolean checkEmail(String s,Context context) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        if (pattern.matcher(s).matches()){
            return true;
        }else{
            Toast.makeText(context,"邮箱格式不正确",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法邮箱

    public Boolean checkNickname(String s, Context context) {
        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_]+$");
        // The regex allows CJK characters from U+4E00 to U+9FA5, letters, digits and '_', and the
        // length test keeps 4 to 12 chars, so "ab_1" passes and "abc" fails.
        if (pattern.matcher(s).matches()&&s.length()>3&&s.length()<13){
            return true;
        }else{
            Toast.makeText(context,"昵称由4-12个字符组成，支持中文、英文和数字,下划线",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法昵称

    public Boolean checkPassword(String s, Context context) {
        // \w here means letters, digits and '_', from 6 to 18 of them, so a 19-char password is
        // rejected.
        Pattern pattern = Pattern.compile("^[\\w]{6,18}$");
        if (pattern.matcher(s).matches()){
            return true;
        }else{
            Toast.makeText(context,"密码由6-20位的字母、数字和下划线组成。",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法密码

    public Boolean checkRealName(String s, Context context) {
        // trim is used only to detect a blank value; the regex then runs on the untrimmed string,
        // so a name with a leading space fails the format check.
        if (s != null && s.trim().length() != 0) {
            Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5]{2,5}$");
            if (pattern.matcher(s).matches()) {
                return true;
            } else {
                Toast.makeText(context, "姓名格式不正确，请输入2-5个中文", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "姓名不能空", Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法姓名

    public Boolean checkPhone(String s, Context context) {
        // Null or blank input gets the empty-field message before the format is tested; the format
        // is the same eleven-digit rule as isValidPhone.
        if(s!=null&&s.trim().length()!=0){
            Pattern pattern = Pattern.compile("^1[\\d]{10}$");
            if (pattern.matcher(s).matches()){
                return true;
            } else {
                Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                return false;
            }
        }else {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法电话号码

    public Boolean checkPostcode(String s, Context context) {
        // Six digits in total, with the first also a digit, so "012345" passes.
        Pattern pattern = Pattern.compile("^[0-9][\\d]{5}$");
        if (pattern.matcher(s).matches()){
            return true;
        } else {
            Toast.makeText(context, "邮编格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法邮编

    public Boolean checkPasswordStrength(String s, Context context) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]{6,20}$");
        if (pattern.matcher(s).matches()){
            return true;
        }else {
            // The failure message is chosen in order: a space wins over length, then under 6, then
            // over 20, else some other char was used. So "abc" gets the too-short message and
            // "abc_def" gets the last one.
            if(s.contains(" "))
                Toast.makeText(context,"密码不能包含空格",Toast.LENGTH_SHORT).show();
            else if(s.length()<6)
                Toast.makeText(context,"密码长度不能小于6位",Toast.LENGTH_SHORT).show();
            else if(s.length()>20)
                Toast.makeText(context,"密码长度不能大于20位",Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context,"密码必须由数字，字母其中一种或多种组成",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//检测密码强度

    public Boolean checkAccount(String s, Context context) {
        Pattern pattern_phone = Pattern.compile("^1[\\d]{10}$");
        Pattern pattern_email = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher isPhone = pattern_phone.matcher(s);
        Matcher isEmail = pattern_email.matcher(s);
        // Passes when the input fits either the phone pattern or the email pattern used above.
        if (isPhone.matches()||isEmail.matches()){
            return true;
        }else{
            Toast.makeText(context,"请输入正确账号", Toast.LENGTH_SHORT).show();
            return false;
        }
    }//检测账号是否正确

    public boolean checkAddressSelected(String address, Context context) {
        // If the region field still shows the placeholder text from resources, nothing was picked;
        // any other text passes.
        if(address.equals(context.getString(R.string.address_place_hint))){
            Toast.makeText(context,"请选择所在地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }//检测是否选择了地区

    public Boolean checkStreetAddress(String s, Context context) {
        // Unlike checkPhone, the value is not trimmed, so a lone space reaches the regex and gets
        // the format message. Any inner whitespace, as in "1 Main St", is rejected too.
        if(s!=null&&s.length()!=0){
            Pattern pattern = Pattern.compile("^[^\\s]+$");
            if (pattern.matcher(s).matches()){
                return true;
            } else {
                Toast.makeText(context, "街道地址填写错误", Toast.LENGTH_SHORT).show();
                return false;
            }
        }else {
            Toast.makeText(context, "街道地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断是否是合法街道地址

    public Boolean isValidVerifyCode(String s) {
        Pattern pattern = Pattern.compile("^\\d{6}$");
        if (pattern.matcher(s).matches())
            return true;
        else
            return false;
    }//判断是否是合法验证码

    public Boolean isValidPassword(String s) {
        Pattern pattern = Pattern.compile("^[\\w]{6,18}$");
        if (pattern.matcher(s).matches())
            return true;
        else
            return false;
    }//判断是否是合法密码

    /**
     * Same rule as checkPasswordStrength: 6 to 20 letters or digits, with no underscore.
     */
    public Boolean isValidAlnumPassword(String s) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]{6,20}$");
        if (pattern.matcher(s).matches())
            return true;
        else
            return false;
    }//判断密码是否是字母数字

    public Boolean isValidAccount(String s) {
        Pattern pattern_phone = Pattern.compile("^1[\\d]{10}$");
        Pattern pattern_email = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher isPhone = pattern_phone.matcher(s);
        Matcher isEmail = pattern_email.matcher(s);
        if (isPhone.matches()||isEmail.matches())
            return true;
        else
            return false;
    }//判断账号是否是合法

    public Boolean checkPasswordsMatch(String s1, String s2, Context context) {
        // s1 and s2 are compared literally, character for character.
        if (s1.equals(s2))
            return true;
        else {
            Toast.makeText(context,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
            return false;
        }
    }//判断两个接收字符串是否一致

    public Boolean isDigitsOfLength(String s,int length) {
        // The length is spliced into the quantifier, so length 4 builds "^[\d]{4}$": "0123"
        // passes, while "123" and "12a4" fail.
        Pattern pattern = Pattern.compile("^[\\d]{"+length+"}$");
        if (pattern.matcher(s).matches()){
            return true;
        }else{
            return false;
        }
    }//判断字符串是否是纯数字且位数满足要求

}
