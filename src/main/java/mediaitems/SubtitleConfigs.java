package mediaitems;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.MediaItem;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.Locale;

/** A sideloaded caption as a media item's subtitle: its file, label, default flag and the format its extension names. */
public final class SubtitleConfigs {
    public static MediaItem.SubtitleConfiguration fromCaption(Caption caption) {
        String file = caption.b.toLowerCase(Locale.ROOT);
        String mimeType = file.endsWith(".srt") ? MimeTypes.APPLICATION_SUBRIP
                : file.endsWith(".ttml") || file.endsWith(".dfxp") || file.endsWith(".xml") ? MimeTypes.APPLICATION_TTML : MimeTypes.TEXT_VTT;
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.b)).setMimeType(mimeType).setLabel(caption.d)
                .setSelectionFlags(Boolean.TRUE.equals(caption.f) ? C.SELECTION_FLAG_DEFAULT : 0).build();
    }
}
