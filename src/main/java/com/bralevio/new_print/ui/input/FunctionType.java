/*
 * Names the sources and print functions a screen can be opened for; the import screens pass Word,
 * QQ and DD to FileSearchActivity.
 */
package com.bralevio.new_print.ui.input;

/**
 * 调用系统的类型
 */
public enum FunctionType {
    Search,
    WeiXin,
    QQ,
    DD,
    Photo,
    Web, // 功能页面
    Location, // 加载本地文件
    Word, // 打印word
    LocationBrowser,
    PrintWord,      // 打印word
    PrintPhoto, // 打印图片
    PrintScan,      // 拍照扫描
    PrintCard,      // 身份证复印
    PrintModel,
    PrintQuestion,
    PrintWeb,
    PrintHelp
}
