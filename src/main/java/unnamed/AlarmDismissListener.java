/*
 * Dialog button handler that closes the alarm alert screen when the user confirms its message.
 */
package unnamed;

import android.content.DialogInterface;

import cn.sxypay.client3007275.AlarmAlert;

/**
 * 定时器提示消息的确定按钮事件
 *
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener
{
    /**
     * 定时弹出的提示框
     */
    private AlarmAlert alarmAlert;

    /**
     * Keeps the alert screen so a later click can finish it.
     */
    public AlarmDismissListener(AlarmAlert alarmAlert)
    {
        this.alarmAlert = alarmAlert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 关闭定时提示消息
        this.alarmAlert.finish();
    }
}
