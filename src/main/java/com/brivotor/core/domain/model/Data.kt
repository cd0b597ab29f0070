package com.brivotor.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One widget of a page. config.widget.template names the widget; only the field that widget
 * needs is set. isActive reads the JSON key isActiveAndroid.
 */
data class Data(
    @SerializedName("isActiveAndroid")
    val isActive: Boolean? = null,
    val config: Config? = null,
    val external: String? = null,
    val cardData: List<CardData>? = null,
    val news: List<CardData>? = null,
    val adUnit: AdUnit? = null,
    val advertorial: AdUnit? = null,
    val privacy: Static? = null,
    val streams: List<Stream?>? = null,
    val menuStream: List<MenuStream>? = null,
    val genericMenu: List<GenericMenu>? = null,
    val stories: List<Stories?>? = null,
    val searchOptions: List<SearchOption>? = null,
    val suggestedSearch: List<SuggestedSearchItem>? = null,
    val detailTitle: DetailTitleModel? = null,
    val detailDate: DetailDateModel? = null,
    val detailImage: DetailImageModel? = null,
    val detailSpot: DetailSpotModel? = null,
    val detailDescription: DetailDescriptionModel? = null,
    val detailAlbum: DetailAlbumMediasModel? = null,
    val detailSources: DetailSources? = null,
    val singleImage: SingleImage? = null,
    val videoPlayer: VideoPlayerModel? = null,
    val articleSound: ArticleSound? = null,
    val webViewData: WebViewData? = null,
    val infoBar: List<InfoBar>? = null,
    val exchangePeriod: ExchangePeriod? = null,
    val exchangeGraphics: List<ExchangeGraphics>? = null,
    val liveScore: LiveScore? = null,
    val nextMatch: NextMatchData? = null,
    val teamInfo: TeamInfo? = null,
    val todayOnTv: List<TodayOnTvData>? = null,
    val astrology: List<Astrology>? = null,
)
