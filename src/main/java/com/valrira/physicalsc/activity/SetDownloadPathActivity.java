/*
 * Lists the device's storage locations and lets the user pick where video downloads go. An
 * external SD card row is added only when a path is reported, and an internal storage row is
 * always added. initViews builds the StorageBean rows and gives the adapter the path saved under
 * DOWNLOAD_PATH. A row tap creates a fixed download subfolder on that volume, points the Polyv SDK
 * client at it, saves the volume root under the same key and tells the adapter to mark it.
 */
package com.valrira.physicalsc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.bean.StorageBean;
import com.valrira.physicalsc.view.TopBar;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.MobclickAgent;

import adapter.StorageAdapter;

import app.util.SharedPrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetDownloadPathActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.listView_storage)
    public ListView listViewStorage;
    public StorageAdapter adapter;
    /**
     * Row data filled by initViews and read by position in the click listener; when an SD card row
     * exists it sits at index 0, ahead of internal storage.
     */
    public List<StorageBean> storageBeans;

    @Override
    public void initListeners() {
        listViewStorage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectPath = storageBeans.get(position).getStoragePath();
                PolyvSDKClient client = PolyvSDKClient.getInstance();
                // Downloads go under physicalsc/VideoDownload on the chosen root, e.g. root
                // /storage/sdcard1 gives /storage/sdcard1/physicalsc/VideoDownload.
                File downloadDir = new File(selectPath + "/physicalsc/VideoDownload");

                if (!downloadDir.exists()) {
                    // mkdirs also creates any missing parent folders along the path.
                    downloadDir.mkdirs();
                }
                client.setDownloadDir(downloadDir);
                // The root path is saved, not the subfolder; initViews reads this key back on the
                // next visit to mark the chosen row.
                SharedPrefsUtils.putValue(context, "DOWNLOAD_PATH", selectPath);
                adapter.setSelectedPath(selectPath);
            }
        });
    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume so each visible period is reported as one page view.
        MobclickAgent.onPageEnd("设置下载路径页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("设置下载路径页面");
        super.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        storageBeans = new ArrayList<>();
        PolyvDevMountInfo polyvDevMountInfo = PolyvDevMountInfo.getInstance();
        //SD卡
        if(!TextUtils.isEmpty(polyvDevMountInfo.getExternalSDCardPath())) {
            StorageBean sdBean= new StorageBean();
            sdBean.setStorageName("SD卡");
            sdBean.setStoragePath(polyvDevMountInfo.getExternalSDCardPath());
            sdBean.setTotalSize(polyvDevMountInfo.getSDCardTotalSpace());//SD卡总空间
            sdBean.setAvaSize(polyvDevMountInfo.getSDCardAvailSpace());//SD卡可用空间
            storageBeans.add(sdBean);
        }

        //本机内存
        StorageBean sdBean= new StorageBean();
        sdBean.setStorageName("内部存储");
        sdBean.setStoragePath(polyvDevMountInfo.getInternalSDCardPath());
        sdBean.setTotalSize(PolyvDevMountInfo.getTotalInternalMemorySize());//机身总空间
        sdBean.setAvaSize(PolyvDevMountInfo.getAvailableInternalMemorySize());//机身可用空间
        storageBeans.add(sdBean);

        // Falls back to the literal "none" when no choice has been saved yet.
        String selectPath = (String) SharedPrefsUtils.getValue(context, "DOWNLOAD_PATH", "none");//获取当前用户选中的下载路径
        adapter = new StorageAdapter(this,storageBeans,selectPath);
        listViewStorage.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepath;
    }
}
