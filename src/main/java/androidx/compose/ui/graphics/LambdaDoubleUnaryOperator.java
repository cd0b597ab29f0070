package androidx.compose.ui.graphics;

import bl.l_2;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapts a one-argument function to DoubleUnaryOperator. The function must return a Number, or the
 * cast throws.
 */
public final class LambdaDoubleUnaryOperator implements DoubleUnaryOperator {
    public final l_2 function;

    public LambdaDoubleUnaryOperator(l_2 function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Reading the field makes sure ColorSpaceVerificationHelper is initialized.
        int colorSpaceVerificationHelper = ColorSpaceVerificationHelper.a;
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
