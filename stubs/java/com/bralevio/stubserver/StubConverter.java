/*
 * Part of the stand-in for the app's servers: the Office-to-PDF converter. It takes the multipart
 * field uploadFile (a zip of documents) and answers a zip holding one PDF per document. It hands
 * each document on to LibreOffice headless (setting stubserver.soffice, default "soffice") where it
 * is installed; without it, or when it fails, the PDF is made with OpenPDF from the document's text
 * (Word, Excel and PowerPoint XML parts, or plain text).
 */
package com.bralevio.stubserver;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class StubConverter {
    private static final Pattern TEXT = Pattern.compile("<(?:w:t|a:t|t)(?:\\s[^>]*)?>([^<]*)<");

    private StubConverter() {
    }

    static void convert(HttpExchange ex) throws IOException {
        byte[] zip = upload(ex.getRequestHeaders().getFirst("Content-Type"), StubServers.readAll(ex.getRequestBody()));
        if (zip == null) {
            StubServers.send(ex, 400, "text/plain", "no uploadFile".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
             ZipOutputStream pdfs = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) {
                    continue;
                }
                String name = e.getName().replaceAll(".*/", "");
                pdfs.putNextEntry(new ZipEntry(name.replaceAll("\\.[^.]*$", "") + ".pdf"));
                byte[] doc = StubServers.readAll(in);
                byte[] pdf = office(name, doc);
                pdfs.write(pdf != null ? pdf : pdf(name, text(name, doc)));
                pdfs.closeEntry();
                count++;
            }
        }
        if (count == 0) {
            StubServers.send(ex, 400, "text/plain", "empty zip".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StubServers.send(ex, 200, "application/zip", out.toByteArray());
    }

    /** The uploadFile part of a multipart/form-data body. */
    private static byte[] upload(String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(mark); at >= 0; ) {
            int next = text.indexOf(mark, at + mark.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(at + mark.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"uploadFile\"")) {
                String data = part.substring(head + 4, part.length() - 2);
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next;
        }
        return null;
    }

    /** The document converted by LibreOffice headless, or null where it is not installed or fails. */
    private static byte[] office(String name, byte[] doc) {
        try {
            File dir = Files.createTempDirectory("stub-converter").toFile();
            File in = new File(dir, name);
            Files.write(in.toPath(), doc);
            Process p = new ProcessBuilder(System.getProperty("stubserver.soffice", "soffice"), "--headless",
                    "-env:UserInstallation=" + new File(dir, "profile").toURI(), "--convert-to", "pdf",
                    "--outdir", dir.getPath(), in.getPath()).redirectErrorStream(true)
                    .redirectOutput(new File(dir, "log.txt")).start();
            if (!p.waitFor(120, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return null;
            }
            File out = new File(dir, name.replaceAll("\\.[^.]*$", "") + ".pdf");
            return out.isFile() && out.length() > 0 ? Files.readAllBytes(out.toPath()) : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The document's paragraphs: the text runs of its Office XML parts, or its lines. */
    private static List<String> text(String name, byte[] bytes) throws IOException {
        List<String> lines = new ArrayList<>();
        if (name.matches("(?i).*\\.(docx|xlsx|pptx)")) {
            try (ZipInputStream office = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry e; (e = office.getNextEntry()) != null; ) {
                    if (e.getName().matches("word/document.xml|xl/sharedStrings.xml|ppt/slides/slide\\d+.xml")) {
                        String xml = new String(StubServers.readAll(office), StandardCharsets.UTF_8);
                        for (String para : xml.split("</w:p>|</si>|</a:p>")) {
                            StringBuilder sb = new StringBuilder();
                            for (Matcher m = TEXT.matcher(para); m.find(); ) {
                                sb.append(m.group(1));
                            }
                            if (sb.length() > 0) {
                                lines.add(sb.toString());
                            }
                        }
                    }
                }
            }
        } else if (name.matches("(?i).*\\.(txt|csv|html?|xml)")) {
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\r?\n")) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static byte[] pdf(String name, List<String> lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        if (lines.isEmpty()) {
            doc.add(new Paragraph(name));
        }
        for (String line : lines) {
            doc.add(new Paragraph(line));
        }
        doc.close();
        return out.toByteArray();
    }
}
