/*
 * Parameters shared by the CLSS commands that name one job: service type and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSJobParam {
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
        return getClass().getSimpleName() + "{" + "serviceType=" + serviceType + ", jobID=" + jobID + "}";
    }
}
