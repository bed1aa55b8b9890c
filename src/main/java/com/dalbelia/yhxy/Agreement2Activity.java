/*
 * Shows an agreement document named by the intent extras "url" and "title". The file is downloaded
 * into the cache directory, read back as one string, stripped of head, header, script and style
 * blocks and inline style attributes, then shown as Spanned text in tvContent. The download
 * callback does the reading and cleaning, and only the final setText is posted to the UI thread,
 * and only while the activity is not finishing. The static helpers take the activity as an
 * argument and forward to its instance methods.
 */
package com.dalbelia.yhxy;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.yhxy.databinding.ActivityAgreement2Binding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 协议页面2
 */
public class Agreement2Activity extends BaseViewBindingActivity<ActivityAgreement2Binding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("title");
        binding.tvTitle.setText(name);
        binding.imgBtnBack.setOnClickListener(this::onBackClick);

        downloadAndShow(name, url);
    }

    public final void onBackClick(View view) {
        finish();
    }

    /**
     * 从url中截取文件名
     */
    public static String fileNameFromUrl(String url, boolean withExt) {
        String result = null;
        // Null or empty input returns null. For "a/b/c.html", withExt = true gives "c.html" and
        // withExt = false gives "c".
        if(!TextUtils.isEmpty(url)) {
            int i = url.lastIndexOf("/");
            // With no slash, or only a leading one, the whole string is the name. Without the
            // extension, everything before the last dot is kept.
            if(i <= 0) {
                if(withExt) {
                    result = url;
                } else {
                    int j = url.lastIndexOf(".");
                    if(j < 0) {
                        result = url;
                    } else {
                        result = url.substring(0, j);
                    }
                }
            } else {
                if(withExt) {
                    result = url.substring(i+1);
                } else {
                    int j = url.lastIndexOf(".");
                    // When the last dot does not come after the last slash, as in "a.b/c", result
                    // stays null.
                    if(j > i) {
                        result = url.substring(i+1, j);
                    }
                }
            }
        }
        return result;
    }

    public static String readFile(File file) {
        StringBuilder result = new StringBuilder();
        try{
            InputStreamReader read =
                    new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            BufferedReader bufferedReader =
                    new BufferedReader(read);
            String lineTxt;
            // Lines are joined with a single space, so the output has no line breaks. This lets the
            // .*? patterns in stripUnwantedTags, which do not cross line breaks, match blocks that
            // originally spanned several lines.
            while ((lineTxt = bufferedReader.readLine()) != null){
                result.append(lineTxt).append(' ');
            }
            bufferedReader.close();
        } catch (Exception e){
            // On any read failure, the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String readFileContent(File file) {
        return readFile(file);
    }

    public static String cleanHtml(Agreement2Activity self, String content) {
        return self.stripUnwantedTags(content);
    }

    public static void showContent(Agreement2Activity self, String html) {
        self.setContentHtml(html);
    }

    // download the agreement into the cache dir and show it as text
    public final void downloadAndShow(String title, String url) {
        String fileName = fileNameFromUrl(url, true);
        // A null name falls back to the title plus ".html".
        if(fileName == null) {
            fileName = title + ".html";
        }
        File targetFile = new File(getCacheDir(), fileName);
        DownloadUtils.DownloadSet set = new DownloadUtils.DownloadSet(url, targetFile.getAbsolutePath());
        DownloadUtils.downloadFile(set, new DownloadUtils.DownloadCallback() {
            @Override
            public void progress(int progress) {

            }

            @Override
            public void complete(boolean success, String error, File file, DownloadUtils.DownloadSet downloadSet) {
                // Failed downloads are ignored, and the content area stays as it was.
                if(success) {
                    String content = readFileContent(file);
                    // 修复内容，去除head、style、script中标签
                    String fixContent = cleanHtml(Agreement2Activity.this, content);
                    // Skipped while the activity is finishing, so a closing screen is not updated.
                    if(!Agreement2Activity.this.isFinishing()) {
                        Agreement2Activity.this.runOnUiThread(() -> {
                            showHtml(fixContent);
                        });
                    }
                }
            }

            public final void showHtml(String fixContent) {
                showContent(Agreement2Activity.this, fixContent);
            }
        });
    }

    public final String stripUnwantedTags(String html) {
        // The lazy .*? ends each match at the first closing tag, so separate blocks are removed
        // one at a time without removing the text between them. Only tags written exactly as
        // <head>, <header>, <script> and <style>, with no attributes, are matched.
        return html
                .replaceAll("<head>.*?</head>", "")
                .replaceAll("<header>.*?</header>", "")
                .replaceAll("<script>.*?</script>", "")
                .replaceAll("<style>.*?</style>", "")
                .replaceAll("style=\".*?\"", "");
    }

    public final void setContentHtml(String html) {
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        binding.tvContent.setText(spanned);
    }

}
