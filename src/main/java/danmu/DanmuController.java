package danmu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 弹幕层：盖在播放器上的透明Fragment，由播放页和MediaController控制显示、暂停和发送。
 * 弹幕只显示在本机，不上传到任何服务器。
 */
public class DanmuController extends Fragment {
    private static final int SHOW_TIME = 3000;//一条弹幕显示的时长（毫秒）
    private FrameLayout danmuLayout;
    private boolean shown = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        danmuLayout = new FrameLayout(inflater.getContext());
        danmuLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        return danmuLayout;
    }

    /**
     * 绑定当前播放的视频，清空上一个视频的弹幕
     */
    public void bindVideo(String vid, PolyvVideoView videoView) {
        if (danmuLayout != null) {
            danmuLayout.removeAllViews();
        }
    }

    // 弹幕按固定时长显示（滚动弹幕在这段时间里横穿弹幕层），所以播放、暂停和缓冲时无需改变弹幕层
    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onBufferingStart(boolean fromUser) {
    }

    public void onBufferingEnd(boolean fromUser) {
    }

    /**
     * 拖动进度后清空正在显示的弹幕
     */
    public void onSeek() {
        if (danmuLayout != null) {
            danmuLayout.removeAllViews();
        }
    }

    public void showDanmu() {
        shown = true;
        if (danmuLayout != null) {
            danmuLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideDanmu() {
        shown = false;
        if (danmuLayout != null) {
            danmuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 发送一条弹幕：按颜色、位置（roll/top/bottom）和字号显示在弹幕层上
     */
    public void send(PolyvVideoView videoView, String text, String position, String fontSize, int color) {
        if (danmuLayout == null || text == null || text.trim().length() == 0) {
            return;
        }
        final TextView danmuText = new TextView(danmuLayout.getContext());
        danmuText.setText(text);
        danmuText.setTextColor(color);
        danmuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize == null ? 18 : Float.parseFloat(fontSize));
        int gravity;
        if ("bottom".equals(position)) {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if ("top".equals(position)) {
            gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            gravity = Gravity.TOP | Gravity.START;
            danmuText.setTranslationX(danmuLayout.getWidth());
            danmuText.animate().translationX(-danmuLayout.getWidth()).setDuration(SHOW_TIME).setInterpolator(new LinearInterpolator());
        }
        danmuLayout.addView(danmuText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        danmuLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (danmuLayout != null) {
                    danmuLayout.removeView(danmuText);
                }
            }
        }, SHOW_TIME);
    }
}
