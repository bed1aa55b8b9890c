/*
 * Translates between the Canon CLSS capability response and the app's generic print-parameter
 * model, in both directions. Outward, the create*Box methods read the capability response and
 * default settings from the fetcher, filter the printer's raw CLSS ids by document type and by the
 * default media and paper, and hand them to createParamBox, which maps each id through CanonParam
 * into a PrintParamBox of selectable items that carry cross-group limits; buildParamBoxes
 * assembles these boxes. Inward, adaptPrintSettings writes the user's selected items onto a
 * CLSSPrintSettingsInfo and then alignWithHardwareCapabilities corrects paper and media against
 * the same response, while validateDuplexSettings rejects duplex combinations the printer cannot
 * do. The fetcher is the only shared state, and a null capability response makes most builders
 * return null.
 */
package app.canon;

import com.bralevio.printcanon.param.CanonParam;
import com.bralevio.printcanon.print.CanonCapabilitiesFetcher;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintParamLimit;
import com.bralevio.printsupport.domain.model.PrintSetting;

import app.print.DefaultPrintSettings;

import java.util.ArrayList;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBorderInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSMediaInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

/**
 * 佳能打印机能力解析器
 */
public class CanonCapabilitiesParser {

    /**
     * Only source of the capability response and the default settings, queried again on every box
     * build and adaptation, so the parser keeps no cached state of its own. adaptPrintSettings and
     * validateDuplexSettings tolerate a null fetcher and skip their hardware checks, while the
     * create methods and createDefaultSettingsInfo call it directly.
     */
    public final CanonCapabilitiesFetcher fetcher;

    public CanonCapabilitiesParser(CanonCapabilitiesFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Resolves a string resource through the application context held by Utils; the conflict
     * messages for limits and exceptions come from here, so they follow the app's current
     * resources.
     */
    public static String getLocalizedString(int resId) {
        return Utils.getContext().getString(resId);
    }

    /**
     * 完成所有逻辑参数的下发翻译
     */
    public void adaptPrintSettings(CLSSPrintSettingsInfo printSettingsInfo, PrintSetting printSetting, boolean isPhotoDoc) {
        // With no setting nothing is written, and printSettingsInfo stays exactly as the caller
        // passed it.
        if (printSetting == null) return;

        // A setting from another driver carries param ids from that driver's option set, so its
        // stored values are not Canon CLSS ids; a null driver code counts as native Canon. For
        // paper and media this flag decides whether the mapped standard id wins over the stored
        // value.
        boolean isCrossDriver = printSetting.getDriverCode() != null && printSetting.getDriverCode() != DriverCode.PrintCanon;
        if (isCrossDriver) {
            LogUtils.showLog("CanonCapabilitiesParser.adaptPrintSettings: 检测到跨驱动打印 (来源=" + printSetting.getDriverCode().getId() + ")，启动基于 CanonParam 专有参数桥接的语义自动转译...");
        }

        // 1. 色彩模式
        PrintParamItem colorOption = printSetting.getSelectedItem(PrintParamGroup.COLOR);
        if (colorOption != null) {
            // Each group below resolves in the same order: map the standard param id through
            // CanonParam, otherwise parse the item's value as a raw CLSS id. For color, an
            // unmapped item with value "3" yields colormode 3, while a value like "abc" makes
            // parseInt throw and the isColor flag picks color or mono.
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.COLOR, colorOption.getParamId());
            if (cp != null) {
                printSettingsInfo.colormode = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.colormode = Integer.parseInt(colorOption.getValue());
                } catch (Exception ignored) {
                    printSettingsInfo.colormode = printSetting.isColor() ? CanonParam.COLOR_COLOR.getClssId() : CanonParam.COLOR_MONO.getClssId();
                }
            }
        } else {
            // No color item selected: the boolean color flag alone picks COLOR_COLOR or
            // COLOR_MONO.
            printSettingsInfo.colormode = printSetting.isColor() ? CanonParam.COLOR_COLOR.getClssId() : CanonParam.COLOR_MONO.getClssId();
        }

