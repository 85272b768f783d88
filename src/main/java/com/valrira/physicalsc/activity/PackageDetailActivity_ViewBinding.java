/*
 * Binds the views of a package detail screen into fields of PackageDetailActivity and later clears
 * them. The one-argument constructor uses the activity's window decor view as the search root and
 * passes it to the two-argument constructor. That constructor finds each view by resource id and
 * assigns it with its expected class. unbind() drops the stored activity reference first, then
 * nulls every bound field, so a later call can detect that it already ran.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyGridView;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PackageDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind(), and unbind() checks
     * for that null to refuse a second call.
     */
    public PackageDetailActivity target;

    @UiThread
    public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set when this runs, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackageDetailActivity_ViewBinding(PackageDetailActivity target, View source) {
        this.target = target;

        // ButterKnife's Utils.findRequiredViewAsType throws if the id is absent or the view is not
        // of the given class, naming the quoted field in the message. Removing or retyping any of
        // these ids in the layout therefore fails here, when the screen is bound, not later.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivPreView = Utils.findRequiredViewAsType(source, R.id.iv_pre_view, "field 'ivPreView'", ImageView.class);
        target.mlvImgList = Utils.findRequiredViewAsType(source, R.id.mlv_img_list, "field 'mlvImgList'", MyListView.class);
        target.iconCourse = Utils.findRequiredViewAsType(source, R.id.icon_course, "field 'iconCourse'", IconTextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", IconTextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.iconExercise = Utils.findRequiredViewAsType(source, R.id.icon_exercise, "field 'iconExercise'", IconTextView.class);
        target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
        target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        target.gvCourses = Utils.findRequiredViewAsType(source, R.id.gv_courses, "field 'gvCourses'", MyGridView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
        target.btnAddcart = Utils.findRequiredViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
        target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
        target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy so the fields can still be cleared after this.target is set to null
        // on the next line.
        PackageDetailActivity target = this.target;
        // A second unbind() on the same binding reaches this line with target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbind; code that reads
        // these fields afterwards gets null.
        target.topbar = null;
        target.tvDesc = null;
        target.ivPreView = null;
        target.mlvImgList = null;
        target.iconCourse = null;
        target.tvCourse = null;
        target.iconVideo = null;
        target.tvVideo = null;
        target.iconExercise = null;
        target.tvExercise = null;
        target.tvCourseCount = null;
        target.tvCourseNum = null;
        target.gvCourses = null;
        target.scrollView = null;
        target.btnBuy = null;
        target.btnAddcart = null;
        target.tvNowPrice = null;
        target.tvOldPrice = null;
        target.llYpriceContainer = null;
        target.tvOldPriceLine = null;
        target.llPriceContainer = null;
        target.layoutBtn = null;
    }
}
