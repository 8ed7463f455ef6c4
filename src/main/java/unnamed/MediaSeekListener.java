/*
 * Seeks the media player when the user drags the seek bar; starting and stopping a drag do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.sxypay.client3007275.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;
    public MediaSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves seek, so programmatic setProgress calls never trigger a seek. Example:
        // progress 50 of max 100 on a 200000 ms track seeks to 100000.
        if (fromUser) {
            MediaPlayerActivity.getPlayer(activity).seekTo((int) ((double) progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
