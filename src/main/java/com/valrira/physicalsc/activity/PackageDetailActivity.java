/*
 * Activity for one course package's detail page. It reads the package id from the "sid" extra,
 * loads the detail asynchronously, and fills in the title, counts, prices, course grid and a long
 * description image. It also offers buy, add-to-cart and share actions. The lists `courses` and
 * `longImages` are created in initData and handed to their adapters before the request starts, and
 * the response callbacks later fill them in place. `packageTitle` and `imageUrl` are set by the
 * detail response and later read by the share handlers. The event-bus registration made in
 * initViews is undone in onDestroy.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.CourseGridviewAdapter;
import com.valrira.physicalsc.adapter.PackageImgListAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LongImageInfoBean;
import com.valrira.physicalsc.bean.PackageDetailBean;
import com.valrira.physicalsc.bean.ShopCarAddData;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyGridView;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import app.util.ShareUtils;
import app.util.RichTextUtils;
import app.util.SharedPrefsUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.ScreenUtil;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Implements a Boolean event subscriber only so that incoming events can close the loading dialog
 * (see onEvent).
 */
public class PackageDetailActivity extends BaseActivity implements EventSubscriber<Boolean>{

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_now_price)
    public TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.tv_course_num)
    public TextView tvCourseNum;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.icon_course)
    public IconTextView iconCourse;
    @BindView(R.id.tv_video)
    public TextView tvVideo;
    @BindView(R.id.icon_video)
    public IconTextView iconVideo;
    @BindView(R.id.tv_exercise)
    public TextView tvExercise;
    @BindView(R.id.icon_exercise)
    public IconTextView iconExercise;
    @BindView(R.id.gv_courses)
    public MyGridView gvCourses;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.iv_pre_view)
    public ImageView ivPreView;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.mlv_img_list)
    public MyListView mlvImgList;
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    @BindView(R.id.layout_btn)
    public RelativeLayout layoutBtn;
    @BindView(R.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R.id.ll_yprice_container)
    public LinearLayout llYpriceContainer;
    @BindView(R.id.ll_price_container)
    public LinearLayout llPriceContainer;

    /**
     * Set once from the launching intent in initData and reused by buy, add-to-cart and the share
     * link.
     */
    public String packageId;
    public String shareText= "我正在#物理精讲精练#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";
    public String imageUrl;
    public String descImageUrl;
    public String packageTitle;
    /**
     * Kept as a field so each share option's click handler can dismiss the dialog after starting
     * its share.
     */
    public AlertDialog shareDialog;
    /**
     * Shown rows of the description image: one entry per bitmap or slice. The same list object is
     * shared with imgListAdapter.
     */
    public List<LongImageInfoBean> longImages;
    public boolean inCart;//在购物车标识
    public PackageImgListAdapter imgListAdapter;
    public List<PackageDetailBean.CoursesBean> courses;
    public CourseGridviewAdapter courseAdapter;
    /**
     * Strong references to in-flight Picasso targets. Picasso holds targets only weakly, so
     * without this list a target could be collected before its callback runs. Each target removes
     * itself when it finishes or fails.
     */
    public final List<Target> picTargets=new ArrayList<>();
    /**
     * The share link for a package is this prefix followed directly by packageId.
     */
    public static final String SHARE_URL_PREFIX="http://mobile.edu.example/#package-detail?id=";
    @Override
    public int getLayoutId() {
        return R.layout.activity_packagedetail;
    }

    @Override
    public void initViews() {
        // Registers for Boolean events; the matching unregister is in onDestroy.
        EventBus.getInstance().register(this,Boolean.class);
    }

    @Override
    public void initData() {
        // The lists and adapters must exist before loadPackageDetail runs, because its callbacks
        // add to these same list instances and then notify the adapters.
        longImages=new ArrayList<>();
        imgListAdapter=new PackageImgListAdapter(context,longImages);
        mlvImgList.setAdapter(imgListAdapter);
        courses=new ArrayList<>();
        courseAdapter=new CourseGridviewAdapter(this,courses);
        gvCourses.setAdapter(courseAdapter);
        //接收参数
        Bundle extras = getIntent().getExtras();
        // Assumes the launching intent carries extras with "sid". getExtras() returns null when no
        // extras were set.
        packageId = extras.getString("sid");
        //加载网络数据
        loadPackageDetail(packageId);
    }

    @Override
    public void initListeners() {
        //立刻购买
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder(packageId);
            }
        });
        //加入购物车
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAddToCart(packageId);
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享按钮点击
                showShareDialog();
            }
        });
        // Opens the video detail page for the tapped course, passing its id as "cid". Position i
        // indexes straight into `courses`, which backs the grid adapter.
        gvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(PackageDetailActivity.this,VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid",courses.get(i).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // setOnClickListener keeps only the last listener, so this one replaces the add-to-cart
        // listener set above. A tap opens the cart when inCart is true and otherwise posts the
        // add.
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(inCart){
                    Intent intent=new Intent(context,ShoppingCartActivity.class);
                    startActivity(intent);
                }else {
                    postAddToCart(packageId);
                }
            }
        });
    }
    /**
     * 分享
     */
    private void showShareDialog() {
        // The dialog is rebuilt on every share tap, and the field then points at the newest one.
        shareDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = shareDialog.getWindow();
        // show() runs before setContentView so the custom layout is installed after the
        // AlertDialog has created its own content on first show; setting it earlier would be
        // replaced.
        shareDialog.show();
        window.setContentView(R.layout.alertdialog_share);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the dialog to the full display width, and the BOTTOM gravity below docks it as
        // a bottom sheet.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);


        final int THUM_SIZE=5;
        LinearLayout layoutWechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout layoutMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout layoutQQ = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout layoutQZone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout layoutWeibo = (LinearLayout) window.findViewById(R.id.layout_weibo);

        //微信
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog opened here is closed later, either by onEvent or by onPause
                // when the share target takes the foreground.
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL_PREFIX + packageId,
                        imageUrl,
                        1,
                        THUM_SIZE);
                shareDialog.dismiss();
            }
        });

        //朋友圈
        layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL_PREFIX + packageId,
                        imageUrl,
                        0,
                        THUM_SIZE);
                shareDialog.dismiss();
            }
        });

        //qq
        layoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL_PREFIX + packageId,
                        imageUrl,
                        1,
                        THUM_SIZE);
                shareDialog.dismiss();
            }
        });

        //qq空间
        layoutQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL_PREFIX + packageId,
                        imageUrl,
                        0,
                        THUM_SIZE);
                shareDialog.dismiss();
            }
        });

        //weibo
        layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWeibo(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL_PREFIX + packageId,
                        imageUrl,
                        THUM_SIZE);
                shareDialog.dismiss();
            }
        });
    }
    /**
     * 加载套餐详情
     * @param packageId 套餐Id
     */

    private void loadPackageDetail(String packageId) {
        // Dismissed in onError and at the end of onSuccess, and also in onPause if the page leaves
        // first.
        showLoadingDialog("正在加载中...");
        apiService.getPackageDetailInfo(packageId).enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
            @Override
            public void onError(int errorCode,String msg) {
                dismissLoadingDialog();
                Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> response) {
                // Uses the data without a null check, so a successful response is expected to
                // carry a body.
                PackageDetailBean packageDetailBean = response.getData();
                List<PackageDetailBean.CoursesBean> list=packageDetailBean.getCourses();
                // Courses are appended to the existing list rather than replacing it. A null or
                // empty course list leaves the grid unchanged.
                if (list != null && list.size() != 0) {
                    courses.addAll(list);
                    courseAdapter.notifyDataSetChanged();
                }
                packageTitle=packageDetailBean.getTitle();
                topbar.setTitle(packageTitle);
                tvCourse.setText("课程 : "+packageDetailBean.getCourse_num()+"个");
                tvCourseNum.setText(packageDetailBean.getCourse_num() +"个");
                tvVideo.setText("视频 : "+ packageDetailBean.getVideo_num() +"集" );
                tvExercise.setText("习题 : "+ packageDetailBean.getQuestion_num()+"题");
                tvDesc.setText(""+packageDetailBean.getDesc());
                // Prefixing with "" turns a null image into the text "null" instead of a null
                // reference, so the share calls always receive a String.
                imageUrl=""+packageDetailBean.getImg();
                // The long image is loaded only if this value is non-empty, matches
                // Patterns.WEB_URL, and contains ".png", ".jpg" or ".jpeg" anywhere in the string.
                // Otherwise the preview and image list keep their layout visibility.
                descImageUrl=packageDetailBean.getDesc_img();
                //判断加载长图
                if (!TextUtils.isEmpty(descImageUrl) && Patterns.WEB_URL.matcher(descImageUrl).matches() &&
                        (descImageUrl.contains(".png")||descImageUrl.contains(".jpg")||descImageUrl.contains(".jpeg"))){
                    ivPreView.setVisibility(View.VISIBLE);
                    mlvImgList.setVisibility(View.VISIBLE);
                    //加载预览图
                    int targetImageWidth=ScreenUtil.getScreenWidth(PackageDetailActivity.this)-
                            DensityUtils.dpToPx(PackageDetailActivity.this, 24.0F);
                    ViewGroup.LayoutParams layoutParams = ivPreView.getLayoutParams();
                    // The preview placeholder gets a 4:3 box for the available width, which is the
                    // screen width minus 24dp. For example, a width of 1000 px gives a height of
                    // 750 px.
                    layoutParams.height= (int)(targetImageWidth*0.75);
                    loadPreviewImage(descImageUrl,targetImageWidth);
                }
                //购物车标志
                if(packageDetailBean.getIn_cart()==1){
                    // in_cart == 1 is the only value treated as already in the cart. The button
                    // text then changes, and the click handler opens the cart instead of posting.
                    inCart=true;
                    btnAddcart.setText("前往购物车");
                }else {inCart=false;}

                //购买价格设置
                if(packageDetailBean.getIs_buy()==1){
                    // A package that is already bought (is_buy == 1) hides the whole buy/cart bar,
                    // and its prices are never filled in.
                    layoutBtn.setVisibility(View.GONE);
                }else {
                    tvNowPrice.setText(packageDetailBean.getPrice());
                    tvOldPrice.setText(packageDetailBean.getYprice());
                    // The strike-through line is sized to the measured width of the old-price
                    // container plus 2 px, so it spans the whole old price.
                    tvOldPriceLine.setWidth(RichTextUtils.measureViewWidth(llYpriceContainer) + 2);
                }
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 提交加购物车保存
     * @param packageId 套餐Id
     */
    private void postAddToCart(String packageId) {
        // Adds the package with a fixed quantity of 1.
        apiService.postAddShopCar(packageId,1).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(PackageDetailActivity.this,msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(PackageDetailActivity.this,"套餐已成功加入购物车", Toast.LENGTH_SHORT).show();
                // Marks the package as in the cart on success, so the next tap of the cart button
                // opens the cart page.
                inCart=true;
                btnAddcart.setText("前往购物车");
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, which receives the result of the share
        // apps launched from the share dialog this way.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmaps held by the image list adapter, including slices created in
        // loadPreviewImage.
        imgListAdapter.recycleBitmaps();
        EventBus.getInstance().unregister(this);
        // Clears a stored preference under "APP_SHARE_KEY" when the page is destroyed.
        SharedPrefsUtils.removeKey(this, "APP_SHARE_KEY");
    }

    @Override
    public void onPause() {
        // Closes any loading dialog left open, for example after a share tap hands control to
        // another app.
        dismissLoadingDialog();
        MobclickAgent.onPageEnd("套餐详情页面");
        super.onPause();
    }
    @Override
    public void onResume() {
        MobclickAgent.onPageStart("套餐详情页面");
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onEvent(Event<Boolean> event) {
        // Any Boolean event closes the loading dialog; the event's value is not read.
        dismissLoadingDialog();
    }

    /**
     * 下单购买
     * @param packageId 套餐Id
     */
    private void submitOrder(String packageId) {
        // On success the returned order id goes to the confirm-order page as "id". Failures are
        // only shown as a toast.
        apiService.postSubmitOrder("",packageId,"").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(PackageDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                SubmitOrderBean submitOrderBean = response.getData();
                // Concatenating with "" converts the id to a String whatever its type.
                String orderId=submitOrderBean.getId()+"";
                Intent intent=new Intent(PackageDetailActivity.this,ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * 加载预览图
     *
     * @param picUrl 图片地址
     * @param targetWidth 显示宽度
     */
    public void loadPreviewImage(String picUrl,final int targetWidth) {
        // Receives the decoded bitmap and turns it into one or more rows of `longImages`, scaled
        // to targetWidth. Slicing keeps each row within the GPU's maximum texture size.
        final Target picTarget=new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                int tBitmapWidth=bitmap.getWidth();
                final int tBitmapHeight=bitmap.getHeight();
                // The width ratio is used for every height. For example, an 800 px wide source
                // shown at 1000 px gives a scale of 1.25, so a 4000 px tall source shows as 5000
                // px tall.
                float scale = ((float) targetWidth) / (float) tBitmapWidth;
                int destHeight = (int)(tBitmapHeight*scale);
                //最大纹理为0时，表示长图不限制size
                int maxImgWidth;
                // From LOLLIPOP onward the texture limit is queried through EGL; older versions
                // use the other query.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    maxImgWidth=ImageLoader.getInstance().queryMaxTextureSizeEgl();
                } else {
                    maxImgWidth=ImageLoader.getInstance().queryMaxTextureSize();
                }
                // In this branch the whole bitmap is kept as one row with hardware drawing turned
                // off.
                if(maxImgWidth==0){
                    LongImageInfoBean bitmapInfo=new LongImageInfoBean();
                    bitmapInfo.setCloseHardware(true);
                    bitmapInfo.setBitmap(bitmap);
                    bitmapInfo.setImageWidth(targetWidth);
                    bitmapInfo.setImageHeight(destHeight);
                    longImages.add(bitmapInfo);
                }else{
                    // The whole bitmap stays one hardware-drawn row while its shown height is at
                    // most half the texture limit. With a limit of 4096, that is 2048 px; the
                    // example's 5000 px exceeds it, so the image is sliced.
                    if(destHeight<=(maxImgWidth/2)){//尽量使用硬件加速
                        LongImageInfoBean bitmapInfo=new LongImageInfoBean();
                        bitmapInfo.setCloseHardware(false);
                        bitmapInfo.setBitmap(bitmap);
                        bitmapInfo.setImageWidth(targetWidth);
                        bitmapInfo.setImageHeight(destHeight);
                        longImages.add(bitmapInfo);
                    }else{//大于maxTextureSize/2的，分割绘制
                        //这里分割成maxTextureSize/2-400，尽量避免切割后的图片出现在某些系统上又超出最大纹理限制的问题
                        int clipVHeight=maxImgWidth/2-400;
                        // Continuing the example: with a limit of 4096, slices are 2048 - 400 =
                        // 1648 source rows, each shown at 1648 × 1.25 = 2060 px.
                        int clipDVHeight=(int)(clipVHeight*scale);
                        // Integer division counts only full slices. In the example, 4000 / 1648 =
                        // 2, covering rows 0 to 3295.
                        int chunkNum=tBitmapHeight/clipVHeight;
                        for(int i=0;i<chunkNum;i++){
                            LongImageInfoBean bitmapInfo=new LongImageInfoBean();
                            bitmapInfo.setCloseHardware(false);
                            // Slice i copies source rows i*clipVHeight up to (i+1)*clipVHeight at
                            // full source width.
                            bitmapInfo.setBitmap(Bitmap.createBitmap(bitmap, 0, i * clipVHeight, tBitmapWidth, clipVHeight));
                            bitmapInfo.setImageWidth(targetWidth);
                            bitmapInfo.setImageHeight(clipDVHeight);
                            longImages.add(bitmapInfo);
                        }
                        // The leftover shown height is taken by rescaling the leftover rows. In
                        // the example, the 704 leftover source rows times 1.25 give 880. When the
                        // source height divides evenly, no extra chunk is added.
                        int leftDVHeight=(int)((tBitmapHeight - clipVHeight * chunkNum)*scale);
                        // In the example, 4000 - 2 × 1648 = 704 rows remain and form one last
                        // shorter slice.
                        if(tBitmapHeight - clipVHeight * chunkNum!=0){
                            LongImageInfoBean bitmapInfo=new LongImageInfoBean();
                            bitmapInfo.setCloseHardware(false);
                            bitmapInfo.setBitmap(Bitmap.createBitmap(bitmap, 0, clipVHeight * chunkNum, tBitmapWidth, tBitmapHeight - clipVHeight * chunkNum));
                            bitmapInfo.setImageWidth(targetWidth);
                            bitmapInfo.setImageHeight(leftDVHeight);
                            longImages.add(bitmapInfo);
                        }
                    }
                }
                // Once the rows are built, the placeholder preview is hidden and the list takes
                // over.
                ivPreView.setVisibility(View.GONE);
                imgListAdapter.setItems(longImages);
                // Releases the strong reference so the target can be collected after delivery.
                picTargets.remove(this);
            }
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                picTargets.remove(this);
            }
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The target is added to the list before the request starts, so it stays referenced for
        // the whole load.
        picTargets.add(picTarget);
        // Both memory and disk/network caches are bypassed, so each page load fetches the image
        // again. RGB_565 stores 2 bytes per pixel instead of 4, which halves the memory used by a
        // tall image and its slices.
        Picasso.with(this)
                .load(picUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) // 不使用内存缓存
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .config(Bitmap.Config.RGB_565)
                .into(picTarget);
    }
}
