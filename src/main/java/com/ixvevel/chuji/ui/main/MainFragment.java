package com.ixvevel.chuji.ui.main;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ActivityMainBinding;
import com.ixvevel.chuji.manager.NavBarUtils;
import com.ixvevel.chuji.ui.funplay.FunPlayFragment;
import com.ixvevel.chuji.ui.hichat.HiChatFragment;
import com.ixvevel.chuji.ui.message.MessageFragment;
import com.ixvevel.chuji.ui.my.MyAnchorFragment;
import com.ixvevel.chuji.ui.my.MyNormalFragment;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.gift.GiftManager;
import com.ixvevel.chuji.wrappers.BooleanWrapper;
import com.ixvevel.chuji.wrappers.IntWrapper;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.DeviceUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_video.videoeditor.bubble.utils.DensityUtils;
import com.samluys.statusbar.StatusBarUtils;
import com.samluys.tablib.CustomTabEntity;
import com.samluys.tablib.OnTabSelectListener;
import com.tencent.qcloud.uikit.common.UnReadEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment<ActivityMainBinding, BaseViewModel> {

    private ArrayList<Fragment> fragments;
    private String[] tabTitles = {"Hi聊", "趣玩", "", "消息", "我的"};
    private int[] tabIcons = {R.drawable.ic_hi_chat,R.drawable.ic_funplay,R.drawable.ic_tab_chudian,R.drawable.ic_message,R.drawable.ic_my};
    private int[] selectedTabIcons = {R.drawable.ic_hi_chat_select, R.drawable.ic_funplay_select, R.drawable.ic_tab_chudian,R.drawable.ic_message_select,R.drawable.ic_my_select};
    private ArrayList<CustomTabEntity> tabEntities;
    private UserInfoEntity userInfo;
    private TabSelectListener tabSelectListener;
    private int tabHeight;
    private int guideOffset;//蒙版偏移量

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void initData() {
        super.initData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedTabIcons[i], tabIcons[i]));
        }

        fragments.add(HiChatFragment.newInstance());
        fragments.add(FunPlayFragment.newInstance());
        fragments.add(TouchVideoFragment.newInstance());
        fragments.add(MessageFragment.newInstance());

        if (userInfo != null && userInfo.getUsertype() == 1) {
            fragments.add(MyNormalFragment.newInstance());
        } else {
            fragments.add(MyAnchorFragment.newInstance());
        }

        binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.color_tab));
        binding.bottomTabLayout.setTabData(tabEntities, getChildFragmentManager(), R.id.fl_content, fragments);
        binding.bottomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                if (tabSelectListener != null) {
                    tabSelectListener.tabSelect(position);
                }
                if (position == 2) {
                    binding.bottomTabLayout.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.color_tab));
                }
            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }


            @Override
            public void onTabClick(int position) {
                try {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof MyAnchorFragment) {
                        ((MyAnchorFragment) fragment).refresh();
                    } else if (fragment instanceof MyNormalFragment) {
                        ((MyNormalFragment) fragment).refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }


    /**
     * 显示新手引导
     */
    private void showGuide() {
        tabHeight = binding.bottomTabLayout.getLayoutParams().height;
        NewbieGuide.with(this)
                .setLabel("hiChat")//标识key，用于控制是否显示
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()//添加界面高亮区域配置
                        .addHighLight(new RectF(30, getTopBound(), DensityUtils.dp2px(getContext(), 60), getBottomBound()),
                                HighLight.Shape.ROUND_RECTANGLE,
                                20)
                        .setLayoutRes(R.layout.guide_page_view1, R.id.tvNext1)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(final View view, final Controller controller) {
                                view.findViewById(R.id.tvPass).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });
                            }
                        }).setEverywhereCancelable(false))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(DeviceUtils.getRealWidth(getContext()) / 2 - DensityUtils.dp2px(getContext(), 40), getTopBound(), DeviceUtils.getRealWidth(getContext()) / 2 + DensityUtils.dp2px(getContext(), 40), getBottomBound()),
                                HighLight.Shape.ROUND_RECTANGLE, 20)
                        .setLayoutRes(R.layout.guide_page_view2, R.id.tvNext2)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(final View view, final Controller controller) {
                                view.findViewById(R.id.tvPass).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(DeviceUtils.getRealWidth(getContext()) - DensityUtils.dp2px(getContext(), 75), getGuideTop(), DeviceUtils.getRealWidth(getContext()) - 30, getGuideBottom()),
                                HighLight.Shape.ROUND_RECTANGLE, 20)
                        .setLayoutRes(getGuideLayoutRes(), R.id.tvNext3)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(final View view, final Controller controller) {
                                view.findViewById(R.id.tvPass).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false))
                .show();
    }

    private Float getGuideTop() {
        if (Build.VERSION.SDK_INT > 25) {
            return DensityUtils.dp2px(getContext(), 155-guideOffset);
        } else if (Build.VERSION.SDK_INT == 25) {
            return DensityUtils.dp2px(getContext(), 144-guideOffset);
        } else {
            return DensityUtils.dp2px(getContext(), 148-guideOffset);
        }
    }

    private Float getGuideBottom() {
        if (Build.VERSION.SDK_INT > 25) {
            return DensityUtils.dp2px(getContext(), 195-guideOffset);
        } else if (Build.VERSION.SDK_INT == 25) {
            return DensityUtils.dp2px(getContext(), 184-guideOffset);
        } else {
            return DensityUtils.dp2px(getContext(), 188-guideOffset);
        }
    }

    private int getBottomBound() {
        return DeviceUtils.getRealHeight(getContext()) - NavBarUtils.getNavBarHeight(getContext());
    }

    private int getTopBound() {
        return DeviceUtils.getRealHeight(getContext()) - tabHeight - NavBarUtils.getNavBarHeight(getContext());
    }

    private int getGuideLayoutRes() {
        if (guideOffset == 75) {
            return R.layout.guide_page_view4;
        } else {
            return R.layout.guide_page_view3;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GiftManager.getInstance().release();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Subscribe
    public void getEventBus(UnReadEvent unReadEvent) {
        if (TextUtils.isEmpty(unReadEvent.getUid())) {
            if (unReadEvent.getUnReadNum() == 0) {
                binding.bottomTabLayout.hideMsg(3);
            } else {
                binding.bottomTabLayout.showMsg(3, unReadEvent.getUnReadNum());
            }
        }
    }

    @Subscribe
    public void getEventBus(IntWrapper wrapper) {
        guideOffset = wrapper.getValue();
        showGuide();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        StatusBarUtils.setStatusBarMode(getActivity());
        EventBus.getDefault().post(new BooleanWrapper(!isVisibleToUser));
    }
}
