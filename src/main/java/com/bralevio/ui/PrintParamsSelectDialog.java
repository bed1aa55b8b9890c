/*
 * Full-screen list dialog for choosing one print option. Both constructors build a
 * PrintParamsAdapter and hand it to setup, which inflates the layout, sets the title and list, and
 * wires dismissal. A tap on the background dismisses once 300 ms have passed since setup. Picking
 * an available row dismisses first and then reports its index to the ParamSelectListener.
 */
package com.bralevio.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.demo.R;

import java.util.List;

public class PrintParamsSelectDialog extends BaseDialog {

    public interface ParamSelectListener {
        void onSelected(int index);
    }

    public PrintParamsSelectDialog(@NonNull Context context, @Nullable String title, @NonNull List<String> params, @NonNull ParamSelectListener listener) {
        super(context);
        setup(context, title, new PrintParamsAdapter(params), listener);
    }

    public PrintParamsSelectDialog(@NonNull Context context,
                                   @Nullable String title,
                                   @NonNull List<PrintParamsAdapter.ParamOptionUiModel> params,
                                   @NonNull ParamSelectListener listener,
                                   boolean withUiModels) {
        super(context);
        setup(context, title, new PrintParamsAdapter(params, withUiModels), listener);
    }

    public final void setup(Context context, String title, PrintParamsAdapter adapter, @NonNull ParamSelectListener listener) {
        // Has to be set before show, because BaseDialog reads fullScreen only when the window
        // first appears; this lets the parent view fill the screen.
        setFull(true);
        setContentView(R.layout.printsupport_dialog_print_params_select);
        View parent = findViewById(R.id.parent);
        // Taken once at setup and compared in onParentClick: for example, a tap 250 ms later is
        // ignored, and one at 350 ms dismisses.
        long time = System.currentTimeMillis();
        parent.setOnClickListener(v -> this.onParentClick(time, v));

        TextView tvTitle = findViewById(R.id.tvTitle);
        // A null title falls back to the default select-params string.
        tvTitle.setText(title == null ? context.getString(R.string.printsupport_select_params) : title);
        RecyclerView rvParams = findViewById(R.id.rvParams);
        rvParams.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvParams.setAdapter(adapter);
        adapter.setOnItemClickListener(pos -> this.onParamSelected(listener, pos));
    }

    // Ignores taps that arrive within 300 ms of setup so the opening tap does not close the dialog
    public final void onParentClick(long time, View view) {
        if (System.currentTimeMillis() - time > 300) {
            dismiss();
        }
    }

    /**
     * Dismissing first means the dialog is already gone when onSelected runs.
     */
    public final void onParamSelected(ParamSelectListener listener, int index) {
        dismiss();
        listener.onSelected(index);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
    }
}
