/*
 * Paints soft shadows under a caller-supplied matrix. drawArcShadow fills a pie sector with a
 * radial gradient, and drawLinearShadow fills a rectangle with a vertical gradient. Both gradients
 * use one base color at three alpha levels, which setShadowColors sets from the constructor or on
 * a later call. Both draw methods write into static arrays shared by every instance and alter the
 * RectF they receive; the arc method does so only when the sweep is not negative.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {

    /**
     * These arrays are rewritten on every draw before a gradient is built from them.
     */
    public static final int[] linearColors = new int[3];
    public static final float[] linearStops = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] radialColors = new int[4];
    /**
     * Entries 1 and 2 are recomputed for each arc from elevation and radius; entries 0 and 3 stay
     * fixed.
     */
    public static final float[] radialStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public final Path arcPath;
    public final Paint clipPaint;
    public final Paint linearPaint;
    public final Paint radialPaint;
    public final Paint colorPaint;
    public int darkColor;
    public int midColor;
    public int lightColor;

    public ShadowDrawer() {
        this(-16777216);
    }

    public ShadowDrawer(int sh) {
        this.arcPath = new Path();
        this.clipPaint = new Paint();
        this.colorPaint = new Paint();
        // Must run after colorPaint exists, because setShadowColors writes its color.
        this.setShadowColors(sh);
        this.clipPaint.setColor(0);
        this.radialPaint = new Paint(4);
        this.radialPaint.setStyle(Paint.Style.FILL);
        // Copies radialPaint, so it must follow the flag and FILL style set just above.
        this.linearPaint = new Paint(this.radialPaint);
    }

    public void drawArcShadow(Canvas c, Matrix m, RectF bounds, int elevationDp, float startAngle, float sweepAngle) {
        // A negative sweep reverses the gradient and skips the clip
        boolean quadrantSolid = sweepAngle < 0.0F;
        Path arcPath = this.arcPath;
        if (quadrantSolid) {
            radialColors[0] = 0;
            radialColors[1] = this.lightColor;
            radialColors[2] = this.midColor;
            radialColors[3] = this.darkColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();
            // A negative inset grows bounds by elevationDp on every side, so the gradient reaches
            // past the wedge path already built from the original bounds.
            float inset = (float) (-elevationDp);
            bounds.inset(inset, inset);
            radialColors[0] = 0;
            radialColors[1] = this.darkColor;
            radialColors[2] = this.midColor;
            radialColors[3] = this.lightColor;
        }

        float radius = bounds.width() / 2.0F;
        // A zero or negative width draws nothing, which also avoids dividing by zero in the stop
        // and scale steps.
        if (radius > 0.0F) {
            // Example: a width of 100 after the inset gives radius 50; with elevation 10,
            // insetStop is 0.8, so radialStops become 0, 0.8, 0.9, 1.
            float insetStop = 1.0F - (float) elevationDp / radius;
            radialStops[1] = insetStop;
            radialStops[2] = insetStop + (1.0F - insetStop) / 2.0F;
            RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP);
            this.radialPaint.setShader(radialGradient);
            c.save();
            c.concat(m);
            c.scale(1.0F, bounds.height() / bounds.width());
            if (!quadrantSolid) {
                // Excludes the wedge itself, so only the ring outside it receives the shadow.
                c.clipPath(arcPath, Region.Op.DIFFERENCE);
                c.drawPath(arcPath, this.clipPaint);
            }
            c.drawArc(bounds, startAngle, sweepAngle, true, this.radialPaint);
            c.restore();
        }
    }

    public void drawLinearShadow(Canvas c, Matrix m, RectF bounds, int elevationDp) {
        // Extends the bottom by elevationDp, then shifts up by the same amount, so only the top
        // moves: top 0, bottom 50 and elevation 8 give top -8, bottom 50.
        bounds.bottom += (float) elevationDp;
        bounds.offset(0.0F, (float) (-elevationDp));
        linearColors[0] = this.lightColor;
        linearColors[1] = this.midColor;
        linearColors[2] = this.darkColor;
        this.linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP));
        c.save();
        c.concat(m);
        c.drawRect(bounds, this.linearPaint);
        c.restore();
    }

    public Paint getColorPaint() {
        return this.colorPaint;
    }

    public void setShadowColors(int color) {
        // Alpha components 68, 20 and 0 out of 255; colorPaint also takes the darkest.
        this.darkColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.lightColor = ColorUtils.setAlphaComponent(color, 0);
        this.colorPaint.setColor(this.darkColor);
    }
}
