/*
 * Supplies a list view with one image row per LongImageInfoBean, sizing each row's image view to
 * the bean's width and height and showing its bitmap. Rows are reused through a ViewHolder kept in
 * the view's tag. setItems swaps the data and refreshes the list, while recycleBitmaps frees every
 * bitmap and drops the list, after which getCount reports 0.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.LongImageInfoBean;

import java.util.List;

public class PackageImgListAdapter extends BaseAdapter {

    public Context       context;
    public List<LongImageInfoBean> items;

    public PackageImgListAdapter(Context context, List<LongImageInfoBean> items) {
        this.context = context;
        this.items = items;
    }


    public void setItems(List<LongImageInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, which keeps the list view working after recycleBitmaps has
        // set items to null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.package_img_adapter_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LongImageInfoBean item = items.get(i);
        // Width and height are written into the existing layout params on every bind, so a reused
        // row takes this item's size instead of keeping the size of the item it showed before.
        holder.ivDisplay.getLayoutParams().width = item.getImageWidth();
        holder.ivDisplay.getLayoutParams().height = item.getImageHeight();
        holder.ivDisplay.setImageBitmap(item.getBitmap());

        return view;
    }

    /**
     * 释放所有数据的内存
     */
    public void recycleBitmaps() {
        if(items!=null) {
            for (LongImageInfoBean item : items) {
                // A recycled bitmap can no longer be drawn. Nulling the list afterwards keeps
                // getView from reaching these bitmaps, and the adapter shows nothing until
                // setItems supplies new beans.
                item.getBitmap().recycle();
            }
            items = null;
        }
        System.gc();
    }


    public static class ViewHolder {
        @BindView(R.id.iv_display)
        public ImageView ivDisplay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
