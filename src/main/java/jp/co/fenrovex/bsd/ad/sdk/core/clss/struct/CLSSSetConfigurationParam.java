/*
 * Parameters of the CLSS SetConfiguration command: service type, job ID and the print settings to apply.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/**
 * Setters store each value as given, with no range or null checks, so a param built without
 * calling a setter carries 0 for serviceType and null for jobID and printSettings.
 */
public class CLSSSetConfigurationParam {
    private int serviceType;
    private String jobID;
    /**
     * The reference is kept as passed, so later changes to the same CLSSPrintSettingsInfo object
     * also show here and in toString.
     */
    private CLSSPrintSettingsInfo printSettings;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setPrintSettings(CLSSPrintSettingsInfo printSettings) {
        this.printSettings = printSettings;
    }

    public CLSSPrintSettingsInfo getPrintSettings() {
        return printSettings;
    }

    @Override
    public String toString() {
        // Concatenation calls printSettings' own toString, or writes "null" when none was set.
        return "CLSSSetConfigurationParam{" + "serviceType=" + serviceType + ", jobID=" + jobID + ", printSettings=" + printSettings + "}";
    }
}
