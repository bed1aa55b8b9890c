/*
 * Lists four document templates in a two-column grid and, once camera permission is granted, opens
 * the capture screen for the tapped template. Navigation is chosen purely by position. The order
 * in which init adds the models must therefore match the branches in getIDSelect.
 */
package com.bralevio.print.ui.idprint;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.adapter.IDSelectAdapter;
import com.bralevio.print.bean.IDModel;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.permissionx.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintIDActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.act_print_id;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(v -> onBackPressed());

        tvTitle.setText("选择模板");
        RecyclerView rvID = findViewById(R.id.rvID);

        rvID.setLayoutManager(new GridLayoutManager(this, 2));
        List<IDModel> models = new ArrayList<>();
        models.add(new IDModel(R.layout.layout_id_idcard, "身份证", R.mipmap.sfz));
        models.add(new IDModel(R.layout.layout_id_yyzz, "营业执照", R.mipmap.yyzz));
        models.add(new IDModel(R.layout.layout_id_car, "驾驶证", R.mipmap.jsz));
        // The bank card entry reuses the layout_id_car resource; the IDModel layout values are not
        // used for navigation here.
        models.add(new IDModel(R.layout.layout_id_car, "银行卡", R.mipmap.yhk));

        IDSelectAdapter adapter = new IDSelectAdapter(models);
        // Every tap first goes through the permission request; the template screen opens only from
        // its granted callback.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            getCamera(position);

        });

        rvID.setAdapter(adapter);
    }

    /**
     * 申请相机权限，获得后打开所选模板
     */
    private void getCamera(int position) {
        // When permission is denied, nothing opens and this method shows no message.
        PermissionUtils.requestPermission(mActivity, granted -> {
            if (granted) {
               getIDSelect(position);
            }
        }, new String[]{android.Manifest.permission.CAMERA});
    }


    /**
     * 按位置打开对应证件的打印页面
     */
    private void getIDSelect(int position) {
        // Positions 0 to 3 follow the add order in init; any other position does nothing.
        if (position == 0) {
            startActivity(new Intent(mContext, PrintIDCardActivity.class));
        } else if(position == 1){
            startActivity(new Intent(mContext, PrintIDYyzzActivity.class));
        } else if(position == 2){
            startActivity(new Intent(mContext, PrintIDCarActivity.class));
        } else if(position == 3){
            startActivity(new Intent(mContext, PrintIDBankActivity.class));
        }
    }
}
