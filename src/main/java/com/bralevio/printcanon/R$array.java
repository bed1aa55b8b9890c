/*
 * Holds the integer identifiers of the module's array resources as static fields, which the static
 * block fills in at class load. Callers read a field to name an array resource without using the
 * literal number. The values run one after another, from 2130903042 to 2130903083, in the order
 * the fields are declared, and no two fields share a value.
 */
package com.bralevio.printcanon;

/**
 * The class is final and has only static members, so it acts as a holder of identifiers, not as a
 * type to create.
 */
public final class R$array {
    /**
     * These fields are not final, so the compiler treats them as ordinary variables, not
     * constants. They cannot be used as switch case labels, and callers read the current value at
     * run time instead of having it built into their code.
     */
    public static int list_borderlessextension_clssid;
    public static int list_cdensity;
    public static int list_cdensity_clssid;
    public static int list_cfixedmag;
    public static int list_cfixedmag_clssid;
    public static int list_cmag;
    public static int list_cmag_clssid;
    public static int list_cmedia;
    public static int list_cmedia_clssid;
    public static int list_cquality;
    public static int list_cquality_clssid;
    public static int list_csize;
    public static int list_csize_clssid;
    public static int list_groupdoc;
    public static int list_groupimg;
    public static int list_imagecorrection_clssid;
    public static int list_margin;
    public static int list_pautosetting;
    public static int list_pborder;
    public static int list_pborder_clssid;
    public static int list_pcolormode;
    public static int list_pduplex;
    public static int list_pduplex_clssid;
    public static int list_pmedia;
    public static int list_pmedia_clssid;
    public static int list_pmedia_panel_clssid;
    public static int list_pmono;
    public static int list_pmono_clssid;
    public static int list_ppaper;
    public static int list_ppaper_clssid;
    public static int list_printscaling_clssid;
    public static int list_pscale;
    public static int list_psize;
    public static int list_psize_clssid;
    public static int list_questionnaire;
    public static int list_scolor;
    public static int list_sduplex;
    public static int list_sformat;
    public static int list_sharpness_clssid;
    public static int list_ssize;
    public static int list_ssizeadf;
    public static int list_stype;

    /**
     * The private constructor stops instances from being made.
     */
    private R$array() {
    }

    static {
        // The block runs once, the first time the class is used, before any field read returns a
        // set value. Until then each field holds 0.
        R$array.list_borderlessextension_clssid = 2130903042;
        R$array.list_cdensity = 2130903043;
        R$array.list_cdensity_clssid = 2130903044;
        R$array.list_cfixedmag = 2130903045;
        R$array.list_cfixedmag_clssid = 2130903046;
        R$array.list_cmag = 2130903047;
        R$array.list_cmag_clssid = 2130903048;
        R$array.list_cmedia = 2130903049;
        R$array.list_cmedia_clssid = 2130903050;
        R$array.list_cquality = 2130903051;
        R$array.list_cquality_clssid = 2130903052;
        R$array.list_csize = 2130903053;
        R$array.list_csize_clssid = 2130903054;
        // Many names come in pairs, a plain name and a _clssid name, and each pair holds
        // neighbouring values. A few names, like this one and the next, have no _clssid partner.
        R$array.list_groupdoc = 2130903055;
        R$array.list_groupimg = 2130903056;
        R$array.list_imagecorrection_clssid = 2130903057;
        R$array.list_margin = 2130903058;
        R$array.list_pautosetting = 2130903059;
        R$array.list_pborder = 2130903060;
        R$array.list_pborder_clssid = 2130903061;
        R$array.list_pcolormode = 2130903062;
        R$array.list_pduplex = 2130903063;
        R$array.list_pduplex_clssid = 2130903064;
        R$array.list_pmedia = 2130903065;
        R$array.list_pmedia_clssid = 2130903066;
        R$array.list_pmedia_panel_clssid = 2130903067;
        R$array.list_pmono = 2130903068;
        R$array.list_pmono_clssid = 2130903069;
        R$array.list_ppaper = 2130903070;
        R$array.list_ppaper_clssid = 2130903071;
        R$array.list_printscaling_clssid = 2130903072;
        R$array.list_pscale = 2130903073;
        R$array.list_psize = 2130903074;
        R$array.list_psize_clssid = 2130903075;
        R$array.list_questionnaire = 2130903076;
        R$array.list_scolor = 2130903077;
        R$array.list_sduplex = 2130903078;
        R$array.list_sformat = 2130903079;
        R$array.list_sharpness_clssid = 2130903080;
        R$array.list_ssize = 2130903081;
        R$array.list_ssizeadf = 2130903082;
        // This is the last and highest value in the block, one above list_ssizeadf.
        R$array.list_stype = 2130903083;
    }
}
