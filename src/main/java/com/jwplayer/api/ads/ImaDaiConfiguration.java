/*
 * Carries IMA DAI stream settings plus optional IMA SDK options, assembled by its Builder and
 * frozen in final fields. It parcels as one JSON string: writeToParcel stores the
 * advertising-config helper's JSON, and CREATOR parses that string with the same helper and casts
 * the result. The helper must therefore turn this type's JSON back into an ImaDaiConfiguration.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONException;

import providers.JsonHelperProvider;

/**
 * Configuration for IMA DAI playback.
 */
public final class ImaDaiConfiguration extends AdvertisingConfig implements Parcelable {
    @Nullable
    public final ImaDaiSettings imaDaiSettings;

    /**
     * Settings for the IMA SDK.
     */
    @Nullable
    public final ImaSettings options;

    public ImaDaiConfiguration(Builder builder) {
        super(builder);
        this.imaDaiSettings = builder.imaDaiSettings;
        this.options = builder.options;
    }

    public static final Creator<ImaDaiConfiguration> CREATOR = new Parcelable.Creator<ImaDaiConfiguration>() {
        @Override
        public ImaDaiConfiguration createFromParcel(Parcel parcel) {
            // Null is returned when parsing throws a JSONException, which is only printed.
            ImaDaiConfiguration imaDaiConfiguration = null;
            try {
                imaDaiConfiguration = (ImaDaiConfiguration) JsonHelperProvider.getAdvertisingConfigHelper().parseJson(parcel.readString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return imaDaiConfiguration;
        }

        @Override
        public ImaDaiConfiguration[] newArray(int i) {
            return new ImaDaiConfiguration[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the parcel holds only this JSON string, which is exactly
        // what createFromParcel reads back.
        parcel.writeString(JsonHelperProvider.getAdvertisingConfigHelper().toJson(this).toString());
    }

    public static final class Builder extends AdvertisingConfig.Builder {
        public ImaDaiSettings imaDaiSettings;

        /**
         * Settings for the IMA SDK.
         */
        public ImaSettings options;

        @Override
        public final AdvertisingConfig build() {
            return new ImaDaiConfiguration(this);
        }
    }
}
