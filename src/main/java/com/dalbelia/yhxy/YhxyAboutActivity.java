/*
 * The about screen. It sets the title, underlines the user agreement and privacy policy links, and
 * shows the app version and launcher icon read from PackageManager. Clicks go to back navigation,
 * to YhxyWebShowActivity for the two documents, and to the external browser for the filing link.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;

public class YhxyAboutActivity extends BaseActivity {

    public static void start(Context context) {
        // Starts the activity with a plain intent that carries no extras.
        context.startActivity(new Intent(context, YhxyAboutActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_about;
    }

    @Override
    public void init() {
        TextView tvYhxy = (TextView) this.findViewById(R.id.tvYhxy);
        TextView tvYszc = (TextView) this.findViewById(R.id.tvYszc);
        ImageView imgLogo = (ImageView) this.findViewById(R.id.imgLogo);
        TextView tvVersion = (TextView) this.findViewById(R.id.tvVersion);
        TextView icp = this.findViewById(R.id.bt_bah);
        TextView tvTitle = this.findViewById(R.id.tvTitle);
        tvTitle.setText("关于我们");
        View imgBtnBack = this.findViewById(R.id.imgBtnBack);

        // setFlags replaces the paint's existing flags rather than adding to them, so only the
        // underline flag remains set.
        tvYhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        icp.setText("服务备案号：ICP备0000000000号-1A");

        try {
            PackageManager packageManager = getPackageManager();
            // 1、加载版本号
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            tvVersion.setText("v " + versionName);

            // 2、加载logo
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            Drawable appIcon = packageManager.getApplicationIcon(applicationInfo);
            // An adaptive icon is not a bitmap, so it is drawn onto a new ARGB_8888 bitmap of its
            // intrinsic size.
            if(appIcon instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable drawable = (AdaptiveIconDrawable) appIcon;
                Bitmap iconBmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(iconBmp);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);

                imgLogo.setImageBitmap(iconBmp);
            } else {
                // Any other icon is cast to BitmapDrawable, and its bitmap is shown directly.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) appIcon;
                imgLogo.setImageBitmap(bitmapDrawable.getBitmap());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // about click
        imgBtnBack.setOnClickListener(v -> onBackPressed());
        tvYhxy.setOnClickListener(v -> {
            // The title and URL are passed as the "title" and "url" extras that
            // YhxyWebShowActivity reads.
            YhxyWebShowActivity.launch(mContext, "用户协议", BaseConstants.getYHXY());
        });
        tvYszc.setOnClickListener(v -> {
            YhxyWebShowActivity.launch(mContext, "隐私政策", BaseConstants.getYSZC());
        });
        icp.setOnClickListener(v -> {
            // 打开icp
            LazyUtils.openUrlToWeb(mContext, BaseConstants.Icp);
        });
    }

}
