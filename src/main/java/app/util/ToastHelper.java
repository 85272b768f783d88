/*
 * Shows Toasts while holding back quick repeats, using two static fields shared by all callers. A
 * message that differs from the previous call is always shown. A message equal to the previous
 * call is shown again only once more than 2000 ms have passed since it was last shown.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 辅助性工具类
 */
public class ToastHelper {
        public static String lastMessage;
        public static long lastShownTime;
        /**
         * This function avoids toast repetition
         * */
        public static void showToastOnce(Context context, String showMessage, int duration){
            if(!showMessage.equals(lastMessage)){
                Toast.makeText(context,showMessage,duration).show();
                lastShownTime = System.currentTimeMillis();
            }else if(System.currentTimeMillis() - lastShownTime>2000){
                Toast.makeText(context,showMessage,duration).show();
                lastShownTime = System.currentTimeMillis();
            }
            lastMessage = showMessage;
        }
}
