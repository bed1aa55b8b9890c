/*
 * Finds the files that fit the format regex and directory list of the chosen function type, then
 * lets the user filter them by file name. initView must run before initData, because searchAll
 * reads format, filePathList and fileAdapter, which initView sets. searchAll scans once on a
 * background thread and caches the result in pickerBeans. After that, searchFiles only filters
 * that cache in memory and never scans the disk again. For QQ and WeiXin types there is also an
 * import button that copies a document picked by the user and opens it in SeeFileActivity.
 */
package com.bralevio.print.ui.file;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fileimport.FileTypeUtils;
import app.fileimport.ImportAddDialog;
import app.fileimport.ImportHelper;

import com.bralevio.new_print.ui.adapter.PrintFileAdapter;
import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.databinding.ActivityFilePickerBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FileSearchActivity extends BaseViewBindingActivity<ActivityFilePickerBinding> {
    private PrintFileAdapter fileAdapter;
    /**
     * Starts empty, so a filter run before the scan finishes shows nothing; the scan callback
     * later replaces it with its own list.
     */
    private List<FileBean> pickerBeans = new ArrayList<>();
    private List<String> filePathList;
    private String format;
    private FunctionType functionType;//功能类型

    /**
     * These static accessors let the anonymous classes in searchAll reach the private state
     * through a plain activity reference.
     */
    public static PrintFileAdapter getFileAdapter(FileSearchActivity activity) {
        return activity.fileAdapter;
    }

    public static List getFilePathList(FileSearchActivity activity) {
        return activity.filePathList;
    }

    public static String getFormat(FileSearchActivity activity) {
        return activity.format;
    }

    public static void setPickerBeans(FileSearchActivity activity, List pickerBeans) {
        activity.pickerBeans = pickerBeans;
    }

    public static void triggerSearch(FileSearchActivity activity) {
        activity.searchFiles();
    }

    /**
     * The function type travels as a Serializable extra under "functionType", which initView reads
     * back with the same key.
     */
    public static void start(Context context, FunctionType functionType) {
        Intent starter = new Intent(context, FileSearchActivity.class);
        starter.putExtra("functionType", functionType);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        searchAll();
    }

    /**
     * The picker launcher is registered here, while initView runs. AndroidX requires
     * registerForActivityResult to be called before the activity is started, so this cannot move
     * into a click handler.
     */
    private void initInputAdd() {
        if (functionType == FunctionType.QQ || functionType == FunctionType.WeiXin) {
            // The "usedInputAdd" flag is saved on the first tap of the import button, so the
            // animation shows only until the user has used import once.
            if (!SharedPrefUtil.getBoolean("usedInputAdd", false)) {
                binding.lottie.setVisibility(View.VISIBLE);
                binding.lottie.playAnimation();
            }
            ActivityResultLauncher<String> launcher = registerForActivityResult(ImportHelper.createDocumentPicker(), uri -> {
                String srcPath = ImportHelper.importFile(this, uri, "OTHER");
                LogUtils.showLog("导入文件地址：" + srcPath);
                // A null path from the import means nothing happens: no toast and no viewer is
                // opened.
                if (srcPath != null) {
                    FileBean bean = new FileBean(srcPath);
                    ToastUtil.showToast("导入成功");
                    SeeFileActivity.start(mContext, bean);
                }
            });
            binding.imgInput.setOnClickListener(view -> {
                SharedPrefUtil.saveBoolean("usedInputAdd", true);
                binding.lottie.cancelAnimation();
                binding.lottie.setVisibility(View.GONE);
                new ImportAddDialog(mActivity, () -> launcher.launch("*/*")).show();
            });
        } else {
            binding.llImport.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        functionType = (FunctionType) getIntent().getSerializableExtra("functionType");
        String title = FileTypeUtils.getTypeLabel(functionType);
        format = FileTypeUtils.getFileRegex(functionType);
        filePathList = FileTypeUtils.getDirectories(functionType);
        setStatusBarColor(getResources().getColor(com.bralevio.printer.R.color.color_f6f7f8));
        setStatusBarTextColor(true);
        initInputAdd();
        binding.backBt.setOnClickListener(view -> finish());
        binding.tvTitle.setText(title);
        fileAdapter = new PrintFileAdapter();
        binding.rvFile.setAdapter(fileAdapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set but turned off, so no empty placeholder appears while the first
        // scan runs; searchAll turns it on when results arrive.
        fileAdapter.setEmptyView(R.layout.base_kkry);
        fileAdapter.setUseEmpty(false);
        binding.btClose.setOnClickListener(view -> {
            binding.etSearch.setText("");
            searchFiles();
        });
        binding.btSearch.setOnClickListener(view -> searchFiles());
        // Returning true consumes the keyboard's search action; other actions fall through to
        // default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFiles();
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text restores the full list at once. Typing only shows the clear
                // button, and filtering waits for the search button or the keyboard action.
                if (TextUtils.isEmpty(s.toString())) {
                    searchFiles();
                    binding.btClose.setVisibility(View.GONE);
                } else {
                    binding.btClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the loading view, then runs FileUtils.searchFiles off the main thread with an empty
     * keyword and this screen's format and directories. Only onComplete is used; per-path results
     * are ignored.
     */
    private void searchAll() {
        showLoadView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.searchFiles(mContext, "", getFormat(FileSearchActivity.this), getFilePathList(FileSearchActivity.this), new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(List<FileBean> beans) {
                        // Adapter and view changes are posted back to the UI thread, because the
                        // callback arrives on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFileAdapter(FileSearchActivity.this).setUseEmpty(true);
                                // The same list instance becomes both the cache and the adapter
                                // data, so an empty query later hands that instance back to the
                                // adapter.
                                setPickerBeans(FileSearchActivity.this, beans);
                                getFileAdapter(FileSearchActivity.this).setList(beans);
                                hideLoadView();
                            }
                        });
                    }

                    @Override
                    public void onPathComplete(String path, List<FileBean> list) {

                    }
                });
            }
        }).start();
    }

    /**
     * Filters the cached list by a case-sensitive substring match on the trimmed query. For
     * example, "Rep" matches "Report.pdf" but "rep" does not. An empty or whitespace-only query
     * shows the whole cache.
     */
    private void searchFiles() {
        List<FileBean> newData = new ArrayList<>();
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            for (FileBean item : pickerBeans) {
                if (item.getFileName().contains(binding.etSearch.getText().toString().trim())) {
                    newData.add(item);
                }
            }
            fileAdapter.setList(newData);
        } else {
            fileAdapter.setList(pickerBeans);
        }
    }
}
