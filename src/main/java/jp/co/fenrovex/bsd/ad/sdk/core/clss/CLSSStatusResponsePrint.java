/*
 * Wraps a printer status XML response. The constructor resets the inherited status fields, passes
 * the XML, an optional address and a transfer mode to a native parser, and keeps the parser's
 * return code in result. The factory methods then copy the inherited battery, ink and detail-list
 * arrays into separate structures. getState, getStateMsg and the is* predicates turn the numeric
 * status and statusDetail codes into a PrinterStateInfo with a state, a reason and a display
 * message. The factories and mappers read whatever the fields hold, so they belong after
 * construction.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBatteryInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInkInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusDetailList;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusDetailListInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusPrintInfo;

public class CLSSStatusResponsePrint extends CLSSStatusPrintInfo {
    /**
     * Return value of the native parse; it stays at its default 0 when the parse call throws,
     * because the catch never assigns it.
     */
    public int result;
    /**
     * Raw XML kept exactly as passed in, even when parsing fails.
     */
    public String xml;

    public CLSSStatusResponsePrint(String xml, int trans_mode) throws CLSS_Exception {
        // Passes a null address; otherwise the same as the three-argument constructor.
        statusResponseInfo(xml, null, trans_mode);
    }

    public CLSSStatusResponsePrint(String xml, String addrs, int trans_mode) throws CLSS_Exception {
        statusResponseInfo(xml, addrs, trans_mode);
    }
    private void statusResponseInfo(String xml, String addrs, int trans_mode) throws CLSS_Exception {
        this.xml = xml;
        try {
            // Resets the inherited fields before the native call writes into them.
            super.init();
            result = WrapperCLSSParseStatusResponsePrint(xml, addrs, trans_mode);
        } catch (Exception e) {
            // A failed parse resets the fields again, so partly written values are discarded and
            // the constructor returns normally with the reset state instead of propagating the
            // exception.
            super.init();
            e.printStackTrace();
        }
    }

    /** CLSSバッテリー共通情報構造体へ変換 */
    public CLSSBatteryInfo CLSSBatteryInfoFactory() {
        // 情報なしの場合は終了
        if (batteryInfo_status == null || batteryInfo_level == -1) {
            // No battery object when the status array is missing or the level is -1.
            return null;
        }
        CLSSBatteryInfo battery = new CLSSBatteryInfo();
        battery.level = batteryInfo_level;
        if (batteryInfo_status != null) {
            battery.status = new int[batteryInfo_status.length];
            for (int i = 0; i < batteryInfo_status.length; i++) {
                int status = batteryInfo_status[i];
                // Copying stops at the first 65535 entry; that slot and any after it keep 0
                // because the target is sized to the full source length, e.g. {2, 65535, 3} gives
                // {2, 0, 0}.
                if (status == 65535) {
                    break;
                }
                battery.status[i] = status;
            }
        }
        return battery;
    }

    /** CLSSインク・トナー共通情報構造体の配列を作成 */
    public CLSSInkInfo[] CLSSInkInfoFactry() {
        CLSSInkInfo[] inkinfo = null;
        // 配列をNULLで無ければ取得してfor処理
        if (inkinfo_model == null) {
            // Returns null, not an empty array, when there is no model array.
            return inkinfo;
        }
        // The model array sets the length; color, inkstatus, level and order must each be at least
        // this long or the loop throws ArrayIndexOutOfBoundsException.
        int size = inkinfo_model.length;
        // 取得した配列分setする
        inkinfo = new CLSSInkInfo[size];

        for (int i = 0; i < size; i++) {
            inkinfo[i] = new CLSSInkInfo();
            inkinfo[i].model = inkinfo_model[i];
            inkinfo[i].color = inkinfo_color[i];
            inkinfo[i].inkstatus = inkinfo_inkstatus[i];
            inkinfo[i].level = inkinfo_level[i];
            inkinfo[i].order = inkinfo_order[i];

        }
        return inkinfo;
    }

    /** CLSSステータス詳細リスト共通情報構造体へ変換 */
    public CLSSStatusDetailList CLSSStatusDetailListFactry() {
        // listNum is copied even when it is 0, and then statusDatailListInfo keeps its default
        // value.
        CLSSStatusDetailList clssStatusDatailList = new CLSSStatusDetailList();
        //itemIDの数を取得
        clssStatusDatailList.listNum = listNum;
        //statusDatailListInfoの配列を初期化
        //itemIDが0の場合は処理しない
        if (listNum != 0) {
            // itemId, severity, summary and errorCode must each hold at least listNum entries.
            clssStatusDatailList.statusDatailListInfo = new CLSSStatusDetailListInfo[listNum];
            for (int i = 0; i < listNum; i++) {
                clssStatusDatailList.statusDatailListInfo[i] = new CLSSStatusDetailListInfo();
                clssStatusDatailList.statusDatailListInfo[i].itemId = itemId[i];
                clssStatusDatailList.statusDatailListInfo[i].severity = severity[i];
                clssStatusDatailList.statusDatailListInfo[i].summary = summary[i];
                clssStatusDatailList.statusDatailListInfo[i].errorCode = errorCode[i];
            }
        }
        return clssStatusDatailList;
    }

    /**
     * CLSSのステータス応答解析
     */
    public native int WrapperCLSSParseStatusResponsePrint(String xml, String addrs, int trans_mode);

    /**
     * 还原PrinterState状态
     * */
    public PrinterStateInfo getState(){
        PrinterState state = PrinterState.UNKNOWN;
        PrinterStateReason error = PrinterStateReason.NONE;
        String message = getStateMsg();
        // The checks run in a fixed priority: idle, then printing or busy, then out of paper, jam,
        // open cover. For example, status 1 with statusDetail 4 reports IDLE, not a paper error.
        if (this.isIdle()) {
            state = PrinterState.IDLE;
        } else if (this.isPrinting() || this.isBusy()) {
            state = PrinterState.BUSY;
        } else if (this.isLackPaper()) {
            state = PrinterState.ERROR;
            error = PrinterStateReason.MEDIA_EMPTY;
        } else if (this.isMediaJam()) {
            state = PrinterState.ERROR;
            error = PrinterStateReason.MEDIA_JAM;
        } else if (this.isDoorOpen()) {
            state = PrinterState.ERROR;
            error = PrinterStateReason.COVER_OPEN;
        } else {
            // Only reached when none of the predicates above match. Status 8 maps to IDLE like 1,
            // status 7 is the only case that sets OFFLINE as the reason, and unlisted codes keep
            // UNKNOWN with NONE.
            switch (status) {
                case 1: //空闲
                    state = PrinterState.IDLE;
                    break;
                case 7: //关机
                    state = PrinterState.OFFLINE;
                    error = PrinterStateReason.OFFLINE;
                    break;
                case 3: //暂停
                case 4: //未就绪
                case 9: //等待面板确认
                    state = PrinterState.ERROR;
                    break;
                case 2: //打印中
                case 5: //设备繁忙中
                case 6: //正在取消
                    state = PrinterState.BUSY;
                    break;
                case 8: //休眠
                    state = PrinterState.IDLE;
                    break;
                default:
                    break;
            }
        }
        // An error that got no reason above takes one from statusDetail. For example, status 4
        // with statusDetail 5 passes every predicate, becomes ERROR in the switch, then gets
        // TONER_EMPTY; any other detail gives OTHER.
        if(state == PrinterState.ERROR && error == PrinterStateReason.NONE){
            switch (statusDetail){
                case 5: //墨水/耗材异常
                    error = PrinterStateReason.TONER_EMPTY;
                    break;
                default:
                    error = PrinterStateReason.OTHER;
                    break;
            }
        }
        return new PrinterStateInfo(state, error, message);
    }
    /**
     * 获取详细信息
     * */
    public String getStateMsg(){
        // The detail text is used only for status 3, 4 and unlisted codes. For example, status 4
        // with statusDetail 2 returns the not-ready prefix joined to the jam text, and status 0
        // with statusDetail 0 returns the unknown-state text ending in 0-0.
        String detailMsg = getStatusDetailMsg();
        switch (status){
            case 1:
                return "闲置";
            case 7:
                return "正在关机";
            case 3:
                return detailMsg == null ? "已暂停/停止" : detailMsg;
            case 4:
                return detailMsg == null ? "打印机未准备好" : "未就绪："+detailMsg;
            case 9:
                return "等待面板确认";
            case 2:
                return "打印中";
            case 5:
                return "设备繁忙中";
            case 6:
                return "正在取消";
            case 8:
                return "休眠";
            default:
                return detailMsg == null ? "未知状态："+status + "-" +statusDetail : detailMsg;
        }
    }
    /**
     * CLSSのステータス詳細取得
     */
    public String getStatusDetailMsg() {
        switch (statusDetail) {

            case 1:
                return "需要人工注意";
            case 2:
                return "卡纸";
            case 3:
                return "仓门/盖板打开";
            case 4:
                return "缺纸";
            case 5:
                return "墨水耗尽/耗材异常";
            case 6:
                return "设备繁忙";
            case 7:
                return "纸张规格不匹配";
            default:
                break;
        }
        // Details outside 1 to 7 give null, which getStateMsg replaces with its fallback text.
        return null;
    }

    /**
     * ビジー判別
     */
    public boolean isBusy() {
        // Either field alone is enough, so a busy detail counts as busy under any status value.
        if (status == 5            // 設備忙
                || statusDetail == 6) {
            return true;
        }
        return false;
    }

    public boolean isDoorOpen(){
        return statusDetail == 3;//仓门/盖板打开
    }

    /**
     * アイドル判別
     */
    public boolean isIdle() {
        if (status == 1) {    // アイドル
            return true;
        }
        return false;
    }

    /**
     * 缺纸中判定
     */
    public boolean isLackPaper(){
        if (statusDetail == 4) {
            return true;
        }
        return false;
    }
    /**
     * 卡纸
     */
    public boolean isMediaJam(){
        return statusDetail == 2;
    }
    /**
     * プリント中判別
     */
    public boolean isPrinting() {
        if (status == 2) { // プリント中
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Shows only result and some inherited scalar fields; the XML and the array fields are
        // left out.
        return "CLSSStatusResponsePrint{" +
                "result=" + result +
                ", complete_impression=" + complete_impression +
                ", flg_tca=" + flg_tca +
                ", state=" + state +
                ", jobID='" + jobID + '\'' +
                ", jobprogress=" + jobprogress +
                ", status=" + status +
                ", statusDetail=" + statusDetail +
                ", support_codeID='" + support_codeID + '\'' +
                '}';
    }
}
