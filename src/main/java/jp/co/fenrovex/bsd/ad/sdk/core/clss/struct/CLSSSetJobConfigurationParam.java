/*
 * Parameters of the CLSS SetJobConfiguration command: job ID, date-time stamp (null when not sent),
 * device-side guide and media detection.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/**
 * The setters store values unchecked, so until they are called jobID and dateTime stay null and
 * deviceSideGuide and mediaDetec stay 0.
 */
public class CLSSSetJobConfigurationParam {
    private String jobID;
    private String dateTime;
    private int deviceSideGuide;
    private int mediaDetec;

    /**
     * The job ID is set through setjobID, with a lower-case j, while the getter is getJobID.
     */
    public void setjobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDeviceSideGuide(int deviceSideGuide) {
        this.deviceSideGuide = deviceSideGuide;
    }

    public int getDeviceSideGuide() {
        return deviceSideGuide;
    }

    public void setMediaDetec(int mediaDetec) {
        this.mediaDetec = mediaDetec;
    }

    public int getMediaDetec() {
        return mediaDetec;
    }

    @Override
    public String toString() {
        // Unset fields print as their defaults, e.g. with only jobID "12" set:
        // CLSSSetJobConfigurationParam{jobID=12, dateTime=null, deviceSideGuide=0, mediaDetec=0}.
        return "CLSSSetJobConfigurationParam{" + "jobID=" + jobID + ", dateTime=" + dateTime + ", deviceSideGuide=" + deviceSideGuide + ", mediaDetec=" + mediaDetec + "}";
    }
}
