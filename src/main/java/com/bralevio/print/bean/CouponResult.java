/*
 * Subclass of HttpResult whose type argument is fixed to a list of Coupon.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

import java.util.List;

public class CouponResult extends HttpResult<List<Coupon>> {


}
