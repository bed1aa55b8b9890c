/*
 * One rule of a copy-settings conflict table: while setting objectId holds value, setting
 * conflictObjectId may not take conflictValue.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct;

public class CLSSCopyInfoConflict {
    public final int objectId;
    public final int value;
    public final int conflictObjectId;
    public final int conflictValue;

    public CLSSCopyInfoConflict(int objectId, int value, int conflictObjectId, int conflictValue) {
        this.objectId = objectId;
        this.value = value;
        this.conflictObjectId = conflictObjectId;
        this.conflictValue = conflictValue;
    }
}
