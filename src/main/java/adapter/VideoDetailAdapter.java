/*
 * Binds a list of videos to expandable rows, each with a header (number and title, free tag,
 * download and exercise icons) and a menu holding an HTML description in a WebView plus exercise
 * rate, question count and credit figures. getView rebinds every row, and its click handlers share
 * the expanded fields so that opening one row folds the row that was open before.
 * selectedPosition, set by a tap or by setSelectedPosition, makes the matching row expand when
 * bound and every other bound row collapse. Description text reaches the page through
 * DescriptionJsBridge, and taps are reported by position to three listener interfaces.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.VideoDetailBean;
import com.valrira.physicalsc.bean.VideoDownloadInfo;
import com.valrira.physicalsc.view.CustomExpandableLayout;
import com.valrira.physicalsc.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import app.util.JsStringEscaper;
import download.VideoDownloadManager;

/*
视频详情页的列表视图适配器
含有一个下载图标、一个练习图标
点击具体视频item 会展开一个视频介绍 其中显示视频练习总数 还有个人视频练习完成比例等一些简单信息
 */

public class VideoDetailAdapter extends BaseAdapter {
    public Context context;
    public List<VideoDetailBean.VideosBean> videos;
    public List<Integer> positions;
    /**
     * Index of the row last tapped or set through setSelectedPosition; -1 means none, and getView
     * keeps only the row whose position matches expanded.
     */
    public int selectedPosition = -1;
    /**
     * When true the free tag is hidden on every row, even for videos marked free.
     */
    public boolean allFree = false;
    /**
     * The four expanded fields describe the one open row; they are assigned and cleared together,
     * so whenever expandedHolder is set the video and bridge fields belong to that same row.
     */
    public int expandedPosition = -1; // 展开的视频
    public ViewHolder expandedHolder; // 展开的holder
    public VideoDetailBean.VideosBean expandedVideo; // 展开的视频
    public DescriptionJsBridge expandedBridge; // 展开的webview里的bridge
    /**
     * Queried on every bind for the row's download state, keyed by the video's pl_id.
     */
    public VideoDownloadManager downloadManager;
    public ExerciseListener exerciseListener;
    public DownloadListener downloadListener;
    public ExpandListener expandListener;
    public RotateAnimation rotateAnimation;

    /**
     * The list is stored as given rather than copied, so changes to it show after
     * notifyDataSetChanged.
     */
    public VideoDetailAdapter(Context context, List<VideoDetailBean.VideosBean> videos) {
        this.context = context;
        this.videos = videos;
        positions = new ArrayList<>();
        downloadManager = new VideoDownloadManager(context);
        // A single animation shared by every spinning download icon, turning the view about its
        // own centre in 500 ms per turn; a repeat count of -1 is Animation.INFINITE, so it spins
        // until cleared.
        rotateAnimation = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF, .5f,
                RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(-1);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled rows reuse the holder stored in the view's tag; only new rows inflate the
        // layout and look up their views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.videodetail_video_item_container_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final VideoDetailBean.VideosBean video = videos.get(position);

        // The WebView is set up and its page reloaded on every bind, so a recycled row always
        // restarts its description from the single-line state set in onPageFinished.
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        holder.webView.setVerticalScrollBarEnabled(false);
        // A new bridge is built on each bind and tied to this holder, so calls from the page and
        // from the click handlers below act on this row's WebView.
        final DescriptionJsBridge bridge = new DescriptionJsBridge(context, holder);
        holder.webView.addJavascriptInterface(bridge, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        else
            holder.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        holder.webView.loadUrl("file:///android_asset/videodesc.html");
        final ViewHolder currentHolder = holder;
        holder.webView.setWebViewClient(new WebViewClient() {
            // After the page loads, the text is reduced to one line with newlines removed, state 0
            // marks it as never expanded, and the arrow is set to pull-down.
            @Override
            public void onPageFinished(WebView view, String url) {
                bridge.setSingleLine();
                String content = video.getDesc().replace("\n", "");
                currentHolder.expandState = 0;
                currentHolder.collapseIcon.setText(R.string.icon_pulldown);
                bridge.setContent(content);
            }
        });
        // An isfree value of "1" shows the free tag unless allFree is set.
        if (video.getIsfree().equals("1") && !allFree) {
            holder.freeTag.setVisibility(View.VISIBLE);
        } else {
            holder.freeTag.setVisibility(View.GONE);
        }
        // is_complete is parsed as an int, so a non-numeric value throws NumberFormatException; 1
        // gives the title a fixed colour instead of the normal font colour.
        if (Integer.parseInt(video.getIs_complete()) == 1) {
            holder.titleText.setTextColor(Color.parseColor("#b2b2b2"));
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.font_82));
        }
        // Numbers are 1-based and padded to two digits below ten: position 0 gives "01  Title",
        // position 9 gives "10  Title".
        if (position < 9) {
            holder.titleText.setText("0" + (position + 1) + "  " + video.getTitle());
        } else {
            holder.titleText.setText((position + 1) + "  " + video.getTitle());
        }

