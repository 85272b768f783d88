/*
 * Connects each view field of SearchActivity to its view in the layout and later clears them. The
 * one-argument constructor searches from the window's decor view, so it must run after the
 * activity's content view is set. Each lookup by id fails with an exception naming the field when
 * a view is absent or of another type. unbind nulls target first, so a second call throws
 * IllegalStateException, and then drops every view reference so none outlive the activity.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    // viewSearch is the only field taken as a plain View, so its type is not checked.
    target.viewSearch = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", IconTextView.class);
    target.gridSearchHistory = Utils.findRequiredViewAsType(source, R.id.grid_search_history, "field 'gridSearchHistory'", MyListView.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
    target.gridSearchHot = Utils.findRequiredViewAsType(source, R.id.grid_search_hot, "field 'gridSearchHot'", MyGridView.class);
    target.layoutUnsearch = Utils.findRequiredViewAsType(source, R.id.layout_unsearch, "field 'layoutUnsearch'", LinearLayout.class);
    target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layout_chapter, "field 'layoutChapter'", RelativeLayout.class);
    target.listviewChapter = Utils.findRequiredViewAsType(source, R.id.listview_chapter, "field 'listviewChapter'", MyListView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.listviewVideo = Utils.findRequiredViewAsType(source, R.id.listview_video, "field 'listviewVideo'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iconCourse = Utils.findRequiredViewAsType(source, R.id.icon_course, "field 'iconCourse'", IconTextView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
    target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here; a new bound field needs a
    // line in both places.
    target.itvBack = null;
    target.viewSearch = null;
    target.editCourse = null;
    target.imageClear = null;
    target.tvBack = null;
    target.layoutTitle = null;
    target.iconDelete = null;
    target.gridSearchHistory = null;
    target.layoutHistory = null;
    target.gridSearchHot = null;
    target.layoutUnsearch = null;
    target.layoutChapter = null;
    target.listviewChapter = null;
    target.layoutVideo = null;
    target.listviewVideo = null;
    target.scrollView = null;
    target.iconCourse = null;
    target.rvHotSearch = null;
    target.rvSuggest = null;
    target.layoutBlank = null;
    target.RelativeLayout1 = null;
  }
}
