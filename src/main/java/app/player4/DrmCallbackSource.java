/*
 * Adapts another player library's DRM callback to Media3's MediaDrmCallback. Provisioning and key
 * requests are forwarded unchanged, and the callback's response bytes are returned. Any exception
 * from the callback is wrapped by failure into a MediaDrmCallbackException that carries the
 * request's URL, so Media3 sees a single failure type.
 */
package app.player4;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import com.google.common.collect.ImmutableMap;

import menu.MenuOpenEvent;

import java.util.UUID;

/** A playlist item's DRM callback as Media3 asks it: provisioning and key requests, failures as MediaDrmCallbackException. */
public final class DrmCallbackSource implements MediaDrmCallback {
    public final com.jwplayer.pub.api.media.drm.MediaDrmCallback callback;
    public final MenuOpenEvent event;

    public DrmCallbackSource(com.jwplayer.pub.api.media.drm.MediaDrmCallback callback, MenuOpenEvent event) {
        this.callback = callback;
        this.event = event;
    }

    @NonNull
    @Override
    public byte[] executeProvisionRequest(@NonNull UUID uuid, @NonNull ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        try {
            // Checked and unchecked exceptions alike are caught and rethrown as the Media3 type.
            return callback.executeProvisionRequest(uuid, request);
        } catch (Exception e) {
            throw failure(request.getDefaultUrl(), e);
        }
    }

    @NonNull
    @Override
    public byte[] executeKeyRequest(@NonNull UUID uuid, @NonNull ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        try {
            return callback.executeKeyRequest(uuid, request);
        } catch (Exception e) {
            // Key failures record the license server URL, while provisioning failures record the
            // provisioning default URL.
            throw failure(request.getLicenseServerUrl(), e);
        }
    }

    /**
     * The exception records no response headers and 0 bytes loaded; a null URL still yields an
     * exception.
     */
    private static MediaDrmCallbackException failure(String url, Exception cause) {
        android.net.Uri uri = android.net.Uri.parse(url == null ? "" : url);
        return new MediaDrmCallbackException(new DataSpec(uri), uri, ImmutableMap.of(), 0, cause);
    }
}
