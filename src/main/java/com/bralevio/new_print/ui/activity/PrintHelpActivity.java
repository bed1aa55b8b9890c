/*
 * Builds an in-app printing help screen: two sets of question-and-answer sections shown one at a
 * time in a single RecyclerView. buildHelpData fills two lists of HelpListBean, each pairing a
 * numbered heading with its ordered HelpBean entries, then hands the printer list to the shared
 * HelpAdapter. Two tab buttons restyle themselves, set the adapter's detail mode and swap which
 * list it shows, while a third button opens a help video. The adapter field is created in initView
 * and used by both tab handlers and by buildHelpData, so initView must have run before initData.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.bean.HelpBean;
import com.bralevio.new_print.bean.HelpListBean;
import com.bralevio.new_print.ui.adapter.HelpAdapter;
import com.bralevio.print.fragment.VideoPlayActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityPrintHelpBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

import com.bralevio.print.utils.LifecycleHelper;

/**
 * 打印使用帮助
 */
public class PrintHelpActivity extends BaseViewBindingActivity<ActivityPrintHelpBinding> {
    /**
     * Printer troubleshooting sections, ten after buildHelpData runs; this list is shown first and
     * whenever the printer tab is chosen. Both lists are raw List references whose elements are
     * HelpListBean.
     */
    public List printerHelpList = new ArrayList<HelpListBean>();
    /**
     * App usage sections, eight after buildHelpData runs, shown when the app tab is chosen; their
     * headings restart the numbering at one.
     */
    public List appHelpList = new ArrayList<HelpListBean>();
    /**
     * Null until initView assigns it, so neither a tab click handler nor buildHelpData can work
     * before that.
     */
    public HelpAdapter adapter;

    @Override
    public void initData() {
        // Every call appends to both lists and nothing here clears them, so a second call would
        // show each section twice.
        buildHelpData();
    }

    @Override
    public void initView() {
        LazyUtils.transparentStatusBar(this);
        // Finishes directly, so the top back button skips the interception done in onBackPressed.
        binding.backBt.setOnClickListener(v -> {
            finish();
        });
        // Selected styling is a pink fill #FFE4E3 with red text #DD4E4B, and unselected is a grey
        // fill #F6F7F8 with grey text #999999. The app tab handler below uses the same colors with
        // the roles swapped, so a style change must be made in both handlers.
        binding.btDyj.setOnClickListener(v -> {
            binding.btDyj.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFE4E3"))
                    .intoBackground();
            binding.btDyj.setTextColor(Color.parseColor("#DD4E4B"));
            binding.btApp.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6F7F8"))
                    .intoBackground();
            binding.btApp.setTextColor(Color.parseColor("#999999"));
            // Details are enabled only for the printer list and disabled for the app list, so the
            // flag always changes together with the list choice.
            adapter.setDetailsEnabled(true);
            adapter.setList(printerHelpList);
        });
        // Mirror of the printer tab handler: it restyles both buttons the other way and shows
        // appHelpList with details disabled.
        binding.btApp.setOnClickListener(v -> {
            binding.btDyj.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F6F7F8"))
                    .intoBackground();
            binding.btDyj.setTextColor(Color.parseColor("#999999"));
            binding.btApp.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFE4E3"))
                    .intoBackground();
            binding.btApp.setTextColor(Color.parseColor("#DD4E4B"));
            adapter.setDetailsEnabled(false);
            adapter.setList(appHelpList);
        });
        // The click handlers above read the adapter field only when clicked, so creating it after
        // registering them is fine. It must exist before buildHelpData's final setList call.
        adapter = new HelpAdapter();
        binding.rvHelp.setAdapter(adapter);
        // Sections are stacked vertically in one scrolling column.
        binding.rvHelp.setLayoutManager(new LinearLayoutManager(this));
        binding.btVideo.setOnClickListener(v -> {
            // Opens the video screen with the name "help1.mp4" and the banner1_help drawable, both
            // passed unchanged to VideoPlayActivity.
            VideoPlayActivity.startVideoPlayActivity(this, "help1.mp4", R.drawable.banner1_help);
        });
    }

