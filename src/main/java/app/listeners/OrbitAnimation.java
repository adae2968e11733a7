package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// ---------------------------------------------------------------------------
// Custom Animation for Orbit Effect (Angle calculation)
// ---------------------------------------------------------------------------
public final class OrbitAnimation extends Animation {
    public float radius;
    public float centerX;
    public float centerY;

    // Variables to track movement
    public float currentX;
    public float currentY;
    public float deltaX;
    public float deltaY;

    public View view;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Center in parent coordinates. view must be assigned before the animation starts. Integer
        // halving truncates, e.g. width 101 gives 50.
        centerX = view.getLeft() + width / 2;
        centerY = view.getTop() + height / 2;

        currentX = centerX;
        currentY = centerY;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // At time 0 the previous offset is reapplied, and currentX/currentY stay unchanged.
        if (interpolatedTime == 0) {
            t.getMatrix().setTranslate(deltaX, deltaY);
            return;
        }

        // Calculate angle (0 to 360 degrees), starting from 90 degrees
        float angle = (90 + interpolatedTime * 360) % 360;
        float radian = (float) Math.toRadians(angle);

        // Calculate new position
        float newX = (float) (Math.cos(radian) * radius + centerX);
        float newY = (float) (Math.sin(radian) * radius + centerY);

        // The translation is the offset from the center, so the view circles it. The first frame
        // uses angle 90, so newY = centerY + radius; with radius 10, deltaY is about 10.
        deltaX = newX - centerX;
        deltaY = newY - centerY;

        // Update current position
        currentX = newX;
        currentY = newY;

        // Apply transformation
        t.getMatrix().setTranslate(deltaX, deltaY);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
