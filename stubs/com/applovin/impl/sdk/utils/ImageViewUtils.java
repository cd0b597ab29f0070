/* Stand-in for an ad network SDK's image helper (not served by any registry here; never posted by this app). */
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {
    public static void c(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
