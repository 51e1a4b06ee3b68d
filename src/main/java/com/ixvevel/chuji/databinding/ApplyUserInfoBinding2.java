/*
 * Connects an apply-user-info layout to a UserInfoEntity and an ApplyUserInfoViewModel. The
 * entity's nickname and a gender label go into two text views, the view model's phone and
 * introduction fields are kept in step with two edit boxes in both directions, and eight view
 * model commands become click handlers. Each setter or observed-field change ORs a bit into a
 * shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask under
 * the instance lock and updates only the views whose bits are set, while typed text flows back
 * through two InverseBindingListeners.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.apply.ApplyUserInfoViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Fills in the abstract ApplyUserInfoBinding. nicknameText, backImage, introductionInput,
 * genderValueText, userInfo and viewModel are fields of that superclass.
 */
public class ApplyUserInfoBinding2 extends ApplyUserInfoBinding {

  /**
   * No included layouts, so mapBindings gets null here and finds every view through its binding
   * tag or through sViewsWithIds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views reached only by resource id. Each value is that view's slot in the bindings array; the
   * lower slots 0 to 12 hold the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_toolbar, 13);
    sViewsWithIds.put(R.id.tvTitle, 14);
    sViewsWithIds.put(R.id.tvDaV, 15);
    sViewsWithIds.put(R.id.tvHeight, 16);
    sViewsWithIds.put(R.id.tvWeight, 17);
    sViewsWithIds.put(R.id.tvBirthday, 18);
    sViewsWithIds.put(R.id.tvArea, 19);
    sViewsWithIds.put(R.id.tvOnlineTime, 20);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout genderLayout;
  /**
   * Slot 12. A click on it runs viewModel.submit.
   */
  @NonNull
  private final TextView genderText;
  @NonNull
  private final LinearLayout birthdayLayout;
  /**
   * Two-way bound to viewModel.phone: a rebind writes that field into it, and nicknameListener
   * writes edits back.
   */
  @NonNull
  private final EditText nicknameInput;
  @NonNull
  private final LinearLayout heightLayout;
  @NonNull
  private final LinearLayout weightLayout;
  @NonNull
  private final LinearLayout areaLayout;
  @NonNull
  private final LinearLayout onlineTimeLayout;
  /**
   * Runs after each text change in nicknameInput once a full rebind has installed the watcher, and
   * copies the text into viewModel.phone. It does nothing while the view model or that field is
   * null. The set() reaches onFieldChange as local field 1, marks 0x2 and leads to a rebind that
   * writes the same text back; the library's TextViewBindingAdapter.setText leaves the box alone
   * when the content is unchanged, so no loop starts.
   */
  private InverseBindingListener nicknameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.get()
      //         is viewModel.phone.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameInput);
      // localize variables for thread safety
      // viewModel
      ApplyUserInfoViewModel viewModel = ApplyUserInfoBinding2.this.viewModel;
      // viewModel.phone
      ObservableField<String> viewModelPhone = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phone != null
      boolean viewModelPhoneJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPhone = viewModel.phone;

        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelPhoneJavaLangObjectNull) {




          // getTextString gives the box's text as a String, so an empty box stores an empty
          // string, not null.
          viewModelPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern for introductionInput and viewModel.introduction; its set() arrives as local
   * field 0 and marks bit 0x1.
   */
  private InverseBindingListener remarkListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.introduction.get()
      //         is viewModel.introduction.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(introductionInput);
      // localize variables for thread safety
      // viewModel
      ApplyUserInfoViewModel viewModel = ApplyUserInfoBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.introduction
      ObservableField<String> viewModelIntroduction = null;
      // viewModel.introduction != null
      boolean viewModelIntroductionJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelIntroduction = viewModel.introduction;

        viewModelIntroductionJavaLangObjectNull = (viewModelIntroduction) != (null);
        if (viewModelIntroductionJavaLangObjectNull) {




          viewModelIntroduction.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long dirtyFlags = -1L;

  /**
   * Public entry: mapBindings walks root and fills a 21-slot array (slots 0 to 20) from tags and
   * sViewsWithIds before the private constructor unpacks it.
   */
  public ApplyUserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root
) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ApplyUserInfoBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count, matching the two observables registered as ids 0 and 1 in
    // executeBindings. The cast views fill the superclass's public fields in its constructor's
    // order.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        );
    // Tags were needed only for lookup by mapBindings; clearing them leaves each view's tag free.
    this.nicknameText.setTag(null);
    this.backImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.genderLayout = (android.widget.LinearLayout) bindings[10];
    this.genderLayout.setTag(null);
    this.genderText = (android.widget.TextView) bindings[12];
    this.genderText.setTag(null);
    this.birthdayLayout = (android.widget.LinearLayout) bindings[3];
    this.birthdayLayout.setTag(null);
    this.nicknameInput = (android.widget.EditText) bindings[4];
    this.nicknameInput.setTag(null);
    this.heightLayout = (android.widget.LinearLayout) bindings[6];
    this.heightLayout.setTag(null);
    this.weightLayout = (android.widget.LinearLayout) bindings[7];
    this.weightLayout.setTag(null);
    this.areaLayout = (android.widget.LinearLayout) bindings[8];
    this.areaLayout.setTag(null);
    this.onlineTimeLayout = (android.widget.LinearLayout) bindings[9];
    this.onlineTimeLayout.setTag(null);
    this.introductionInput.setTag(null);
    this.genderValueText.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    setRootTag(root);
    // Replaces the initial -1 with bit 0x10, so the first executeBindings sets every view and
    // installs the text watchers.
    invalidateAll();
  }

  /**
   * Assigns 0x10 instead of ORing it. Every mask tested in executeBindings (0x14, 0x1b, 0x18,
   * 0x19, 0x1a, 0x10) includes 0x10, so this one bit forces a full rebind and other pending bits
   * add nothing.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit remains.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes the generic setter by variable id: 2 goes to setUserInfo and 7 to setViewModel. Any
   * other id is ignored and reported as false. An object of the wrong type for a known id fails
   * the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setUserInfo((UserInfoEntity) variable);
    }
    else if (7 == variableId) {
      setViewModel((ApplyUserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the entity and marks bit 0x4, so only the nickname and gender texts are recomputed,
   * then notifies listeners of id 2 and schedules a rebind. A null entity is accepted;
   * executeBindings then falls back as traced there.
   */
  @Override
  public void setUserInfo(@Nullable UserInfoEntity UserInfo) {
    this.userInfo = UserInfo;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * Marks 0x8, which sits in the command, introduction and phone masks. All click handlers and
   * both edit boxes are refreshed, and the two observables are re-registered against the new view
   * model.
   */
  public void setViewModel(@Nullable ApplyUserInfoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  /**
   * Called by the library when a registered observable changes. localFieldId is the id given to
   * updateRegistration, so 0 is the field read as viewModel.introduction and 1 is viewModel.phone.
   * Returning true asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNicknameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onRemarkChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole observable changed. Other property ids return false and schedule
   * nothing.
   */
  private boolean onNicknameChanged(ObservableField<String> Nickname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }
  private boolean onRemarkChanged(ObservableField<String> Remark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }

  /**
   * Bits in dirtyFlags: 0x1 for introduction (field 0), 0x2 for phone (field 1), 0x4 for a new
   * userInfo, 0x8 for a new view model and 0x10 for a full invalidate.
   */
  @Override
  protected void executeBindings() {
    // Snapshots and clears the mask under the lock, then works on the copy outside it. A change
    // that arrives while binding sets a fresh bit in the field and is handled by the next pass,
    // not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        int userInfoGender = 0;
        String userInfoNickname = null;
        boolean userInfoGenderEqualsOne = false;
        String userInfoGenderString = null;
        BindingCommand viewModelChooseGoods = null;
        BindingCommand viewModelChooseAvatar = null;
        BindingCommand viewModelChooseArea = null;
        BindingCommand viewModelSubmit = null;
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelChooseNickName = null;
        BindingCommand viewModelChooseIntroduce = null;
        BindingCommand viewModelChooseBirth = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelIntroduction = null;
        String viewModelPhoneGet = null;
        String viewModelIntroductionGet = null;
        UserInfoEntity userInfo = this.userInfo;
        ApplyUserInfoViewModel viewModel = this.viewModel;

        // Runs when userInfo was set (0x4) or on a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null userInfo, gender stays 0 and nickname stays null, so the label
                // resolves to R.string.women. Only gender exactly 1 selects R.string.man; gender
                // 2, for example, also gives women.
                if (userInfo != null) {
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }


                // read (userInfo.gender) == (1)
                userInfoGenderEqualsOne = (userInfoGender) == (1);
            if((dirtyFlags & 0x14L) != 0) {
                if(userInfoGenderEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (userInfo.gender) == (1) ? @string/man : @string/women
                userInfoGenderString = this.genderValueText.getResources().getString((userInfoGenderEqualsOne) ? (R.string.man) : (R.string.women));
        }
        // 0x1b groups every bit that affects view-model values: 0x1 introduction, 0x2 phone, 0x8
        // new view model and 0x10 full invalidate.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Commands are plain fields, not observables, so they are re-read only when the view
            // model is replaced or on a full rebind. With a null view model every command stays
            // null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::chooseGoods
                        viewModelChooseGoods = viewModel.chooseGoods;
                        // read viewModel::chooseAvatar
                        viewModelChooseAvatar = viewModel.chooseAvatar;
                        // read viewModel::chooseArea
                        viewModelChooseArea = viewModel.chooseArea;
                        // read viewModel::submit
                        viewModelSubmit = viewModel.submit;
                        // read viewModel::backClick
                        viewModelBackClick = viewModel.backClick;
                        // read viewModel::chooseNickName
                        viewModelChooseNickName = viewModel.chooseNickName;
                        // read viewModel::chooseIntroduce
                        viewModelChooseIntroduce = viewModel.chooseIntroduce;
                        // read viewModel::chooseBirth
                        viewModelChooseBirth = viewModel.chooseBirth;
                    }
            }
            // 0x19 means introduction changed, a new view model arrived, or a full rebind is due.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.introduction
                        viewModelIntroduction = viewModel.introduction;
                    }
                    // Re-points local field 0 at the current introduction field, or at nothing if
                    // it is null, so that later set() calls on it reach onFieldChange.
                    updateRegistration(0, viewModelIntroduction);


                    if (viewModelIntroduction != null) {
                        // read viewModel.introduction.get()
                        viewModelIntroductionGet = viewModelIntroduction.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Phone is tracked as local field 1, which onFieldChange turns into bit 0x2.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        // A null nickname or label clears the text view.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderValueText, userInfoGenderString);
        }
        // Binds clicks as follows: backImage to backClick, genderLayout to chooseIntroduce,
        // genderText to submit, birthdayLayout to chooseAvatar, heightLayout to chooseNickName,
        // weightLayout to chooseBirth, areaLayout to chooseArea and onlineTimeLayout to
        // chooseGoods.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick((View) this.backImage, viewModelBackClick);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.genderLayout, viewModelChooseIntroduce);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.genderText, viewModelSubmit);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.birthdayLayout, viewModelChooseAvatar);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.heightLayout, viewModelChooseNickName);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.weightLayout, viewModelChooseBirth);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.areaLayout, viewModelChooseArea);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.onlineTimeLayout, viewModelChooseGoods);
        }
        // Writes viewModel.phone into nicknameInput when phone changed, the view model changed or
        // a full rebind is due.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, viewModelPhoneGet);
        }
        // Installs both text watchers only on a full rebind. The listeners read this.viewModel
        // each time they run, so they need not be replaced when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.introductionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkListener);
        }
        // Writes viewModel.introduction into introductionInput under the same three conditions,
        // with bit 0x1 for its own changes.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introductionInput, viewModelIntroductionGet);
        }
    }
}
