/*
 * Shows the device's document files in one list with tabs for all, DOC, PDF, TXT, XLS and PPT
 * files, filtered by a name search box. A background scan fills allFiles, and the file path's
 * extension sorts each file into one of the per-type lists on the UI thread. Tab changes and
 * search events both read tabIndex and the search text, pick the matching list and hand either it
 * or a filtered copy to the adapter. The screen also opens file searches for QQ and WeChat, and
 * lets the user import a file picked through the system content chooser.
 */
package com.bralevio.new_print.ui.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.new_print.ui.adapter.PrintFileAdapter;
import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.print.ui.file.FileSearchActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityNewSearchBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.fileimport.FileTypeUtils;
import app.fileimport.ImportHelper;
import app.fileimport.ImportSourceDialog;

public class NewSearchActivity extends BaseViewBindingActivity<ActivityNewSearchBinding> {

    /**
     * Every list shown on screen goes through this adapter; an empty list shows the base_kkry
     * empty view.
     */
    public PrintFileAdapter fileAdapter;
    /**
     * After a load this refers to the callback's own list rather than a copy, so adapter calls
     * with an empty query share it.
     */
    public List<FileBean> allFiles = new ArrayList<>();
    /**
     * The per-type lists fill only inside loadFiles and follow the tab order: DOC is 1, PDF 2, TXT
     * 3, XLS 4, PPT 5.
     */
    public List<FileBean> docFiles = new ArrayList<>();
    public List<FileBean> pdfFiles = new ArrayList<>();
    public List<FileBean> txtFiles = new ArrayList<>();
    public List<FileBean> xlsFiles = new ArrayList<>();
    public List<FileBean> pptFiles = new ArrayList<>();
    /**
     * Position of the selected tab, 0 to 5, read by searchFiles so the search button, clear button
     * and IME action filter the visible category.
     */
    public int tabIndex = 0;

