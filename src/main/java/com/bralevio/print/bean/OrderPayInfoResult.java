/*
 * Subclass of HttpResult whose type argument is fixed to OrderPayInfo.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

public class OrderPayInfoResult extends HttpResult<OrderPayInfo> {


}
