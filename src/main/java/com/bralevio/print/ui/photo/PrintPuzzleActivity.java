/*
 * Lets the user pick up to six gallery images and lay them out as a puzzle that can be saved and
 * opened for printing. init registers the multi-image picker, wires the back and print buttons,
 * loads the puzzle templates from an asset JSON, and adds three hidden fragments under a
 * RadioGroup that shows one at a time. It then opens the picker at once. The picker result fills
 * bitmapList and hands it, with the templates matching the image count, to the fragments at
 * indexes 1 and 2. Printing renders the visible fragment to a PNG and opens it in SeeFileActivity.
 */
package com.bralevio.print.ui.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.bean.PuzzleBean;
import com.bralevio.print.fragment.Puzzle2Fragment;
import com.bralevio.print.fragment.Puzzle3Fragment;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印拼图
 */
public class PrintPuzzleActivity extends BaseActivity {
    /**
     * Holds at most six decoded bitmaps; it is replaced only when a pick returns at least one URI.
     */
    private final List<Bitmap> bitmapList = new ArrayList<>();  //所选图片
    private final List<BaseFragment> fragmentList = new ArrayList<>();
    private PuzzleBean puzzleBean;//获取拼图模板
    private ActivityResultLauncher<String> puzzleLauncher;//拼图系统图库选择返回
    /**
     * Index into fragmentList for the fragment now shown, kept in step with the RadioGroup.
     */
    private int currSelectTable = 1;//当前选中页

    /**
     * 添加图片
     */
    public static void startImageSelection(PrintPuzzleActivity activity) {
        activity.selectImage();
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        puzzleLauncher.launch("image/*");
    }

    /**
     * Decodes an image scaled down by a power of two so its longer side is near the screen size.
     */
    private Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int maxSize = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    @Override
    public int getContentView() {
        return R.layout.act_printpuzzle;
    }

    @Override
    public void init() {
        // Registered in init, before the activity starts, because the result API requires
        // registration before that point.
        puzzleLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), result -> {
            if (result != null && !result.isEmpty()) {
                // A cancelled or empty pick skips this block, so the images from an earlier pick
                // are kept.
                bitmapList.clear();
                for (Uri uri : result) {
                    String filePath = FileUtils.getFilePathByUri(this, uri);
                    if (filePath != null) {
                        Bitmap bitmap = decodeSampledBitmap(filePath);
                        if (bitmap != null) {
                            // The count is checked after a successful decode. With eight good
                            // images, six are kept and the loop stops at the seventh.
                            if (bitmapList.size() >= 6) break;
                            bitmapList.add(bitmap);
                        }
                    }
                }
            }

            // The list is empty only if the first pick was cancelled or no chosen file could be
            // decoded; either case closes the screen.
            if (bitmapList.isEmpty()) finish();
            else {
                ((Puzzle2Fragment) fragmentList.get(1)).setBitmapList(bitmapList);
                ((Puzzle2Fragment) fragmentList.get(1)).setPuzzleModelList(puzzleBean.getModel(bitmapList.size()));
                ((Puzzle3Fragment) fragmentList.get(2)).setBitmapList(bitmapList);
            }
        });


        ImageView imgBack = findViewById(R.id.imgBack);
        TextView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        imgBtnPrint.setOnClickListener(v -> {
            BaseFragment fragment = fragmentList.get(currSelectTable);
            // A millisecond timestamp gives each print its own PNG file name.
            String puzzlePath = AppConstant.CACHE_DIR_PUZZLE + "Puzzle_" + System.currentTimeMillis() + ".png";
            if (fragment instanceof Puzzle2Fragment) {
                DownloadUtils.saveBitmap(((Puzzle2Fragment) fragment).getDrawBitmap(), puzzlePath);
            } else if (fragment instanceof Puzzle3Fragment) {
                DownloadUtils.saveBitmap(((Puzzle3Fragment) fragment).getDrawBitmap(), puzzlePath);
            }
            // SeeFileActivity opens only if a file was written. If the save wrote nothing, the tap
            // does nothing.
            File _file = new File(puzzlePath);
            if (_file.exists()) {
                SeeFileActivity.start(this, new PickerBean(puzzlePath));
            }
        });


        // Loaded before selectImage runs, because the picker callback reads puzzleBean.
        puzzleBean = GsonUtils.fromJson(DownloadUtils.asset2String(this, "puzzleModel.json"), PuzzleBean.class);
        fragmentList.add(new Puzzle2Fragment());
        fragmentList.add(new Puzzle2Fragment());
        fragmentList.add(new Puzzle3Fragment());
        FragmentTransaction _fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // All fragments are added hidden in one transaction; the tab listener below chooses which
        // one becomes visible.
        for (int i = 0; i < fragmentList.size(); i++) {
            _fragmentTransaction.add(R.id.frameLayout, fragmentList.get(i));
            _fragmentTransaction.hide(fragmentList.get(i));
        }
        _fragmentTransaction.commit();

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The old fragment is hidden before currSelectTable changes, so exactly one stays
            // visible.
            fragmentTransaction.hide(fragmentList.get(currSelectTable));
            if (checkedId == R.id.cbTheme) {
                currSelectTable = 0;
            } else if (checkedId == R.id.cbPuzzle) {
                currSelectTable = 1;
            } else if (checkedId == R.id.cbVer) {
                currSelectTable = 2;
            }
            fragmentTransaction.show(fragmentList.get(currSelectTable)).commit();
        });
        // Checking the middle tab fires the listener, which shows index 1. That is the fragment
        // that receives the templates.
        radioGroup.check(R.id.cbPuzzle);

        //点击列表框事件
        findViewById(R.id.frameLayout).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Tapping the puzzle area opens the picker again to replace the images.
                startImageSelection(PrintPuzzleActivity.this);
            }
        });


        selectImage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
