package com.easy.stro.clean;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * Reads the settings and the text of one WebVTT cue for Mp4WebvttDecoder. ExoPlayer parses them
 * only as part of a whole cue block, so each is put in a one-cue block that ExoPlayer's
 * WebvttCueParser.parseCue reads.
 */
public final class WebvttCueParser {
    private WebvttCueParser() {
    }

    /** Collects a cue's settings and text until toCueBuilder makes a Cue.Builder of them. */
    public static final class WebvttCueInfoBuilder {
        public CharSequence text;
        public String settings = "";

        public Cue.Builder toCueBuilder() {
            Cue cue = parse(settings, "");
            return (cue != null ? cue.buildUpon() : new Cue.Builder()).setText(text);
        }
    }

    /** Keeps the settings part of a cue ("line:0 align:start ...") in [builder]. */
    public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder builder) {
        builder.settings = settings;
    }

    /** The styled text of the cue markup [markup]; id and styles are not used. */
    public static CharSequence parseCueText(String id, String markup, List<?> styles) {
        Cue cue = parse("", markup);
        return cue != null && cue.text != null ? cue.text : markup;
    }

    private static Cue parse(String settings, String text) {
        String block = "00:00.000 --> 00:00.001 " + settings + "\n" + text + "\n";
        WebvttCueInfo info = com.google.android.exoplayer2.text.webvtt.WebvttCueParser.parseCue(
                new ParsableByteArray(Util.getUtf8Bytes(block)), Collections.emptyList());
        return info != null ? info.cue : null;
    }
}
