/*
 * Parameters of the CLSS SetPageConfiguration command: job ID, next-page mode and preparation flag.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

/**
 * Values are stored unchecked, and an unset param holds a null jobID and 0 for nextPage and
 * preraration.
 */
public class CLSSSetPageConfigurationParam {
    private String jobID;
    private int nextPage;
    private int preraration;

    /**
     * The job ID is set through setjobID, with a lower-case j, unlike getJobID.
     */
    public void setjobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setPreraration(int preraration) {
        this.preraration = preraration;
    }

    public int getPreraration() {
        return preraration;
    }

    @Override
    public String toString() {
        // For example, jobID "7" and nextPage 1 with nothing else set give
        // CLSSSetPageConfigurationParam{jobID=7, nextPage=1, preraration=0}.
        return "CLSSSetPageConfigurationParam{" + "jobID=" + jobID + ", nextPage=" + nextPage + ", preraration=" + preraration + "}";
    }
}
