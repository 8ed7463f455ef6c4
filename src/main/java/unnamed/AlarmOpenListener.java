/*
 * Dialog button handler that opens the main screen with the alarm's details as extras and then
 * closes the alert screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.sxypay.client3007275.AlarmAlert;
import cn.sxypay.client3007275.main;

/**
 * 定时器点击后打开的确定按钮事件
 *
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener
{
    private AlarmAlert alarm;
    private AlarmInfo alarmInfo;

    public AlarmOpenListener(AlarmAlert alarm, AlarmInfo alarmInfo)
    {
        this.alarm = alarm;
        this.alarmInfo = alarmInfo;    
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(alarm, main.class);
        // FLAG_ACTIVITY_NEW_TASK makes main start as the root of a new task, or of the existing
        // task for its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copies six AlarmInfo fields into a bundle under the keys SCID, SoftID, NewLastID,
        // NewContent, ZhuiType and ZhuiID.
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", alarmInfo.scid);
        bundle.putInt("SoftID", alarmInfo.softId);
        bundle.putLong("NewLastID", alarmInfo.newLastId);
        bundle.putString("NewContent", alarmInfo.newContent);
        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras(bundle);
        alarm.startActivity(intent);
        // The alert is finished only after the start request, so the request is made from a live
        // context.
        alarm.finish();
    }
}
