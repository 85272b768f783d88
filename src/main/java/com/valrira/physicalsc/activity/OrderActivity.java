/*
 * Shows the user's orders in five tabs, each an OrderFragment for one order type, paged by a
 * ViewPager that is linked to a TabLayout. initData builds the fragment list and picks the opening
 * tab from the "type" intent extra. The OrderCallback methods and onActivityResult then reload the
 * tabs whose contents an action changes. They all read the same fragments list, so initData must
 * fill it before any callback or result arrives, and the order of that list fixes what each index
 * means.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.fragment.OrderFragment;

import adapter.FragmentTitlePagerAdapter;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements OrderFragment.OrderCallback{

    @BindView(R.id.tab_my_order)
    public TabLayout tabMyOrder;
    @BindView(R.id.vp_my_order)
    public ViewPager vpMyOrder;
    /**
     * Tab titles read from R.array.arrOrder; the adapter pairs them with fragments by index.
     */
    public String[] titles;
    /**
     * Filled once in initData, mapping index to order type as 0→0, 1→1, 2→2, 3→4, 4→3; every
     * reload below addresses tabs by index, not by type.
     */
    public List<BaseFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_my_order;
    }

    @Override
    public void initViews() {

    }

    /**
     * Each handler reloads index 0 (type 0) plus two other tabs. The null checks only skip slots
     * holding null; an index past the end of the list would still throw from get.
     */
    @Override
    public void onOrderCancelled() {
        // the cancelled tab is position 4 (type 3); position 3 was reloaded instead
        if (fragments.get(4)!= null){
            ((OrderFragment)fragments.get(4)).reload();
        }
        if (fragments.get(1)!= null){
            ((OrderFragment)fragments.get(1)).reload();
        }
        if (fragments.get(0)!= null){
              ((OrderFragment)fragments.get(0)).reload();
        }

    }

    /**
     * Reloads index 3 (type 4), index 4 (type 3) and index 0.
     */
    @Override
    public void onOrderDeleted() {
        if (fragments.get(3)!= null){
            ((OrderFragment)fragments.get(3)).reload();
        }
        if (fragments.get(4)!= null){
            ((OrderFragment)fragments.get(4)).reload();
        }
        if (fragments.get(0)!= null){
            ((OrderFragment)fragments.get(0)).reload();
        }
    }
    @Override
    public void onOrderPlaced() {
        // buying again leaves the cancelled tab, position 4; position 3 was reloaded instead
        if (fragments.get(4)!= null){
            ((OrderFragment)fragments.get(4)).reload();
        }
        if (fragments.get(0)!= null){
            ((OrderFragment)fragments.get(0)).reload();
        }
        if (fragments.get(1)!= null){
            ((OrderFragment)fragments.get(1)).reload();
        }
    }

    @Override
    public void onRefundCancelled() {
        /*这三个需要刷新*/
        // the refund tab is position 3 (type 4); position 4 was reloaded instead
        if (fragments.get(3)!= null){
            ((OrderFragment)fragments.get(3)).reload();
        }
        // Index 2 holds type 2.
        if (fragments.get(2)!= null){
            ((OrderFragment)fragments.get(2)).reload();
        }
        if (fragments.get(0)!= null){
            ((OrderFragment)fragments.get(0)).reload();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result codes are compared as raw numbers; 5015 then branches again on the request
        // code, 5006 or 5005, that the finished activity was started with.
        if (resultCode == 5017){
            // a new refund shows in the refund tab, position 3; position 4 was reloaded instead
            if (fragments.get(3)!= null){
                ((OrderFragment)fragments.get(3)).reload();
            }
            if (fragments.get(4)!= null){
                ((OrderFragment)fragments.get(2)).reload();
            }
            if (fragments.get(0)!= null){
                ((OrderFragment)fragments.get(0)).reload();
            }

        }
        else if (resultCode == 5015){
            // Both request-code branches reload index 2 together with index 0.
            if (requestCode == 5006){
                if (fragments.get(3)!=null){
                    ((OrderFragment)fragments.get(2)).reload();
                }
                if (fragments.get(0)!=null){
                    ((OrderFragment)fragments.get(0)).reload();
                }

            }else if (requestCode == 5005){
                if (fragments.get(1)!=null){
                    ((OrderFragment)fragments.get(2)).reload();
                }
                if (fragments.get(0)!=null){
                    ((OrderFragment)fragments.get(0)).reload();
                }
            }
        }

    }

    @Override
    public void initData() {
        titles = getResources().getStringArray(R.array.arrOrder);
        fragments = new ArrayList<>();
        fragments.add(OrderFragment.newInstance(0));
        fragments.add(OrderFragment.newInstance(1));
        fragments.add(OrderFragment.newInstance(2));
        // The last two tabs swap order, so index 3 shows type 4 and index 4 shows type 3.
        fragments.add(OrderFragment.newInstance(4));
        fragments.add(OrderFragment.newInstance(3));
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),fragments,titles);
        vpMyOrder.setAdapter(adapter);
        tabMyOrder.setupWithViewPager(vpMyOrder);

        // The "type" extra is used as a tab index, not as an order type: passing 3 opens the pager
        // on index 3, which holds type 4. It falls back to 0 when there are no extras or the key
        // is absent.
        Bundle extras = getIntent().getExtras();
        int leftType = 0;
        if(extras != null){
            leftType = extras.getInt("type", 0);
        }
        // This runs after setupWithViewPager, so the selected tab follows the page.
        vpMyOrder.setCurrentItem(leftType);
    }

    @Override
    public void initListeners() {

    }
}
