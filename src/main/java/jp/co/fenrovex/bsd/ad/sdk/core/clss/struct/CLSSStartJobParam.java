/*
 * Parameters of the CLSS StartJob command: service type, job ID, host environment, bidirectional
 * flag, misdetection flags, UUID and application ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/**
 * Holds eight values, and each setter stores its argument as given with no range or null check. A
 * param sent before every setter is called carries 0 for the int fields and null for jobID, bidi
 * and uuid, so the caller must fill every field the command needs.
 */
public class CLSSStartJobParam {
    private int serviceType;
    private String jobID;
    private int hostEnvID;
    /**
     * Unlike the other flags, bidi is kept as a String, so it can be null when never set.
     */
    private String bidi;
    /**
     * keyMisdetection and forcepmdetection are separate ints, and setting one leaves the other
     * unchanged.
     */
    private int keyMisdetection;
    private int forcepmdetection;
    private String uuid;
    private int applicationID;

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

    public void setHostEnvID(int hostEnvID) {
        this.hostEnvID = hostEnvID;
    }

    public int getHostEnvID() {
        return hostEnvID;
    }

    public void setBidi(String bidi) {
        this.bidi = bidi;
    }

    public String getBidi() {
        return bidi;
    }

    public void setKeyMisdetection(int keyMisdetection) {
        this.keyMisdetection = keyMisdetection;
    }

    public int getKeyMisdetection() {
        return keyMisdetection;
    }

    public void setForcepmdetection(int forcepmdetection) {
        this.forcepmdetection = forcepmdetection;
    }

    public int getForcepmdetection() {
        return forcepmdetection;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public int getApplicationID() {
        return applicationID;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, with unset strings shown as "null", e.g.
        // CLSSStartJobParam{serviceType=0, jobID=null, hostEnvID=0, bidi=null, keyMisdetection=0,
        // forcepmdetection=0, uuid=null, applicationID=0}.
        return "CLSSStartJobParam{" + "serviceType=" + serviceType + ", jobID=" + jobID + ", hostEnvID=" + hostEnvID + ", bidi=" + bidi + ", keyMisdetection=" + keyMisdetection + ", forcepmdetection=" + forcepmdetection + ", uuid=" + uuid + ", applicationID=" + applicationID + "}";
    }
}
