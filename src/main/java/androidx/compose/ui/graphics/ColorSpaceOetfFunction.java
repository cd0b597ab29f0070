/*
 * Adapts a platform RGB color space's opto-electronic transfer function to Compose's
 * DoubleFunction, so invoke(d) returns the OETF of d.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class ColorSpaceOetfFunction implements DoubleFunction {
    public final ColorSpace colorSpace;

    public ColorSpaceOetfFunction(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        ColorSpace colorSpace = this.colorSpace;
        // The cast requires an RGB color space; any other ColorSpace throws ClassCastException
        // here on every call.
        return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
    }
}
