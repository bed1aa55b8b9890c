/*
 * Fills the status fields of CLSSStatusDeviceInfo from a status XML string through a native
 * parser, and keeps the parser's return code in result. The constructor is the only entry point
 * and delegates to statusResponseInfo, which resets the fields before parsing and again if the
 * parser throws.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusDeviceInfo;

public class CLSSStatusResponseDevice extends CLSSStatusDeviceInfo {
	public String xml 					   = null;	//status response XML
	public int 	  result;	//result code of the native parser
	
	private String str_error =  "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";
	
	public CLSSStatusResponseDevice(final String xml) throws CLSS_Exception {
		statusResponseInfo(xml);
	}
	
	/**
	 * Called only from the constructor, so xml and result are written once per object.
	 */
	private void statusResponseInfo(final String xml) throws CLSS_Exception {
		this.xml = xml;
		//Status response
		try {
			super.init();
			//native function
			result = WrapperCLSSParseStatusResponseDevice(xml);
		} catch (Exception e) {
			super.init();
			throw new CLSS_Exception(e.toString());
		}
		catch (UnsatisfiedLinkError e) {
			throw new CLSS_Exception(str_error);
		}
	}
	
	/**
	 * <h1>Wrapper Function of CLSS Status Response</h1>
	 * 
	 * @param xml -
	 *          Status Information
	 * @return int result
	 */
	public native int WrapperCLSSParseStatusResponseDevice(final String xml);	//native function

}
