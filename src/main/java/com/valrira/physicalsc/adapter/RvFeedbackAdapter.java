/*
 * Feeds feedback entries into a RecyclerView, one row per FeedbackBean.SuggestBean in the base
 * adapter's item list. onCreateViewHolder inflates the row, and FeedbackViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills the text, the reply, up to three thumbnails and
 * a type tag, and attaches click handlers. Thumbnail taps go to the OnImageClickListener set
 * through setListener. The go link starts an exercise or video screen built from the item's
 * question id.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.ExerciseSingleActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.FeedbackBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvFeedbackAdapter extends BaseRecyclerAdapter<FeedbackBean.SuggestBean,RvFeedbackAdapter.FeedbackViewHolder> {

    /**
     * Read at tap time rather than at bind time, so setting or replacing it after rows are bound
     * still takes effect; while it is null, thumbnail taps do nothing.
     */
    public OnImageClickListener listener;

    public RvFeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder viewHolder, int position) {
        FeedbackBean.SuggestBean suggestBean=getItems().get(position);
        viewHolder.tvContent.setText(suggestBean.getContent());
        viewHolder.tvTime.setText(suggestBean.getCreate_time());
        // A null or empty reply hides the reply view entirely, so the row collapses instead of
        // showing a blank line.
        if(suggestBean.getReply()!=null&&suggestBean.getReply().length()!=0){
            viewHolder.tvReply.setVisibility(View.VISIBLE);
            viewHolder.tvReply.setText(suggestBean.getReply());
        }else{
            viewHolder.tvReply.setVisibility(View.GONE);
        }

        final List<String> images=suggestBean.getImages();
        // Recycled holders keep the previous item's images and enabled state, so all three slots
        // are reset to disabled with the translucent placeholder before the new list is applied.
        viewHolder.iv1.setEnabled(false);
        viewHolder.iv2.setEnabled(false);
        viewHolder.iv3.setEnabled(false);
        viewHolder.iv1.setImageResource(R.drawable.translucent_bg);
        viewHolder.iv2.setImageResource(R.drawable.translucent_bg);
        viewHolder.iv3.setImageResource(R.drawable.translucent_bg);
        if(images!=null&&images.size()>0){
            viewHolder.llIvs.setVisibility(View.VISIBLE);
            for(int i=0;i<images.size();i++){
                // Blank or null entries are skipped but still use up their index. For images ["a",
                // "", "c"], iv1 and iv3 load and are enabled, while iv2 stays disabled on the
                // placeholder. Entries past index 2 are never shown.
                if(images.get(i)==null||images.get(i).length()<=0) continue;
                if(i==0){
                    viewHolder.iv1.setEnabled(true);
                    imageLoader.loadRectPlaceholder(images.get(i),viewHolder.iv1);
                }else if(i==1){
                    viewHolder.iv2.setEnabled(true);
                    imageLoader.loadRectPlaceholder(images.get(i),viewHolder.iv2);
                }else if(i==2){
                    viewHolder.iv3.setEnabled(true);
                    imageLoader.loadRectPlaceholder(images.get(i),viewHolder.iv3);
                }
            }
        }else{
            viewHolder.llIvs.setVisibility(View.GONE);
        }

        // The go link is hidden by default and only shown for types "3" and "5"; any other type
        // hides the tag.
        viewHolder.tvGo.setVisibility(View.GONE);
        viewHolder.tvTag.setVisibility(View.VISIBLE);
        final String submit_type=suggestBean.getSubmit_type();
        if(submit_type.equals("1")){
            viewHolder.tvTag.setText("建议");
            viewHolder.tvTag.setBackgroundColor(Color.parseColor("#8BB7D5"));
        }else if(submit_type.equals("2")){
            viewHolder.tvTag.setText("投诉");
            viewHolder.tvTag.setBackgroundColor(Color.parseColor("#D68C8C"));
        }else if(submit_type.equals("3")){
            viewHolder.tvTag.setText("题目反馈");
            viewHolder.tvTag.setBackgroundColor(Color.parseColor("#D6C28C"));
            viewHolder.tvGo.setVisibility(View.VISIBLE);
            viewHolder.tvGo.setText("查看题目");
        }else if(submit_type.equals("5")){
            viewHolder.tvTag.setText("视频反馈");
            viewHolder.tvTag.setBackgroundColor(Color.parseColor("#7DA992"));
            viewHolder.tvGo.setVisibility(View.VISIBLE);
            viewHolder.tvGo.setText("查看视频");
        }else{
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        // Each listener passes the whole list and its slot index, which equals the list index used
        // above. A slot left disabled does not deliver taps, so blank entries never reach the
        // listener.
        viewHolder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(images,0);
                }
            }
        });
        viewHolder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(images,1);
                }
            }
        });
        viewHolder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(images,2);
                }
            }
        });
        // submit_type and questionId are captured as final locals, so the go handler uses the
        // values of the item bound at this moment.
        final String questionId=suggestBean.getQuestion_id();
        viewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(submit_type.equals("3")){
                    Intent intent=new Intent(context, ExerciseSingleActivity.class);
                    // For type "3" the question id must be a decimal integer string, since it is
                    // parsed only when the link is tapped; type "5" passes it on unparsed as the
                    // video id.
                    intent.putExtra("qid",Integer.parseInt(questionId));
                    context.startActivity(intent);

                }else if(submit_type.equals("5")){
                    Intent intent=new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("vid",questionId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row keep its layout_ attributes from
        // XML, while RecyclerView does the attaching.
        View view=inflater.inflate(R.layout.item_feedback_content,viewGroup,false);

        return new FeedbackViewHolder(view);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.iv_1)
        public ImageView iv1;
        @BindView(R.id.iv_2)
        public ImageView iv2;
        @BindView(R.id.iv_3)
        public ImageView iv3;
        @BindView(R.id.ll_ivs)
        public LinearLayout llIvs;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_reply)
        public TextView tvReply;
        @BindView(R.id.tv_tag)
        public TextView tvTag;
        @BindView(R.id.tv_go)
        public TextView tvGo;
        public FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setListener(OnImageClickListener listener){
        this.listener=listener;
    }

    /**
     * Receives the item's full image list and the tapped slot, 0 to 2.
     */
    public interface OnImageClickListener {
        public void onImageClick(List<String> list,int position);
    }
}
