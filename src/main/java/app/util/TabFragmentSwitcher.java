/*
 * Switches a container between fragments as the user taps registered tab views, creating each
 * fragment once and afterwards only hiding and showing it. tabs, fragmentClasses and fragmentArgs
 * are parallel arrays indexed by a tab's position. Each fragment is stored in the FragmentManager
 * with its tab's view id as tag, which is how later taps find it again. setTabs and
 * setFragmentClasses must both be called before the first switch. currentTab and currentFragment
 * carry the selection from one switch to the next, and a MyCourseFragment built along the way is
 * kept so callers can reach it.
 */
package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.physicalsc.fragment.MyCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentSwitcher implements View.OnClickListener {
    /**
     * Indexed like tabs. Each class needs a public no-argument constructor because switchTo
     * creates it with newInstance.
     */
    public  Class<? extends  Fragment>[] fragmentClasses;
    public  View currentTab; // 当前选中的标签
    public  View tabs[]; // 所有标签
    public  Fragment currentFragment; // 当前Fragment
    public  FragmentManager fragmentManager;
    public  int containerId;//装填Fragment的容器
    public MyCourseFragment myCourseFragment; //我的课程Fragment，可在外部获取该对象
    /**
     * Optional and indexed like tabs. A null array or a null entry leaves that fragment without
     * arguments.
     */
    public  Bundle[] fragmentArgs;//向Fragment传递Bundle
    public  List<View[]> tabGroups; // 标签组
    public boolean selectable = false;

    public TabFragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setTabGroups(List<View[]> tabs) {
        this.tabGroups = tabs;
    }

    /**
     * Makes this switcher each view's click listener, so tapping a tab calls switchTo. The order
     * of the views sets the index used in the other arrays.
     */
    public void setTabs(View ... views) {
        tabs = views;
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switchTo(v);
    }

    /**
     * 添加标签组
     * @param group
     */
    public TabFragmentSwitcher addTabGroup(View... group) {
        // The list is created lazily on the first group, and returning this lets calls be chained.
        if (tabGroups == null) tabGroups = new ArrayList<View[]>();
        tabGroups.add(group);
        return this;
    }
    public MyCourseFragment getCourseFragment(){
        return this.myCourseFragment;
    }
    /**
     * 设置Fragment的类
     * @param fragmentClasses
     */
    public void setFragmentClasses(Class<? extends Fragment>... fragmentClasses) {
        this.fragmentClasses = fragmentClasses;
    }

    public Class<? extends Fragment>[] getFragmentClasses(){
        return this.fragmentClasses;
    }
    /**
     * 设置我的课程Fragment
     * @param fragment
     */
    public void setCourseFragment(MyCourseFragment fragment) {
      this.myCourseFragment=fragment;
    }

    /**
     * 设置传递给Fragment的参数
     *
     * @param fragmentArgs
     */
    public void setFragmentArgs(Bundle... fragmentArgs) {
        this.fragmentArgs = fragmentArgs;
    }
    /**
     * 切换到指定的Tab
     *
     * @param view
     */
    public  void switchTo(View  view) {

        /* 获取Fragment的事务管理器 */
        FragmentTransaction ft = fragmentManager.beginTransaction();

        /* 根据标签的标签名来查找当前标签所对应的Fragment */
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(view.getId()));
        // Tabs are matched by view id, not identity, so tabs need distinct ids or the first match
        // wins.
        int index=0;
        /* 获取目标标签在标签数组中的位置，后面要以此位置获取Fragment类、标签名、初始化参数 */
        for (index = 0; index < tabs.length; ++index) {
            View tabView = tabs[index];
            if (view.getId()== tabView.getId()) {
                break;
                }
            }
        // A view that is not a registered tab leaves the screen unchanged, because the transaction
        // begun above is never committed.
        if (index >= tabs.length) { // 不是已登记的标签
            return;
        }
        if (fragment == null) { // fragment还没有生成
            /* 隐藏之前的Fragment */
            if (currentFragment != null) {
                ft.hide(currentFragment);
                // A tab that is a ViewGroup is marked through its children, so deselecting and
                // selecting handle groups and single views alike.
                if (currentTab instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) currentTab;
                    int n = viewGroup.getChildCount();
                    for (int i = 0; i < n; ++i)
                        viewGroup.getChildAt(i).setSelected(false);
                } else if (currentTab != null) {
                    currentTab.setSelected(false);
                }
            }
            try { // 生成新的Fragment
                // On the first visit to this tab, the fragment is created from the class at the
                // same index.
                fragment = fragmentClasses[index].newInstance();
                if(fragment instanceof MyCourseFragment){
                    myCourseFragment=(MyCourseFragment)fragment;
                }
                if (fragmentArgs != null && fragmentArgs[index] != null) {
                    fragment.setArguments(fragmentArgs[index]);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The tag is the tab's id as a string, the same key findFragmentByTag uses above, so
            // the next tap on this tab takes the show branch.
            ft.add(containerId, fragment, String.valueOf(tabs[index].getId())); // 将Fragment添加到容器中，并设置标签名
        } else { // Fragment已经存在
            /* 将新的Fragment替换为当前Fragment */
            if (fragment != currentFragment) {
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }

                if (currentTab instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) currentTab;
                    int n = viewGroup.getChildCount();
                    for (int i = 0; i < n; ++i)
                        viewGroup.getChildAt(i).setSelected(false);
                } else if (currentTab != null) {
                    currentTab.setSelected(false);
                }
                ft.show(fragment);
            }
        }
        // Reached on every path past the index check. When the tapped tab is already current, the
        // transaction is empty and the tab is simply selected again.
        ft.commit(); //提交FragmentTransaction操作

        /* 更改当前fragment */
        currentFragment = fragment;
        /* 改变当前标签 */
        currentTab = tabs[index];
        // Selection is applied after the commit; for a group tab, every child is selected.
        if (currentTab instanceof ViewGroup) { // 如果选中的是标签组，遍历所有子标签，全部设置为选中状态
            ViewGroup viewGroup = (ViewGroup) currentTab;
            int n = viewGroup.getChildCount();
            for (int i = 0; i < n; ++i)
                viewGroup.getChildAt(i).setSelected(true);
        } else {
            currentTab.setSelected(true);  // 如果选中的是单个标签，把他设置为选中状态
            }
        }
    }
