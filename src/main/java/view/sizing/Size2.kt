/*
 * Width and height pair of Dimension values compared by value, where UNSPECIFIED marks both as
 * undefined. The hash is 31 × width hash + height hash, so 100×200 pixels hashes to 3300.
 */
package view.sizing

class Size2(val width: Dimension, val height: Dimension) {

    companion object {
        val UNSPECIFIED = Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
