/*
 * Shows one discussion comment in a list header with its paged replies below, and a reply box with
 * an emoji face panel that only buyers see. initData reads the comment id and purchase flag from
 * the Intent, and loadReplies fetches a page, fills the header and sets parentCommentId.
 * initListeners uses headerViewHolder, which initViews creates, so initViews has to run first.
 * Keyboard visibility is worked out by a layout listener and kept in keyboardShown and
 * facePanelPending, which the touch, face icon and back handlers read when they close the panel
 * and drop the reply target. Sending posts to the parent comment or to the reply picked in
 * onReplyClicked, then adds the returned reply to the list.
 */
package com.valrira.physicalsc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.DiscussDetailListAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.DiscussReplyBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import app.util.CommentInputHelper;
import app.util.DateTimeUtils;
import app.util.ImageLoader;
import app.util.KeyboardUtil;
import app.util.RichTextUtils;
import app.util.ScreenUtil;
import app.util.SpanUtils;

import retrofit2.Call;

/**
 * The adapter calls onReplyClicked when a reply's reply action is tapped, and the refresh layout
 * calls onRefresh and onLoadMore for pull-down and pull-up.
 */
public class DiscussDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,DiscussDetailListAdapter.OnReplyClickListener{

    @BindView(R.id.topbar)              public TopBar topbar;
    @BindView(R.id.can_content_view)    public ListView lvNormalDiscuss;
    @BindView(R.id.ll_face_container)   public LinearLayout llFaceContainer;
    @BindView(R.id.et_discuss)          public EditText etDiscuss;
    @BindView(R.id.face_viewpager)  public ViewPager faceViewpager;
    @BindView(R.id.face_dots_container) public LinearLayout faceDotsContainer;
    @BindView(R.id.tv_send_comment)     public TextView tvSendComment;
    @BindView(R.id.ll_rootview)         public RelativeLayout       rootView;
    @BindView(R.id.icon_face)           public IconTextView iconFace;
    @BindView(R.id.layout_input)        public LinearLayout         layoutInput;
    @BindView(R.id.crl_refresh)         public CanRefreshLayout     refreshLayout;

    /**
     * Taken from the "commentId" extra, or -1 when the extra is missing. It keys the like request
     * and every reply page request.
     */
    public int commentId;
    /**
     * When this is null, submitComment posts through replyParentComment. When it is set, it posts
     * through replyParentSubComment.
     */
    public Integer replyToId = null; //被回复评论的ID
    /**
     * Set only when a loaded page carries a comment, so it stays null until the first successful
     * loadReplies.
     */
    public Integer parentCommentId = null;//主评论的ID
    public String replyHint;
    public DiscussDetailListAdapter adapter;
    public List<DiscussReplyBean.DataBean> replyList;
    public int pageSize = 20;
    /**
     * One-based page index. onRefresh sets it back to 1 and onLoadMore raises it, and loadReplies
     * clears the list only when it is 1.
     */
    public int pageNum = 1;
    /**
     * Controls whether the input bar is shown, whether liking is allowed, and what the adapter
     * receives through setPurchased.
     */
    public boolean isBuy;
    public InputMethodManager inputMethodManager = null;
    public HeaderViewHolder headerViewHolder;
    /**
     * 键盘是否是显示状态
     */
    public boolean keyboardShown = false;
    /** 键盘显示/隐藏的临界状态值 */
    public int keyboardThreshold;
    /**是否准备显示表情容器*/
    public boolean facePanelPending = false;

