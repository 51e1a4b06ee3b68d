/*
 * Screen for writing a feedback entry. It asks its view model for the feedback types, shows the
 * middle type as the default, lets the user pick another type from a wheel picker, and shows a
 * live character count. The chosen type's id goes into the view model's feedbackId, which is sent
 * on submit. The fragment registers on the EventBus in initParam and unregisters in onDestroy;
 * while registered, a StringWrapper carrying "commit" empties the content and extension fields.
 */
package com.ixvevel.chuji.ui.my.feedback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FeedbackBaseBinding;
import com.ixvevel.chuji.entity.my.FeedType;
import com.ixvevel.chuji.wrappers.StringWrapper;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedbackFragment extends BaseFragment<FeedbackBaseBinding, FeedbackViewModel> {

    /**
     * Built on the first picker request and reused for every later one.
     */
    private OptionsPickerView pickerView;

    /**
     * Holds the types last emitted by the view model; picker indexes and the default choice both
     * point into this list.
     */
    private List<FeedType> feedTypes = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

        viewModel.loadFeedTypes();
    }

    @Override
    public void initParam() {
        super.initParam();

        // The guard stops a repeated initParam call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_feedback;
    }

    // Data binding variable id of the view model
    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.feedTypesEvent.observe(this, new Observer<List<FeedType>>() {
            @Override
            public void onChanged(List<FeedType> feedTypes) {
                handleFeedTypes(feedTypes);
            }

            public void handleFeedTypes(List<FeedType> feedTypes) {

                FeedbackFragment.this.feedTypes.clear();

                FeedbackFragment.this.feedTypes.addAll(feedTypes);

                // The middle entry is the default: with 5 types, 5 / 2 = 2 picks index 2. The view
                // model only emits non-empty lists, so the index is always in range.
                binding.tvType.setText(FeedbackFragment.this.feedTypes.get(feedTypes.size() / 2).getTitle());

                viewModel.feedbackId.set(FeedbackFragment.this.feedTypes.get(feedTypes.size() / 2).getId());
            }
        });

        viewModel.showPickerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                ApplicationUtils.HideKeyBoard(getActivity());

                // Creating the picker here means it gets whatever types have loaded by the first
                // tap; later taps show the same instance.
                if (pickerView == null) {
                    showPicker(feedTypes);
                }
                pickerView.show();
            }
        });

        viewModel.contentTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handleContentText(s);
            }

            public void handleContentText(String s) {

                // Shows the typed length over 300, e.g. 42 characters gives "42/300".
                binding.tvCount.setText(s.length() + "/300");
            }
        });
    }

    private void showPicker(List<FeedType> feednames) {
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the index in the first picker column, which lines up with feedTypes
                // because the same list was handed to setPicker.
                binding.tvType.setText(feedTypes.get(options1).getPickerViewText());

                viewModel.feedbackId.set(feedTypes.get(options1).getId());

            }
        })
                .setSelectOptions(feednames.size() / 2)
                .setTitleText("选择类型").build();
        // The builder's initial selection of size / 2 matches the middle default chosen in
        // handleFeedTypes.
        pickerView.setPicker(feednames);
    }

    @Subscribe
    public void onEvent(StringWrapper stringWrapper) {

        // Only the text "commit" clears the form; MyFeedbackFragment posts its commit argument,
        // which is null unless it was opened after a successful submit.
        if ("commit".equals(stringWrapper.getText())) {
            viewModel.content.set("");

            viewModel.extension.set("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initParam.
        EventBus.getDefault().unregister(this);
    }
}
