/*
 * Hosts two question fragments in one container and swaps between them with the radio group at the
 * top. initData reads the subject from the intent, builds or reuses both fragments and adds only
 * the first. switchFragment hides the visible one and adds or shows the chosen one, with
 * currentIndex tracking which is visible. The order in fragments (look first, do second) must
 * match the order of the radio buttons, because a checked button's child index is used as the
 * fragment index.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.fragment.DoExerciseFragment;
import com.valrira.physicalsc.fragment.LookExerciseFragment;
import com.valrira.physicalsc.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankSActivity extends BaseActivity {
    @BindView(R.id.textView_questionbank_backIcon)
    public IconTextView textViewQuestionbankBackIcon;
    @BindView(R.id.relativeLayout_questionbank_back)
    public RelativeLayout relativeLayoutQuestionbankBack;
    @BindView(R.id.radioButton_questionbank_lookQuestion)
    public RadioButton radioButtonQuestionbankLookQuestion;
    @BindView(R.id.radioButton_questionbank_DoQuestion)
    public RadioButton radioButtonQuestionbankDoQuestion;
    @BindView(R.id.radioGroup_questionbank_choose)
    public RadioGroup radioGroupQuestionbankChoose;
    @BindView(R.id.relativelayout_questionbank_topBar)
    public RelativeLayout relativelayoutQuestionbankTopBar;
    @BindView(R.id.frameLayout_questionbank_container)
    public FrameLayout frameLayoutQuestionbankContainer;
    /**
     * Radio buttons in child order, filled in initViews; index i here matches index i in
     * fragments.
     */
    public RadioButton[] tabButtons;

    /**
     * Subject id passed to both fragments; it stays 0 when the intent carries no extras.
     */
    public int subject;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Index in fragments of the visible fragment; it starts at 0 because initData adds fragment 0.
     */
    public int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionbanks;
    }


    @Override
    public void initViews() {
        //初始化按钮组
        String[] tklList = getResources().getStringArray(R.array.arrTikuTitles);
        // The array is sized by the title count but filled by child count, so there must be at
        // least as many titles as the group has children.
        tabButtons = new RadioButton[tklList.length];
        for (int i = 0; i < (radioGroupQuestionbankChoose).getChildCount(); i++) {
            tabButtons[i] = (RadioButton) (radioGroupQuestionbankChoose).getChildAt(i);
            tabButtons[i].setText(tklList[i]);
        }
    }

    @Override
    public void initListeners() {
        relativeLayoutQuestionbankBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        radioGroupQuestionbankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Finds the checked button's index by comparing ids; e.g. checking the second
                // child calls switchFragment(1).
                for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
                    if (tabButtons[i].getId() == checkId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        if(b!=null){
            // Bundle.getInt gives 0 when the key is absent; QuestionStoreActivity passes -1 from
            // its top-bar button.
            subject = b.getInt("subject");
        }

        // One bundle, holding only the subject, becomes the arguments of whichever fragments are
        // newly created below.
        Bundle bundle = new Bundle();
        // After recreation the fragment manager may still hold fragments under their class-name
        // tags; those are reused and keep their earlier arguments instead of this bundle.
        LookExerciseFragment lookExerciseFragment = (LookExerciseFragment) getSupportFragmentManager().findFragmentByTag(LookExerciseFragment.class.getName());
        bundle.putInt("subject",subject);
        if (lookExerciseFragment == null) {
            lookExerciseFragment = new LookExerciseFragment();
            lookExerciseFragment.setArguments(bundle);
        }
        fragments.add(lookExerciseFragment);

        DoExerciseFragment doExerciseFragment = (DoExerciseFragment) getSupportFragmentManager().findFragmentByTag(DoExerciseFragment.class.getName());
        if (doExerciseFragment == null) {
            doExerciseFragment = new DoExerciseFragment();
            doExerciseFragment.setArguments(bundle);
        }
        fragments.add(doExerciseFragment);

        // Only the first fragment is attached now; the second is added the first time its tab is
        // chosen.
        if (!fragments.get(0).isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_questionbank_container,fragments.get(0),fragments.get(0).getClass().getName()).commit();
        }
    }

    /**
     * 切换fragment
     *
     * @param pos 下标
     */
    public void switchFragment(int pos) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment f1 = fragments.get(currentIndex);
        Fragment f2 = fragments.get(pos);
        // Example: the first tap on the second tab finds fragment 1 not yet added, so fragment 0
        // is hidden and fragment 1 added under its class-name tag; later taps only hide and show.
        if (!f2.isAdded()) {
            transaction.hide(f1).add(R.id.frameLayout_questionbank_container, f2, f2.getClass().getName());
        } else {
            transaction.hide(f1).show(f2);
        }
        transaction.commit();
        // Updated after the commit so the next switch hides the fragment just shown.
        currentIndex = pos;
    }

    @Override
    public void onPause() {
        // Page tracking ends here and restarts in onResume under the same page name.
        MobclickAgent.onPageEnd("题库页面（题目展示）");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("题库页面（题目展示）");
        super.onResume();
    }
}
