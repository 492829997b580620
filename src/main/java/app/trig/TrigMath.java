/*
 * Float wrappers over java.lang.Math trigonometry. angle returns atan2(y, x) in radians, and the
 * degree variants convert through MathUtils.degRad before calling cos or sin. Every result is cast
 * down from double.
 */
package app.trig;

import com.badlogic.gdx.math.MathUtils;

public class TrigMath
{
    public TrigMath() {}

    public static float angle(float y, float x)
    {
        return (float)Math.atan2(y, x);
    }

    public static float cosine(float angleRad)
    {
        return (float)Math.cos(angleRad);
    }

    public static float cosineDegrees(float angleDeg)
    {
        return (float)Math.cos(angleDeg * MathUtils.degRad);
    }

    public static float sine(float angleRad)
    {
        return (float)Math.sin(angleRad);
    }

    public static float sineDegrees(float angleDeg)
    {
        return (float)Math.sin(angleDeg * MathUtils.degRad);
    }
}
