/*
 * A header with a collapsible menu beneath it: the constructor reads two layout resources and two
 * durations, inflates a shell layout into this view and puts the inflated header and menu into its
 * two frames. The menu is measured once with unbounded specs, and that natural height is stored in
 * firstMenuHeight before the menu is hidden. expand and collapse animate the menu container's
 * layout height between 0 and the stored height. The isExpanded and isAnimating flags block a call
 * that repeats the current state or arrives while an animation runs. The non-animated variants set
 * visibility and height at once.
 */
package com.valrira.physicalsc.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valrira.physicalsc.R;

public class CustomExpandableLayout extends RelativeLayout{

    /**
     * Both durations are defaults only; the constructor replaces them with the styled attributes,
     * falling back to 500.
     */
    public int expandDuration = 400;

    public int collapseDuration = 400;

    /**
     * Set inside the animation update callbacks, so it flips on the first frame rather than when
     * the animation ends.
     */
    public boolean isExpanded = false;

    public boolean isAnimating = false;

    public Context context;
    public int firstMenuHeight; //第二层菜单的高度
    public int thirdMenuHeight; //第三层菜单的高度

    public int itemLayoutResId; //第一层Item布局
    public int menuLayoutResId; //第二层Menu布局
    public View itemLayoutView;
    public View menuLayoutView;
    public FrameLayout menuContainer;
    public FrameLayout itemContainer;
    /**
     * Written only by collapseByMeasuredHeight, as the height it starts collapsing from.
     */
    public int currentHeight;


    public CustomExpandableLayout(Context context) {
        this(context, null);
    }

