/*
 * Subclass of HttpResult whose type argument is fixed to a list of Boolean.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;

import java.util.List;

public class SendOrderResult extends HttpResult<List<Boolean>> {


}
