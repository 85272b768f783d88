package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 答对题目后的积分奖励提示
 */
public class CreditsHelper {

    /**
     * 提示获得的积分；multiple 大于 1 时说明是几倍积分
     */
    public static void showCreditsReward(Context context, int credits, int multiple) {
        if (credits <= 0) {
            return;
        }
        String text = "积分+" + credits;
        if (multiple > 1) {
            text += "（" + multiple + "倍积分）";
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
