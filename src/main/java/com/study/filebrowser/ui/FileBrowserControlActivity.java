/*
 * Lets the user browse to a folder and copy or move a set of files into it, then reports success
 * or failure to the calling activity. The caller must go through startActivityForResult, which
 * puts the selection and the starting breadcrumb list in static fields before launch; init later
 * reads both. Two lists back the screen: breadcrumbs in navAdapter and the current folder's
 * entries in catalogAdapter. The nav adapter's callback refills the catalog, and tapping a catalog
 * folder calls back into the nav adapter. The complete button does the file work on a background
 * thread and returns to the UI thread to report and close.
 */
package com.study.filebrowser.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.filebrowser.R;
import com.study.filebrowser.base.CatalogAdapter;
import com.study.filebrowser.base.FileInfo;
import com.study.filebrowser.base.FileUtils;
import com.study.filebrowser.base.ICatalogClick;
import com.study.filebrowser.base.NavAdapter;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sortkey.CharSortKeyUtil;

/**
 * 文件（夹）复制或移动
 */
public class FileBrowserControlActivity extends BaseActivity {
    public static final int STATUS_COPY = 100;
    public static final int STATUS_MOVE = 200;
    /**
     * Static hand-off from startActivityForResult; it is read when the copy or move runs, not
     * copied into the activity.
     */
    public static List<FileInfo> fileInfoList;
    public static List<FileInfo> currNavList;

    private RecyclerView rvNavigation;
    private RecyclerView rvCatalog;
    private NavAdapter navAdapter;
    private CatalogAdapter catalogAdapter;

