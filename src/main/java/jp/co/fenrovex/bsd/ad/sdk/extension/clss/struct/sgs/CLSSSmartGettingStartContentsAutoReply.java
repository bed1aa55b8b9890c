/*
 * The automatic reply of a smart getting-start screen: the parameter string sent back and the app
 * action (0xFFFF when none).
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

public class CLSSSmartGettingStartContentsAutoReply {
    private final String autoReplyParam;
    private final int appAction;

    public CLSSSmartGettingStartContentsAutoReply(String autoReplyParam, int appAction) {
        this.autoReplyParam = autoReplyParam;
        this.appAction = appAction;
    }

    public String getAutoReplyParam() {
        return autoReplyParam;
    }

    public int getAppAction() {
        return appAction;
    }
}
