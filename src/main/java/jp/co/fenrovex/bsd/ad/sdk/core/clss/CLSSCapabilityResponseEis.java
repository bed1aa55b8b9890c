/*
 * Holds four flags saying whether a device's capability XML advertises service ids 1 to 4, each
 * asked of a native parser in turn. Each flag carries a SaveDevice key, so it can be stored per
 * device under that preference suffix. The no-argument constructor just clears the flags.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import com.bralevio.printset.core.network.SaveDevice;

public class CLSSCapabilityResponseEis {
    private static final String PREF_CLSSEIS_IKKYU				= "_clsseis_ikkyu";
    private static final String PREF_CLSSEIS_IIP				= "_clsseis_iip";
    private static final String PREF_CLSSCEIS_REPLENISHMENT		= "_clssceis_replenishment";
    private static final String PREF_CLSSCEIS_IKKYU_SKY			= "_clssceis_ikkyu_sky";

	public CLSSCapabilityResponseEis() {
		init();
	}
	
	/**
	 * Unlike the device response classes, this catches no UnsatisfiedLinkError, so a missing
	 * native library reaches the caller unwrapped.
	 */
	public CLSSCapabilityResponseEis(final String xml) {
		ikkyu 			= WrapperParseCapabilityResponseEisHasService(xml, 1);
		iip   			= WrapperParseCapabilityResponseEisHasService(xml, 2);
		replenishment   = WrapperParseCapabilityResponseEisHasService(xml, 3);
		ikkyuSky		= WrapperParseCapabilityResponseEisHasService(xml, 4);
	}

	@SaveDevice(key = PREF_CLSSEIS_IKKYU) public boolean ikkyu            = false;
	@SaveDevice(key = PREF_CLSSEIS_IIP) public boolean iip                 = false;
	@SaveDevice(key = PREF_CLSSCEIS_REPLENISHMENT) public boolean replenishment 		= false;
	@SaveDevice(key = PREF_CLSSCEIS_IKKYU_SKY) public boolean ikkyuSky   		    = false;

	public native boolean WrapperParseCapabilityResponseEisHasService(final String xml, int id);

	private void init() {
		ikkyu			= false;
		iip				= false;
		replenishment	= false;
		ikkyuSky		= false;
	}
}
