/* Stand-in for the video player SDK's VAST skip button (the SDK is not served by any registry here): a plain text
 * button that the ad controls enable, with its skip icon, once the ad may be skipped. */
package com.longtailvideo.jwplayer.vast.ui;

import android.content.Context;
import android.widget.TextView;

public class VastSkipButton extends TextView {
    public VastSkipButton(Context context) {
        super(context);
    }
}
