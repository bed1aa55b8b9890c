/*
 * Turns CipherData into an XML string and an XML string into CipherData through one shared
 * DeliveryPrinterInfo. Decoding loads the data, params, direction and region into that instance,
 * runs excecuteDecode and reads mXmlCapPrint. Encoding wraps the XML in a new IjPrinter, loads it
 * with the same direction and region, runs excecuteEncode and reads mData and mParms. Both methods
 * use sharedInfo, so each result is read from whatever that instance holds after the latest call.
 */
package com.bralevio.printset.core.setup.net;

import androidx.annotation.NonNull;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;
import jp.co.fenrovex.bsd.ad.sdk.core.util.DeliveryPrinterInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.util.struct.CipherData;

/**
 * {@link DeliveryPrinterInfo} を使って XML の暗号化・復号を行うヘルパクラス。
 */
public final class CipherCodec {

    public static final DeliveryPrinterInfo sharedInfo = new DeliveryPrinterInfo();

    /**
     * {@link CipherData} を復号し、得られた XML を文字列として返す。
     * 復号結果がない場合は空文字列を返す。
     */
    @NonNull
    public static String decodeXml(@NonNull final CipherData cipherData,
                                   @NonNull final String direction,
                                   @NonNull final String region) {
        DeliveryPrinterInfo info = sharedInfo;
        info.setDencodeParms(cipherData.getData(),
                        cipherData.getParams(),
                        direction,
                        region)
                .excecuteDecode();
        final String xml = info.mXmlCapPrint;
        // A null mXmlCapPrint becomes an empty string, so the @NonNull return contract holds even
        // when decoding yields nothing.
        return xml == null ? "" : xml;
    }

    /**
     * XML を暗号化し、{@link CipherData} として返す。
     *
     * @param xml 暗号化したい XML 文字列
     */
    @NonNull
    public static CipherData encodeXml(@NonNull final String xml,
                                       @NonNull final String direction,
                                       @NonNull final String region) {
        final IjPrinter ij = new IjPrinter();
        ij.setXmlCapPrint(xml);

        DeliveryPrinterInfo info = sharedInfo;
        info.setEncodeParms(ij,
                        2,
                        direction,
                        region)
                .excecuteEncode();

        return new CipherData(info.mData, info.mParms);
    }
}
