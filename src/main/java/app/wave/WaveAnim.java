/*
 * Holds final animation settings (duration, offsets, scales) with value-based equals, hashCode and
 * toString, and builds a closed wave outline. buildCurvePath places the water line according to
 * progress and clamps the wave height to the space above that line. It then traces the outline
 * into one scratch path that is reused on each call.
 */
package app.wave;

import c2.m3_2;
import c2.x0_2;

public final class WaveAnim {

    public final int duration;
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;

    /**
     * Shared across calls: each buildCurvePath resets and returns this same object, so an earlier
     * result changes on the next call.
     */
    private final m3_2 scratch;

    public WaveAnim(int duration, float offsetX, float offsetY, float scaleX, float scaleY) {
        this.duration = duration;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        scratch = x0_2.a();
    }

    public final m3_2 buildCurvePath(float step, float width, float height, float waveHeight, float progress) {
        int amplitude = cm.d_2.L0(scaleY * waveHeight);
        float level = 1 - progress;
        // Caps amplitude by the height above the water line. Example: height 100 and progress 0.9
        // give level 0.1 and a cap of 10, so an amplitude of 24 becomes 10; progress of 1 or more
        // gives a cap of 0.
        float maxAmplitude = Math.max(0.0F, level) * height;
        if (amplitude > maxAmplitude) {
            amplitude = (int) maxAmplitude;
        }
        scratch.reset();
        scratch.n(0.0F, height);
        m3_2 path = scratch;
        float waterY = level * height;
        path.t(0.0F, waterY);
        // While partly filled, the surface is a sine wave with two periods across the width
        if (progress > 0.0F && progress < 1.0F && amplitude > 0) {
            // step must be positive, or x never reaches width. The surface swings amplitude/2 to
            // each side of waterY.
            for (float x = step; x < width; x += step) {
                scratch.t(x, waterY - amplitude / 2.0F * (float) Math.sin(x * 12.566370614359172 / width));
            }
        }
        scratch.t(width, waterY);
        scratch.t(width, height);
        scratch.close();
        return scratch;
    }

    public final int getDuration() { return duration; }

    public final float getOffsetX() { return offsetX; }

    public final float getOffsetY() { return offsetY; }

    /**
     * Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
     * Float.hashCode; scratch is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaveAnim)) {
            return false;
        }
        WaveAnim other = (WaveAnim) o;
        if (duration != other.duration) {
            return false;
        }
        if (Float.compare(offsetX, other.offsetX) != 0) {
            return false;
        }
        if (Float.compare(offsetY, other.offsetY) != 0) {
            return false;
        }
        if (Float.compare(scaleX, other.scaleX) != 0) {
            return false;
        }
        return Float.compare(scaleY, other.scaleY) == 0;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(duration) * 31 + Float.hashCode(offsetX)) * 31 + Float.hashCode(offsetY)) * 31
                + Float.hashCode(scaleX)) * 31 + Float.hashCode(scaleY);
    }

    @Override
    public String toString() {
        return "WaveAnim(duration=" + duration + ", offsetX=" + offsetX + ", offsetY=" + offsetY + ", scaleX=" + scaleX
                + ", scaleY=" + scaleY + ")";
    }
}
