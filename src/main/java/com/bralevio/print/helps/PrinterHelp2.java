/*
 * Turns a picked file into a PDF and sends it either to a directly connected printer or to the
 * Android system print framework. printFile runs a chain of gates: VIP and login, location
 * permission, a bound and reachable printer, and file existence. Each gate that needs user input
 * or a network scan re-enters printFile once it succeeds. printFileThread then runs path2PdfPath
 * on a worker thread to convert images, text, PDFs or server-converted formats. If the bean asks
 * for it, addWatermark stamps the PDF, and openSystemPrint chooses the print route on the UI
 * thread. The static mBuild keeps the attributes of the last printFile call for
 * callSystemPrintFallback, whose PosAdapter rasterizes pages with PDFium and caches the output.
 */
package com.bralevio.print.helps;

import com.bralevio.print.callback.FileListCallback;
import com.bralevio.print.utils.FileTypeUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.dialog.TiShiDialog;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.App;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.network.NetworkProber;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.ApiException;
import com.dalbelia.basemodule.request.interceptor.LoggerInterceptor;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.LoadingDialog;
import com.dalbelia.printfind.v3.PrintFindLayout;

import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import razerdp.basepopup.BasePopupSDK;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


public class PrinterHelp2 {
    /**
     * Read once, when the class loads, from the system property "app.converter.url", with a
     * built-in default. path2PdfPathFormHttp posts the zipped source file to this endpoint.
     */
    private static final String httpPath = System.getProperty("app.converter.url", "https://pdf.converter.example/Pdf/PdfController/converterPdf");
    /**
     * Set by the full printFile overload on every call that gets past the VIP gate, so each such
     * call replaces the previous value.
     */
    private static PickerBean mPickerBean;
    /**
     * Set beside mPickerBean on every printFile call that passes the VIP gate, usually to null.
     * callSystemPrintFallback reads it later, and null there means plain A4 attributes.
     */
    private static BuilderInfo mBuild;
    static int errorNum = 0;

    /**
     * Gets the compressed file path on success, or the original image path on failure, so the
     * caller still has a usable file either way.
     */
    public interface ILubanCallback {
        void imgResult(boolean isSuccess, String filePath);
    }

    /**
     * The boolean of pdfResult is the success flag. The string is the written PDF path on success,
     * and either an empty string or a short message on failure.
     */
    public interface IImgPaths2PdfCallback {
        void pdfResult(boolean pdfPath, String newPdfPath);

        /**
         * Called before each page with a zero-based index, so for three images the calls are
         * (0,3), (1,3) and (2,3). The value (size,size) is never sent.
         */
        void pdfProgress(int num, int size);
    }

    /**
     * 保存文件
     */
    public static void save2Pdf(@NonNull Activity mActivity, List<String> imgPaths, String newPdfPath, IImgPaths2PdfCallback iImgPaths2PdfCallback) {
        // A null or empty list fails at once with an empty string, and no thread is started.
        if (imgPaths == null || imgPaths.size() == 0) {
            if (iImgPaths2PdfCallback != null) iImgPaths2PdfCallback.pdfResult(false, "");
            return;
        }
        // The target must end in ".pdf", in any case. Otherwise the caller gets the invalid-path
        // message and nothing is written.
        if (TextUtils.isEmpty(newPdfPath) || !newPdfPath.toLowerCase().endsWith(".pdf")) {
            if (iImgPaths2PdfCallback != null)
                iImgPaths2PdfCallback.pdfResult(false, "保存路径无效");
            return;
        }
        // 在子线程中生成 PDF
        new Thread(() -> {
            PdfDocument pdfDocument = new PdfDocument();
            // A4 in PDF points at 72 per inch. The same size is used by the text and image
            // converters below.
            int pageWidth = 595;
            int pageHeight = 842;
            // One PageInfo is shared by every page, so each page carries page number 1.
            // PdfDocument still appends the pages in order.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();

            int size = imgPaths.size();
            for (int i = 0; i < size; i++) {
                String imgPath = imgPaths.get(i);
                // A final copy of the loop index, needed because the runOnUiThread lambda can only
                // capture effectively final values.
                final int p = i;
                if (iImgPaths2PdfCallback != null) {
                    mActivity.runOnUiThread(() -> {
                        iImgPaths2PdfCallback.pdfProgress(p, size);
                    });
                }

                // The page is started before the image is decoded. An image that cannot be decoded
                // still yields a page, so the PDF keeps one page per list entry.
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                // 按原始尺寸解码图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Turns off density scaling, so the bitmap keeps the pixel size stored in the file
                // and the ratios below use real dimensions.
                options.inScaled = false;
                Bitmap myBitmap = BitmapFactory.decodeFile(imgPath, options);
                // An unreadable image leaves its page blank. The page must still be finished
                // before the next startPage, because PdfDocument allows only one open page.
                if (myBitmap == null) {
                    pdfDocument.finishPage(page);
                    continue;
                }
                page.getCanvas().drawColor(Color.WHITE);

                Rect dst = new Rect(0, 0, 0, 0);
                Rect src = new Rect(0, 0, myBitmap.getWidth(), myBitmap.getHeight());

                // Fits the image inside the page by the smaller of the two ratios. A 1000x2000
                // image gives ratio_a 0.595 and ratio_b 0.421, so the height fills 842 and the
                // width becomes 421. That image is centred from 87 to 508.
                float ratio_a = pageWidth / (float) myBitmap.getWidth();
                float ratio_b = pageHeight / (float) myBitmap.getHeight();
                if (ratio_a > ratio_b) {
                    dst.bottom = pageHeight;
                    int itemW = (int) (myBitmap.getWidth() * ratio_b);
                    dst.left = (pageWidth - itemW) / 2;
                    dst.right = dst.left + itemW;
                } else {
                    // Width-limited case. A 2000x1000 image gives ratio_a 0.2975, so the width
                    // fills 595 and the height is 297, placed from 272 to 569 vertically.
                    dst.right = pageWidth;
                    int itemH = (int) (myBitmap.getHeight() * ratio_a);
                    dst.top = (pageHeight - itemH) / 2;
                    dst.bottom = dst.top + itemH;
                }

                Paint paint = new Paint();
                page.getCanvas().drawBitmap(myBitmap, src, dst, paint);
                pdfDocument.finishPage(page);
            }
            // The file is written only after every page is finished, because PdfDocument cannot
            // add pages once writeTo has run.
            File file = new File(newPdfPath);
            DownloadUtils.initFilePath(newPdfPath, true);
            try {
                // Success hands back the exact path the caller passed in, posted to the UI thread
                // like the progress calls.
                pdfDocument.writeTo(new FileOutputStream(file));
                if (iImgPaths2PdfCallback != null)
                    mActivity.runOnUiThread(() -> iImgPaths2PdfCallback.pdfResult(true, newPdfPath));
            } catch (IOException e) {
                e.printStackTrace();
                if (iImgPaths2PdfCallback != null)
                    mActivity.runOnUiThread(() -> iImgPaths2PdfCallback.pdfResult(false, ""));
            }
            // Closes the document after the write attempt, whether it succeeded or failed, to free
            // its native resources.
            pdfDocument.close();
        }).start();
    }

