/*
 * Builds a lookup table from media3, Android platform and JDK exception classes to ExceptionCode
 * constants, grouped by area: HTTP, file sources, renderers, DRM, audio, text, HLS,
 * SmoothStreaming, DASH, playback and general types. The static initializer fills the table when
 * the class loads, so it is complete before any code can read the public field. Keys are exact
 * Class objects, so HashMap.get finds a code only for that precise class and not for its
 * subclasses. This is why broad types such as IOException and IllegalArgumentException get entries
 * of their own.
 */
package errors;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.io.IOException;
import java.util.HashMap;

public final class ExceptionCodeMap {

  /**
   * Each key is put exactly once below, so no entry replaces another. Lookup with get returns null
   * for any class not listed, and that includes a subclass of a listed class.
   */
  public static final HashMap<Class<? extends Exception>, ExceptionCode> exceptionCodes = new HashMap<>();

  static {
    //http
    exceptionCodes.put(HttpDataSource.InvalidResponseCodeException.class, ExceptionCode.HttpInvalidResponseCodeException);
    // In media3 the response-code exception above extends HttpDataSourceException, as do the
    // cleartext and content-type exceptions that follow. Each of them therefore needs its own key
    // for an exact-class lookup to tell them apart from this base entry.
    exceptionCodes.put(HttpDataSource.HttpDataSourceException.class, ExceptionCode.HttpDataSourceException);
    exceptionCodes.put(HttpDataSource.CleartextNotPermittedException.class, ExceptionCode.ClearTextNotPermitted);
    exceptionCodes.put(HttpDataSource.InvalidContentTypeException.class, ExceptionCode.InvalidContentTypeException);

    //file
    exceptionCodes.put(AssetDataSource.AssetDataSourceException.class, ExceptionCode.AssetDataSourceException);
    // Each data source has its own nested exception class, so the asset, content, file and
    // raw-resource sources each get a separate code.
    exceptionCodes.put(ContentDataSource.ContentDataSourceException.class, ExceptionCode.ContentDataSourceException);
    exceptionCodes.put(FileDataSource.FileDataSourceException.class, ExceptionCode.FileDataSourceException);
    exceptionCodes.put(RawResourceDataSource.RawResourceDataSourceException.class, ExceptionCode.RawResourceDataSourceException);

    //renderer
    exceptionCodes.put(MediaCodecRenderer.DecoderInitializationException.class, ExceptionCode.DecoderInitializationException);
    exceptionCodes.put(MediaCodecUtil.DecoderQueryException.class, ExceptionCode.DecoderQueryException);
    // MediaCodec.CryptoException comes from the Android platform rather than media3, yet it is
    // grouped with the renderer entries and maps to a DRM code.
    exceptionCodes.put(MediaCodec.CryptoException.class, ExceptionCode.DrmCryptoException);

    //drm
    exceptionCodes.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ExceptionCode.DrmMissingSchemeDataException);
    // The generic session failure has its own key, apart from the missing-scheme-data case above
    // and the expired-keys case below.
    exceptionCodes.put(DrmSession.DrmSessionException.class, ExceptionCode.DrmSessionException);
    exceptionCodes.put(KeysExpiredException.class, ExceptionCode.DrmKeysExpiredException);
    exceptionCodes.put(UnsupportedDrmException.class, ExceptionCode.UnsupportedDrmException);

    //audio
    exceptionCodes.put(DecoderException.class, ExceptionCode.AudioDecoderException);
    // This line and the next three key on nested types of AudioProcessor and the AudioSink
    // interface, so each failure stage of the sink gets its own code.
    exceptionCodes.put(AudioProcessor.UnhandledAudioFormatException.class, ExceptionCode.AudioProcessorUnhandledFormatException);
    exceptionCodes.put(AudioSink.ConfigurationException.class, ExceptionCode.AudioSinkConfigurationException);
    exceptionCodes.put(AudioSink.InitializationException.class, ExceptionCode.AudioSinkInitializationException);
    exceptionCodes.put(AudioSink.WriteException.class, ExceptionCode.AudioSinkWriteException);
    // This exception is nested in DefaultAudioSink rather than in the AudioSink interface, so it
    // needs its own import and key.
    exceptionCodes.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ExceptionCode.InvalidAudioTrackTimestampException);

    //text
    exceptionCodes.put(SubtitleDecoderException.class, ExceptionCode.SubtitleDecoderException);

    //hls
    exceptionCodes.put(SampleQueueMappingException.class, ExceptionCode.HlsSampleQueueMappingException);
    // Both playlist exceptions are nested in HlsPlaylistTracker and map to distinct codes.
    exceptionCodes.put(HlsPlaylistTracker.PlaylistResetException.class, ExceptionCode.HlsPlaylistResetException);
    exceptionCodes.put(HlsPlaylistTracker.PlaylistStuckException.class, ExceptionCode.HlsPlaylistStuckException);

    //ss
    exceptionCodes.put(SsManifestParser.MissingFieldException.class, ExceptionCode.SsMissingFieldException);

    //dash
    exceptionCodes.put(DashManifestStaleException.class, ExceptionCode.DashManifestStaleException);

    //playback
    exceptionCodes.put(BehindLiveWindowException.class, ExceptionCode.BehindLiveWindowException);
    // Playback-level exceptions from the source package and media3 common are keyed directly by
    // their own classes.
    exceptionCodes.put(UnrecognizedInputFormatException.class, ExceptionCode.UnrecognizedInputFormatException);
    exceptionCodes.put(IllegalSeekPositionException.class, ExceptionCode.IllegalSeekPositionException);

    //other
    exceptionCodes.put(ParserException.class, ExceptionCode.ParserException);
    // The entries from here down are broad base types. Because lookup is by exact class, they
    // match only exceptions thrown as exactly these types, not subclasses such as the HTTP, file
    // or parser exceptions listed above.
    exceptionCodes.put(IllegalArgumentException.class, ExceptionCode.IllegalArgumentException);
    exceptionCodes.put(IOException.class, ExceptionCode.IOException);
    // Keyed on the wrapper class itself, so a lookup yields this one code whatever cause the
    // exception carries.
    exceptionCodes.put(ExoPlaybackException.class, ExceptionCode.ExoPlaybackException);
  }

}