    @Override
    public void initData() {
        // These titles set the tab order, and that order must match the index checks in the tab
        // listener and in searchFiles.
        List<String> titlelist = new ArrayList<>();
        titlelist.add("全部");
        titlelist.add("DOC");
        titlelist.add("PDF");
        titlelist.add("TXT");
        titlelist.add("XLS");
        titlelist.add("PPT");

        for (int i = 0; i < titlelist.size(); i++) {
            TabLayout.Tab tab = binding.tlFl.newTab();
            tab.setCustomView(R.layout.home_tab_layout);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_fl);
            tv.setText(titlelist.get(i));

            binding.tlFl.addTab(tab);

            // Only the first tab gets the selected style here, so the "全部" tab looks active before
            // any selection event.
            styleTab(binding.tlFl.getTabAt(i), i == 0);
        }
        loadFiles();
    }

    @Override
    public void initView() {

        binding.top.backBt.setOnClickListener(view -> finish());
        binding.top.tvTitle.setText(getIntent().getStringExtra("title"));

        fileAdapter = new PrintFileAdapter();
        binding.rvFile.setAdapter(fileAdapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(NewSearchActivity.this));
        fileAdapter.setEmptyView(com.dalbelia.basemodule.R.layout.base_kkry);
        binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
                tabIndex = tab.getPosition();
                binding.llType.setVisibility(View.GONE);
                // Type tabs hide the import bar and add 15dp of top padding; tab 0 below undoes
                // both.
                binding.rvFile.setPadding(0, LazyUtils.dp2px(mContext, 15.0F), 0, 0);
                // Tab positions outside 0 to 5 match no branch, so the adapter gets this empty
                // list.
                List<FileBean> temp = new ArrayList<>();
                if (tab.getPosition() == 0) {
                    binding.llType.setVisibility(View.VISIBLE);
                    binding.rvFile.setPadding(0, 0, 0, 0);
                    // The trimmed query is matched case-sensitively against the file name with
                    // contains, e.g. " ab " becomes "ab" and matches "lab.pdf" but not "LAB.pdf".
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : allFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        // With no query the backing list itself goes to the adapter, not a
                        // filtered copy.
                        temp = allFiles;
                    }
                } else if (tab.getPosition() == 1) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : docFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        temp = docFiles;
                    }
                } else if (tab.getPosition() == 2) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : pdfFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        temp = pdfFiles;
                    }
                } else if (tab.getPosition() == 3) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : txtFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        temp = txtFiles;
                    }
                } else if (tab.getPosition() == 4) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : xlsFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        temp = xlsFiles;
                    }
                } else if (tab.getPosition() == 5) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                        for (FileBean fileBean : pptFiles) {
                            if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                                temp.add(fileBean);
                        }
                    } else {
                        temp = pptFiles;
                    }
                }
                // Every branch ends here, so the list on screen always follows the newly selected
                // tab.
                fileAdapter.setList(temp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The old tab returns to the plain style; reselecting a tab changes nothing.
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.btSearch.setOnClickListener(v -> {
            searchFiles();
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box refreshes the list right away, restoring the unfiltered
                // category; non-empty text only shows the clear button and waits for a search
                // action.
                if (TextUtils.isEmpty(s.toString())) {
                    searchFiles();
                    binding.btClose.setVisibility(View.GONE);
                } else {
                    binding.btClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action; other actions go on to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFiles();
                return true;
            }
            return false;
        });
        binding.btClose.setOnClickListener(v -> {
            // Clearing the text also fires onTextChanged with empty text, which refreshes the list
            // and hides this button.
            binding.etSearch.setText("");
            searchFiles();
        });
        binding.btQq.setOnClickListener(v -> {
            FileSearchActivity.start(mContext, FunctionType.QQ);
        });
        binding.btWx.setOnClickListener(v -> {
            FileSearchActivity.start(mContext, FunctionType.WeiXin);
        });
        initInputAdd();
    }

    public final void initInputAdd() {
        // AndroidX requires a result launcher to be registered before the activity starts, so it
        // is created here during view setup and only launched later from the click handler.
        ActivityResultLauncher<String> contentLauncher = registerForActivityResult(ImportHelper.createDocumentPicker(), result -> {
            importFile(result);
        });

        // A first-use hint animation shows until the import image is tapped once; the stored flag
        // keeps it hidden on later launches.
        if (!SharedPrefUtil.getBoolean("usedInputAdd", false)) {
            binding.lottie.setVisibility(View.VISIBLE);
            binding.lottie.playAnimation();
        }
        binding.imgInput.setOnClickListener(view -> {
            SharedPrefUtil.saveBoolean("usedInputAdd", true);
            binding.lottie.cancelAnimation();
            binding.lottie.setVisibility(View.GONE);
            // The dialog's local option opens the content chooser for any MIME type, and the chosen
            // Uri comes back to importFile.
            new ImportSourceDialog(mActivity, contentLauncher).show();
        });
    }

    /**
     * 导入文件
     *
     * @param uri 选中的文件 Uri
     */
    public final void importFile(Uri uri) {
        // Copies the picked content into a local file under the "OTHER" category; a null path
        // means nothing was saved, and then no toast or preview appears.
        String filePath = ImportHelper.importFile(this, uri, "OTHER");
        LogUtils.showLog("导入文件地址：" + filePath);
        if (filePath != null) {
            FileBean fileBean = new FileBean(filePath);
            ToastUtil.showToast("导入成功");
            SeeFileActivity.start(mContext, fileBean);
        }
    }

    public final void loadFiles() {
        // The loading view stays up until onComplete runs on the UI thread.
        showLoadView();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name pattern and folders both come from the Word function type, so the DOC,
                // PDF, TXT, XLS and PPT lists can only hold files that this pattern lets through.
                String regex = FileTypeUtils.getFileRegex(FunctionType.Word);
                List<String> directories = FileTypeUtils.getDirectories(FunctionType.Word);

                FileUtils.searchFiles(mContext, "", regex, directories, new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(List<FileBean> fileBeanList) {
                        // The scan callback may run off the main thread, so list and adapter
                        // updates are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                allFiles = fileBeanList;
                                // The first matching pattern wins, and the case-sensitive match is
                                // on the full path, e.g. "/docs/plan.docx" goes to docFiles while
                                // "/docs/PLAN.DOCX" matches no pattern and appears only under the
                                // all tab.
                                for (FileBean fileBean : fileBeanList) {
                                    if (LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$", fileBean.getFilePath())) {
                                        docFiles.add(fileBean);
                                    } else if (LazyUtils.isMatch("(.*)(\\.pdf)$", fileBean.getFilePath())) {
                                        pdfFiles.add(fileBean);
                                    } else if (LazyUtils.isMatch("(.*)(\\.txt)$", fileBean.getFilePath())) {
                                        txtFiles.add(fileBean);
                                    } else if (LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$", fileBean.getFilePath())) {
                                        xlsFiles.add(fileBean);
                                    } else if (LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$", fileBean.getFilePath())) {
                                        pptFiles.add(fileBean);
                                    }
                                }
                                fileAdapter.setList(allFiles);

                                hideLoadView();
                            }
                        });
                    }

                    @Override
                    public void onPathComplete(String s, List<FileBean> fileBeanList) {

                    }
                });
            }
        }).start();
    }

    /**
     * Repeats the tab listener's selection and filtering for the current tabIndex without changing
     * tab styling or layout.
     */
    public final void searchFiles() {
        List<FileBean> fileBeanList = new ArrayList<>();
        List<FileBean> files = new ArrayList<>();
        if (tabIndex == 0) {
            fileBeanList = allFiles;
        } else if (tabIndex == 1) {
            fileBeanList = docFiles;
        } else if (tabIndex == 2) {
            fileBeanList = pdfFiles;
        } else if (tabIndex == 3) {
            fileBeanList = txtFiles;
        } else if (tabIndex == 4) {
            fileBeanList = xlsFiles;
        } else if (tabIndex == 5) {
            fileBeanList = pptFiles;
        }
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            for (FileBean fileBean : fileBeanList) {
                if (fileBean.getFileName().contains(binding.etSearch.getText().toString().trim()))
                    files.add(fileBean);
            }
            // A non-empty query always yields a new list, so filtering never changes the backing
            // lists.
            fileAdapter.setList(files);
        } else {
            fileAdapter.setList(fileBeanList);
        }
    }

    /**
     * Both views come from the home_tab_layout custom view, so the tab must have been given it
     * first.
     */
    private void styleTab(TabLayout.Tab tab, boolean isSelected) {
        TextView titleTv = tab.getCustomView().findViewById(R.id.tv_fl);
        ImageView indicatorIv = tab.getCustomView().findViewById(R.id.iv_fl);

        if (isSelected) {
            titleTv.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTv.getPaint().setFakeBoldText(true);
            indicatorIv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleTv.getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height does not
            // change when the selection moves.
            indicatorIv.setVisibility(View.INVISIBLE);
        }
    }
}
