/*
 * Subclass of HttpResult whose type argument is fixed to KefuInfo.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

public class KefuInfoResult extends HttpResult<KefuInfo> {

}
