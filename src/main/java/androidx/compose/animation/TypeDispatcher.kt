/*
 * Routes calls from several unrelated interfaces through one class, where the integer `type` fixed
 * at construction picks the branch taken in `fromBundle_2`, `isValidValue`, `invoke`, `a()` and
 * `fromBundle`. Methods that ignore `type` simply forward their arguments to another
 * implementation. The companion object holds static helpers for hashing, string building, logging
 * and bundle timestamps that do not depend on any instance.
 */
package androidx.compose.animation

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.arch.core.util.Function
import androidx.compose.ui.text.TextStyle
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.Rating
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BundleableUtil
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor
import androidx.media3.extractor.ExtractorInput

import com.applovin.impl.tl_2
import com.bytedance.sdk.component.adexpress.dynamic.eQG.SY
import com.google.android.gms.ads.internal.zzu
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.shaded.protobuf.l_2
import com.ironsource.i9_2
import com.yandex.mobile.ads.impl.a40
import com.yandex.mobile.ads.impl.ak
import com.yandex.mobile.ads.impl.ct
import com.yandex.mobile.ads.impl.e40
import com.yandex.mobile.ads.impl.gg1
import com.yandex.mobile.ads.impl.kr0
import com.yandex.mobile.ads.impl.ms
import com.yandex.mobile.ads.impl.sx
import com.yandex.mobile.ads.impl.tw0
import com.yandex.mobile.ads.impl.uk_2
import com.yandex.mobile.ads.impl.y71

import tasks.Task

import ui.Callback
import ui.ListValidator

import validation.ValueRule

/**
 * `type` is the only instance state; any value a `when` does not list falls to that method's
 * `else` branch.
 */
