/*
 * Keeps per-printer driver preference rules in the database, mirrors them in memory, and answers
 * which driver to use for a device and router type. initialize runs on the IO dispatcher: it loads
 * the cache from the database, imports a bundled asset config, then asks an optional provider for
 * newer data. Every import goes through applyConfig, which checks the config version against the
 * one stored in SharedPreferences, writes the rules, then rebuilds the cache. findPreferredDriver
 * reads only the cache: it tries an exact name match first, then the longest rule name found
 * inside the device name.
 */
package com.bralevio.printsupport.driver.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.api.callback.DriverPreferenceUpdateProvider;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.DriverPreferenceConfig;
import com.bralevio.printsupport.domain.model.DriverPreferenceItem;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.db.PrintDatabase;
import com.bralevio.printsupport.infra.db.dao.DriverPreferenceDao;
import com.bralevio.printsupport.infra.db.entity.DriverPreferenceEntity;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DriverPreferenceManager {

    private static final String PREF_NAME = "print_driver_preferences";
    private static final String KEY_VERSION = "pref_version";

    /**
     * Holds the application context, so the manager does not keep a shorter-lived context that was
     * passed in.
     */
    private final Context context;
    private final DriverPreferenceDao dao;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    /**
     * Both collections are rebuilt together under the instance lock and swapped in whole; the
     * volatile fields let findPreferredDriver read them without taking that lock.
     */
    private volatile Map<String, DriverPreferenceEntity> directCache = new ConcurrentHashMap<>();
    private volatile List<DriverPreferenceEntity> allRules = new CopyOnWriteArrayList<>();

    public DriverPreferenceManager(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.dao = PrintDatabase.getInstance(context).driverPreferenceDao();
        this.sp = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The steps run in order on one IO task: cache, then asset base package, then provider. This
     * way the provider is given the version left by the asset import.
     */
    public void initialize(@NonNull PrinterKitConfig config) {
        PrintDispatcher.getInstance().executeIO(() -> {
            refreshMemoryCache();

            String assetPath = config.getDriverPreferenceAssetPath();
            if (!TextUtils.isEmpty(assetPath)) {
                loadFromAssets(assetPath);
            }

            DriverPreferenceUpdateProvider provider = config.getDriverPreferenceUpdateProvider();
            if (provider != null) {
                triggerProviderUpdate(provider);
            }
        });
    }

    /**
     * Builds both collections anew from the database and then swaps them in. If two entities share
     * a device name, the later one wins in directCache, but both stay in allRules. A database
     * failure is only logged and leaves the previous collections in place.
     */
    public synchronized void refreshMemoryCache() {
        try {
            List<DriverPreferenceEntity> list = dao.getAllPreferences();
            Map<String, DriverPreferenceEntity> newCache = new ConcurrentHashMap<>();
            List<DriverPreferenceEntity> newRules = new ArrayList<>();
            for (DriverPreferenceEntity entity : list) {
                newCache.put(entity.getDeviceName(), entity);
                newRules.add(entity);
            }
            directCache = newCache;
            allRules = new CopyOnWriteArrayList<>(newRules);
        } catch (Exception e) {
            Log.log("DriverPreferenceManager: 刷新内存缓存异常: " + e.getMessage());
        }
    }

    /**
     * Returns 0 when no version has been stored yet.
     */
    public int getCurrentVersion() {
        return sp.getInt(KEY_VERSION, 0);
    }

    public boolean updateDriverPreferences(@NonNull DriverPreferenceConfig config) {
        return applyConfig(config, false);
    }

    private boolean applyConfig(@Nullable DriverPreferenceConfig config, boolean forceUpdate) {
        if (config == null) {
            Log.log("DriverPreferenceManager: 配置对象为空，放弃更新");
            return false;
        }

        synchronized (this) {
            int existing = getCurrentVersion();

            // 版本防回退与空表防护
            if (dao.count() != 0 && config.getVersion() <= existing) {
                Log.log("DriverPreferenceManager: 传入版本号 (" + config.getVersion() + ") 未递增（当前生效版本: " + existing + "），忽略更新");
                return false;
            }

            List<DriverPreferenceItem> items = config.getData();
            if (items == null || items.isEmpty()) {
                Log.log("DriverPreferenceManager: 配置数据项列表为空");
                return false;
            }

            List<DriverPreferenceEntity> dbList = new ArrayList<>();
            long now = System.currentTimeMillis();

            // Null or invalid items are skipped one by one, so a config can be partly accepted.
            // Device names get the same normalization that lookups use.
            for (DriverPreferenceItem item : items) {
                if (item == null || !item.isValid()) continue;

                DriverPreferenceEntity entity = new DriverPreferenceEntity();
                entity.setDeviceName(normalizeDeviceName(item.getDeviceName()));

                // 驱动标识统一去空格并转为小写
                if (item.getDriverCode() != null) {
                    entity.setDriverCode(item.getDriverCode().trim().toLowerCase(Locale.ROOT));
                }
                if (item.getQueryDriver() != null) {
                    entity.setQueryDriver(item.getQueryDriver().trim().toLowerCase(Locale.ROOT));
                }
                if (item.getPrintDriver() != null) {
                    entity.setPrintDriver(item.getPrintDriver().trim().toLowerCase(Locale.ROOT));
                }

                entity.setVersion(config.getVersion());
                entity.setUpdateTime(now);
                dbList.add(entity);
            }

            if (dbList.isEmpty()) {
                Log.log("DriverPreferenceManager: 无合法配置规则，放弃入库");
                return false;
            }

            dao.insertOrUpdateAll(dbList);
            // Math.max keeps the stored version from going down. For example, with stored 5 and an
            // empty table, a config at version 3 is written but the version stays 5.
            setStoredVersion(Math.max(existing, config.getVersion()));
            // Rebuilding after the write keeps the lock-free lookups in step with the database.
            refreshMemoryCache();
            Log.log("DriverPreferenceManager: 成功更新规则 " + dbList.size() + " 条，当前生效版本: " + getCurrentVersion());
            return true;
        }
    }

    @Nullable
    public DriverCode findPreferredDriver(@NonNull PrinterDevice device, @NonNull PriorityDriverRouter.RouterType type) {
        String name = device.getName();
        if (TextUtils.isEmpty(name)) return null;
        String normalizedName = normalizeDeviceName(name);

        // The exact match is tried first. If its driver id for this type is empty or resolves to
        // UNKNOWN, the lookup falls through to the substring scan.
        DriverPreferenceEntity directMatch = directCache.get(normalizedName);
        if (directMatch != null) {
            String directId = directMatch.getPreferredDriver(type);
            if (!TextUtils.isEmpty(directId)) {
                DriverCode resolved = DriverCode.fromId(directId);
                if (resolved != DriverCode.UNKNOWN) return resolved;
            }
        }

        DriverPreferenceEntity bestRule = null;
        int maxKeywordLength = -1;

        // Picks the longest rule name that the normalized device name contains. For "hp laserjet
        // pro m404", the rules "hp" (2) and "laserjet pro" (12) both match, and "laserjet pro"
        // wins. Because the comparison is strict, the first rule wins a tie.
        for (DriverPreferenceEntity rule : allRules) {
            String ruleName = rule.getDeviceName();
            // Empty rule names are skipped, because an empty string is contained in every name.
            if (!TextUtils.isEmpty(ruleName) && normalizedName.contains(ruleName)) {
                if (ruleName.length() > maxKeywordLength) {
                    maxKeywordLength = ruleName.length();
                    bestRule = rule;
                }
            }
        }

        if (bestRule != null) {
            String fuzzyId = bestRule.getPreferredDriver(type);
            if (!TextUtils.isEmpty(fuzzyId)) {
                DriverCode resolved = DriverCode.fromId(fuzzyId);
                if (resolved != DriverCode.UNKNOWN) return resolved;
            }
        }

        return null;
    }

    @NonNull
    private static String normalizeDeviceName(@Nullable String deviceName) {
        // Null becomes an empty string. Callers then treat that as a name no rule can match
        // exactly.
        if (deviceName == null) return "";
        return deviceName.toLowerCase(Locale.ROOT).trim();
    }

    private void setStoredVersion(int version) {
        // apply() updates the in-memory value at once and writes to disk in the background, so
        // getCurrentVersion sees the new version right away.
        sp.edit().putInt(KEY_VERSION, version).apply();
    }

    private void loadFromAssets(@NonNull String assetPath) {
        try (InputStream is = context.getAssets().open(assetPath);
             InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {

            DriverPreferenceConfig config = gson.fromJson(reader, DriverPreferenceConfig.class);
            if (config != null) {
                int currentVersion = getCurrentVersion();
                // This early check only logs why the import was skipped. applyConfig repeats the
                // check under the lock.
                if (dao.count() != 0 && config.getVersion() <= currentVersion) {
                    Log.log("DriverPreferenceManager: Assets 底包版本 (" + config.getVersion() + ") 不高于当前已生效版本 (" + currentVersion + ")，跳过导入");
                    return;
                }

                Log.log("DriverPreferenceManager: 加载 Assets 底包配置: " + assetPath + ", 版本: " + config.getVersion() + ", 当前版本: " + currentVersion);
                applyConfig(config, true);
            }
        } catch (Exception e) {
            Log.log("DriverPreferenceManager: 读取 Assets 驱动配置失败 [" + assetPath + "]: " + e.getMessage());
        }
    }

    private void triggerProviderUpdate(@NonNull DriverPreferenceUpdateProvider provider) {
        // The current version is passed along, so the provider can tell how new the data on the
        // device is.
        int currentVer = getCurrentVersion();
        try {
            provider.fetchLatestPreferences(currentVer, new DriverPreferenceUpdateProvider.PreferenceUpdateCallback() {
                @Override
                public void onSuccess(@NonNull DriverPreferenceConfig config) {
                    // The callback thread is not known, so applying the config is moved onto the
                    // IO dispatcher. applyConfig still rejects versions that do not increase.
                    PrintDispatcher.getInstance().executeIO(() -> {
                        if (applyConfig(config, false)) {
                            Log.log("DriverPreferenceManager: 业务层配置更新成功，新版本: " + config.getVersion());
                        }
                    });
                }
                @Override
                public void onError(@NonNull Throwable t) {
                    Log.log("DriverPreferenceManager: 业务层更新提供者回调异常: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.log("DriverPreferenceManager: 触发业务层配置提供者异常: " + e.getMessage());
        }
    }
}
