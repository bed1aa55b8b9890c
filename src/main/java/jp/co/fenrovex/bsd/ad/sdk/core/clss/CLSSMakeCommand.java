/*
 * Builds the CLSS command documents the app writes to a printer. Every command is one small XML
 * document: a <clss> root whose operation attribute holds the request's operation ID (the reply
 * carries that ID plus one, see CLSSResponseCommon) and whose servicetype attribute holds the
 * service (0 print, 1 device, 10 EIS), with one child element per parameter. Parameters that are
 * unset (null, or the 65535 / 0xFFFFFFFF "no value" markers of the print settings) are left out.
 * A missing parameter object or job ID is a CLSS_Exception, so no half-built command is sent.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetPageConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;

/**
 * Stateless: each method starts a fresh Doc, so one instance can build any number of commands, and
 * the checks run before the document is built, so a failing check returns no text at all.
 */
public class CLSSMakeCommand {
    /** Request operation IDs; each reply's operation ID is the request's plus one. */
    public static final int OP_GET_CAPABILITY = 1;
    /**
     * Only odd IDs are requests because each reply uses the request's ID plus one; for example
     * GetStatus is 13 and its reply carries 14.
     */
    public static final int OP_GET_CONFIGURATION = 3;
    public static final int OP_SET_CONFIGURATION = 5;
    public static final int OP_START_JOB = 7;
    public static final int OP_SEND_DATA = 9;
    public static final int OP_END_JOB = 11;
    public static final int OP_GET_STATUS = 13;
    public static final int OP_CANCEL_JOB = 15;
    public static final int OP_SET_JOB_CONFIGURATION = 17;
    public static final int OP_SET_PAGE_CONFIGURATION = 19;
    public static final int OP_RESUME_ERROR = 21;
    public static final int OP_POWER_OFF = 23;

    /**
     * Carries no parameters, only the root; serviceType picks which capability the printer replies
     * with, for example 0 for print.
     */
    public String getGetCapability(int serviceType) throws CLSS_Exception {
        return new Doc(OP_GET_CAPABILITY, "GetCapability", serviceType).end();
    }

    public String getGetConfigration(int serviceType) throws CLSS_Exception {
        return new Doc(OP_GET_CONFIGURATION, "GetConfiguration", serviceType).end();
    }

    /**
     * The job ID is optional here: unlike the job commands it is not passed through required, so a
     * null ID just leaves the jobID element out.
     */
    public String getGetStatus(CLSSGetStatusParam param) throws CLSS_Exception {
        check(param);
        return new Doc(OP_GET_STATUS, "GetStatus", param.getServiceType())
                .add("jobID", param.getJobID()).end();
    }

    public String getCancelJob(CLSSCancelJobParam param) throws CLSS_Exception {
        check(param);
        // A null or empty job ID throws code -1 before any XML is built.
        return new Doc(OP_CANCEL_JOB, "CancelJob", param.getServiceType())
                .add("jobID", required(param.getJobID())).end();
    }

    public String getEndJob(CLSSEndJobParam param) throws CLSS_Exception {
        check(param);
        return new Doc(OP_END_JOB, "EndJob", param.getServiceType())
                .add("jobID", required(param.getJobID())).end();
    }

    public String getStartJob(CLSSStartJobParam param) throws CLSS_Exception {
        check(param);
        // Only jobID is mandatory; any other getter returning null drops its element, and non-null
        // values are written through String.valueOf in the order listed.
        return new Doc(OP_START_JOB, "StartJob", param.getServiceType())
                .add("jobID", required(param.getJobID()))
                .add("hostEnvID", param.getHostEnvID())
                .add("bidi", param.getBidi())
                .add("keyMisdetection", param.getKeyMisdetection())
                .add("forcepmdetection", param.getForcepmdetection())
                .add("uuid", param.getUuid())
                .add("applicationID", param.getApplicationID()).end();
    }

    /** The SendData header; the data bytes (dataSize of them) follow it on the same connection. */
    public String getSendData(CLSSSendDataParam param) throws CLSS_Exception {
        check(param);
        // The servicetype attribute is fixed at 0 rather than taken from param.
        return new Doc(OP_SEND_DATA, "SendData", 0)
                .add("jobID", required(param.getJobID()))
                .add("format", param.getFormat())
                .add("dataSize", param.getDataSize()).end();
    }

