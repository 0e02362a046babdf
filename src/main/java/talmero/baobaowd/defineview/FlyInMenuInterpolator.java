/*
 * Shapes the fly-in menu's animation progress with a quintic ease-out curve, so movement starts
 * fast and slows to rest.
 */
package talmero.baobaowd.defineview;

import android.view.animation.Interpolator;

final class FlyInMenuInterpolator implements Interpolator
{
    final FlyInMenu menu;

    private FlyInMenuInterpolator( FlyInMenu flyinmenu1 )
    {
        menu = flyinmenu1;
    }

    FlyInMenuInterpolator( FlyInMenu flyinmenu1, byte byte0 )
    {
        this( flyinmenu1 );
    }

    // Quintic ease-out: (f - 1)^5 + 1
    @Override
    public final float getInterpolation( float f )
    {
        f -= 1F;
        // Example: at f = 0.5 this gives (-0.5)^5 + 1 = 0.96875, so half the time covers about 97%
        // of the distance; 0 maps to 0 and 1 to 1.
        return f * ( f * ( f * ( f * f ) ) ) + 1F;
    }
}
