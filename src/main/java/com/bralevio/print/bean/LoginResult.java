/*
 * Subclass of HttpResult whose type argument is fixed to LoginBean.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;

public class LoginResult extends HttpResult<LoginBean> {

}
