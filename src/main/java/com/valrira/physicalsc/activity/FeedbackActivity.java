/*
 * Shows the user's submitted feedback in a list, lets them open a new submission screen or a chat,
 * and shows tapped photos full screen in a pager. initViews wires the list adapter with this
 * activity as its image listener and gives the pager adapter the shared photoViews list. initData
 * fetches the first page of feedback and refills the adapter, and onRestart runs it again.
 * onImageClick rebuilds photoViews and reveals the pager, and onBackPressed hides the pager before
 * the activity may close. onResume and onPause report the page start and end to the analytics
 * agent.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvFeedbackAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.FeedbackBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.PhotoView;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import adapter.PhotoPagerAdapter;

import app.util.ApkInstaller;
import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity implements RvFeedbackAdapter.OnImageClickListener{
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.rv_feedback)
    public RecyclerView rvFeedback;
    @BindView(R.id.tv_feedback)
    public TextView tvFeedback;
    @BindView(R.id.icon_blank)
    public IconTextView iconBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public RelativeLayout layoutBlank;
    @BindView(R.id.vp_photos)
    public ViewPager vpPhotos;
    public RvFeedbackAdapter feedbackAdapter;
    /**
     * This is the same list handed to photoPagerAdapter in initViews, so changes made here show up
     * in the pager after notifyDataSetChanged.
     */
    public List<PhotoView> photoViews=new ArrayList<>();
    public PhotoPagerAdapter photoPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Picks a chat number at random from the arrCustomQQ array, choosing the range by the weekday
     * of the token store's request time. On weekday "1" or "2" only the first two entries are
     * used; on other days only index 2 onward is used. For example, with five entries,
     * nextInt(3)+2 yields index 2, 3 or 4. The array needs at least three entries, or the bound
     * given to nextInt is zero or negative and it throws.
     */
    private String getQQNumber(){
        String[] qqNumber = context.getResources().getStringArray(R.array.arrCustomQQ); //QQ数组
        Random random = new Random(); //定义随机数
        //判断当前周几
        String day= DateTimeUtils.getWeekdayNumber(TokenStore.getTokenStore().getRequestTime());
        if("1".equals(day)||"2".equals(day)){//周一和周二执行
            return qqNumber[random.nextInt(2)];
        }else {//其他日期
            return qqNumber[random.nextInt(qqNumber.length-2)+2];
        }
    }

    @Override
    public void initListeners() {
       topbar.setRightOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Either of the two package names counts as an installed chat app; with neither, a
               // toast is shown and no intent is sent.
               boolean isHasQQ=ApkInstaller.isAppInstalled(context,"com.tencent.mobileqq")||ApkInstaller.isAppInstalled(context,"com.tencent.tim");
               if(!isHasQQ){//如果没有安装QQ
                   Toast.makeText(context,"未检测到QQ，请先安装QQ~",Toast.LENGTH_SHORT).show();
                   return;
               }
               String qqNumber = getQQNumber();
               // The chosen number goes into the uin parameter of the chat URI, which is then
               // opened with ACTION_VIEW.
               qqNumber ="mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqNumber)));
           }
       });
       tvFeedback.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(FeedbackActivity.this, SubmitFeedActivity.class);
               startActivity(intent);
           }
       });
    }

    @Override
    public void onBackPressed() {
        //如果图片显示状态显示则隐藏
        if(vpPhotos.getVisibility()==View.VISIBLE){
            vpPhotos.setVisibility(View.GONE);
        }else {
            // The screen is left only when the pager is not showing, so the first back press while
            // viewing photos just closes the viewer.
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("FeedbackScreen"); //友盟统计该页面
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Reloads the list each time the activity comes back from being stopped, such as on return
        // from SubmitFeedActivity, so a newly sent item can appear.
        super.onRestart();
        initData();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("FeedbackScreen"); //友盟统计该页面
        super.onResume();
    }

    @Override
    public void initData() {
        // Requests page 1 with 10 items per page; only this first page is ever loaded here.
        Call<BaseResponse<FeedbackBean>> feedbackCall = apiService.getFeedback(1,10);
        feedbackCall.enqueue(new HttpCallback<BaseResponse<FeedbackBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FeedbackBean>> call, BaseResponse<FeedbackBean> response) {
                int count=response.getData().getCount();
                // When count is zero the adapter is emptied, so rows loaded earlier do not stay
                // under the blank layout.
                if(count>0){
                    layoutBlank.setVisibility(View.GONE);
                    // Items are cleared before adding, so a reload replaces the rows instead of
                    // appending to them.
                    feedbackAdapter.clearItems();
                    feedbackAdapter.addData(response.getData().getSuggest());
                    feedbackAdapter.notifyDataSetChanged();
                }else {
                    layoutBlank.setVisibility(View.VISIBLE);
                    feedbackAdapter.clearItems();
                    feedbackAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the current rows and the blank layout are left as they were; only the
                // error message is shown.
                Toast.makeText(FeedbackActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initViews() {
       // The pager adapter wraps photoViews itself, which onImageClick refills later.
       photoPagerAdapter=new PhotoPagerAdapter(photoViews);
       vpPhotos.setAdapter(photoPagerAdapter);//图片点击浏览
       feedbackAdapter=new RvFeedbackAdapter(context);
       // Registers this activity so that image taps in a row reach onImageClick.
       feedbackAdapter.setListener(this);
       rvFeedback.setLayoutManager(new LinearLayoutManager(context));
       // Rows are separated by an 8 dp divider, converted to pixels for this device's density.
       int dividerHeight= DensityUtils.dpToPx(context,8.0F);
       int dividerColor=getResources().getColor(R.color.divider_wide);
       DividerItemDecoration decoration=new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,dividerHeight,dividerColor);
       rvFeedback.addItemDecoration(decoration);
       rvFeedback.setAdapter(feedbackAdapter);
    }

    /**
     * Replaces any earlier photo set with one PhotoView per URL in list order, so position points
     * to the same photo in both lists.
     */
    @Override
    public void onImageClick(List<String> listPhotoUrls, int position) {
        photoViews.clear();//首先清空集合
        for (String photoUrl:listPhotoUrls) {//添加全部图片，进行循环
            PhotoView photoView=new PhotoView(context);
            //设置控件属性
            photoView.setBackgroundColor(Color.parseColor("#ff000000"));
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoView.setup();
            photoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            dataManager.loadRectPlaceholder(photoUrl, photoView);
            photoViews.add(photoView);
        }
        // The adapter is notified before setCurrentItem so the pager already knows the new page
        // count when it jumps to position.
        photoPagerAdapter.notifyDataSetChanged();
        vpPhotos.setCurrentItem(position,false);//跳转对应index位置图片
        vpPhotos.setVisibility(View.VISIBLE);
    }
}
