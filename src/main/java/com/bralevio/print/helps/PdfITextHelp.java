/*
 * Writes a new PDF with iText. The constructor binds the document to a FileOutputStream at the
 * given path and opens it. The add methods then append images and paragraphs in call order and
 * return this for chaining, and close() finishes the file. Content can be added only between
 * construction and close().
 */
package com.bralevio.print.helps;

import androidx.annotation.NonNull;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfITextHelp {

    /**
     * Each instance builds exactly one document, created together with the object.
     */
    private Document document = new Document(PageSize.A4, 50, 50, 30, 30);


    private Font setChineseFontTwo() {
        return setChineseFontTwo(12);
    }

    private Font setChineseFontTwo(int fontSize) {
        try {
            // The font is rebuilt on every call. Body and title fonts differ only in the style
            // argument, and a failure to create the base font is passed on unchecked.
            BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            return new Font(baseFont, fontSize, 0);// 正文
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Font setChineseTitleFontTwo(int fontSize) {
        try {
            BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            return new Font(baseFont, fontSize, 1);// 标题
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    //创建一个document对象,并设置输出目录
    public PdfITextHelp(String pdfPath) throws FileNotFoundException, DocumentException {
        // A path that can't be opened throws FileNotFoundException here, before the document is
        // opened.
        PdfWriter.getInstance(document, new FileOutputStream(pdfPath));//文件, 输出,创建一个新的pdf文档
        document.open();//打开文档
    }

    // 将图片添加到 PDF 文档
    public PdfITextHelp addImageToPdfCenterHTwo(@NonNull String pngPath, float maxWidth, float maxHeight)
            throws IOException, DocumentException {

        // 1. 创建Image对象
        Image image = Image.getInstance(pngPath);

        // 2. 设置图片对齐方式
        image.setAlignment(1); // 居中

        // 3. 按最大宽高缩放
        image.scaleToFit(maxWidth, maxHeight);

        // 4. 添加到文档
        document.add(image);

        return this;
    }



    public void addIntentss() {
    }

    // 添加PNG图片到PDF文档
    public PdfITextHelp addPngToPdfTwo(InputStream inputStream) throws DocumentException, IOException {
        // This method doesn't close the stream, so closing it stays with the caller.
        Image img = Image.getInstance(inputStream.readAllBytes());
        img.setAlignment(1);
        document.add(img);
        return this;
    }

    //添加文字到PDF文档 自己创建字体
    public PdfITextHelp addTextToPdfTwo(String chineseText) throws DocumentException {
        // DocumentException reaches the caller here, unlike the title method.
        Paragraph paragraph = new Paragraph(chineseText, setChineseFontTwo());
        paragraph.setAlignment(7);//设置text内容对齐方式
        document.add(paragraph);
        return this;
    }

    //添加标题到PDF文档 自己创建字体
    public PdfITextHelp addTitleToPdfTwo(String chineseText) {
        Paragraph paragraph = null;
        try {
            // A DocumentException is printed and swallowed, and this is still returned, so
            // chaining goes on without the title.
            paragraph = new Paragraph(chineseText, setChineseTitleFontTwo(18));
            paragraph.setAlignment(1);
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void close() {
        // Any exception while closing is passed on, so the caller can tell whether the file
        // was finished.
        if (document.isOpen()) {
            document.close();
        }
    }
}
