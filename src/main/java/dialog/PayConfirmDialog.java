/*
 * Before a Huawei purchase: shows the agreement the purchase falls under (auto-renew agreement for
 * an auto-renewing price, the membership agreement otherwise); "agree and pay" dismisses the dialog
 * and starts the payment, the close icon just dismisses it.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.bralevio.printer.databinding.DialogVipBugAutoAgreementBinding;
import com.bralevio.ui.BaseDialog;
import com.dalbelia.basemodule.BaseConstants;

public class PayConfirmDialog extends BaseDialog {

    public PayConfirmDialog(Context context, boolean isAutoBuy, Runnable onPay) {
        super(context);
        DialogVipBugAutoAgreementBinding binding = DialogVipBugAutoAgreementBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvTitle.setText(isAutoBuy ? "自动续费服务协议" : "会员服务协议");
        binding.webView.loadUrl(isAutoBuy ? BaseConstants.getZDXFXY() : BaseConstants.getHYXY());
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.tvAgree.setText("同意并支付");
        binding.tvAgree.setOnClickListener(v -> {
            dismiss();
            onPay.run();
        });
    }
}
