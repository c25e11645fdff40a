/*
 * Action names and key strings for system tools create and click events. @Keep keeps the interface
 * from being removed during shrinking.
 */
package com.valledor.ongoing.common;

import android.support.annotation.Keep;

@Keep
public interface Key {

    //系统工具
    String ACTION_SYSTEM_TOOLS_CREATE = "com.system.tools.ACTION_CREATE";
    String ACTION_SYSTEM_TOOLS_CLICK = "com.system.tools.ACTION_CLICK";
    String KEY_STATE_SYSTEM_TOOLS_CLICK = "key_state_system_tools_click";
    String KEY_ACTION_SYSTEM_TOOLS_CLICK = "key_action_system_tools_click";
}
