/*
 * An NCC executor that runs each setup operation as a fixed sequence of typed request/response
 * exchanges with the printer. Every exchange goes through exchangeNcc: it builds the URI from the
 * type and URI mode, sends the data with SetupExecutor.sendHttps, and throws code -1 unless the
 * reply echoes the type with the expected value. The operations combine a few building blocks: the
 * initial sequence (types 1 and 2), the printer AP query (5), the config commit (7 then 8) and a
 * mode command (9). The version given at construction picks the URI mode and which operations are
 * allowed.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import androidx.annotation.Nullable;

public final class SetupExecutorNCC extends SetupExecutor {

    public final NccParserUtil nccUtil;
    public final int mode;

    /**
     * Versions from 0x110 up use URI mode 1, 0x100 through 0x10F use mode 0, and anything below
     * 0x100 is rejected. Example: 0x100 gives mode 0 and 0x200 gives mode 1.
     */
    public SetupExecutorNCC(int mVersion) {
        super(mVersion);
        if (0x110 <= mVersion) {
            this.mode = 1;
        } else if (0x100 <= mVersion) {
            this.mode = 0;
        } else {
            throw new IllegalArgumentException("invalid parameter");
        }
        this.nccUtil = new NccParserUtil();
    }

    @Override
    public final PrinterAP executeDirectSetup(boolean skipInitialSxequence) throws SetupException {
        // Below 0x110 this fails with code -4. Otherwise the order is the initial sequence unless
        // skipped, then reading the printer AP, committing config, and a mode command: 3 from
        // 0x200 up, 2 below.
        if (0x110 <= this.mVersion) {

            if (!skipInitialSxequence) {
                this.sendInitialSequence();
            }
            PrinterAP printerAp = this.fetchPrinterApResult();
            this.sendNccConfig();
            this.sendModeCommand((0x200 <= this.mVersion)? 3 : 2);
            return printerAp;

        } else {
            throw new SetupException(-4);
        }
    }

    @Override
    public final void sendApInfo(APInfo ap) throws SetupException {
        PrinterAP printerAp;
        // At exactly 0x100 the printer AP is built locally with fixed values instead of being
        // queried; other versions fetch it from the printer.
        if (0x100 == this.mVersion) {
            printerAp = new PrinterAP();
            printerAp.setValues(2, "wireless0", "", "", "", "");
        } else {
            printerAp = this.fetchPrinterApResult();
        }
        byte[] nccData = this.nccUtil.makeNccAPInfo(6, this.mVersion, ap, printerAp);
        this.exchangeNcc(6, nccData);
        this.sendNccConfig();
        this.sendModeCommand(1); // Mode = 1
    }

    @Override
    public final void sendPrinterApInfo(PrinterAP printerAp) throws SetupException {
        // A null printerAp skips the type-6 send, but config is still committed and mode 4 is
        // still sent.
        if (null != printerAp) {
            byte[] sendData = this.nccUtil.makeNccPrinterAP(6, this.mVersion, printerAp);
            this.exchangeNcc(6, sendData);
        }
        this.sendNccConfig();
        this.sendModeCommand(4); // Mode = 4
    }

    @Override
    public final void cancel(boolean now) throws SetupException {
        // With now set, only mode 0 is sent. Otherwise config is committed first and then mode 4,
        // the same ending as sendPrinterApInfo.
        if (now) {
            this.sendModeCommand(0); // Mode = 0
        } else {
            this.sendNccConfig();
            this.sendModeCommand(4); // Mode = 4
        }
    }

    @Override
    public final APInfo[] fetchApInfoList() throws SetupException {
        // Runs the initial sequence, then type 3, whose reply is discarded, then type 4, whose
        // reply is parsed into the AP list.
        this.sendInitialSequence();
        byte[] sendData = this.nccUtil.makeNcc(3, this.mVersion);
        exchangeNcc(3, sendData);
        sendData = this.nccUtil.makeNcc(4, this.mVersion);
        byte[] recData = this.exchangeNcc(4, sendData);
        return this.nccUtil.parserAPresult(4, recData);
    }

    @Override
    public final PrinterAP fetchPrinterApInfo() throws SetupException {
        // Versions from 0x200 up are refused with code -4 before any exchange.
        if (0x200 <= this.mVersion) {
            throw new SetupException(-4);
        }
        this.sendInitialSequence();
        return this.fetchPrinterApResult();
    }

    @Nullable
    @Override
    public final byte[] fetchSerialId() {
        // Returns null here where the base class throws.
        return null;
    }

    public final void sendInitialSequence() throws SetupException {
        byte[] sendData;
        try {
            sendData = this.nccUtil.makeNcc(1, this.mVersion);
            exchangeNcc(1, sendData);

            sendData = this.nccUtil.makeNcc(2, this.mVersion);
            exchangeNcc(2, sendData);

        } catch (SetupException e) {
            // 種別 -1 は -3 に置き換えて再スローする
            int status = (e.code == -1)?
                    -3 : e.code;
            // A failed reply check, which exchangeNcc reports as -1, thus surfaces as -3, while
            // codes from sendHttps such as -2 pass through unchanged.
            throw new SetupException(status);
        }
    }

    public final byte[] exchangeNcc(int type, byte[] sendData) throws SetupException {
        NccParserUtil nccUtil = this.nccUtil;
        String uri = nccUtil.makeUri(type, this.mode);
        byte[] recData = SetupExecutor.sendHttps(uri, sendData);
        NccResult result = nccUtil.parser(type, recData);
        // 応答の種別と結果値を検証する
        if (null != result
                && result.resultCode == type
                && ((0 != type)?
                result.resultValue == 0 : 0x100 <= result.resultValue) ) {
            // For type 0 the value must be a version of at least 0x100, and for any other type it
            // must be 0. Example: for type 7, resultCode 7 with value 0 passes, while value 1 or
            // resultCode 8 throws code -1.
            return recData;
        }
        throw new SetupException(-1);
    }

    /**
     * Always sends type 7 and then type 8. sendApInfo, sendPrinterApInfo, executeDirectSetup and
     * cancel(false) each call this just before their mode command.
     */
    public final void sendNccConfig() throws SetupException {
        byte[] sendData;
        sendData = this.nccUtil.makeNcc(7, this.mVersion);
        exchangeNcc(7, sendData);
        sendData = this.nccUtil.makeNcc(8, this.mVersion);
        exchangeNcc(8, sendData);
    }

    public final void sendModeCommand(int mode) throws SetupException {
        // Unlike the other types, this payload is built with makeData so that it carries the mode
        // value.
        byte[] sendData = this.nccUtil.makeData(9, this.mVersion, mode);
        exchangeNcc(9, sendData);
    }

    public final PrinterAP fetchPrinterApResult() throws SetupException {
        // The type-5 reply is parsed with the version, which decides how the printer AP result is
        // read.
        byte[] sendData = this.nccUtil.makeNcc(5, this.mVersion);
        byte[] recData = this.exchangeNcc(5, sendData);
        return this.nccUtil.parserPrinterAPResult(this.mVersion, recData);
    }
}
