/*
 * Lets a Kotlin Function1 over Double serve as a java.util.function.DoubleUnaryOperator by boxing
 * the input and unboxing the result.
 */
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class LambdaDoubleUnaryOperator implements DoubleUnaryOperator {
    public final Function1<Double, ?> function;

    public LambdaDoubleUnaryOperator(Function1<Double, ?> function) {
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // The function must return a Number; a null or non-numeric result throws here.
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
