/*
 * Lists imported documents under six tabs (all, DOC, PDF, TXT, XLS, PPT) and lets the user import
 * more. On start a background thread queries every file through ImportHelper and sorts each one
 * into allFiles and at most one extension list. It then posts back to the UI thread to hide the
 * loading view and show the list for the selected tab. fileType is the tab index used by the
 * intent extra, the tab click handler and the switch in refreshList, so all three must keep the
 * order of titleList. A picked document is saved through ImportHelper, inserted at the front of
 * the lists and then opened for preview.
 */
package com.bralevio.new_print.ui.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.ui.adapter.PrintFileAdapter;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.databinding.ActivityImportedFileBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.fileimport.ImportHelper;
import app.fileimport.ImportSourceDialog;

/**
 * 已导入的文件
 * <p>
 * 包含文件的导入和管理
 */
public class ImportedFileActivity extends BaseViewBindingActivity<ActivityImportedFileBinding> {

    /**
     * Selected tab, 0 to 5 in titleList order; 0 shows allFiles.
     */
    public int fileType;
    public PrintFileAdapter fileAdapter;
    // 文档文件集合
    public final List<FileBean> allFiles = new ArrayList<>();
    public final List<FileBean> docFiles = new ArrayList<>();
    public final List<FileBean> pdfFiles = new ArrayList<>();
    public final List<FileBean> txtFiles = new ArrayList<>();
    public final List<FileBean> xlsFiles = new ArrayList<>();
    public final List<FileBean> pptFiles = new ArrayList<>();

    @Override
    public void initData() {

        // The order here fixes the meaning of fileType and of the cases in refreshList.
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("DOC");
        titleList.add("PDF");
        titleList.add("TXT");
        titleList.add("XLS");
        titleList.add("PPT");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);

        // getCount() gives the tab count, getIndicator() builds the underline indicator and
        // getTitleView() builds the title view for one tab.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.main));
                // 设置指示线宽度
                // 设置图标样式为圆角矩形
                indicator.setLineWidth(LazyUtils.dp2px(context, 20));
                indicator.setRoundRadius(20);
                // 设置指示线高度
                indicator.setLineHeight(LazyUtils.dp2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(com.bralevio.printer.R.layout.nav_search_type);
                TextView title = pagerTitleView.findViewById(com.bralevio.printer.R.id.tvTitle);
                title.setText(titleList.get(index));


                //自定义选中的样式
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextSize(18); // 选中放大
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextSize(14); // 未选中还原
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a tab only changes fileType and refills the adapter from the lists
                // already grouped; nothing is queried again.
                pagerTitleView.setOnClickListener(view -> {
                    fileType = index;
                    refreshList();
                });

                return pagerTitleView;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);

