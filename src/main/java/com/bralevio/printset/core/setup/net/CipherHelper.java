/*
 * Converts printer capability XML to and from CipherData by driving a single shared
 * DeliveryPrinterInfo. Each call loads parameters into it, runs the cipher, then reads the result
 * back from its fields. Because that instance is static and holds the output between the execute
 * step and the read, calls must not overlap.
 */
package com.bralevio.printset.core.setup.net;

import androidx.annotation.NonNull;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;
import jp.co.fenrovex.bsd.ad.sdk.core.util.DeliveryPrinterInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.util.struct.CipherData;

/**
 * Helper class to encode/decode XML printer capabilities using the printer SDK's cipher.
 * Uses a single shared DeliveryPrinterInfo instance.
 */
public final class CipherHelper {

    public static final DeliveryPrinterInfo printerInfo = new DeliveryPrinterInfo();

    /**
     * Decode CipherData into printer XML capability string.
     *
     * @param xmlData      Encrypted printer data.
     * @param encodeKey    Key used to decode data.
     * @param encodeLeased Leased encode key.
     * @return Decoded XML string, or empty string if none was produced.
     */
    @NonNull
    public static String decode(@NonNull CipherData xmlData,
                                @NonNull String encodeKey,
                                @NonNull String encodeLeased) {
        printerInfo
                .setDencodeParms(xmlData.getData(), xmlData.getParams(), encodeKey, encodeLeased)
                .excecuteDecode();
        return printerInfo.mXmlCapPrint != null ? printerInfo.mXmlCapPrint : "";
    }

    /**
     * Encode printer XML capability string into CipherData.
     *
     * @param enc512Data   Plain XML capability.
     * @param encodeKey    Key used to encode data.
     * @param encodeLeased Leased encode key.
     * @return Encoded CipherData.
     */
    @NonNull
    public static CipherData encode(@NonNull String enc512Data,
                                    @NonNull String encodeKey,
                                    @NonNull String encodeLeased) {
        // The plain XML reaches setEncodeParms inside a fresh IjPrinter, whose capability text is
        // the only value set here.
        IjPrinter printerinfo = new IjPrinter();
        printerinfo.setXmlCapPrint(enc512Data);
        printerInfo
                .setEncodeParms(printerinfo, 2, encodeKey, encodeLeased)
                .excecuteEncode();
        // The result pairs the shared instance's mData and mParms as excecuteEncode left them.
        return new CipherData(printerInfo.mData, printerInfo.mParms);
    }
}
