/*
 * Converts an IPP printer-attributes response into selectable option groups, and converts the
 * user's selections back into job attributes. Each parse method reads one setting's supported and
 * default attributes from the printer-attributes group and builds a PrintParamBox of
 * PrintParamItems; parsePrintParam collects the non-empty boxes in a fixed order. Duplex and
 * borderless items carry PrintParamLimit objects that list which options of another group are
 * allowed alongside them. buildJobAttributes goes the other way: it reads the selected item of
 * each group from a PrintSetting and falls back to defaults when a stored value is all digits. The
 * format helpers turn printer keywords into display labels, and separate entry points read the
 * copies limit and supply levels.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.Attribute;
import com.hp.jipp.encoding.DelimiterTag;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.KeyValues;
import com.hp.jipp.encoding.KeywordType;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.PrintQuality;
import com.hp.jipp.model.Types;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintParamLimit;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.SupplyInfo;

import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class IppAttrsUtils {
    /**
     * Maps media keywords, with any ".borderless" or "-borderless" suffix removed, to display
     * labels. formatMediaName consults it before falling back to rewriting the keyword. It is
     * filled once in the static block and only read afterwards. Lookups are exact and
     * case-sensitive, so a keyword reported with different case or spelling misses the table and
     * gets the generic rewrite.
     */
    private static final Map<String, String> MEDIA_NAMES = new HashMap<>();

    static {
        MEDIA_NAMES.put("iso_a0_841x1189mm", "A0 (841×1189 mm)");
        MEDIA_NAMES.put("iso_a1_594x841mm", "A1 (594×841 mm)");
        MEDIA_NAMES.put("iso_a2_420x594mm", "A2 (420×594 mm)");
        MEDIA_NAMES.put("iso_a3_297x420mm", "A3 (297×420 mm)");
        MEDIA_NAMES.put("iso_a4_210x297mm", "A4 (210×297 mm)");
        MEDIA_NAMES.put("iso_a5_148x210mm", "A5 (148×210 mm)");
        MEDIA_NAMES.put("iso_a6_105x148mm", "A6 (105×148 mm)");
        MEDIA_NAMES.put("iso_a7_74x105mm", "A7 (74×105 mm)");
        MEDIA_NAMES.put("iso_a8_52x74mm", "A8 (52×74 mm)");

        MEDIA_NAMES.put("iso_b4_250x353mm", "B4 (250×353 mm)");
        MEDIA_NAMES.put("iso_b5_176x250mm", "B5 (176×250 mm)");

        MEDIA_NAMES.put("jis_b4_257x364mm", "JIS B4 (257×364 mm)");
        MEDIA_NAMES.put("jis_b5_182x257mm", "JIS B5 (182×257 mm)");

        MEDIA_NAMES.put("na_letter_8.5x11in", "Letter (8.5×11 英寸)");
        MEDIA_NAMES.put("na_legal_8.5x14in", "Legal (8.5×14 英寸)");
        MEDIA_NAMES.put("na_executive_7.25x10.5in", "Executive (7.25×10.5 英寸)");
        MEDIA_NAMES.put("na_invoice_5.5x8.5in", "Invoice (5.5×8.5 英寸)");
        MEDIA_NAMES.put("na_ledger_11x17in", "Ledger (11×17 英寸)");

        MEDIA_NAMES.put("na_index-4x6_4x6in", "4×6 寸照片 (102×152 mm)");
        MEDIA_NAMES.put("oe_photo-l_3.5x5in", "3.5×5 寸照片 (L 尺寸)");
        MEDIA_NAMES.put("om_small-photo_100x150mm", "6寸照片 (100×150 mm)");
        MEDIA_NAMES.put("na_5x7_5x7in", "5×7 寸照片 (127×178 mm)");
        MEDIA_NAMES.put("oe_photo-2l_5x7in", "2L 尺寸照片 (127×178 mm)");
        MEDIA_NAMES.put("na_index-5x8_5x8in", "5×8 寸卡片");
        MEDIA_NAMES.put("na_index-3x5_3x5in", "3×5 寸卡片");
        MEDIA_NAMES.put("om_square-photo_89x89mm", "方形照片 (89×89 mm)");
        MEDIA_NAMES.put("oe_square-photo_4x4in", "方形照片 4×4 英寸");
        MEDIA_NAMES.put("oe_square-photo_5x5in", "方形照片 5×5 英寸");

        MEDIA_NAMES.put("na_number-10_4.125x9.5in", "No.10 信封 (4.1×9.5 英寸)");
        MEDIA_NAMES.put("iso_dl_110x220mm", "DL 信封 (110×220 mm)");
        MEDIA_NAMES.put("iso_c5_162x229mm", "C5 信封 (162×229 mm)");
        MEDIA_NAMES.put("iso_c6_114x162mm", "C6 信封 (114×162 mm)");
    }

    /**
     * Passes a null document type, so no document-type filtering applies: both duplex edges, the
     * borderless box and every media type stay available.
     */
    public static List<PrintParamBox> parsePrintParam(final Context context, final IppPacket ipp) {
        return parsePrintParam(context, ipp, null);
    }

    /**
     * The order of the calls below is the order of the returned boxes. A box is kept only when it
     * is non-null and has at least one option. For DocumentType.DOCUMENT the borderless box is
     * dropped and media types are narrowed to plain ones; for IMAGE only one-sided duplex remains.
     */
    public static List<PrintParamBox> parsePrintParam(final Context context, final IppPacket ipp, @Nullable final DocumentType docType) {
        List<PrintParamBox> paramBoxes = new ArrayList<>();
        PrintParamBox box;

        // parseColorBox always adds at least one option (mono when color is not reported), so this
        // box is always kept.
        box = parseColorBox(context, ipp);
        if (!box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        // The one-sided item is always added, so the duplex box is kept even for printers without
        // two-sided support or for images.
        box = parseDuplexBox(context, ipp, docType);
        if (!box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        // Null when media-supported is empty; the other nullable parsers likewise return null when
        // their supported attribute is empty.
        box = parsePaperBox(context, ipp);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        box = parseQualityBox(context, ipp);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        box = parseMediaTypeBox(context, ipp, docType);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        box = parseMediaSourceBox(context, ipp);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        box = parseScalingBox(context, ipp);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        // Null for documents, or when the printer reports neither zero top and bottom margins nor
        // a borderless media keyword.
        box = parseBorderlessBox(context, ipp, docType);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }

        // Null unless the printer lists at least two output bins, since a single bin offers no
        // choice.
        box = parseOutputBinBox(context, ipp);
        if (box != null && !box.getOptions().isEmpty()) {
            paramBoxes.add(box);
        }
        return paramBoxes;
    }

    /**
     * Static helpers only; not meant to be instantiated.
     */
    private IppAttrsUtils() {
    }

    /**
     * Emits one attribute per group that has a usable selection; groups without one are left out
     * so the printer applies its own default. Color mode and sides are always emitted. A value
     * made only of digits is not sent as a keyword: the item id's default value, or a flag on
     * PrintSetting, is used instead.
     */
    public static List<Attribute<?>> buildJobAttributes(PrintSetting item) {
        List<Attribute<?>> attrs = new ArrayList<>();

        // A count of 1 or less is omitted, leaving the printer's default of a single copy.
        if (item.getCopies() > 1) {
            attrs.add(Types.copies.of(item.getCopies()));
        }

        // getPaperSize only decides whether media is sent; the keyword itself comes from the
        // selected PAPER item.
        if (item.getPaperSize() != null && !item.getPaperSize().isEmpty()) {
            PrintParamItem paperItem = item.getSelectedItem(PrintParamGroup.PAPER);
            String paperSize = null;
            if (paperItem != null) {
                // A custom paper item's value is used as given here, but it still goes through the
                // numeric guard below.
                if (paperItem.getParamId() == PrintParamItemId.CUSTOM_ITEM) {
                    paperSize = paperItem.getValue();
                } else {
                    // For predefined papers, an all-digit value is swapped for the id's default
                    // keyword when one exists; otherwise the value is kept.
                    paperSize = paperItem.getParamId().getDefaultValue() != null && isNumeric(paperItem.getValue()) ? paperItem.getParamId().getDefaultValue() : paperItem.getValue();
                }
            }
            // Last guard: with no item, or a value that is still numeric, the id's default keyword
            // is used, else A4. Example: a custom item with value "3" and no default value yields
            // "iso_a4_210x297mm".
            if (paperSize == null || isNumeric(paperSize)) {
                paperSize = paperItem != null && paperItem.getParamId().getDefaultValue() != null ?
                        paperItem.getParamId().getDefaultValue() :
                        "iso_a4_210x297mm";
            }
            attrs.add(Types.media.of(paperSize));
        }

        PrintParamItem colorItem = item.getSelectedItem(PrintParamGroup.COLOR);
        // With no selection or a non-keyword value, the mode is derived from PrintSetting.isColor:
        // "color" or "monochrome".
        if (colorItem == null || colorItem.getValue() == null || isNumeric(colorItem.getValue())) {
            boolean isColor = item.isColor();
            String colorMode = isColor ? "color" : "monochrome";
            attrs.add(Types.printColorMode.of(colorMode));
        } else {
            attrs.add(Types.printColorMode.of(colorItem.getValue()));
        }

        // With manual duplex the printer is asked for single-sided output whatever the DUPLEX
        // selection is.
        if (item.isManualDuplex()) {
            attrs.add(Types.sides.of("one-sided"));
        } else {
            PrintParamItem sidesItem = item.getSelectedItem(PrintParamGroup.DUPLEX);
            // When the selection is missing, numeric or itself marked manual, isDuplex picks the
            // mode: true gives "two-sided-long-edge", false gives "one-sided".
            if (sidesItem == null || sidesItem.getValue() == null || sidesItem.isManualDuplex() || isNumeric(sidesItem.getValue())) {
                boolean isDuplex = item.isDuplex();
                String sidesValue = isDuplex ? "two-sided-long-edge" : "one-sided";
                attrs.add(Types.sides.of(sidesValue));
            } else {
                attrs.add(Types.sides.of(sidesItem.getValue()));
            }
        }

        PrintParamItem qualityItem = item.getSelectedItem(PrintParamGroup.QUALITY);
        if (qualityItem != null && qualityItem.getValue() != null) {
            // Case-insensitive match on the keyword names. "draft" gives draft and "high" gives
            // high; any other string, including an unknown one, becomes normal.
            PrintQuality qualityValue = PrintQuality.draft;
            if (!PrintQuality.draft.getName().equalsIgnoreCase(qualityItem.getValue())) {
                qualityValue = PrintQuality.high;
                if (!PrintQuality.high.getName().equalsIgnoreCase(qualityItem.getValue())) {
                    qualityValue = PrintQuality.normal;
                }
            }
            attrs.add(Types.printQuality.of(qualityValue));
        }

        PrintParamItem scalingItem = item.getSelectedItem(PrintParamGroup.SCALING);
        if (scalingItem != null && scalingItem.getValue() != null) {
            // The scaling keyword is passed through unchanged, since it came from
            // print-scaling-supported in parseScalingBox.
            attrs.add(Types.printScaling.of(scalingItem.getValue()));
        }

        PrintParamItem mediaTypeItem = item.getSelectedItem(PrintParamGroup.MEDIA_TYPE);
        if (mediaTypeItem != null) {
            String mediaTypeValue = mediaTypeItem.getValue();
            // A numeric media type is replaced by the id's default value. If that default is null,
            // no media-type attribute is sent.
            if (mediaTypeValue != null && isNumeric(mediaTypeValue)) {
                mediaTypeValue = mediaTypeItem.getParamId().getDefaultValue();
            }
            if (mediaTypeValue != null) {
                // media-type is built from a KeywordType made from the attribute name rather than
                // from a Types constant, so the value is sent as a keyword.
                KeywordType mediaType = new KeywordType("media-type");
                attrs.add(mediaType.of(mediaTypeValue));
            }
        }

        PrintParamItem mediaSourceItem = item.getSelectedItem(PrintParamGroup.MEDIA_SOURCE);
        if (mediaSourceItem != null && mediaSourceItem.getValue() != null) {
            KeywordType mediaSource = new KeywordType("media-source");
            attrs.add(mediaSource.of(mediaSourceItem.getValue()));
        }

        // parseOutputBinBox builds the output-bin box under PrintParamGroup.CUSTOM, so the CUSTOM
        // selection is read here as the bin.
        PrintParamItem outputBinItem = item.getSelectedItem(PrintParamGroup.CUSTOM);
        if (outputBinItem != null && outputBinItem.getValue() != null) {
            attrs.add(Types.outputBin.of(outputBinItem.getValue()));
        }

        return attrs;
    }

    /**
     * Turns a keyword into title-style words. Each whitespace, '-' or '_' becomes a space, and the
     * next other character is upper-cased; the remaining characters keep their case. The outer
     * spaces are trimmed. Example: "face-up_tray" becomes "Face Up Tray". Consecutive separators
     * leave several inner spaces. Null or empty input gives "".
     */
    private static String capitalize(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        boolean capNext = true;
        for (char ch : string.toCharArray()) {
            if (Character.isWhitespace(ch) || ch == '-' || ch == '_') {
                sb.append(' ');
                capNext = true;
            } else {
                if (capNext) {
                    sb.append(Character.toUpperCase(ch));
                    capNext = false;
                } else {
                    sb.append(ch);
                }
            }
        }
        return sb.toString().trim();
    }

    /**
     * Selects the first option when the box's selected index is negative or past the end. This
     * gives every non-empty box a valid selection even when no item was flagged as default. Null
     * or empty boxes are left as they are.
     */
    private static void ensureBoxHasDefault(@Nullable PrintParamBox box) {
        if (box == null) return;
        List<PrintParamItem> options = box.getOptions();
        if (options.isEmpty()) return;
        int idx = box.getSelectedIndex();
        if (idx < 0 || idx >= options.size()) {
            box.setSelectedIndex(0);
        }
    }

    @NonNull
    public static String formatMediaName(@Nullable String mediaId) {
        if (TextUtils.isEmpty(mediaId)) return "";

        boolean isBorderless = mediaId.toLowerCase(Locale.US).contains("borderless");
        String normalizedId = mediaId.replace(".borderless", "").replace("-borderless", "");

        String predefined = MEDIA_NAMES.get(normalizedId);
        if (predefined != null) {
            return isBorderless ? predefined + " (无边框)" : predefined;
        }

        // Fallback for keywords not in the table. It starts from the original mediaId, not
        // normalizedId. It removes the region prefixes, turns underscores into spaces and replaces
        // every lower-case 'x' with '×'. Example: "iso_ra4_215x305mm" becomes "ra4 215×305mm".
        String displayName = mediaId
                .replace("iso_", "")
                .replace("na_", "")
                .replace("oe_", "")
                .replace("om_", "")
                .replace("jis_", "")
                .replace("custom_", "")
                .replace('_', ' ')
                .replace("x", "×");

        if (isBorderless && !displayName.toLowerCase(Locale.US).contains("borderless")) {
            displayName += " (无边框)";
        }

        return displayName;
    }

    @NonNull
    public static String formatMediaSourceName(Context context, @Nullable String mediaSource) {
        if (TextUtils.isEmpty(mediaSource)) return "";

        String source = mediaSource.toLowerCase(Locale.US);
        if (source.equals("auto")) {
            return context.getString(R.string.printsupport_param_source_auto);
        } else if (source.equals("main")) {
            return context.getString(R.string.printsupport_param_source_main);
        } else if (source.equals("manual")) {
            return context.getString(R.string.printsupport_param_source_manual);
        } else if (source.contains("alternate")) {
            return context.getString(R.string.printsupport_param_source_alternate);
        } else if (source.contains("top")) {
            return context.getString(R.string.printsupport_param_source_top);
        } else if (source.contains("bottom")) {
            return context.getString(R.string.printsupport_param_source_bottom);
        } else if (source.contains("bypass") || source.contains("by-pass")) {
            return context.getString(R.string.printsupport_param_source_bypass);
        } else if (source.contains("tray-1") || source.contains("tray1")) {
            return context.getString(R.string.printsupport_param_source_tray1);
        } else if (source.contains("tray-2") || source.contains("tray2")) {
            return context.getString(R.string.printsupport_param_source_tray2);
        } else if (source.contains("tray-3") || source.contains("tray3")) {
            return context.getString(R.string.printsupport_param_source_tray3);
        }
        // Unmatched sources are capitalized from the original text. Example: "large-capacity"
        // becomes "Large Capacity".
        return capitalize(mediaSource.replace('-', ' ').replace('_', ' '));
    }

    @NonNull
    public static String formatMediaTypeName(Context context, @Nullable String mediaType) {
        if (TextUtils.isEmpty(mediaType)) return "";

        String type = mediaType.toLowerCase(Locale.US);
        if (type.contains("glossy")) {
            return context.getString(R.string.printsupport_param_media_type_photo_glossy);
        } else if (type.contains("matte")) {
            return context.getString(R.string.printsupport_param_media_type_photo_matte);
        } else if (type.contains("semi-gloss")) {
            return context.getString(R.string.printsupport_param_media_type_photo_semi_gloss);
        } else if (type.contains("photo")) {
            return context.getString(R.string.printsupport_param_media_type_photo);
        } else if (type.contains("envelope")) {
            return context.getString(R.string.printsupport_param_media_type_envelope);
        } else if (type.contains("cardstock")) {
            return context.getString(R.string.printsupport_param_media_type_cardstock);
        } else if (type.contains("label")) {
            return context.getString(R.string.printsupport_param_media_type_labels);
        } else if (type.contains("transparency")) {
            return context.getString(R.string.printsupport_param_media_type_transparency);
        } else if (type.equals("auto")) {
            return context.getString(R.string.printsupport_param_media_type_auto);
        } else if (type.contains("letterhead")) {
            return context.getString(R.string.printsupport_param_media_type_letterhead);
        } else if (type.contains("coated")) {
            return context.getString(R.string.printsupport_param_media_type_coated);
        } else if (type.contains("lightweight")) {
            return context.getString(R.string.printsupport_param_media_type_lightweight);
        } else if (type.contains("plain") || type.contains("stationery")) {
            return context.getString(R.string.printsupport_param_media_type_plain);
        }
        return capitalize(mediaType.replace('-', ' ').replace('_', ' '));
    }

    @NonNull
    public static String formatOutputBinName(Context context, @Nullable String outputBin) {
        if (TextUtils.isEmpty(outputBin)) return "";

        String bin = outputBin.toLowerCase(Locale.US);
        if (bin.contains("face-up")) {
            return context.getString(R.string.printsupport_param_bin_face_up);
        } else if (bin.contains("face-down")) {
            return context.getString(R.string.printsupport_param_bin_face_down);
        } else if (bin.contains("top")) {
            return context.getString(R.string.printsupport_param_bin_top);
        } else if (bin.contains("side")) {
            return context.getString(R.string.printsupport_param_bin_side);
        } else if (bin.contains("bottom")) {
            return context.getString(R.string.printsupport_param_bin_bottom);
        }
        return capitalize(outputBin.replace('-', ' ').replace('_', ' '));
    }

    @NonNull
    public static String formatScalingName(Context context, @Nullable String scaling) {
        if (TextUtils.isEmpty(scaling)) return "";

        String s = scaling.toLowerCase(Locale.US);
        switch (s) {
            case "auto":
                return context.getString(R.string.printsupport_param_scaling_auto);
            case "auto-fit":
                return context.getString(R.string.printsupport_param_scaling_autofit);
            case "fit":
                return context.getString(R.string.printsupport_param_scaling_fit);
            case "fill":
                return context.getString(R.string.printsupport_param_scaling_fill);
            case "none":
                return context.getString(R.string.printsupport_param_scaling_none);
            default:
                return capitalize(scaling.replace('-', ' ').replace('_', ' '));
        }
    }

    /**
     * True only for a non-empty string whose every character is a digit per Character.isDigit.
     * "12" is true; "-1", "1.5" and "" are false. Null also gives false.
     */
    private static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) return false;
        }
        return true;
    }

    @Nullable
    private static PrintParamBox parseBorderlessBox(final Context context, final IppPacket ipp, @Nullable final DocumentType docType) {
        if (docType == DocumentType.DOCUMENT) {
            return null;
        }

        List<Integer> mediaBottomMarginSupported = ipp.getValues(Tag.printerAttributes, Types.mediaBottomMarginSupported);
        List<Integer> mediaTopMarginSupported = ipp.getValues(Tag.printerAttributes, Types.mediaTopMarginSupported);

        boolean hasBorderless = false;

        if (mediaBottomMarginSupported.contains(0) && mediaTopMarginSupported.contains(0)) {
            hasBorderless = true;
        }
        else {
            List<String> mediaSupported = ipp.getStrings(Tag.printerAttributes, Types.mediaSupported);
            for (String media : mediaSupported) {
                if (media.toLowerCase(Locale.US).contains("borderless")) {
                    hasBorderless = true;
                    break;
                }
            }
        }

        if (!hasBorderless) {
            return null;
        }

        // Bordered is flagged as the default, so a new box starts with margins.
        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.BORDER);

        paramBox.addOption(new PrintParamItem(
                PrintParamItemId.BORDER_BORDERED,
                context.getString(R.string.printsupport_param_border_bordered),
                "bordered",
                true
        ));

        PrintParamItem borderlessItem = new PrintParamItem(
                PrintParamItemId.BORDER_BORDERLESS,
                context.getString(R.string.printsupport_param_border_borderless),
                "borderless",
                false
        );

        // Lists the DUPLEX entries allowed alongside borderless: the simplex id, or the values "1"
        // and "one-sided". parseDuplexBox attaches the reverse limit to the two-sided items.
        PrintParamLimit duplexLimit = new PrintParamLimit(
                PrintParamGroup.DUPLEX,
                context.getString(R.string.printsupport_conflict_duplex_borderless)
        );
        duplexLimit.addAllowedParamId(PrintParamItemId.DUPLEX_SIMPLEX);
        duplexLimit.addAllowedValue("1");
        duplexLimit.addAllowedValue("one-sided");
        borderlessItem.addLimit(duplexLimit);

        paramBox.addOption(borderlessItem);

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @NonNull
    private static PrintParamBox parseColorBox(final Context context, final IppPacket ipp) {
        List<String> colorModes = ipp.getValues(Tag.printerAttributes, Types.printColorModeSupported);
        Boolean colorSupported = ipp.getValue(Tag.printerAttributes, Types.colorSupported);
        String colorModeDefault = ipp.getValue(Tag.printerAttributes, Types.printColorModeDefault);

        boolean hasColor = false;
        boolean hasMono = false;
        boolean hasAuto = false;
        if (!Boolean.TRUE.equals(colorSupported) && !colorModes.contains("color") && !colorModes.contains("auto") && !colorModes.contains("process-monochrome")) {
            hasColor = false;
        } else {
            hasColor = true;
        }
        if (colorModes.isEmpty() || colorModes.contains("monochrome") || colorModes.contains("auto-monochrome") || colorModes.contains("bi-level")) {
            hasMono = true;
        } else {
            hasMono = false;
        }
        if (colorModes.contains("auto")) {
            hasAuto = true;
        }

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.COLOR);

        if (hasMono || !hasColor) {
            boolean isDefaultMono = !hasColor || "monochrome".equalsIgnoreCase(colorModeDefault) || "bi-level".equalsIgnoreCase(colorModeDefault);
            paramBox.addOption(new PrintParamItem(PrintParamItemId.COLOR_MONO,
                    context.getString(R.string.printsupport_param_mono),
                    "monochrome",
                    isDefaultMono));
        }
        if (hasColor) {
            // The color item is flagged default when the printer's default mode is "color" or is
            // absent. With a default such as "auto", neither item is flagged, and
            // ensureBoxHasDefault falls back to index 0 if the selected index is out of range.
            boolean isDefaultColor = "color".equalsIgnoreCase(colorModeDefault) || colorModeDefault == null;
            paramBox.addOption(new PrintParamItem(PrintParamItemId.COLOR_COLOR,
                    context.getString(R.string.printsupport_param_color),
                    "color",
                    isDefaultColor));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @NonNull
    private static PrintParamBox parseDuplexBox(final Context context, final IppPacket ipp, @Nullable final DocumentType docType) {
        List<String> sides = ipp.getValues(Tag.printerAttributes, Types.sidesSupported);
        String sidesDefault = ipp.getValue(Tag.printerAttributes, Types.sidesDefault);

        boolean hasLongEdge = sides.contains("two-sided-long-edge");
        boolean hasShortEdge = sides.contains("two-sided-short-edge");

        if (docType == DocumentType.IMAGE) {
            hasLongEdge = false;
            hasShortEdge = false;
        }

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.DUPLEX);

        boolean isDefaultNone = sidesDefault == null || "one-sided".equalsIgnoreCase(sidesDefault);
        paramBox.addOption(new PrintParamItem(PrintParamItemId.DUPLEX_SIMPLEX,
                context.getString(R.string.printsupport_param_simplex),
                "one-sided",
                isDefaultNone));

        // Two-sided items allow only the bordered option in the BORDER group, which mirrors the
        // limit on the borderless item.
        PrintParamLimit borderLimit = new PrintParamLimit(
                PrintParamGroup.BORDER,
                context.getString(R.string.printsupport_conflict_duplex_borderless)
        );
        borderLimit.addAllowedParamId(PrintParamItemId.BORDER_BORDERED);
        borderLimit.addAllowedValue("bordered");

        PrintParamLimit autoDuplexLimit = new PrintParamLimit(
                PrintParamGroup.PAPER,
                context.getString(R.string.printsupport_conflict_duplex_paper)
        );
        // Collects every media-supported keyword containing "a4", "letter", "a3", "b5" or "legal",
        // ignoring case, as an allowed PAPER value; the original keyword is stored. Matching ids
        // are added for A4, Letter, A3 and B5; "legal" adds a value but no id. Substring matching
        // means, for example, a "jis_b5" keyword also adds PAPER_B5.
        for (String media : ipp.getStrings(Tag.printerAttributes, Types.mediaSupported)) {
            if (media != null) {
                String m = media.toLowerCase(Locale.US);
                if (m.contains("a4") || m.contains("letter") || m.contains("a3") || m.contains("b5") || m.contains("legal")) {
                    autoDuplexLimit.addAllowedValue(media);
                    if (m.contains("a4")) {
                        autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_A4);
                    }
                    if (m.contains("letter")) {
                        autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_LETTER);
                    }

                    if (m.contains("a3")) {
                        autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_A3);
                    }
                    if (m.contains("b5")) {
                        autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_B5);
                    }
                }
            }
        }
        // When no id was found, for example with an empty media list or only legal sizes, A4 and
        // Letter ids are allowed anyway.
        if (autoDuplexLimit.getAllowedParamIds().isEmpty()) {
            autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_A4);
            autoDuplexLimit.addAllowedParamId(PrintParamItemId.PAPER_LETTER);
        }

        // Two-sided printing allows only the plain media id or the "stationery" value in the
        // MEDIA_TYPE group.
        PrintParamLimit mediaRequirement = new PrintParamLimit(
                PrintParamGroup.MEDIA_TYPE,
                context.getString(R.string.printsupport_conflict_duplex_media)
        );
        mediaRequirement.addAllowedParamId(PrintParamItemId.MEDIA_PLAIN);
        mediaRequirement.addAllowedValue("stationery");


        // The same three limit objects are attached to both two-sided items, so changing one limit
        // affects both edges.
        if (hasLongEdge) {
            boolean isDefaultLong = "two-sided-long-edge".equalsIgnoreCase(sidesDefault);
            PrintParamItem longEdgeItem = new PrintParamItem(PrintParamItemId.DUPLEX_LONG_EDGE,
                    context.getString(R.string.printsupport_param_duplex_long_edge),
                    "two-sided-long-edge",
                    isDefaultLong);
            longEdgeItem.addLimit(borderLimit);
            longEdgeItem.addLimit(autoDuplexLimit);
            longEdgeItem.addLimit(mediaRequirement);
            paramBox.addOption(longEdgeItem);
        }
        if (hasShortEdge) {
            boolean isDefaultShort = "two-sided-short-edge".equalsIgnoreCase(sidesDefault);
            PrintParamItem shortEdgeItem = new PrintParamItem(PrintParamItemId.DUPLEX_SHORT_EDGE,
                    context.getString(R.string.printsupport_param_duplex_short_edge),
                    "two-sided-short-edge",
                    isDefaultShort);
            shortEdgeItem.addLimit(borderLimit);
            shortEdgeItem.addLimit(autoDuplexLimit);
            shortEdgeItem.addLimit(mediaRequirement);
            paramBox.addOption(shortEdgeItem);
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    /**
     * Returns the upper end of copies-supported when it is at least 1, otherwise -1. An
     * IndexOutOfBoundsException from the lookup is treated as no value. Example: a range of 1..99
     * returns 99; no range, or an upper end of 0, returns -1.
     */
    public static int parseMaxCopies(IppPacket ipp) {
        IntRange values = null;
        try {
            values = ipp.getValue(Tag.printerAttributes, Types.copiesSupported);
        } catch (IndexOutOfBoundsException e) {
            // no usable copies-supported value: limit stays unknown
        }
        return values == null ? -1 : values.getEndInclusive() >= 1 ? values.getEndInclusive() : -1;
    }

    @Nullable
    private static PrintParamBox parseMediaSourceBox(final Context context, final IppPacket ipp) {
        List<String> mediaSources = ipp.getStrings(Tag.printerAttributes, Types.mediaSourceSupported);
        if (mediaSources.isEmpty()) {
            return null;
        }

        // Read with a KeywordType built from the attribute name rather than a Types constant.
        String defaultSource = ipp.getString(Tag.printerAttributes, new KeywordType("media-source-default"));

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.MEDIA_SOURCE);

        for (int i = 0; i < mediaSources.size(); i++) {
            String source = mediaSources.get(i);
            String displayName = formatMediaSourceName(context, source);
            boolean isDefault = defaultSource != null ? defaultSource.equalsIgnoreCase(source) :
                    ("auto".equalsIgnoreCase(source) || "main".equalsIgnoreCase(source) || i == 0);
            PrintParamItemId id = PrintParamItemId.matchSource(source);
            paramBox.addOption(new PrintParamItem(id, displayName, source, isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @Nullable
    private static PrintParamBox parseMediaTypeBox(final Context context, final IppPacket ipp, @Nullable final DocumentType docType) {
        List<String> mediaTypes = ipp.getStrings(Tag.printerAttributes, Types.mediaTypeSupported);
        if (mediaTypes.isEmpty()) {
            return null;
        }

        String defaultType = ipp.getString(Tag.printerAttributes, new KeywordType("media-type-default"));

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.MEDIA_TYPE);

        List<String> filteredTypes = new ArrayList<>();
        if (docType == DocumentType.DOCUMENT) {
            for (String type : mediaTypes) {
                String t = type.toLowerCase(Locale.US);
                if (t.contains("plain") || t.contains("stationery") || t.equals("auto")) {
                    filteredTypes.add(type);
                }
            }
        }
        
        if (filteredTypes.isEmpty()) {
            filteredTypes.addAll(mediaTypes);
        }

        for (int i = 0; i < filteredTypes.size(); i++) {
            String type = filteredTypes.get(i);
            String displayName = formatMediaTypeName(context, type);
            boolean isDefault = defaultType != null ? defaultType.equalsIgnoreCase(type) :
                    ("stationery".equalsIgnoreCase(type) || "auto".equalsIgnoreCase(type) || i == 0);
            PrintParamItemId id = PrintParamItemId.matchMediaType(type);
            paramBox.addOption(new PrintParamItem(id, displayName, type, isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @Nullable
    private static PrintParamBox parseOutputBinBox(final Context context, final IppPacket ipp) {
        List<String> outputBins = ipp.getStrings(Tag.printerAttributes, Types.outputBinSupported);

        if (outputBins.size() <= 1) {
            return null;
        }

        String defaultBin = ipp.getString(Tag.printerAttributes, Types.outputBinDefault);

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.CUSTOM, context.getString(R.string.printsupport_param_output_bin));

        for (int i = 0; i < outputBins.size(); i++) {
            String bin = outputBins.get(i);
            String displayName = formatOutputBinName(context, bin);
            boolean isDefault = defaultBin != null ? defaultBin.equalsIgnoreCase(bin) : (i == 0);
            PrintParamItemId id = PrintParamItemId.matchOutputBin(bin);
            paramBox.addOption(new PrintParamItem(id, displayName, bin, isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @Nullable
    private static PrintParamBox parsePaperBox(final Context context, final IppPacket ipp) {
        List<String> papers = ipp.getStrings(Tag.printerAttributes, Types.mediaSupported);
        if (papers.isEmpty()) {
            return null;
        }

        String defaultMedia = ipp.getString(Tag.printerAttributes, Types.mediaDefault);
        List<String> readyMedia = ipp.getStrings(Tag.printerAttributes, Types.mediaReady);

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.PAPER);

        for (int i = 0; i < papers.size(); i++) {
            String media = papers.get(i);
            String displayName = formatMediaName(media);
            boolean isDefault;
            if (defaultMedia != null) {
                isDefault = defaultMedia.equalsIgnoreCase(media);
            } else if (!readyMedia.isEmpty()) {
                isDefault = readyMedia.get(0).equalsIgnoreCase(media);
            } else {
                isDefault = (i == 0);
            }
            PrintParamItemId id = PrintParamItemId.matchPaper(media);
            paramBox.addOption(new PrintParamItem(id, displayName, media, isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    /**
     * Returns one SupplyInfo per printer-supply value, in the printer's order. When there are none
     * it returns Collections.emptyList(), which callers cannot add to.
     */
    public static List<SupplyInfo> parsePrinterSupply(IppPacket ipp) {
        List<KeyValues> printerSupplyList = ipp.getValues(Tag.printerAttributes, Types.printerSupply);
        if (printerSupplyList.isEmpty()) {
            return Collections.emptyList();
        }

        List<SupplyInfo> supplyInfos = new ArrayList<>();
        for (KeyValues printerSupply : printerSupplyList) {
            supplyInfos.add(SupplyInfo.parse(printerSupply));
        }
        return supplyInfos;
    }

    @Nullable
    private static PrintParamBox parseQualityBox(final Context context, final IppPacket ipp) {
        List<PrintQuality> supported = ipp.getValues(Tag.printerAttributes, Types.printQualitySupported);
        if (supported.isEmpty()) return null;

        PrintQuality defaultQuality = ipp.getValue(Tag.printerAttributes, Types.printQualityDefault);

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.QUALITY);

        for (PrintQuality q : supported) {
            PrintParamItemId paramId;
            String displayName;
            if (PrintQuality.draft.equals(q)) {
                paramId = PrintParamItemId.QUALITY_DRAFT;
                displayName = context.getString(R.string.printsupport_param_quality_draft);
            } else if (PrintQuality.high.equals(q)) {
                paramId = PrintParamItemId.QUALITY_HIGH;
                displayName = context.getString(R.string.printsupport_param_quality_high);
            } else {
                paramId = PrintParamItemId.QUALITY_NORMAL;
                displayName = context.getString(R.string.printsupport_param_quality_normal);
            }

            boolean isDefault;
            if (defaultQuality != null) {
                isDefault = q.equals(defaultQuality);
            } else {
                isDefault = PrintQuality.normal.equals(q);
            }
            paramBox.addOption(new PrintParamItem(paramId, displayName, q.getName(), isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

    @Nullable
    private static PrintParamBox parseScalingBox(final Context context, final IppPacket ipp) {
        List<String> scalingSupported = ipp.getValues(Tag.printerAttributes, Types.printScalingSupported);
        if (scalingSupported.isEmpty()) {
            return null;
        }

        String defaultScaling = ipp.getValue(Tag.printerAttributes, Types.printScalingDefault);

        PrintParamBox paramBox = new PrintParamBox(PrintParamGroup.SCALING);

        for (int i = 0; i < scalingSupported.size(); i++) {
            String scaling = scalingSupported.get(i);
            String displayName = formatScalingName(context, scaling);

            boolean isDefault = defaultScaling != null ? defaultScaling.equalsIgnoreCase(scaling) :
                    ("auto".equalsIgnoreCase(scaling) || "auto-fit".equalsIgnoreCase(scaling) || i == 0);

            PrintParamItemId id = PrintParamItemId.matchScaling(scaling);
            paramBox.addOption(new PrintParamItem(id, displayName, scaling, isDefault));
        }

        ensureBoxHasDefault(paramBox);
        return paramBox;
    }

}
