/*
 * Edits a profile form covering height, weight, birth date, a daily time range, tag names and the
 * voice and video prices. initData builds the option lists once, asks the view model to load the
 * saved info and registers on EventBus. initViewObservable maps view-model events either to
 * opening a picker or to stepping a price by one. Each picker is built lazily on its first event,
 * and a choice is written both to viewModel.bigVInfo and to the matching TextView. Tag lists
 * arrive as AnchorTagListHolder events and are pushed into the view model as ids and one
 * comma-joined name string.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.BigVInfoBinding;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;
import com.ixvevel.chuji.entity.apply.HeightType;
import com.ixvevel.chuji.entity.apply.WeightType;
import com.ixvevel.chuji.wrappers.AnchorTagListHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.DateUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigVInfoFragment extends BaseFragment<BigVInfoBinding, BigVInfoViewModel> {
    /**
     * Each picker stays null until its event first fires; after that the same instance is shown
     * again.
     */
    private OptionsPickerView heightPicker;
    private OptionsPickerView weightPicker;
    private TimePickerView birthPicker;
    private OptionsPickerView timePicker;
    /**
     * Option sources filled in initData; the pickers index straight into these lists, so their
     * order must match the rows shown.
     */
    private List<HeightType> heightTypes = new ArrayList<>();
    private List<WeightType> weightTypes = new ArrayList<>();
    /**
     * startTimes and endTimes hold 48 half-hour slots each: index 2h is h:00 and index 2h+1 is
     * h:30.
     */
    private List<String> startTimes = new ArrayList<>();
    private List<String> endTimes = new ArrayList<>();
    /**
     * Holds the single label shown as the fixed middle column of the time picker.
     */
    private List<String> timeSeparators = new ArrayList<>();

    /**
     * Reused on every tag event: it is cleared, refilled and then handed to the view model.
     */
    private List<Integer> tagIds = new ArrayList<>();
    private String tagsText;

    /**
     * Scratch values used only by the slot loop in initData.
     */
    private String startHour;
    private String endHour;

    @Override
    public void initData() {
        super.initData();
        // The pickers later write into viewModel.bigVInfo.get(), so that field must hold an object
        // by the time a user picks a value.
        viewModel.loadBigVInfo();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Builds 51 heights from 150 to 200 cm; index 10 is 160 cm, which is the height picker's
        // preset.
        for (int i = 0; i < 51; i++) {
            HeightType heightType = new HeightType();
            heightType.setHeight(i + 150);
            heightType.setHeightText((i + 150) + "cm");
            heightTypes.add(heightType);
        }
        // Builds 61 weights from 40 to 100 kg; index 5 is 45 kg, which is the weight picker's
        // preset.
        for (int i = 0; i < 61; i++) {
            WeightType weightType = new WeightType();
            weightType.setWeight(i + 40);
            weightType.setWeightText((i + 40) + "kg");
            weightTypes.add(weightType);
        }

        // Adds two slots per hour and pads hours below 10 with a zero, so i=7 gives "07:00" and
        // "07:30".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                // Hour 0 differs only in the end list: its first end slot reads "24:00" so a range
                // can end at midnight, while the second slot stays "00:30".
                if (i == 0) {
                    startHour = "0" + i;
                    endHour = "24";
                } else {
                    startHour = "0" + i;
                    endHour = "0" + i;
                }
            } else {
                startHour = String.valueOf(i);
                endHour = String.valueOf(i);
            }

            startTimes.add(startHour + ":00");
            endTimes.add(endHour + ":00");
            startTimes.add(startHour + ":30");
            if (i == 0) {
                endTimes.add("00" + ":30");
            } else {
                endTimes.add(endHour + ":30");
            }
        }

        timeSeparators.add("至");
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_big_v_info;
    }

    @Override
    public int initVariableId() {
        return 7;
    }


    public static BigVInfoFragment newInstance() {
        Bundle args = new Bundle();
        BigVInfoFragment fragment = new BigVInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Opens the height picker, hiding the soft keyboard first.
        viewModel.areaEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (heightPicker == null) {
                    initHeightPicker(heightTypes);
                }
                heightPicker.show();
            }
        });

        // Opens the weight picker on this event.
        viewModel.birthEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (weightPicker == null) {
                    initWeightPicker(weightTypes);
                }
                weightPicker.show();
            }
        });

        // Opens the birth date picker on this event.
        viewModel.weightEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (birthPicker == null) {
                    initBirthPicker();
                }
                birthPicker.show();
            }
        });

        // Opens the start/end time picker on this event.
        viewModel.phoneEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApplicationUtils.HideKeyBoard(getActivity());
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
            }
        });

        // Decrement only while the result stays at least 1, so the price never drops below 1 by
        // this button. An empty field is left as it is; Integer.parseInt throws if it is not numeric.
        viewModel.voiceEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (TextUtils.isEmpty(viewModel.voicePrice.get())) {
                    return;
                }
                int num = Integer.parseInt(viewModel.voicePrice.get());
                if ((num - 1) <= 0) {
                    ToastUtils.showShort("价格不能为负数");
                } else {
                    viewModel.voicePrice.set(String.valueOf(num - 1));
                }
            }
        });

        // Raises the voice price by one with no upper limit. An empty field is skipped, and a
        // non-numeric value makes parseInt throw.
        viewModel.timeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (TextUtils.isEmpty(viewModel.voicePrice.get())) {
                    return;
                }
                int num = Integer.parseInt(viewModel.voicePrice.get()) + 1;
                viewModel.voicePrice.set(String.valueOf(num));
            }
        });

        // Lowers the video price by the same rule as the voice price, so 2 becomes 1, while 1
        // stays 1 and shows the toast.
        viewModel.welcomeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (TextUtils.isEmpty(viewModel.videoPrice.get())) {
                    return;
                }
                int num = Integer.parseInt(viewModel.videoPrice.get());
                if ((num - 1) <= 0) {
                    ToastUtils.showShort("价格不能为负数");
                } else {
                    viewModel.videoPrice.set(String.valueOf(num - 1));
                }
            }
        });

        // Raises the video price by one and skips an empty field.
        viewModel.heightEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (TextUtils.isEmpty(viewModel.videoPrice.get())) {
                    return;
                }
                int num = Integer.parseInt(viewModel.videoPrice.get()) + 1;
                viewModel.videoPrice.set(String.valueOf(num));
            }
        });
    }

    /**
     * Builds a three-column picker with the start slot, the fixed separator and the end slot. The
     * start and end columns wrap around but the middle one does not. The preset index 18 applies
     * to the first column and lands on "09:00".
     */
    private void initTimePicker() {
        timePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes startTimes and options3 indexes endTimes, while options2 is the
                // separator and is not read; for example 18 and 37 give "09:00-18:30".
                viewModel.bigVInfo.get().setTimestart(startTimes.get(options1));
                viewModel.bigVInfo.get().setTimeend(endTimes.get(options3));
                binding.tvTime.setText(startTimes.get(options1) + "-" + endTimes.get(options3));
            }
        }).setCyclic(true, false, true).setSelectOptions(18).setTitleText("选择时间").build();
        // The lists are given in column order, which is the order onOptionsSelect relies on.
        timePicker.setNPicker(startTimes, timeSeparators, endTimes);
    }

    /**
     * Limits the range to Jan 1, 1959 through Dec 31 of the year that is 19 years before the
     * current one, with Jan 1, 1995 preselected.
     */
    private void initBirthPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January and 11 below is December.
        selectedDate.set(1995, 0, 1);
        int currentYear = DateUtils.getYear() - 19;
        Calendar startDate = Calendar.getInstance();
        startDate.set(1959, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, 11, 31);
        birthPicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The same formatted string is stored in bigVInfo and shown in tvBirth.
                String birthday = DateUtils.dataToString(date);
                viewModel.bigVInfo.get().setBirth(birthday);
                binding.tvBirth.setText(birthday);
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.layout_pickerview_single, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel views, and they are wired
                // here.
                TextView finish = v.findViewById(R.id.tv_finish);
                TextView cancel = v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData pushes the current wheel value to onTimeSelect. birthPicker
                        // is read at click time, after build has assigned it.
                        birthPicker.returnData();
                        birthPicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses, so onTimeSelect is not reached from here and
                        // bigVInfo keeps its earlier birth date.
                        birthPicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(14).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(getResources().getColor(R.color.color_line)).build();
    }

    /**
     * The list is captured by the listener, so the row index it receives maps to the same list the
     * picker displays.
     */
    private void initWeightPicker(final List<WeightType> weightList) {
        weightPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index; row 5, for example, stores 45 in bigVInfo and shows
                // that entry's picker text.
                binding.tvWeight.setText(weightList.get(options1).getPickerViewText());
                viewModel.bigVInfo.get().setWeight(weightList.get(options1).getWeight());
            }
        }).setSelectOptions(5).setTitleText("选择体重").build();

        weightPicker.setPicker(weightList);
    }

    private void initHeightPicker(final List<HeightType> heightList) {
        heightPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index; row 10, for example, stores 160 in bigVInfo and shows
                // that entry's picker text.
                binding.tvHeight.setText(heightList.get(options1).getPickerViewText());
                viewModel.bigVInfo.get().setHeight(heightList.get(options1).getHeight());
            }
        }).setSelectOptions(10).setTitleText("选择身高").build();

        heightPicker.setPicker(heightList);
    }

    /**
     * Replaces the previous tag ids and names in the view model with those of the received list.
     */
    @Subscribe
    public void onEvent(AnchorTagListHolder anchorTagList) {
        tagIds.clear();
        // The names become one comma-joined string such as "a,b"; an empty list yields "" and no
        // ids.
        tagsText = joinTagNames(anchorTagList.anchorTags, ',');
        for (int x = 0; x < anchorTagList.anchorTags.size(); x++) {
            tagIds.add(anchorTagList.anchorTags.get(x).getTag_id());
        }
        viewModel.goodsTagIds.set(tagIds);
        viewModel.goodsNames.set(tagsText);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //list和分隔符转换成 字符串
    public static String joinTagNames(List<AnchorTagEntity> list, char separator) {
        StringBuilder names = new StringBuilder();
        for (int x = 0; x < list.size(); x++) {
            names.append(list.get(x).getTagname()).append(separator);
        }
        return list.isEmpty() ? "" : names.toString().substring(0, names.toString().length() - 1);
    }
}