    @Override
    public void onBackPressed() {
        // When the helper reports that it consumed the back press, the method returns without
        // calling super, so the activity stays open; otherwise the default handling runs.
        if (LifecycleHelper.interceptBackPressed(this)) {
            return ;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // These lifecycle overrides only delegate to the base class and add no behavior.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every section follows the same steps: build a new entry list, add HelpBean items, wrap the
     * list with its heading in a HelpListBean, then append it to printerHelpList or appHelpList.
     * The order of the add calls is the order in which sections and entries reach the adapter.
     */
    public final void buildHelpData() {
        List haveWifi = new ArrayList<HelpBean>();
        // The second HelpBean argument is either an R.mipmap drawable or 0, and 0 appears only on
        // entries that have no picture, like this one.
        HelpBean item2 = new HelpBean("本应用支持市面上99%有wifi功能的打印机。", 0);
        haveWifi.add(item2);
        HelpListBean helpList = new HelpListBean("一、支持打印机类型", haveWifi);
        printerHelpList.add(helpList);

        List systemVersion = new ArrayList<HelpBean>();
        HelpBean item3 = new HelpBean("本应用支持市面上Android版本为9及9以上的机型。", 0);
        systemVersion.add(item3);
        helpList = new HelpListBean("二、支持手机类型", systemVersion);
        printerHelpList.add(helpList);

        List howCheckWife = new ArrayList<HelpBean>();
        // This entry pairs its text with the haswifi picture, unlike the two text-only sections
        // before it.
        HelpBean item4 = new HelpBean("打印机是否支持wifi", R.mipmap.haswifi);
        howCheckWife.add(item4);
        helpList = new HelpListBean("三、打印机是否支持wifi?", howCheckWife);
        printerHelpList.add(helpList);

        List unclear = new ArrayList<HelpBean>();
        HelpBean item5 = new HelpBean("有可能是墨盒墨尽，可以换新墨盒或注墨水。", 0);
        HelpBean item6 = new HelpBean("有可能是打印机长时间不用或受日光直射而导致喷嘴堵塞。可以小心地把墨盒拆下来，把靠近打印头的地方用柔软的吸水性较强的纸擦干净。", 0);
        unclear.add(item5);
        unclear.add(item6);
        helpList = new HelpListBean("四、为什么打印出来的字体模糊不清？", unclear);
        printerHelpList.add(helpList);

        List error = new ArrayList<HelpBean>();
        HelpBean item7 = new HelpBean("打印页面出现乱符现象最常见的原因是用户使用不当，从而造成数据系统或打印缓存中的内容发生混乱时，就会容易导致打印机打印出怪字符。建议先关闭打印机的电源，然后再打开电源重新启动，然后再重新打印文件。", 0);
        error.add(item7);
        helpList = new HelpListBean("五、为什么在打印过程中页面出现字符乱码？", error);
        printerHelpList.add(helpList);

        List okayErro = new ArrayList<HelpBean>();
        HelpBean item8 = new HelpBean("有可能是打印机线材松动或者没有连接好，建议先检查电源线或数据线的连接情况。", 0);
        HelpBean item9 = new HelpBean("有可能是手机发送打印的内容太多，从而导致打印机内存不足难以处理，建议重启打印机，再重新打印。", 0);
        okayErro.add(item8);
        okayErro.add(item9);
        helpList = new HelpListBean("六、为什么点打印后，打印机无响应？", okayErro);
        printerHelpList.add(helpList);

        List jamPaper = new ArrayList<HelpBean>();
        HelpBean item10 = new HelpBean("纸盘卡纸：将纸盘拉出打印机，从纸盘中拉出损坏的纸张，然后把纸放好，看是纸是否潮湿，如果是，要换纸。", 0);
        HelpBean item11 = new HelpBean("打印机中间卡纸：首先看看进纸区域能不能看到纸张，如果可以则慢慢地将纸张向下拉出打印机。如果看不到纸张，那就要打开顶盖区域找纸张。（注意：找到纸张后如果不能轻松移动纸张，不要强行拉出慢慢移动辊轴拉出）如果纸张附着在纸盘中，可以尝试通过纸盘上部或从顶盖区域把它拉出。",
                R.mipmap.kazhi_1);
        HelpBean item12 = new HelpBean("输出区域卡纸：纸张卡在顶部输出区域，但大部分纸张仍留在打印机内，则最好通过后挡门取出纸张。这样可以顺着辊轴在后挡门拉出。", R.mipmap.kazhi_2);
        HelpBean item13 = new HelpBean("双面器卡纸：首先打开双面盖拉动一下看不能不能拉出纸，如果不能的话把就先墨盒拿出来就能轻易把纸张拿出了。如图：", R.mipmap.kazhi_3);
        // Entries with empty text hold only a picture and follow the step they illustrate.
        HelpBean item14 = new HelpBean("", R.mipmap.kazhi_4);
        jamPaper.add(item10);
        jamPaper.add(item11);
        jamPaper.add(item12);
        jamPaper.add(item13);
        jamPaper.add(item14);
        helpList = new HelpListBean("七、打印机卡纸怎么办？", jamPaper);
        printerHelpList.add(helpList);

        List inFailure = new ArrayList<HelpBean>();
        HelpBean item15 = new HelpBean("有可能是因为纸张散开，未装好，纸被压住出不来，建议把纸取出来重新放入", 0);
        HelpBean item16 = new HelpBean("有可能是因为打印机内部有异物堵塞，例如打印机中出现夹纸，就会导致不进纸的问题。建议先将打印机的电源关闭，然后小心地取出异物。如果要取出夹纸，必须沿出纸方向将夹纸缓慢拉出，取出夹纸后还要检查是否有残留碎纸存在，将碎纸也清除干净。", 0);
        inFailure.add(item15);
        inFailure.add(item16);
        helpList = new HelpListBean("八、打印机为什么不出纸？", inFailure);
        printerHelpList.add(helpList);

        List wellImage = new ArrayList<HelpBean>();
        HelpBean item17 = new HelpBean("有可能是缺少墨水或墨粉。建议先检查墨盒，如果是墨水用尽请更换墨盒。", 0);
        HelpBean item18 = new HelpBean("有可能打印机没有联网，建议先检查打印机是否正常联网。", 0);
        HelpBean item19 = new HelpBean("有可能是打印纸张未放置正确的原因，建议取出打印纸调换方向重新放置。", 0);
        wellImage.add(item17);
        wellImage.add(item18);
        wellImage.add(item19);
        helpList = new HelpListBean("九、为什么打印出来的是白纸，没有内容？", wellImage);
        printerHelpList.add(helpList);

        List setDistance = new ArrayList<HelpBean>();
        HelpBean item20 = new HelpBean("可能是打印纸不符合要求，如纸张粘在一起。", 0);
        HelpBean item21 = new HelpBean("可能是进纸盘中的纸装入的太多。", 0);
        HelpBean item22 = new HelpBean("可能是装入了厚度不同的打印纸，送厚纸的同时将薄的一起带入", 0);
        HelpBean item23 = new HelpBean("建议取出打印纸，装入同一类型、重量、尺寸的打印纸。", 0);
        setDistance.add(item20);
        setDistance.add(item21);
        setDistance.add(item22);
        setDistance.add(item23);
        helpList = new HelpListBean("十、打印机多张进纸怎么办？", setDistance);
        printerHelpList.add(helpList);

        // First app usage section. The local names jump from item27 to item31, but all ten entries
        // are added below in order.
        List offLine = new ArrayList<HelpBean>();
        HelpBean item24 = new HelpBean("打印页面显示该打印机目前无法使用，可能是手机断开了与打印机的连接。请按照如下步骤操作：", 0);
        HelpBean item25 = new HelpBean("点击页面上方的所有打印机，此时会自动搜索同网络下的打印机设备。", R.mipmap.shiyong_1);
        HelpBean item26 = new HelpBean("", R.mipmap.shiyong_2);
        HelpBean item27 = new HelpBean("", R.mipmap.shiyong_3);
        HelpBean item31 = new HelpBean("如果没有找到打印机的话，请点击“添加打印机”：", R.mipmap.shiyong_4);
        HelpBean item32 = new HelpBean("添加打印机有两种方式，第一种是根据IP地址添加打印机，第二种是查找WLAN直连打印机", 0);
        HelpBean item33 = new HelpBean("第一种：根据IP地址添加打印机：", R.mipmap.shiyong_5);
        HelpBean item34 = new HelpBean("", R.mipmap.shiyong_6);
        HelpBean item35 = new HelpBean("第二种：查找WLAN直连打印机：", R.mipmap.shiyong_7);
        HelpBean item36 = new HelpBean("", R.mipmap.shiyong_8);
        offLine.add(item24);
        offLine.add(item25);
        offLine.add(item26);
        offLine.add(item27);
        offLine.add(item31);
        offLine.add(item32);
        offLine.add(item33);
        offLine.add(item34);
        offLine.add(item35);
        offLine.add(item36);
        // Starts appHelpList, so from here on sections go to the app tab rather than the printer
        // tab.
        helpList = new HelpListBean("一、打印页面显示该打印机目前无法使用？", offLine);
        appHelpList.add(helpList);

        List printMistakes = new ArrayList<HelpBean>();
        // Each how-to section follows the same pattern: open the feature, pick or capture content,
        // then set options on the print preview page and print.
        HelpBean item37 = new HelpBean("在打印机APP首页功能打印处，进行左滑找到“打印错题”功能", R.mipmap.cuoti_1);
        HelpBean item38 = new HelpBean("拍摄需要的错题内容，可以调整照片边框大小和方向", R.mipmap.cuoti_2);
        HelpBean item39 = new HelpBean("进入预览错题页面，可以继续拍摄下一个题错题内容或直接进行打印", R.mipmap.cuoti_3);
        HelpBean item40 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可。", R.mipmap.cuoti_4);
        HelpBean item41 = new HelpBean("", R.mipmap.cuoti_5);
        printMistakes.add(item37);
        printMistakes.add(item38);
        printMistakes.add(item39);
        printMistakes.add(item40);
        printMistakes.add(item41);
        helpList = new HelpListBean("二、如何打印错题？", printMistakes);
        appHelpList.add(helpList);

        List printTemplate = new ArrayList<HelpBean>();
        HelpBean item42 = new HelpBean("在打印机APP首页功能打印处，进行左滑找到“打印模板”功能", R.mipmap.muban_1);
        HelpBean item43 = new HelpBean("在模板页面里，可以选择所需的素材", R.mipmap.muban_2);
        HelpBean item44 = new HelpBean("素材可进行下载、分享或直接打印使用", R.mipmap.muban_3);
        HelpBean item45 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可。", R.mipmap.muban_4);
        HelpBean item46 = new HelpBean("", R.mipmap.muban_5);
        printTemplate.add(item42);
        printTemplate.add(item43);
        printTemplate.add(item44);
        printTemplate.add(item45);
        printTemplate.add(item46);
        helpList = new HelpListBean("三、如何打印模板？", printTemplate);
        appHelpList.add(helpList);

        List printWebPage = new ArrayList<HelpBean>();
        HelpBean item47 = new HelpBean("在打印机APP首页功能打印处，进行左滑找到“打印网页”功能", R.mipmap.wangye_1);
        HelpBean item48 = new HelpBean("输入网址，点击去打印进入网站页面", R.mipmap.wangye_2);
        HelpBean item49 = new HelpBean("在所需网站页面，点击打印", R.mipmap.wangye_3);
        HelpBean item50 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可。", R.mipmap.wangye_4);
        printWebPage.add(item47);
        printWebPage.add(item48);
        printWebPage.add(item49);
        printWebPage.add(item50);
        helpList = new HelpListBean("四、如何打印网页？", printWebPage);
        appHelpList.add(helpList);

        List printDocument = new ArrayList<HelpBean>();
        HelpBean item51 = new HelpBean("在打印机APP首页，点击“打印文档”功能", R.mipmap.wendang_1);
        HelpBean item52 = new HelpBean("选择文件类型或者搜索文件名，找到需要文件", R.mipmap.wendang_2);
        HelpBean item53 = new HelpBean("选择文件后点击下方“打印”按钮", R.mipmap.wendang_3);
        HelpBean item54 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可", R.mipmap.wendang_4);
        printDocument.add(item51);
        printDocument.add(item52);
        printDocument.add(item53);
        printDocument.add(item54);
        helpList = new HelpListBean("五、如何打印文档？", printDocument);
        appHelpList.add(helpList);

        List printPhoto = new ArrayList<HelpBean>();
        HelpBean item55 = new HelpBean("在打印机APP首页，点击“打印照片”功能", R.mipmap.zhaopian_1);
        HelpBean item56 = new HelpBean("可以选择寸照打印、图库打印、拼图打印", R.mipmap.zhaopian_2);
        HelpBean item57 = new HelpBean(
                "寸照打印：（1）选择一张需要打印的照片，可以对照片进行尺寸、旋转、缩放等操作，调整后点击右上角；（2）选择纸张排版，排版需与打印机的纸张一致，否则会导致照片出现缩放；（3）进入打印预览寸照页面，可以自行设置纸张尺寸、方向、颜色等功能，最后点击打印即可。",
                R.mipmap.zhaopian_3);
        HelpBean item58 = new HelpBean("", R.mipmap.zhaopian_4);
        HelpBean item59 = new HelpBean("", R.mipmap.zhaopian_5);
        // A text-only entry (0) followed by two picture-only entries, so the gallery printing
        // steps are shown as text first and then two screenshots.
        HelpBean item60 = new HelpBean("图库打印：（1）选择一张需要打印的照片，可以对照片进行尺寸裁剪、旋转、缩放等操作，调整后点击右上角；（2）进入打印预览图片页面，还可以进行纸张尺寸、方向、颜色等功能设置，最后点击打印即可。", 0);
        HelpBean item61 = new HelpBean("", R.mipmap.zhaopian_6);
        HelpBean item62 = new HelpBean("", R.mipmap.zhaopian_7);
        HelpBean item63 = new HelpBean("拼图打印：（1）确定所需打印的照片，选择模板、竖向拼图进行调整，调整无误后点击打印；（2）进入打印预览图片页面，还可以进行纸张尺寸、方向、颜色等功能设置，最后点击打印即可。", R.mipmap.zhaopian_8);
        HelpBean item64 = new HelpBean("", R.mipmap.zhaopian_9);
        printPhoto.add(item55);
        printPhoto.add(item56);
        printPhoto.add(item57);
        printPhoto.add(item58);
        printPhoto.add(item59);
        printPhoto.add(item60);
        printPhoto.add(item61);
        printPhoto.add(item62);
        printPhoto.add(item63);
        printPhoto.add(item64);
        helpList = new HelpListBean("六、如何打印照片？", printPhoto);
        appHelpList.add(helpList);

        List printId = new ArrayList<HelpBean>();
        HelpBean item65 = new HelpBean("在打印机APP首页，点击“打印证件”功能", R.mipmap.zhengjian_1);
        HelpBean item66 = new HelpBean("选择证件模板", R.mipmap.zhengjian_2);
        HelpBean item67 = new HelpBean("拍摄所需打印的证件照片，无误后点击打印", R.mipmap.zhengjian_3);
        HelpBean item68 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可", R.mipmap.zhengjian_4);
        printId.add(item65);
        printId.add(item66);
        printId.add(item67);
        printId.add(item68);
        // The certificate printing section has four steps, each with its own zhengjian picture.
        helpList = new HelpListBean("七、如何打印证件？", printId);
        appHelpList.add(helpList);

        List scanPhoto = new ArrayList<HelpBean>();
        HelpBean item69 = new HelpBean("在打印机APP首页功能打印处，进行左滑找到“拍照扫描”功能", R.mipmap.shaomiao_1);
        HelpBean item70 = new HelpBean("拍摄需要扫描的内容，可以调整照片边框、方向", R.mipmap.shaomiao_2);
        HelpBean item71 = new HelpBean("进入打印预览页面，设置好所需纸张尺寸、方向、颜色等功能，点击打印即可", R.mipmap.shaomiao_3);
        scanPhoto.add(item69);
        scanPhoto.add(item70);
        scanPhoto.add(item71);
        helpList = new HelpListBean("八、如何拍照扫描？", scanPhoto);
        appHelpList.add(helpList);

        // Shows the printer sections as the starting content, matching what the printer tab
        // selects. If initData ran before initView, adapter would still be null and this call
        // would throw a NullPointerException.
        adapter.setList(printerHelpList);
    }
}
