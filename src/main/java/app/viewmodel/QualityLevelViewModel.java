package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.ContextHolder;
import controls.ControlsSource;
import eventbus.LevelsBus;
import eventbus.PlaylistBus;
import eventbus.ViewContext;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.PlaylistItemEvent;
import events.VisualQualityEvent;
import events.PlaylistEventType;
import events.QualityEventType;
import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.PlaylistItemListener;
import listeners.VisualQualityListener;
import quality.QualityController;
import resources.Strings;
import player.interaction.SubmenuType;

/**
 * Quality submenu; when levels are reloaded it tries to keep the previously selected level.
 */
public final class QualityLevelViewModel extends SubmenuViewModel<QualityLevel> implements LevelsListener, LevelsChangedListener, PlaylistItemListener, VisualQualityListener {

    /**
     * The resolution key is the digits before "p", e.g. "1080p HD" yields "1080p".
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);
    /**
     * The bitrate key allows one optional space, so "800 kbps" and "800kbps" extract differently
     * and do not match each other.
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);

    public LevelsBus levelsBus;
    public PlaylistBus playlistBus;
    public ContextHolder contextHolder;
    public MutableLiveData<String> qualityLabel;
    public String autoLabel;
    public QualityController qualityController;

    public QualityLevelViewModel(ViewContext viewContext, SubmenuType submenuType, ControlsSource controlsSource) {
        super(viewContext, submenuType, controlsSource);
    }

    /* ViewModel */
    @Override
    public final void release() {
        super.release();
        levelsBus = null;
        playlistBus = null;
        contextHolder = null;
        qualityController = null;
    }

    /* LevelsChangedListener */
    @Override
    public final void onLevelsChanged(@NonNull LevelsChangedEvent event) {
        // event.index is selected quality level
        List<QualityLevel> levels = items.getValue();
        // An out-of-range index keeps the previous selection; availability is still refreshed.
        if (levels != null) {
            int index = event.index;
            if (index >= 0 && index < levels.size()) {
                selected.m(levels.get(index));
            }
        }

        canSelect.m(hasMultipleLevels());
    }

    public final boolean hasMultipleLevels() {
        return items.getValue() != null && items.getValue().size() > 1;
    }

    @Override
    public final MutableLiveData getSelectable() {
        return canSelect;
    }

    /* VisualQualityListener */
    @Override
    public final void onVisualQuality(@NonNull VisualQualityEvent event) {
        QualityLevel level = event.qualityLevel;
        // Only a player-made choice in auto mode gets the level appended. Every other event shows
        // autoLabel unchanged.
        boolean changedByPlayer = event.reason == VisualQualityEvent.Reason.AUTO || event.reason == VisualQualityEvent.Reason.INITIAL;

        String labelTemplate = autoLabel;
        if (event.mode == VisualQualityEvent.Mode.AUTO && changedByPlayer) {
            labelTemplate = androidx.compose.animation.e.k(labelTemplate, " - ")
                .append(level.g())
                .toString();
        }
        qualityLabel.m(labelTemplate);
        canSelect.m(hasMultipleLevels());
    }

    /* PlaylistItemListener */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        items.m(null);
        canSelect.m(false);
    }

    /* LevelsListener */
    @Override
    public final void onLevels(@NonNull LevelsEvent event) {
        int index = event.selectedIndex;

        // With no prior selection, the event's selectedIndex is used as it is.
        QualityLevel firstLevel = selected.getValue();
        if (firstLevel != null) {
            QualityLevel qualityMatch = null;
            // For each level in order, the checks are an exact label, then the resolution key,
            // then the bitrate key; the first level passing any check wins.
            for (QualityLevel level : event.levels) {
                String levelLabel = level.g();
                String firstLabel = firstLevel.g();
                if (levelLabel.equals(firstLabel)) {
                    qualityMatch = level;
                    break;
                }
                Matcher resolutionMatch = resolutionPattern.matcher(levelLabel);
                Matcher resolutionMatch2 = resolutionPattern.matcher(firstLabel);
                String resolution = resolutionMatch.find() ? resolutionMatch.group(1) : "";
                String resolution2 = resolutionMatch2.find() ? resolutionMatch2.group(1) : "";
                // An empty key on either side skips the comparison, so two labels without a
                // resolution never match on it.
                if (!resolution.isEmpty() && !resolution2.isEmpty()) {
                    if (resolution.equalsIgnoreCase(resolution2)) {
                        qualityMatch = level;
                        break;
                    }
                }

                Matcher bitrateMatch = bitratePattern.matcher(levelLabel);
                Matcher bitrateMatch2 = bitratePattern.matcher(firstLabel);
                String bitrate = bitrateMatch.find() ? bitrateMatch.group(1) : "";
                String bitrate2 = bitrateMatch2.find() ? bitrateMatch2.group(1) : "";
                if (!bitrate.isEmpty() && !bitrate2.isEmpty()) {
                    if (bitrate.equalsIgnoreCase(bitrate2)) {
                        qualityMatch = level;
                        break;
                    }
                }
            }

            // setQuality is called only when the match differs by c, which avoids a redundant
            // switch.
            if (qualityMatch != null) {
                // Quality selected
                if (firstLevel.c != qualityMatch.c) {
                    qualityController.setQuality(qualityMatch.c);
                }
                // c is then used as the position in event.levels.
                index = qualityMatch.c;
            } else {
                // Fall back to an exact match on QualityLevel.d
                for (QualityLevel level : event.levels) {
                    if (level.d == firstLevel.d) {
                        if (firstLevel.c != level.c) {
                            qualityController.setQuality(level.c);
                        }
                        index = level.c;
                        break;
                    }
                }
            }
        }

        // An index outside the new list leaves the selection unchanged. The selection is set
        // before the list is published.
        List<QualityLevel> items = event.levels;
        if (index >= 0 && index < items.size()) {
            selected.m(items.get(index));
        }
        this.items.m(items);
        canSelect.m(hasMultipleLevels());
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        // Needs contextHolder, so subscribe must come before release.
        autoLabel = ((Context) contextHolder.context).getString(Strings.jwplayer_auto);
        levelsBus.addListener(QualityEventType.LEVELS, this);
        levelsBus.addListener(QualityEventType.LEVELS_CHANGED, this);
        levelsBus.addListener(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        qualityLabel.m(autoLabel);
        canSelect.m(false);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();

        levelsBus.removeListener(QualityEventType.LEVELS, this);
        levelsBus.removeListener(QualityEventType.LEVELS_CHANGED, this);
        levelsBus.removeListener(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Clears the list and selection so a later subscribe does not show stale levels.
        items.m(null);
        selected.m(null);
    }
}
