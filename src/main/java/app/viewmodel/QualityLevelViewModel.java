/*
 * Holds the quality submenu state: the available levels, the selected level, a label for the
 * current visual quality and whether picking is allowed. When a new level list arrives, onSegment
 * tries to keep the previously selected level. It matches by label, then by resolution token, then
 * by bitrate token, then by field c, and asks qualityController to switch when the match's b
 * differs. onCue selects by index, onMetadata rebuilds the label, and onMessage clears the list.
 * subscribe uses contextHolder, the buses and qualityLabel, so these fields must be assigned
 * beforehand.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.context.ContextHolder;
import buses.EventBus;
import com.brivotor.core.R;
import controls.ControlsSource;
import events.CueEvent;
import events.MetadataEvent;
import player.events.PlaylistItemEvent2;
import player.events.QualityLevelsEvent;
import events.PlaylistEventType;
import events.QualityEventType;
import app.events.CueListener;
import app.events.MessageListener;
import app.events.MetadataListener;
import app.events.SegmentListener;
import quality.QualityController;
import player.interaction.SubmenuType;

public final class QualityLevelViewModel extends SubmenuViewModel<QualityLevel> implements SegmentListener, CueListener, MessageListener, MetadataListener {

    /**
     * Captures digits followed by "p", such as "720p" from "HD 720p". Matching ignores case, so
     * "720P" also matches.
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", Pattern.CASE_INSENSITIVE);
    /**
     * Captures forms such as "800kbps" or "800 kbps", ignoring case.
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", Pattern.CASE_INSENSITIVE);

    public EventBus levelsBus;
    public EventBus playlistBus;
    public ContextHolder contextHolder;
    public MutableLiveData<String> qualityLabel;
    public String autoLabel;
    public QualityController qualityController;

    public QualityLevelViewModel(EventBus viewContext, SubmenuType submenuType, ControlsSource controlsSource) {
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
    public final void onCue(@NonNull CueEvent event) {
        // event.index is selected quality level
        List<QualityLevel> levels = items.getValue();
        if (levels != null) {
            int index = event.index;
            // An out-of-range index leaves the selection unchanged, but the enable flag is still
            // recomputed.
            if (index >= 0 && index < levels.size()) {
                selected.setValue(levels.get(index));
            }
        }

        canSelect.setValue(hasMultipleLevels());
    }

    public final boolean hasMultipleLevels() {
        // Picking needs at least two levels.
        return items.getValue() != null && items.getValue().size() > 1;
    }

    @Override
    public final MutableLiveData getSelectable() {
        return canSelect;
    }

    /* VisualQualityListener */
    @Override
    public final void onMetadata(@NonNull MetadataEvent event) {
        QualityLevel level = event.qualityLevel;
        // The level label is appended only when the player chose the level itself in auto mode.
        // For example, mode "auto", reason "auto" and level.d "720p" give autoLabel + " - 720p".
        // Any other case shows autoLabel alone.
        boolean changedByPlayer = "auto".equals(event.reason) || "initial choice".equals(event.reason);

        String labelTemplate = autoLabel;
        if ("auto".equals(event.mode) && changedByPlayer) {
            labelTemplate = new StringBuilder(labelTemplate).append(" - ")
                .append(level.d)
                .toString();
        }
        qualityLabel.setValue(labelTemplate);
        canSelect.setValue(hasMultipleLevels());
    }

    /* PlaylistItemListener */
    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        items.setValue(null);
        // Picking stays off until a new level list arrives.
        canSelect.setValue(false);
    }

    /* LevelsListener */
    @Override
    public final void onSegment(@NonNull QualityLevelsEvent event) {
        // Used as-is when there is no previous selection or when no match is found.
        int index = event.selectedIndex;

        QualityLevel firstLevel = selected.getValue();
        if (firstLevel != null) {
            QualityLevel qualityMatch = null;
            // Levels are tried in list order, and the first that passes any check wins. With a
            // previous label "1080p HD" and new labels "720p" and "1080p", the first fails every
            // check and the second matches on resolution.
            for (QualityLevel level : event.qualityLevels) {
                String levelLabel = level.d;
                String firstLabel = firstLevel.d;
                if (levelLabel.equals(firstLabel)) {
                    qualityMatch = level;
                    break;
                }
                Matcher resolutionMatch = resolutionPattern.matcher(levelLabel);
                Matcher resolutionMatch2 = resolutionPattern.matcher(firstLabel);
                String resolution = resolutionMatch.find() ? resolutionMatch.group(1) : "";
                String resolution2 = resolutionMatch2.find() ? resolutionMatch2.group(1) : "";
                // Both labels must contain a resolution token before they are compared.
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
                // Both labels must contain a bitrate token before they are compared.
                if (!bitrate.isEmpty() && !bitrate2.isEmpty()) {
                    if (bitrate.equalsIgnoreCase(bitrate2)) {
                        qualityMatch = level;
                        break;
                    }
                }
            }

            // setQuality is called only when the match differs by b (its position), which avoids a redundant
            // switch.
            if (qualityMatch != null) {
                // Quality selected
                if (firstLevel.b != qualityMatch.b) {
                    qualityController.setQuality(qualityMatch.b);
                }
                // b is then used as the position in event.qualityLevels.
                index = qualityMatch.b;
            } else {
                // Fall back to an exact match on QualityLevel.c (the bitrate)
                for (QualityLevel level : event.qualityLevels) {
                    // If no level has the same c either, the event's own selectedIndex is kept.
                    if (level.c == firstLevel.c) {
                        if (firstLevel.b != level.b) {
                            qualityController.setQuality(level.b);
                        }
                        index = level.b;
                        break;
                    }
                }
            }
        }

        List<QualityLevel> items = event.qualityLevels;
        // The selection moves only for a valid index, but the list is always replaced.
        if (index >= 0 && index < items.size()) {
            selected.setValue(items.get(index));
        }
        this.items.setValue(items);
        canSelect.setValue(hasMultipleLevels());
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(PlayerConfig config) {
        super.subscribe(config);
        autoLabel = ((Context) contextHolder.context).getString(R.string.jwplayer_auto);
        levelsBus.addListener(QualityEventType.LEVELS, this);
        levelsBus.addListener(QualityEventType.LEVELS_CHANGED, this);
        levelsBus.addListener(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // The label starts as the plain auto text and picking starts disabled until levels arrive.
        qualityLabel.setValue(autoLabel);
        canSelect.setValue(false);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();

        levelsBus.removeListener(QualityEventType.LEVELS, this);
        levelsBus.removeListener(QualityEventType.LEVELS_CHANGED, this);
        levelsBus.removeListener(QualityEventType.VISUAL_QUALITY, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);

        // Clearing the selection means the next level list after re-subscribing skips the matching
        // and uses the event's own index.
        items.setValue(null);
        selected.setValue(null);
    }
}