        // The file query runs off the UI thread; searchFiles posts its result back with
        // runOnUiThread.
        new Thread(this::loadFilesAsync).start();
    }

    @Override
    public void initView() {
        // Starting tab from openWithType; 0, all files, when the extra is missing.
        fileType = getIntent().getIntExtra("type", 0);

        binding.top.backBt.setOnClickListener(view -> finish());
        binding.top.tvTitle.setText("全部");
        // 注册文档选择器
        ActivityResultLauncher<String> documentLauncher = registerForActivityResult(
                ImportHelper.createDocumentPicker(),
                this::importFile
        );

        // documentLauncher is registered above during setup, as the Activity Result API requires
        // registration before the activity is started; the Uri it returns goes to importFile.
        binding.imgImport.setOnClickListener(view -> showImportDialog(documentLauncher, view));
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new PrintFileAdapter();
        binding.rvFile.setAdapter(fileAdapter);
        // The empty view stays off until refreshList runs, so the no-files layout does not appear
        // while the first query is still loading.
        fileAdapter.setUseEmpty(false);

        fileAdapter.setEmptyView(R.layout.base_no_import);
    }


    /**
     * 查询全部文件并按类型分组
     * 完成后回到主线程刷新列表
     */
    private void searchFiles() {
        // Takes the whole result at once and then regroups it from scratch.
        List<FileBean> fileBeans = ImportHelper.queryFiles("ALL", null);

        runOnUiThread(() -> {
            // Every list is cleared before regrouping, so a repeated search does not duplicate
            // entries.
            allFiles.clear();
            docFiles.clear();
            pdfFiles.clear();
            txtFiles.clear();
            xlsFiles.clear();
            pptFiles.clear();

            // Index -1 appends, keeping the order returned by queryFiles.
            for (FileBean fileBean : fileBeans) {
                addFile(fileBean, -1);
            }

            onSearchFinished();
        });
    }


    /**
     * Puts the file into allFiles and into the first extension list whose pattern matches the
     * path; a path with any other extension, e.g. .png, lands only in allFiles. A negative index
     * appends, any other index inserts at that position in both lists, so 0 puts the file first
     * even when a list is empty.
     */
    public final void addFile(FileBean fileBean, int index) {
        if (index < 0) {
            allFiles.add(fileBean);
        } else {
            allFiles.add(index, fileBean);
        }

        if (LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$", fileBean.getFilePath())) {
            if (index < 0) {
                docFiles.add(fileBean);
            } else {
                docFiles.add(index, fileBean);
            }
        } else if (LazyUtils.isMatch("(.*)(\\.pdf)$", fileBean.getFilePath())) {

            if (index < 0) {
                pdfFiles.add(fileBean);
            } else {
                pdfFiles.add(index, fileBean);
            }
        } else if (LazyUtils.isMatch("(.*)(\\.txt)$", fileBean.getFilePath())) {

            if (index < 0) {
                txtFiles.add(fileBean);
            } else {
                txtFiles.add(index, fileBean);
            }
        } else if (LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$", fileBean.getFilePath())) {

            if (index < 0) {
                xlsFiles.add(fileBean);
            } else {
                xlsFiles.add(index, fileBean);
            }
        } else if (LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$", fileBean.getFilePath())) {

            if (index < 0) {
                pptFiles.add(fileBean);
            } else {
                pptFiles.add(index, fileBean);
            }
        }

    }


    public final void loadFilesAsync() {
        searchFiles();
    }


    public final void importFile(Uri uri) {
        // ImportHelper returns a saved file path or null; on null nothing is added and no message
        // is shown.
        String savedFilePath = ImportHelper.importFile(mContext, uri, "OTHER");
        LogUtils.showLog("导入文件地址：" + savedFilePath);
        if (savedFilePath != null) {
            FileBean fileBean = new FileBean(savedFilePath);
            // Index 0 puts the new file at the top of allFiles and of its type list; the preview
            // below then opens for this same FileBean.
            addFile(fileBean, 0);
            refreshList();
            ToastUtil.showToast("导入成功");

            //跳转到预览
            SeeFileActivity.start(mContext, fileBean);
        }
    }

    public final void showImportDialog(ActivityResultLauncher<String> documentLauncher, View view) {
        ImportSourceDialog importSourceDialog = new ImportSourceDialog(mActivity, documentLauncher);
        importSourceDialog.show();
    }

    public final void onSearchFinished() {
        hideLoadView();
        refreshList();
    }

    /**
     * Rebuilds the shown list from the grouped lists for fileType; a value outside 0 to 5 matches
     * no case and leaves the adapter as it was.
     */
    public final void refreshList() {
        binding.magicIndicator.onPageScrollStateChanged(0);
        binding.magicIndicator.onPageSelected(fileType);

        // From here on an empty type list shows the base_no_import layout.
        fileAdapter.setUseEmpty(true);

        switch (fileType) {
            case 0:
                fileAdapter.setList(allFiles);
                break;
            case 1:
                // Moves the entry whose path equals ImportHelper.guideDocPath to the front, and
                // starting at 1 skips the entry already first. For [a, guide, b], i = 1 removes
                // guide and reinserts it at 0, giving [guide, a, b], and i = 2 then checks b.
                for (int i = 1; i < docFiles.size(); i++) {
                    FileBean fileBean = docFiles.get(i);
                    if (Objects.equals(fileBean.getFilePath(), ImportHelper.guideDocPath)) {
                        docFiles.remove(fileBean);
                        docFiles.add(0, fileBean);
                    }
                }
                fileAdapter.setList(docFiles);
                break;
            case 2:
                fileAdapter.setList(pdfFiles);
                break;
            case 3:
                fileAdapter.setList(txtFiles);
                break;
            case 4:
                fileAdapter.setList(xlsFiles);
                break;
            case 5:
                fileAdapter.setList(pptFiles);
                break;
        }
    }

    /**
     * Entry point for other screens; type is the tab index to open, read back in initView.
     */
    public static void openWithType(Context context, int type) {
        Intent intent = new Intent(context, ImportedFileActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
