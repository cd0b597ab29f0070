/*
 * Builds timed-metadata cues from an HLS playlist's tags in two passes over the list. The first
 * pass adds up EXTINF durations to find where the first parseable program date-time falls and what
 * epoch time it gives. The second pass walks the list again from offsetSec, turning each pending
 * date-time into a cue for the next segment and placing each date range against that anchor. A tag
 * that throws is dropped without ending its pass.
 */
package parser;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.events.DateRangeCue;
import player.events.ProgramDateTimeCue;
import player.events.TimedMetadata;
import player.interaction.InteractionSource;

/**
 * Reads EXT-X-PROGRAM-DATE-TIME and EXT-X-DATERANGE tags. A program date-time cue spans the
 * segment it dates; a date range starts where its START-DATE falls against the first program
 * date-time (or at the segment it precedes when there is none). A tag that doesn't parse is
 * skipped.
 */
public final class CueParserImpl implements CueParser {
    private static final String EXTINF = "#EXTINF:";
    private static final String PROGRAM_DATE_TIME = "#EXT-X-PROGRAM-DATE-TIME:";
    private static final String DATERANGE = "#EXT-X-DATERANGE:";
    /**
     * Matches NAME=value pairs; a quoted value may hold commas, while an unquoted one ends at the
     * next comma.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    @Override
    public List<TimedMetadata> parse(List<String> tags, InteractionSource source, long offsetSec) {
        // the first program date-time and where it stands in the playlist, in seconds
        long anchorMs = -1;
        double anchorSec = 0;
        double position = 0;
        for (String tag : tags) {
            if (tag.startsWith(EXTINF)) {
                try {
                    position += segmentDuration(tag);
                } catch (NumberFormatException e) {
                    // not a number: the tag is skipped
                }
            } else if (tag.startsWith(PROGRAM_DATE_TIME) && anchorMs == -1) {
                try {
                    // Only the first date-time that parses becomes the anchor: the anchorMs == -1
                    // test lets a later tag be tried only while none has succeeded, and anchorSec
                    // is set only after the parse returns.
                    anchorMs = Util.parseXsDateTime(tag.substring(PROGRAM_DATE_TIME.length()));
                    anchorSec = position;
                } catch (ParserException | NumberFormatException e) {
                    // not a date: no anchor from this tag
                }
            }
        }
        ArrayList<TimedMetadata> cues = new ArrayList<>();
        position = offsetSec;
        String dateTime = null;
        for (String tag : tags) {
            try {
                if (tag.startsWith(EXTINF)) {
                    double duration = segmentDuration(tag);
                    double start = position;
                    position += duration;
                    // The pending date-time is taken and cleared after position has advanced and
                    // before it is parsed, so a bad date drops only its own cue and later starts
                    // stay right; a malformed EXTINF throws earlier, at segmentDuration, and
                    // leaves the date-time pending for the next segment.
                    String value = dateTime;
                    dateTime = null;
                    if (value != null) {
                        Date date = new Date(Util.parseXsDateTime(value));
                        cues.add(new ProgramDateTimeCue(source, value, start, start + duration, date));
                    }
                } else if (tag.startsWith(PROGRAM_DATE_TIME)) {
                    // A later date-time seen before the next EXTINF replaces this one.
                    dateTime = tag.substring(PROGRAM_DATE_TIME.length());
                } else if (tag.startsWith(DATERANGE)) {
                    DateRangeCue cue = dateRange(tag, source, position, anchorMs, offsetSec + anchorSec);
                    if (cue != null) {
                        cues.add(cue);
                    }
                }
            } catch (ParserException | NumberFormatException e) {
                // a malformed tag gives no cue
            }
        }
        return cues;
    }

    private static double segmentDuration(String tag) {
        int comma = tag.indexOf(',');
        // For "#EXTINF:9.009,title" this reads 9.009; without a comma the whole rest of the tag is
        // parsed, and a non-number throws NumberFormatException to the caller.
        return Double.parseDouble(tag.substring(EXTINF.length(), comma == -1 ? tag.length() : comma).trim());
    }

    /** The date range of the tag, or null when it lacks its ID or START-DATE. */
    private static DateRangeCue dateRange(String tag, InteractionSource source, double position, long anchorMs, double anchorSec)
            throws ParserException {
        HashMap<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(tag.substring(DATERANGE.length()));
        while (matcher.find()) {
            String value = matcher.group(2);
            attributes.put(matcher.group(1), value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
        }
        if (attributes.get("ID") == null || attributes.get("START-DATE") == null) {
            return null;
        }
        long startMs = Util.parseXsDateTime(attributes.get("START-DATE"));
        String endDate = attributes.get("END-DATE");
        Date expiry = endDate == null ? null : new Date(Util.parseXsDateTime(endDate));
        double duration = 0;
        // DURATION wins over PLANNED-DURATION, which wins over END-DATE minus START-DATE; with
        // none of them the cue has zero length.
        if (attributes.containsKey("DURATION")) {
            duration = Double.parseDouble(attributes.get("DURATION"));
        } else if (attributes.containsKey("PLANNED-DURATION")) {
            duration = Double.parseDouble(attributes.get("PLANNED-DURATION"));
        } else if (expiry != null) {
            duration = (expiry.getTime() - startMs) / 1000.0;
        }
        // With an anchor 10 s into the playlist, offsetSec 100 and a START-DATE 5000 ms after the
        // anchor's time, the start is 110 + 5 = 115 s; without an anchor the cue starts at the
        // current segment position.
        double start = anchorMs == -1 ? position : anchorSec + (startMs - anchorMs) / 1000.0;
        String className = attributes.containsKey("CLASS") ? attributes.get("CLASS") : "";
        return new DateRangeCue(source, attributes, attributes.get("ID"), start, start + duration, className, expiry, duration);
    }
}
