/*
 * Parameters of the CLSS GetStatus command: service type (0 print, 1 device) and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSGetStatusParam {
    private int serviceType;
    private String jobID;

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

    @Override
    public String toString() {
        return "CLSSGetStatusParam{" + "serviceType=" + serviceType + ", jobID=" + jobID + "}";
    }
}
