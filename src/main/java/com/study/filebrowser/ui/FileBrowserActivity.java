/*
 * Browses external storage with a horizontal breadcrumb list (NavAdapter over navInfoList) driving
 * a vertical listing (CatalogAdapter over catalogInfoList). init gates everything on the storage
 * permission, and initView then wires both adapters and the edit-mode toggle. initControl adds the
 * selection actions: compress, create, move, copy, rename, delete and select all. After any
 * action, the browser refreshes the folder and leaves selection mode through
 * setControlEnable(false) on both adapters. Move and copy are handed to FileBrowserControlActivity
 * and finished in onActivityResult.
 */
package com.study.filebrowser.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.filebrowser.FileBrowserApi;
import com.study.filebrowser.R;
import com.study.filebrowser.base.CatalogAdapter;
import com.study.filebrowser.base.FileInfo;
import com.study.filebrowser.base.FileUtils;
import com.study.filebrowser.base.ICatalogClick;
import com.study.filebrowser.base.InputDialog;
import com.study.filebrowser.base.NavAdapter;
import com.study.filebrowser.dialog.DelDialog;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sortkey.CharSortKeyUtil;

import permissions.PermissionUtils2;

public class FileBrowserActivity extends BaseActivity {

    /**
     * Breadcrumb path from the storage root down to the folder shown. Its last index is the
     * deepest folder, which is why entering a folder scrolls to size() - 1. It is also passed to
     * the move and copy screen.
     */
    private final List<FileInfo> navInfoList = new ArrayList<>();

    /**
     * Entries of the folder shown, rebuilt in place by the NavAdapter listener so that
     * CatalogAdapter keeps the same list instance.
     */
    private final List<FileInfo> catalogInfoList = new ArrayList<>();

    private final int STATUS_READ = 0;

    private final int STATUS_CONTROL = 1;

    private NavAdapter navAdapter;

    private CatalogAdapter catalogAdapter;

    /**
     * Tracks whether the edit bar is shown, so that tvBtnEdit knows whether to enter or leave
     * selection mode.
     */
    private int currStatus = STATUS_READ;

    private TextView tvBtnEdit;

    private RecyclerView rvNavigation;

    private RecyclerView rvCatalog;

    private View llControlTop;

    private View imgBtnExitControl;

    private TextView tvSelectNumber;

    private View llControl;

