package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Locale;

/**
 * This class allows you to get predefined and custom {@link Bitmap}s as markers of an indicator.
 * <p>
 * QuadaRix has helper methods to generate different types of availability badges.
 */
public class MPLiveBadge
{
    /**
     * Loaded once when the class loads and used by every default paint below.
     */
    private final static Typeface defaultTypeface = Typeface.createFromFile("/system/fonts/DroidSans.ttf");

    /**
     * A common method for marking an attribute of a {@link MPLocation}. The {@link Bitmap} result is a text inside a colored badge.
     * @param text the text to show in the badge.
     * @param paint1 developer defined {@link android.text.TextPaint}. If NULL, the method will create one on its own.
     * @param color1 defined color of the background. If NULL, the method will set it to black.
     * @return Returns a {@link Bitmap} object.
     */
    public static Bitmap getTextBadge(String text, TextPaint paint1, Integer color1)
    {
        TextPaint paint = paint1;
        // A caller-supplied paint is used as is. The white 10 px default applies only when none is
        // given.
        if (paint1 == null) {
            paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTypeface(defaultTypeface);
            paint.setColor(Color.WHITE);
            paint.setTextSize(10f);
        }

        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        if (color1 == null)
        {
            rectPaint.setColor(Color.BLACK);
        }else{
            rectPaint.setColor(color1);
        }

        Bitmap bitmap;

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int width = textBounds.width();
        // The padding on each side is one average character width. For example, 30 px of text over
        // 5 characters adds 6 px per side, giving 42 px.
        int additionalWidth = text.length() == 0 ? 0 : textBounds.width() / text.length();
        width += additionalWidth * 2;
        // Despite its name, this is a lower bound: both sides are at least 40 px. For example,
        // text 8 px high gives 12 px, which is raised to 40.
        final int maxDimension = 40;
        int bitmapWidth = Math.max(width, maxDimension);
        int bitmapHeight = Math.max((int) (textBounds.height() * 1.5), maxDimension);

        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        // A corner radius of half the shorter side makes the short ends fully round.
        c.drawRoundRect(new RectF(0,0,c.getWidth(),c.getHeight()), (float)Math.min(c.getWidth(), c.getHeight())/2,(float)Math.min(c.getWidth(), c.getHeight())/2, rectPaint);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        Rect textBounds2 = new Rect();
        // The baseline is placed half the height of "|" below the centre, so the glyphs centre
        // vertically whatever ascenders or descenders the text itself has.
        paint.getTextBounds("|", 0, 1, textBounds2);
        int textHeight = textBounds2.height();
        // Each half is floored separately, so odd sizes shift the text left or up by at most one
        // pixel.
        c.drawText(text, (float)Math.floor((double)c.getWidth() / 2) - (float)Math.floor((double)textWidth / 2), (float)Math.floor((double)c.getHeight() / 2) + (float)Math.floor((double)textHeight / 2), paint);
        return bitmap;
    }

    /**
     * A common method for marking an attribute of a {@link MPLocation}. Will format the fraction as percentage.
     * @param numerator numerator of the fraction
     * @param denominator denominator of the fraction
     * @param precision number of decimals shown
     * @param paint developer defined {@link android.text.TextPaint}. If NULL, the method will create one on its own.
     * @param color defined color of the background. If NULL, the method will set it to black.
     * @return Returns a {@link Bitmap} object.
     */
    public static Bitmap getFractionAsPercentageBadge(double numerator, double denominator, int precision, TextPaint paint, Integer color)
    {
        TextPaint paint1 = new TextPaint();
        paint1.setAntiAlias(true);
        paint1.setTypeface(defaultTypeface);
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(10f);

        // Dividing doubles never throws. A zero denominator yields infinity, or NaN when the
        // numerator is also zero, and both are caught below.
        double value = (numerator / denominator) * 100;
        // Locale.ROOT keeps "." as the decimal separator on every device. For example, 1/3 with
        // precision 1 gives "33.3%".
        String valuePercentage = String.format(Locale.ROOT, "%." + precision + "f", value) + "%";

        // Infinite and NaN values are shown as "∞%" instead of the formatted number.
        if (value == Double.NEGATIVE_INFINITY || value == Double.POSITIVE_INFINITY || Double.isNaN(value))
            return getTextBadge("\u221E%", paint != null ? paint : paint1, color != null ? color.intValue() : Color.BLACK);
        else
            return getTextBadge(valuePercentage, paint != null ? paint : paint1, color != null ? color.intValue() : Color.BLACK);
    }

