/*
 * Shows the user's on-demand video list and opens a tapped video in VideoFullActivity, letting it
 * play only when the network type allows. initData gives the adapter an empty list before any
 * load. onResume then fetches the list again every time the page returns to the foreground. The
 * click handler reads videoList by position, so it relies on the field holding the same list the
 * adapter was last given. Page start and end events go to analytics in onResume and onPause.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.OndemandVideoListAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.OndemadVideoBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;

import prefs.SpUtils;

import retrofit2.Call;

public class MyOndemandListActivity extends BaseActivity {

    @BindView(R.id.lv_ondemand)
    public ListView lvOndemand;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;

    public OndemandVideoListAdapter adapter;
    public List<OndemadVideoBean> videoList;

    /**
     * Fetches the list asynchronously. The blank layout is shown when the response data is null or
     * empty or the request fails, and hidden otherwise. On error the adapter is not touched and
     * keeps whatever list it already had.
     */
    private void loadOndemandVideoList(){
        apiService.getOndemandVideoListData().enqueue(new HttpCallback<BaseResponse<List<OndemadVideoBean>>>(){
            @Override
            public void onSuccess(Call<BaseResponse<List<OndemadVideoBean>>> call, BaseResponse<List<OndemadVideoBean>> response) {
                // This replaces the field instead of filling the list handed to the adapter in
                // initData. The setVideoList call below is what keeps the click handler and the
                // rows on screen in step.
                videoList=response.getData();
                if(videoList!=null){
                    if(videoList.size()<=0){
                        llBlank.setVisibility(View.VISIBLE);
                    }else{
                        llBlank.setVisibility(View.GONE);
                    }
                }else {
                    llBlank.setVisibility(View.VISIBLE);
                }
                adapter.setVideoList(videoList);
            }

            @Override
            public void onError(int code, String msg) {
                llBlank.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initListeners() {
        lvOndemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list from the last successful load, which is the same
                // object the adapter was given.
                OndemadVideoBean videoBean=videoList.get(position);
                Intent intent=new Intent(MyOndemandListActivity.this, VideoFullActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("vid",videoBean.getVid());
                bundle.putString("title",videoBean.getTitle());
                bundle.putString("picUrl",videoBean.getImg());
                // Extras are stored under the keys vid, title, picUrl and canShare, and sharing is
                // switched off for videos opened from this list.
                bundle.putBoolean("canShare",false);
                intent.putExtras(bundle);
                int networkType=NetworkUtils.getNetworkType(context);
                // The saved preference for playing over mobile data is read on every tap, so a
                // change made in settings takes effect on the next tap without reloading the page.
                boolean cardnetSwitch=SpUtils.getBoolean(context,"CARD_NET_SWITCH");
                // 1 is wifi, -1 is no connection, anything else is mobile data
                switch (networkType){
                    case 1:
                        startActivity(intent);
                        break;
                    case -1:
                        Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT).show();
                        break;
                    // On mobile data, if the preference is on, the video plays at once with a
                    // warning toast. Otherwise a dialog appears whose confirm button opens
                    // SettingActivity instead of playing, so the user must enable the switch and
                    // tap the item again.
                    default:
                        if(cardnetSwitch){
                            startActivity(intent);
                            Toast.makeText(context,"您正在使用流量观看",Toast.LENGTH_SHORT).show();
                        }else{
                            new MyDailogBuilder(context).setTitle("提示").setContentText("当前无wifi，是否允许用流量播放")
                                    .showCancelButton().setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent=new Intent(context,SettingActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Starting with an empty list means the adapter and the click handler have a non-null list
        // before the first response arrives.
        videoList=new ArrayList<>();
        adapter=new OndemandVideoListAdapter(context,videoList);
        lvOndemand.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ondemnad_list;
    }


    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的点播列表页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Loading here rather than in initData refreshes the list each time the page comes back,
        // for example after returning from VideoFullActivity or SettingActivity.
        loadOndemandVideoList();
        MobclickAgent.onPageStart("我的点播列表页面");
        super.onResume();
    }
}
