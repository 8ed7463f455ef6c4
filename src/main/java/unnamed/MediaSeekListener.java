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
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            MediaPlayerActivity.getPlayer(activity).seekTo((int) ((double) i / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(i);
        }
    }
}
