/*
 * Collects an applicant's profile details through picker dialogs and writes each choice into the
 * view model's anchorInfo and the bound text views. initData loads the stored user and apply info
 * and builds every option list once: one anchor type, heights 150–200 cm, weights 40–100 kg and 48
 * half-hour time slots. Each view model event hides the keyboard, builds its picker on first use
 * and shows it. Tag choices arrive separately as an EventBus AnchorTagListHolder and are pushed
 * into goodsIds. The EventBus registration and ActivityStack entry made on setup are both undone
 * in onDestroy.
 */
package com.ixvevel.chuji.ui.apply;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ApplyUserInfoBinding;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;
import com.ixvevel.chuji.entity.apply.DaVType;
import com.ixvevel.chuji.entity.apply.HeightType;
import com.ixvevel.chuji.entity.apply.WeightType;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.chuji.manager.StatusBarTinter;
import com.ixvevel.chuji.wrappers.AnchorTagListHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.DateUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyUserInfoFragment extends BaseFragment<ApplyUserInfoBinding, ApplyUserInfoViewModel> {
    /**
     * Stored user record bound to the layout in initData; it is only read here.
     */
    private UserInfoEntity userInfo;
    private List<DaVType> anchorTypes = new ArrayList<>();
    private List<HeightType> heightTypes = new ArrayList<>();
    private List<WeightType> weightTypes = new ArrayList<>();
    /**
     * Parallel start/end slot lists, 48 entries each, fed to the three-column time picker with
     * separators as the middle column.
     */
    private List<String> startTimes = new ArrayList<>();
    private List<String> endTimes = new ArrayList<>();
    private List<String> separators = new ArrayList<>();
    /**
     * Scratch values reused by the slot-building loop in initData; they hold no state between
     * calls.
     */
    private String startTime;
    private String endTime;
    /**
     * 时间选择器
     */
    private OptionsPickerView timePicker;
    private OptionsPickerView weightPicker;
    private OptionsPickerView heightPicker;
    private OptionsPickerView anchorTypePicker;
    private TimePickerView birthPicker;

    /**
     * Last joined tag names and their IDs, both replaced wholesale by each AnchorTagListHolder
     * event.
     */
    private String tagsText;
    private List<Integer> tagIds = new ArrayList<>();
    @Override
    public int initContentView() {
        return R.layout.fragment_apply_userinfo;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();

        // Resize mode lets the layout shrink instead of being covered when the soft keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Pushed here and removed in onDestroy, so the stack entry lives exactly as long as this
        // fragment.
        ActivityStack.getInstance().push(getActivity());

        Window window = getActivity().getWindow();
        // Lollipop and later colour the status bar directly; KitKat can only make it translucent
        // and paint a tint view behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.color_fe5d92));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.samluys.statusbar.StatusBarUtils.setDarkMode(getActivity());
            StatusBarTinter mTinter = new StatusBarTinter(getActivity());
            mTinter.setTintColor(ContextCompat.getColor(getActivity(), R.color.color_theme));
        }
    }

    @Override
    public void initData() {
        super.initData();

        // EventBus throws if the same subscriber registers twice, so a repeated initData must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);
        // anchortype is read right after loading: 1 and 2 map to their labels, and any other value
        // clears the field.
        viewModel.loadApplyInfo();
        if (viewModel.anchorInfo.get().getAnchortype() == 1) {
            binding.tvAnchorType.setText("全能大V");
        } else if (viewModel.anchorInfo.get().getAnchortype() == 2) {
            binding.tvAnchorType.setText("声播大V");
        }else
            binding.tvAnchorType.setText("");

        // Only type 1 is offered; its bracketed suffix is stripped from the label when selected.
        anchorTypes.add(new DaVType(1, "全能大V(视频+声播)"));

        // 51 entries give 150 cm through 200 cm, e.g. index 10 is 160 cm.
        int startHeight = 150;
        for (int i = 0; i < 51; i++) {
            HeightType type = new HeightType();
            type.setHeight(startHeight + i);
            type.setHeightText((startHeight + i) + "cm");
            heightTypes.add(type);
        }

        // 61 entries give 40 kg through 100 kg, e.g. index 5 is 45 kg.
        int oldHeight = 40;
        for (int i = 0; i < 61; i++) {
            WeightType type = new WeightType();
            type.setWeight(i + oldHeight);
            type.setWeightText((i + oldHeight) + "kg");
            weightTypes.add(type);
        }

        // Each hour adds a ':00' and a ':30' slot to both lists, so index 2*h is h:00. Hour 0 is
        // special on the end side: its slots are "24:00" and "00:30", while the start side gets
        // "00:00" and "00:30". Single-digit hours get a leading zero, e.g. i=9 gives "09:00" and
        // "09:30".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                if (i == 0) {
                    startTime = "0" + i;
                    endTime = "24";
                } else {
                    startTime = "0" + i;
                    endTime = "0" + i;
                }
            } else {
                startTime = String.valueOf(i);
                endTime = String.valueOf(i);
            }
            startTimes.add(startTime + ":00");
            endTimes.add(endTime + ":00");

            startTimes.add(startTime + ":30");
            if (i == 0) {
                endTimes.add("00:30");
            } else {
                endTimes.add(endTime + ":30");
            }
        }

        // Single fixed entry shown between the start and end columns.
        separators.add("至");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //申请大V类型
        ((ApplyUserInfoViewModel) viewModel).avatarEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (anchorTypePicker == null) {
                    initAnchorTypePicker(anchorTypes);
                }
                anchorTypePicker.show();
            }
        });

        //申请用户身高
        ((ApplyUserInfoViewModel) viewModel).nicknameEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (heightPicker == null) {
                    initHeightPicker(heightTypes);
                }
                heightPicker.show();
            }
        });

        ((ApplyUserInfoViewModel) viewModel).birthEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (weightPicker == null) {
                    initWeightPicker(weightTypes);
                }
                weightPicker.show();
            }
        });

        //生日
        ((ApplyUserInfoViewModel) viewModel).areaEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (birthPicker == null) {
                    initBirthPicker();
                }
                birthPicker.show();
            }
        });

        //时间
        ((ApplyUserInfoViewModel) viewModel).introductionEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
            }
        });
    }

    @Subscribe
    public void onEvent(AnchorTagListHolder holder) {
        // Clearing tagIds first makes each event replace the previous selection instead of adding
        // to it.
        tagsText = joinTagNames(holder.anchorTags, ',');
        tagIds.clear();
        for (int i = 0; i < holder.anchorTags.size(); i++) {
            tagIds.add(holder.anchorTags.get(i).getTag_id());
        }

        ((ApplyUserInfoViewModel) viewModel).goodsIds.set(tagIds);
        binding.tvTags.setText(tagsText);
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Only the first and third columns are read; the separator column's index is ignored.
        // Selecting index 18 and 36 stores "09:00" and "18:00" and shows "09:00-18:00".
        // setSelectOptions(18) opens the first column on "09:00", and cyclic scrolling is enabled
        // on both time columns but not the separator.
        timePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {
                viewModel.anchorInfo.get().setTimestart(startTimes.get(options1));
                viewModel.anchorInfo.get().setTimeend(endTimes.get(options3));
                binding.tvTime.setText(startTimes.get(options1) + "-" + endTimes.get(options3));
            }
        }).setCyclic(true, false, true)
                .setSelectOptions(18)
                .setTitleText("选择时间")
                .build();

        // setNPicker keeps the three columns independent, so any start can pair with any end,
        // including an end earlier than the start.
        timePicker.setNPicker(startTimes, separators, endTimes);
    }

    /**
     * 生日选择器
     */
    private void initBirthPicker() {
        // Calendar months are zero-based, so 0 is January and 11 is December. The picker opens on
        // 1 Jan 1995 and allows 1 Jan 1959 through 31 Dec of the year DateUtils.getYear() returns
        // minus 19.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1995, 0, 1);
        int year = DateUtils.getYear() - 19;
        Calendar startDate = Calendar.getInstance();
        startDate.set(1959, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, 11, 31);
        // The custom layout replaces the default buttons: finish calls returnData, which fires
        // onTimeSelect with the wheel's date, then dismisses, and cancel only dismisses. setType
        // shows only the year, month and day wheels.
        birthPicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = DateUtils.dataToString(date);
                viewModel.anchorInfo.get().setBirth(text);
                binding.tvBirth.setText(text);
            }

        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.layout_pickerview_single, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                final TextView ivCancel = v.findViewById(R.id.tv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthPicker.returnData();
                        birthPicker.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthPicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(14).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.8F)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(getResources().getColor(R.color.color_line)).build();
    }

    /**
     * 体重
     */
    private void initWeightPicker(List<WeightType> weights) {
        // Preselected index 5 is 45 kg; the chosen entry's numeric weight, not its text, goes into
        // anchorInfo.
        weightPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                binding.tvWeight.setText(weights.get(options1).getPickerViewText());
                viewModel.anchorInfo.get().setWeight(weights.get(options1).getWeight());
            }
        }).setSelectOptions(5)
                .setTitleText("选择体重")
                .build();
        weightPicker.setPicker(weights);
    }

    /**
     * 身高
     */
    private void initHeightPicker(List<HeightType> heights) {
        // Preselected index 10 is 160 cm; the numeric height goes into anchorInfo.
        heightPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                binding.tvHeight.setText(heights.get(options1).getPickerViewText());
                viewModel.anchorInfo.get().setHeight(heights.get(options1).getHeight());
            }
        }).setSelectOptions(10)
                .setTitleText("选择身高")
                .build();
        heightPicker.setPicker(heights);
    }

    /**
     * 类型
     */
    private void initAnchorTypePicker(List<DaVType> types) {
        anchorTypePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Removing "(视频+声播)" leaves "全能大V", the same label initData shows for anchortype
                // 1.
                binding.tvAnchorType.setText(types.get(options1).getPickerViewText().replace("(视频+声播)", ""));
                viewModel.anchorInfo.get().setAnchortype(types.get(options1).getType());
            }
        }).setSelectOptions(0)
                .setTitleText("请选择直播类型")
                .build();
        anchorTypePicker.setPicker(types);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initData and the stack push from initParam before the base
        // teardown.
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(getActivity());
        super.onDestroy();
    }

    /**
     * Appends every name followed by the separator, then cuts the last character, so tags A and B
     * give "A,B". An empty list returns "" without cutting.
     */
    public static String joinTagNames(List<AnchorTagEntity> tags, char separator) {
        StringBuilder tagName = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            tagName.append(tags.get(i).getTagname()).append(separator);
        }
        return tags.isEmpty() ? "" : tagName.toString().substring(0, tagName.toString().length() - 1);
    }
}