    /**
     * Must run after initView has created both adapters, because every handler here reads
     * catalogAdapter or navAdapter.
     */
    private void initControl() {
        View tvBtnCompress = findViewById(R.id.tvBtnCompress);
        View tvBtnCreate = findViewById(R.id.tvBtnCreate);
        View tvBtnMove = findViewById(R.id.tvBtnMove);
        View tvBtnCopy = findViewById(R.id.tvBtnCopy);
        View tvBtnRename = findViewById(R.id.tvBtnRename);
        View tvBtnDel = findViewById(R.id.tvBtnDel);
        View tvBtnAll = findViewById(R.id.tvBtnAll);
        tvBtnCompress.setOnClickListener(v -> {
            List<FileInfo> selectFileInfoList = catalogAdapter.getSelectFileInfoList();
            if (selectFileInfoList.size() == 0) {
                ToastUtil.showToast("请先选择文件或文件夹");
                return;
            }
            // The entered name becomes the archive name. The zip is written beside the first
            // selected item as <parent>/<name>.zip.
            InputDialog dialog = new InputDialog(this, s -> {
                showLoadView("正在压缩，请稍后...");
                // The loading view cannot be cancelled, so the user cannot act on the folder while
                // the worker thread is zipping.
                loadView.setCancelable(false);
                new Thread(() -> {
                    List<File> fileList = new ArrayList<>();
                    for (FileInfo fileInfo : selectFileInfoList) {
                        fileList.add(fileInfo.getFile());
                    }
                    boolean success = FileUtils.ZipFolders(fileList, new File(fileList.get(0).getParent() + File.separator + s + ".zip"));
                    // Adapters and toasts are touched only on the UI thread, after the worker
                    // thread has finished.
                    runOnUiThread(() -> {
                        ToastUtil.showToast(success ? "压缩成功" : "压缩失败");
                        navAdapter.refreshDir();
                        navAdapter.setControlEnable(false);
                        catalogAdapter.setControlEnable(false);
                        hideLoadView();
                    });
                }).start();
            });
            dialog.setTitle("压缩文件");
            dialog.show();
        });
        tvBtnCreate.setOnClickListener(v -> {
            InputDialog dialog = new InputDialog(this, s -> {
                // Creates a folder, not a file, inside the folder currently shown in the
                // breadcrumb. This runs synchronously on the UI thread.
                String path = navAdapter.getCurrFileInfo().getFile().getAbsolutePath() + File.separator + s;
                File fileNew = new File(path);
                ToastUtil.showToast(fileNew.mkdir() ? "创建成功" : "创建失败");
                navAdapter.refreshDir();
                navAdapter.setControlEnable(false);
                catalogAdapter.setControlEnable(false);
            });
            dialog.show();
        });
        tvBtnMove.setOnClickListener(v -> {
            List<FileInfo> selectFileInfoList = catalogAdapter.getSelectFileInfoList();
            if (selectFileInfoList.size() == 0) {
                ToastUtil.showToast("请先选择文件或文件夹");
                return;
            }
            // Request code 200 marks a move. onActivityResult refreshes only for this code and
            // only on RESULT_OK.
            FileBrowserControlActivity.startActivityForResult(this, selectFileInfoList, navInfoList,200);
        });
        tvBtnCopy.setOnClickListener(v -> {
            List<FileInfo> selectFileInfoList = catalogAdapter.getSelectFileInfoList();
            if (selectFileInfoList.size() == 0) {
                ToastUtil.showToast("请先选择文件或文件夹");
                return;
            }
            // Request code 100 marks a copy. onActivityResult only leaves selection mode for it
            // and does not refresh.
            FileBrowserControlActivity.startActivityForResult(this, selectFileInfoList, navInfoList,100);
        });
        tvBtnRename.setOnClickListener(v -> {
            List<FileInfo> selectFileList = catalogAdapter.getSelectFileInfoList();
            // Rename needs exactly one selection. Zero or several selections both fall through to
            // the toast below.
            if (selectFileList.size() == 1) {
                InputDialog dialog = new InputDialog(this, s -> {
                    boolean success = FileUtils.renameFile(selectFileList.get(0).getFile(), s);
                    if (success) {
                        ToastUtil.showToast("重命名成功");
                        navAdapter.refreshDir();
                        navAdapter.setControlEnable(false);
                        catalogAdapter.setControlEnable(false);
                        return;
                    }
                    ToastUtil.showToast("重命名失败");
                });
                dialog.setTitle("新文件/文件夹名字");
                dialog.show();
                return;
            }
            ToastUtil.showToast("一次只能重命名一个文件或文件夹");
        });
        tvBtnDel.setOnClickListener(v -> {
            // Uses the File list rather than FileInfo. Its size is captured in the confirmation
            // text, for example "…选中的3项…" for three items.
            List<File> selectFileList = catalogAdapter.getSelectFileList();
            if (selectFileList.size() == 0) {
                ToastUtil.showToast("请选择文件或文件夹");
                return;
            }
            new DelDialog(mContext, "是否确定要删除已选中的" + selectFileList.size() + "项文件或文件夹？", () -> {
                showLoadView("正在删除...");
                loadView.setCancelable(false);
                // Deletion runs off the UI thread. The single boolean from delFiles decides the
                // toast for the whole batch.
                new Thread(() -> {
                    boolean success = FileUtils.delFiles(selectFileList);
                    runOnUiThread(() -> {
                        navAdapter.refreshDir();
                        navAdapter.setControlEnable(false);
                        catalogAdapter.setControlEnable(false);
                        ToastUtil.showToast(success ? "删除成功" : "删除失败");
                        hideLoadView();
                    });
                }).start();
            }).show();
        });
        // Selection count updates arrive through itemSelectChange, which rewrites tvSelectNumber.
        tvBtnAll.setOnClickListener(v -> catalogAdapter.setSelectAll());
    }

