/*
 * Fills the print settings inherited from CLSSPrintSettingsInfo by passing a print configuration
 * XML, an extension string and a scan type to a native parser. Unlike the device response classes,
 * init is not called before parsing; only the Exception path resets the fields.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public class CLSSConfigurationResponsePrint extends CLSSPrintSettingsInfo {
	public String xml 					   = null;	//print configuration response XML
	
	/**
	 * Leaves the fields as the superclass set them, with xml null.
	 */
	public CLSSConfigurationResponsePrint() {
	}

	public CLSSConfigurationResponsePrint(final String xml, final String extention, final int scan) throws CLSS_Exception {
		this.xml = xml;

		//Print configuration response
		try {
			//native function
			WrapperCLSSParseConfigurationResponsePrint(xml, extention, scan);
		} catch (Exception e) {
			super.init();
			throw new CLSS_Exception(e.toString());
		}
		catch (UnsatisfiedLinkError e) {
			// The message is written inline rather than kept in a field. This path does not reset
			// the fields.
			throw new CLSS_Exception("load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)");
		}
	}
	
	/**
	 * <h1>Wrapper Function for Print Settings Information</h1>
	 * parse the Print Settings Information XML.
	 * 
	 * @param xml -
	 *          Print Settings Information
	 * @param extention -
	 *          extension data
	 * @param scantyp -
	 *          Scan Type
	 */
	private native int WrapperCLSSParseConfigurationResponsePrint(final String xml, final String extention, final int scantyp); //native function
}
