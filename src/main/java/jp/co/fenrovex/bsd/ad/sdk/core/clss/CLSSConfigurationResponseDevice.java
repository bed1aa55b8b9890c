/*
 * Fills the configuration fields of CLSSConfigurationDeviceInfo by passing a configuration XML
 * string to a native parser, keeping the XML in xml. Fields are reset before parsing and again if
 * the parser throws. A missing native library becomes a CLSS_Exception with str_error.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSConfigurationDeviceInfo;

public class CLSSConfigurationResponseDevice extends
		CLSSConfigurationDeviceInfo {
	public String xml = null;	//configuration response XML
	private String str_error =  "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";

	public CLSSConfigurationResponseDevice() {
		super.init();
	}

	public CLSSConfigurationResponseDevice(final String xml) throws CLSS_Exception {
		this.xml = xml;
		//Configuration response
		try {
			super.init();
			//native function
			WrapperCLSSParseConfigurationResponseDevice(xml);
		} catch (Exception e) {
			super.init();
			// The int returned by the native parser is ignored; only a thrown exception marks
			// failure.
			throw new CLSS_Exception(e.toString());
		}
		catch (UnsatisfiedLinkError e) {
			throw new CLSS_Exception(str_error);
		}
	}
	
	/**
	 * <h1>Wrapper Function for Configuration Information</h1>
	 * parse the Configuration Information XML.
	 * 
	 * @param xml -
	 *          Configuration Information
	 */
	public native int WrapperCLSSParseConfigurationResponseDevice(final String xml); //native function
}
