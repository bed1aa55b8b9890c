/*
 * A settings screen with one row per permission set: storage, audio recording, camera and
 * location. Each row's button, label and status text all call
 * PermissionUtils2.startPermissionActivity with the same permission set for that row. On every
 * resume, each set is passed to PermissionUtils2.isGranted, and the row reads "已开启" when that
 * returns true, otherwise "去设置". That keeps the status text current each time the screen comes
 * back to the front.
 */
package com.bralevio.new_print.ui.activity;

import android.Manifest;
import android.view.View;

import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivitySetPrivacyBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import permissions.PermissionUtils2;

public class PrivacySetActivity extends BaseViewBindingActivity<ActivitySetPrivacyBinding> {


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.top.tvTitle.setText("隐私权限设置");
        binding.top.imgBtnBack.setOnClickListener(v -> finish());
        // Each row label embeds the app name from R.string.app_name, so the text follows whatever
        // that string resource holds.
        binding.tvCunchu.setText("允许"+ getString(R.string.app_name)+"访问存储权限");
        binding.tvLvyin.setText("允许"+ getString(R.string.app_name)+"访问录音权限");
        binding.tvXjqx.setText("允许"+ getString(R.string.app_name)+"访问相机权限");
        binding.tvDwqx.setText("允许"+ getString(R.string.app_name)+"访问定位权限");
        //存储权限
        binding.btCunchu.setOnClickListener(v -> PermissionUtils2.startPermissionActivity(PrivacySetActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        // The label and the status text pass exactly the same write-and-read storage pair as the
        // button above.
        binding.tvCunchu.setOnClickListener(v-> PermissionUtils2.startPermissionActivity(PrivacySetActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        binding.tvAllow.setOnClickListener(v -> PermissionUtils2.startPermissionActivity(PrivacySetActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        //录音权限
        binding.btLvyin.setOnClickListener(v -> requestAudioByButton(v));
        // The three audio handlers have identical bodies, and so do the three camera and three
        // location handlers. Each trio covers the button, label and status text of one row, so a
        // change to one permission set must be made in all three and in onResume.
        binding.tvLvyin.setOnClickListener(v -> requestAudioByLabel(v));
        binding.tvAllow2.setOnClickListener(v -> requestAudioByAllow(v));
        //相机权限
        binding.btXjqx.setOnClickListener(v -> requestCameraByButton(v));
        binding.tvXjqx.setOnClickListener(v -> requestCameraByLabel(v));
        binding.tvAllow3.setOnClickListener(v -> requestCameraByAllow(v));
        //定位权限
        binding.btDwqx.setOnClickListener(v -> requestLocationByButton(v));
        binding.tvDwqx.setOnClickListener(v -> requestLocationByLabel(v));
        binding.tvAllow4.setOnClickListener(v -> requestLocationByAllow(v));
    }

    /**
     * 申请定位权限（精确定位和粗略定位）。
     */
    public final void requestLocationByButton(View view) {
        // Passes fine and coarse location together in one call.
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 申请定位权限（精确定位和粗略定位）。
     */
    public final void requestLocationByLabel(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 申请定位权限（精确定位和粗略定位）。
     */
    public final void requestLocationByAllow(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 申请录音权限。
     */
    public final void requestAudioByAllow(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 申请摄像头权限。
     */
    public final void requestCameraByButton(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.CAMERA);
    }
    /**
     * 申请摄像头权限。
     */
    public final void requestCameraByLabel(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.CAMERA);
    }
    /**
     * 申请摄像头权限。
     */
    public final void requestCameraByAllow(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.CAMERA);
    }

    /**
     * 申请录音权限。
     */
    private void requestAudioByButton(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.RECORD_AUDIO);
    }
    /**
     * 申请录音权限。
     */
    private void requestAudioByLabel(View view) {
        PermissionUtils2.startPermissionActivity(this, Manifest.permission.RECORD_AUDIO);
    }


    @Override
    public void onResume() {
        super.onResume();
        //存储权限
        boolean storageGranted = PermissionUtils2.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        binding.tvAllow.setText(storageGranted?"已开启":"去设置");
        //录音权限
        boolean audioGranted = PermissionUtils2.isGranted(this, Manifest.permission.RECORD_AUDIO);
        // Uses the same RECORD_AUDIO string as the three audio request handlers.
        binding.tvAllow2.setText(audioGranted?"已开启":"去设置");
        //相机权限
        boolean cameraGranted = PermissionUtils2.isGranted(this, Manifest.permission.CAMERA);
        binding.tvAllow3.setText(cameraGranted?"已开启":"去设置");
        //定位权限
        boolean locationGranted = PermissionUtils2.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        || PermissionUtils2.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location counts as on when either the fine or the coarse call returns true, unlike
        // storage, which checks both permissions in one call.
        binding.tvAllow4.setText(locationGranted?"已开启":"去设置");
    }
}
