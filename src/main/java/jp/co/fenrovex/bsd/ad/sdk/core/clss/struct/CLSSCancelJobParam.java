/*
 * Parameters of the CLSS CancelJob command: service type and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSCancelJobParam {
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
        return "CLSSCancelJobParam{" + "serviceType=" + serviceType + ", jobID=" + jobID + "}";
    }
}
