/*
 * Copies the bundled printTest.pdf into app storage and sends it to PrinterHelp2.printFile when
 * the Next button is tapped, as a test print.
 */
package com.bralevio.print.ui.other;

import android.view.View;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.helps.PrinterHelp2;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.printfind.R;

import java.io.File;

public class PrintTestActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.act_print_test;
    }

    @Override
    public void init() {
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        View tvBtnNext = findViewById(R.id.tvBtnNext);

        String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "printTest.pdf";

        // The file is deleted and copied again from assets each time init runs.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        DownloadUtils.asset2Location(mActivity, "printTest.pdf", path);

        imgBtnBack.setOnClickListener(view -> onBackPressed());

        tvBtnNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap builds a new PickerBean from the same copied path.
                PickerBean pickerBean = new PickerBean(path);
                PrinterHelp2.printFile(mActivity, pickerBean, null, false, false);
            }
        });

    }

}
