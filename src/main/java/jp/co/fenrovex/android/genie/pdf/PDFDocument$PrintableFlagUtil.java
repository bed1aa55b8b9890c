/*
 * Maps each PDFDocument$PrintableFlag constant to the int code 0, 1 or 2 in a static EnumMap, so
 * PDFDocument can check a raw code and turn it back into its constant.
 */
package jp.co.fenrovex.android.genie.pdf;

import java.util.EnumMap;

/**
 * PrintableFlag列挙型に対応するEnumMap.
 */
public class PDFDocument$PrintableFlagUtil {
    private static EnumMap<PDFDocument$PrintableFlag, Integer> PrintableFlagMap = new EnumMap<PDFDocument$PrintableFlag, Integer>(
            PDFDocument$PrintableFlag.class);

    static {
        PrintableFlagMap.put(PDFDocument$PrintableFlag.ENCRYPTION_HQ_OK,
                0);
        PrintableFlagMap
                .put(PDFDocument$PrintableFlag.ENCRYPTION_LQ_LIMIT,
                        1);
        PrintableFlagMap.put(PDFDocument$PrintableFlag.ENCRYPTION_NOT_ALLOWED,
                2);
    }

    public static boolean containsValue(Integer value) {
        return PrintableFlagMap.containsValue(value);
    }

    public static PDFDocument$PrintableFlag enumOf(Integer value) {
        for (PDFDocument$PrintableFlag pf : PDFDocument$PrintableFlag.values()) {
            // Reverse lookup by a linear scan over the enum's constants. Example: enumOf(0)
            // returns ENCRYPTION_HQ_OK, and a code with no match falls through to the throw below.
            if (PrintableFlagMap.get(pf).equals(value)) {
                return pf;
            }
        }

        throw new IllegalArgumentException(
                "Input Value not found in PrintableFlag.");
    }
}
