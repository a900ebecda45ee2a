/*
 * Allocates a zero-filled buffer whose size is the product of the dimensions; for example, shape
 * {2, 3} gives 6 floats.
 */
package ml;

/**
 * A float tensor: its shape and its elements in row-major order.
 */
public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        // An empty shape leaves size at 1, and any zero dimension makes the buffer empty.
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.shape = shape;
        this.data = new float[size];
    }
}
