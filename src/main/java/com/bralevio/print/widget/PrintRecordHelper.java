/*
 * Keeps two lists as JSON strings in SharedPrefUtil: print records under "printRecord" and
 * material downloads under "materialRecode". Print records are read from storage on every call,
 * changed, and written back whole, newest first with one entry per file path. Material downloads
 * are loaded once into the static materialRecode; getMaterialDownloadRecord returns its live list,
 * so the add and del methods change that cache and then write the whole MaterialType back. The
 * Context parameters are not used by this code.
 */
package com.bralevio.print.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.bean.Material;
import com.bralevio.print.bean.MaterialType;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrintRecordHelper {
    /**
     * Process-wide cache filled by the first getMaterialDownloadRecord call; the save methods
     * serialize this object, not a list argument.
     */
    private static MaterialType materialRecode;

    /**
     * Moves an existing record for the same path to the front with a fresh time, or inserts a new
     * one, so each path appears once, newest first.
     */
    public static void addPrintRecord(Context context, String localPath) {
        PickerBean bean = null;
        List<PickerBean> print = getPrintRecord(context);
        if (print != null && print.size() > 0) {
            for (PickerBean s : print) {
                if (s.getFilePath().equals(localPath)) {
                    // Breaking right after the remove is needed: iterating an ArrayList further
                    // after removing from it throws ConcurrentModificationException.
                    print.remove(s);
                    break;
                }
            }
            // The record keeps the path and the current time in epoch milliseconds.
            bean = new PickerBean(localPath, new Date().getTime());
            print.add(0, bean);
        } else {
            print = new ArrayList<>();
            bean = new PickerBean(localPath, new Date().getTime());
            print.add(bean);
        }
        savePrintRecord(context, print);
        Log.w("ReadRecord", "增加打印记录：" + print.size());
    }

    public static void addPrintRecord(Context context, PickerBean bean) {
        List<PickerBean> print = getPrintRecord(context);
        // getPrintRecord never returns null, so the size check alone picks the branch.
        if (print.size() > 0) {
            for (PickerBean s : print) {
                if (s.getFilePath().equals(bean.getFilePath())) {
                    print.remove(s);
                    break;
                }
            }
            print.add(0, bean);
        } else {
            print = new ArrayList<>();
            print.add(bean);
        }
        savePrintRecord(context, print);
        Log.w("ReadRecord", "增加打印记录：" + print.size());
    }

    public static void addMaterialDownloadRecord(Context context, Material material) {
        List<Material> materialDownloadRecord = getMaterialDownloadRecord(context);
        for (Material _material : materialDownloadRecord) {
            // A download with the same PDF path already recorded returns without saving, so
            // duplicates are ignored.
            if (_material.getPdfPath().equals(material.getPdfPath())) return;
        }
        // The list belongs to the cached materialRecode, so this insert is what the next line
        // serializes.
        materialDownloadRecord.add(0, material);
        SharedPrefUtil.saveString("materialRecode", GsonUtils.toJson(materialRecode));
        LogUtils.showLog("增加素材下载记录");
    }

    public static void delMaterialDownloadRecord(Context context, Material material) {
        // Removal relies on Material.equals; the cache is written back even when nothing matched.
        getMaterialDownloadRecord(context).remove(material);
        SharedPrefUtil.saveString("materialRecode", GsonUtils.toJson(materialRecode));
    }

    public static List<Material> getMaterialDownloadRecord(Context context) {
        // Storage is read only once per process; later calls return the cached list and ignore
        // storage changes.
        if (materialRecode == null) {
            String res = SharedPrefUtil.getString("materialRecode");
            if (TextUtils.isEmpty(res)) materialRecode = new MaterialType();
            else materialRecode = GsonUtils.fromJson(res, MaterialType.class);
        }
        return materialRecode.getContentList();
    }

    public static List<PickerBean> getPrintRecord(Context context) {
        List<PickerBean> print = new ArrayList<>();
        // A new list on every call, empty when nothing is stored, so callers may change it freely
        // before saving.
        String res = SharedPrefUtil.getString("printRecord");
        if (!TextUtils.isEmpty(res))
            print.addAll(GsonUtils.fromJsonList(res, PickerBean.class));
        LogUtils.showLog("获取打印记录：" + print.size());
        return print;
    }

    //根据filePath删除打印记录
    public static void removePrintRecord(Context context, PickerBean bean) {
        // Removes only the first record with the same path and saves only when the stored list was
        // non-empty.
        List<PickerBean> print = getPrintRecord(context);
        if (print != null && print.size() > 0) {
            for (PickerBean s : print) {
                if (s.getFilePath().equals(bean.getFilePath())) {
                    print.remove(s);
                    LogUtils.showLog("成功删除打印记录：" + s.getFileName());
                    break;
                }
            }
            PrintRecordHelper.savePrintRecord(context, print);
        }
    }

    public static void saveMaterialDownloadRecord(Context context) {
        // Writes materialRecode as it stands; edits made straight to the list from
        // getMaterialDownloadRecord reach storage only through this or the add and del methods.
        SharedPrefUtil.saveString("materialRecode", GsonUtils.toJson(materialRecode));
    }

    private static void savePrintRecord(Context context, List<PickerBean> print) {
        LogUtils.showLog("保存打印记录：" + print.size());
        // The whole list overwrites the stored value; nothing is merged.
        SharedPrefUtil.saveString("printRecord", GsonUtils.toJson(print));
    }
}