    /**
     * @param mode    setting mode written with the settings (1 for a print job)
     * @param xmlCap  the printer's print capability reply; settings need it to have been read
     */
    public String getSetConfiguration(CLSSSetConfigurationParam param, int mode, String xmlCap) throws CLSS_Exception {
        check(param);
        // The capability reply is only checked for being non-empty; its content is not parsed
        // here, and a null or empty one throws code -2.
        capability(xmlCap);
        CLSSPrintSettingsInfo settings = param.getPrintSettings();
        if (settings == null) {
            throw new CLSS_Exception("getSetConfiguration: no print settings", -1);
        }
        Doc doc = new Doc(OP_SET_CONFIGURATION, "SetConfiguration", param.getServiceType())
                .add("jobID", required(param.getJobID()))
                .add("mode", mode);
        // Every public instance field of CLSSPrintSettingsInfo becomes one element named after the
        // field, in the order getFields returns them, which is not guaranteed to be declaration
        // order.
        for (Field field : CLSSPrintSettingsInfo.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // Each field must hold a Number; a boolean or String field makes the cast fail and
                // the whole command throws code -3.
                long value = ((Number) field.get(settings)).longValue();
                // Unset markers are compared after widening to long, so a field holding 65535,
                // 4294967295 or Integer.MAX_VALUE is left out; for example papersize 65535 is
                // skipped while papersize 4 becomes <papersize>4</papersize>.
                if (value != 65535 && value != 4294967295L && value != Integer.MAX_VALUE) {
                    doc.add(field.getName(), value);
                }
            } catch (IllegalAccessException | ClassCastException e) {
                throw new CLSS_Exception(e.toString(), -3);
            }
        }
        return doc.end();
    }

    public String getSetJobConfiguration(CLSSSetJobConfigurationParam param, String xmlCap) throws CLSS_Exception {
        check(param);
        capability(xmlCap);
        // Service type fixed at 0; the capability reply is required as for SetConfiguration, and
        // datetime, deviceSideGuide and mediaDetection are each dropped when null.
        return new Doc(OP_SET_JOB_CONFIGURATION, "SetJobConfiguration", 0)
                .add("jobID", required(param.getJobID()))
                .add("datetime", param.getDateTime())
                .add("deviceSideGuide", param.getDeviceSideGuide())
                .add("mediaDetection", param.getMediaDetec()).end();
    }

    public String getSetPageConfiguration(CLSSSetPageConfigurationParam param) throws CLSS_Exception {
        check(param);
        // Not checked against the capability reply, unlike the two configuration commands.
        return new Doc(OP_SET_PAGE_CONFIGURATION, "SetPageConfiguration", 0)
                .add("jobID", required(param.getJobID()))
                .add("nextpage", param.getNextPage())
                .add("preparation", param.getPreraration()).end();
    }

    /**
     * Takes no parameters and always uses service type 1, the device service.
     */
    public String getResumeError() throws CLSS_Exception {
        return new Doc(OP_RESUME_ERROR, "ResumeError", 1).end();
    }

    public String getPowerOff() throws CLSS_Exception {
        return new Doc(OP_POWER_OFF, "PowerOff", 1).end();
    }

    /**
     * Shared null check for every parameter object; it reports code -1.
     */
    private static void check(Object param) throws CLSS_Exception {
        if (param == null) {
            throw new CLSS_Exception("CLSSMakeCommand: no parameters", -1);
        }
    }

    private static String required(String jobID) throws CLSS_Exception {
        if (jobID == null || jobID.isEmpty()) {
            throw new CLSS_Exception("CLSSMakeCommand: no job ID", -1);
        }
        return jobID;
    }

    private static void capability(String xmlCap) throws CLSS_Exception {
        if (xmlCap == null || xmlCap.isEmpty()) {
            throw new CLSS_Exception("CLSSMakeCommand: print capability not read", -2);
        }
    }

    /** One command document under construction. */
    private static final class Doc {
        private final StringBuilder sb = new StringBuilder();

        /**
         * Writes the XML declaration and opens the root; operation, name and serviceType go into
         * attributes unescaped, so name must be a constant without quotes, as every caller here
         * passes.
         */
        Doc(int operation, String name, int serviceType) {
            sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<clss operation=\"").append(operation)
                    .append("\" name=\"").append(name).append("\" servicetype=\"").append(serviceType).append("\">\n");
        }

        /**
         * Returns this so calls chain; a null value writes nothing, which is how each optional
         * parameter is left out, and a non-null value is escaped first.
         */
        Doc add(String name, Object value) {
            if (value != null) {
                sb.append("  <").append(name).append('>').append(escape(String.valueOf(value)))
                        .append("</").append(name).append(">\n");
            }
            return this;
        }

        /**
         * Closes the root and returns the text; an add after end would append past the closing
         * tag, so end is called last.
         */
        String end() {
            return sb.append("</clss>\n").toString();
        }

        /**
         * The ampersand is replaced first so the ampersands of the other entities are not escaped
         * again; for example a<b&c becomes a&lt;b&amp;c.
         */
        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}