    private final List<FileInfo> navInfoList = new ArrayList<>();
    private final List<FileInfo> catalogInfoList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.act_file_browser_control;
    }

    @Override
    public void init() {
        // Re-created by the system (e.g. after the process was killed) without the hand-off, so
        // there is nothing to copy or move.
        if (fileInfoList == null || currNavList == null) {
            finish();
            return;
        }
        ImageView imgBtnBack=findViewById(R.id.imgBtnBack);
        rvNavigation=findViewById(R.id.rvNavigation);
        rvCatalog=findViewById(R.id.rvCatalog);

        imgBtnBack.setOnClickListener(v -> onBackPressed());

        initView();
        initControl();
    }

    private void initControl() {
        View btnCancel=findViewById(R.id.tvBtnCancel);
        TextView btnComplete=findViewById(R.id.tvBtnComplete);
        Intent intent=getIntent();
        // The extra defaults to 0. Any value other than STATUS_COPY gets the move label.
        final int status=intent.getIntExtra("status",0);

        final String actionName;
        if(status==STATUS_COPY){
            actionName="粘贴";
        }else{
            actionName="移动";
        }

        btnComplete.setText(actionName);

        btnCancel.setOnClickListener(v -> onBackPressed());

        btnComplete.setOnClickListener(v -> {
            showLoadView("正在"+actionName+",请稍后...");
            new Thread(()->{
                // success starts true, so an empty selection skips every loop and is reported as
                // success.
                boolean success=true;
                if(status==STATUS_MOVE){
                    for(FileInfo fileInfo:fileInfoList){
                        // The target is the last breadcrumb, read again for each file. A failed
                        // copy stops the loop, and the delete pass below runs only if every copy
                        // succeeded, so sources are removed only after all copies exist.
                        success=FileUtils.copyFileAndFolder(fileInfo.getFile(), navAdapter.getCurrFileInfo().getFile());
                        if(!success){
                            break;
                        }
                    }
                    if(success){
                        for(FileInfo fileInfo:fileInfoList){
                            success=FileUtils.delFile(fileInfo.getFile());
                            if(!success){
                                break;
                            }
                        }
                    }

                }else if(status==STATUS_COPY){
                    for(FileInfo fileInfo:fileInfoList){
                        success=FileUtils.copyFileAndFolder(fileInfo.getFile(), navAdapter.getCurrFileInfo().getFile());
                        if(!success){
                            break;
                        }
                    }
                }

                boolean finalSuccess = success;
                // The views and the toast must be touched on the UI thread, so the result is
                // posted there.
                runOnUiThread(()->{
                    // The dialog is hidden first because BaseActivity.onBackPressed only closes a
                    // visible loading dialog. Without this, onBackPressed would not leave the
                    // screen.
                    hideLoadView();
                    ToastUtil.showToast(actionName + (finalSuccess ? "成功" : "失败"));
                    setResult(finalSuccess ?RESULT_OK:RESULT_CANCELED);
                    onBackPressed();
                });
            }).start();
        });

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCatalog.setLayoutManager(layoutManager);
        catalogAdapter = new CatalogAdapter(catalogInfoList, new ICatalogClick() {
            @Override
            public void itemEnter(FileInfo fileInfo) {
                File file = fileInfo.getFile();
                if (file.isDirectory()) {
                    // Only directories react to a tap. After entering one, the breadcrumb row
                    // scrolls to its last item so the new folder stays in view.
                    getNavAdapter(FileBrowserControlActivity.this).enterFolder(file);
                    getRvNavigation(FileBrowserControlActivity.this).scrollToPosition(getNavInfoList(FileBrowserControlActivity.this).size() - 1);
                }
            }

            @Override
            public void itemSelectChange(int pos) {
            }
        });
        rvCatalog.setAdapter(catalogAdapter);

        LinearLayoutManager layoutManagerNav = new LinearLayoutManager(this);
        layoutManagerNav.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNavigation.setLayoutManager(layoutManagerNav);
        // The breadcrumbs are copied into this activity's own list, so the list object passed by
        // the caller is not the one given to NavAdapter.
        navInfoList.addAll(currNavList);
        // Each time the nav adapter reports a folder, the catalog is rebuilt from that folder's
        // sorted entries.
        navAdapter = new NavAdapter(navInfoList, fileInfo -> {
            File file = fileInfo.getFile();
            catalogInfoList.clear();
            for (File f : sortName(file.listFiles())) {
                catalogInfoList.add(new FileInfo(f));
            }
            catalogAdapter.notifyDataSetChanged();
            rvCatalog.scrollBy(0, 0);
        });
        rvNavigation.setAdapter(navAdapter);
        navAdapter.refreshDir();
    }

    /**
     * listFiles gives null when a folder can't be listed, which becomes an empty list.
     * Arrays.asList is sortable in place.
     */
    private List<File> sortName(File[] files) {
        List<File> list;
        if (files == null) {
            list = new ArrayList<>();
        } else {
            list = Arrays.asList(files);
        }
        // Directories sort before files. Otherwise each uppercased name is rewritten by its first
        // char: CJK gets "." plus its sort-key text, and chars below '0' or between '9' and 'A'
        // get "{" plus its sort-key text. Other names compare as they are. Because '.' (0x2E) is
        // below '0' and '{' (0x7B) is above 'Z', "中文" sorts before "ABC", and "#A" and "@X" come
        // last.
        Collections.sort(list, (o1, o2) -> {
            if(o1.isDirectory()&&o2.isFile()){
                return -1;
            }
            if(o1.isFile()&&o2.isDirectory()){
                return 1;
            }
            String s1 = o1.getName().toUpperCase();
            char c1 = s1.toCharArray()[0];
            StringBuilder b1 = new StringBuilder();
            for (char ch : s1.toCharArray()) {
                b1.append(Arrays.toString(CharSortKeyUtil.toSortKeys(ch)));
            }
            if (c1 >= 0x4E00 && c1 <= 0x9FA5) {
                s1 = "." + b1;
            } else if (c1 < 0x0030) {
                s1 = "{" + b1;
            } else if (c1 > 0x0039 && c1 < 0x0041) {
                s1 = "{" + b1;
            }

            String s2 = o2.getName().toUpperCase();
            char c2 = s2.toCharArray()[0];
            StringBuilder b2 = new StringBuilder();
            for (char ch : s2.toCharArray()) {
                b2.append(Arrays.toString(CharSortKeyUtil.toSortKeys(ch)));
            }
            if (c2 >= 0x4E00 && c2 <= 0x9FA5) {
                s2 = "." + b2;
            } else if (c2 < 0x0030) {
                s2 = "{" + b2;
            } else if (c2 > 0x0039 && c2 < 0x0041) {
                s2 = "{" + b2;
            }

            return s1.compareTo(s2);
        });
        return list;
    }



    /**
     * The status is also the request code, so onActivityResult can tell a copy from a move. The
     * result is RESULT_OK only when every step succeeded.
     */
    public static void startActivityForResult(Activity activity, List<FileInfo> fileInfo, List<FileInfo> currNavInfoList, int status){
        FileBrowserControlActivity.fileInfoList=fileInfo;
        FileBrowserControlActivity.currNavList=currNavInfoList;
        Intent intent=new Intent(activity,FileBrowserControlActivity.class);
        intent.putExtra("status",status);
        activity.startActivityForResult(intent,status);
    }

    /**
     * These accessors let the anonymous ICatalogClick reach the activity's adapter, list and
     * breadcrumb view.
     */
    public static List getNavInfoList(FileBrowserControlActivity activity) {
        return activity.navInfoList;
    }

    public static RecyclerView getRvNavigation(FileBrowserControlActivity activity) {
        return activity.rvNavigation;
    }

    public static NavAdapter getNavAdapter(FileBrowserControlActivity activity) {
        return activity.navAdapter;
    }

}
