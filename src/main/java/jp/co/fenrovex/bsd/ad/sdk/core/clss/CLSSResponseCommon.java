/*
 * The common header of a CLSS reply (the <clss> document CLSSMakeCommand's commands are answered
 * with): the reply's operation ID and service type from the root's attributes, and the response,
 * responseDetail and jobID elements when present. A reply that is not a complete <clss> document
 * (for example one still being received) is a CLSS_Exception.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CLSSResponseCommon {
    private static final Pattern ROOT = Pattern.compile("<clss\\b([^>]*)>(.*)</clss>", Pattern.DOTALL);

    public int operationID = 65535;
    public int serviceType = 65535;
    /** 1 when the printer accepted the request. */
    public int response = 65535;
    public int responseDetail = 65535;
    public String jobID;

    public CLSSResponseCommon(String xml) throws CLSS_Exception {
        Matcher root = xml == null ? null : ROOT.matcher(xml);
        if (root == null || !root.find()) {
            throw new CLSS_Exception("CLSSResponseCommon: not a complete CLSS reply", -3);
        }
        try {
            operationID = toInt(attribute(root.group(1), "operation"));
            serviceType = toInt(attribute(root.group(1), "servicetype"));
            response = toInt(element(root.group(2), "response"));
            responseDetail = toInt(element(root.group(2), "responseDetail"));
        } catch (NumberFormatException e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
        jobID = element(root.group(2), "jobID");
    }

    /** The operation ID of the request this reply answers (replies carry the request's ID + 1). */
    public int getOperationPair() {
        return operationID - 1;
    }

    static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    static String element(String body, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(body);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int toInt(String value) {
        return value == null ? 65535 : Integer.parseInt(value.trim());
    }

    @Override
    public String toString() {
        return "CLSSResponseCommon{operationID=" + operationID + ", serviceType=" + serviceType
                + ", response=" + response + ", responseDetail=" + responseDetail + ", jobID=" + jobID + "}";
    }
}