    private void initView() {
        // The instance-initializer block sets the orientation right after the LinearLayoutManager
        // is built.
        rvCatalog.setLayoutManager(new LinearLayoutManager(this) {{
            setOrientation(VERTICAL);
        }});
        catalogAdapter = new CatalogAdapter(catalogInfoList, new ICatalogClick() {
            @Override
            public void itemEnter(FileInfo info) {
                File file = info.getFile();
                if (file.isDirectory()) {
                    navAdapter.enterFolder(file);
                    rvNavigation.scrollToPosition(navInfoList.size() - 1);
                    return;
                }
                FileBrowserApi.ICallback iCallback = FileBrowserApi.iCallback;
                if (iCallback != null) {
                    iCallback.fileClick(info.getFile());
                }
            }

            @Override
            public void itemSelectChange(int selectedNumber) {
                tvSelectNumber.setText(String.format("已选中 %d 项", selectedNumber));
            }
        });
        rvCatalog.setAdapter(catalogAdapter);
        rvNavigation.setLayoutManager(new LinearLayoutManager(this) {{
            setOrientation(HORIZONTAL);
        }});
        // The root breadcrumb is the external storage directory. It is added before NavAdapter is
        // built so that the adapter starts with one entry.
        navInfoList.add(new FileInfo(Environment.getExternalStorageDirectory()));
        // Rebuilds catalogInfoList from the given folder's listing in sortName order. A null
        // listing, for example from an unreadable folder, yields an empty catalog.
        navAdapter = new NavAdapter(navInfoList, info -> {
            File file = info.getFile();
            catalogInfoList.clear();
            for (File f : sortName(file.listFiles())) {
                catalogInfoList.add(new FileInfo(f));
            }
            catalogAdapter.notifyDataSetChanged();
            rvCatalog.scrollBy(0, 0);
        });
        rvNavigation.setAdapter(navAdapter);
        navAdapter.refreshDir();
        // Toggles between browsing and selection mode. Entering resets the counter text to 0, and
        // both adapters are switched together so that they stay in the same mode.
        tvBtnEdit.setOnClickListener(v -> {
            if (currStatus == STATUS_READ) {
                currStatus = STATUS_CONTROL;
                llControl.setVisibility(View.VISIBLE);
                llControlTop.setVisibility(View.VISIBLE);
                tvSelectNumber.setText("已选中 0 项");
                navAdapter.setControlEnable(true);
                catalogAdapter.setControlEnable(true);
            } else {
                currStatus = STATUS_READ;
                llControl.setVisibility(View.GONE);
                llControlTop.setVisibility(View.GONE);
                navAdapter.setControlEnable(false);
                catalogAdapter.setControlEnable(false);
            }
        });
        // Exit always returns to browsing, whatever the current state, and resets currStatus so
        // that the next tvBtnEdit tap enters selection mode again.
        imgBtnExitControl.setOnClickListener(v -> {
            currStatus = STATUS_READ;
            llControl.setVisibility(View.GONE);
            llControlTop.setVisibility(View.GONE);
            navAdapter.setControlEnable(false);
            catalogAdapter.setControlEnable(false);
        });
        initControl();
    }

    @Override
    public int getContentView() {
        return R.layout.act_file_browser;
    }

