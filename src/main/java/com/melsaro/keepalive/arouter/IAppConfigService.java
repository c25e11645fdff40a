/*
 * ARouter provider interface exposing one boolean enabled check.
 */
package com.melsaro.keepalive.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppConfigService extends IProvider {

    boolean isEnabled();
}
