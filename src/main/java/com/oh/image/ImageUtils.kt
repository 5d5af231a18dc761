package com.oh.image

object ImageUtils {

    private external fun nativeMatrixMultiply(a: DoubleArray, b: DoubleArray, n: Int): DoubleArray

    fun multiply(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
        // Fixed at 64: inputs need at least 64 rows of 64 values or arraycopy throws; anything
        // beyond is ignored.
        val size = 64
        val flatA = DoubleArray(size * size)
        val flatB = DoubleArray(size * size)

        // Flatten both 64x64 matrices row by row for the native multiplication
        for (i in 0 until size) {
            System.arraycopy(a[i], 0, flatA, i * size, size)
            System.arraycopy(b[i], 0, flatB, i * size, size)
        }

        val flatResult = nativeMatrixMultiply(flatA, flatB, size)
        val result = Array(size) { DoubleArray(size) }

        for (i in 0 until size) {
            // The native result must hold 4096 row-major values.
            System.arraycopy(flatResult, i * size, result[i], 0, size)
        }

        return result
    }
}
