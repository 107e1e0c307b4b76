package decode;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * This class implements a local thresholding algorithm. A black point is estimated for every
 * 8x8 block of pixels, and each block is then thresholded against the average black point of
 * the blocks around it.
 *
 * This class extends GlobalHistogramBinarizer and falls back to it for images that are too
 * small for the local approach.
 */
public final class HybridBinarizer extends GlobalHistogramBinarizer {
    // This class uses 5x5 blocks to compute local luminance, where each block is 8x8 pixels.
    // So this is the smallest dimension in each axis we can accept.
    private static final int BLOCK_SIZE_POWER = 3;
    /**
     * Powers of two let shifts and masks replace division and remainder: 8-pixel blocks, mask 7.
     */
    private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER; // ...0100...00
    private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;   // ...0011...11
    /**
     * 40 pixels means five blocks. getThreshold reads a 5x5 window of blocks. With fewer than five
     * blocks on an axis, its clamp bounds cross and the window would index outside blackPoints.
     */
    private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
    /**
     * A block counts as having contrast only when max - min exceeds 24.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    private BitMatrix cachedMatrix;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Calculates the final BitMatrix once and caches it for all later requests.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The matrix is built once per instance, and later calls return the same object.
        if (cachedMatrix != null) {
            return cachedMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] pixels = source.getMatrix();
            // Block counts round up. Width 50 gives 50 >> 3 = 6 with remainder 2, so 7 blocks.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            int[][] blackPoints = estimateBlackPoints(pixels, subWidth, subHeight, width, height);
            cachedMatrix = new BitMatrix(width, height);
            applyThresholds(pixels, subWidth, subHeight, width, height, blackPoints, cachedMatrix);
        }
        // Images too small for the local approach fall back to the global histogram
        else {
            cachedMatrix = super.getBlackMatrix();
        }
        return cachedMatrix;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // Each source gets a new instance, so a cached matrix never carries over to another
        // source.
        return new HybridBinarizer(source);
    }

    /**
     * Estimates a black point for every 8x8 block. A block with enough contrast uses its average;
     * a low-contrast block uses half its minimum, or the average of its already computed
     * neighbours when its minimum lies below that.
     */
    private static int[][] estimateBlackPoints(byte[] pixels,
                                               int subWidth,
                                               int subHeight,
                                               int width,
                                               int height) {
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << BLOCK_SIZE_POWER;
            // The last block on an axis is pulled back to end at the image edge, overlapping its
            // neighbour instead of reading past the array. For height 50, block 6 would start at
            // 48 and moves to 42.
            int maxYOffset = height - BLOCK_SIZE;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                int maxXOffset = width - BLOCK_SIZE;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int sum = 0;
                int min = 255;
                int max = 0;
                // Pixels are row-major: (x, y) sits at y * width + x.
                for (int yy = 0, offset = yOffset * width + xOffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = pixels[offset + xx] & 0xff;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // once the dynamic range is met, only sum up the remaining rows
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // This loop leaves yy at BLOCK_SIZE, so the outer loop ends too. Once
                        // contrast is proven, min and max are no longer needed.
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += pixels[offset + xx] & 0xff;
                            }
                        }
                    }
                }

                // The default estimate is the average of the values in the block.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    average = min / 2;

                    // Blocks are filled top to bottom and left to right, so the upper, left and
                    // upper-left estimates already exist. The left one is weighted twice, giving
                    // four shares. Blocks in the first row or column keep min / 2.
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint =
                            (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * Thresholds every block with the average black point of the blocks around it.
     */
    private static void applyThresholds(byte[] luminances,
                                        int blocksX,
                                        int blocksY,
                                        int width,
                                        int height,
                                        int[][] blackPoints,
                                        BitMatrix matrix) {
        for (int by = 0; by < blocksY; by++) {
            int startY = by << BLOCK_SIZE_POWER;
            int maxY = height - BLOCK_SIZE;
            if (startY > maxY) {
                startY = maxY;
            }
            for (int bx = 0; bx < blocksX; bx++) {
                int startX = bx << BLOCK_SIZE_POWER;
                int maxX = width - BLOCK_SIZE;
                if (startX > maxX) {
                    startX = maxX;
                }
                int threshold = getThreshold(bx, by, blocksX, blocksY, blackPoints);
                setBlackBlock(luminances, startX, startY, threshold, width, matrix);
            }
        }
    }

    private static int getThreshold(int bx, int by, int blocksX, int blocksY, int[][] blackPoints) {
        // Get the mean of the black point estimates of the 5x5 blocks centred at us, shifting the
        // centre inward so that all of these blocks exist
        int x0 = clamp(bx, 2, blocksX - 3);
        // With exactly five blocks per axis, x0 and y0 are always 2, and every block shares one
        // threshold.
        int y0 = clamp(by, 2, blocksY - 3);
        int sum = 0;
        // 5x5
        for (int z = -2; z <= 2; z++) {
            int[] blackRow = blackPoints[y0 + z];
            sum += blackRow[x0 - 2];
            sum += blackRow[x0 - 1];
            sum += blackRow[x0];
            sum += blackRow[x0 + 1];
            sum += blackRow[x0 + 2];
        }
        return sum / 25;
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Takes a block of 8x8 pixels and sets in the matrix every pixel that is at or below the black point
     * @param pixels - data source
     * @param left - start offset of subsection on x
     * @param top - start offset of subsection on y
     * @param blackPoint - highest luminance that still counts as black
     * @param stride - row step in data source
     * @param matrix - pixel destination
     */
    private static void setBlackBlock(byte[] pixels, int left, int top, int blackPoint, int stride, BitMatrix matrix) {
        for (int y = 0, offset = top * stride + left; y < BLOCK_SIZE; y++, offset += stride) {
            for (int x = 0; x < BLOCK_SIZE; x++) {
                if ((pixels[offset + x] & 0xff) <= blackPoint) {
                    matrix.set(left + x, top + y);
                }
            }
        }
    }
}
