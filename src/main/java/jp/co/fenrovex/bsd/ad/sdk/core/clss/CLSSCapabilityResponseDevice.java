/*
 * Fills the capability fields inherited from CLSSCapabilityDeviceInfo by handing a device
 * capability XML string to a native parser. The XML is kept in xml so that hasService can later
 * ask the native side whether a given service id is present. Fields are reset with init before
 * parsing and again if parsing throws, so a failed parse leaves defaults rather than partial data.
 * A missing native library surfaces as a CLSS_Exception carrying str_error instead of an
 * UnsatisfiedLinkError.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCapabilityDeviceInfo;

public class CLSSCapabilityResponseDevice extends CLSSCapabilityDeviceInfo {
	public String xml 							= null;	//capability response XML
	private String str_error =  "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";

	public CLSSCapabilityResponseDevice() {
		super.init();
	}

	/**
	 * A parse failure here carries code -3; the other response classes in this package use the
	 * message-only CLSS_Exception.
	 */
	public CLSSCapabilityResponseDevice(final String xml) throws CLSS_Exception {
		this.xml = xml;

		//Capability response
		try {
			super.init();
			//native function
			WrapperCLSSParseCapabilityResponseDevice(xml);
		} catch (Exception e) {
			super.init();
			throw new CLSS_Exception(e.toString(), -3);
		}
		catch (UnsatisfiedLinkError e) {
			// UnsatisfiedLinkError is an Error, not an Exception, so it skips the second reset;
			// the fields still hold what the first init set.
			throw new CLSS_Exception(str_error);
		}
	}
	
	/**
	 * <h1>Wrapper Function for Capability Information</h1>
	 * parse the Capability Information XML.
	 * 
	 * @param xml -
	 *          Capability Information
	 */
	public native int WrapperCLSSParseCapabilityResponseDevice(final String xml);	//native function

	public native int WrapperCLSSParseCapabilityResponseDeviceHasService(final String xml, int id);
	
	public int hasService(int id) throws CLSS_Exception{
		try{
			
			// xml is null when the no-argument constructor was used, and it is passed to the
			// native call as is.
			return WrapperCLSSParseCapabilityResponseDeviceHasService(xml, id);
		} catch(UnsatisfiedLinkError e){
			throw new CLSS_Exception(str_error);
		}
	}
	/**
	 * Only forwards every argument unchanged to the superclass.
	 */
	@Override
	public void set(int[] array, boolean fax, String model, String version,
			boolean isDuplexSupported, boolean isColorSupported,
			boolean isScannerSupported, int maxCopyCount, String[] formats,
			String[] languages, boolean isBorderless, boolean isStapleSupported, int[] paperSizeCodes, int[] mediaTypeCodes, boolean isAutoSelectSupported, int resolution, String SerialNumber,
			boolean isFaxSupported, boolean isELockSupported,
			boolean isBtLowEnergy, boolean isNfcSupported, boolean isCloudSupported, String[] locales,
			int maxPage, int[] inputTraySupports, boolean umbrellaSupport, int[] outputTraySupports,
			boolean autoPowerSupport, String autoPowerTime, boolean isPasswordSupported, boolean isIPv6Supported) throws Exception {
		super.set(array, fax, model, version, isDuplexSupported, isColorSupported, isScannerSupported, maxCopyCount, formats, languages, isBorderless, isStapleSupported, paperSizeCodes, mediaTypeCodes, isAutoSelectSupported, resolution, SerialNumber, isFaxSupported, isELockSupported, isBtLowEnergy, isNfcSupported, isCloudSupported, locales,
			maxPage, inputTraySupports, umbrellaSupport, outputTraySupports, autoPowerSupport, autoPowerTime, isPasswordSupported, isIPv6Supported);
	}
}