    /**
     * A common method for marking an attribute of a {@link MPLocation}. Will render an non-decimal integer accordingly.
     * @param value defined integer
     * @param paint developer defined {@link android.text.TextPaint}. If NULL, the method will create one on its own.
     * @param color defined color of the background. If NULL, the method will set it to black.
     * @return Returns a {@link Bitmap} object.
     */
    public static Bitmap getNaturalNumericBadge(int value, TextPaint paint, Integer color)
    {
        final int w = 30, h = 30;
        int v = value;
        TextPaint paint1 = new TextPaint();
        paint1.setAntiAlias(true);
        paint1.setTypeface(defaultTypeface);
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(10f);

        String strVal = Integer.toString(v);

        if (v <= 0)
        {
            // The dash drawable is scaled to the full 30×30 badge and drawn on top of the
            // background.
            Bitmap dashImage = BitmapUtils.createBitmapFromResource(R.drawable.misdk_baseline_dash_24, Color.TRANSPARENT, w, h, true, false);

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            if (color == null)
                paint2.setColor(Color.BLACK);
            else
                paint2.setColor(color.intValue());
            Canvas c = new Canvas(bitmap);
            c.drawRoundRect(new RectF(0,0,w,h), w,h,paint2);
            c.drawBitmap(dashImage,0, 0, paint2);
            return bitmap;
        }
        else
            return getTextBadge(strVal, paint != null ? paint : paint1, color != null ? color.intValue() : Color.BLACK);
    }

