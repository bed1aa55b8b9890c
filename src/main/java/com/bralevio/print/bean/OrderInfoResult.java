/*
 * Subclass of HttpResult whose type argument is fixed to OrderInfo.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

public class OrderInfoResult extends HttpResult<OrderInfo> {


}
