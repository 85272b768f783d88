/*
 * Fills the activity's eight view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup finds the view by
 * id and casts it to the field's type.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyListView;

public class LotteryActivity_ViewBinding implements Unbinder {
    public LotteryActivity target;

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when the id is missing or the view has
        // the wrong type.
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", IconTextView.class);
        target.imagePan = Utils.findRequiredViewAsType(source, R.id.image_pan, "field 'imagePan'", ImageView.class);
        target.imageStart = Utils.findRequiredViewAsType(source, R.id.image_start, "field 'imageStart'", ImageView.class);
        target.layoutPan = Utils.findRequiredViewAsType(source, R.id.layout_pan, "field 'layoutPan'", RelativeLayout.class);
        target.ListViewLotteryname = Utils.findRequiredViewAsType(source, R.id.ListView_lotteryname, "field 'ListViewLotteryname'", MyListView.class);
        target.layoutNamelist = Utils.findRequiredViewAsType(source, R.id.layout_namelist, "field 'layoutNamelist'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryActivity target = this.target;
        // A second unbind is refused because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means later calls hit the check above before any fields are
        // touched.
        this.target = null;

        target.imageBg = null;
        target.iconClose = null;
        target.imagePan = null;
        target.imageStart = null;
        target.layoutPan = null;
        target.ListViewLotteryname = null;
        target.layoutNamelist = null;
        target.scrollView = null;
    }
}