    public CustomExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Styleable indices are read by position: 0 collapse duration, 1 expand duration, 2 header
        // layout, 3 menu layout.
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableLayout);
        // A resource id of 0 means the attribute is absent; the matching view then stays null and
        // nothing is added to its frame.
        itemLayoutResId = params.getResourceId(2, 0);
        menuLayoutResId = params.getResourceId(3, 0);
        expandDuration = params.getInteger(1, 500);
        collapseDuration = params.getInteger(0, 500);
        params.recycle();
        initViews();
    }


    private void initViews(){
        getItemLayoutView();
        getMenuLayoutView();
        // Passing this as root attaches the shell here, so rootView is this layout and the lookups
        // below search it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.expandablelist_item_layout, CustomExpandableLayout.this);
        menuContainer = (FrameLayout) rootView.findViewById(R.id.view_expandable_contentLayout);
        itemContainer = (FrameLayout) rootView.findViewById(R.id.view_expandable_headerLayout);
        if(itemLayoutView !=null){
            itemContainer.addView(itemLayoutView);
        }
        if(menuLayoutView !=null){
            menuContainer.addView(menuLayoutView);
        }
        //设置内容部分高度
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the menu report its full natural height, e.g. three 48px rows give 144,
        // which becomes the expand target.
        menuContainer.measure(w, h);

        firstMenuHeight = menuContainer.getMeasuredHeight();
        menuContainer.setVisibility(View.GONE);
    }

    /**
     * 利用动画实现折叠
     */
    public void collapse(){
        // Ignored while already collapsed or while any expand or collapse runs, so animations
        // never overlap.
        if(!isExpanded || isAnimating)
            return;
        // Starts from the stored full height; collapseByMeasuredHeight starts from the container's
        // measured height instead.
        final ValueAnimator va = ValueAnimator.ofInt(firstMenuHeight,0).setDuration(collapseDuration);
        trackAnimation(va);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator vas) {
                isExpanded = false;
                int height = (Integer) vas.getAnimatedValue();
                // Hiding only at the final value 0 keeps the menu visible while it shrinks.
                if(height==0){
                    menuContainer.setVisibility(View.GONE);
                }
                // Setting the modified params back triggers a relayout on every frame.
                menuContainer.getLayoutParams().height = height;
                menuContainer.setLayoutParams(menuContainer.getLayoutParams());
            }
        });
        va.start();
    }

    public void collapseByMeasuredHeight(){
        if(!isExpanded || isAnimating)
            return;
        //从当前测量高度开始折叠
        currentHeight = menuContainer.getMeasuredHeight();
        final ValueAnimator va = ValueAnimator.ofInt(currentHeight,0).setDuration(collapseDuration);
        trackAnimation(va);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator vas) {
                isExpanded = false;
                int height = (Integer) vas.getAnimatedValue();
                if(height==0){
                    menuContainer.setVisibility(View.GONE);
                }
                menuContainer.getLayoutParams().height = height;
                menuContainer.setLayoutParams(menuContainer.getLayoutParams());
            }
        });
        va.start();
    }

    /**
     * 无需动画直接折叠
     */
    public void collapseWithoutAnimation(){
        // Only the expanded state is checked; a running animation does not block this call.
        if(!isExpanded)
            return;
        isExpanded = false;
        menuContainer.setVisibility(GONE);
        menuContainer.getLayoutParams().height = 0;
        menuContainer.setLayoutParams(menuContainer.getLayoutParams());
        invalidate();
    }

    /**
     * 利用动画实现展开,只有当层高已设置好后才能用
     */
    public void expand(){
        if(isExpanded || isAnimating)
            return;
        // Relies on firstMenuHeight from initViews or setFirstMenuHeight; with 0 the animation
        // runs from 0 to 0.
        final ValueAnimator va = ValueAnimator.ofInt(0,firstMenuHeight).setDuration(expandDuration);
        trackAnimation(va);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator vas) {
                isExpanded = true;
                int height = (Integer) vas.getAnimatedValue();
                // The first frame carries 0, so the container becomes visible just as its height
                // starts growing.
                if(height==0){
                    menuContainer.setVisibility(View.VISIBLE);
                }
                menuContainer.getLayoutParams().height = height;
                menuContainer.setLayoutParams(menuContainer.getLayoutParams());
            }
        });
        va.start();
    }

    /**
     * 无需动画直接展开
     */
    public void expandWithoutAnimation(){
        if(isExpanded)
            return;
        isExpanded = true;
        menuContainer.setVisibility(VISIBLE);
        // Restores the full stored height, since a collapse leaves the layout height at 0.
        menuContainer.getLayoutParams().height = firstMenuHeight;
        menuContainer.setLayoutParams(menuContainer.getLayoutParams());
        invalidate();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * isAnimating is set before start and cleared in onAnimationEnd, which also runs after a
     * cancel, so the lock is released either way.
     */
    private void trackAnimation(ValueAnimator va) {
        isAnimating = true;
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
    }

    public int getFirstMenuHeight() {
        return firstMenuHeight;
    }

    /**
     * Inflates once with no parent, so the header's own root layout params are dropped; later
     * calls return the same view.
     */
    public View getItemLayoutView(){
        if(itemLayoutView ==null && itemLayoutResId !=0){
            itemLayoutView = LayoutInflater.from(context).inflate(itemLayoutResId, null);
        }
        return itemLayoutView;
    }

    public FrameLayout getMenuContainerLayout() {
        return menuContainer;
    }

    public View getMenuLayoutView(){
        if(menuLayoutView ==null && menuLayoutResId !=0){
            menuLayoutView = LayoutInflater.from(context).inflate(menuLayoutResId, null);
        }
        return menuLayoutView;
    }

    public int getThirdMenuHeight() {
        return thirdMenuHeight;
    }



    /**
     * Changes the target for later expand and collapse calls without touching the current height.
     */
    public void setFirstMenuHeight(int firstMenuHeight) {
        this.firstMenuHeight = firstMenuHeight;
    }

    public void setThirdMenuHeight(int thirdMenuHeight) {
        this.thirdMenuHeight = thirdMenuHeight;
    }

}
