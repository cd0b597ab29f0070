package androidx.compose.ui.graphics;

import bl.l_2;

import java.util.function.DoubleUnaryOperator;

/**
 * Wraps a one-argument function as a DoubleUnaryOperator. A non-Number result makes the cast throw
 * ClassCastException.
 */
public final class DoubleUnaryOperatorWrapper implements DoubleUnaryOperator {
    public final l_2 function;

    public DoubleUnaryOperatorWrapper(l_2 function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Reading the field makes sure ColorSpaceVerificationHelper is initialized.
        int colorSpaceVerificationHelper = ColorSpaceVerificationHelper.a;
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
