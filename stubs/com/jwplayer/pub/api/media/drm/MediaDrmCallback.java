package com.jwplayer.pub.api.media.drm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

/**
 * Stand-in for the player SDK's DRM callback of a playlist item (the SDK is not served): it answers
 * the provisioning and key requests of the item's DRM scheme.
 */
public interface MediaDrmCallback {
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
}
