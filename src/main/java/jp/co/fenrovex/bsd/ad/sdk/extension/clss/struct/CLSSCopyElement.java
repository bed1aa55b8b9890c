/*
 * One choosable value of a copy setting and its status bits (1 enabled, 2 default, 4 selected,
 * as CLSSCopySettings reads them).
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct;

public class CLSSCopyElement {
    public int value;
    public int status;

    public CLSSCopyElement(int value, int status) {
        this.value = value;
        this.status = status;
    }
}
