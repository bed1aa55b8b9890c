/*
 * Subclass of HttpResult whose type argument is fixed to a single Coupon.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

public class CouponOneResult extends HttpResult<Coupon> {

}
