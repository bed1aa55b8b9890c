/*
 * Holds a process-wide ConfigBean and a set of fixed cache directory paths. The ConfigBean is
 * restored lazily from the JSON string saved under the "configBean" preference key, and it is
 * written back there whenever it is replaced. The paths are built during class initialisation from
 * BaseApplication.getApp().getCacheDir(), so the application object must exist before any member
 * of this class is first used. Every CACHE_DIR_* value ends with a separator.
 */
package com.bralevio.print;

import com.bralevio.print.bean.QuesInfo;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConstant {

    /**
     * In-memory copy shared by getConfigBean and setConfigBean; it stays null until one of them
     * fills it.
     */
    private static ConfigBean configBean;

    /**
     * Preferences are read only while the cached copy is null. A missing or empty string leaves it
     * null, so callers can receive null and the next call tries again.
     */
    public static ConfigBean getConfigBean() {
        if (configBean == null) {
            String configJson = SharedPrefUtil.getString("configBean");
            if (configJson != null && configJson.length() > 0) {
                configBean = GsonUtils.fromJson(configJson, ConfigBean.class);
            }
        }
        return configBean;
    }

    public static List<QuesInfo> getQuesInfoList() {
        ConfigBean config = getConfigBean();
        return new ArrayList<>();
    }

    /**
     * Memory is updated before the JSON is saved, so a new process restores the same object
     * through getConfigBean.
     */
    public static void setConfigBean(ConfigBean configBean) {
        AppConstant.configBean = configBean;
        SharedPrefUtil.saveString("configBean", GsonUtils.toJson(configBean));
    }


    // 缓存根目录路径
    public static final String CACHE_DIR_BASE = BaseApplication.getApp().getCacheDir().getAbsolutePath() +
            File.separator + "PrintCache" + File.separator;
    // 根目录下的其他文件路径
    public static final String CACHE_DIR_OTHER = BaseApplication.getApp().getCacheDir().getAbsolutePath() +
            File.separator;
    //材料路径
    public static final String CACHE_DIR_MATERIAL = CACHE_DIR_BASE + "Material" + File.separator;
    //模型路径
    public static final String CACHE_DIR_MODEL = CACHE_DIR_BASE + "Model" + File.separator;
    //扫描路径
    public static final String CACHE_DIR_SCAN = CACHE_DIR_BASE + "Scan" + File.separator;
    //照片路径
    public static final String CACHE_DIR_PHOTO = CACHE_DIR_BASE + "Photo" + File.separator;
    //拼图路径
    public static final String CACHE_DIR_PUZZLE = CACHE_DIR_BASE + "Puzzle" + File.separator;
    //资源路径
    public static final String CACHE_DIR_ASSET = CACHE_DIR_BASE + "Asset" + File.separator;

}
