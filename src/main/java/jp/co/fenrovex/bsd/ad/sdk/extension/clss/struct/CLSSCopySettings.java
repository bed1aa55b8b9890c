/*
 * Keeps a private copy of a printer's copy settings as eleven rows of elements, each element being
 * a value plus a set of status bits, and answers queries about them. The constructor and set copy
 * the caller's rows into mElements and mNumElements. The select and deselect methods flip the
 * selection bit in place, and the getters read the same arrays. Display strings come from the
 * static ResourceFactory, which every instance shares and which setResourceFactory must install
 * before any getSupported...Strings call. A null row, or an object id past the last row, reads as
 * unsupported: most methods then return -1, 0, null or false instead of throwing.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct;

import android.content.Context;

import java.util.ArrayList;

public class CLSSCopySettings {

    /**
     * Supplies, per object id, a localized string array and a parallel array of element values;
     * getSupportedStrings pairs the two arrays by position.
     */
    public interface ResourceFactory {

        String[] getLocalizedStringArray(int objectId);
        int[] getClssIdArray(int objectId);
    }

    private static final int MAX_COPIES_99 = 99;
    private static final int MAX_COPIES_21 = 21;
    private static final int MAX_COPIES_20 = 20;

    /**
     * Shared by every instance and stays null until setResourceFactory is called.
     */
    private static ResourceFactory sFactory;

    /**
     * Holds one row per object id, and a row may be null; it becomes null as a whole when set
     * receives fewer than eleven rows.
     */
    private CLSSCopyElement[][] mElements;

    /**
     * Holds the row lengths captured by set; setElement and the select methods never change them.
     */
    private int[] mNumElements;

    public CLSSCopySettings(final CLSSCopyElement[][] elements) {
        set(elements);
    }

    private int getIndexFromClss(final int clss, final int[] clss_list) {
        // A linear search that returns the first match, so if clss_list holds duplicate ids the
        // earliest position wins.
        for (int i = 0; i < clss_list.length; i++) {
            if (clss_list[i] == clss) {
                return i;
            }
        }

        // A value in the settings that the factory's id list lacks is not skipped; the exception
        // reaches the caller of getSupported...Strings.
        throw new RuntimeException("The value " + clss + " cannot be found");
    }

    private String[] getSupportedStrings(final int objectId,
                                         final String[] strings, final int[] clss_list) {
        if (mElements == null || objectId >= mElements.length || mElements[objectId] == null) {
            // A missing row yields a one-element array rather than an empty one, so callers see
            // length 1.
            return new String[] {""};
        }

        // The result follows the order of the elements, not the order of clss_list. With clss_list
        // {10, 20, 30}, strings {A, B, C} and element values 30 then 10, the result is {C, A}.
        ArrayList<String> io = new ArrayList<>();
        for (int i = 0; i < mElements[objectId].length; i++) {
            int index = getIndexFromClss(mElements[objectId][i].value, clss_list);
            // When clss_list is longer than strings, values that map past the end of strings are
            // dropped from the result.
            if (index >= 0 && index < strings.length) {
                io.add(strings[index]);
            }
        }

        return io.toArray(new String[io.size()]);
    }

    public static void setResourceFactory(final ResourceFactory factory) {
        sFactory = factory;
    }

    public void deselectAll(final int objectId) {
        if (mElements == null || objectId >= mElements.length || mElements[objectId] == null) {
            return;
        }

        // status bit 4 marks the selected element
        for (int i = 0; i < mElements[objectId].length; i++) {
            // Clears only the selection bit; the other status bits of each element are kept.
            mElements[objectId][i].status &= ~4;
        }
    }

    public CLSSCopyElement getElement(final int objectId, final int index) {
        if (mElements == null || objectId >= mElements.length
                || mElements[objectId] == null || index >= mElements[objectId].length) {
            return null;
        }

        // Returns the stored element itself, so changing its fields alters these settings
        // directly.
        return mElements[objectId][index];
    }

    /**
     * 設定可能要素数
     */
    public int getElementNum(final int objectId) {
        if (mNumElements == null || objectId >= mNumElements.length) {
            return 0;
        }

        // Counts every element in the row as passed to set, whether or not it is marked supported.
        return mNumElements[objectId];
    }

    public int getMaxCopies() {
        // object 0 holds the copies setting
        switch (getSelectedValue(0)) {
            // A selected value of 1 gives 99, 2 gives 21 and 3 gives 20.
            case 1:
                return MAX_COPIES_99;
            case 2:
                return MAX_COPIES_21;
            case 3:
                return MAX_COPIES_20;
            default:
                // Also reached when nothing is selected or row 0 is missing, because
                // getSelectedValue then returns -1.
                throw new IllegalArgumentException("Invalid copies");
        }
    }

    /**
     * 選択値の取得
     */
    public int getSelectedValue(final int objectId) {
        if (mElements == null || objectId >= mElements.length || mElements[objectId] == null) {
            return -1;
        }

        int value = -1;
        // Stops at the first element with the selection bit, so if several are set the lowest
        // index decides; -1 means none is selected.
        for (int i = 0; i < mElements[objectId].length; i++) {
            if ((mElements[objectId][i].status & 4) != 0) {
                value = mElements[objectId][i].value;
                break;
            }
        }
        return value;
    }

    public String[] getSupportedDensityStrings(final Context context) {
        // All getSupported...Strings methods share this shape and differ only in the object id
        // they pass to both the factory and getSupportedStrings.
        return getSupportedStrings(6,
                                   sFactory.getLocalizedStringArray(6),
                                   sFactory.getClssIdArray(6));
    }

    public String[] getSupportedFixedMagnificationStrings(final Context context) {
        return getSupportedStrings(4,
                                   sFactory.getLocalizedStringArray(4),
                                   sFactory.getClssIdArray(4));
    }

    public String[] getSupportedMagnificationStrings(final Context context) {
        return getSupportedStrings(3,
                                   sFactory.getLocalizedStringArray(3),
                                   sFactory.getClssIdArray(3));
    }

    public String[] getSupportedPaperSizeStrings(final Context context) {
        return getSupportedStrings(1,
                                   sFactory.getLocalizedStringArray(1),
                                   sFactory.getClssIdArray(1));
    }

    public String[] getSupportedPaperTypeStrings(final Context context) {
        return getSupportedStrings(2,
                                   sFactory.getLocalizedStringArray(2),
                                   sFactory.getClssIdArray(2));
    }

    public String[] getSupportedQualityStrings(final Context context) {
        return getSupportedStrings(8,
                                   sFactory.getLocalizedStringArray(8),
                                   sFactory.getClssIdArray(8));
    }

    public boolean hasAnyConflict() {
        // A null table counts as no conflict here, which keeps hasConflict's exception from
        // reaching callers.
        if (mElements == null) {
            return false;
        }

        for (int i = 0; i < mElements.length; i++) {
            if (hasConflict(i)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasConflict(final int obj_id) {
        if (mElements == null) {
            throw new RuntimeException("mElements cannot be null");
        }

        // Unlike most guards in this class, this one also rejects negative ids.
        if (obj_id < 0 || obj_id >= mElements.length || mElements[obj_id] == null) {
            return false;
        }

        for (int i = 0; i < mElements[obj_id].length; i++) {
            // An element counts as a conflict only while it is selected; a flagged but unselected
            // element is ignored by isConflicted.
            if (isConflicted(mElements[obj_id][i])) {
                return true;
            }
        }

        return false;
    }

    public boolean isConflicted(final CLSSCopyElement element) {
        // selected (bit 4) and conflicting (bit 1)
        return element != null && (element.status & 4) != 0
               && (element.status & 1) != 0;
    }

    public boolean isSupported(final int objectId, final int index) {
        if (mElements == null || objectId >= mElements.length
                || mElements[objectId] == null || index < 0 || index >= mElements[objectId].length) {
            // Out-of-range arguments throw here, while the other accessors return a default.
            throw new RuntimeException("Invalid objectID and/or index");
        }

        // status bit 2 marks a supported element
        return (mElements[objectId][index].status & 2) != 0;
    }

    public int selectByIndex(final int obj_id, final int index) {
        if (mElements == null || obj_id >= mElements.length || mElements[obj_id] == null) {
            return -1;
        }

        int value = -1;
        // Walks the whole row so that at most one element ends up selected; an index outside the
        // row clears every element and returns -1.
        for (int i = 0; i < mElements[obj_id].length; i++) {
            if (i == index) {
                mElements[obj_id][i].status |= 4;
                value = mElements[obj_id][i].value;
            } else {
                mElements[obj_id][i].status &= ~4;
            }
        }

        return value;
    }

    public int selectByValue(final int obj_id, final int value) {
        if (mElements == null || obj_id >= mElements.length || mElements[obj_id] == null) {
            return -1;
        }

        int index = -1;
        // Every element with a matching value is selected. With duplicate values the last matching
        // index is returned, and when nothing matches the whole row is cleared and -1 is returned.
        for (int i = 0; i < mElements[obj_id].length; i++) {
            if (mElements[obj_id][i].value == value) {
                mElements[obj_id][i].status |= 4;
                index = i;
            } else {
                mElements[obj_id][i].status &= ~4;
            }
        }

        return index;
    }

    /**
     * コピー設定の指定
     */
    public void set(final CLSSCopyElement[][] elements) {
        try {
            // 11 copy setting objects
            mElements = new CLSSCopyElement[11][];
            mNumElements = new int[11];
            for (int i = 0; i < 11; i++) {
                if (elements[i] == null) {
                    mElements[i] = null;
                    mNumElements[i] = 0;
                } else {
                    mElements[i] = new CLSSCopyElement[elements[i].length];
                    mNumElements[i] = elements[i].length;

                    for (int j = 0; j < elements[i].length; j++) {
                        // Copies value and status into new elements so that later changes to the
                        // caller's array do not reach these settings.
                        mElements[i][j] = new CLSSCopyElement(
                                elements[i][j].value,
                                elements[i][j].status
                        );
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.toString();
            // Both arrays are cleared together, so the null checks in every accessor then treat
            // all objects as unsupported.
            mElements = null;
            mNumElements = null;
        }
    }

    /**
     * 要素の指定
     */
    public void setElement(final int objectId, final int index, final CLSSCopyElement element) {
        if (mElements == null || objectId >= mElements.length
                || mElements[objectId] == null || index >= mElements[objectId].length) {
            return;
        }

        // A slot holding null is left unchanged; otherwise only the fields are copied, so the
        // caller keeps its own element object.
        if (mElements[objectId][index] != null) {
            mElements[objectId][index].value = element.value;
            mElements[objectId][index].status = element.status;
        }
    }

    public boolean supports(final int objectId) {
        // True whenever the row exists, even when the row has no elements.
        return !(mElements == null || objectId >= mElements.length || mElements[objectId] == null);
    }

    public boolean useFixMagnification() {
        // Reads object 3. Value 2 makes this true and value 1 makes useManualMagnification true,
        // so at most one of the two holds.
        return getSelectedValue(3) ==
               2;
    }

    public boolean useManualDensity() {
        // Reads object 6; the result is false when nothing is selected, since -1 never equals 1.
        return getSelectedValue(6) ==
               1;
    }

    public boolean useManualMagnification() {
        return getSelectedValue(3) ==
               1;
    }
}
