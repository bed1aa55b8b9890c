/*
 * A printer's print-service capability reply, read into public fields: the paper types
 * (mediainfo), paper sizes (sizeinfo), borderless extensions (borderInfo), photo image processing,
 * the lists of values each print setting may take (available*Settings), and single flags such as
 * jpegpage, nextpage and support_datetime. The reply is a <clss> document whose child elements are
 * named after these fields: a list is one element holding numbers separated by spaces or commas,
 * a struct is an element whose children are named after the struct's fields, and an array of
 * structs is that element repeated. Fields the reply leaves out keep their "not offered" values
 * (null lists, false, 0). A reply that is not well-formed XML is a CLSS_Exception.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBorderInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInputbinInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSMediaInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public class CLSSCapabilityResponsePrint {
    public String xml;
    public int deviceCategory;

    public CLSSMediaInfo[] mediainfo;
    public CLSSPaperSizeInfo[] sizeinfo;
    public CLSSBorderInfo[] borderInfo;
    public CLSSInputbinInfo[] inputbininfo;
    public ImageProcessPhoto imageProcessPhoto;

    public boolean jpeg;
    public boolean jpegpage;
    public boolean isDiscLabelPrint;
    public boolean media_detection;
    public int dvd_print_preparation;
    public int device_side_guide;
    public int host_environment;
    public int[] host_application;
    public int[] marginWideRecommendPapertype;
    public int nextpage;
    public int support_datetime;
    public boolean availableFitToPaper;

    public int[] availableSizeSettings;
    public int[] availableMediaSettings;
    public int[] availableBorderSettings;
    public int[] availableBorderlessextensionSettings;
    public int[] availableColorSettings;
    public int[] availableDuplexSettings;
    public int[] availableQualitySettings;
    public int[] availableQualityDetailSettings;
    public int[] availableInputBinSettings;
    public int[] availablePaperGapSettings;
    public int[] availableLoadMediaTypeSettings;
    public int[] availableMultiTrayTypeSettings;
    public int[] availableMultiTrayPosSettings;
    public int[] availableCustomPapertypeSettings;
    public int[] availablePrintPurposeSettings;
    public int[] availablePrintColorModeIntentSettings;
    public int[] availablePaperOrientSettings;
    public int[] availableRollfitSettings;
    public int[] availablePaperSaveSettings;
    public int[] availableGrayscaleThroughModeSettings;
    public int[] availableRotateSettings;
    public int[] availableFitPageSettings;
    public int[] availableRenderingResolutionSettings;
    public int[] availablePhotoImagecorrectionSettings;
    public int[] availablePhotoSharpnessSettings;
    public int[] availablePrintscalingSettings;
    public long[] availableSpotcolorFilterRange;

    /** Photo image-processing choices: image correction and sharpness values. */
    public static class ImageProcessPhoto {
        public int[] imagecorrection;
        public int[] sharpness;
    }

    public CLSSCapabilityResponsePrint(String xml, int deviceCategory) throws CLSS_Exception {
        this.xml = xml;
        this.deviceCategory = deviceCategory;
        if (xml == null) {
            throw new CLSS_Exception("CLSSCapabilityResponsePrint: no capability", -3);
        }
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            // External entities and DTDs read as empty, so a reply makes the parser fetch nothing.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Element root = builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            fill(this, root);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** Whether the printer lists the host application ID (xml: the capability reply it came from). */
    public boolean hasHostApplication(int hostApplicationID, String xml) {
        return xml != null && contains(host_application, hostApplicationID);
    }

    /**
     * Whether every setting of info that is set (not 65535) is one the printer offers, for the
     * lists the capability reply carries; a list the reply leaves out does not restrict.
     */
    public boolean isPrintableSettings(CLSSPrintSettingsInfo info, int mode, String xml) {
        if (info == null || xml == null) {
            return false;
        }
        return offered(availableSizeSettings, info.papersize)
                && offered(availableMediaSettings, info.mediatype)
                && offered(availableBorderSettings, info.borderlessprint)
                && offered(availableColorSettings, info.colormode)
                && offered(availableDuplexSettings, info.duplexprint)
                && offered(availableQualitySettings, info.quality)
                && offered(availableInputBinSettings, info.inputbin)
                && offered(availablePaperGapSettings, info.papergap)
                && offered(availableLoadMediaTypeSettings, info.loadmediatype)
                && offered(availableMultiTrayTypeSettings, info.multitraytype)
                && offered(availableMultiTrayPosSettings, info.multitraypos);
    }

    private static boolean offered(int[] list, int value) {
        return value == 65535 || list == null || contains(list, value);
    }

    private static boolean contains(int[] list, int value) {
        if (list != null) {
            for (int v : list) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void fill(Object target, Element parent) throws Exception {
        for (Field field : target.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("xml")) {
                continue;
            }
            List<Element> found = children(parent, field.getName());
            if (found.isEmpty()) {
                continue;
            }
            Class<?> type = field.getType();
            if (type.isArray() && !type.getComponentType().isPrimitive() && type.getComponentType() != String.class) {
                Object array = Array.newInstance(type.getComponentType(), found.size());
                for (int i = 0; i < found.size(); i++) {
                    Object item = type.getComponentType().getConstructor().newInstance();
                    fill(item, found.get(i));
                    Array.set(array, i, item);
                }
                field.set(target, array);
            } else if (!type.isArray() && !type.isPrimitive() && type != String.class) {
                Object item = type.getConstructor().newInstance();
                fill(item, found.get(0));
                field.set(target, item);
            } else {
                field.set(target, value(type, found.get(0).getTextContent().trim()));
            }
        }
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class) return Integer.parseInt(text);
        if (type == long.class) return Long.parseLong(text);
        if (type == boolean.class) return "1".equals(text) || Boolean.parseBoolean(text);
        if (type == String.class) return text;
        String[] parts = text.isEmpty() ? new String[0] : text.split("[\\s,]+");
        if (type == String[].class) return parts;
        Object array = Array.newInstance(type.getComponentType(), parts.length);
        for (int i = 0; i < parts.length; i++) {
            Array.set(array, i, value(type.getComponentType(), parts[i]));
        }
        return array;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                list.add((Element) n);
            }
        }
        return list;
    }
}
