/*
 * A plain enum named after playback exceptions, with no fields or methods, so each constant
 * carries only its name and its ordinal.
 */
package errors;

/**
 * The playback exceptions that have an error code of their own, one constant a class (see
 * ExceptionCodeMap).
 */
public enum ExceptionCode {
    /**
     * The order sets each ordinal, so inserting or moving a constant changes the ordinal of every
     * constant after it.
     */
    HttpInvalidResponseCodeException,
    HttpDataSourceException,
    ClearTextNotPermitted,
    InvalidContentTypeException,
    AssetDataSourceException,
    ContentDataSourceException,
    FileDataSourceException,
    RawResourceDataSourceException,
    DecoderInitializationException,
    DecoderQueryException,
    DrmCryptoException,
    DrmMissingSchemeDataException,
    DrmSessionException,
    DrmKeysExpiredException,
    UnsupportedDrmException,
    AudioDecoderException,
    AudioProcessorUnhandledFormatException,
    AudioSinkConfigurationException,
    AudioSinkInitializationException,
    AudioSinkWriteException,
    InvalidAudioTrackTimestampException,
    SubtitleDecoderException,
    HlsSampleQueueMappingException,
    HlsPlaylistResetException,
    HlsPlaylistStuckException,
    SsMissingFieldException,
    DashManifestStaleException,
    BehindLiveWindowException,
    UnrecognizedInputFormatException,
    IllegalSeekPositionException,
    ParserException,
    /**
     * The last three are general types, listed after the specific data source, decoder, DRM,
     * audio, text and streaming-format ones.
     */
    IllegalArgumentException,
    IOException,
    ExoPlaybackException
}
