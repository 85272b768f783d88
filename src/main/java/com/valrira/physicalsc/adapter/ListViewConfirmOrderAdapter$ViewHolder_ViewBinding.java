/*
 * Connects the twenty view fields of a ListViewConfirmOrderAdapter.ViewHolder to the views of one
 * order row, and releases them again in unbind. The constructor must run on the UI thread, and it
 * looks up each view by its id and checks it against the field's class. unbind nulls the same
 * twenty fields and the stored target. A field added to the holder needs a line in both places, or
 * it either stays null or keeps its view after unbind.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

public class ListViewConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListViewConfirmOrderAdapter.ViewHolder target;

    @UiThread
    public ListViewConfirmOrderAdapter$ViewHolder_ViewBinding(ListViewConfirmOrderAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Every lookup is required. A row layout that lacks any of these ids, or holds a view of
        // another class there, makes the constructor fail with the quoted field name.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_video, "field 'ttvVideo'", TextView.class);
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
        target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_testNum, "field 'tvTestNum'", TextView.class);
        target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
        target.llSubInfo = Utils.findRequiredViewAsType(source, R.id.ll_sub_info, "field 'llSubInfo'", LinearLayout.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
        target.tvYpriceLine = Utils.findRequiredViewAsType(source, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
        target.rlYprice = Utils.findRequiredViewAsType(source, R.id.rl_yprice, "field 'rlYprice'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        // tvCourseIcon is checked against the project's IconTextView, so the layout must use that
        // class at this id.
        target.tvCourseIcon = Utils.findRequiredViewAsType(source, R.id.tv_courseIcon, "field 'tvCourseIcon'", IconTextView.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        // lvCourse is a ListView nested inside the row, and the adapter later gives it the chapter
        // list of a package item.
        target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListViewConfirmOrderAdapter.ViewHolder target = this.target;
        // A null target shows unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views, so they are no
        // longer reachable through it.
        target.ivPic = null;
        target.tvName = null;
        target.ttvVideo = null;
        target.tvVideoNum = null;
        target.tvTest = null;
        target.tvTestNum = null;
        target.llInfoContainer = null;
        target.tvSub = null;
        target.llSubInfo = null;
        target.tvValidity = null;
        target.tvPrice = null;
        target.tvYprice = null;
        target.tvYpriceLine = null;
        target.rlYprice = null;
        target.rlContent = null;
        target.tvCourse = null;
        target.tvCourseNum = null;
        target.tvCourseIcon = null;
        target.rlCourse = null;
        target.lvCourse = null;
    }
}
