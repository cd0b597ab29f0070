package app.expressions

/** Supplies the variable values that expressions are evaluated against. */
interface ExpressionResolver {
    fun <T> resolve(name: String): T?
}

/** A value written in the layout data, worked out against a resolver. */
fun interface Expression<T> {
    fun evaluate(resolver: ExpressionResolver): T
}