class TypeDispatcher(@JvmField val type: Int) : Bundleable.Creator<Bundleable>, HlsExtractorFactory,
    ValueRule.Validator, Function<Any?, Any?>, e40, ak.a_2<ak>, uk_2, ListValidator, Callback {

    /**
     * Ignores all three arguments and always builds a dispatcher with type 8.
     */
    constructor(info: Task.Info, first: Int, second: Int) : this(8)

    /**
     * Only `type` is kept; `info` and `error` are discarded.
     */
    constructor(info: Task.Info, error: Exception, type: Int) : this(type)

    override fun a(session: ct): String {
        return uk_2.c(session)
    }

    /**
     * A non-null input of another class throws ClassCastException, while null passes through the
     * nullable cast unchanged.
     */
    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.C(input as tl_2?)
    }

    /**
     * Does not consult `type`; every argument is handed on unchanged and the resulting extractor
     * is returned as is.
     */
    override fun createExtractor(
        uri: Uri,
        format: Format,
        list: List<Format>?,
        adjuster: TimestampAdjuster,
        map: Map<String, List<String>>,
        input: ExtractorInput,
        id: PlayerId
    ): HlsMediaChunkExtractor {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, adjuster, map, input, id)
    }

    override fun fromBundle_2(bundle: Bundle): ak {
        // Type 17 and type 18 each have their own reader, and every other type uses the `sx.d`
        // reader.
        when (type) {
            17 -> return kr0.h_2.b(bundle)
            18 -> return ms.b(bundle)
            else -> return sx.d.b(bundle)
        }
    }

    /**
     * Types 23, 24, 25 and 28 expect a Long and accept any value of 0 or more. Type 27 and every
     * unlisted type expect a Double in the closed range 0.0 to 1.0. For example, 1.0 passes and
     * 1.01 fails. A value of the wrong class, or null, makes the cast throw instead of returning
     * false.
     */
    override fun isValidValue(value: Any?): Boolean {
        when (type) {
            23 -> return (value as Long) >= 0L
            24 -> return (value as Long) >= 0L
            25 -> return (value as Long) >= 0L
            27 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            28 -> return (value as Long) >= 0L
            else -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun invoke(value: Any?) {
        // The argument is only checked to be a task; nothing else is done with it.
        when (type) {
            // All three branches perform the same cast, so `type` has no effect here, and a
            // non-Task value throws ClassCastException.
            8 -> value as Task
            9 -> value as Task
            else -> value as Task
        }
    }

    override fun isValid(it: List<*>): Boolean {
        // An empty list is the only input that returns false.
        return it.size >= 1
    }

    override fun a(): Array<a40> {
        // Type 16 and type 20 each pick their own array source, and all other types use `y71.b()`.
        when (type) {
            16 -> return gg1.b()
            20 -> return tw0.e()
            else -> return y71.b()
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (type) {
            3 -> {
                // The stored rating type must be 0. A missing key reads as -1, so a bundle without
                // it fails this assertion before any rating is built.
                Assertions.b(bundle.getInt(Rating.b, -1) == 0)
                // If the rated flag is absent or false, an unrated HeartRating is returned;
                // otherwise the heart flag is read, and it defaults to false when missing.
                return if (bundle.getBoolean(HeartRating.g, false))
                    HeartRating(bundle.getBoolean(HeartRating.h, false))
                else HeartRating()
            }
            else -> {
                val arrayList = bundle.getParcelableArrayList<Bundle>(TrackGroup.h)
                // A bundle with no format list yields a TrackGroup with zero formats instead of
                // failing.
                val formats: List<Format> = if (arrayList == null) {
                    ImmutableList.of()
                } else {
                    BundleableUtil.a(Format.r0, arrayList)
                }
                val id = bundle.getString(TrackGroup.i, "")
                // The list is spread into the constructor's varargs in its original order.
                return TrackGroup(id, *formats.toTypedArray())
            }
        }
    }

    companion object {
        @JvmStatic
        fun computeHash(i: Int, i2: Int, i3: Int, i4: Int): Int {
            // The four terms are added in plain Int arithmetic, so a large sum wraps around
            // instead of failing.
            return l_2.w(i) + i2 + i3 + i4
        }

        @JvmStatic
        fun styleHash(i: Int, i2: Int, textStyle: TextStyle): Int {
            // The result is (hash + i) * i2. For example, with a style hash of 10, i = 2 and i2 =
            // 3, it is (10 + 2) * 3 = 36. Overflow wraps around.
            return (textStyle.hashCode() + i) * i2
        }

        @JvmStatic
        fun concatWithIndex(index: Int, first: String?, second: String?): String {
            // Null strings concatenate as the text "null", so (3, null, "b") gives "nullb3".
            return first + second + index
        }

        @JvmStatic
        fun appendLongAndChar(stringBuilder: StringBuilder, value: Long, suffix: Char): String {
            // Mutates the caller's builder and returns its whole content, not just the appended
            // part: with "t=", 5 and 's' the result is "t=5s".
            stringBuilder.append(value)
            stringBuilder.append(suffix)
            return stringBuilder.toString()
        }

        @JvmStatic
        fun newBuilder(prefix: String, suffix: String?): StringBuilder {
            // StringBuilder.append writes a null suffix as the text "null".
            return StringBuilder(prefix).append(suffix)
        }

        @JvmStatic
        fun logAndBuild(message: String, t: Throwable): StringBuilder {
            // The throwable goes only to `i9_2.d().a` and is not included in the returned builder,
            // which holds just the message.
            i9_2.d().a(t)
            return StringBuilder(message)
        }

        @JvmStatic
        fun putCurrentTime(extras: Bundle, key: String?) {
            // Stores the millisecond time from `zzu.zzB()` and overwrites any existing value under
            // the same key.
            extras.putLong(key, zzu.zzB().currentTimeMillis())
        }

        @JvmStatic
        fun matches(item: SY, value: String?): Boolean {
            // TextUtils.equals counts two nulls as equal, so a null value matches when the item's
            // text is also null.
            return TextUtils.equals(item.NV().rMN(), value)
        }
    }
}
