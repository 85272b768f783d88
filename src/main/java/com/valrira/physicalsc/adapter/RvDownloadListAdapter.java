/*
 * Shows a single scrolling list of video downloads in two sections. The flag of each item is used
 * directly as its view type and picks a header or a row layout. Each in-progress row is tied to
 * the SDK downloader for its vid and bitrate through per-holder progress and start listeners.
 * These listeners update the item's percent, store it in the shared VideoDownloadManager, and
 * refresh the row with payload 4, which redraws only the progress. When a download succeeds, its
 * record moves to the finished store and the item moves to the end of the list. Click listeners
 * toggle, delete or play items, and every one of them re-fetches the downloader by vid and
 * bitrate.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.bean.VideoDownloadInfo;
import com.valrira.physicalsc.view.IconTextView;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

import adapter.BaseRecyclerAdapter;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.DateTimeUtils;

import download.VideoDownloadManager;

public class RvDownloadListAdapter extends BaseRecyclerAdapter<VideoDownloadInfo,RecyclerView.ViewHolder> {
    /**
     * Kept as a strong reference here; the SDK listeners hold it only weakly, and they treat its
     * loss as a sign that the screen is gone.
     */
    public RecyclerView recyclerView;

    /**
     * Static but reassigned by every constructor call, so all adapters and getDownloadCache share
     * whichever manager was created last.
     */
    public static VideoDownloadManager downloadCache;

    public RvDownloadListAdapter(Context context, List<VideoDownloadInfo> datas,RecyclerView recyclerView) {
        super(context, datas);
        this.recyclerView = recyclerView;
        this.downloadCache = new VideoDownloadManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The flag must be 0 to 3. onCreateViewHolder gives any value other than 0, 1 or 2 the
        // finished-row layout, and only flags 1 and 3 receive data in the full bind.
        return items.get(position).getFlag();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read. Any
        // payload other than 4 changes nothing, and no full rebind happens either.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // payload 4 is a progress-only update
            int flag = (int) payloads.get(0);
            if (flag == 4) {
                // Payload 4 is sent only by ProgressListener, whose holder is always a
                // DownloadingHolder, so this cast relies on that row still having flag 1.
                DownloadingHolder downloadingHolder= (DownloadingHolder) holder;
                downloadingHolder.tvRate.setText(items.get(position).getPercent()+ "%");
                downloadingHolder.progressDownload.setProgress(items.get(position).getPercent());
            }
        }
    }

    // view types: 0 downloading header, 1 downloading item, 2 finished header, 3 finished item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeadHolder(inflater.inflate(R.layout.adapter_downloading_head, parent, false));
        } else if (viewType == 1) {
            return new DownloadingHolder(inflater.inflate(R.layout.item_list_downloading, parent, false));
        } else if (viewType == 2) {
            return new HeadHolder(inflater.inflate(R.layout.adapter_download_finish_head, parent, false));
        } else {
            return new DownloadFinishHolder(inflater.inflate(R.layout.item_list_download_finish, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        VideoDownloadInfo data = items.get(position);
        if (viewType == 1) {
            // The start/pause label comes from the downloader's state at bind time, not from
            // anything stored on the item.
            PolyvDownloader mPolyvDownloader = PolyvDownloaderManager.getPolyvDownloader(data.getVid(), data.getBitrate());
            DownloadingHolder downloadingHolder = (DownloadingHolder) holder;
            downloadingHolder.tvTitle.setText(data.getTitle());
            // The duration string is parsed as a float and truncated, so "125.7" gives 125
            // seconds. A non-numeric string throws NumberFormatException and stops the bind.
            int duration = (int) Float.parseFloat(data.getDuration());
            downloadingHolder.tvTime.setText("时长：" + DateTimeUtils.formatSeconds(duration));
            downloadingHolder.tvSize.setText("大小：" + Formatter.formatFileSize(context, data.getFilesize()));
            downloadingHolder.tvRate.setText(data.getPercent() + "%");
            downloadingHolder.tvQNum.setText(data.getQ_num() + "题");
            downloadingHolder.progressDownload.setProgress(data.getPercent());
            if (mPolyvDownloader.isDownloading()) {
                downloadingHolder.btnDownload.setText(context.getString(R.string.pause));
            } else {
                downloadingHolder.btnDownload.setText(context.getString(R.string.start));
            }
            // New listeners are built on every bind, and each one captures this row's data object,
            // so a recycled holder never acts on the item it showed before.
            downloadingHolder.btnDownload.setOnClickListener(new ToggleDownloadClickListener(data));
            // This re-points the downloader's callbacks at this holder. Listeners that are still
            // registered on other downloaders fail the identity check in isViewAlive and stop
            // touching this holder's views.
            downloadingHolder.bindDownloader(position, mPolyvDownloader, data);

            downloadingHolder.iconDelete.setOnClickListener(new DownloadingDeleteClickListener(data));

        } else if (viewType == 3) {
            DownloadFinishHolder downloadFinishHolder = (DownloadFinishHolder) holder;
            downloadFinishHolder.tvTitle.setText(data.getTitle());
            int duration = (int) Float.parseFloat(data.getDuration());
            downloadFinishHolder.tvTime.setText("时长：" + DateTimeUtils.formatSeconds(duration));
            downloadFinishHolder.tvSize.setText("大小：" + Formatter.formatFileSize(context, data.getFilesize()));
            downloadFinishHolder.tvQNum.setText(data.getQ_num() + "题");

            downloadFinishHolder.iconDelete.setOnClickListener(new FinishDeleteClickListener(data));
            downloadFinishHolder.btnPlay.setOnClickListener(new PlayClickListener(data));
        }
    }

    public class DownloadFinishHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_q_num)
        public TextView tvQNum;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.layout_play)
        public RelativeLayout layoutPlay;
        @BindView(R.id.icon_delete)
        public IconTextView iconDelete;


        @BindView(R.id.btn_play)
        public Button btnPlay;

        public DownloadFinishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class DownloadingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_rate)
        public TextView tvRate;
        @BindView(R.id.progress_download)
        public ProgressBar progressDownload;
        @BindView(R.id.btn_download)
        public Button btnDownload;
        @BindView(R.id.icon_delete)
        public IconTextView iconDelete;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_q_num)
        public TextView tvQNum;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        private ProgressListener progressListener;
        private StartListener startListener;

        public DownloadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is the row index at the moment of binding. ProgressListener stores it, but it
         * reads getAdapterPosition for its updates instead.
         */
        public void bindDownloader(int position, PolyvDownloader mPolyvDownloader, VideoDownloadInfo data) {
            progressListener = new ProgressListener(position, recyclerView, DownloadingHolder.this, data);
            startListener = new StartListener(recyclerView, DownloadingHolder.this);
            // The holder's progressListener and startListener fields always point at the newest
            // pair, which is what the isViewAlive checks compare against.
            mPolyvDownloader.setPolyvDownloadProressListener(progressListener);
            mPolyvDownloader.setPolyvDownloadStartListener(startListener);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Decides whether to start or stop by comparing the button's current text with the two string
     * resources. If the text matches neither, the click does nothing.
     */
    public class ToggleDownloadClickListener implements View.OnClickListener {
        public VideoDownloadInfo data;

        public ToggleDownloadClickListener(VideoDownloadInfo data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Button btnDownload = (Button) v;
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(data.getVid(), data.getBitrate());
            // The label changes before the downloader call, so the button shows the new state
            // right away, and StartListener or a failure can overwrite it later.
            if (btnDownload.getText().equals(context.getString(R.string.start))) {
                btnDownload.setText(context.getString(R.string.pause));
                downloader.start(context);
            } else if (btnDownload.getText().equals(context.getString(R.string.pause))) {
                btnDownload.setText(context.getString(R.string.start));
                downloader.stop();
            }
        }
    }

    public class DownloadingDeleteClickListener implements View.OnClickListener {
        public VideoDownloadInfo data;

        public DownloadingDeleteClickListener(VideoDownloadInfo data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Removes the downloaded data through the SDK, then the in-progress record, then the
            // list item. The removal matches by equality, and the whole list is then redrawn.
            PolyvDownloader mPolyvDownloader = PolyvDownloaderManager.getPolyvDownloader(data.getVid(), data.getBitrate());
            mPolyvDownloader.deleteVideo();
            downloadCache.deleteDownloading(data);
            items.remove(data);
            notifyDataSetChanged();
        }
    }

    public class FinishDeleteClickListener implements View.OnClickListener {
        public VideoDownloadInfo data;

        public FinishDeleteClickListener(VideoDownloadInfo data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Same order as the downloading delete, but it clears the record from the finished
            // store instead.
            PolyvDownloader mPolyvDownloader=PolyvDownloaderManager.getPolyvDownloader(data.getVid(), data.getBitrate());
            mPolyvDownloader.deleteVideo();
            downloadCache.deleteFinished(data);
            items.remove(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Opens the full-screen player on local playback with sharing and bitrate selection turned
     * off. Three cases are possible: a null deadline always plays, an empty deadline plays and
     * also turns off danmu, and any other deadline plays only while it lies in the future.
     */
    public class PlayClickListener implements View.OnClickListener {
        public VideoDownloadInfo data;

        public PlayClickListener(final VideoDownloadInfo data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (data.getDeadline() != null) {
                if (data.getDeadline().equals("")) {
                    String pl_id = data.getVid();
                    String title = data.getTitle();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("pl_id", pl_id);
                    bundle.putBoolean("isFromLocal", true);
                    bundle.putBoolean("canShare", false);
                    bundle.putBoolean("canSelectBitrate", false);
                    bundle.putBoolean("canShowDanmu", false);
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // play only while the course deadline has not passed
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    // The current time is formatted and then parsed back so that it drops its
                    // milliseconds and is compared at the same one-second precision as the
                    // deadline.
                    Date login_date = new Date();
                    String nowDate = formatter.format(login_date);

                    // Dashes are changed to slashes so the deprecated Date(String) parser accepts
                    // a dash-separated deadline. A string it still cannot parse throws
                    // IllegalArgumentException.
                    String deadline = data.getDeadline().replaceAll("-", "/");
                    Date deadline_date = new Date(deadline);
                    Date now_date = new Date(nowDate);
                    long diff = deadline_date.getTime() - now_date.getTime();
                    // The comparison is strict, so a deadline equal to the current second already
                    // counts as expired and shows the toast.
                    if (diff > 0) {
                        String pl_id = data.getVid();
                        String title = data.getTitle();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("pl_id", pl_id);
                        bundle.putBoolean("isFromLocal", true);
                        bundle.putBoolean("canShare", false);
                        bundle.putBoolean("canSelectBitrate", false);
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "您此课程已过期，请购买后重新下载", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                String pl_id = data.getVid();
                String title = data.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("pl_id", pl_id);
                bundle.putBoolean("isFromLocal", true);
                bundle.putBoolean("canShare", false);
                bundle.putBoolean("canSelectBitrate", false);
                Intent intent = new Intent(context, VideoFullActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Receives SDK progress callbacks for one download. It always keeps the data record and the
     * stored progress up to date, but it touches views only while its holder is still bound to it.
     */
    public class ProgressListener implements IPolyvDownloaderProgressListener {
        public WeakReference<RecyclerView> recyclerViewRef;
        public WeakReference<DownloadingHolder> holderRef;
        public VideoDownloadInfo data;
        /**
         * Position is captured at bind time and is not updated if rows are later removed or moved,
         * so progress updates use the holder's current adapter position instead.
         */
        public int position;

        public ProgressListener(int position, RecyclerView recyclerView, DownloadingHolder downloadingHolder, VideoDownloadInfo data) {
            this.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
            this.holderRef = new WeakReference<DownloadingHolder>(downloadingHolder);
            this.data = data;
            this.position = position;
        }

        /**
         * The view is considered alive only while both weak references still resolve and the holder
         * is still bound to this listener. The recycler and holder may be collected once the screen is gone.
         */
        private boolean isViewAlive() {
            DownloadingHolder holder = holderRef.get();
            if (recyclerViewRef.get() == null || holder == null || holder.progressListener != this) {
                return false;
            }
            return true;
        }

        @Override
        public void onDownload(long current, long total) {
            // Computed in long arithmetic before the cast, so 512 of 2048 bytes gives 51200 / 2048
            // = 25. A total of zero throws ArithmeticException.
            int percent = (int) (current * 100 / total);

            data.setPercent(percent);
            // Progress is stored before the view check, so a download keeps its recorded percent
            // even when its row is off-screen or the screen has closed.
            downloadCache.updateProgress(data.getVid(), data.getBitrate(), percent);
            if (isViewAlive()) {
                DownloadingHolder downloadingHolder = holderRef.get();
                // The bar is set directly here. The payload-4 update that follows also rewrites
                // the percent text from the item at that adapter position.
                downloadingHolder.progressDownload.setProgress(percent);
                int currentPosition = downloadingHolder.getAdapterPosition();
                // NO_POSITION means the holder has been detached from the adapter, so no row
                // update is sent.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(currentPosition, 4);
                }
            }

        }

        @Override
        public void onDownloadSuccess() {
            // The percent is set to 100 directly, so the stored progress is complete even if the
            // last onDownload call reported less.
            data.setPercent(100);
            downloadCache.updateProgress(data.getVid(), data.getBitrate(), 100);
            // The record moves to the finished store even when the view is gone. The list is only
            // rearranged while the recycler still exists.
            // The downloading record for this vid and bitrate is removed, then re-added as finished.
            downloadCache.deleteDownloading(data);
            // Flag 3 is the finished-row view type, so after the next refresh this item is drawn
            // with the finished layout and its play and delete buttons.
            data.setFlag(3);
            downloadCache.addDownloaded(data);
            if (recyclerViewRef.get() != null) {
                // move the item into the finished section at the end of the list
                // Appending places it after the finished header, assuming that header comes before it.
                items.remove(data);
                items.add(data);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason polyvDownloaderErrorReason) {
            // Only the button label goes back to the start text. The stored percent stays at its
            // last value, so pressing start again resumes from the same record.
            if (isViewAlive()) {
                DownloadingHolder downloadingHolder = holderRef.get();
                downloadingHolder.btnDownload.setText("开始");
            }
        }
    }

    /**
     * Switches the row's button to the pause label when the SDK reports that the download has
     * started, but only while its holder still exists and is bound to it.
     */
    public class StartListener implements IPolyvDownloaderStartListener {

        public WeakReference<RecyclerView> recyclerViewRef;
        public WeakReference<DownloadingHolder> holderRef;

        public StartListener(RecyclerView recyclerView, DownloadingHolder downloadingHolder) {
            this.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
            this.holderRef = new WeakReference<DownloadingHolder>(downloadingHolder);
        }

        /**
         * This check matches ProgressListener's but compares against the holder's startListener
         * field, so a holder that has been rebound ignores callbacks from its old downloader.
         */
        private boolean isViewAlive() {
            DownloadingHolder holder = holderRef.get();
            if (recyclerViewRef.get() == null || holder == null || holder.startListener != this) {
                return false;
            }
            return true;
        }

        @Override
        public void onStart() {
            if (isViewAlive()) {
                DownloadingHolder downloadingHolder = holderRef.get();
                downloadingHolder.btnDownload.setText("暂停");
            }
        }
    }

    /**
     * Static access to the recycler that was passed to the constructor. It is a strong reference,
     * so it stays valid for as long as the adapter does.
     */
    public static RecyclerView getRecyclerView(RvDownloadListAdapter rvDownloadListAdapter){
        return rvDownloadListAdapter.recyclerView;
    }

    /**
     * Returns the shared manager that the most recent constructor call created, or null if no
     * adapter has been built yet.
     */
    public static VideoDownloadManager getDownloadCache() {
        return downloadCache;
    }
}
