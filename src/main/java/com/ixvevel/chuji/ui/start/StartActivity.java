/*
 * Hosts the start-up screens and picks which one to show from the TYPE extra: the splash by
 * default, the guide, or the advert. When it is opened from the launcher while it is not the root
 * of its task, it finishes at once without showing anything. The chosen fragment is added to
 * fl_content, or replaces whatever the fragment manager already holds there.
 */
package com.ixvevel.chuji.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvevel.chuji.R;
import com.samluys.statusbar.StatusBarUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class StartActivity extends AppCompatActivity implements CancelAdapt {
    /**
     * These codes are the values passed in the TYPE extra; showStartFragment switches on them.
     */
    public static final int START_ONE = 6000;//闪屏页
    /** 引导页*/
    public static final int START_TWO = 6001;
    public static final int START_THREE = 6003;//广告页
    public static final String TYPE = "TYPE";

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, StartActivity.class);
        starter.putExtra(TYPE, type);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        // Only the non-root case is checked. Intents built by start() carry no launcher category,
        // so this check never finishes them; return skips the status bar and fragment setup.
        if (isTaskRoot()) {
        } else {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        StatusBarUtils.setStatusBarMode(this, false);
        showStartFragment();
    }

    /**
     * 根据跳转类型，展示不同页面
     */
    private void showStartFragment() {
        // A missing extra falls back to the splash; an unknown code leaves fragment null, and the
        // method returns with an empty container.
        int type = getIntent().getIntExtra(TYPE, START_ONE);
        Fragment fragment;
        switch (type) {
            case START_ONE:
                fragment = StartFragment.newInstance();
                break;
            case START_TWO:
                fragment = GuideFragment.newInstance();
                break;
            case START_THREE:
                fragment = AdvertFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment == null) return;
        // 添加到 Activity
        List<Fragment> fList = getSupportFragmentManager().getFragments();
        // The tag is the simple class name, the text after the last dot, for example
        // "GuideFragment".
        String fName = fragment.getClass().getName().substring(fragment.getClass().getName().lastIndexOf(".") + 1);
        // With no fragments yet, the new one is added. If the manager already holds fragments, for
        // example ones restored after recreation, the new one replaces them in fl_content.
        if (fList.size() == 0) {
            addFragment(fragment, fName);
        } else {
            replaceFragment(fragment, fName);
        }
    }

    protected void addFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // A fragment fresh from newInstance is never added yet, so the add branch always runs for
        // calls from this class.
        if (!fragment.isAdded()) {
            trans.add(R.id.fl_content, fragment, tag); // 第三个参数为添加当前的fragment时绑定一个tag
        }
        trans.show(fragment);   // 显示当前的fragment
        trans.commit();  // 提交
    }

    protected void replaceFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_content, fragment, tag);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