        // Download state is checked in order: finished, then an existing task whose downloader is
        // running (spinner and pause icon), else the plain download icon. Each branch starts or
        // clears the animation, since a recycled icon may still be spinning from another row.
        if (downloadManager.isDownloaded(video.getPl_id())) {
            holder.downloadingIcon.clearAnimation();
            holder.downloadingIcon.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_finish_icon);
        } else if (downloadManager.hasDownloadTask(video.getPl_id())) {
            VideoDownloadInfo info = downloadManager.getDownloadInfo(video.getPl_id());
            if (PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).isDownloading()) {
                holder.downloadingIcon.setVisibility(View.VISIBLE);
                holder.downloadingIcon.startAnimation(rotateAnimation);
                holder.downloadIcon.setImageResource(R.drawable.download_pause_icon);
            } else {
                holder.downloadingIcon.clearAnimation();
                holder.downloadingIcon.setVisibility(View.GONE);
                holder.downloadIcon.setImageResource(R.drawable.download_icon);
            }
        } else {
            holder.downloadingIcon.clearAnimation();
            holder.downloadingIcon.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_icon);
        }

        // The rate is followed by a space and a percent sign, so 80 shows as "80 %".
        holder.rateText.setText(video.getRate_rate() + " %");

        // The complete icon needs a nonzero total equal to the completed count; a video with 0
        // questions always keeps the to-exercise icon.
        int total = Integer.parseInt(video.getQuestion_num());
        if (total != 0 && video.getComplete_question() == total) {
            holder.exerciseIcon.setImageResource(R.drawable.video_exercise_complete_icon);
        } else {
            holder.exerciseIcon.setImageResource(R.drawable.video_to_exercise_icon);
        }
        // Only the completed count is coloured: with 3 done of "12" the text is "3 / 12" and the
        // span covers index 0 to 1, the width of "3".
        SpannableStringBuilder question = new SpannableStringBuilder(video.getComplete_question() + " / " + video.getQuestion_num());
        question.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, String.valueOf(video.getComplete_question()).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.exerciseCountText.setText(question);
        SpannableStringBuilder credit = new SpannableStringBuilder(video.getUser_credits() + " / " + video.getTotal_cridits());
        credit.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, String.valueOf(video.getUser_credits()).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.creditText.setText(credit);
        // Handlers capture this bind's position; a null listener makes the tap do nothing, and
        // downloads are always reported with startNow false.
        holder.exerciseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exerciseListener != null) {
                    exerciseListener.onExercise(position);
                }
            }
        });
        holder.downloadFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadListener != null) {
                    downloadListener.onDownload(position, false);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap records the selection first, so a later rebind of this position expands
                // it again.
                selectedPosition = position;

                // 改变被点击item的标题颜色，并恢复原来展开item的标题颜色
                if (expandedPosition != position) {
                    // The expand listener and the title recolouring run only when the tapped row
                    // differs from the one last recorded in expandedPosition.
                    if (expandListener != null) {
                        expandListener.onExpand(position);
                    }
                    currentHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));

                    // The previously open row gets back its normal title colour, chosen from its
                    // own video's is_complete as in the bind code.
                    if (expandedHolder != null) {
                        if (Integer.parseInt(expandedVideo.getIs_complete()) == 1) {
                            expandedHolder.titleText.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            expandedHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.font_82));
                        }
                    }
                }

                CustomExpandableLayout layout = currentHolder.expandableLayout;
                // Tapping an open row closes it. A fully expanded description (state 1) is first
                // set back to one line so it is folded on the next open; state 0 has no collapsed
                // layout yet, so it is simply collapsed.
                if (layout.isExpanded()) {
                    if (currentHolder.expandState == 1) {
                        bridge.setSingleLine();
                        String content = expandedVideo.getDesc().replace("\n", "");
                        currentHolder.expandState = 2;
                        bridge.setContent(content);
                        currentHolder.collapseIcon.setText(R.string.icon_pulldown);
                        layout.collapse();
                    } else if (currentHolder.expandState == 2) {
                        layout.collapse();
                    } else {
                        layout.collapse();
                    }
                    // When the closed row is not the recorded one, the recorded row references are
                    // dropped.
                    if (expandedPosition != position) {
                        expandedBridge = null;
                        expandedVideo = null;
                        expandedHolder = null;
                    }
                } else {
                    // Before this row is recorded as open, the previously open row is folded: a
                    // fully expanded description goes back to one line with state 2, then its
                    // layout collapses.
                    layout.expand();
                    if (expandedHolder != null && expandedPosition != position) {
                        if (expandedHolder.expandState == 1) {
                            expandedBridge.setSingleLine();
                            String content = expandedVideo.getDesc().replace("\n", "");
                            expandedHolder.expandState = 2;
                            expandedBridge.setContent(content);
                            expandedHolder.collapseIcon.setText(R.string.icon_pulldown);
                            expandedHolder.expandableLayout.collapse();
                        } else if (expandedHolder.expandState == 2) {
                            expandedHolder.expandableLayout.collapse();
                        } else {
                            expandedHolder.expandableLayout.collapse();
                        }
                    }
                    expandedBridge = bridge;
                    expandedVideo = video;
                    expandedHolder = currentHolder;
                }
                // Set on both opening and closing, so a second tap on the same row skips the
                // listener and recolouring and only toggles the row.
                expandedPosition = position;

            }
        });
        // The arrow's current text decides the direction: pull-down means show the full
        // description, anything else means return to one line.
        holder.collapseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentHolder.collapseIcon.getText().equals(context.getString(R.string.icon_pulldown))) {
                    // Full view lets the menu and WebView wrap their content and adds a 9 dp
                    // bottom margin; newlines become <br/> so the page shows the original line
                    // breaks.
                    currentHolder.expandableLayout.getMenuContainerLayout().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    currentHolder.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((LinearLayout.LayoutParams) currentHolder.infoContainer.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(context, 9);
                    bridge.setExpand();
                    String content = video.getDesc().replace("\n", "<br/>");
                    currentHolder.expandState = 1;
                    bridge.setContent(content);
                    currentHolder.collapseIcon.setText(R.string.icon_pullup);
                } else {
                    // Folding fixes the WebView at 18 dp tall and strips newlines; the menu height
                    // and margin set in the other branch are left as they are.
                    currentHolder.webView.getLayoutParams().height = DensityUtils.dpToPx(context, 18);
                    bridge.setSingleLine();
                    String content = video.getDesc().replace("\n", "");
                    currentHolder.expandState = 2;
                    bridge.setContent(content);
                    currentHolder.collapseIcon.setText(R.string.icon_pulldown);
                }
            }
        });

        // On a rebind of the selected row, a collapsed layout is reopened and takes over the
        // expanded fields, folding the tracked row first when it is a different holder; holders
        // are compared here, not positions.
        if (selectedPosition == position) { // 显示被点击item的标题颜色
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            if (!holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.expand();
                if (expandedHolder != null && expandedHolder != holder) {
                    if (expandedHolder.expandState == 1) {
                        expandedBridge.setSingleLine();
                        String content = expandedVideo.getDesc().replace("\n", "");
                        expandedHolder.expandState = 2;
                        expandedBridge.setContent(content);
                        expandedHolder.collapseIcon.setText(R.string.icon_pulldown);
                        expandedHolder.expandableLayout.collapse();
                    } else if (expandedHolder.expandState == 2) {
                        expandedHolder.expandableLayout.collapse();
                    } else {
                        expandedHolder.expandableLayout.collapse();
                    }
                }
                expandedBridge = bridge;
                expandedVideo = video;
                expandedHolder = holder;
                expandedPosition = position;
            }
        } else {
            // Every other row collapses at once, so a recycled view that was open does not appear
            // open for another video.
            holder.expandableLayout.collapseWithoutAnimation();
        }

        return convertView;
    }

    /**
     * Triggers a full rebind so the selected-row branch expands the given row; passing -1
     * collapses every bound row on that pass.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next bind, since it does not notify the list.
     */
    public void setAllFree(boolean free) {
        this.allFree = free;
    }

    public void setExerciseListener(ExerciseListener listener) {
        this.exerciseListener = listener;
    }

    /**
     * idx is the row position, equal to the index in videos.
     */
    public interface ExerciseListener {
        void onExercise(int idx);
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface DownloadListener {
        void onDownload(int idx, boolean startNow);
    }
    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public interface ExpandListener {
        void onExpand(int idx);
    }

    private void reset() {
    }

    /**
     * Header views are looked up inside the expandable layout's item view and description views
     * inside its menu view, so each id must belong to that part of the layout.
     */
    public class ViewHolder {
        public CustomExpandableLayout expandableLayout; // 可展开视图

        /**
         * 展开可视view以上结构
         */
        public View itemView;
        public ImageView downloadIcon;
        public ImageView downloadingIcon;
        public ImageView exerciseIcon;
        public TextView freeTag;
        public TextView titleText;
        public FrameLayout downloadFrame;

        /**
         * 展开可视view以下结构
         */
        public View menuView;
        public WebView webView;
        public LinearLayout infoContainer;
        public TextView rateText;
        public TextView exerciseCountText;
        public TextView creditText;
        public IconTextView collapseIcon;
        public int expandState; // 0-未展开 1-展开 2-收缩

        public ViewHolder(View convertView) {
            expandableLayout = (CustomExpandableLayout) convertView.findViewById(R.id.customExpandableLayout);

            itemView = expandableLayout.getItemLayoutView();

            downloadIcon = (ImageView) itemView.findViewById(R.id.iv_download_icon);
            downloadingIcon = (ImageView) itemView.findViewById(R.id.iv_downloading_icon);
            exerciseIcon = (ImageView) itemView.findViewById(R.id.iv_to_exercise_icon);
            freeTag = (TextView) itemView.findViewById(R.id.tv_free);
            titleText = (TextView) itemView.findViewById(R.id.tv_video_name);
            downloadFrame = (FrameLayout) itemView.findViewById(R.id.fl_download);

            menuView = expandableLayout.getMenuLayoutView();

            webView = (WebView) menuView.findViewById(R.id.wv_desc);
            infoContainer = (LinearLayout) menuView.findViewById(R.id.ll_info_container);
            rateText = (TextView) menuView.findViewById(R.id.tv_exercise_rate);
            exerciseCountText = (TextView) menuView.findViewById(R.id.tv_exercise_num);
            creditText = (TextView) menuView.findViewById(R.id.tv_credit_num);
            collapseIcon = (IconTextView) menuView.findViewById(R.id.itv_collapse);
        }
    }

    /**
     * Exposed to the page under the name "android". Each method posts its work to the WebView, so
     * loadUrl runs on the UI thread even when the page calls in on the WebView's own thread, and
     * posted calls run in the order they were made.
     */
    public class DescriptionJsBridge {
        public Context context;
        public ViewHolder holder;

        public DescriptionJsBridge(Context ctx, ViewHolder holder) {
            this.context = ctx;
            this.holder = holder;
        }

        @JavascriptInterface
        public void confirmClick(String key) {
        }

        @JavascriptInterface
        public void setContent(final String content) {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    // The content passes through JsStringEscaper before it is placed inside a
                    // single-quoted JavaScript string literal given to the page's setContent.
                    holder.webView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(content, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void setSingleLine() {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    holder.webView.loadUrl("javascript: setSingleLine()");
                }
            });
        }

        @JavascriptInterface
        public void setExpand() {
            holder.webView.post(new Runnable() {
                @Override
                public void run() {
                    holder.webView.loadUrl("javascript: setExpand()");
                }
            });
        }

        @JavascriptInterface
        public void contentComplete() {
        }
    }
}