    /**
     * activity中所有的touch事件都会执行该方法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN outside the input bar is handled. Returning true consumes the tap, so
        // the tap that closes the keyboard or panel does not also reach the list below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //判断点击的不是输入软键盘区域
            if (KeyboardUtil.isTouchOutside(layoutInput, ev)) {
                if (keyboardShown) {
                    // If no InputMethodManager was obtained, the event falls through to normal
                    // dispatch.
                    if (inputMethodManager != null) { //软键盘是显示状态
                        etDiscuss.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(),
                                0);
                        return true;//让activity不再处理以touch事件，所以直接返回
                    }
                } else {
                    // Closing the panel with an empty box also puts back the default grey hint and
                    // drops the reply target, so the next send goes to the parent comment.
                    if (llFaceContainer.getVisibility() == View.VISIBLE) { //表情状态时，点击了activity
                        etDiscuss.clearFocus();
                        llFaceContainer.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(etDiscuss.getText().toString().trim())) {
                            etDiscuss.setHintTextColor(ContextCompat.getColor(context,R.color.font_a2));
                            etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                            replyToId=null; replyHint=null;
                        }
                        return true;//让activity不再处理以touch事件，所以直接返回
                    }
                }
            }
        }
        // Every other touch, and any touch while neither keyboard nor panel is open, is dispatched
        // as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wires the keyboard detector, the back arrow, the header like button, the face toggle, page
     * dots and the send button. It runs after initViews, because it uses headerViewHolder.
     */
    @Override
    public void initListeners() {
        // 监听根布局的变化来判断软键盘的显示状态
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // The keyboard height is the root height minus the bottom of the visible frame.
                // For example, a root of 1800 with a visible bottom of 1100 gives 700, which is
                // above a threshold of 640, so the keyboard counts as shown.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);//此行代码 用于获取界面可视部分的位置
                //根布局高度
                int screenHeight = rootView.getHeight();
                //计算键盘的高度 = 根布局高度-可见区域底部
                int keyboardHeight = screenHeight - r.bottom;

                // Skips the work when the keyboard is already known to be hidden and nothing is
                // covered, so ordinary relayouts change no state.
                if (keyboardShown || keyboardHeight != 0) {
                    if (keyboardHeight > keyboardThreshold) {//判断软键盘是显示还是隐藏
                        keyboardShown = true; //显示
                    } else {
                        keyboardShown = false;
                        // A panel the face icon requested while the keyboard was up is shown only
                        // now that the keyboard has gone, so the two never take the screen
                        // together.
                        if (facePanelPending){
                            llFaceContainer.setVisibility(View.VISIBLE);
                            facePanelPending = false;
                        }
                        //键盘隐藏时的UI操作
                        if (llFaceContainer.getVisibility()==View.GONE&&TextUtils.isEmpty(etDiscuss.getText()
                                .toString().trim())){
                            etDiscuss.setHintTextColor(ContextCompat.getColor(context,R.color.font_a2));
                            etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                            replyToId=null; replyHint=null;
                        }
                    }
                }
            }
        });
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerViewHolder.itvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a purchase, and an already selected heart only shows a message
                // without sending a request.
                if(isBuy){
                    if(!headerViewHolder.itvLike.isSelected()){
                        // Disabled until the request ends, so repeated taps cannot send duplicate
                        // likes. Both callbacks enable it again.
                        headerViewHolder.itvLike.setEnabled(false);
                        RetrofitClient.getAPIService().commitCommentLike(commentId, 0).enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                headerViewHolder.itvLike.setEnabled(true);
                                headerViewHolder.itvLike.setSelected(true);
                                // The new count comes from the number already on screen plus one,
                                // not from the server. This needs the text to be a plain integer,
                                // as loadReplies writes it.
                                int commentNum=Integer.parseInt(headerViewHolder.tvCommentLikeNum.getText().toString());
                                commentNum++;
                                headerViewHolder.tvCommentLikeNum.setText(String.valueOf(commentNum));
                            }

                            @Override
                            public void onError(int code, String msg) {
                               headerViewHolder.itvLike.setEnabled(true);
                            }
                        });
                    } else {
                        Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                    }
                } else{
                    Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iconFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel keeps focus in the box. If the keyboard is up, the panel is
                // deferred through facePanelPending and shown by the layout listener once the
                // keyboard hide below takes effect.
                if (llFaceContainer.getVisibility() == View.GONE) {
                    etDiscuss.requestFocus();
                    if (!keyboardShown) { //键盘没显示
                        llFaceContainer.setVisibility(View.VISIBLE);
                    } else {
                        facePanelPending = true;
                    }
                    // The keyboard is asked to hide in both cases, so only the panel remains.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(),
                                0);
                    }
                } else { //表情状态时，点击笑脸按钮
                    etDiscuss.clearFocus();
                    llFaceContainer.setVisibility(View.GONE);
                    // Closing the panel resets the hint and reply target only when the keyboard is
                    // not showing and the box is empty.
                    if (!keyboardShown && TextUtils.isEmpty(etDiscuss.getText().toString()
                            .trim())) {
                        etDiscuss.setHintTextColor(ContextCompat.getColor(context,R.color.font_a2));
                        etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                        replyToId=null; replyHint=null;
                    }
                }
            }
        });

        faceViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears every dot and then selects the one at position, which assumes one dot
                // child for each face page.
                for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                    faceDotsContainer.getChildAt(i).setSelected(false);
                }
                faceDotsContainer.getChildAt(position).setSelected(true);

            }
        });

        etDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box closes the panel so the keyboard can appear on its own.
                llFaceContainer.setVisibility(View.GONE);
            }
        });

        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first to block double sends. Each rejected path enables it again, and
                // submitComment's callbacks enable it after the request.
                tvSendComment.setEnabled(false);
                String rawContent=etDiscuss.getText().toString();
                if(!TextUtils.isEmpty(rawContent.trim())){
                    // The limit uses the untrimmed length, so 95 characters plus 6 trailing spaces
                    // (101) are rejected.
                    if(rawContent.length()<=100){
                        submitComment(rawContent);
                    }else{
                        tvSendComment.setEnabled(true);
                        Toast.makeText(context, "提问不能超过100字", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    tvSendComment.setEnabled(true);
                    // Input made only of whitespace is cleared as well as rejected.
                    etDiscuss.setText("");
                    Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open face panel, and only a back press with the panel
        // closed leaves the screen.
        if(llFaceContainer.getVisibility()==View.VISIBLE){
            etDiscuss.clearFocus();
            llFaceContainer.setVisibility(View.GONE);
            if (!keyboardShown && TextUtils.isEmpty(etDiscuss.getText().toString()
                    .trim())) {
                etDiscuss.setHintTextColor(ContextCompat.getColor(context,R.color.font_a2));
                etDiscuss.setHint(getString(R.string.send_msg_edit_hint));
                replyToId=null; replyHint=null;
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so loadReplies replaces the list rather than appending. The
        // true flag ends the pull spinner instead of a dialog.
        pageNum=1;
        loadReplies(true);
    }
    @Override
    public int getLayoutId() {
        return R.layout.discuss_detail_list_layout;
    }

    @Override
    public void initViews() {
        replyList = new ArrayList<>();
        // The adapter holds replyList itself, so later addAll, add and clear calls only need
        // notifyDataSetChanged.
        adapter=new DiscussDetailListAdapter(context,replyList);
        adapter.setReplyListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        final View headerView= LayoutInflater.from(context).inflate(R.layout.discuss_detail_list_header_layout,null);
        headerViewHolder=new HeaderViewHolder(headerView);
        // The header is added before setAdapter because older platform versions reject
        // addHeaderView after an adapter is set. It sits at list position 0 above the replies.
        lvNormalDiscuss.addHeaderView(headerView);
        lvNormalDiscuss.setAdapter(adapter);
        inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The helper receives the edit box, the face pager and the dots container, and the created
        // object is not kept.
        new CommentInputHelper(etDiscuss,context,faceViewpager,faceDotsContainer);
    }

    @Override
    public void initData() {
        // A third of the screen height, for example 640 on a 1920-pixel screen, separates a real
        // keyboard from small changes to the visible frame.
        keyboardThreshold = ScreenUtil.getScreenHeight(context) / 3;
        Intent intent = getIntent();
        if (intent != null) {
            commentId = intent.getIntExtra("commentId", -1);
            isBuy = intent.getBooleanExtra("isBuy", false);
        }
        //购买了才显示输入框
        if (isBuy){
            layoutInput.setVisibility(View.VISIBLE);
        } else {
            layoutInput.setVisibility(View.GONE);
        }
        // The first load shows a blocking dialog rather than the pull spinner.
        loadReplies(false);
    }

    private void submitComment(String rawContent){
        // The button is disabled again here so that it stays off for the whole request.
        showLoadingDialog("正在提交中...");
        tvSendComment.setEnabled(false);
        // With no reply target the text goes to the parent comment id that the last loaded page
        // provided.
        if(replyToId==null){
            apiService.replyParentComment(parentCommentId,rawContent)
                    .enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                            if (llFaceContainer.getVisibility() == View.VISIBLE) {
                                llFaceContainer.setVisibility(View.GONE);
                            }
                            etDiscuss.clearFocus();//接口调用成功时清除焦点
                            etDiscuss.setText("");
                            tvSendComment.setEnabled(true);
                            DiscussReplyBean.DataBean data=response.getData();
                            if(data!=null){
                                appendReply(data);
                            }
                            etDiscuss.clearFocus();
                            if(inputMethodManager!=null){
                                inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(),0);
                            }
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dismissLoadingDialog();
                            tvSendComment.setEnabled(true);
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            apiService.replyParentSubComment(replyToId,rawContent)
                    .enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                            if (llFaceContainer.getVisibility() == View.VISIBLE) {
                                llFaceContainer.setVisibility(View.GONE);
                            }
                            etDiscuss.clearFocus();//接口调用成功时清除焦点
                            // After a successful reply to a reply, the target and hint are dropped
                            // so the next send goes to the parent comment.
                            replyToId=null; replyHint=null;
                            etDiscuss.setText("");
                            tvSendComment.setEnabled(true);
                            DiscussReplyBean.DataBean data=response.getData();
                            if(data!=null){
                                appendReply(data);
                            }
                            etDiscuss.clearFocus();
                            if(inputMethodManager!=null){
                                inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(),0);
                            }
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            dismissLoadingDialog();
                            tvSendComment.setEnabled(true);
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onLoadMore() {
       // pageNum is raised before the request. On error it goes back to the previous page.
       pageNum++;
        apiService.getDiscussReplyData(commentId,pageNum,pageSize).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                // A non-empty page is appended after the replies already shown. An empty page
                // shows a message and keeps the raised pageNum.
                List<DiscussReplyBean.DataBean> list=response.getData().getData();
                if(list!=null&&!(list.size()==0)){
                    replyList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "暂无评论", Toast.LENGTH_SHORT).show();
                }
                refreshLayout.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg) {

                // Stepping back means a retry asks for the same page again. For example, a failed
                // request for page 3 resets pageNum to 2, and the next load asks for 3 again.
                pageNum--;
                refreshLayout.loadMoreComplete();
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onReplyClicked(int position) {
        // position indexes replyList directly, as the adapter reports it.
        DiscussReplyBean.DataBean data=replyList.get(position);
        etDiscuss.requestFocus();
        if(inputMethodManager!=null){
            // Showing the keyboard starts the layout listener's switch to the shown state.
            inputMethodManager.showSoftInput(etDiscuss,0);
        }
        // The reply id arrives as a string and must parse as an int to become the target of
        // replyParentSubComment.
        replyToId=Integer.parseInt(data.getId());
        replyHint="@"+data.getNick()+" "; //以hint显示，不用回填
        // The blue hint marks reply mode. The text itself stays empty, so the nickname is never
        // sent as part of the content.
        etDiscuss.setHintTextColor(ContextCompat.getColor(context,R.color.theme_blue));
        etDiscuss.setHint(replyHint);
    }

    /**
     * isRefresh decides whether the request ends by dismissing the loading dialog or by finishing
     * the pull-to-refresh spinner.
     */
    private void loadReplies(final boolean isRefresh){
        if(!isRefresh)
            showLoadingDialog("正在加载中...");
        apiService.getDiscussReplyData(commentId,pageNum,pageSize).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                DiscussReplyBean data=response.getData();
                // The header shows the server's total reply count, not the number of replies
                // loaded so far.
                headerViewHolder.tvReplyDiscussNum.setText(String.valueOf(data.getPage().getTotal())); //顶部讨论数
                DiscussReplyBean.CommentBean commentBean=data.getComment();
                if(commentBean!=null){
                    //填入主评论数据
                    parentCommentId=Integer.parseInt(commentBean.getId());
                    ImageLoader.getInstance().loadCircle(commentBean.getAvatar(),headerViewHolder.ivAvatar);
                    headerViewHolder.tvUserName.setText(commentBean.getNick());
                    // create_time is parsed as a long timestamp and shown as a relative time.
                    headerViewHolder.tvDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(commentBean.getCreate_time())));
                    // The level id and name are formatted into the header's level label.
                    headerViewHolder.tvLevel.setText(String.format("等级%s： %s",commentBean.getLevel().getId(),commentBean.getLevel().getName()));
                    //转换评论内容中的表情等富文本
                    String richText= RichTextUtils.replaceEmojiTags(commentBean.getContent());
                    SpanUtils.setRichText(headerViewHolder.tvContent,richText,null,-1,-1);
                    headerViewHolder.tvSubCommentsNum.setText(commentBean.getReply());
                    headerViewHolder.tvCommentLikeNum.setText(commentBean.getLike());
                    // Only the string "1" marks the heart as already liked, and this selected
                    // state is what blocks repeat likes.
                    if (commentBean.getIs_like().equals("1")){
                        headerViewHolder.itvLike.setSelected(true);
                    } else {
                        headerViewHolder.itvLike.setSelected(false);
                    }
                }
                // Page 1 replaces the list, so a refresh does not duplicate replies. Any later
                // page would be added to what is already shown.
                if (pageNum == 1) {
                    replyList.clear(); //第一页时清空数据
                }
                List<DiscussReplyBean.DataBean> list=data.getData();
                if(list!=null&&!(list.size()==0)){
                    replyList.addAll(list);
                }
                adapter.setPurchased(isBuy);
                adapter.notifyDataSetChanged();
                // After each load the list scrolls back to the header.
                lvNormalDiscuss.setSelection(0);
                if(!isRefresh){
                    dismissLoadingDialog();
                }else{
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load empties the reply list but leaves the header as it was.
                replyList.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if(!isRefresh){
                    dismissLoadingDialog();
                }else{
                    refreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Adds a reply returned by a send to the list without reloading.
     */
    private void appendReply(DiscussReplyBean.DataBean bean) {
        //新增数据缺少这两个字段时补上默认值
        if (bean.getIsdel() == null) {
            bean.setIsdel("0");
        }
        if (bean.getLike() == null) {
            bean.setLike("0");
        }
        //添加到列表
        replyList.add(bean);
        adapter.notifyDataSetChanged();
        // getCount includes the header. With one header and 5 replies it is 6, so selection 5 is
        // the newly added last reply.
        lvNormalDiscuss.setSelection(lvNormalDiscuss.getCount() - 1); //每次有新增就滑动到数据最底部
    }

    /**
     * Binds the header's views through ButterKnife. Being an inner class, it belongs to this
     * activity.
     */
    public class HeaderViewHolder {
        @BindView(R.id.iv_avatar)
        public ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.tv_discuss_time)
        public TextView tvDiscussTime;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.tv_reply_discuss_num)
        public TextView tvReplyDiscussNum;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_sub_comments_num)
        public TextView tvSubCommentsNum;
        @BindView(R.id.tv_comment_like_num)
        public TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.itv_like)
        public IconTextView itvLike;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