        // 2. 双面打印
        boolean isAutomanutoDuplex = printSetting.isAutoManualDuplex();
        PrintParamItem duplexOption = printSetting.getSelectedItem(PrintParamGroup.DUPLEX);
        // Checked before the duplex item, so a selected long-edge or short-edge item cannot
        // override auto-manual duplex.
        if (isAutomanutoDuplex) {
            // 自动手动双面时下发单面 SIMPLEX
            printSettingsInfo.duplexprint = CanonParam.DUPLEX_SIMPLEX.getClssId();
        } else if (duplexOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.DUPLEX, duplexOption.getParamId());
            if (cp != null) {
                printSettingsInfo.duplexprint = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.duplexprint = Integer.parseInt(duplexOption.getValue());
                } catch (Exception ignored) {
                    // An unparseable duplex value falls back on the isDuplex flag, which only ever
                    // yields long edge, never short edge.
                    printSettingsInfo.duplexprint = printSetting.isDuplex() ? CanonParam.DUPLEX_LONG_EDGE.getClssId() : CanonParam.DUPLEX_SIMPLEX.getClssId();
                }
            }
        } else {
            printSettingsInfo.duplexprint = printSetting.isDuplex() ? CanonParam.DUPLEX_LONG_EDGE.getClssId() : CanonParam.DUPLEX_SIMPLEX.getClssId();
        }

        // 3. 纸张大小
        PrintParamItem paperOption = printSetting.getSelectedItem(PrintParamGroup.PAPER);
        if (paperOption != null) {
            // toPaperSizeClssId substitutes A4 for ids it cannot map, so for a foreign driver an
            // unmapped paper becomes A4 instead of that driver's raw value.
            int paperSizeId = toPaperSizeClssId(paperOption.getParamId());
            // Only cross-driver settings take the mapped id; native items keep their stored value,
            // which createParamBox wrote as the decimal CLSS id, so parsing it round-trips. If
            // parsing fails, the mapped id is used, or A4 when it is not positive.
            if (paperSizeId > 0 && isCrossDriver) {
                printSettingsInfo.papersize = paperSizeId;
            } else {
                try {
                    printSettingsInfo.papersize = Integer.parseInt(paperOption.getValue());
                } catch (Exception ignored) {
                    printSettingsInfo.papersize = paperSizeId > 0 ? paperSizeId : CanonParam.PSIZE_4_A4.getClssId();
                }
            }
        } else {
            // No paper item selected: A4 is sent as the paper size.
            printSettingsInfo.papersize = CanonParam.PSIZE_4_A4.getClssId();
        }

        // 4. 边框
        PrintParamItem borderOption = printSetting.getSelectedItem(PrintParamGroup.BORDER);
        // Border has no fallback: with no mapping and an unparseable value, borderlessprint keeps
        // whatever the incoming info held. Quality, input bin, margin expansion, correction,
        // sharpness and scaling below behave the same way.
        if (borderOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.BORDER, borderOption.getParamId());
            if (cp != null) {
                printSettingsInfo.borderlessprint = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.borderlessprint = Integer.parseInt(borderOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 5. 纸张介质 (Media Type)
        PrintParamItem mediaOption = printSetting.getSelectedItem(PrintParamGroup.MEDIA_TYPE);
        if (mediaOption != null) {
            // toMediaTypeClssId also maps some photo ids from other drivers to glossy or matte and
            // everything else to plain paper, so a foreign driver's media is always filled in;
            // when no media item exists, mediatype is left untouched.
            int mediaId = toMediaTypeClssId(mediaOption.getParamId());
            if (mediaId > 0 && isCrossDriver) {
                printSettingsInfo.mediatype = mediaId;
            } else {
                try {
                    printSettingsInfo.mediatype = Integer.parseInt(mediaOption.getValue());
                } catch (Exception ignored) {
                    // Native item with a non-numeric value: the mapped id is used, or plain paper
                    // when that id is not positive.
                    printSettingsInfo.mediatype = mediaId > 0 ? mediaId : CanonParam.MEDIA_1_PLAIN.getClssId();
                }
            }
        }

        // 6. 打印品质
        PrintParamItem qualityOption = printSetting.getSelectedItem(PrintParamGroup.QUALITY);
        if (qualityOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.QUALITY, qualityOption.getParamId());
            if (cp != null) {
                printSettingsInfo.quality = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.quality = Integer.parseInt(qualityOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 7. 纸张来源 (Input Bin)
        PrintParamItem sourceOption = printSetting.getSelectedItem(PrintParamGroup.MEDIA_SOURCE);
        // Input bin follows the same mapping-then-parse order; an unmatched, non-numeric source
        // leaves inputbin unchanged.
        if (sourceOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.MEDIA_SOURCE, sourceOption.getParamId());
            if (cp != null) {
                printSettingsInfo.inputbin = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.inputbin = Integer.parseInt(sourceOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 8. 边框放大 (Margin Expansion)
        PrintParamItem marginOption = printSetting.getSelectedItem(PrintParamGroup.MARGIN_EXPANSION);
        if (marginOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.MARGIN_EXPANSION, marginOption.getParamId());
            if (cp != null) {
                printSettingsInfo.borderlessextension = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.borderlessextension = Integer.parseInt(marginOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 9. 图像校正 (Image Correction)
        PrintParamItem correctionOption = printSetting.getSelectedItem(PrintParamGroup.IMAGE_CORRECTION);
        if (correctionOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.IMAGE_CORRECTION, correctionOption.getParamId());
            if (cp != null) {
                printSettingsInfo.imagecorrection = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.imagecorrection = Integer.parseInt(correctionOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 10. 图像锐度 (Sharpness)
        PrintParamItem sharpnessOption = printSetting.getSelectedItem(PrintParamGroup.SHARPNESS);
        if (sharpnessOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.SHARPNESS, sharpnessOption.getParamId());
            if (cp != null) {
                printSettingsInfo.sharpness = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.sharpness = Integer.parseInt(sharpnessOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // 11. 缩放打印 (Image Scaling)
        PrintParamItem scalingOption = printSetting.getSelectedItem(PrintParamGroup.SCALING);
        // Scaling values here are the SCALING_OFF and SCALING_ON ids that createScalingBox offers,
        // parsed back from the item value when the standard id is not mapped.
        if (scalingOption != null) {
            CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.SCALING, scalingOption.getParamId());
            if (cp != null) {
                printSettingsInfo.printscaling = cp.getClssId();
            } else {
                try {
                    printSettingsInfo.printscaling = Integer.parseInt(scalingOption.getValue());
                } catch (Exception ignored) {
                }
            }
        }

        // [调用硬件校验]
        CLSSCapabilityResponsePrint capResp = fetcher != null ? fetcher.getCapPrint() : null;
        // Alignment runs last so it sees the final paper and media ids from every branch above;
        // with no fetcher or no capability response they are sent unchecked.
        if (capResp != null) {
            alignWithHardwareCapabilities(printSettingsInfo, capResp);
        }
    }

    /**
     * 硬件能力校验
     * 当目标参数在硬件能力中不存在时，自动安全回退为标准合法值
     */
    public final void alignWithHardwareCapabilities(CLSSPrintSettingsInfo printSettingsInfo, CLSSCapabilityResponsePrint capResp) {
        // An empty or missing size list is read as no information rather than nothing supported,
        // so the paper is kept. Example: papersize 999 absent from a list holding A4 and Letter is
        // replaced by A4 and the original id is logged.
        if (capResp.sizeinfo != null && capResp.sizeinfo.length > 0) {
            boolean paperSupported = false;
            for (CLSSPaperSizeInfo sizeInfo : capResp.sizeinfo) {
                if (sizeInfo != null && sizeInfo.papersizeID == printSettingsInfo.papersize) {
                    paperSupported = true;
                    break;
                }
            }
            if (!paperSupported) {
                int origPaper = printSettingsInfo.papersize;
                printSettingsInfo.papersize = CanonParam.PSIZE_4_A4.getClssId();
                LogUtils.showLog("CanonCapabilitiesParser.alignWithHardwareCapabilities: 打印机硬件不支持纸张 ID=" + origPaper + "，安全回退为 A4(" + CanonParam.PSIZE_4_A4.getClssId() + ")");
            }
        }

        // Media is aligned the same way, falling back to plain paper; only paper and media are
        // aligned here, and color, duplex and border are passed on as they are.
        if (capResp.mediainfo != null && capResp.mediainfo.length > 0) {
            boolean mediaSupported = false;
            for (CLSSMediaInfo mediaInfo : capResp.mediainfo) {
                if (mediaInfo != null && mediaInfo.papertypeID == printSettingsInfo.mediatype) {
                    mediaSupported = true;
                    break;
                }
            }
            if (!mediaSupported) {
                int origMedia = printSettingsInfo.mediatype;
                printSettingsInfo.mediatype = CanonParam.MEDIA_1_PLAIN.getClssId();
                LogUtils.showLog("CanonCapabilitiesParser.alignWithHardwareCapabilities: 打印机硬件不支持介质 ID=" + origMedia + "，安全回退为普通纸(" + CanonParam.MEDIA_1_PLAIN.getClssId() + ")");
            }
        }
    }

    /**
     * 为双面打印选项附加限制 (Duplex -> Borderless, Paper, Media Type)
     */
    public void addDuplexLimits(PrintParamBox box, CLSSCapabilityResponsePrint capResp) {
        // Without capabilities no limits are attached, so the duplex items stay unrestricted.
        if (capResp == null) return;
        // One border limit object is shared by every duplex item: picking one of them restricts
        // the border group to the bordered option, matched by standard id and by raw value string.
        PrintParamLimit borderLimit = new PrintParamLimit(PrintParamGroup.BORDER, getLocalizedString(R.string.printsupport_conflict_duplex_borderless));
        CanonParam borderBordered = CanonParam.BORDER_BORDERED;
        borderLimit.addAllowedParamId(borderBordered.getStandardId());
        borderLimit.addAllowedValue(String.valueOf(borderBordered.getClssId()));

        // 预先构建支持双面的纸张限制列表
        PrintParamLimit paperLimit = new PrintParamLimit(PrintParamGroup.PAPER, getLocalizedString(R.string.printsupport_conflict_duplex_paper));
        // A paper qualifies for duplex only when both its duplex print length and width are
        // positive. Its raw id is always added and its standard id only when CanonParam knows it,
        // so unknown sizes are still matched by value.
        if (capResp.sizeinfo != null) {
            for (CLSSPaperSizeInfo sizeInfo : capResp.sizeinfo) {
                if (sizeInfo != null && sizeInfo.duplexprintLength > 0 && sizeInfo.duplexprintWidth > 0) {
                    paperLimit.addAllowedValue(String.valueOf(sizeInfo.papersizeID));
                    CanonParam cp = CanonParam.fromClssId(PrintParamGroup.PAPER, sizeInfo.papersizeID);
                    if (cp != null) {
                        paperLimit.addAllowedParamId(cp.getStandardId());
                    }
                }
            }
        }

        for (PrintParamItem item : box.getOptions()) {
            // Only items whose isDuplex() is true receive limits; other items are left without any
            // here.
            if (item != null && item.isDuplex()) {
                item.addLimit(borderLimit);
                // 双面选项也受纸张尺寸能力影响限制
                item.addLimit(paperLimit);

                // 将此双面打印项挂接至与之兼容的介质限制维度 (Filter: Duplex -> Media Type)
                // 选中的双面模式 clssId
                int targetDuplexId = CanonParam.DUPLEX_LONG_EDGE.getClssId();
                try {
                    if (item.getValue() != null) {
                        targetDuplexId = Integer.parseInt(item.getValue());
                    }
                } catch (Exception ignored) {
                }

                // A fresh media limit per item, because compatible media depend on the item's
                // duplex id. Example: for the long-edge item, a media whose duplexID list contains
                // the long-edge id is allowed, while one listing only simplex is not.
                PrintParamLimit mediaLimit = new PrintParamLimit(PrintParamGroup.MEDIA_TYPE, getLocalizedString(R.string.printsupport_conflict_duplex_media));
                if (capResp.mediainfo != null) {
                    for (CLSSMediaInfo mi : capResp.mediainfo) {
                        if (mi != null && mi.duplexID != null) {
                            for (int dupId : mi.duplexID) {
                                if (dupId == targetDuplexId) {
                                    mediaLimit.addAllowedValue(String.valueOf(mi.papertypeID));
                                    CanonParam cp = CanonParam.fromClssId(PrintParamGroup.MEDIA_TYPE, mi.papertypeID);
                                    if (cp != null) {
                                        mediaLimit.addAllowedParamId(cp.getStandardId());
                                    }
                                    // Stop at the first matching id so each media is added once.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Attached even when no media listed the id, in which case the limit has no
                // allowed entries.
                item.addLimit(mediaLimit);
            }
        }
    }

    /**
     * 构建特定文档类型的 PrintParamBox 列表
     */
    public List<PrintParamBox> buildParamBoxes(DocumentType docType) {
        // Only IMAGE counts as a photo; every other document type gets the document filtering.
        boolean isPhotoDoc = (docType == DocumentType.IMAGE);
        // Boxes are appended in a fixed order (color, duplex, paper, media, border, then the
        // photo-only ones), and a builder returning null is just omitted, so the list can be
        // shorter or even empty.
        List<PrintParamBox> boxes = new ArrayList<>();

        PrintParamBox colorBox = createColorModeBox(isPhotoDoc);
        if (colorBox != null) boxes.add(colorBox);

        PrintParamBox dupBox = createDuplexBox(isPhotoDoc);
        if (dupBox != null) boxes.add(dupBox);

        PrintParamBox paperBox = createPaperSizeBox(isPhotoDoc);
        if (paperBox != null) boxes.add(paperBox);

        PrintParamBox mediaBox = createMediaTypeBox(isPhotoDoc);
        if (mediaBox != null) boxes.add(mediaBox);

        // 边框限制
        PrintParamBox borderBox = createBorderBox(isPhotoDoc);
        if (borderBox != null) boxes.add(borderBox);

        // 追加照片特有参数（不影响普通文档）
        if (isPhotoDoc) {
            PrintParamBox correctionBox = createImageCorrectionBox(isPhotoDoc);
            if (correctionBox != null) boxes.add(correctionBox);
            PrintParamBox sharpnessBox = createSharpnessBox(isPhotoDoc);
            if (sharpnessBox != null) boxes.add(sharpnessBox);
            PrintParamBox marginBox = createMarginExpansionBox();
            if (marginBox != null) boxes.add(marginBox);
        }
        // Scaling is offered for both photos and documents.
        PrintParamBox scalingBox = createScalingBox();
        if (scalingBox != null) boxes.add(scalingBox);

        return boxes;
    }

    /**
     * 能力类型封装获取逻辑 (isPhotoDoc -> true: 照片, false: 文档)
     */
    public List<PrintParamBox> getParamBoxes(boolean isPhotoDoc) {
        // Boolean entry point mapping true to IMAGE and false to DOCUMENT, so both paths share
        // buildParamBoxes.
        return buildParamBoxes(isPhotoDoc ? DocumentType.IMAGE : DocumentType.DOCUMENT);
    }

    /**
     * 构建 CLSSPrintSettingsInfo 缺省值供查询底层配置默认值
     */
    public CLSSPrintSettingsInfo createDefaultSettingsInfo(boolean isPhotoDoc) {
        CLSSPrintSettingsInfo info = new CLSSPrintSettingsInfo();
        // The defaults are dereferenced without a null check here, unlike in the box builders, so
        // both the fetcher and its returned settings must be non-null.
        DefaultPrintSettings ds = fetcher.loadDefaultPrintSettings(isPhotoDoc);
        // Arguments are positional: the defaults fill their slots and the remaining slots receive
        // fixed 0xFFFF, Integer.MAX_VALUE and 0xFFFFFFFFL values. Inserting or moving one argument
        // shifts every later value into the wrong field.
        info.set(ds.paperSize,
                 ds.mediaType,
                 ds.borderless,
                 ds.colorMode,
                 ds.duplex,
                 ds.quality,
                 ds.inputBin,
                 ds.borderlessExtension,
                 ds.imageCorrection,
                 ds.sharpness,
                 ds.printScaling,
                 0xFFFF,
                 0xFFFF,
                 0xFFFF,
                 ds.additionalOption,
                 0xFFFF,
                 Integer.MAX_VALUE,
                 Integer.MAX_VALUE,
                 0xFFFFFFFFL,
                 0xFFFFFFFFL,
                 0xFFFF,
                 0xFFFF,
                 0xFFFF,
                 0xFFFF,
                 0xFFFF,
                 0xFFFF,
                 0xFFFFFFFFL,
                 0xFFFFFFFFL,
                 ds.colorSpace,
                 ds.outputProfile,
                 ds.offsetX,
                 ds.offsetY,
                 0xFFFFFFFFL
        );
        return info;
    }

    public final PrintParamBox createParamBox(PrintParamGroup group, List<Integer> clssIds) {
        // Null or empty input returns null instead of an empty box, which is why every caller
        // checks for null.
        if (clssIds == null || clssIds.isEmpty()) return null;
        PrintParamBox box = new PrintParamBox(group);
        for (int clssId : clssIds) {
            // Each raw id is looked up for this group; the standard id becomes the item id, and
            // the raw id, as a decimal string, becomes the item value that adaptPrintSettings and
            // addDuplexLimits later parse back.
            CanonParam cp = CanonParam.fromClssId(group, clssId);
            if (cp != null) {
                PrintParamItemId id = cp.getStandardId();
                // 默认名称
                String name = cp.getDefaultName();
                // 判断是否是默认常用配置
                boolean isDef;
                // Most groups flag the option equal to a preferred entry, by enum or by CLSS id;
                // if that id is absent no option is flagged, and a repeated id gives two flagged
                // items.
                if (group == PrintParamGroup.COLOR) {
                    isDef = cp == CanonParam.COLOR_COLOR || clssId == CanonParam.COLOR_COLOR.getClssId();
                } else if (group == PrintParamGroup.DUPLEX) {
                    isDef = cp == CanonParam.DUPLEX_SIMPLEX || clssId == CanonParam.DUPLEX_SIMPLEX.getClssId();
                } else if (group == PrintParamGroup.PAPER) {
                    isDef = cp == CanonParam.PSIZE_4_A4 || clssId == CanonParam.PSIZE_4_A4.getClssId();
                } else if (group == PrintParamGroup.MEDIA_TYPE) {
                    // Media type flags the first recognised id: raw ids [1, 10] flag the first
                    // option and [10, 1] flag the other, as long as both are known to CanonParam.
                    isDef = box.getOptions().isEmpty();
                } else if (group == PrintParamGroup.BORDER) {
                    isDef = cp == CanonParam.BORDER_BORDERED || clssId == CanonParam.BORDER_BORDERED.getClssId();
                } else if (group == PrintParamGroup.IMAGE_CORRECTION) {
                    isDef = cp == CanonParam.CORRECTION_OFF || clssId == CanonParam.CORRECTION_OFF.getClssId();
                } else if (group == PrintParamGroup.SHARPNESS) {
                    isDef = cp == CanonParam.SHARPNESS_OFF || clssId == CanonParam.SHARPNESS_OFF.getClssId();
                } else if (group == PrintParamGroup.SCALING) {
                    isDef = cp == CanonParam.SCALING_OFF || clssId == CanonParam.SCALING_OFF.getClssId();
                } else if (group == PrintParamGroup.MARGIN_EXPANSION) {
                    isDef = cp == CanonParam.MARGIN_SMALL || clssId == CanonParam.MARGIN_SMALL.getClssId();
                } else {
                    isDef = box.getOptions().isEmpty();
                }
                box.addOption(new PrintParamItem(id, name, String.valueOf(clssId), isDef));
            } else {
                // 无法识别的参数直接忽略
                LogUtils.showLog("解析到未知参数（忽略）：" + group.getDefaultTitle() + " --> Unknown (" + clssId + ")");
            }
        }
        // A list made only of unrecognised ids also ends in null, because the box has no options.
        return box.getOptions().isEmpty() ? null : box;
    }

    /**
     * Always returns a CLSS media id: the table's own mapping first, then the listed photo ids
     * mapped to glossy or matte, and plain paper for anything else.
     */
    public int toMediaTypeClssId(PrintParamItemId id) {
        CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.MEDIA_TYPE, id);
        if (cp != null) return cp.getClssId();
        if (id == PrintParamItemId.MEDIA_PHOTO || id == PrintParamItemId.MEDIA_PHOTO_GLOSSY_HP) {
            return CanonParam.MEDIA_10_PHOTO_GLOSSY.getClssId();
        } else if (id == PrintParamItemId.MEDIA_PHOTO_MATTE_HP) {
            return CanonParam.MEDIA_11_PHOTO_MATTE.getClssId();
        }
        return CanonParam.MEDIA_1_PLAIN.getClssId();
    }

    /**
     * Unmapped ids fall back to A4, so a caller cannot tell an unknown paper from a chosen A4.
     */
    public int toPaperSizeClssId(PrintParamItemId id) {
        CanonParam cp = CanonParam.fromStandardId(PrintParamGroup.PAPER, id);
        if (cp != null) return cp.getClssId();
        return CanonParam.PSIZE_4_A4.getClssId();
    }

    public PrintParamBox createBorderBox(boolean isPhotoDoc) {
        // Documents get a bordered-only box without consulting capabilities, so they never see a
        // borderless option or its duplex limit.
        if (!isPhotoDoc) {
            List<Integer> allowedIds = new ArrayList<>();
            allowedIds.add(CanonParam.BORDER_BORDERED.getClssId());
            return createParamBox(PrintParamGroup.BORDER, allowedIds);
        }
        // Photo border options depend on the default media and default paper, not on the user's
        // current choice, and both must appear in the capability lists.
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.mediainfo == null || capResp.sizeinfo == null)
            return null;

        DefaultPrintSettings defSet = fetcher.loadDefaultPrintSettings(isPhotoDoc);
        if (defSet == null) return null;
        CLSSMediaInfo currentMediaInfo = null;
        for (CLSSMediaInfo mi : capResp.mediainfo) {
            if (mi != null && mi.papertypeID == defSet.mediaType) {
                currentMediaInfo = mi;
                break;
            }
        }
        CLSSPaperSizeInfo currentSizeInfo = null;
        for (CLSSPaperSizeInfo ps : capResp.sizeinfo) {
            if (ps != null && ps.papersizeID == defSet.paperSize) {
                currentSizeInfo = ps;
                break;
            }
        }

        List<Integer> borderIds = new ArrayList<>();
        // If either default is missing from the lists, borderIds stays empty and createParamBox
        // returns null, so the border box is dropped.
        if (currentMediaInfo != null && currentSizeInfo != null) {
            // Each option needs the media flag plus non-zero length and width for that mode on the
            // default paper. Example: media allowing only borderless, on a paper with non-zero
            // borderless dimensions, gives a box with just the borderless item.
            if (currentMediaInfo.borderprintAvailable && currentSizeInfo.borderprintLength != 0 && currentSizeInfo.borderprintWidth != 0) {
                borderIds.add(CanonParam.BORDER_BORDERED.getClssId());
            }
            if (currentMediaInfo.borderlessprintAvailable && currentSizeInfo.borderlessprintLength != 0 && currentSizeInfo.borderlessprintWidth != 0) {
                borderIds.add(CanonParam.BORDER_BORDERLESS.getClssId());
            }
        }
        PrintParamBox box = createParamBox(PrintParamGroup.BORDER, borderIds);

        // [编排限制]：无边距打印时，仅允许单面打印
        if (box != null) {
            // Borderless items get a duplex limit allowing only simplex, mirroring the border
            // limit that addDuplexLimits puts on duplex items, so the conflict is enforced from
            // both groups with the same message.
            for (PrintParamItem item : box.getOptions()) {
                if (item.isBorderless()) {
                    PrintParamLimit limit = new PrintParamLimit(PrintParamGroup.DUPLEX, getLocalizedString(R.string.printsupport_conflict_duplex_borderless));
                    limit.addAllowedParamId(PrintParamItemId.DUPLEX_SIMPLEX);
                    limit.addAllowedValue(String.valueOf(CanonParam.DUPLEX_SIMPLEX.getClssId()));
                    item.addLimit(limit);
                }
            }
        }
        return box;
    }

    public PrintParamBox createMarginExpansionBox() {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.borderInfo == null) return null;
        List<Integer> borderIds = new ArrayList<>();
        // Every non-null border entry adds its extension value; duplicates pass through unchanged
        // and ids CanonParam does not know are dropped by createParamBox.
        for (CLSSBorderInfo borderInfo : capResp.borderInfo) {
            if (borderInfo != null) {
                borderIds.add(borderInfo.extension);
            }
        }
        return createParamBox(PrintParamGroup.MARGIN_EXPANSION, borderIds);
    }

    public PrintParamBox createColorModeBox(boolean isPhotoDoc) {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.mediainfo == null) return null;
        DefaultPrintSettings defSet = fetcher.loadDefaultPrintSettings(isPhotoDoc);
        if (defSet == null) return null;
        // Color options come only from the default media's colormodeID list, so a default media
        // missing from the list, or one without color modes, produces no color box.
        CLSSMediaInfo currentMediaInfo = null;
        for (CLSSMediaInfo mi : capResp.mediainfo) {
            if (mi != null && mi.papertypeID == defSet.mediaType) {
                currentMediaInfo = mi;
                break;
            }
        }
        List<Integer> allowedColorModes = new ArrayList<>();
        if (currentMediaInfo != null && currentMediaInfo.colormodeID != null) {
            for (int colorId : currentMediaInfo.colormodeID) {
                allowedColorModes.add(colorId);
            }
        }
        return createParamBox(PrintParamGroup.COLOR, allowedColorModes);
    }

    public PrintParamBox createDuplexBox(boolean isPhotoDoc) {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null) return null;
        List<Integer> allowedDuplexModes = new ArrayList<>();

        // Photos are offered simplex alone, and this branch returns before addDuplexLimits, so
        // photo duplex items carry no limits.
        if (isPhotoDoc) {
            allowedDuplexModes.add(CanonParam.DUPLEX_SIMPLEX.getClssId());
            return createParamBox(PrintParamGroup.DUPLEX, allowedDuplexModes);
        } else {
            // 1. 读取 availableDuplexSettings 中可用的双面设置
            if (capResp.availableDuplexSettings != null && capResp.availableDuplexSettings.length > 0) {
                for (int settingId : capResp.availableDuplexSettings) {
                    // Entries equal to 0xFFFF are skipped and duplicates removed, keeping
                    // first-seen order.
                    if (settingId != 0xFFFF && !allowedDuplexModes.contains(settingId)) {
                        allowedDuplexModes.add(settingId);
                    }
                }
            }

            // 2. 可用项不足时，按默认介质与纸张尺寸交叉匹配补充
            if (allowedDuplexModes.size() <= 1 && capResp.mediainfo != null && capResp.sizeinfo != null) {
                DefaultPrintSettings defSet = fetcher.loadDefaultPrintSettings(isPhotoDoc);
                if (defSet != null) {
                    CLSSMediaInfo currentMediaInfo = null;
                    for (CLSSMediaInfo mi : capResp.mediainfo) {
                        if (mi != null && mi.papertypeID == defSet.mediaType) {
                            currentMediaInfo = mi;
                            break;
                        }
                    }
                    CLSSPaperSizeInfo currentSizeInfo = null;
                    for (CLSSPaperSizeInfo ps : capResp.sizeinfo) {
                        if (ps != null && ps.papersizeID == defSet.paperSize) {
                            currentSizeInfo = ps;
                            break;
                        }
                    }

                    if (currentMediaInfo != null && currentSizeInfo != null) {
                        if (currentMediaInfo.duplexID != null) {
                            for (int dupId : currentMediaInfo.duplexID) {
                                if (dupId == CanonParam.DUPLEX_SIMPLEX.getClssId() ||
                                        (currentSizeInfo.duplexprintLength != 0 && currentSizeInfo.duplexprintWidth != 0)) {
                                    if (!allowedDuplexModes.contains(dupId)) {
                                        allowedDuplexModes.add(dupId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        PrintParamBox box = createParamBox(PrintParamGroup.DUPLEX, allowedDuplexModes);

        // 为双面选项附加边框、纸张与介质限制
        if (box != null) {
            // Limits are attached after the box exists, because addDuplexLimits works on the items
            // createParamBox created.
            addDuplexLimits(box, capResp);
        }
        return box;
    }

    public PrintParamBox createImageCorrectionBox(boolean isPhotoDoc) {
        if (!isPhotoDoc) return null;
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.imageProcessPhoto == null || capResp.imageProcessPhoto.imagecorrection == null)
            return null;
        List<Integer> correctionModes = new ArrayList<>();
        int[] rawCorrectionModes = capResp.imageProcessPhoto.imagecorrection;
        // Defaults are loaded for photos regardless of the argument, since this builder has
        // already returned for documents.
        DefaultPrintSettings defSet = fetcher.loadDefaultPrintSettings(true);
        for (int mode : rawCorrectionModes) {
            // Filter: Image Correction -> Borderless，仅在默认非有边框时提供校正开启
            if (mode == CanonParam.CORRECTION_ON.getClssId()) {
                // Correction-on is dropped when defaults are missing or the default border is
                // bordered, so it appears only when the default border is some other value; every
                // other mode passes through.
                if (defSet == null || defSet.borderless == CanonParam.BORDER_BORDERED.getClssId()) {
                    continue;
                }
            }
            correctionModes.add(mode);
        }
        return createParamBox(PrintParamGroup.IMAGE_CORRECTION, correctionModes);
    }

    public PrintParamBox createMediaTypeBox(boolean isPhotoDoc) {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.mediainfo == null) return null;
        List<Integer> mediaTypeIds = new ArrayList<>();
        for (CLSSMediaInfo mi : capResp.mediainfo) {
            if (mi != null) {
                // Documents see plain paper only, and only if the printer lists it; photos see
                // every listed media.
                if (!isPhotoDoc) {
                    if (mi.papertypeID == CanonParam.MEDIA_1_PLAIN.getClssId()) {
                        mediaTypeIds.add(mi.papertypeID);
                    }
                } else {
                    mediaTypeIds.add(mi.papertypeID);
                }
            }
        }
        // A document on a printer without plain paper is offered the first entry of the media
        // array instead, so the media box is not lost.
        if (mediaTypeIds.isEmpty() && capResp.mediainfo.length > 0) {
            mediaTypeIds.add(capResp.mediainfo[0].papertypeID);
        }
        return createParamBox(PrintParamGroup.MEDIA_TYPE, mediaTypeIds);
    }

    public PrintParamBox createPaperSizeBox(boolean isPhotoDoc) {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.sizeinfo == null) return null;
        List<Integer> paperSizeIds = new ArrayList<>();
        for (CLSSPaperSizeInfo psi : capResp.sizeinfo) {
            if (psi != null) {
                if (!isPhotoDoc) {
                    // Documents keep only this fixed set of office sizes; photos keep every listed
                    // size.
                    if (psi.papersizeID == CanonParam.PSIZE_1_LETTER.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_2_LEGAL.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_3_A5.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_4_A4.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_5_A3.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_6_A3_PLUS_13X19_33X48CM.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_7_B5.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_8_B4.getClssId() ||
                            psi.papersizeID == CanonParam.PSIZE_22_EXECUTIVE_7_25X10_5_184_2X266_7MM.getClssId()) {
                        paperSizeIds.add(psi.papersizeID);
                    }
                } else {
                    paperSizeIds.add(psi.papersizeID);
                }
            }
        }
        // If the printer reports none of those sizes, every non-null size is offered, so documents
        // are never left without a paper box while sizes exist.
        if (paperSizeIds.isEmpty() && capResp.sizeinfo.length > 0) {
            for (CLSSPaperSizeInfo psi : capResp.sizeinfo) {
                if (psi != null) {
                    paperSizeIds.add(psi.papersizeID);
                }
            }
        }
        return createParamBox(PrintParamGroup.PAPER, paperSizeIds);
    }

    public PrintParamBox createScalingBox() {
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null) return null;
        List<Integer> scalingIds = new ArrayList<>();
        // All or nothing: both off and on when fit-to-paper is available, otherwise an empty list
        // and therefore no box.
        if (capResp.availableFitToPaper) {
            scalingIds.add(CanonParam.SCALING_OFF.getClssId());
            scalingIds.add(CanonParam.SCALING_ON.getClssId());
        }
        return createParamBox(PrintParamGroup.SCALING, scalingIds);
    }

    public PrintParamBox createSharpnessBox(boolean isPhotoDoc) {
        if (!isPhotoDoc) return null;
        CLSSCapabilityResponsePrint capResp = fetcher.getCapPrint();
        if (capResp == null || capResp.imageProcessPhoto == null || capResp.imageProcessPhoto.sharpness == null)
            return null;
        List<Integer> sharpnessModes = new ArrayList<>();
        int[] rawSharpness = capResp.imageProcessPhoto.sharpness;
        // The printer's sharpness ids pass through unfiltered; createParamBox discards any it
        // cannot map.
        for (int mode : rawSharpness) {
            sharpnessModes.add(mode);
        }
        return createParamBox(PrintParamGroup.SHARPNESS, sharpnessModes);
    }

    /**
     * 校验双面与无边距、纸张、介质配置的兼容性
     */
    public void validateDuplexSettings(CLSSPrintSettingsInfo printSettingsInfo) throws PrintException {
        // Checks run only for two-sided output, meaning long edge, short edge or the raw value 2;
        // any other duplex id passes untouched. The method only reads printSettingsInfo, unlike
        // alignWithHardwareCapabilities, which rewrites it.
        if (printSettingsInfo.duplexprint == CanonParam.DUPLEX_LONG_EDGE.getClssId()
                || printSettingsInfo.duplexprint == CanonParam.DUPLEX_SHORT_EDGE.getClssId()
                || printSettingsInfo.duplexprint == 2) {
            // Borderless with duplex is rejected before capabilities are consulted, so this check
            // holds even with no fetcher.
            if (printSettingsInfo.borderlessprint == CanonParam.BORDER_BORDERLESS.getClssId()) {
                throw new PrintException(ErrorCode.PRINT_PARAM_CONFLICT, getLocalizedString(R.string.printsupport_conflict_duplex_borderless));
            }
            CLSSCapabilityResponsePrint capResp = fetcher != null ? fetcher.getCapPrint() : null;
            if (capResp != null) {
                if (capResp.sizeinfo != null && capResp.sizeinfo.length > 0) {
                    boolean paperMatchesDuplex = false;
                    // The paper must be listed and have positive duplex length and width; both a
                    // listed paper without duplex dimensions and a paper missing from a non-empty
                    // list throw. Example: A4 with duplexprintWidth 0 raises the paper conflict.
                    for (CLSSPaperSizeInfo sizeInfo : capResp.sizeinfo) {
                        if (sizeInfo != null && sizeInfo.papersizeID == printSettingsInfo.papersize) {
                            if (sizeInfo.duplexprintLength > 0 && sizeInfo.duplexprintWidth > 0) {
                                paperMatchesDuplex = true;
                            }
                            break;
                        }
                    }
                    if (!paperMatchesDuplex) {
                        throw new PrintException(ErrorCode.PRINT_PARAM_CONFLICT, getLocalizedString(R.string.printsupport_conflict_duplex_paper));
                    }
                }

                // Media passes only when its duplexID list holds the exact duplexprint value, and
                // the scan ends at the first matching media that has such a list; a media missing
                // from the list raises the media conflict.
                if (capResp.mediainfo != null && capResp.mediainfo.length > 0) {
                    boolean mediaMatchesDuplex = false;
                    for (CLSSMediaInfo mediaInfo : capResp.mediainfo) {
                        if (mediaInfo != null && mediaInfo.papertypeID == printSettingsInfo.mediatype) {
                            if (mediaInfo.duplexID != null) {
                                for (int dupId : mediaInfo.duplexID) {
                                    if (dupId == printSettingsInfo.duplexprint) {
                                        mediaMatchesDuplex = true;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Checks fail in order border, paper, media, so only the first conflict is
                    // reported.
                    if (!mediaMatchesDuplex) {
                        throw new PrintException(ErrorCode.PRINT_PARAM_CONFLICT, getLocalizedString(R.string.printsupport_conflict_duplex_media));
                    }
                }
            }
        }
    }
}
