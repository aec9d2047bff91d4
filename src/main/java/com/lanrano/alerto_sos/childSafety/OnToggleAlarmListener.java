/*
 * Callback that passes the affected Alarm when it is toggled or deleted.
 */
package com.lanrano.alerto_sos.childSafety;

import com.lanrano.alerto_sos.personalsafety.Alarm;

public interface OnToggleAlarmListener {
    void onToggle(Alarm alarm);
    void onDelete(Alarm alarm);
}
