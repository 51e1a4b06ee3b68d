/*
 * Shows the result page after a photo, video or document submission, choosing its texts from the
 * examine_type argument. For type 3 it also marks the cached user as having applied. Leaving by
 * back closes every activity in ActivityStack, finishes this screen and posts two EventBus events,
 * the second carrying the examine type.
 */
package com.ixvevel.chuji.ui.apply;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AbstractApplySuccessBinding;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.wrappers.EmptyMarker;
import com.ixvevel.chuji.wrappers.IntValueHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class ApplySuccessFragment extends BaseFragment<AbstractApplySuccessBinding, ApplySuccessViewModel> {
    //参数  1、照片审核中  2、视频审核中  3、等待资料审核
    private int examineType;
    /**
     * Comes from the from argument and stays 0 when absent. A value of 4 swaps the video case's
     * bottom text for the back-home string.
     */
    private int fromSource = 0;

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            // Bundle.getInt yields 0 for a missing key, which matches none of the three branches
            // below.
            examineType = getArguments().getInt("examine_type");
            fromSource = getArguments().getInt("from");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The title is set for every type, but the text views are filled only for types 1 and 2;
        // type 3 keeps the layout's own texts.
        viewModel.setTitleByType(examineType);
        if (examineType == 1) {
            binding.statusText.setText(getResources().getString(R.string.upload_photo_success));
            binding.descText.setText(getResources().getString(R.string.upload_photo_success_desc));
            binding.titleText.setText(getResources().getString(R.string.upload_photo_success_back));
        } else if (examineType == 2) {
            binding.statusText.setText(getResources().getString(R.string.upload_video_success));
            binding.descText.setText(getResources().getString(R.string.upload_video_success_desc));
            if (fromSource == 4) {
                binding.titleText.setText(getResources().getString(R.string.upload_video_success_back_home));
            } else {
                binding.titleText.setText(getResources().getString(R.string.upload_video_success_back));
            }
        } else if (examineType == 3) {
            UserInfoEntity entity = UserInfoUtils.getInstance().getUserDataEntity();
            // Type 3 comes from ApplyIdentityFragment. Setting apply status 1 on the cached user
            // and saving it through UserSession records the pending application.
            entity.setApplystatus(1);
            UserSession.saveUserInfo(entity);
        }
    }

    @Override
    public boolean isBackPressed() {
        // finishAll runs first so the screens pushed by the apply fragments close along with this
        // one; the events are posted afterwards.
        ActivityStack.getInstance().finishAll();
        viewModel.finish();
        EventBus.getDefault().post(new EmptyMarker());
        EventBus.getDefault().post(new IntValueHolder(examineType));
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_wait_reviewed;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
