/*
 * First-run consent dialog: explains the user agreement and the privacy policy, opens either one
 * (the links the server configuration gave BaseConstants) in YhxyWebShowActivity, and reports the
 * user's answer through Callback. Back and outside taps don't close it: the user has to answer.
 */
package agreement;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.yhxy.R;
import com.dalbelia.yhxy.YhxyWebShowActivity;
import com.dalbelia.yhxy.databinding.YhxyDialogUserxyBinding;

public class AgreementDialog extends BaseDialog {

    public interface Callback {
        void onClickExit();

        void onClickOk();
    }

    private Callback callback;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        YhxyDialogUserxyBinding binding = YhxyDialogUserxyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setGravity(Gravity.CENTER);
        binding.tvMessage.setText(context.getString(R.string.agreement_message, context.getApplicationInfo().loadLabel(context.getPackageManager())));
        binding.tvBtnXy.setOnClickListener(v -> YhxyWebShowActivity.launch(context, context.getString(R.string.agreement_user), BaseConstants.getYHXY()));
        binding.tvBtnYs.setOnClickListener(v -> YhxyWebShowActivity.launch(context, context.getString(R.string.agreement_privacy), BaseConstants.getYSZC()));
        binding.tvBtnExit.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onClickExit();
        });
        binding.tvBtnAgreed.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onClickOk();
        });
    }

    public AgreementDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
    }
}
