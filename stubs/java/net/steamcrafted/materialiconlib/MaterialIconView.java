// Stand-in for net.steamcrafted.materialiconlib.MaterialIconView (Material icon view): an ImageView that
// draws the icon named by the layout attribute materialIcon as a plain shape, in the colour set with
// setColor(int). The attribute needs an <attr name="materialIcon" format="string"/> in the app's
// resources when a layout sets it.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MaterialIconView extends AppCompatImageView {

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String icon = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "materialIcon");
        if (icon != null) {
            setImageDrawable(new IconDrawable(icon));
        }
    }

    public void setColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    // The named icon as a plain filled shape on a 24x24 grid.
    static class IconDrawable extends Drawable {
        private final String icon;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(String icon) {
            this.icon = icon;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / 24f, bounds.height() / 24f);
            canvas.drawPath(shape(icon), paint);
            canvas.restore();
        }

        private static Path shape(String icon) {
            Path path = new Path();
            // Only these few names get a shape of their own, drawn as paths on a 24x24 grid that
            // draw() scales to the bounds; the real library draws each icon of its full set as a
            // glyph.
            switch (icon) {
                case "skip_next":
                    triangle(path, 6, 6, 14.5f, 12, 6, 18);
                    path.addRect(16, 6, 18, 18, Path.Direction.CW);
                    break;
                case "skip_previous":
                    triangle(path, 18, 6, 9.5f, 12, 18, 18);
                    path.addRect(6, 6, 8, 18, Path.Direction.CW);
                    break;
                case "heart":
                // Both names give the same filled heart here, unlike the real library, where the
                // outline icon is drawn hollow.
                case "heart_outline":
                    path.addCircle(8.5f, 9, 4.5f, Path.Direction.CW);
                    path.addCircle(15.5f, 9, 4.5f, Path.Direction.CW);
                    triangle(path, 4.2f, 10.5f, 19.8f, 10.5f, 12, 20.5f);
                    break;
                case "shuffle":
                    path.addRect(4, 6, 20, 8, Path.Direction.CW);
                    path.addRect(4, 16, 20, 18, Path.Direction.CW);
                    triangle(path, 17, 3, 22, 7, 17, 11);
                    triangle(path, 17, 13, 22, 17, 17, 21);
                    break;
                case "download":
                    path.addRect(10, 3, 14, 11, Path.Direction.CW);
                    triangle(path, 6, 11, 18, 11, 12, 17);
                    path.addRect(5, 19, 19, 21, Path.Direction.CW);
                    break;
                case "playlist_plus":
                    path.addRect(3, 6, 15, 8, Path.Direction.CW);
                    path.addRect(3, 10, 15, 12, Path.Direction.CW);
                    path.addRect(3, 14, 11, 16, Path.Direction.CW);
                    path.addRect(17, 11, 19, 19, Path.Direction.CW);
                    path.addRect(14, 14, 22, 16, Path.Direction.CW);
                    break;
                case "playlist_play":
                case "format_list_bulleted":
                    path.addRect(3, 6, 15, 8, Path.Direction.CW);
                    path.addRect(3, 10, 15, 12, Path.Direction.CW);
                    path.addRect(3, 14, 11, 16, Path.Direction.CW);
                    triangle(path, 15, 13, 21, 16.5f, 15, 20);
                    break;
                default:
                    // Every other name, including one the real library lacks, falls back to a
                    // circle of radius 8 at the grid centre.
                    path.addCircle(12, 12, 8, Path.Direction.CW);
                    break;
            }
            return path;
        }

        private static void triangle(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();
        }

        @Override
        public int getIntrinsicWidth() {
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
