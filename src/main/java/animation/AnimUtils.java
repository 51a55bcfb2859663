package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.PresetInterpolator;

public abstract class AnimUtils
{
	public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	public static final PresetInterpolator EASE_IN_INTERPOLATOR = new PresetInterpolator(1);
	public static final PresetInterpolator EASE_OUT_INTERPOLATOR = new PresetInterpolator(0);
	public static final PresetInterpolator EASE_IN_OUT_INTERPOLATOR = new PresetInterpolator(2);
	public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();


	/** Linearly interpolate from a to b, with a fraction n. */
	public static float lerp( float a, float b, float n )
	{
		return a + n * ( b - a );
	}

	/**
	 * Linearly interpolate from a to b, using the position of n between
	 * min and max as the fraction. Returns a at or below min and b at or
	 * above max.
	 */
	public static float lerpClamped( float a, float b, float min, float max, float n )
	{
		if( n <= min )
		{
			return a;
		}

		if( n >= max )
		{
			return b;
		}

		// This maps n into 0..1 by its place between min and max; for example, min 10, max 20 and
		// n 15 give 0.5. The early returns mean max - min is never zero here.
		n = ( n - min ) / ( max - min );
		return lerp( a, b, n );
	}

	/**
	 * Linearly interpolate from a to b, with a fraction n.
	 * Rounds the result.
	 */
	public static int lerpRound( float n, int a, int b )
	{
		// Only the offset is rounded, so the result is exactly a at n 0 and exactly b at n 1. For
		// example, n 0.5, a 0 and b 3 give 2, since Math.round rounds halves up.
		return a + Math.round( n * ( b - a ) );
	}
}
