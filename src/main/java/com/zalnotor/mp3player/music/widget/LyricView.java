/*
 * Draws timed lyrics as centered lines, with the line for the current time highlighted at the
 * vertical middle and the others stacked above and below it. loadLyrics parses an LRC file into
 * Line entries sorted by time; setCurrentTimeMillis finds the line for a playback time and redraws
 * only when that line changes. showHint clears the lines and shows a single text instead, and
 * loading lyrics clears the hint again. Each color, size and spacing setter redraws at once.
 */
package com.zalnotor.mp3player.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows an LRC file's lines with the line for the current time highlighted in the middle, or a
 * hint text when there are none.
 */
public class LyricView extends View {
    /**
     * Matches one tag such as [01:23.45]: minutes, seconds and an optional fraction after '.' or
     * ':'. Tags holding letters, like [ar:...], never match.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    /**
     * Kept sorted by time; lineAt depends on that order.
     */
    public List<Line> lines = new ArrayList<>();
    /**
     * -1 means no line has started yet; lineAt returns it before the first line's time.
     */
    public int currentLine = -1;
    /**
     * Kept so a file loaded mid-song starts on the right line.
     */
    public long currentTimeMillis;
    public String hint;
    public boolean playable;
    public boolean touchable;
    public OnPlayerClickListener onPlayerClickListener;
    public int highLightTextColor = Color.WHITE;
    public int defaultColor = Color.GRAY;
    public int hintColor = Color.GRAY;
    /**
     * In pixels, converted from dp by setLineSpace.
     */
    private float lineSpace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnPlayerClickListener {
        void onPlayerClicked(long progress, String content);
    }

    /** One timed line of the lyrics. */
    public static class Line {
        public final long time;
        public final String text;

        public Line(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Defaults are 16 sp text and 12 dp between lines.
        setTextSize(16);
        setLineSpace(12);
    }

    /** Space between lines, in dp. */
    public void setLineSpace(float dp) {
        lineSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        invalidate();
    }

    /** Text size, in sp. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        onPlayerClickListener = listener;
    }

    public void setHighLightTextColor(int color) {
        highLightTextColor = color;
        invalidate();
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
        invalidate();
    }

    public void setHintColor(int color) {
        hintColor = color;
        invalidate();
    }

    public void showHint(String text) {
        lines = new ArrayList<>();
        // Reset so no index into the previous list survives.
        currentLine = -1;
        hint = text;
        invalidate();
    }

    /** Reads the LRC file in the charset; a file that can't be read leaves no lines. */
    public void loadLyrics(File file, String charset) {
        List<Line> read = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
            String text;
            while ((text = reader.readLine()) != null) {
                Matcher matcher = TIME_TAG.matcher(text);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags packed at the very start of the line count: the loop stops at the
                // first match that doesn't begin where the last one ended. For
                // "[00:12.34][01:05]Hello" it reads two times and end lands just before "Hello"; a
                // line with no leading tag adds nothing.
                while (matcher.find() && matcher.start() == end) {
                    long fraction = 0;
                    if (matcher.group(3) != null) {
                        // hundredths in "mm:ss.xx", milliseconds in "mm:ss.xxx"
                        String digits = matcher.group(3);
                        // Scales the fraction to milliseconds by its digit count: "34" gives 340,
                        // "5" gives 500, "345" stays 345.
                        fraction = Long.parseLong(digits) * (digits.length() == 2 ? 10 : digits.length() == 1 ? 100 : 1);
                    }
                    // For [01:23.45]: 1 * 60000 + 23 * 1000 + 450 = 83450 ms.
                    times.add(Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000 + fraction);
                    end = matcher.end();
                }
                // One Line per tag, all sharing the same text, so a chorus tagged several times
                // appears at each of those times.
                for (long time : times) {
                    read.add(new Line(time, text.substring(end).trim()));
                }
            }
        } catch (IOException e) {
            // A read failure partway through discards the lines already read, so a half-read file
            // is never shown.
            read.clear();
        }
        // Collections.sort is stable, so lines with equal times keep their file order.
        Collections.sort(read, (a, b) -> Long.compare(a.time, b.time));
        lines = read;
        hint = null;
        // Recomputed against the last known time, since the old index belonged to the previous
        // list.
        currentLine = lineAt(currentTimeMillis);
        invalidate();
    }

    public void setCurrentTimeMillis(long millis) {
        currentTimeMillis = millis;
        int line = lineAt(millis);
        // Redraws only when the line changes, not on every time update.
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /** The last line whose time has come, or -1 before the first. */
    private int lineAt(long millis) {
        int found = -1;
        // Linear scan that stops at the first line still in the future. With times 1000, 5000 and
        // 9000, millis 6000 gives 1 and millis 500 gives -1.
        for (int i = 0; i < lines.size() && lines.get(i).time <= millis; i++) {
            found = i;
        }
        return found;
    }

    private float lineHeight() {
        return paint.getFontSpacing() + lineSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (lines.isEmpty()) {
            // With no lines and no hint, as after a failed load, nothing is drawn.
            if (hint != null) {
                paint.setColor(hintColor);
                canvas.drawText(hint, cx, cy, paint);
            }
            return;
        }
        int middle = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = cy + (i - middle) * lineHeight();
            // Lines lying more than one line height beyond the top or bottom edge are skipped.
            if (y < -lineHeight() || y > getHeight() + lineHeight()) {
                continue;
            }
            paint.setColor(i == currentLine ? highLightTextColor : defaultColor);
            canvas.drawText(lines.get(i).text, cx, y, paint);
        }
    }
}
