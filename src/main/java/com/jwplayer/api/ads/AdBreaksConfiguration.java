/*
 * Holds a list of ad breaks on top of the shared IMA settings and is built only through its
 * Builder, which sets the ad client to IMA. For Android parceling, the whole configuration becomes
 * one JSON string from the advertising-config JSON helper, and the same helper reads it back. Both
 * directions must therefore stay symmetric: any field the helper does not write is lost across a
 * parcel.
 */
package com.jwplayer.api.ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ads.AdClient;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

import org.json.JSONException;

import providers.JsonHelperProvider;

/**
 * Configuration holding IMA ad breaks.
 */
public final class AdBreaksConfiguration extends ImaConfiguration implements Parcelable {
    /**
     * List of all AdBreaks to be used.
     */
    @NonNull
    public final List<AdBreak> adBreaks;

    /**
     * Takes the builder's list reference directly, with no null check, even though the field is
     * marked NonNull.
     */
    public AdBreaksConfiguration(Builder builder) {
        super(builder);
        this.adBreaks = builder.adBreaks;
    }

    public static final Creator<AdBreaksConfiguration> CREATOR = new Parcelable.Creator<AdBreaksConfiguration>() {
        @Override
        public AdBreaksConfiguration createFromParcel(Parcel parcel) {
            // Stays null when the string does not parse; the JSONException is only printed, so the
            // caller receives null instead of an exception.
            AdBreaksConfiguration adBreaksConfiguration = null;
            try {
                adBreaksConfiguration = (AdBreaksConfiguration) JsonHelperProvider.getAdvertisingConfigHelper().parseJson(parcel.readString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return adBreaksConfiguration;
        }

        @Override
        public AdBreaksConfiguration[] newArray(int i) {
            return new AdBreaksConfiguration[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(JsonHelperProvider.getAdvertisingConfigHelper().toJson(this).toString());
    }

    public static final class Builder extends ImaConfiguration.Builder {
        /**
         * List of all AdBreaks to be used.
         */
        @NonNull
        public List<AdBreak> adBreaks;

        public Builder() {
            super();
            adClient = AdClient.IMA;
        }

        @Override
        public final AdvertisingConfig build() {
            return new AdBreaksConfiguration(this);
        }
    }
}
