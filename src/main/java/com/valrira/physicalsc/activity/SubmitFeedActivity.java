/*
 * Collects a feedback text, an optional QQ number and a few images, then posts them as one
 * feedback request. Every image added goes through one path: picPath and pickSource are set,
 * addImageItem shows a thumbnail in llIvs and a full-size PhotoView page in vpPhotos, and
 * uploadImage sends the file with a progress bar on the thumbnail. The thumbnails, photoViews and
 * feedImages are appended together, so a position means the same image in all three. Submitting
 * waits until every kept image has a server URL and sends those URLs as one comma-joined string.
 * The camera and gallery can be opened straight from the chooser dialog or through the annotated
 * permission callbacks near the end.
 */
package com.valrira.physicalsc.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ImageUploadData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.progress.ProgressRequestListener;
import com.valrira.physicalsc.net.progress.ProgressServiceFactory;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder.CancelListener;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder.ConfirmListener;
import com.valrira.physicalsc.view.PhotoView;
import com.valrira.physicalsc.view.TopBar;

import permission.SubmitFeedPermissions;

import adapter.PhotoPagerAdapter;

import app.util.AppInitializer;
import app.util.DensityUtils;
import app.util.ImageLoader;
import util.LotteryNameAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

import photo.PhotoViewInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提交反馈界面
 */
@RuntimePermissions
public class SubmitFeedActivity extends BaseActivity {

    /**
     * Request code that startCamera passes to the camera launcher; the chooser dialog's camera
     * button uses 5009 instead.
     */
    public static final int REQUEST_CAMERA  = 760;
    /**
     * Request code that openGallery passes to startActivityForResult.
     */
    public static final int REQUEST_GALLERY = 941;

    @BindView(R.id.topbar)
    public TopBar              topbar;
    @BindView(R.id.edit_feedback)
    public EditText            editFeedback;
    @BindView(R.id.tv_length)
    public TextView            tvLength;
    @BindView(R.id.tv_pic_num)
    public TextView            tvPicNum;
    @BindView(R.id.et_qq)
    public EditText            etQq;
    @BindView(R.id.iv_add)
    public ImageView           ivAdd;
    /**
     * Holds one thumbnail item per image; its child count is what decides whether ivAdd is hidden
     * (three or more) or shown again.
     */
    @BindView(R.id.ll_ivs)
    public LinearLayout        llIvs;
    /**
     * Full-screen overlay that holds vpPhotos and btnRemove; back presses and taps on it hide it
     * instead of leaving the screen.
     */
    @BindView(R.id.rl_photo)
    public RelativeLayout      rlPhoto;
    @BindView(R.id.vp_photos)
    public ViewPager           vpPhotos;
    @BindView(R.id.btn_remove)
    public TextView            btnRemove;

    /**
     * A single shared slot: each route that adds an image sets it first, and addImageItem,
     * createPhotoView and uploadImage all read it during that one add, so it must not change
     * between those calls.
     */
    public String  picPath;    //图片路径（从相机或相册获取）
    public String  picDir;     //存放图片目录

    // 当前选中的图片下标
    public int selectedIndex;

    // 图片来源（5009 相机，5010 相册），上传前据此选择压缩方式
    public int pickSource;

