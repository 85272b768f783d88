package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论等富文本：把 HTML(含表情 &lt;img&gt;)显示到 TextView，可再给 [start, end) 加一个颜色
 */
public class SpanUtils {

    /**
     * html 按 Html.fromHtml 解析后显示到 textView；&lt;img&gt; 的图片由 Picasso 异步加载，加载后刷新文字。
     * colorSpan 不为 null 且 0 &lt;= start &lt; end &lt;= 文字长度 时，给该区间上色。
     */
    public static void setRichText(final TextView textView, String html, final ForegroundColorSpan colorSpan,
                                   final int start, final int end) {
        if (html == null) {
            html = "";
        }
        final String source = html;
        // Picasso 只弱引用 Target，这里把 Target 存在 TextView 的 tag 上防止被回收；
        // 同一个 TextView 被列表复用时，只有 tag 仍是本次的 holder 才刷新
        final List<Target> holder = new ArrayList<>();
        textView.setTag(holder);
        final Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                final UrlDrawable drawable = new UrlDrawable();
                int size = (int) (textView.getTextSize() * 1.2f);
                drawable.setBounds(0, 0, size, size);
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        drawable.drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        drawable.drawable.setBounds(drawable.getBounds());
                        if (textView.getTag() == holder) {
                            textView.setText(textView.getText());
                            textView.invalidate();
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                holder.add(target);
                Picasso.with(textView.getContext()).load(src).into(target);
                return drawable;
            }
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(source, imageGetter, null);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        if (colorSpan != null && start >= 0 && end > start && end <= ssb.length()) {
            ssb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ssb);
    }

    /**
     * 图片加载完成前为空白占位，完成后画出加载到的图片
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
