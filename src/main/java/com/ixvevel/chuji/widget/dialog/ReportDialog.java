/*
 * Bottom sheet that loads report reasons from the server, lets the user pick one, and submits a
 * report for the uid, event id and optional extension id given to newInstance. onCreateDialog
 * reads those arguments and sets up a list whose click handler keeps exactly one ReportEntity
 * selected and copies its id into reportId. onActivityCreated fetches the reasons and preselects
 * the first one, and the commit button sends the report through submitReport. Both requests are
 * held in one CompositeDisposable that is disposed when the dialog is dismissed.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.report.ReportEntity;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReportDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeView;
    private RecyclerView recyclerView;
    private UIButton commitButton;

    public OnReportListener listener;
    private List<ListItem> reportItems;
    private ItemListAdapter reportAdapter;

    //事件id
    private int eventId;
    //扩展字段
    private int extensionId;
    private String uid;

    /**
     * Id of the selected reason; it is filled from the first fetched item, updated by each list
     * click, and sent as report_id.
     */
    private int reportId;

    /**
     * Created in onCreateDialog, which runs before onActivityCreated, so both requests can add to
     * it; disposing it on dismiss stops pending responses from being delivered.
     */
    private CompositeDisposable disposables;

    /**
     * The ids go into the arguments Bundle, so they are kept when the fragment is recreated, and
     * onCreateDialog reads them back under the same keys.
     */
    public static ReportDialog newInstance(String uid, int eventId, int extensionId) {
        ReportDialog fragment = new ReportDialog();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putInt("event_id", eventId);
        args.putInt("extension_id", extensionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_report);
        mDialog.setCanceledOnTouchOutside(true);

        // Without arguments, both ids stay 0 and uid stays null.
        if (getArguments() != null) {
            eventId = getArguments().getInt("event_id");
            extensionId = getArguments().getInt("extension_id");
            uid = getArguments().getString("uid");
        }
        closeView = mDialog.findViewById(R.id.iv_record_close);
        recyclerView = mDialog.findViewById(R.id.rv_content);
        commitButton = mDialog.findViewById(R.id.btn_commit);

        closeView.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);


        disposables = new CompositeDisposable();
        reportAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Selection is single-choice: the clicked item's index is found with indexOf, and
                // every other item is unflagged. Each entry is cast to ReportEntity, which holds
                // because the list is filled only from the report types response.
                int position = reportItems.indexOf(item);

                for (int i = 0; i < reportItems.size(); i++) {
                    ReportEntity listItem = (ReportEntity) reportItems.get(i);
                    if (position == i) {
                        reportId = listItem.getReport_id();
                        listItem.isSelect.set(true);
                    } else {
                        listItem.isSelect.set(false);
                    }
                }
            }
        });
        reportItems = new ArrayList<>();
        // The adapter gets the same list instance that the response handler later clears and
        // refills, so notifyDataSetChanged is enough to show the new data.
        reportAdapter.setItems(reportItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reportAdapter);


        return mDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Disposable d = ApiClient.subscribe(
                ApiClient.userApi().getReportTypes(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((BaseResponse<List<ReportEntity>>) o);
                    }

                    public void handleResponse(BaseResponse<List<ReportEntity>> response) throws Exception {
                        if (response != null) {
                            // Code 1 counts as success, and any other code or a null response
                            // leaves the list empty. The first reason is marked selected and its
                            // id stored before the items are added, so commit works without a
                            // click.
                            if (response.getCode() == 1) {
                                reportItems.clear();
                                response.getData().get(0).isSelect.set(true);
                                reportId = response.getData().get(0).getReport_id();
                                reportItems.addAll(response.getData());
                                reportAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
        );
        disposables.add(d);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_close:
                dismiss();
                break;

            case R.id.btn_commit:
                //提交投诉
                submitReport();
                break;
        }
    }

    private void submitReport() {
        Map<String, String> params = new HashMap<>();
        params.put("report_id", "" + reportId);
        params.put("uid", uid);
        params.put("event_id", "" + eventId);
        // extension_id is left out when it is 0; for reportId 5, eventId 2 and extensionId 0, the
        // map holds only report_id "5", uid and event_id "2".
        if (extensionId != 0) {
            params.put("extension_id", "" + extensionId);
        }
        Disposable d = ApiClient.subscribe(
                ApiClient.userApi().report(params),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) throws Exception {
                        if (response != null) {
                            // The server message is shown for any response, but only code 1
                            // notifies the listener and closes the dialog, so after a failure the
                            // user can pick again and resubmit.
                            ToastUtils.showLong(response.getMsg());
                            if (response.getCode() == 1) {
                                if(listener != null){
                                    listener.onReported();
                                }
                                dismiss();
                            }
                        }
                    }
                }
        );
        disposables.add(d);
    }


    public void setListener(OnReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing here cancels the report-types and report requests together.
        if(disposables != null){
            disposables.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public interface OnReportListener {
        void onReported();
    }
}
