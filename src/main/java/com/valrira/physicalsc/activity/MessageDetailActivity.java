/*
 * Shows one message's text and date from the starting Intent's extras, titled by the type extra.
 * RichTextUtils strips links from the text. If that yields text, it is rebuilt as clickable spans
 * from the extracted chapter id and, when present, the video id; otherwise the raw message is
 * shown. Tapping the content area opens OrderActivity, but only for order messages.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.view.TopBar;

import app.util.RichTextUtils;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    public String type;
    public String message;
    public String date;
    /**
     * Also the value used when the extras lack orderType.
     */
    public int orderType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The Intent must carry extras, because type is read unconditionally below. Missing keys
        // fall back to the empty string and to order type 1.
        if(bundle!=null){
            type = bundle.getString("type","");
            message = bundle.getString("message","");
            date = bundle.getString("date","");
            orderType = bundle.getInt("orderType",1);
        }

        if(type.equals("order")){
            topbar.getTv_title().setText("订单详情");
        }else if(type.equals("remind")){
            topbar.getTv_title().setText("消息详情");
        }
        //去掉链接
        String content = RichTextUtils.removeLinkAndAppendHint(message);
        // A null result means the message is shown as plain text.
        if(content !=null){
            String cidStr = RichTextUtils.extractChapterId(message);
            String vid = RichTextUtils.extractVideoId(message);
            String logMessage = "--cid_str"+cidStr+"--vid"+vid;
            if(vid == null){
                SpannableStringBuilder spanform = RichTextUtils.createLinkSpannable(this,content,cidStr,null);
                tvDetail.setText(spanform);
                // LinkMovementMethod is what makes the clickable spans respond to taps.
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                SpannableStringBuilder spanform = RichTextUtils.createLinkSpannable(this,content,cidStr,vid);
                tvDetail.setText(spanform);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }else{
            tvDetail.setText(message);
        }
        tvDate.setText(date);
    }

    @OnClick(R.id.rl_content)
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.rl_content:
               // Passes orderType to OrderActivity under the key "type".
               if(type.equals("order")){
                   Intent    intent = new Intent(context, OrderActivity.class);
                   Bundle    bundle = new Bundle();
                   bundle.putInt("type",orderType);
                   intent.putExtras(bundle);
                   startActivity(intent);

               }
               break;
       }
    }

}
