/*
 * The fields of a device-service configuration reply: the user's agreements (PLI, web service,
 * questionnaire), the automatic firmware update setting and the purpose-agreement values.
 * init() resets them to "not set".
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSConfigurationDeviceInfo {
    public int pli_agreement;
    public int webservice_agreement;
    public int questionnaire_state;
    public int auto_printer_rom_update;
    public int purpose_agreement_service;
    public int purpose_agreement_analysis;
    public int purpose_agreement_version;

    public void init() {
        pli_agreement = 65535;
        webservice_agreement = 65535;
        questionnaire_state = 65535;
        auto_printer_rom_update = 65535;
        purpose_agreement_service = 65535;
        purpose_agreement_analysis = 65535;
        purpose_agreement_version = 65535;
    }

    public int getPurposeAgreementService() {
        return purpose_agreement_service;
    }

    public int getPurposeAgreementAnalysis() {
        return purpose_agreement_analysis;
    }

    public int getPurposeAgreementVersion() {
        return purpose_agreement_version;
    }
}
