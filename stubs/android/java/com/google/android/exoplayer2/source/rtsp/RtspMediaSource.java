// Stand-in for ExoPlayer 2's RtspMediaSource (exoplayer-rtsp is not served by the Maven registry):
// its Factory hands the item to a ProgressiveMediaSource over HTTP, so playback still goes through
// ExoPlayer, which reports an error for a stream it can't open that way.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class RtspMediaSource {
    private RtspMediaSource() {}

    public static final class Factory {
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem);
        }
    }
}
