/*
 * Lists every help entry from VipHelpUtil.getHelpList in a RecyclerView under a back button and
 * title. What happens when an entry is tapped is left to VipHelpMoreAdapter.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.ui.adapter.VipHelpMoreAdapter;
import com.bralevio.new_print.ui.utils.VipHelpUtil;
import com.bralevio.printer.databinding.ActVipHelpMoreBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.widget.SimpleDividerItemDecoration;

public class VipHelpMoreActivity extends BaseViewBindingActivity<ActVipHelpMoreBinding> {
    @Override
    public void init() {
        binding.top.imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.top.tvTitle.setText("帮助");
        // Vertical and not reversed, so entries appear top to bottom in the order getHelpList
        // returns them.
        binding.rvVipHelp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        VipHelpMoreAdapter adapter = new VipHelpMoreAdapter(VipHelpUtil.getHelpList());
        binding.rvVipHelp.setAdapter(adapter);
        // Rows are separated by SimpleDividerItemDecoration, which draws this flat #E2E2E2
        // ColorDrawable as the divider.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#E2E2E2"));
        SimpleDividerItemDecoration simpleDividerItemDecoration = new SimpleDividerItemDecoration(mContext, colorDrawable, 2);
        binding.rvVipHelp.addItemDecoration(simpleDividerItemDecoration);
    }
}
