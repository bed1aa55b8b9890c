/*
 * Parameters of the CLSS SendData header: job ID, data format and the byte count of the data that follows.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSendDataParam {
    private String jobID;
    private int format;
    private int dataSize;

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getDataSize() {
        return dataSize;
    }

    @Override
    public String toString() {
        return "CLSSSendDataParam{" + "jobID=" + jobID + ", format=" + format + ", dataSize=" + dataSize + "}";
    }
}
