/*
 * Fills a charm-level screen from a user-info record and a MyMeiLiViewModel: two images, the
 * nickname, the view model's charm values as text, and two click commands. It watches one
 * ObservableField, the view model's charmsField, as local field 0. A set() on that field marks bit
 * 0x1 and triggers a rebind without any setter call. executeBindings chooses its work with three
 * masks: 0xa for user info, 0xd for charms and 0xc for commands. Each mask includes 0x8, so a full
 * invalidation refreshes everything. The charms observer moves to the new field whenever the view
 * model is replaced.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.callback.BindingCommand;

public class MyMeiLiBinding extends FragmentMyMeiLiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 16 are found by id. The base class exposes them, but this binding writes no
        // data to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 8);
        sViewsWithIds.put(R.id.rl_toolbar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.flHeader, 11);
        sViewsWithIds.put(R.id.full, 12);
        sViewsWithIds.put(R.id.tvProgressValue, 13);
        sViewsWithIds.put(R.id.progesss, 14);
        sViewsWithIds.put(R.id.llLevel, 15);
        sViewsWithIds.put(R.id.llContent, 16);
    }
    // views
    @NonNull
    private final TextView afterLevelText;
    @NonNull
    private final TextView charmsText;
    @NonNull
    private final ScrollView scrollView;

    public MyMeiLiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root ScrollView, 1 to 7 are the data-bound views and 8 to 16
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MyMeiLiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot for charmsField. The base
        // constructor receives each slot in the order of its fields, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Only the tag-mapped views (slots 0 to 7) have their tags cleared.
        this.ivAvatarFrame.setTag(null);
        this.ivBadge.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.afterLevelText = (android.widget.TextView) bindings[5];
        this.afterLevelText.setTag(null);
        this.charmsText = (android.widget.TextView) bindings[6];
        this.charmsText.setTag(null);
        this.tvName.setTag(null);
        this.tvId.setTag(null);
        this.tvFollowCount.setTag(null);
        setRootTag(root);
        // Sets 0x8 and schedules the first bind. That bind registers the charms observer, which
        // stays empty until a view model with a charms field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes the 0xa, 0xd and 0xc masks, so every part of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the user info and id 7 the view model. Other ids return false.
        if (2 == variableId) {
            setUserInfo((com.ixvevel.module_base.db.model.UserInfoEntity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.MyMeiLiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.ixvevel.module_base.db.model.UserInfoEntity UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which reaches both the 0xd and 0xc branches. charmsField and both commands are
     * therefore read again from the new model.
     */
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.MyMeiLiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is charmsField, registered by updateRegistration(0, ...) during binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCharms((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyCharms>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCharms(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyCharms> ViewModelCharms, int fieldId) {
        // fieldId 0 signals that the whole observable changed, as ObservableField.set reports.
        // Only then is bit 0x1 marked and true returned, which makes the base class schedule a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes reported while this bind
        // runs set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoDataAvatar = null;
        com.ixvevel.module_base.db.model.UserInfoEntity userInfo = this.userInfo;
        java.lang.String userInfoDataNickname = null;
        java.lang.String viewModelCharmsGetLevelJavaLangStringTvIdAndroidStringMyCharmsLevelViewModelCharmsGetCharms = null;
        int viewModelCharmsAfterCharms = 0;
        int viewModelCharmsGetCharms = 0;
        java.lang.String viewModelCharmsAfterLevel = null;
        androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyCharms> viewModelCharmsObservable = null;
        com.ixvevel.chuji.entity.my.MyCharms viewModelCharms = null;
        java.lang.String viewModelCharmsGetCharmsJavaLangStringDivViewModelCharmsGetAfterCharms = null;
        com.ixvevel.chuji.ui.my.MyMeiLiViewModel viewModel = this.viewModel;
        BindingCommand viewModelCloseCommand = null;
        BindingCommand viewModelWebCommand = null;

        // 0xa is a userInfo change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // A null userInfo leaves both the nickname and the avatar null.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoDataNickname = userInfo.getNickname();
                    // read userInfo.avatar
                    userInfoDataAvatar = userInfo.getAvatar();
                }
        }
        // 0xd is a charms change (0x1), a view model change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.charms
                    viewModelCharmsObservable = viewModel.charmsField;
                }
                // Registration runs even when the observable is null. This moves or drops the
                // listener, so the previous model's field stops triggering rebinds.
                updateRegistration(0, viewModelCharmsObservable);

                if (viewModelCharmsObservable != null) {
                    // read viewModel.charms.get()
                    viewModelCharms = viewModelCharmsObservable.get();
                }


                // A null charms object leaves the numbers at 0 and the strings null. Example:
                // charms 120, after_charms 500 and level "3" give charmsText "120/500", and tvId
                // shows the my_charms_level string followed by "3". Without a charms object they
                // give "0/0" and that string followed by "null".
                if (viewModelCharms != null) {
                    // read viewModel.charms.getCharms()
                    viewModelCharmsGetCharms = viewModelCharms.getCharms();
                    // read viewModel.charms.getAfter_level()
                    viewModelCharmsAfterLevel = viewModelCharms.getAfter_level();
                    // read viewModel.charms.getAfter_charms()
                    viewModelCharmsAfterCharms = viewModelCharms.getAfter_charms();
                    // read viewModel.charms.getLevel()
                    viewModelCharmsGetLevelJavaLangStringTvIdAndroidStringMyCharmsLevelViewModelCharmsGetCharms = viewModelCharms.getLevel();
                }


                // read viewModel.charms.getCharms() + "/"
                viewModelCharmsGetCharmsJavaLangStringDivViewModelCharmsGetAfterCharms = (viewModelCharmsGetCharms) + ("/");
                // read tvId.getResources().getString(R.string.my_charms_level)
                viewModelCharmsGetLevelJavaLangStringTvIdAndroidStringMyCharmsLevelViewModelCharmsGetCharms = (tvId.getResources().getString(R.string.my_charms_level)) + (viewModelCharmsGetLevelJavaLangStringTvIdAndroidStringMyCharmsLevelViewModelCharmsGetCharms);
                // read (viewModel.charms.getCharms() + "/") + (viewModel.charms.getAfter_charms())
                viewModelCharmsGetCharmsJavaLangStringDivViewModelCharmsGetAfterCharms = (viewModelCharmsGetCharmsJavaLangStringDivViewModelCharmsGetAfterCharms) + (viewModelCharmsAfterCharms);
        }
        // 0xc is a view model change (0x4) or a full invalidation (0x8). Commands are not re-read
        // when only the charms field changes.
        if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                        // read viewModel.webCommand
                        viewModelWebCommand = viewModel.webCommand;
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // ivAvatarFrame receives closeCommand and tvName receives webCommand. With a null view
            // model, both commands passed are null.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick((View) this.ivAvatarFrame, viewModelCloseCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvName, viewModelWebCommand);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // ivBadge loads the avatar URL using the default_header and ic_default_header resource
            // drawables, and tvFollowCount shows the nickname.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.ivBadge, userInfoDataAvatar, getDrawableFromResource(ivBadge, R.drawable.default_header), getDrawableFromResource(ivBadge, R.drawable.ic_default_header));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowCount, userInfoDataNickname);
        }
        // These three texts depend only on the charms values, so they share the 0xd mask with the
        // computation above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterLevelText, viewModelCharmsAfterLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charmsText, viewModelCharmsGetCharmsJavaLangStringDivViewModelCharmsGetAfterCharms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, viewModelCharmsGetLevelJavaLangStringTvIdAndroidStringMyCharmsLevelViewModelCharmsGetCharms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.charms
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
