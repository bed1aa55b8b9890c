/*
 * Password prompt that reports exactly one outcome to its OnPasswordListener. The cancel button,
 * back press and dialog cancellation all go through notifyCancel. The confirm button goes through
 * notifyConfirm once the field is non-empty. The submitted flag lets the first of these win and
 * turns later ones into no-ops. The showError flag sets whether the wrong-password hint appears
 * when the dialog is built.
 */
package com.bralevio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportDialogInputPasswordBinding;
import com.bralevio.printsupport.infra.utils.PrintUtils;

public class PrintPasswordDialog extends BaseDialog {

    public interface OnPasswordListener {
        void onConfirm(String password);
        void onCancel();
    }

    public final PrintsupportDialogInputPasswordBinding binding;
    public final OnPasswordListener listener;
    /**
     * Set by the first notify call and never cleared, so the listener hears one result per dialog
     * instance.
     */
    public boolean submitted = false;

    public PrintPasswordDialog(@NonNull Context context, boolean showError, @NonNull OnPasswordListener listener) {
        super(context);
        this.listener = listener;
        binding = PrintsupportDialogInputPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (showError) {
            binding.tvErrorTip.setVisibility(View.VISIBLE);
            binding.tvErrorTip.setText(R.string.printsupport_password_error_hint);
        } else {
            binding.tvErrorTip.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        setOnCancelListener(this::onCancelDialog);
    }

    private void onCancelClicked(View view) {
        PrintUtils.hideInputKeyboard(getContext(), binding.etPassword);
        notifyCancel();
    }

    private void onConfirmClicked(View view) {
        // A null Editable is treated as an empty password.
        String password = binding.etPassword.getText() != null ? binding.etPassword.getText().toString() : "";
        // Empty input keeps the dialog open, switches the tip to the empty-password text and also
        // shows it as a toast.
        if (TextUtils.isEmpty(password)) {
            binding.tvErrorTip.setVisibility(View.VISIBLE);
            binding.tvErrorTip.setText(R.string.printsupport_password_empty_hint);
            Toast.makeText(getContext(), R.string.printsupport_password_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        PrintUtils.hideInputKeyboard(getContext(), binding.etPassword);
        notifyConfirm(password);
    }

    public final void notifyCancel() {
        if (submitted) return;
        submitted = true;
        dismiss();
        listener.onCancel();
    }

    public final void notifyConfirm(String password) {
        if (submitted) return;
        submitted = true;
        dismiss();
        listener.onConfirm(password);
    }

    /**
     * Runs on touch-outside or any other cancel; if a button already reported a result, the flag
     * makes this call do nothing.
     */
    public final void onCancelDialog(DialogInterface dialog) {
        notifyCancel();
    }

    @Override
    public void onBackPressed() {
        notifyCancel();
    }
}
