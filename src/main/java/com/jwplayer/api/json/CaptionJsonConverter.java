/*
 * Converts captions between Caption objects and JSON track entries keyed file, kind, label and
 * default. Parsing works element by element and drops elements that fail. Writing lowercases the
 * kind and always emits a default flag. All conversion methods are static, so the instance held by
 * PlaylistItemJsonConverter carries no state.
 */
package com.jwplayer.api.json;

import captions.CaptionKind;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionJsonConverter {
    
    public CaptionJsonConverter() {
    }

    public static JSONArray toJsonArray(List<Caption> captions) {
        if (captions == null) {
            return null;
        }
        JSONArray captionsArray = new JSONArray();
        for (Caption caption : captions) {
            captionsArray.put(captionToJson(caption));
        }
        return captionsArray;
    }
    
    /**
     * Returns null for a null array, otherwise a list that can be shorter than the input, since
     * elements that are not objects or fail to parse are printed and dropped.
     */
    public static ArrayList<Caption> parseCaptions(JSONArray jsonArray) {
        ArrayList<Caption> captions = null;
        if (jsonArray != null) {
            captions = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject caption;
                try {
                    caption = jsonArray.getJSONObject(i);
                    captions.add(parseCaption(caption));
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return captions;
    }

    public static Caption parseCaption(JSONObject caption) throws JSONException {
        // The id falls back to the file value when there is no id key.
        String id = caption.optString("id", null);
        if(id == null) {
            id = caption.optString("file", null);
        }

        CaptionKind kind = null;
        if (caption.has("kind")) {
            // Locale.US keeps the upper-casing independent of the device locale. An unrecognised
            // kind matches no constant, so valueOf is never called with it and kind stays null
            // instead of throwing.
            String strKind = caption.getString("kind").toUpperCase(Locale.US);
            for (CaptionKind captionKind : CaptionKind.values()) {
                if (captionKind.name().equals(strKind)) {
                    kind = CaptionKind.valueOf(strKind);
                    break;
                }
            }
        }
        String label = caption.optString("label", null);
        boolean isDefault = caption.optBoolean("default", false);
        Caption.Builder captionBuilder = new Caption.Builder();
        captionBuilder.id = id;
        captionBuilder.kind = kind;
        captionBuilder.label = label;
        captionBuilder.isDefault = isDefault;
        return new Caption(captionBuilder);
    }

    public static JSONObject captionToJson(Caption caption) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("file", caption.file);
            // The kind is written in lower case, the inverse of the upper-casing in parseCaption;
            // putOpt skips null values, so a caption without file, kind or label simply lacks that
            // key.
            jsonObject.putOpt("kind", caption.getKind() == null ? null : caption.getKind().toString().toLowerCase(Locale.US));
            jsonObject.putOpt("label", caption.label);
            Boolean isDefault = caption.isDefault;
            jsonObject.putOpt("default", isDefault != null ? isDefault : false);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CaptionJsonConverter(int i) {
    }
}
