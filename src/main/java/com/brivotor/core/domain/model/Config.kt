/*
 * Describes a widget's look as a tree of nested parts, and kotlinx.serialization fills each
 * missing key from the Kotlin default beside it. Padding is the one part shared by many others,
 * and it converts itself to Compose PaddingValues. NewsType reads the JSON key isActive into a
 * property named active and returns it again through isActive(). Widget.type, Widget.columnCount
 * and Cell.ratio are var, so they can change after parsing; every other field is fixed once built.
 */
package com.brivotor.core.domain.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Layout and style of one widget, sent by the API with each page item. Every part has a default, so
 * `Config()` and payloads that leave parts out still give a full config. Colours are hex strings
 * (AARRGGBB, no '#'), sizes are in the app's screen-width-scaled units.
 */
@Serializable
data class Config(
    val widget: Widget = Widget(),
    val cell: Cell = Cell(),
    val widgetTitle: WidgetTitle = WidgetTitle(),
    val widgetMore: WidgetMore = WidgetMore(),
    val title: Title = Title(),
    val description: Text = Text(),
    val date: Date = Date(),
    val spot: Text = Text(),
    val subText: SubText = SubText(),
    val category: Category = Category(),
    val image: Image = Image(),
    val indicator: Indicator = Indicator(),
    val newsType: NewsType = NewsType(),
) {
    /**
     * Four edge insets; each defaults to 0, so a missing padding block adds no space.
     */
    @Serializable
    data class Padding(
        val left: Int = 0,
        val top: Int = 0,
        val right: Int = 0,
        val bottom: Int = 0,
    ) {
        /**
         * Left and right map to start and end, so in a right-to-left layout left lands on the
         * right edge. Each Int becomes dp as it is: Padding(left = 8, top = 4) gives start 8.dp,
         * top 4.dp, end 0.dp and bottom 0.dp.
         */
        fun toPaddingValues(): PaddingValues =
            PaddingValues(start = left.dp, top = top.dp, end = right.dp, bottom = bottom.dp)
    }

    /**
     * Layout of the whole widget. The background colours default to transparent "00000000",
     * columnCount to 1 and interval to 5. type and columnCount are the only var fields here.
     */
    @Serializable
    data class Widget(
        val template: String = "",
        var type: String = "",
        var columnCount: Int = 1,
        val scrollBehaviour: String = "",
        val padding: Padding = Padding(),
        val bgColorDark: String = "00000000",
        val bgColorLight: String = "00000000",
        val bgImage: String? = null,
        val searchType: String = "start",
        val isStickyHeader: Boolean = false,
        val isOpenSlider: Boolean = false,
        /** Seconds between slides or refreshes. */
        val interval: Int = 5,
        val timerApiPath: String = "",
        val autoSlide: Boolean = false,
        val infinityLoop: Boolean = false,
        val isMarquee: Boolean? = null,
    )

    /**
     * Style of each card. ratio is the one var field. Fonts default to opaque white in dark mode
     * and opaque black in light mode, and every background and border colour defaults to
     * transparent.
     */
    @Serializable
    data class Cell(
        var ratio: Float = 1f,
        val spacer: Int = 0,
        val radius: Int = 0,
        val shadowRate: Int = 0,
        val itemPadding: Padding = Padding(),
        val bgColorDark: String = "00000000",
        val bgColorLight: String = "00000000",
        val bgColorDarkDeselect: String = "00000000",
        val bgColorLightDeselect: String = "00000000",
        val borderIsActive: Boolean = false,
        val borderColor: String = "00000000",
        val borderColorDark: String = "00000000",
        val borderColorDeselect: String = "00000000",
        val borderColorDarkDeselect: String = "00000000",
        val bookmarkIsActive: Boolean = false,
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
    )

    /** Shared on/off switch of the widget title's icon and logo. */
    @Serializable
    data class Toggle(
        val isActive: Boolean = false,
    )

    /**
     * Header row above the widget. Its text defaults to empty, icon and logo stay off unless the
     * payload turns them on, and the default font is size 16, "bold".
     */
    @Serializable
    data class WidgetTitle(
        val text: String = "",
        val icon: Toggle = Toggle(),
        val logo: Toggle = Toggle(),
        val spacer: Int = 0,
        val bgColorDark: String = "00000000",
        val bgColorLight: String = "00000000",
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 16f,
        val fontType: String = "bold",
    )

    /**
     * The "more" link beside the title. external, its target, defaults to empty like text. Without
     * other values it is size 12, "regular", with radius 0.
     */
    @Serializable
    data class WidgetMore(
        val text: String = "",
        val external: String = "",
        /** Route key the "more" link navigates with. */
        val type: String = "",
        val icon: Toggle = Toggle(),
        val radius: Int = 0,
        val bgColorDark: String = "00000000",
        val bgColorLight: String = "00000000",
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 12f,
        val fontType: String = "regular",
    )

    /**
     * Card title style. It is on by default, and maxLines defaults to Int.MAX_VALUE, so a payload
     * that gives no maxLines sets no line limit.
     */
    @Serializable
    data class Title(
        val isActive: Boolean = true,
        /** When true, a card's own showTitle decides whether its title shows. */
        val checkShowTitle: Boolean = false,
        /** Dark gradient under a title drawn over the image. */
        val gradient: Boolean = false,
        val maxLines: Int = Int.MAX_VALUE,
        val align: String = "left",
        val padding: Padding = Padding(),
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontColorDarkDeselect: String = "FFFFFFFF",
        val fontColorLightDeselect: String = "FF000000",
        val fontSize: Float = 14f,
        val fontType: String = "medium",
    )

    /** Text style of description and spot. */
    @Serializable
    data class Text(
        val isActive: Boolean = true,
        val padding: Padding = Padding(),
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 12f,
        val fontType: String = "regular",
    )

    /**
     * Date line style. isPrefixActive is off by default, and its default size of 10 is the
     * smallest here, shared only with SubText.
     */
    @Serializable
    data class Date(
        val isPrefixActive: Boolean = false,
        val align: String = "left",
        val padding: Padding = Padding(),
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 10f,
        val fontType: String = "regular",
    )

    /**
     * Sub-text style. Unlike Text it has a background colour pair, transparent by default, but no
     * isActive switch.
     */
    @Serializable
    data class SubText(
        val padding: Padding = Padding(),
        val bgColorDark: String = "00000000",
        val bgColorLight: String = "00000000",
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 10f,
        val fontType: String = "regular",
    )

    /**
     * Category label. It is off by default, while Title and Text default to on.
     */
    @Serializable
    data class Category(
        val isActive: Boolean = false,
        val padding: Padding = Padding(),
    )

    /**
     * Image placement. With no values given it is a 16x9 image at weight 1, with no padding and no
     * index shown.
     */
    @Serializable
    data class Image(
        val padding: Padding = Padding(),
        /** "WIDTHxHEIGHT", e.g. "16x9". */
        val size: String = "16x9",
        /** Share of the cell width the image takes. */
        val weight: Float = 1f,
        val showImageIndex: Boolean = false,
    )

    /**
     * Pager indicator style. selectedColorDark alone defaults to an empty string; every other
     * colour here has an AARRGGBB default.
     */
    @Serializable
    data class Indicator(
        val isOverImage: Boolean = false,
        val type: String = "",
        val showIndex: Boolean = false,
        val selectedColor: String = "FF000000",
        val selectedColorDark: String = "",
        val unselectedColor: String = "FFBDBDBD",
        val unselectedColorDark: String = "FF757575",
        val borderColor: String = "00000000",
        val borderColorDark: String = "00000000",
        val selectedFontColorDark: String = "FF000000",
        val selectedFontColorLight: String = "FFFFFFFF",
    )

    /** Style of the news-type menu on a cell (share/copy link). */
    @Serializable
    data class NewsType(
        @SerializedName("isActive") @SerialName("isActive")
        val active: Boolean = false,
        val align: String = "left",
        val fontColorDark: String = "FFFFFFFF",
        val fontColorLight: String = "FF000000",
        val fontSize: Float = 12f,
        val fontType: String = "regular",
    ) {
        // Gives callers isActive() over the property active, which holds the JSON key isActive for
        // both Gson and kotlinx.serialization.
        fun isActive(): Boolean = active
    }
}
