/*
 * Decides whether a PDF at a given path carries form fields, signatures or drawn-on annotations,
 * so callers can tell plain documents from ones that need flattening before printing. It loads the
 * file once with PDFBox and checks, in order, AcroForm fields, signature dictionaries, then every
 * page's annotations, returning true at the first hit. A missing or unreadable file yields false,
 * but any failure while loading or scanning yields true.
 */
package com.bralevio.printsupport.driver.system.seal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.infra.utils.Log;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;

import java.io.File;
import java.util.List;

public final class PdfSealDetector {
    private PdfSealDetector() {
    }

    /**
     * 判定 PDF 是否包含印章/注释/表单域/签名字典。
     * 检测出错时按包含处理。
     */
    public static boolean hasSealOrAnnotation(@NonNull Context context, @NonNull String path) {
        // A missing or unreadable file counts as "nothing found", unlike later load errors, which
        // count as found.
        File f = new File(path);
        if (!f.exists() || !f.canRead()) return false;

        try {
            // PDFBox-Android needs its resource loader set up before a document can be loaded.
            PDFBoxResourceLoader.init(context.getApplicationContext());
            try (PDDocument doc = PDDocument.load(f)) {
                PDAcroForm acroForm = doc.getDocumentCatalog().getAcroForm();
                // Any field at all counts, including plain text fields, not just signature fields.
                if (acroForm != null && acroForm.getFields() != null
                        && !acroForm.getFields().isEmpty()) {
                    Log.log("PdfSealDetector: 发现表单域/签章域 (AcroForm)");
                    return true;
                }
                if (doc.getSignatureDictionaries() != null && !doc.getSignatureDictionaries().isEmpty()) {
                    Log.log("PdfSealDetector: 发现数字签名字典 (SignatureDictionaries)");
                    return true;
                }
                for (PDPage page : doc.getPages()) {
                    List<PDAnnotation> annotations = page.getAnnotations();
                    if (annotations != null && !annotations.isEmpty()) {
                        for (PDAnnotation annot : annotations) {
                            if (annot == null) continue;
                            String subtype = annot.getSubtype();
                            // Subtypes are compared case-insensitively, so "stamp" and "Stamp"
                            // both match.
                            if ("Stamp".equalsIgnoreCase(subtype)
                                    || "Widget".equalsIgnoreCase(subtype)
                                    || "Ink".equalsIgnoreCase(subtype)
                                    || "Signature".equalsIgnoreCase(subtype)) {
                                Log.log("PdfSealDetector: 发现印章或签名注释 -> " + subtype);
                                return true;
                            }
                            // An annotation of any other subtype still counts if it has an
                            // appearance dictionary; one with neither is skipped.
                            if (annot.getAppearance() != null) {
                                Log.log("PdfSealDetector: 发现带外观字典的注释对象 -> " + subtype);
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            Log.log("PdfSealDetector 检测异常，默认视为包含特殊图层以启用高保真保护: " + e.getMessage());
            return true;
        }
    }
}
