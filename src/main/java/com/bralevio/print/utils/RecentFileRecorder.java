/*
 * Keeps the paths of the files the user opened, newest first and each once, in the app's
 * preferences (at most MAX entries).
 */
package com.bralevio.print.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralevio.picker.bean.PickerBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecentFileRecorder {
    private static final String PREFS = "recent_files";
    private static final String KEY = "paths";
    private static final int MAX = 20;

    public static void record(Context context, PickerBean bean) {
        if (context == null || bean == null || bean.getFilePath() == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY, "");
        List<String> paths = new ArrayList<>(saved.isEmpty() ? new ArrayList<>() : Arrays.asList(saved.split("\n")));
        paths.remove(bean.getFilePath());
        paths.add(0, bean.getFilePath());
        while (paths.size() > MAX) paths.remove(paths.size() - 1);
        prefs.edit().putString(KEY, String.join("\n", paths)).apply();
    }
}