    @Override
    public void init() {
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        tvBtnEdit = findViewById(R.id.tvBtnEdit);
        rvNavigation = findViewById(R.id.rvNavigation);
        rvCatalog = findViewById(R.id.rvCatalog);
        llControlTop = findViewById(R.id.llControlTop);
        imgBtnExitControl = findViewById(R.id.imgBtnExitControl);
        tvSelectNumber = findViewById(R.id.tvSelectNumber);
        llControl = findViewById(R.id.llControl);
        llControlTop.setVisibility(View.GONE);
        llControl.setVisibility(View.GONE);
        imgBtnBack.setOnClickListener(v -> onBackPressed());
        // initView, and with it every adapter and click handler, runs only once
        // MANAGE_EXTERNAL_STORAGE is granted. If the request is refused, the screen stays with
        // only the back button wired.
        if (PermissionUtils2.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            initView();
            return;
        }
        List<PermissionUtils.PermissionTip> permissionTipList = new ArrayList<>();
        permissionTipList.add(
                new PermissionUtils.PermissionTip(Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        , "存储权限使用说明"
                        , LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于存储文档或照片，以及读取设备中的文档或照片等相关功能"
                ));
        // The tip list supplies the explanation shown for each requested permission. The callback
        // reports whether all of them were granted.
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isAllPermissionGrant) {
                if (isAllPermissionGrant) {
                    initView();
                }
            }
        }, permissionTipList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the move (200) and copy (100) results are handled. Both end selection mode, but
        // only a successful move reloads the folder.
        if (requestCode != 200&& requestCode != 100) return;
        if (requestCode == 200 && resultCode == RESULT_OK) {
            navAdapter.refreshDir(); // 只有成功移动了，才需要刷新数据
        }
        navAdapter.setControlEnable(false);
        catalogAdapter.setControlEnable(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //-------------------复用方法统一放到底下-------------------

    /**
     * 自定义排序
     */
    private  List<File>  sortName (File[] v ) {
        // Orders entries with folders first, then by a built key per name. Names starting with a
        // CJK ideograph (0x4e00 to 0x9fa5) get "." plus their sort keys. Names whose first
        // character is below '0', or between '9' and 'A', get "{" plus their keys. All other names
        // compare as their uppercase text. Since '.' sorts before digits and letters and '{' sorts
        // after 'Z', a name like "_tmp" lands after "ZIP", and CJK names land first.
        List<File> list;
        if (v == null) {
            list = new ArrayList<>();
        } else {
            // Arrays.asList wraps the array with a fixed size, and Collections.sort reorders it in
            // place.
            list = Arrays.asList(v);
        }
        Collections.sort(list, (o1, o2) -> {
            if (o1.isDirectory() && o2.isFile()) {
                return -1;
            }
            if (o1.isFile() && o2.isDirectory()) {
                return 1;
            }
            String n1 = o1.getName().toUpperCase();
            char c1 = n1.toCharArray()[0];
            StringBuilder b1 = new StringBuilder();
            for (char c : n1.toCharArray()) {
                // Each character's sort keys are rendered with Arrays.toString and concatenated.
                // Only names given a "." or "{" prefix use this built string.
                b1.append(Arrays.toString(CharSortKeyUtil.toSortKeys(c)));
            }
            if (c1 >= 0x4e00 && c1 <= 0x9fa5) {
                n1 = "." + b1;
            } else if (c1 < '0') {
                n1 = "{" + b1;
            } else if (c1 > '9' && c1 < 'A') {
                n1 = "{" + b1;
            }

            String n2 = o2.getName().toUpperCase();
            char c2 = n2.toCharArray()[0];
            StringBuilder b2 = new StringBuilder();
            for (char c : n2.toCharArray()) {
                b2.append(Arrays.toString(CharSortKeyUtil.toSortKeys(c)));
            }
            if (c2 >= 0x4e00 && c2 <= 0x9fa5) {
                n2 = "." + b2;
            } else if (c2 < '0') {
                n2 = "{" + b2;
            } else if (c2 > '9' && c2 < 'A') {
                n2 = "{" + b2;
            }
            return n1.compareTo(n2);
        });
        return (list);
    }

}
