/*
 * Shows a four-page swipeable introduction of full-screen images with a dot indicator. The next
 * button is visible only on the last page. Tapping it sets the IsFirstStart flag to false and
 * opens the login screen, which ends the first-launch guide.
 */
package com.ixvevel.chuji.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.widget.PagerIndicator;
import com.ixvevel.module_base.utils.SpUtils;

public class GuideFragment extends Fragment {

    private ViewPager vpContent;
    private Button btnNext;
    private PagerIndicator piIndicator;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide, container, false);
        vpContent = root.findViewById(R.id.vp_content);
        btnNext = root.findViewById(R.id.btn_next);
        piIndicator = root.findViewById(R.id.pi_indicator);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    /**
     * Runs from onViewCreated, after onCreateView has found the pager, button and indicator it
     * uses.
     */
    public void initViewPager() {
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView im = new ImageView(getContext());
                // Drawables are found by name, so pages 0 to 3 need ic_startup_page0 to
                // ic_startup_page3; getIdentifier returns 0 when no such drawable exists.
                int desId = getResources().getIdentifier("ic_startup_page" + position, "drawable", getContext().getPackageName());
                im.setImageResource(desId); //获取资源id
                im.setScaleType(ImageView.ScaleType.FIT_XY); //填充满全屏
                im.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The ImageView itself serves as the page key; isViewFromObject compares by
                // identity, and destroyItem removes that same view.
                container.addView(im);
                return im;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
            @Override
            public int getCount() { //总的页面数目
                // The page count must agree with the last-page index checked in onPageSelected and
                // with the drawable names.
                return 4;
            }
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        //关联圆点指示器和ViewPager
        piIndicator.setViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Index 3 is the last of the four pages. ViewPager does not call this for the
                // first page it shows, so the button's visibility starts as the layout sets it.
                if (i == 3) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setVisibility(View.GONE);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartFragment reads this flag with a default of true, so after this write it
                // stops routing to the guide.
                SpUtils.getInstance().put("IsFirstStart", false);
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });

    }
}