    /**
     * Preview conversion. It picks a route by the lowercase extension and answers through
     * iPdfCallback, possibly from an OkHttp thread when the server converts the file. Unlike
     * path2PdfPath, the text branch rewrites the path of the passed bean in place, and no branch
     * touches the watermark flag. The mPickerBean parameter hides the static field of the same
     * name.
     */
    public static void previewPath2PdfPath(Context mActivity, PickerBean mPickerBean, IPdfCallback iPdfCallback) {
        String lowerPath = mPickerBean.getFilePath().toLowerCase();
        if (lowerPath.endsWith(".png") || lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")) {
            // The image2Pdf result is passed on as it comes, with true as the flag.
            iPdfCallback.pdfResult(true, image2Pdf(mActivity, mPickerBean));
        } else if (lowerPath.endsWith(".txt")) {
            // Reads line by line. readLine drops line terminators and each line gets "\n" back, so
            // CRLF files come out with plain LF breaks.
            StringBuilder stringBuilder = new StringBuilder();
            try {
                InputStream is = mPickerBean.getInputStream(mActivity);
                // getFileCharset opens its own second stream to sniff the encoding, so the reader
                // here starts from the first byte.
                String textCode = getFileCharset(mActivity, mPickerBean);
                // 以字节流的形式读入
                InputStreamReader isr = new InputStreamReader(is, textCode);
                BufferedReader br = new BufferedReader(isr); // 将字节流转文字流方便读取行数据
                String s;
                while ((s = br.readLine()) != null) {
                    // Java decoders keep a leading U+FEFF byte order mark. It is removed only
                    // while nothing has been appended yet, which means the first line.
                    if (stringBuilder.length() == 0 && s.startsWith("\uFEFF")) {
                        s = s.substring(1);
                    }
                    stringBuilder.append(s).append("\n");
                }
                br.close();
                isr.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The millisecond timestamp keeps output names apart between calls.
            long mili = new Date().getTime();
            String saveFilePath = getPdfSavePath() + File.separator + "Txt" + mili + ".pdf";
            LogUtils.showLog(saveFilePath);
            if (generatePdfFromText(stringBuilder.toString(), saveFilePath)) {
                mPickerBean.setFilePath(saveFilePath);
                iPdfCallback.pdfResult(true, mPickerBean);
            } else {
                iPdfCallback.pdfResult(false, null);
            }
        } else if (lowerPath.endsWith(".pdf")) {
            iPdfCallback.pdfResult(true, mPickerBean);
        } else {
            // Other extensions go to the server only when FileTypeUtil accepts them. Zip archives
            // are refused, because the upload step itself wraps the file in a zip.
            if (FileTypeUtil.isSupportConvert(lowerPath)) {
                if (FileTypeUtil.isZip(lowerPath)) {
                    iPdfCallback.pdfResult(false, null);
                } else {
                    path2PdfPathFormHttp(mActivity, mPickerBean, iPdfCallback);
                }
            } else {
                iPdfCallback.pdfResult(false, null);
            }
        }
    }

    public static void printWeb(Context mActivity, WebView webView) {
        // The WebView builds the adapter itself. The job uses default attributes, and nothing
        // happens if the device has no print service.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("web");
        PrintManager mPrintManager = (PrintManager) mActivity.getSystemService(Context.PRINT_SERVICE);
        if (mPrintManager != null) {
            mPrintManager.print("Printer", printAdapter, new PrintAttributes.Builder().build());
        }
    }

    /*调用系统打印*/
    public static void printFile(Activity mActivity, String path, IPrintCallback printCallback) {
        // This overload records the print, wraps the path in a fresh PickerBean, shows no tip
        // dialog and requires VIP with isChina set to true.
        PrintRecordHelper.addPrintRecord(mActivity, new PickerBean(path));
        printFile(mActivity, new PickerBean(path), printCallback, false, true, null, true);
    }

    /**
     * Unlike the two-argument overload, this one adds no print record.
     */
    public static void printFile(Activity mActivity, String path, IPrintCallback printCallback, boolean isShowTiShi) {
        printFile(mActivity, new PickerBean(path), printCallback, isShowTiShi, true, null, true);
    }

    public static void printFile(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi) {
        // Forwards with VIP required and isChina true, and adds no print record.
        printFile(mActivity, pickerBean, printCallback, isShowTiShi, true, null, true);
    }

    public static void printFile(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip) {
        // Records the print before handing over, with no BuilderInfo.
        PrintRecordHelper.addPrintRecord(mActivity, pickerBean);
        printFile(mActivity, pickerBean, printCallback, isShowTiShi, isVip, null, true);
    }

    public static void printFile(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, boolean isChina) {
        // Records the print and passes the caller's region flag to the VIP check.
        PrintRecordHelper.addPrintRecord(mActivity, pickerBean);
        printFile(mActivity, pickerBean, printCallback, isShowTiShi, isVip, null, isChina);
    }

    public static void printFile(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, BuilderInfo mBuild, boolean isChina) {

        // Main entry, re-entered from the VIP, permission, probe and scan callbacks with the same
        // arguments, so every gate is checked again on each pass. pickerBean must be non-null,
        // since later steps call its getters.
        if (isVip) {
            LoginBean loginBean = SharedPrefUtil.getLoginInfo();
            // Both login and VIP status for the chosen region are needed. If either is missing,
            // the VIP screen opens and this call returns.
            if (!(loginBean.isLogin() && loginBean.isVip(isChina))) {
                IPrintCallback finalPrintCallback = printCallback;
                // If the VIP screen reports success, the whole request starts over. Otherwise the
                // caller hears false and nothing is printed.
                VipCenterActivity.start(mActivity, isChina, isVip1 -> {
                    if (isVip1) {
                        printFile(mActivity, pickerBean, finalPrintCallback, isShowTiShi, isVip, mBuild, isChina);
                    } else {
                        if (finalPrintCallback != null) {
                            finalPrintCallback.onComplete(false);
                        }
                    }
                });
                return;
            }
        }
        // Static state is written only after the VIP gate. The system-print fallback, which runs
        // later, then sees this request's BuilderInfo.
        mPickerBean = pickerBean;
        PrinterHelp2.mBuild = mBuild;

        // 1. 未授予定位权限时先申请权限
        if (mActivity != null && !PrintFindLayout.isLocationPermissionGranted(mActivity)) {
            checkLocationPermissionAndPrint(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
            return;
        }

        // 2. 未绑定设备时自动扫描并绑定
        if (NewPrintBridge.getSelectedDevice() == null) {
            autoScanAndBindLikeHome(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
            return;
        }

        // 3. 文件基础存在性校验

        if ((pickerBean.getFileUri() == null && !new File(pickerBean.getFilePath()).exists()) || (pickerBean.getFileUri() != null && !DocumentFile.fromSingleUri(mActivity, pickerBean.getFileUri()).exists())) {
            ToastUtil.showToast("未找到该文件，请重试");
            if (printCallback != null) printCallback.onComplete(false);
            return;
        }
        // When no callback is given, a loading dialog is shown and a callback is built that closes
        // it. That dialog goes away only once the print chain reports through onComplete.
        if (printCallback == null) {
            LoadingDialog loadingDialog = new LoadingDialog(mActivity, BaseDialog.InOutAnimation.ALPHA);
            loadingDialog.showLoadView("正在准备打印，请稍后");
            printCallback = (result) -> {
                loadingDialog.dismiss();
                if (!result) {
                    ToastUtil.showToast("");
                }

            };
        }
        // With the tip dialog, conversion starts only after the user confirms. Cancelling reports
        // false through the same callback.
        if (isShowTiShi) {
            IPrintCallback finalPrintCallback = printCallback;
            new TiShiDialog(mActivity, new FileListCallback() {
                @Override
                public void onFaild(String msg) {
                    finalPrintCallback.onComplete(false);
                }

                @Override
                public void onComplete(Object o) {
                    printFileAsync(mActivity, pickerBean, pickerBean.isWatermark(), finalPrintCallback);
                }
            }).show();
        } else {
            IPrintCallback finalPrintCallback = printCallback;
            // The watermark choice comes from the bean itself, not from an argument of this
            // method.
            printFileThread(mActivity, pickerBean, pickerBean.isWatermark(), finalPrintCallback);
        }
    }


    private static void path2PdfPath(Context mActivity, PickerBean mPickerBean, boolean isWaterMark, IPdfCallback iPdfCallback) {
        // Runs on the printFileThread worker. The callback fires synchronously on that thread for
        // local formats, or on an OkHttp thread for server conversion. Every successful branch
        // stamps isWaterMark on the bean it returns, and printFileThread reads that flag.
        if (mPickerBean == null) {
            iPdfCallback.pdfResult(false, null);
            return;
        }
        // A null path becomes empty, so every extension test fails. Only the URI-based PDF test or
        // the conversion branch can then match.
        String lowerPath = mPickerBean.getFilePath() != null ? mPickerBean.getFilePath().toLowerCase() : "";
        // 1. 图片格式转PDF
        if (lowerPath.endsWith(".png") || lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")) {
            // image2Pdf returns null only when the image cannot be decoded, and that case is
            // reported as failure here.
            PickerBean tempPdfBean = image2Pdf(mActivity, mPickerBean);
            if (tempPdfBean != null) {
                tempPdfBean.setWatermark(isWaterMark);
                iPdfCallback.pdfResult(true, tempPdfBean);
            } else {
                iPdfCallback.pdfResult(false, null);
            }
        }
        // 2. 文本txt格式转PDF
        else if (lowerPath.endsWith(".txt")) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                InputStream is = mPickerBean.getInputStream(mActivity);
                String textCode = getFileCharset(mActivity, mPickerBean);
                // The charset comes from getFileCharset, so GBK, UTF-8 and BOM-marked UTF-16 text
                // all decode to the same String.
                InputStreamReader isr = new InputStreamReader(is, textCode);
                BufferedReader br = new BufferedReader(isr);
                String s;
                while ((s = br.readLine()) != null) {
                    // Removes a leading byte order mark from the first line only, as in
                    // previewPath2PdfPath.
                    if (stringBuilder.length() == 0 && s.startsWith("\uFEFF")) {
                        s = s.substring(1);
                    }
                    stringBuilder.append(s).append("\n");
                }
                br.close();
                isr.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long mili = new Date().getTime();
            String saveFilePath = getPdfSavePath() + File.separator + "Txt" + mili + ".pdf";
            LogUtils.showLog(saveFilePath);
            if (generatePdfFromText(stringBuilder.toString(), saveFilePath)) {
                // A fresh bean is returned, and the caller's bean keeps its original text path.
                PickerBean txtPdfBean = new PickerBean(saveFilePath);
                txtPdfBean.setWatermark(isWaterMark);
                iPdfCallback.pdfResult(true, txtPdfBean);
            } else {
                iPdfCallback.pdfResult(false, null);
            }
        }
        // 3. PDF 文件
        else if (lowerPath.endsWith(".pdf") || (mPickerBean.getFileUri() != null && FileTypeUtil.isPdf(mPickerBean.getFilePath()))) {
            File file = null;
            if (!TextUtils.isEmpty(mPickerBean.getFilePath())) {
                file = new File(mPickerBean.getFilePath());
            }

            // 应用缓存或私有目录下的可读文件直接使用，无需复制
            if (mPickerBean.getFileUri() == null && file != null && file.exists() && file.canRead() &&
                    (mPickerBean.getFilePath().startsWith(mActivity.getCacheDir().getAbsolutePath()) ||
                            mPickerBean.getFilePath().startsWith(mActivity.getFilesDir().getAbsolutePath()))) {
                mPickerBean.setWatermark(isWaterMark);
                iPdfCallback.pdfResult(true, mPickerBean);
                return;
            }

            // The millisecond suffix keeps successive copies from overwriting each other.
            String cacheSchemePath = getPdfSavePath() + File.separator + "Doc_" + System.currentTimeMillis() + ".pdf";
            File cacheSchemeFile = new File(cacheSchemePath);
            // The password is read before copying, so it can travel with the copy.
            String password = mPickerBean.getPassword();
            boolean isCopySuccess = false;
            // try-with-resources closes the buffered stream, the file stream and the input in
            // reverse order, even when the copy throws.
            try (
                    InputStream inputStream = mPickerBean.getInputStream(mActivity);
                    FileOutputStream fileOutputStream = new FileOutputStream(cacheSchemeFile);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 65536)
            ) {
                // A null input stream leaves isCopySuccess false, and the original bean is used
                // below.
                if (inputStream != null) {
                    byte[] buffer = new byte[65536];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    bufferedOutputStream.flush();
                    isCopySuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A copy counts only if it exists and is non-empty. An empty file from a failed copy
            // falls through to the original.
            if (isCopySuccess && cacheSchemeFile.exists() && cacheSchemeFile.length() > 0) {
                PickerBean docBean = new PickerBean(cacheSchemeFile);
                // Keeps the name the user sees, which PosAdapter uses as the print job name,
                // instead of the generated Doc_ name.
                docBean.setFileName(mPickerBean.getFileName());
                docBean.setWatermark(isWaterMark);
                docBean.setPassword(password);
                iPdfCallback.pdfResult(true, docBean);
            } else {
                // 复制失败时直接使用原文件
                mPickerBean.setWatermark(isWaterMark);
                iPdfCallback.pdfResult(true, mPickerBean);
            }
        }
        // 4. 其它格式上传服务器转换
        else {
            if (FileTypeUtil.isSupportConvert(lowerPath)) {
                if (FileTypeUtil.isZip(lowerPath)) {
                    iPdfCallback.pdfResult(false, null);
                } else {
                    // The wrapper replaces the watermark flag that path2PdfPathFormHttp copied
                    // from the source with this call's isWaterMark.
                    path2PdfPathFormHttp(mActivity, mPickerBean, (isCov, convertedBean) -> {
                        if (isCov && convertedBean != null) {
                            convertedBean.setWatermark(isWaterMark);
                            iPdfCallback.pdfResult(true, convertedBean);
                        } else {
                            iPdfCallback.pdfResult(false, null);
                        }
                    });
                }
            } else {
                iPdfCallback.pdfResult(false, null);
            }
        }
    }

    private static void path2PdfPathFormHttp(Context mActivity, PickerBean pickerBean, IPdfCallback iPdfCallback) {
        // Unique base name: a millisecond timestamp, an underscore and four random characters.
        // Both zip files below share it.
        String fileName = System.currentTimeMillis() + "_" + LazyUtils.getRandomString(4);
        LogUtils.showLog("提取文件名：" + pickerBean.getFilePath() + "  -->  " + fileName);
        // Upload and download zips sit side by side in pdfSave/zip, told apart by the "_pdf"
        // suffix on the downloaded one.
        String zipPath = getPdfSavePath() + File.separator + "zip" + File.separator + fileName + ".zip";

        String zipHttpFilePath = getPdfSavePath() + File.separator + "zip" + File.separator + fileName + "_pdf.zip";

        LogUtils.showLog("" + zipPath);

        File zipFile = new File(zipPath);
        // ZipFolder reports through an error code instead of throwing. Code 0 means the zip was
        // built, and anything else stops before any network call.
        ApiException zipResult = ZipFolder(mActivity, pickerBean, zipFile);
        if (zipResult.getErrCode() != 0) {
            iPdfCallback.pdfResult(false, null);
            return;
        }
        String url = httpPath;
        // Sends the zip as the form field "uploadFile" under its own file name.
        MultipartBody body = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadFile", zipFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), zipFile))
                .build();
        Request request = new Request
                .Builder()
                .url(url)
                .post(body)
                .build();
        // A new client for each conversion. The whole call and each read are limited to 60
        // seconds, and a failed connection is not retried.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new LoggerInterceptor())
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.showLog(e.getMessage());
                iPdfCallback.pdfResult(false, null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Only a missing body counts as failure here. Whether the saved file is a usable
                // archive is left to the unzip step.
                if (response.body() != null) {
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(zipHttpFilePath);
                    byte[] buffer = new byte[1024 * 4];
                    int len;
                    try {
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        // On a copy error the file and the response are closed before onFailure
                        // reports false.
                        fos.close();
                        response.close();
                        onFailure(call, e);
                        return;
                    }
                    fos.close();
                    is.close();
                    // Extracts straight into the pdfSave root.
                    String dir = getPdfSavePath() + File.separator
                            + "";
                    // Success goes through the unZipFile callback with an extracted path. The new
                    // bean takes the source's watermark flag, which path2PdfPath then replaces.
                    boolean isSuccess = DownloadUtils.unZipFile(zipHttpFilePath, dir, true, pdfFilePath -> {
                        PickerBean pdfBean = new PickerBean(pdfFilePath);
                        pdfBean.setWatermark(pickerBean.isWatermark());
                        iPdfCallback.pdfResult(true, pdfBean);
                    });
                    if (!isSuccess) {
                        iPdfCallback.pdfResult(false, null);
                    }
                } else {
                    iPdfCallback.pdfResult(false, null);
                }

            }
        });
    }

    private static void ZipFiles(Context mActivity, PickerBean pickerBean, ZipOutputStream zipStream) throws Exception {
        // Adds one PickerBean to the zip, either as a file or, recursively, as a directory. Plain
        // paths are read with File and URI-backed entries with DocumentFile. A null stream writes
        // nothing.
        if (zipStream == null) return;
        if (pickerBean.getFileUri() == null) {
            File inputFile = new File(pickerBean.getFilePath());
            if (inputFile.isFile()) {
                // The entry name is the bean's file name alone, so files sit at the archive root
                // without their folders.
                ZipEntry zipEntry = new ZipEntry(pickerBean.getFileName());

                InputStream inputStream = pickerBean.getInputStream(mActivity);
                // The entry header is written before its bytes, and closeEntry below ends it
                // before the next putNextEntry.
                zipStream.putNextEntry(zipEntry);

                // Copies in 1 MiB chunks.
                byte[] buf = new byte[1024 * 1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    zipStream.write(buf, 0, len);
                }
                // Complete the entry
                zipStream.closeEntry();
            } else {
                // A directory with children recurses into each name. An empty one is stored as an
                // entry whose name ends in a separator, so it still appears in the archive.
                String[] fileList = inputFile.list();
                if (fileList != null && fileList.length > 0) {
                    for (int i = 0; i < fileList.length; i++) {
                        ZipFiles(mActivity, new PickerBean(fileList[i]), zipStream);
                    }
                } else {
                    ZipEntry entry = new ZipEntry(pickerBean.getFileName() + File.separator);
                    zipStream.putNextEntry(entry);
                    zipStream.closeEntry();
                }
            }
        } else {
            DocumentFile inputFile = DocumentFile.fromSingleUri(mActivity, pickerBean.getFileUri());

            // A URI that gives no DocumentFile writes nothing and returns without error.
            if (inputFile == null) return;
            if (inputFile.isFile()) {
                ZipEntry zipEntry = new ZipEntry(pickerBean.getFileName());

                InputStream inputStream = pickerBean.getInputStream(mActivity);
                zipStream.putNextEntry(zipEntry);

                byte[] buf = new byte[1024 * 1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    zipStream.write(buf, 0, len);
                }
                // Complete the entry
                zipStream.closeEntry();
            } else {
                // Same rule for URI folders: recurse into each child, or store one
                // separator-terminated entry when the folder is empty.
                DocumentFile[] mDocumentFileArray = inputFile.listFiles();
                if (mDocumentFileArray.length > 0) {
                    for (int i = 0; i < mDocumentFileArray.length; i++) {
                        ZipFiles(mActivity, new PickerBean(mDocumentFileArray[i]), zipStream);
                    }
                } else {
                    ZipEntry entry = new ZipEntry(pickerBean.getFileName() + File.separator);
                    zipStream.putNextEntry(entry);
                    zipStream.closeEntry();
                }
            }
        }

    }

    public static ApiException ZipFolder(Context mActivity, PickerBean pickerBean, File zipFile) {
        // Builds zipFile from the bean through ZipFiles. It returns an ApiException with code 0
        // and an empty message on success, or code 1000 with the exception message on any failure,
        // so callers test getErrCode instead of catching.
        try {
            // An existing zip is deleted first. Otherwise the parent folder is created, so
            // createNewFile below has somewhere to go.
            if (zipFile.exists()) {
                LogUtils.d(zipFile.getName() + " ---> " + zipFile.delete());
            } else {
                int separatorIndex = zipFile.getAbsolutePath().lastIndexOf(File.separator);
                // The parent path is cut at the last separator, so ".../pdfSave/zip/name.zip"
                // gives ".../pdfSave/zip".
                String parentPath = zipFile.getAbsolutePath().substring(0, separatorIndex);
                File file = new File(parentPath);
                if (!file.exists()) {
                    LogUtils.d("创建文件路径：" + parentPath + " ---> " + file.mkdirs());
                }
            }
            LogUtils.d("创建新文件：" + zipFile.getName() + " ---> " + zipFile.createNewFile());
            //创建ZIP
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
            ZipFiles(mActivity, pickerBean, zos);
            //完成和关闭
            zos.finish();
            zos.close();
            return new ApiException(0, "");
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiException(1000, e.getMessage());
        }
    }

    private static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFileTwo:  oldFile not exist.");
                return false;
            }
            if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFileTwo:  oldFile not file.");
                return false;
            }
            if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFileTwo:  oldFile cannot read.");
                return false;
            }
            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            while (-1 != (byteRead = fileInputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 添加水印
     */
    public static String addWatermark(Context mActivity, PickerBean mPB) {
        // Only paths ending in "pdf", in any case, are stamped. Any other input returns an empty
        // string, which printFileThread treats as failure.
        if (mPB == null || TextUtils.isEmpty(mPB.getFilePath()) || !mPB.getFilePath().toLowerCase().endsWith("pdf")) {
            LogUtils.showLog("非PDF文件，无法添加水印");
            return "";
        }
        LogUtils.showLog("正在处理水印...");

        String originalPath = mPB.getFilePath();
        // Fixed names under DownloadUtils.getPath hold the source copy and the stamped result, so
        // each call overwrites the files of the call before.
        String watermarkNoPath = DownloadUtils.getPath(mActivity) + File.separator + "watermark_no.pdf";
        String watermarkYesPath = DownloadUtils.getPath(mActivity) + File.separator + "watermark_yes.pdf";

        // 默认使用原文件路径，复制成功后改用副本
        String finalInputPath = originalPath;

        DownloadUtils.initFilePath(watermarkNoPath, true);
        DownloadUtils.initFilePath(watermarkYesPath, true);

        // 先把源文件复制到本地 watermark_no.pdf
        InputStream is = mPB.getInputStream(mActivity);
        boolean isCopied = false;
        if (is != null) {
            isCopied = DownloadUtils.copyFile(is, watermarkNoPath);
        }

        // 只有在副本存在并且数据量大于 0 时才使用
        if (isCopied && new File(watermarkNoPath).exists() && new File(watermarkNoPath).length() > 0) {
            finalInputPath = watermarkNoPath;
        }

        try (
                InputStream pdfReader = new FileInputStream(finalInputPath);
                OutputStream pdfWriter = new FileOutputStream(watermarkYesPath)
        ) {
            // The watermark text is the app's display name.
            String title = LazyUtils.getAppName(mActivity);
            setWatermark(pdfWriter, pdfReader, title);

            File file = new File(watermarkYesPath);
            // The stamped file is returned only if it was written with content. An empty result
            // falls through to the unstamped input.
            if (file.exists() && file.length() > 0) {
                LogUtils.showLog("" + watermarkYesPath);
                return watermarkYesPath;
            }
        } catch (java.lang.Throwable e) {
            // setWatermark 声明抛出 Throwable
            LogUtils.showLog("" + e.getMessage());
        }

        LogUtils.showLog("使用未破坏的原版PDF文件进行打印，确保公章与图层完整无损: " + finalInputPath);
        // The fallback is the unstamped copy or original. Printing then goes on without a
        // watermark instead of failing.
        return finalInputPath;
    }

    /**
     * 原生安卓画布文本转 PDF
     */
    public static boolean generatePdfFromText(String text, String outputPath) {
        // Lays the text out as one StaticLayout and slices it into A4 pages. It returns true only
        // when the output file exists and is non-empty, and every error becomes false. A null text
        // is treated as empty.
        if (text == null) text = "";

        PdfDocument pdfDocument = new PdfDocument();
        boolean isSuccess = false;
        try {
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f);
            textPaint.setAntiAlias(true);

            // The layout width is 515, which is 595 minus a 40-point margin on each side, with
            // 12-point text and 1.25 line spacing.
            StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, 515)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1.25f)
                    .setIncludePad(false)
                    .build();

            // Holds the layout's line count. Zero lines give a single blank page, so the file is
            // still a valid PDF.
            int totalHeight = staticLayout.getLineCount();
            if (totalHeight == 0) {
                // 空文本时输出一页空白页
                int pageWidth = 595;
                int pageHeight = 842;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                page.getCanvas().drawColor(Color.WHITE);
                pdfDocument.finishPage(page);
            } else {
                int pageWidth = 595;
                int pageHeight = 842;
                int pageNum = 1;
                int currentLine = 0;

                while (currentLine < staticLayout.getLineCount()) {
                    // Each slice gets its own PageInfo with an increasing page number, starting at
                    // 1.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNum).create();
                    PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();

                    // 绘制白色背景
                    canvas.drawColor(Color.WHITE);

                    // A slice starts at the top of currentLine, in the layout's own coordinates.
                    int startLineTop = staticLayout.getLineTop(currentLine);
                    int nextLine = currentLine;
                    // Lines are added while the bottom of the candidate line stays within 742
                    // points of the slice top, which is 842 minus 100 points of margin. If every
                    // line were 15 points tall, 49 lines would fit, the last one ending at 735.
                    while (nextLine < staticLayout.getLineCount()) {
                        int endLineBottom = staticLayout.getLineBottom(nextLine);
                        if (endLineBottom - startLineTop <= (pageHeight - 100)) {
                            nextLine++;
                        } else {
                            break;
                        }
                    }

                    // A single line taller than 742 points still takes a page of its own, so the
                    // loop always advances.
                    if (nextLine == currentLine) {
                        nextLine++;
                    }

                    canvas.save();
                    // The shift puts the slice top at y=50 and x=40. A slice starting at layout
                    // position 735 is shifted by -685, so its first line draws at 50.
                    canvas.translate(40, 50 - startLineTop);
                    // The clip is in layout coordinates after the translate, and keeps lines that
                    // belong to the neighbouring pages off this page.
                    canvas.clipRect(0, startLineTop, 515, staticLayout.getLineBottom(nextLine - 1));

                    staticLayout.draw(canvas);
                    canvas.restore();
                    pdfDocument.finishPage(page);

                    currentLine = nextLine;
                    pageNum++;
                }
            }

            File outputFile = new File(outputPath);
            // Missing parent folders are created, so writing to a fresh cache path does not fail.
            if (outputFile.getParentFile() != null && !outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }

            try (FileOutputStream os = new FileOutputStream(outputFile)) {
                pdfDocument.writeTo(os);
                os.flush();
            }

            LogUtils.showLog("原生文本生成PDF成功: " + outputPath + "" + outputFile.length());
            isSuccess = outputFile.exists() && outputFile.length() > 0;
        } catch (Exception e) {
            LogUtils.showLog("原生文本生成PDF异常: " + e.getMessage());
            e.printStackTrace();
            isSuccess = false;
        } finally {
            // The document is closed on every path, including after exceptions, to free native
            // resources.
            pdfDocument.close();
        }
        return isSuccess;
    }

    /*获取PDF储存路径*/
    public static String getPdfSavePath() {
        // The folder lives in the cache of the application held by BasePopupSDK and is created on
        // demand. The path is returned even if mkdirs fails.
        String saveFilePath = BasePopupSDK.getApplication().getCacheDir() + File.separator + "pdfSave";
        File file = new File(saveFilePath);
        if (!file.exists()) {
            boolean isCreatMkDir = file.mkdirs();
            Log.i("pdfSave", "父文件夹创建: " + saveFilePath + " --> " + isCreatMkDir);
        }
        return saveFilePath;
    }


    /*图片转PDF*/
    private static PickerBean image2Pdf(Context mActivity, PickerBean pickerBean) {
        // Puts one image on a single A4 page and writes it to pdfSave. It returns null only when
        // decoding fails. Write errors are printed, and a bean for the file path is still
        // returned.
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        File file = null;
        Bitmap myBitmap = null;
        // 按原始尺寸解码图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // Plain paths are decoded from the file and URI-backed images through the ContentResolver.
        // A missing URI leaves the bitmap null.
        if (pickerBean.getFileUri() == null) {
            myBitmap = BitmapFactory.decodeFile(pickerBean.getFilePath(), options);
        } else {
            try {
                InputStream inputStream = mActivity.getContentResolver().openInputStream(pickerBean.getFileUri());
                myBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (null == myBitmap) return null;
        page.getCanvas().drawColor(Color.WHITE);

        // 获取图片宽高
        int bitmapWidth = myBitmap.getWidth();
        int bitmapHeight = myBitmap.getHeight();
        // 源矩形：完整保留原图画幅
        Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);

        // 按 0.36 倍缩放并居中，超出最大内容区域时等比缩小
        float finalWidth = myBitmap.getWidth() * 0.36f;
        float finalHeight = myBitmap.getHeight() * 0.36f;

        // The content box is 539x786, which is A4 minus 28 points on each side. A larger result is
        // shrunk to fit: a 3000x4000 image becomes 539 by about 718.7, starting near 28,61.
        int maxContentWidth = 539;
        int maxContentHeight = 786;

        if (finalWidth > maxContentWidth || finalHeight > maxContentHeight) {
            float scale = Math.min((float) maxContentWidth / myBitmap.getWidth(), (float) maxContentHeight / myBitmap.getHeight());
            finalWidth = myBitmap.getWidth() * scale;
            finalHeight = myBitmap.getHeight() * scale;
        }

        // The image is centred on the page, and the float results are cut to whole points.
        int startX = (int) ((595f - finalWidth) / 2);
        int startY = (int) ((842f - finalHeight) / 2);
        int endX = (int) (startX + finalWidth);
        int endY = (int) (startY + finalHeight);

        Rect dst = new Rect(startX, startY, endX, endY);
        LogUtils.showLog(GsonUtils.toJson(src));
        LogUtils.showLog(GsonUtils.toJson(dst));
        // Filtering and anti-aliasing smooth the downscaling of large photos.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        page.getCanvas().drawBitmap(myBitmap, src, dst, paint);
        pdfDocument.finishPage(page);
        Date date = new Date();
        long mili = date.getTime();
        String saveFilePath = getPdfSavePath() + File.separator + "Image" + mili + ".pdf";
        file = new File(saveFilePath);
        try {
            // Any file with the same name is deleted and created again, so the new PDF does not
            // mix with old bytes.
            if (file.exists()) {
                LogUtils.d(saveFilePath + " --> " + file.delete());
            }
            LogUtils.d(saveFilePath + " --> " + file.createNewFile());
            try (FileOutputStream fileOut = new FileOutputStream(file);
                 BufferedOutputStream bufferedOut = new BufferedOutputStream(fileOut, 65536)) {
                pdfDocument.writeTo(bufferedOut);
                bufferedOut.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfDocument.close();
        // 回收位图，释放内存
        if (!myBitmap.isRecycled()) {
            myBitmap.recycle();
        }
        PickerBean pdfBean = new PickerBean(file);
        // The original display name replaces the generated Image name.
        pdfBean.setFileName(pickerBean.getFileName());
        return pdfBean;
    }


    private static void setWatermark(OutputStream out, InputStream in, String watermark) throws Throwable {
        // Stamps every page of the PDF read from in and writes the result to out. The text uses
        // the built-in STSong-Light CJK font with the UniGB-UCS2-H encoding, so Chinese app names
        // can be drawn.
        PdfReader reader = new PdfReader(in);
        PdfStamper stamper = new PdfStamper(reader, out);
        // PDF page numbers start at 1. The bound is the page count plus 1, so the loop visits
        // pages 1 to N.
        int total = reader.getNumberOfPages() + 1;
        BaseFont font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", true);
        PdfGState gs = new PdfGState();
        for (int i = 1; i < total; i++) {
            // The over content draws on top of the existing page content.
            PdfContentByte over = stamper.getOverContent(i);
            gs.setFillOpacity(0.2f);
            // saveState and restoreState keep the 20% fill opacity and colour inside the watermark
            // only.
            over.saveState();
            over.setGState(gs);
            drawFullPage(over, font, reader.getPageSize(i), watermark);
            over.restoreState();
        }
        // Closing the stamper writes the modified PDF to out. The caller closes the streams.
        stamper.close();
    }

    private static void drawFullPage(PdfContentByte cb, BaseFont baseFont, Rectangle pSize, String watermark) {
        // Tiles the page with rotated copies of the text. The font size comes from the page
        // height: an 842-point page with a 4-character title gives 842/8/4, which is 26, so
        // xOffset is 114 and yOffset is 145.
        float width = pSize.getWidth();
        float height = pSize.getHeight();
        int fontSize = (int) (height / 8.0f / watermark.length());
        int xOffset = fontSize * watermark.length() + 10;
        int yOffset = (int) (fontSize * watermark.length() * 1.4f);

        cb.setColorFill(java.awt.Color.DARK_GRAY);
        cb.setFontAndSize(baseFont, fontSize);

        // Alignment 1 centres each copy on its anchor, rotated 45 degrees. The outer loop steps i
        // by yOffset across the width, and the inner loop steps j by xOffset across the height.
        // One more copy is drawn at the first j past the limit.
        for (int i = 0; i < width; i += yOffset) {
            int j = 0;
            for (; j < height; j += xOffset) {
                cb.showTextAligned(1, watermark, j, i, 45);
            }
            cb.showTextAligned(1, watermark, j, i, 45);
        }
    }

    private static void drawOne(PdfContentByte cb, BaseFont baseFont, String watermark) {
        cb.setColorFill(java.awt.Color.GRAY);
        cb.setFontAndSize(baseFont, 50);
        cb.moveText(70, 200);
        cb.showTextAligned(1, "公司内部文件，请注意保密！", 300, 350, 45);

        cb.setColorFill(java.awt.Color.RED);
        cb.setFontAndSize(baseFont, 8);
        cb.showTextAligned(1, "" + watermark, 300, 10, 0);
    }

    private static String getFileCharset(Context mActivity, PickerBean pickerBean) {
        // Guesses the charset of a text file. It defaults to GBK and overrides that only on a BOM
        // or on UTF-8 evidence, so pure ASCII stays GBK, which decodes ASCII the same way.
        String code = "GBK";
        byte[] head = new byte[3];
        try {
            BufferedInputStream bin = new BufferedInputStream(pickerBean.getInputStream(mActivity));
            boolean hasBom = false;
            // mark and reset rewind to the first byte, so the scan below also sees the three bytes
            // read for the BOM test.
            bin.mark(0);
            int p = (bin.read(head, 0, 3));
            // An empty file keeps the GBK default.
            if (p == -1) {
                bin.close();
                return code;
            }
            // Masking with 0xFF makes the signed Java bytes into 0 to 255 for the comparisons.
            int first = head[0] & 0xFF;
            int second = head[1] & 0xFF;
            int third = head[2] & 0xFF;
            if (first == 0xFF && second == 0xFE) {
                code = "UTF-16LE";
                hasBom = true;
            } else if (first == 0xFE && second == 0xFF) {
                code = "UTF-16BE";
                hasBom = true;
            } else if (first == 0xEF && second == 0xBB && third == 0xBF) {
                code = "UTF-8";
                hasBom = true;
            }
            bin.reset();
            // The scan stops at the first non-ASCII evidence. A byte from 0xF0 up or a stray 0x80
            // to 0xBF byte means GBK. A valid two-byte sequence continues the scan. Only a full
            // three-byte sequence such as E4 B8 AD sets UTF-8. GBK bytes D6 D0 stop at once,
            // because D0 is no continuation byte.
            if (!hasBom) {
                int loc = 0;
                while ((loc = bin.read()) != -1) {
                    if (loc >= 0xF0) break;
                    if (0x80 <= loc && loc <= 0xBF) break;
                    if (0xC0 <= loc && loc <= 0xDF) {
                        loc = bin.read();
                        if (0x80 <= loc && loc <= 0xBF) {
                            continue;
                        }
                        break;
                    }
                    if (0xE0 <= loc && loc <= 0xEF) {
                        loc = bin.read();
                        if (0x80 <= loc && loc <= 0xBF) {
                            loc = bin.read();
                            if (0x80 <= loc && loc <= 0xBF) {
                                code = "UTF-8";
                            }
                        }
                        break;
                    }
                }
            }
            bin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    private static void checkLocationPermissionAndPrint(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, BuilderInfo mBuild, boolean isChina) {
        // A finishing Activity cannot show the permission prompt, so the request fails at once.
        if (mActivity == null || mActivity.isFinishing()) {
            if (printCallback != null) printCallback.onComplete(false);
            return;
        }

        List<PermissionUtils.PermissionTip> permissionTipList = new ArrayList<>();
        // Asks for fine location with an explanation that names the app. The tip text is built
        // from the application context.
        permissionTipList.add(new PermissionUtils.PermissionTip(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取定位权限，用于搜索发现并连接附近的打印机设备"));

        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isSuccess) {
                // The isSuccess flag is ignored, and the real grant state is checked again. With a
                // printer already bound the flow goes back to printFile, otherwise to the scan.
                if (PrintFindLayout.isLocationPermissionGranted(mActivity)) {
                    if (NewPrintBridge.getSelectedDevice() != null) {
                        printFile(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
                    } else {
                        autoScanAndBind(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
                    }
                } else {
                    if (printCallback != null) printCallback.onComplete(false);
                }
            }
        }, permissionTipList);
    }

    /*自动扫描检索绑定设备*/
    public static void autoScanAndBind(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, BuilderInfo mBuild, boolean isChina) {
        // Public entry to the probe-or-scan logic, with the same arguments as printFile.
        autoScanAndBindLikeHome(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
    }

    /*已绑定设备时先检测是否在线，否则扫描查找并绑定*/
    private static void autoScanAndBindLikeHome(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, BuilderInfo mBuild, boolean isChina) {
        // Confirms the bound printer or finds one. A finishing Activity or missing Wi-Fi ends with
        // false.
        if (mActivity == null || mActivity.isFinishing()) {
            if (printCallback != null) printCallback.onComplete(false);
            return;
        }
        if (!NewPrintBridge.isWifiConnected(mActivity)) {
            ToastUtil.showToast("");
            if (printCallback != null) printCallback.onComplete(false);
            return;
        }
        PrinterDevice selectedDevice = NewPrintBridge.getSelectedDevice();
        if (selectedDevice != null) {
            // A bound printer without direct-driver support goes straight to conversion and system
            // printing. The file-existence check and tip dialog in printFile are skipped.
            if (!NewPrintBridge.checkDeviceSupportPrint(selectedDevice)) {
                LogUtils.showLog("【自动检索】当前绑定设备不支持直连驱动，快速调起系统打印");
                printFileThread(mActivity, pickerBean, pickerBean.isWatermark(), printCallback);
                return;
            }
            // A bound printer that passes the filter is probed before use. One that fails the
            // filter is replaced by a fresh scan without clearing the binding first.
            if (NewPrintBridge.isDeviceMatchFilter(selectedDevice)) {
                // 在 IO 线程中探测已绑定设备的端口是否可达
                PrintDispatcher.getInstance().executeIO(() -> {
                    String host = selectedDevice.getHost();
                    boolean isReachable = false;
                    // Probing happens only when the host is on the phone's Wi-Fi subnet. Otherwise
                    // the printer counts as unreachable.
                    if (!TextUtils.isEmpty(host) && NewPrintBridge.isIpInSameWifiSubnet(mActivity, host)) {
                        int port = selectedDevice.getPort();
                        if (port > 0) {
                            // Each probe waits at most 350 ms, so three failed probes cost about a
                            // second on the IO thread.
                            isReachable = NetworkProber.isPortReachable(host, port, 350);
                        }
                        // The common raw port 9100 and the IPP port 631 are tried as fallbacks,
                        // unless the stored port is one of them. A stored port of 631 probes 631,
                        // then 9100. A port of 0 probes 9100, then 631.
                        if (!isReachable && port != 9100) {
                            isReachable = NetworkProber.isPortReachable(host, 9100, 350);
                        }
                        if (!isReachable && port != 631) {
                            isReachable = NetworkProber.isPortReachable(host, 631, 350);
                        }
                    }
                    final boolean finalReachable = isReachable;
                    mActivity.runOnUiThread(() -> {
                        // The result is applied on the UI thread. If the Activity is finishing by
                        // then, nothing happens and the callback is not called.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        if (finalReachable) {
                            // A reachable printer re-enters printFile, which now passes the device
                            // gate.
                            printFile(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
                        } else {
                            LogUtils.showLog("【自动检索】原绑定设备已离线，清除绑定并启动局域网扫描");
                            // The offline printer is unbound before scanning, so a failed scan
                            // ends in system printing instead of another probe.
                            NewPrintBridge.setSelectedDevice(null);
                            startRealScanToBind(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
                        }
                    });
                });
                return;
            }
        }
        startRealScanToBind(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
    }

    /*开始真正扫描查找并绑定*/
    private static void startRealScanToBind(Activity mActivity, PickerBean pickerBean, IPrintCallback printCallback, boolean isShowTiShi, boolean isVip, BuilderInfo mBuild, boolean isChina) {
        // Scans the LAN for up to 2 seconds. The first filtered, direct-capable printer is bound
        // and printing re-enters printFile. With no such printer, the timeout falls back to system
        // printing. The isBound flag makes the timeout and the discovery handler act only once
        // between them.
        if (mActivity == null || mActivity.isFinishing()) {
            if (printCallback != null) printCallback.onComplete(false);
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(mActivity, BaseDialog.InOutAnimation.ALPHA);
        loadingDialog.showLoadView("");
        // 2 秒内未找到设备则停止扫描，改用系统打印
        final boolean[] isBound = {false};
        // The handler is tied to the main looper, so the timeout runs on the UI thread.
        final Handler[] searchHandler = {new Handler(Looper.getMainLooper())};
        final Runnable[] timeoutRunnable = {null};
        timeoutRunnable[0] = () -> {
            // If no printer has been bound yet, the scan is stopped, with errors ignored, and the
            // file goes to system printing while no printer is selected.
            if (!isBound[0] && !mActivity.isFinishing()) {
                isBound[0] = true;
                try {
                    NewPrintBridge.ensurePrinterKitInit();
                    PrinterKit.getInstance().stopScan();
                } catch (Throwable ignore) {
                }
                loadingDialog.dismiss();

                LogUtils.showLog("【自动检索超时】当前网络未搜索到直连打印机，静默降级调起系统打印服务");
                printFileThread(mActivity, pickerBean, pickerBean.isWatermark(), printCallback);
            }
        };

        // Kept in an array so the listener can be built before the scan starts and passed to
        // startScan.
        final DeviceDiscoveryListener[] discoveryListenerWrapper = new DeviceDiscoveryListener[1];
        discoveryListenerWrapper[0] = new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(PrinterDevice printerDevice) {
                if (!isBound[0] && printerDevice != null) {
                    // 1. 过滤不符合条件的设备
                    if (!NewPrintBridge.isDeviceMatchFilter(printerDevice)) {
                        return;
                    }
                    if (!NewPrintBridge.isValidIpv4Host(printerDevice)) {
                        LogUtils.showLog("" + printerDevice.getName() + " -> " + printerDevice.getHost());
                        return;
                    }

                    // 2. 找到支持直连打印的设备
                    if (NewPrintBridge.checkDeviceSupportPrint(printerDevice)) {
                        // The result is claimed first, then the pending timeout is removed, so the
                        // fallback does not also run.
                        isBound[0] = true;
                        if (timeoutRunnable[0] != null) {
                            searchHandler[0].removeCallbacks(timeoutRunnable[0]);
                        }
                        try {
                            NewPrintBridge.ensurePrinterKitInit();
                            PrinterKit.getInstance().stopScan();
                        } catch (Throwable ignore) {
                        }

                        // 切换到主线程完成绑定并继续打印
                        mActivity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            NewPrintBridge.setSelectedDevice(printerDevice);
                            LogUtils.showLog("【自动检索绑定成功】设备: " + printerDevice.getName() + " -> " + printerDevice.getHost());
                            printFile(mActivity, pickerBean, printCallback, isShowTiShi, isVip, mBuild, isChina);
                        });
                    }
                }
            }

            @Override
            public void onDeviceRefresh(PrinterDevice printerDevice) {

            }

            @Override
            public void onDiscoveryStopped(DriverCode driverCode) {

            }
        };

        // 启动设备扫描
        searchHandler[0].postDelayed(timeoutRunnable[0], 2000L);
        try {
            NewPrintBridge.ensurePrinterKitInit();
            PrinterKit.getInstance().startScan(discoveryListenerWrapper[0]);
        } catch (Throwable t) {
            searchHandler[0].removeCallbacks(timeoutRunnable[0]);
            loadingDialog.dismiss();
            LogUtils.showLog("PrinterKit 开启扫描异常: " + t.getMessage() + "");
            printFileThread(mActivity, pickerBean, pickerBean.isWatermark(), printCallback);
        }
    }


    public static class BuilderInfo {
        /**
         * Fluent holder for system print attributes, applied by callSystemPrintFallback through
         * the static mBuild. The defaults are A4, colour and no margins.
         */
        private PrintAttributes.MediaSize mMediaSize = PrintAttributes.MediaSize.ISO_A4;
        private int colorMode = PrintAttributes.COLOR_MODE_COLOR;
        private PrintAttributes.Margins margins = PrintAttributes.Margins.NO_MARGINS;
        private boolean isShowTip = false;

        /**
         * The value should be one of the PrintAttributes colour-mode constants, since it is passed
         * to PrintAttributes.Builder as is.
         */
        public BuilderInfo setColorMode(int colorMode) {
            this.colorMode = colorMode;
            return this;
        }

        /**
         * Given to the print builder as minimum margins, and null leaves them unset.
         */
        public BuilderInfo setMargins(PrintAttributes.Margins margins) {
            this.margins = margins;
            return this;
        }

        /**
         * A null media size is replaced by A4 when the attributes are built.
         */
        public BuilderInfo setMediaSize(PrintAttributes.MediaSize mediaSize) {
            this.mMediaSize = mediaSize;
            return this;
        }

        public BuilderInfo setShowTip(boolean showTip) {
            isShowTip = showTip;
            return this;
        }

        public PrintAttributes.MediaSize getmMediaSize() {
            return mMediaSize;
        }

        public int getColorMode() {
            return colorMode;
        }

        public PrintAttributes.Margins getMargins() {
            return margins;
        }


        /**
         * Restores all defaults, so one instance can be reused between jobs.
         */
        public void init() {
            mMediaSize = PrintAttributes.MediaSize.ISO_A4;
            colorMode = PrintAttributes.COLOR_MODE_COLOR;
            margins = PrintAttributes.Margins.NO_MARGINS;
            isShowTip = false;
        }

    }

    //系统打印适配器
    public static class PosAdapter extends PrintDocumentAdapter {
        /**
         * System-print adapter. onLayout counts pages with PdfRenderer. onWrite renders the
         * selected pages to bitmaps with PDFium and builds a new PDF, which goes to the print
         * destination and a cache file at once. A later write with the same page ranges copies the
         * cache instead. Layout and write work run on new threads, and the framework callbacks are
         * called from those threads.
         */
        private final Context mContext;
        private final PickerBean mPickerBean;
        private final FileListCallback listener;

        // 缓存已生成的 PDF、对应的页码范围和页数，重复写入时复用
        private File mCachedBakedFile = null;
        /**
         * Either "ALL" or a list such as "0-2;5-5;". It says which pages the cached file holds.
         */
        private String mCachedPageRangeKey = null;
        /**
         * A value of -1 means the count is unknown. onLayout fills it from PdfRenderer, and
         * onWrite overwrites it with the PDFium count.
         */
        private int mCachedPageCount = -1;
        /**
         * Sends every write and flush to both streams, skipping a null one, so one writeTo fills
         * the print output and the cache.
         */
        public static class TeeOutputStream extends OutputStream {
            private final OutputStream out1;
            private final OutputStream out2;

            public TeeOutputStream(OutputStream out1, OutputStream out2) {
                this.out1 = out1;
                this.out2 = out2;
            }

            @Override
            public void write(int oneByte) throws IOException {
                if (out1 != null) out1.write(oneByte);
                if (out2 != null) out2.write(oneByte);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (out1 != null) out1.write(b, off, len);
                if (out2 != null) out2.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                // The finally makes sure the second stream is closed even when closing the first
                // one throws.
                try {
                    if (out1 != null) out1.close();
                } finally {
                    if (out2 != null) out2.close();
                }
            }

            @Override
            public void flush() throws IOException {
                if (out1 != null) out1.flush();
                if (out2 != null) out2.flush();
            }
        }

        private String formatPageRanges(PageRange[] ranges, int totalPages) {
            // A page selection covering everything gives "ALL". Otherwise each range is listed, so
            // [0-2] and [5-5] give "0-2;5-5;".
            if (isAllPages(ranges, totalPages)) return "ALL";
            StringBuilder sb = new StringBuilder();
            for (PageRange range : ranges) {
                sb.append(range.getStart()).append("-").append(range.getEnd()).append(";");
            }
            return sb.toString();
        }

        private boolean isAllPages(PageRange[] ranges, int totalPages) {
            // No ranges means all pages. Otherwise one range alone must reach from the first to
            // the last page. With 10 pages, [0-9] counts, but [0-4] and [5-9] do not.
            if (ranges == null || ranges.length == 0) return true;
            for (PageRange range : ranges) {
                // With an unknown count of MAX_VALUE, only a range ending at MAX_VALUE-1 or
                // MAX_VALUE counts, such as PageRange.ALL_PAGES.
                if (range.getStart() <= 0 && (range.getEnd() >= totalPages - 1 || range.getEnd() == Integer.MAX_VALUE)) {
                    return true;
                }
            }
            return false;
        }

        public PosAdapter(Context context, @NonNull PickerBean pickerBean, FileListCallback listener) {
            // The bean must point at a local PDF file, since both layout and write open
            // getFilePath as a File.
            this.mContext = context;
            this.mPickerBean = pickerBean;
            this.listener = listener;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle bundle) {
            // Early cancel check, so no thread is started for a job already cancelled.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            new Thread(() -> {
                try {
                    // The count is read once per adapter. Any failure leaves -1, and layout goes
                    // on without a page count.
                    if (mCachedPageCount <= 0) {
                        try {
                            File file = new File(mPickerBean.getFilePath());
                            if (file.exists()) {
                                ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                                if (fd != null) {
                                    PdfRenderer renderer = new PdfRenderer(fd);
                                    mCachedPageCount = renderer.getPageCount();
                                    renderer.close();
                                    fd.close();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // Checked again after the file I/O, since the user may have cancelled
                    // meanwhile.
                    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                        callback.onLayoutCancelled();
                        return;
                    }

                    // An empty file name becomes "document.pdf" for the print dialog.
                    String name = TextUtils.isEmpty(mPickerBean.getFileName()) ? "document.pdf" : mPickerBean.getFileName();
                    android.print.PrintDocumentInfo.Builder builder = new android.print.PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);

                    // 已知页数时传入页数
                    if (mCachedPageCount > 0) {
                        builder.setPageCount(mCachedPageCount);
                    }
                    // Layout counts as changed only when the attributes differ, which tells the
                    // framework whether it must call onWrite again.
                    callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onLayoutFailed(e.getMessage());
                }
            }).start();
        }

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            // Write needs a path ending in ".pdf", which path2PdfPath and addWatermark produce.
            // Other paths fail at once.
            if (TextUtils.isEmpty(mPickerBean.getFilePath()) || !mPickerBean.getFilePath().toLowerCase().endsWith(".pdf")) {
                callback.onWriteFailed("文件格式不是PDF");
                return;
            }

            new Thread(() -> {
                // The key uses the known page count, or MAX_VALUE while the count is unknown, so
                // an all-pages request still gives "ALL".
                String rangeKey = formatPageRanges(pageRanges, mCachedPageCount > 0 ? mCachedPageCount : Integer.MAX_VALUE);
                // 已有缓存且页码范围一致时直接复用缓存文件，复用失败则重新生成
                if (mCachedBakedFile != null && mCachedBakedFile.exists() && mCachedBakedFile.length() > 0) {
                    // The cache is reused when the key matches exactly, or when it holds all pages
                    // and this request also covers all pages.
                    if (TextUtils.equals(mCachedPageRangeKey, rangeKey) ||
                            (TextUtils.equals(mCachedPageRangeKey, "ALL") && isAllPages(pageRanges, mCachedPageCount))) {
                        FileInputStream fis = null;
                        FileOutputStream fos = null;
                        BufferedOutputStream bos = null;
                        try {
                            fis = new FileInputStream(mCachedBakedFile);
                            // Copies the cache into the destination in 64 KiB chunks, checking for
                            // cancellation before each chunk.
                            fos = new FileOutputStream(destination.getFileDescriptor());
                            bos = new BufferedOutputStream(fos, 65536);
                            byte[] buffer = new byte[65536];
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                                    callback.onWriteCancelled();
                                    return;
                                }
                                bos.write(buffer, 0, len);
                            }
                            bos.flush();
                            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                                callback.onWriteCancelled();
                                return;
                            }
                            LogUtils.showLog("PosAdapter命中烘焙缓存，直接复用已生成的带章PDF，秒级完成系统打印");
                            callback.onWriteFinished(pageRanges);
                            return;
                        } catch (Exception e) {
                            LogUtils.showLog("" + e.getMessage());
                        } finally {
                            if (fis != null) try {
                                fis.close();
                            } catch (Exception ignored) {
                            }
                            // Closing the buffered stream also closes the file stream under it, so
                            // the file stream is closed directly only if the buffer was never
                            // made.
                            if (bos != null) try {
                                bos.close();
                            } catch (Exception ignored) {
                            }
                            else if (fos != null) try {
                                fos.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                PdfiumCore pdfiumCore = null;
                io.legere.pdfiumandroid.PdfDocument pdfDocument = null;
                PdfDocument writeDocument = null;
                ParcelFileDescriptor readDescriptor = null;
                FileOutputStream rawFos = null;
                BufferedOutputStream rawBos = null;
                FileOutputStream bakedFos = null;
                BufferedOutputStream bakedBos = null;
                TeeOutputStream teeOutputStream = null;
                List<Bitmap> bitmapsToRecycle = new ArrayList<>();
                try {
                    File file = new File(mPickerBean.getFilePath());
                    if (!file.exists()) {
                        callback.onWriteFailed("源文件不存在: " + mPickerBean.getFilePath());
                        return;
                    }
                    readDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    if (readDescriptor == null) {
                        callback.onWriteFailed("无法打开源PDF文件");
                        return;
                    }

                    pdfiumCore = new PdfiumCore(mContext, new Config());
                    // The bean's password is passed, so protected PDFs can be opened.
                    pdfDocument = pdfiumCore.newDocument(readDescriptor, mPickerBean.getPassword());

                    int pageCount = pdfDocument.getPageCount();
                    // PDFium's count replaces the layout count and is used for later range keys.
                    mCachedPageCount = pageCount;
                    if (pageCount <= 0) {
                        // A document with no pages is reported as a write failure.
                        callback.onWriteFailed("");
                        return;
                    }

                    writeDocument = new PdfDocument();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

                    for (int i = 0; i < pageCount; i++) {
                        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                            callback.onWriteCancelled();
                            return;
                        }
                        boolean isSelected = false;
                        // Page indices here are zero-based, like PageRange. For ranges [1-3] in a
                        // 5-page file, indices 1 to 3 are rendered, and the output has three
                        // pages.
                        if (pageRanges == null || pageRanges.length == 0) {
                            isSelected = true;
                        } else {
                            for (PageRange range : pageRanges) {
                                if (i >= range.getStart() && i <= range.getEnd()) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                        if (!isSelected) continue;

                        pdfiumCore.openPage(pdfDocument, i);
                        int rawWidth = pdfiumCore.getPageWidth(pdfDocument, i);
                        int rawHeight = pdfiumCore.getPageHeight(pdfDocument, i);
                        // Non-positive sizes from PDFium fall back to A4 points.
                        if (rawWidth <= 0) rawWidth = 595;
                        if (rawHeight <= 0) rawHeight = 842;

                        // Renders at 1.2 times the page size, about 86 dpi. An A4 page becomes a
                        // 714x1010 bitmap, drawn back into 595x842.
                        int scaledWidth = (int) (rawWidth * 1.2f);
                        int scaledHeight = (int) (rawHeight * 1.2f);
                        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        // Erased to white first, so transparent areas of the page print as white.
                        bitmap.eraseColor(Color.WHITE);
                        // Every bitmap is kept until the finally block after the document is
                        // written, so memory grows with the number of selected pages.
                        bitmapsToRecycle.add(bitmap);
                        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, scaledWidth, scaledHeight, true);

                        // 去掉透明通道
                        bitmap.setHasAlpha(false);

                        // The output page keeps the source page's size in points, and the larger
                        // bitmap is scaled down into it.
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(rawWidth, rawHeight, i + 1).create();
                        PdfDocument.Page page = writeDocument.startPage(pageInfo);
                        page.getCanvas().drawBitmap(bitmap, new Rect(0, 0, scaledWidth, scaledHeight), new Rect(0, 0, rawWidth, rawHeight), paint);
                        writeDocument.finishPage(page);
                    }

                    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }

                    // 1. 缓存文件输出流
                    File cacheFile = new File(mContext.getCacheDir(), "print_bake_cache");
                    if (!cacheFile.exists()) cacheFile.mkdirs();
                    File bakedFile = new File(cacheFile, "baked_" + System.currentTimeMillis() + ".pdf");
                    bakedFos = new FileOutputStream(bakedFile);
                    bakedBos = new BufferedOutputStream(bakedFos, 65536);

                    // 2. 打印输出流
                    rawFos = new FileOutputStream(destination.getFileDescriptor());
                    rawBos = new BufferedOutputStream(rawFos, 65536);

                    // 同时写入打印输出与缓存文件
                    teeOutputStream = new TeeOutputStream(rawBos, bakedBos);

                    writeDocument.writeTo(teeOutputStream);
                    teeOutputStream.flush();

                    // 删除旧的缓存文件
                    if (mCachedBakedFile != null && mCachedBakedFile.exists()) mCachedBakedFile.delete();

                    // 记录缓存，供再次写入时复用
                    mCachedBakedFile = bakedFile;
                    // The key is stored with the new file, so the next onWrite can tell whether
                    // the same pages were asked for.
                    mCachedPageRangeKey = rangeKey;

                    // A cancel after writing is still reported as cancelled, and the cache is kept
                    // for a possible retry.
                    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        return;
                    }
                    callback.onWriteFinished(pageRanges);

                } catch (Exception e) {
                    // Exceptions caused by cancelling are reported as a cancel, not a failure.
                    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                    } else {
                        LogUtils.showLog("" + e.getMessage());
                        callback.onWriteFailed(e.getMessage());
                    }
                } finally {
                    // Cleanup order: bitmaps, then the output streams, then the output document,
                    // then the PDFium document, then the read descriptor.
                    for (Bitmap bitmap : bitmapsToRecycle) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            try {
                                bitmap.recycle();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    bitmapsToRecycle.clear();
                    // Once the tee exists, closing it closes both buffered streams. Without it,
                    // whichever streams were opened are closed one by one.
                    if (teeOutputStream != null) {
                        try {
                            teeOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (bakedBos != null) try {
                            bakedBos.close();
                        } catch (Exception ignored) {
                        }
                        else if (bakedFos != null) try {
                            bakedFos.close();
                        } catch (Exception ignored) {
                        }
                        if (rawBos != null) try {
                            rawBos.close();
                        } catch (Exception ignored) {
                        }
                        else if (rawFos != null) try {
                            rawFos.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (writeDocument != null) {
                        try {
                            writeDocument.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (pdfDocument != null && pdfiumCore != null) {
                        try {
                            pdfiumCore.closeDocument(pdfDocument);
                        } catch (Exception ignored) {
                        }
                    }
                    if (readDescriptor != null) {
                        try {
                            readDescriptor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onFinish() {
            // Deletes the cache file and clears its key when the job ends, then reports true to
            // the listener. The page count is kept.
            super.onFinish();
            Log.w("", "打印操作完成或已关闭");
            if (mCachedBakedFile != null) {
                try {
                    if (mCachedBakedFile.exists()) mCachedBakedFile.delete();
                } catch (Exception ignored) {
                }
                mCachedBakedFile = null;
            }
            mCachedPageRangeKey = null;

            if (listener != null) {
                listener.onComplete(true);
            }
        }

    }


    /**
     * isCov true comes with a bean whose path points at the converted PDF. A failure usually comes
     * with null.
     */
    public interface IPdfCallback {
        void pdfResult(boolean isCov, PickerBean pickerBean);
    }

    /**
     * Gets the final result of the whole print chain, including early failures from the gates.
     */
    public interface IPrintCallback {
        void onComplete(boolean isComplete);
    }


    /***********压缩图片**************/

    public static void luban(Context mActivity, String imagePath, ILubanCallback iLubanCallback) {
        // The target folder is the app's files directory, taken from the App singleton, not from
        // the context passed in.
        String outPath = App.getInstance().getFilesDir().getAbsolutePath() + "";
        File file = new File(outPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Luban.with(mActivity)
                .load(imagePath)
                .ignoreBy(100)
                .setFocusAlpha(true)
                .setTargetDir(outPath)
                .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))//不为空且不是gif才压缩
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.showLog("开始压缩图片 --> " + imagePath);
                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        LogUtils.showLog("" + compressFile.getAbsolutePath());
                        iLubanCallback.imgResult(true, compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.showLog("");
                        // A failure still hands back the original path, so the caller can go on
                        // with the uncompressed image.
                        iLubanCallback.imgResult(false, imagePath);

                    }
                }).launch();
    }


    /**
     * 使用系统打印服务打印 PDF
     */
    public static boolean callSystemPrintFallback(Context mActivity, PickerBean pickerBean) {
        // Opens the system print dialog with a PosAdapter that has no listener. It returns true
        // once print is called, which says nothing about whether the job later prints.
        PrintManager mPrintManager = (PrintManager) mActivity.getSystemService(Context.PRINT_SERVICE);
        if (mPrintManager == null) {
            ToastUtil.showToast("系统打印服务不可用");
            return false;
        }
        PrinterHelp2.PosAdapter posAdapter = new PrinterHelp2.PosAdapter(mActivity, pickerBean, null);
        PrintAttributes.Builder attributesBuilder = new PrintAttributes.Builder();
        // mBuild is the static value stored by the last printFile call. Null, as in most
        // overloads, gives A4 with no other settings.
        if (mBuild != null) {
            attributesBuilder.setColorMode(mBuild.getColorMode());
            if (mBuild.getmMediaSize() != null) {
                attributesBuilder.setMediaSize(mBuild.getmMediaSize());
            } else {
                attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            }
            if (mBuild.getMargins() != null) {
                attributesBuilder.setMinMargins(mBuild.getMargins());
            }
        } else {
            attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        }
        PrintAttributes printAttributes = attributesBuilder.build();
        // The job name is the file name, or "Printer" when it is empty.
        String printJobName = TextUtils.isEmpty(pickerBean.getFileName()) ? "Printer" : pickerBean.getFileName();
        mPrintManager.print(printJobName, posAdapter, printAttributes);
        return true;
    }

    /**
     * 用 PDFium 把每页渲染成位图后重新生成 PDF，失败时返回原路径
     */
    public static String rasterizePdfWithPdfium(Context mActivity, String originalPath, String password) {
        // Makes an image-only copy of a PDF by rendering each page with PDFium at 1.5 times its
        // size. A missing path, an unreadable or empty document, or any Throwable returns the
        // original path unchanged.
        if (TextUtils.isEmpty(originalPath)) return originalPath;
        File file = new File(originalPath);
        if (!file.exists()) return originalPath;

        String baseDir = mActivity.getCacheDir() + File.separator + "print_raster";
        File dirObj = new File(baseDir);
        if (!dirObj.exists()) dirObj.mkdirs();

        // Output goes to cache/print_raster under a seal_ name with a millisecond timestamp.
        String rasterPath = baseDir + File.separator + "seal_" + System.currentTimeMillis() + ".pdf";

        ParcelFileDescriptor pfd = null;
        PdfiumCore pdfiumCore = null;
        io.legere.pdfiumandroid.PdfDocument pdfDocument = null;
        PdfDocument writeDocument = null;
        FileOutputStream fos = null;
        try {
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (pfd == null) return originalPath;

            pdfiumCore = new PdfiumCore(mActivity, new Config());
            // 用 PDFium 打开文档（可带密码）
            pdfDocument = pdfiumCore.newDocument(pfd, password);

            int pageCount = pdfDocument.getPageCount();
            if (pageCount <= 0) return originalPath;

            writeDocument = new PdfDocument();

            for (int i = 0; i < pageCount; i++) {
                pdfiumCore.openPage(pdfDocument, i);

                int rawWidth = pdfiumCore.getPageWidth(pdfDocument, i);
                int rawHeight = pdfiumCore.getPageHeight(pdfDocument, i);

                // Non-positive page sizes fall back to A4 points.
                if (rawWidth <= 0) rawWidth = 595;
                if (rawHeight <= 0) rawHeight = 842;

                // 按 1.5 倍尺寸渲染
                float scale = 1.5f;
                // A 595x842 page becomes an 892x1263 bitmap and is drawn back into 595x842, about
                // 108 dpi.
                int scaledWidth = (int) (rawWidth * scale);
                int scaledHeight = (int) (rawHeight * scale);

                // Unlike PosAdapter, this bitmap is not erased to white before rendering.
                Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, scaledWidth, scaledHeight, true);

                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(rawWidth, rawHeight, i + 1).create();
                PdfDocument.Page page = writeDocument.startPage(pageInfo);
                page.getCanvas().drawBitmap(bitmap, new Rect(0, 0, scaledWidth, scaledHeight), new Rect(0, 0, rawWidth, rawHeight), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                writeDocument.finishPage(page);
                // Recycled right after its page is finished, so only one page bitmap is held at a
                // time.
                bitmap.recycle();
            }

            fos = new FileOutputStream(rasterPath);
            writeDocument.writeTo(fos);

            fos.flush();
            File rasterFile = new File(rasterPath);
            // The raster copy is returned only if it was written with content. Otherwise the
            // original path is returned.
            if (rasterFile.exists() && rasterFile.length() > 0) {
                LogUtils.showLog("" + rasterPath + "" + rasterFile.length());
                return rasterPath;
            } else {
                return originalPath;
            }
        } catch (Throwable t) {
            LogUtils.showLog("" + t.getMessage());
            return originalPath;
        } finally {
            // The output stream, the new document, the PDFium document and the descriptor are
            // closed on every path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            if (writeDocument != null) {
                try {
                    writeDocument.close();
                } catch (Exception ignored) {
                }
            }
            if (pdfDocument != null && pdfiumCore != null) {
                try {
                    pdfiumCore.closeDocument(pdfDocument);
                } catch (Exception ignored) {
                }
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 在子线程中转换并打印文件
     */
    public static void printFileAsync(Activity mActivity, PickerBean pickerBean, boolean isWaterMark, final IPrintCallback printCallback) {
        // Same as printFileThread. The tip dialog calls it once the user confirms.
        printFileThread(mActivity, pickerBean, isWaterMark, printCallback);
    }

    /**
     * 在子线程中转换格式并添加水印，完成后回到主线程调起打印
     */
    private static void printFileThread(Activity mActivity, PickerBean pickerBean, boolean isWaterMark, final IPrintCallback printCallback) {
        // A null bean fails on the UI thread without starting a thread.
        if (pickerBean == null) {
            mActivity.runOnUiThread(() -> {
                if (printCallback != null) printCallback.onComplete(false);
            });
            return;
        }
        new Thread(() -> {
            // path2PdfPath may call back on this thread or on an OkHttp thread. Both paths post
            // their result to the UI thread.
            path2PdfPath(mActivity, pickerBean, isWaterMark, (isCov, newPickerBean) -> {
                if (isCov && newPickerBean != null) {
                    LogUtils.showLog("文件格式转换结果: " + isCov + "  " + pickerBean.getFilePath() + " --> " + newPickerBean.getFilePath());
                    PickerBean finalWaterBean;
                    // The flag was set by path2PdfPath from this call's isWaterMark.
                    if (newPickerBean.isWatermark()) {
                        String waPath = addWatermark(mActivity, newPickerBean);
                        // An empty result means the file was not a PDF, and the job ends as a
                        // failure.
                        if (TextUtils.isEmpty(waPath)) {
                            LogUtils.showLog("");
                            mActivity.runOnUiThread(() -> {
                                if (printCallback != null) printCallback.onComplete(false);
                            });
                            return;
                        }
                        // The stamped file's bean is built from the path alone, and the password
                        // is set just below.
                        finalWaterBean = new PickerBean(waPath);
                    } else {
                        finalWaterBean = newPickerBean;
                    }
                    // 优先使用原文件的密码
                    finalWaterBean.setPassword(pickerBean.getPassword() != null ? pickerBean.getPassword() : newPickerBean.getPassword());

                    // 切回主线程调起打印
                    final PickerBean printBean = finalWaterBean;
                    mActivity.runOnUiThread(() -> {
                        // The boolean of openSystemPrint, whether the print was started, is what
                        // the caller gets.
                        boolean isBind = openSystemPrint(mActivity, printBean);
                        if (printCallback != null) {
                            printCallback.onComplete(isBind);
                        }
                    });
                } else {
                    mActivity.runOnUiThread(() -> {
                        if (printCallback != null) printCallback.onComplete(false);
                    });
                }
            });
        }).start();
    }

    /**
     * 调起打印：设备支持直连驱动时直接打印，否则使用系统打印
     */
    private static boolean openSystemPrint(Context mActivity, PickerBean finalWaterBean) {
        // Chooses the print route for a finished PDF. It needs a bean with a "pdf" path and an
        // active Wi-Fi connection, even when it falls back to system printing.
        if (finalWaterBean == null) {
            ToastUtil.showToast("空文件，拒绝打印");
            return false;
        }
        LogUtils.showLog("调起打印功能：" + finalWaterBean.getFilePath());
        if (TextUtils.isEmpty(finalWaterBean.getFilePath()) || !finalWaterBean.getFilePath().toLowerCase().endsWith("pdf")) {
            ToastUtil.showToast("");
            LogUtils.showLog("非PDF文件，拒绝打印");
            return false;
        }

        if (!NewPrintBridge.isWifiConnected(mActivity)) {
            ToastUtil.showToast("");
            return false;
        }

        PrinterDevice targetDevice = NewPrintBridge.getSelectedDevice();
        // With no bound printer, the system print dialog is used.
        if (targetDevice == null) {
            LogUtils.showLog("");
            return PrinterHelp2.callSystemPrintFallback(mActivity, finalWaterBean);
        }
        // 设备不支持直连驱动时使用系统打印
        if (!NewPrintBridge.checkDeviceSupportPrint(targetDevice)) {
            LogUtils.showLog("【打印模式】当前设备不支持直连驱动打印，降级调起系统打印");
            return PrinterHelp2.callSystemPrintFallback(mActivity, finalWaterBean);
        }
        LogUtils.showLog("" + targetDevice.getName());
        // Direct print goes through PrinterKit with the file path and password, and its result is
        // returned unchanged.
        return NewPrintBridge.printWithPrinterKit(mActivity, finalWaterBean.getFilePath(), finalWaterBean.getPassword(), null);
    }
}
