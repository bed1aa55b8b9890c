/*
 * Holds the integer IDs of array resources, mostly option lists whose names begin with list_,
 * running in steps of one from 2130903040 to 2130903083. An ID is only a handle: the entries
 * themselves come from Resources.getStringArray, getIntArray or obtainTypedArray. Nothing here
 * ties one array's length or order to another's.
 */
package com.bralevio.printer;

public final class R$array {
    public static int exo_playback_speeds = 2130903040;
    public static int exo_speed_multiplied_by_100 = 2130903041;
    /**
     * Several list_*_clssid names have a matching list_* array next to them, e.g. list_cdensity at
     * 2130903043 and list_cdensity_clssid at 2130903044. This one and a few others stand alone.
     * Any index-by-index pairing between such arrays is kept by the resource data, not by this
     * class.
     */
    public static int list_borderlessextension_clssid = 2130903042;
    public static int list_cdensity = 2130903043;
    public static int list_cdensity_clssid = 2130903044;
    public static int list_cfixedmag = 2130903045;
    public static int list_cfixedmag_clssid = 2130903046;
    public static int list_cmag = 2130903047;
    public static int list_cmag_clssid = 2130903048;
    public static int list_cmedia = 2130903049;
    public static int list_cmedia_clssid = 2130903050;
    public static int list_cquality = 2130903051;
    public static int list_cquality_clssid = 2130903052;
    public static int list_csize = 2130903053;
    public static int list_csize_clssid = 2130903054;
    public static int list_groupdoc = 2130903055;
    public static int list_groupimg = 2130903056;
    public static int list_imagecorrection_clssid = 2130903057;
    public static int list_margin = 2130903058;
    public static int list_pautosetting = 2130903059;
    public static int list_pborder = 2130903060;
    public static int list_pborder_clssid = 2130903061;
    public static int list_pcolormode = 2130903062;
    public static int list_pduplex = 2130903063;
    public static int list_pduplex_clssid = 2130903064;
    public static int list_pmedia = 2130903065;
    public static int list_pmedia_clssid = 2130903066;
    public static int list_pmedia_panel_clssid = 2130903067;
    public static int list_pmono = 2130903068;
    public static int list_pmono_clssid = 2130903069;
    public static int list_ppaper = 2130903070;
    public static int list_ppaper_clssid = 2130903071;
    public static int list_printscaling_clssid = 2130903072;
    public static int list_pscale = 2130903073;
    public static int list_psize = 2130903074;
    public static int list_psize_clssid = 2130903075;
    public static int list_questionnaire = 2130903076;
    public static int list_scolor = 2130903077;
    public static int list_sduplex = 2130903078;
    public static int list_sformat = 2130903079;
    public static int list_sharpness_clssid = 2130903080;
    public static int list_ssize = 2130903081;
    public static int list_ssizeadf = 2130903082;
    public static int list_stype = 2130903083;

    /**
     * The private constructor prevents instances.
     */
    private R$array() {
    }
}
