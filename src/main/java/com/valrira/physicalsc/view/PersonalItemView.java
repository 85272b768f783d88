/*
 * A settings-style row built from a fixed layout holding an icon, title, description and arrow.
 * The constructor inflates that layout into this view, reads title, icon and description from
 * styled attributes and pushes them into the child views. The setters later change the text or
 * icon directly.
 */
package com.valrira.physicalsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.physicalsc.R;

public class PersonalItemView extends RelativeLayout{
    public String title;
    public int iconResId;
    public String describe;
    public ImageView iconView;
    public TextView titleView;
    public TextView describeView;
    public ImageView rightArrowView;

    public PersonalItemView(Context context) {
        this(context,null);
    }

    public PersonalItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_personal_item,this,true);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        rightArrowView = (ImageView) findViewById(R.id.tv_right);
        describeView = (TextView) findViewById(R.id.tv_describe);
        // Passing defStyleAttr lets theme defaults apply; getIndexCount walks only the attributes
        // that are actually set.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.PersonalItemView,defStyleAttr,0);
        for (int i = 0;i<typedArray.getIndexCount();i++){
            int attrId = typedArray.getIndex(i);
            switch (attrId){
                // Cases match attribute indices by position: 0 description, 1 icon, 2 title.
                case 0:
                    describe = typedArray.getString(attrId);
                    break;
                case 1:
                    iconResId  = typedArray.getResourceId(attrId,0);
                    break;
                case 2:
                    title = typedArray.getString(attrId);
                    break;
            }
        }
        typedArray.recycle();
        // With no icon attribute the id stays 0 and the icon view is removed from layout instead
        // of being left empty.
        if(iconResId !=0){
            setIvIcon(iconResId);
        }else{
            iconView.setVisibility(GONE);
        }
        // The title is set even when null, which shows empty text; the description is set only
        // when given, so otherwise the layout's own text stays.
        setTvItemTitle(title);
        if(describe!=null) {
            describeView.setText(describe);
        }
    }

    /**
     * Reads back from the view, so it reflects setTvDescribe calls as well as the attribute.
     */
    public String getDescrible(){
        return describeView.getText().toString();
    }
    public void setIvIcon(int iconResId){
        iconView.setImageResource(iconResId);
    }

    public void setTvDescribe(String describe){
        describeView.setText(describe);
    }

    public void setTvItemTitle(String title){
        titleView.setText(title);
    }

}
