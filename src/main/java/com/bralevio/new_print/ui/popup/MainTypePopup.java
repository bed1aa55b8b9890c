/*
 * A grade-picking popup that stages the choice under the "typeId" preference and commits it to
 * "gradeId" only when the submit button is pressed. onViewCreated seeds "typeId" from the current
 * "gradeId" and attaches a PopupTypeAdapter. showList fills that adapter once data arrives; when
 * the list is empty it instead hands a new PopupDataEvent to EventBus.getDefault().post and shows a toast. On
 * submit, the staged value is copied back, a PopupTypeEvent goes to EventBus.getDefault().post, and the popup
 * closes.
 */
package com.bralevio.new_print.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.new_print.event.PopupDataEvent;
import com.bralevio.new_print.event.PopupTypeEvent;
import com.bralevio.new_print.ui.adapter.PopupTypeAdapter;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.PopupMainTypeBinding;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;

public class MainTypePopup extends BasePopupWindow {

    public PopupMainTypeBinding binding;
    public PopupTypeAdapter adapter;

    public MainTypePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_main_type);

    }

    public void showList(List<MainTypeBean> list) {
        if (list.size() != 0) {
            // The id taken from the list (the second bean's first grade entry) is only the
            // fallback used when "gradeId" holds no value; otherwise "typeId" is reset to the
            // stored grade.
            String fallback = list.size() > 1 && list.get(1).getGradeTypeList() != null
                    && !list.get(1).getGradeTypeList().isEmpty()
                    ? ""+list.get(1).getGradeTypeList().get(0).getGradeId() : "";
            SharedPrefUtil.saveString("typeId", SharedPrefUtil.getString("gradeId", fallback));
            // Before onViewCreated the adapter is null and the list is dropped, although the
            // preference write above still happens.
            if (adapter != null) {
                adapter.setList(list);
            }
        }else {
            EventBus.getDefault().post(new PopupDataEvent());
            ToastUtil.showToast("加载失败，请稍后重试");
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupMainTypeBinding.bind(contentView);
        SharedPrefUtil.saveString("typeId", SharedPrefUtil.getString("gradeId", ""));

        adapter = new PopupTypeAdapter();
        binding.rvType.setAdapter(adapter);
        binding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.btSubmit.setOnClickListener(v->{
            // Within this class, only this handler copies the staged "typeId" into "gradeId".
            SharedPrefUtil.saveString("gradeId", SharedPrefUtil.getString("typeId", ""));
            EventBus.getDefault().post(new PopupTypeEvent());
            dismiss();
        });
    }
}