    /**
     * Create an availability badge for a {@link MPLocation}.
     * @return Returns a {@link Bitmap} object.
     */
    public static Bitmap getAvailabilityBadge(int badgeWidth, int iconWidth, boolean available)
    {
        Bitmap availBadge = Bitmap.createBitmap(badgeWidth, iconWidth, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap scaledAvailBadge;
        if(available) {
            scaledAvailBadge = BitmapUtils.createBitmapFromResource(R.drawable.misdk_baseline_check_24dp, Color.TRANSPARENT, badgeWidth, iconWidth,true, false);
            paint.setColor(Color.parseColor("#2a844e"));
        } else {
            scaledAvailBadge = BitmapUtils.createBitmapFromResource(R.drawable.misdk_baseline_closed_24, Color.TRANSPARENT, badgeWidth, iconWidth,true, false);
            paint.setColor(Color.parseColor("#DE1B1B"));
        }

        // Half the shorter side gives fully rounded ends, as in getTextBadge.
        float radius = Math.min(badgeWidth, iconWidth) / 2f;
        Canvas canvas = new Canvas(availBadge);
        canvas.drawRoundRect(new RectF(0,0, badgeWidth, iconWidth),radius,radius,paint);
        canvas.drawBitmap(scaledAvailBadge, 0,0, paint);
        return availBadge;
    }

    /**
     * Create an icon with an availability badge for a {@link MPLocation}.
     * @return Returns a {@link Bitmap} object, or null if there is no image or no map control.
     */
    public static Bitmap getBadgedAvailabilityIcon(Bitmap location, int width, int height, MPBadgePosition position, boolean available)
    {
        Bitmap image = location;
        Bitmap bitmap = null;

        if (image == null) return null;

        if (QuadaRix.getInstance().getFirstMapControl() == null) return null;

        // The badge icon is rendered at a fixed 20×20 px before it is placed.
        int badgeSize = 20;

        Bitmap avaliBadge;
        if (available)
        {
            avaliBadge = BitmapUtils.createBitmapFromResource(R.drawable.misdk_baseline_check_24dp, Color.TRANSPARENT,
                    badgeSize,
                    badgeSize, true, true);
        }
        else
        {
            avaliBadge = BitmapUtils.createBitmapFromResource(R.drawable.misdk_baseline_closed_24, Color.TRANSPARENT,
                    badgeSize,
                    badgeSize, true, true);
        }

        BadgeConfig.BadgeConfigBuilder builder1 = new BadgeConfig.BadgeConfigBuilder(image, avaliBadge).setPosition(position).setWidth(width).setHeight(height).setTextColor(Color.parseColor(available? "#2a844e" : "#DE1B1B"));
        BadgeConfig badgeConfig = new BadgeConfig(builder1);

        // offsetY acts as the common scale factor for the text size, margin and badge box below.
        float baseLength = badgeConfig.getOffsetY();
        float imgHeight = badgeConfig.getHeight();
        float imgWidth = badgeConfig.getWidth();

        PointF p = badgeConfig.getPosition().getAnchor();

        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTypeface(badgeConfig.getTypeface());
        paint.setColor(Color.WHITE);
        paint.setTextSize(badgeConfig.getOffsetX() * baseLength);

        float textMargin = badgeConfig.getTextSize() * baseLength;
        // The padding is zero, so every offset and size adjustment that uses it has no effect.
        int padding = Math.round(0f);

        if (badgeConfig.getBackground() != null) {
            int x = padding;
            int y = padding;
            int dX = padding;
            int dY = padding;
            // The badge box is half the background's size times baseLength, plus the margin. For
            // example, a 20×20 background with baseLength 1 and margin 10 gives a 20×20 box.
            Rect textBounds = new Rect(0, 0, badgeConfig.getBackground().getWidth(), badgeConfig.getBackground().getHeight());
            float textHeight = textBounds.height() * baseLength / 2;
            float textWidth = textBounds.width() * baseLength / 2;

            float w = textWidth + textMargin;
            float h = textHeight + textMargin;

            // On the bottomLeft side the image moves right by dX so the badge overhangs to the
            // left. Otherwise the badge is centred on the anchor. Horizontal math uses imgHeight
            // because the image is scaled to imgHeight wide.
            if (p.x == MPBadgePosition.bottomLeft.getAnchor().x) {
                dX += Math.round(w / 2 - p.x * imgHeight);
            } else {
                // For example, with p.x = 1, imgHeight 40 and w 30: x = 25, the badge spans 25 to
                // 55, and the canvas width below is 55.
                x += Math.round(p.x * imgHeight - w / 2);
            }

            // Vertical placement mirrors the horizontal case but uses imgWidth, which is the
            // scaled image's height.
            if (p.y == MPBadgePosition.bottomLeft.getAnchor().y) {
                y += Math.round(p.y * imgWidth - h / 2);
            } else {
                dY += Math.round(h / 2 - p.y * imgWidth);
            }
            PointF bitmapPoint = new PointF(x, y);
            // The canvas must hold the image plus the part of the badge sticking out of it
            float bitmapWidth = Math.max(p.x, 1f - p.x) * imgHeight + w / 2;
            float paddingTotal = padding * 2;
            float bitmapHeight = Math.max(p.y, 1f - p.y) * imgWidth + h / 2 + paddingTotal;

            bitmap = Bitmap.createBitmap(Math.round(bitmapWidth + paddingTotal), Math.round(bitmapHeight), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(bitmap);
            // The scaled image is imgHeight wide and imgWidth tall, matching the axes used above.
            c.drawBitmap(Bitmap.createScaledBitmap(badgeConfig.getImage(), Math.round(imgHeight), Math.round(imgWidth), true), dX, dY, new Paint());

            RectF bgRect = new RectF(bitmapPoint.x, bitmapPoint.y, w + bitmapPoint.x, h + bitmapPoint.y);
            Paint bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(badgeConfig.getTextColor());

            Bitmap bgBitmap = badgeConfig.getBackground();
            float bgRadius = Math.min(bgRect.height(), bgRect.width()) / 2;
            c.drawRoundRect(bgRect, bgRadius, bgRadius, bgPaint);

            Paint bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setColor(Color.WHITE);
            // The background bitmap is stretched into the same rectangle, on top of the rounded
            // fill.
            c.drawBitmap(bgBitmap, null, bgRect, bitmapPaint);
        }

        return bitmap;

    }
}
