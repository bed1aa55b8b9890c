/*
 * Shows three photo-print choices and sends each into its own flow. Choices 0 and 1 open the
 * gallery, then uCrop: ID-photo sizes with request 10001, or free and common ratios with request
 * 10002. The type field remembers which choice opened the gallery. onActivityResult takes the
 * cropped file from the static cropImagePath and opens the paper preview or the photo editor.
 * Choice 2 asks for confirmation in a popup and then opens the puzzle screen.
 */
package com.bralevio.print.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.adapter.PrintPhotoFunSelectAdapter;
import com.bralevio.print.bean.PhotoActionBean;
import com.bralevio.print.dialog.CommonPopup;
import com.bralevio.printer.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrintPhotoFunSelectActivity extends BaseActivity {
    /**
     * Set to 0 or 1 just before the gallery opens; the gallery callback reads it to choose which
     * crop setup to use.
     */
    private int type = 0;
    /**
     * Written just before each crop starts and read in onActivityResult. It is static, so it holds
     * the last output file across instances.
     */
    public static File cropImagePath;

    private void openAlbum() {
        albumLauncher.launch("image/*");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        if (cropImagePath != null) {
            outState.putString("cropImagePath", cropImagePath.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        type = savedInstanceState.getInt("type", type);
        String savedCropPath = savedInstanceState.getString("cropImagePath");
        if (cropImagePath == null && savedCropPath != null) {
            cropImagePath = new File(savedCropPath);
        }
    }

    private ActivityResultLauncher<String> albumLauncher;

    /**
     * Positions follow the order of the adapter items built in init: 0 ID photo, 1 gallery print,
     * 2 puzzle.
     */
    private void selectData(int pos) {
        if (pos == 0) {
            type = 0;
            openAlbum();
        } else if (pos == 1) {
            type = 1;
            openAlbum();
        } else if (pos == 2) {
            CommonPopup commonPopup = new CommonPopup(mActivity) {
                @Override
                public void Determine() {
                    PrintPhotoFunSelectActivity.this.startActivity(new Intent(PrintPhotoFunSelectActivity.this.mContext, PrintPuzzleActivity.class));
                }
            };
            commonPopup.showPopupWindow();
        }
    }

    /**
     * Paper sizes, filled once by getActionBeanList. The local list of the same name in init is a
     * separate list of menu items.
     */
    private final List<PhotoActionBean> mList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.act_print_photo_fun_select;
    }

    @Override
    public void init() {
        albumLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (null != uri) {
                String filePathByUri = FileUtils.getFilePathByUri(this, uri);
                // Both crop flows write to this single cache file, so each crop replaces the
                // previous output.
                String savePath = getApplication().getCacheDir() + File.separator + "cunzhao.png";
                if (type == 0) {
                    cropScannerForResult(mActivity, savePath, filePathByUri, 10001);
                } else {
                    selectOnPhoto(mActivity, savePath, filePathByUri, 10002);
                }
            }
        });
        TextView tvTitle = findViewById(com.dalbelia.basemodule.R.id.tvTitle);
        findViewById(com.dalbelia.basemodule.R.id.imgBtnBack).setOnClickListener(v -> onBackPressed());
        tvTitle.setText("打印照片");
        RecyclerView rvFunSelect = findViewById(R.id.rvFunSelect);
        rvFunSelect.setLayoutManager(new LinearLayoutManager(this));

        List<PrintPhotoFunSelectAdapter.PhotoFun> mList = new ArrayList<>();
        mList.add(new PrintPhotoFunSelectAdapter.PhotoFun(R.mipmap.czdy, "寸照打印", "支持1寸2寸.."));
        mList.add(new PrintPhotoFunSelectAdapter.PhotoFun(R.mipmap.tkdy, "图库打印", "单张图片打印"));
        mList.add(new PrintPhotoFunSelectAdapter.PhotoFun(R.mipmap.ptdy, "拼图打印", "多张拼图打印"));

        PrintPhotoFunSelectAdapter printPhotoFunSelectAdapter = new PrintPhotoFunSelectAdapter(mList);
        rvFunSelect.setAdapter(printPhotoFunSelectAdapter);
        printPhotoFunSelectAdapter.setOnItemClickListener((adapter, view, position) -> selectData(position));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The crop screen returns the chosen ratio, and the paper size is found by
                // comparing its X value with each paper width. Example: choosing 2寸照 (38:51) gives
                // X 38, which matches the 38x51 entry. When no width matches, nothing opens.
                AspectRatio selectedAspectRatio = data.getParcelableExtra("com.yalantis.ucrop.CropAspectRatio");
                for (PhotoActionBean photoActionBean : getActionBeanList()) {
                    if (selectedAspectRatio != null && photoActionBean.getWidth() == selectedAspectRatio.getAspectRatioX()) {
                        PaperPreViewActivity.start(mContext, cropImagePath.getPath(), photoActionBean);
                        break;
                    }
                }
            }
        } else if (10002 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //照片编辑器
                PrintImageEditActivity.startActivityForImg(mContext,cropImagePath.getPath());
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtil.showToast("图片裁剪出错，请选择新的图片");
        }
    }

    /**
     * 图库打印 裁剪图片
     */
    public void selectOnPhoto(Activity mActivity, String outputPath, String inputPath, int requestCode) {

        // An empty path means the picked uri could not be turned into a file path; the cropper is
        // not opened.
        if (TextUtils.isEmpty(inputPath)) {
            return;
        }

        AspectRatio[] ar = new AspectRatio[6];
        ar[0] = new AspectRatio("自由", (float) 1, (float) 1, "c");
        ar[1] = new AspectRatio("A4纸", (float) 210, (float) 297, "mm");
        AspectRatio ar_1 = new AspectRatio("1:1", (float) 1, (float) 1, "weight");
        AspectRatio ar_2 = new AspectRatio("2:3", (float) 2, (float) 3, "weight");
        AspectRatio ar_3 = new AspectRatio("6:12", (float) 6, (float) 12, "weight");
        AspectRatio ar_4 = new AspectRatio("9:16", (float) 9, (float) 16, "weight");
        ar[2] = ar_1;
        ar[3] = ar_2;
        ar[4] = ar_3;
        ar[5] = ar_4;

        Uri parse = Uri.fromFile(new File(outputPath));

        Uri inUri = Uri.fromFile(new File(inputPath));
        Intent intent = new Intent(mActivity, UCropActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", parse);
        bundle.putParcelable("com.yalantis.ucrop.InputUri", inUri);

        UCrop.Options options = new UCrop.Options(bundle);
        options.setAspectRatioOptions(0, ar);
        // Must be set before the cropper starts, because onActivityResult reads it when the result
        // comes back.
        cropImagePath = new File(parse.getPath());
        intent.putExtras(bundle);
        // Uses the Activity form of startActivityForResult, so the result comes back through
        // onActivityResult with this request code.
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 用于获取可用打印纸
     */
    public List<PhotoActionBean> getActionBeanList() {
        // Filled only while empty, so repeated calls return the same eight entries. Widths and
        // heights are in millimetres, with A4 first. Entries 1 to 7 use the same widths as the
        // ID-photo ratios, which the match in onActivityResult relies on.
        if (mList.size() == 0) {
            mList.add(new PhotoActionBean(0, R.mipmap.icon_a4, 210, 297, "在A4纸打印", "速度快 耗墨少"));
            mList.add(new PhotoActionBean(1, R.mipmap.dayin1, 25, 35, "1寸照片", "25*35mm"));
            mList.add(new PhotoActionBean(2, R.mipmap.dayin2, 38, 51, "2寸照片", "38*51mm"));
            mList.add(new PhotoActionBean(3, R.mipmap.dayin2, 62, 89, "3寸照片", "62*89mm"));
            mList.add(new PhotoActionBean(4, R.mipmap.dayin2, 76, 102, "4寸照片", "76*102mm"));
            mList.add(new PhotoActionBean(5, R.mipmap.icon_5c, 89, 127, "5寸照片", "89*127mm"));
            mList.add(new PhotoActionBean(6, R.mipmap.icon_6c, 101, 152, "6寸照片", "101*152mm"));
            mList.add(new PhotoActionBean(7, R.mipmap.icon_7c, 127, 177, "7寸照片", "127*177mm"));
        }
        return mList;
    }

    /**
     * 寸照
     *
     * @param mActivity  activity
     * @param outputPath 输出图片
     * @param inputPath  用户选择的图片
     * @param requestCode 请求码
     */
    public void cropScannerForResult(Activity mActivity, String outputPath, String inputPath, int requestCode) {
        if (TextUtils.isEmpty(inputPath)) return;

        // Seven ID-photo ratios in millimetres; their X values must stay equal to the widths in
        // getActionBeanList, or the cropped result opens no preview.
        AspectRatio[] ar = new AspectRatio[7];
        ar[0] = new AspectRatio("1寸照", (float) 25, (float) 35, "mm");
        ar[1] = new AspectRatio("2寸照", (float) 38, (float) 51, "mm");
        ar[2] = new AspectRatio("3寸照", (float) 62, (float) 89, "mm");
        AspectRatio ar_3 = new AspectRatio("4寸照", (float) 76, (float) 102, "mm");
        AspectRatio ar_4 = new AspectRatio("5寸照", (float) 89, (float) 127, "mm");
        AspectRatio ar_5 = new AspectRatio("6寸照", (float) 101, (float) 152, "mm");
        AspectRatio ar_6 = new AspectRatio("7寸照", (float) 127, (float) 177, "mm");
        ar[3] = ar_3;
        ar[4] = ar_4;
        ar[5] = ar_5;
        ar[6] = ar_6;
        Uri parse = Uri.fromFile(new File(outputPath));
        Uri inUri = Uri.fromFile(new File(inputPath));
        Intent intent = new Intent(mActivity, UCropActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", parse);
        bundle.putParcelable("com.yalantis.ucrop.InputUri", inUri);

        UCrop.Options options = new UCrop.Options(bundle);
        options.setAspectRatioOptions(0, ar);
        cropImagePath = new File(parse.getPath());
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