    /**
     * Kept in step with photoViews and the children of llIvs, because addImageItem appends to all
     * three in one call; btnRemove relies on this, using one index for all three.
     */
    public List<FeedImageItem> feedImages = new ArrayList<>();
    public List<PhotoView>     photoViews = new ArrayList<>();
    /**
     * Kept so onActivityResult can close the chooser once the camera or gallery returns.
     */
    public AlertDialog  photoDialog;
    /**
     * Wraps the photoViews list itself, so each change to that list needs notifyDataSetChanged
     * before the pager shows it.
     */
    public PhotoPagerAdapter photoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitfeed;
    }

    /**
     * A caller may pass a ready image path; pickSource is still 0 then, so uploadImage sends that
     * file as it is, without compressing it.
     */
    @Override
    public void initData() {
        // 调用方可传入一张待提交的图片
        String imgPath = getIntent().getStringExtra("imgPathName");
        picPath = imgPath;
        if (imgPath != null) {
            addImageItem();
        }

        // Makes sure the picture directory exists; the camera routes check it again before writing
        // the capture file.
        picDir = AppInitializer.getPicDirectory();
        File dir = new File(picDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public void initViews() {
        // The adapter and this activity share one list, so pages added or removed later show up
        // after the adapter is notified.
        photoAdapter = new PhotoPagerAdapter(photoViews);
        vpPhotos.setAdapter(photoAdapter);
    }

    @Override
    public void initListeners() {
        // The left button goes through onBackPressed so the discard prompt and overlay handling
        // also apply here.
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoChooseDialog();
            }
        });

        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the full current text on each change, for example 12 characters shows
                // 12/100.
                tvLength.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPhoto.setVisibility(View.GONE);
            }
        });

        vpPhotos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so btnRemove knows which image to drop.
                selectedIndex = position;
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the thumbnail, the page and the item at the same index; with three
                // images on page 1, all three lose their second entry and the count becomes 2/3.
                llIvs.removeView(llIvs.getChildAt(selectedIndex));
                photoViews.remove(selectedIndex);
                // feedImages is trimmed before the pager changes, as its page change resets
                // selectedIndex.
                feedImages.remove(selectedIndex);
                tvPicNum.setText(photoViews.size() + "/3");
                photoAdapter.notifyDataSetChanged();
                if (photoViews.size() == 0) {
                    rlPhoto.setVisibility(View.GONE);
                } else {
                    // Jumps back to the first page without animation so the pager never points
                    // past the shortened list.
                    vpPhotos.setCurrentItem(0, false);
                }

                // Brings back the add button once fewer than three thumbnails remain.
                if (llIvs.getChildCount() < 3) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Validation order: feedback text first, then the QQ number, then upload state; the first
        // failure shows a toast and stops the submit.
        String feedContent = editFeedback.getText().toString();
        if (feedContent == null || feedContent.length() == 0) {
            Toast.makeText(SubmitFeedActivity.this, "请输入您的问题描述",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String qqText = etQq.getText().toString();
        if (!TextUtils.isEmpty(qqText)) {
            // Optional field; when filled it must be 5 to 15 digits with no leading zero, so 12345
            // passes and 01234 or 1234 fail.
            if (!qqText.matches("[1-9][0-9]{4,14}")) {
                Toast.makeText(SubmitFeedActivity.this, "请输入正确的QQ号码",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String urls = "";
        for (FeedImageItem item : feedImages) {
            // A null URL means this image's upload has not succeeded yet; failed uploads are
            // dropped from feedImages in onError, so they never block here.
            String imageUrl = item.imageUrl;
            if (imageUrl == null) {
                Toast.makeText(SubmitFeedActivity.this, "请耐心等待图片上传完成后再提交",Toast.LENGTH_SHORT).show();
                return;
            }
            // Builds a comma list with a trailing comma, e.g. two images give a,b, before
            // trimming.
            urls += imageUrl + ",";
        }

        // Drops the trailing comma, turning a,b, into a,b; with no images the string stays empty.
        if (urls != null && urls.length() != 0) {
            urls = urls.substring(0, urls.length() - 1);
        }

        //确认提交
        apiService.postSubmitFeedActivity(feedContent + "\n 来源:android \n" + getPhoneInfo().toString() + " QQ: " + qqText, "1", urls).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                // On failure the server message is shown and the screen stays open with all input
                // kept.
                Toast.makeText(SubmitFeedActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // On success the screen closes, which also drops any local previews.
                Toast.makeText(SubmitFeedActivity.this, "您提交的内容我们已经收到，谢谢你的反馈。", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * 选择照片对话框，提供从相机或从相册选择图片
     */
    private void showPhotoChooseDialog() {
        // Inflated with no parent because MyDailogBuilder supplies the container; it is shown at
        // the bottom at full width.
        View photoView = LayoutInflater.from(context).inflate(
                R.layout.dialog_photo_choose, null, false);

        photoDialog = new MyDailogBuilder(context).setContent(photoView, true).setWidthRatio(1.0f).setGravity(Gravity.BOTTOM).create().show();
        final TextView btnCamera = (TextView) photoView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) photoView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) photoView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File pic_dir = new File(picDir);
                if (!pic_dir.exists()) {
                    pic_dir.mkdirs();
                }
                // The capture always goes to the same file name in picDir, and picPath is set
                // before launch because the camera result carries no path back.
                File pic_file = new File(pic_dir, AppInitializer.PHOTO_FILE_NAME);
                picPath = pic_file.getAbsolutePath();
                // 5009 matches the camera case in onActivityResult.
                AppInitializer.launchCamera(SubmitFeedActivity.this, pic_file, 5009);
            }
        });

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickImageIntent;
                // ACTION_OPEN_DOCUMENT from KitKat (API 19) on, ACTION_PICK before it.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    pickImageIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                } else {
                    pickImageIntent = new Intent(Intent.ACTION_PICK);
                }

                // When LotteryNameAdapter.shouldUseGetContent() is true, ACTION_GET_CONTENT
                // replaces whichever intent was chosen above.
                if (LotteryNameAdapter.shouldUseGetContent()) {
                    pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                }

                pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // 5010 matches the gallery case in onActivityResult.
                SubmitFeedActivity.this.startActivityForResult(pickImageIntent, 5010);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result closes the chooser first, even a cancelled one.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }

        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage every result is ignored, including a successful
        // capture.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (requestCode) {
            case 5009://相机拍照返回
                // picPath already names the capture file, set when the camera was launched, so
                // only the source needs recording before the add.
                if (resultCode == RESULT_OK) {
                    pickSource = 5009;
                    addImageItem();
                }
                break;
            case 5010://相册选图返回
                // A cancelled pick can arrive with no Intent; returning here skips the add.
                if (data == null) {
                    return;
                }
                if (resultCode == RESULT_OK) {
                    pickSource = 5010;
                    Uri uri = data.getData();
                    String uriMsg = "uri" + uri;
                    // Turns the content Uri into a file path, because the thumbnail, preview and
                    // upload all read from a path.
                    picPath = AppInitializer.getPathFromUri(context, uri);
                   addImageItem();
                }

                break;
        }
    }

    /**
     * Appends the page at the end of photoViews right before addImageItem appends the matching
     * item, so both lists get the same index.
     */
    private PhotoView createPhotoView() {
        PhotoView photoView = new PhotoView(context);
        // Each preview decodes the file at picPath, sampled down to about 720x1280, so picPath must
        // still point at the new picture when this runs.
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.setup();
        photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setImageDrawable(new BitmapDrawable(this.getResources(), dataManager
                .decodeSampled(picPath, 720f, 1280f)));
        photoViews.add(photoView);
        photoAdapter.notifyDataSetChanged();
        return photoView;
    }

    /**
     * 添加一张图片并开始上传
     */
    private void addImageItem() {
        final View imageItem = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img, null, false);
        final ImageView closeView = (ImageView) imageItem.findViewById(R.id.iv_close);
        ImageView iv = (ImageView) imageItem.findViewById(R.id.iv);
        final ProgressBar pb = (ProgressBar) imageItem.findViewById(R.id.pb);
        final RelativeLayout rlProgress = (RelativeLayout) imageItem.findViewById(R.id.rl_progress);
        // One size serves both the item's layout and the decoded thumbnail, giving a 45dp square
        // with a 7dp gap on its right.
        int px = DensityUtils.dpToPx(context, 45.0f);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(px, px);
        param.setMargins(0, 0, DensityUtils.dpToPx(context, 7.0f), 0);
        imageItem.setLayoutParams(param);
        //加载缩略图
        dataManager.loadFileRoundedResized(picPath, iv, px, px, 15);
        // The strip is made visible when its first image arrives.
        if (llIvs.getVisibility() == View.GONE) {
            llIvs.setVisibility(View.VISIBLE);
        }
        // Thumbnail, page and item are appended in this order so all three collections grow
        // together.
        llIvs.addView(imageItem);
        //添加大图
        final PhotoView photoView = createPhotoView();
        //保存各视图，以便后续操作
        final FeedImageItem item = new FeedImageItem(imageItem, photoView, picPath);
        // The item keeps its own copy of picPath, so later adds that overwrite picPath do not
        // change this image's path.
        feedImages.add(item);
        //监听图片点击事件
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //通过缩略图的视图位置创建PhotoViewInfo, 用于photoview做动画的起始位置
                PhotoViewInfo info = PhotoView.getViewInfo((ImageView) v);
                //让ViewPager显示当前图片
                int index = feedImages.indexOf(item);
                // The index is looked up at tap time, because earlier removals can shift this
                // item's position.
                vpPhotos.setCurrentItem(index, false);
                //显示大图控件
                rlPhoto.setVisibility(View.VISIBLE);
                //动画显示图片
                photoView.animateFrom(info);
            }
        });

        //监听大图点击事件
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置新的PhotoViewInfo
                PhotoViewInfo info = PhotoView.getViewInfo((ImageView) v);
                // Shrinks back to the thumbnail's position and only then hides the overlay,
                // through the callback.
                photoView.animateToOrigin(info, new Runnable() {
                    @Override
                    public void run() {
                        rlPhoto.setVisibility(View.GONE);
                    }
                });
            }
        });

        //监听关闭图片事件
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes by object, not index, so it works whatever page the pager shows;
                // closeView is made visible only once the upload reports done.
                llIvs.removeView(imageItem);
                photoViews.remove(photoView);
                tvPicNum.setText(photoViews.size() + "/3");
                photoAdapter.notifyDataSetChanged();
                if (photoViews.size() == 0) {
                    rlPhoto.setVisibility(View.GONE);
                }
                // Removing the item also stops it from counting as a pending upload in
                // submitFeedback.
                feedImages.remove(item);

                if (llIvs.getChildCount() < 3) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Progress is written bytes over total times 100, e.g. 512000 of 1024000 sets 50; on done,
        // the progress layer is hidden and the close button shown, with both changes posted
        // through runOnUiThread.
        ProgressRequestListener uploadListener = new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                String status = done ? "已完成" : "上传中";
                String progressMsg = bytesWritten + "/" + contentLength + status;
                pb.setProgress((int) (((float) bytesWritten / (float) contentLength) * 100));
                if (done) {
                    SubmitFeedActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlProgress.setVisibility(View.GONE);
                            closeView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };

        // Once three thumbnails are shown, the add button is hidden until one is removed.
        if (llIvs.getChildCount() >= 3) {
            ivAdd.setVisibility(View.GONE);
        }
        //上传图片
        uploadImage(item, uploadListener);
    }

    /**
     * 上传图片
     *
     * @param item            上传的图片item
     * @param uploadListener 上传进度回调
     */
    private void uploadImage(final FeedImageItem item, ProgressRequestListener uploadListener) {
        Map<String, RequestBody> uploadParams = new HashMap<>();

        // Both picPath and item.imagePath still hold the same path here, since this runs in the
        // same call as the add.
        File oFile = new File(picPath);
        File compressFile = oFile;//默认使用原图
        // pickSource holds the source of the latest add: camera (5009) and gallery (5010) images
        // are compressed into picDir with a differing flag, any other value uploads the original
        // file.
        if (pickSource == 5009) {
            compressFile = ImageLoader.getInstance().compressToFile(true, picDir, item.imagePath);
        } else if (pickSource == 5010) {
            compressFile = ImageLoader.getInstance().compressToFile(false, picDir, item.imagePath);
        }

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
        String fileName = "file\"; filename=\"" + compressFile.getName();
        uploadParams.put(fileName, fileBody);

        // A fresh service per upload ties the progress listener to this one image.
        APIService reportService = ProgressServiceFactory.createReqeustService(APIService.class, uploadListener);
        reportService.postImageUpload(2, uploadParams).enqueue(new HttpCallback<BaseResponse<ImageUploadData>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(SubmitFeedActivity.this, msg, Toast.LENGTH_SHORT).show();
                // A failed upload removes the image from the strip, the pager and feedImages, and
                // lets the user add another.
                llIvs.removeView(item.itemView);

                if (ivAdd.getVisibility() == View.GONE) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
                photoViews.remove(item.photoView);
                photoAdapter.notifyDataSetChanged();
                feedImages.remove(item);
            }

            @Override
            public void onSuccess(Call<BaseResponse<ImageUploadData>> call, BaseResponse<ImageUploadData> response) {
                // Storing the URL marks the item as uploaded for submitFeedback; the count shown
                // is the number of pages, e.g. 2/3 after a second image finishes.
                item.imageUrl = response.getData().getImage();
                tvPicNum.setText(photoViews.size() + "/3");
            }
        });
    }

    /**
     * 获取手机型号、系统及软件版本信息
     * @return 设备信息
     */
    private String getPhoneInfo() {
        String phoneModel=Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String appVersion=getAppVersion(context);

        // Joins, in order, model, SDK level, release name and app version, each with a Chinese
        // label, into one comma-separated line that submitFeedback appends to the text.
        return "手机型号:"+phoneModel+","+"SDK版本:"+sdkVersion+","+"系统版本:"+release+","+"软件版本:"+appVersion;
    }

    /**
     * 获取版本号
     */
    private String getAppVersion(Context context){
        // Returns an empty string when versionName is empty or null, or when the lookup throws,
        // because the assignment never happens then.
        String appVersion="";
        try {
            appVersion=context.getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            if(TextUtils.isEmpty(appVersion))return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    @Override
    public void onBackPressed() {
        // With the overlay closed, unsaved text or any image triggers a confirm prompt before
        // finishing; with nothing entered the default back runs.
        if (rlPhoto.getVisibility() == View.GONE) {
            if (editFeedback.getText().length() > 0 || feedImages.size() > 0) {
                new MyDailogBuilder(context).setContentText("确定要退出此次编辑吗？").setConfirmButton("确定",
                        new ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog dialog) {
                                finish();
                            }
                        }).showCancelButton().create().show();
            } else {
                super.onBackPressed();
            }
        } else {
            // With the overlay open, back only closes it.
            rlPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SubmitFeedPermissions.handleRequestResult(this, requestCode, grantResults);
    }



    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        // The callbacks for this request are the methods annotated with the same three
        // permissions: startCameraWithPermission, showCameraRationale and showCameraDeniedDialog.
        SubmitFeedPermissions.requestCameraStorage(this);
    }

    /**
     * Runs when these permissions were denied with never ask again; the only way left is the app's
     * details page in system settings.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraDeniedDialog() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("相机及读写图片权限被拒绝，请前往设置页面手动为学乐园开启权限。")
                .setConfirmButton("去开启", new ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        // A package: Uri with this app's package name opens its own details page.
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The storage-only counterpart to showCameraDeniedDialog, paired with
     * requestStoragePermission.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageDeniedDialog() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("请手动开启相册权限，允许访问设备上的照片及文件。")
                .setConfirmButton("去开启", new ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Runs once camera and storage access are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startCameraWithPermission() {
        startCamera();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraRationale(final PermissionRequest request) {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("开启摄像头权限及读写图片权限，允许拍摄照片并读写")
                .setConfirmButton("开启", new ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Like the chooser's camera button, except that it uses REQUEST_CAMERA as the request code.
     */
    private void startCamera() {
        File picHome = new File(picDir);
        if (!picHome.exists()) {
            picHome.mkdirs();
        }
        File pic_file = new File(picHome, AppInitializer.PHOTO_FILE_NAME);
        picPath = pic_file.getAbsolutePath();
        AppInitializer.launchCamera(this,pic_file,REQUEST_CAMERA);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // Its callbacks are pickImageWithPermission, showStorageRationale and
        // showStorageDeniedDialog, matched by the two storage permissions.
        SubmitFeedPermissions.requestStorage(this);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImageWithPermission() {
        openGallery();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageRationale(final PermissionRequest request) {
        new MyDailogBuilder(context).setTitle("温馨提示")
                .setContentText("开启相册权限，允许访问设备上的照片及文件")
                .setConfirmButton("开启", new ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Builds the same pick intent as the chooser's gallery button, but launches only when some app
     * can handle it, otherwise doing nothing.
     */
    private void openGallery() {
        Intent pickPhoto;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pickPhoto = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            pickPhoto = new Intent(Intent.ACTION_PICK);
        }

        if (LotteryNameAdapter.shouldUseGetContent()) {
            pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        }

        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pickPhoto.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickPhoto, REQUEST_GALLERY);
        }
    }

    /**
     * Binds one image's thumbnail view, full-size page, local path and server URL; imageUrl stays
     * null until the upload succeeds, which is how submitFeedback tells finished uploads from
     * pending ones.
     */
    public class FeedImageItem {
        public View      itemView;
        public PhotoView photoView;
        public String    imagePath;
        public String    imageUrl;

        public FeedImageItem(View itemView, PhotoView photoView, String imagePath) {
            this.itemView = itemView;
            this.photoView = photoView;
            this.imagePath = imagePath;
        }
    }
}
