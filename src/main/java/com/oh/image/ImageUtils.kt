package com.oh.image

object ImageUtils {

    /**
     * Row-major n x n product of a and b. The app ships no native library for it, so it is done
     * here on the JVM.
     */
    private fun nativeMatrixMultiply(a: DoubleArray, b: DoubleArray, n: Int): DoubleArray {
        val result = DoubleArray(n * n)
        for (i in 0 until n) {
            for (k in 0 until n) {
                val aik = a[i * n + k]
                for (j in 0 until n) result[i * n + j] += aik * b[k * n + j]
            }
        }
        return result
    }

    fun multiply(a: Array<DoubleArray>, b: Array<DoubleArray>): Array<DoubleArray> {
        // Square inputs of the same size n give an n x n product.
        val size = a.size
        val flatA = DoubleArray(size * size)
        val flatB = DoubleArray(size * size)

        // Flatten both matrices row by row for the native multiplication
        for (i in 0 until size) {
            System.arraycopy(a[i], 0, flatA, i * size, size)
            System.arraycopy(b[i], 0, flatB, i * size, size)
        }

        val flatResult = nativeMatrixMultiply(flatA, flatB, size)
        val result = Array(size) { DoubleArray(size) }

        for (i in 0 until size) {
            // The native result holds size * size row-major values.
            System.arraycopy(flatResult, i * size, result[i], 0, size)
        }

        return result
    }
}
