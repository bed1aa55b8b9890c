/*
 * The fields of a print-service status reply: status and its detail, the job the printer is on
 * and its progress, the impressions completed, the support code, the battery and ink arrays, the
 * detail list (itemId, severity, summary and errorCode, listNum entries each) and the input-bin
 * widths. init() puts every field back to "nothing reported".
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusPrintInfo extends CLSSStatusInfo {
    public int statusDetail;
    public int state;
    public String jobID;
    public int jobprogress;
    public int complete_impression;
    public int flg_tca;
    public String support_codeID;

    public int batteryInfo_level;
    public int[] batteryInfo_status;

    public String[] inkinfo_model;
    public int[] inkinfo_color;
    public int[] inkinfo_inkstatus;
    public int[] inkinfo_level;
    public int[] inkinfo_order;

    public int listNum;
    public String[] itemId;
    public int[] severity;
    public String[] summary;
    public String[] errorCode;

    public int[] bininfo_number;
    public long[] bininfo_current_papersize_width;

    public CLSSStatusPrintInfo() {
        init();
    }

    public void init() {
        status = 65535;
        statusDetail = 65535;
        state = 65535;
        jobID = null;
        jobprogress = 65535;
        complete_impression = 0;
        flg_tca = 65535;
        support_codeID = null;
        batteryInfo_level = -1;
        batteryInfo_status = null;
        inkinfo_model = null;
        inkinfo_color = null;
        inkinfo_inkstatus = null;
        inkinfo_level = null;
        inkinfo_order = null;
        listNum = 0;
        itemId = null;
        severity = null;
        summary = null;
        errorCode = null;
        bininfo_number = null;
        bininfo_current_papersize_width = null;
    }
}
