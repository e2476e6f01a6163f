/*
 * Paints a round play/pause control sized from the view's shorter side. It draws a circle in
 * circleColor at circleAlpha, then two bars when playing is true or a right-pointing triangle when
 * it is false, both in drawableColor. play, pause and each setter store the value and call
 * invalidate so onDraw runs again.
 */
package com.zalnotor.mp3player.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play/pause button: a filled circle with the action it offers drawn on it, two bars while
 * playing and a triangle while paused.
 */
public class PlayPauseView extends View {
    /**
     * Writing these public fields directly skips invalidate, so the change shows only at the next
     * redraw.
     */
    public boolean playing;
    public int drawableColor = Color.WHITE;
    public int circleColor = Color.DKGRAY;
    public int circleAlpha = 255;
    /**
     * One Paint and one Path are kept and reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setDrawableColor(int color) {
        drawableColor = color;
        invalidate();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleAlpah(int alpha) {
        circleAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything scales from the shorter side so the circle fits. A 200x120 view gives size
        // 120, radius 60 and unit 15.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        // setColor also replaces the alpha, so circleAlpha must be applied after it.
        paint.setAlpha(circleAlpha);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        // This setColor resets the alpha to drawableColor's own, so circleAlpha affects only the
        // circle.
        paint.setColor(drawableColor);
        float unit = size / 8f;
        if (playing) {
            // Each bar is one unit wide and three tall, with a one-unit gap across the centre.
            // With cx 100 and unit 15, the left bar spans 77.5 to 92.5.
            canvas.drawRect(cx - 1.5f * unit, cy - 1.5f * unit, cx - 0.5f * unit, cy + 1.5f * unit, paint);
            canvas.drawRect(cx + 0.5f * unit, cy - 1.5f * unit, cx + 1.5f * unit, cy + 1.5f * unit, paint);
        } else {
            // The path is a reused field, so without reset each draw would add another triangle to
            // the old ones.
            path.reset();
            path.moveTo(cx - 1.2f * unit, cy - 1.8f * unit);
            path.lineTo(cx + 1.8f * unit, cy);
            path.lineTo(cx - 1.2f * unit, cy + 1.8f * unit);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
