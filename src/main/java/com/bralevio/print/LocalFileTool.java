/*
 * Detects a text file's charset from its leading bytes and reads the file as text. printStr calls
 * getFileCharset to choose the decoder, then joins every line with "\n". resolveCode is a
 * separate, lighter check that looks only at a byte-order mark and returns different charset
 * names. main runs printStr on two fixed paths and prints the results.
 */
package com.bralevio.print;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LocalFileTool {
    public static void main(String[] args) {
        String printStr = printStr("C:/Users/demo/Desktop/Win10Test.txt");
        String printStr2 = printStr("C:/Users/demo/Desktop/Win7Test.txt");

        System.out.println("printStr1:" + printStr);
        System.out.println("printStr2:" + printStr2);
    }

    /**
     * readLine strips line terminators, so each line, including the last, gets "\n" appended. On
     * an I/O error the stack trace is printed and whatever was read so far is returned.
     */
    private static String printStr(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // 读取文本文件
            FileInputStream fis = new FileInputStream(fileName);
            // 获得当前文件的编码类型
            String code = getFileCharset(new File(fileName));//例如GBK、UTF-8、UTF-16LE等
            InputStreamReader isr = new InputStreamReader(fis, code);
            BufferedReader br = new BufferedReader(isr);
            String line;

            while ((line = br.readLine()) != null) {
                if (stringBuilder.length() == 0 && line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            br.close();
            isr.close();
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 判断文件的编码格式，有字节序号的文件（编码种类包括GBK、UTF-8、UTF-16LE、UTF-16BE）
     *
     * 但是不包括没有字节序号且不是GBK编码的文件
     *
     * @param file
     *            :文件
     * @return 文件编码格式
     */
    private static String getFileCharset(File file) {
        // GBK is the result whenever no mark or UTF-8 sequence is found, including for empty or
        // unreadable files.
        String charset = "GBK"; // 默认编码格式
        byte[] first3Bytes = new byte[3]; // 用于存放文件前三个字节
        try {
            boolean checked = false;
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(file));
            // mark and the later reset rewind the stream to the start, so the scan below sees the
            // whole file, including the first three bytes.
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) {
                //空文件
                bis.close();
                return charset;
            }

            //LE
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                charset = "UTF-16LE";
                checked = true;
            }
            //BE
            else if (first3Bytes[0] == (byte) 0xFE
                    && first3Bytes[1] == (byte) 0xFF) {
                charset = "UTF-16BE";
                checked = true;
            }
            // UTF8
            else if (first3Bytes[0] == (byte) 0xEF
                    && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = "UTF-8";
                checked = true;
            }

            bis.reset();
            if (!checked) {
                // Without a mark, bytes are scanned in order. Bytes below 0x80 fall through, and a
                // valid two-byte sequence continues the scan. The first three-byte lead decides
                // the result: E4 B8 AD has two continuation bytes and gives UTF-8, while E4 41
                // leaves GBK. A byte of F0 or above, or a stray continuation byte, stops the scan
                // and keeps GBK.
                while ((read = bis.read()) != -1) {
                    //超出三字节首字节范围
                    if (read >= 0xF0) {
                        break;
                    }
                    //单独出现的后续字节
                    if (0x80 <= read && read <= 0xBF) {
                        break;
                    }
                    //双字节
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            continue;
                        } else {
                            break;
                        }
                    }
                    //多字节
                    else if (0xE0 <= read && read <= 0xEF) {
                        //多字节——UTF-8
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8";
                            }
                        }
                        break;
                    }
                }
            }
            bis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }

    /**
     *判断文本编码
     */
    public static String resolveCode(String filePath) {
        // Compares only the first three bytes with byte-order marks as signed values, so -1, -2 is
        // FF FE. With no match, a file shorter than the mark, or any exception, "gb2312" is
        // returned. The names differ from getFileCharset: FF FE maps to "UTF-16" and FE FF maps to
        // "Unicode".
        String code = "gb2312";
        try {
            InputStream inputStream = new FileInputStream(filePath);
            byte[] head = new byte[3];
            inputStream.read(head);
            if (head[0] == -1 && head[1] == -2) {
                code = "UTF-16";
            } else if (head[0] == -2 && head[1] == -1) {
                code = "Unicode";
            } else if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                code = "UTF-8";
            }

            inputStream.close();
        } catch (Exception e) {
        }
        return code;

    }
}
