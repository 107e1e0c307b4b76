/*
 * Locates a roughly rectangular cluster of set bits in a BitMatrix and returns four corner points.
 * It starts from a small square inside the image. In repeated passes it then pushes the right,
 * bottom, left and top sides outward while each side's border line still touches set bits, and
 * stops when a whole pass grows nothing. It then searches each corner of the final box with short
 * diagonal segments for the nearest set pixel and shifts each point found by one pixel. A side
 * reaching the image edge, or a corner with no set pixel, raises NotFoundException.
 */
package app.detect;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.ResultPoint;

public final class RectangleDetector {
    private final int bottom;

    private final BitMatrix image;
    /**
     * Starting box bounds, inclusive; detect copies them into locals, so each call restarts from
     * the same box.
     */
    private final int left;
    private final int right;
    private final int top;

    private final int height;
    private final int width;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // Default start is a 10-pixel square at the image centre with halfsize 5; for a 100x80
        // image the box spans x 45..55 and y 35..45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // Integer halving means 10 and 11 both give halfsize 5 and an inclusive span of 11 pixels.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // Rejects a start box that is not fully inside the image, so every border line detect
        // first samples is in range.
        if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Moves each corner by one pixel in x and in y, with the sign pattern chosen by whether the
     * top-right x lies left of the image's horizontal middle. For example, in the first branch a
     * top-left of (20, 30) becomes (19, 31). The result is ordered top-left, bottom-left,
     * bottom-right, top-right by parameter name.
     */
    private ResultPoint[] expandCorners(ResultPoint bitsTopRight, ResultPoint bitsBottomLeft, ResultPoint bitsBottomRight, ResultPoint bitsTopLeft) {
        float topRightx = bitsTopRight.getX();
        float topRighty = bitsTopRight.getY();
        float bottomLeftx = bitsBottomLeft.getX();
        float bottomLefty = bitsBottomLeft.getY();
        float bottomRightx = bitsBottomRight.getX();
        float bottomRighty = bitsBottomRight.getY();
        float topLeftx = bitsTopLeft.getX();
        float topLefty = bitsTopLeft.getY();

        if (topRightx < (this.width / 2.0f)) {
            return new ResultPoint[]{
                    new ResultPoint(topLeftx - 1, topLefty + 1),
                    new ResultPoint(bottomLeftx + 1, bottomLefty + 1),
                    new ResultPoint(bottomRightx - 1, bottomRighty - 1),
                    new ResultPoint(topRightx + 1, topRighty - 1)
            };
        }
        return new ResultPoint[]{
                new ResultPoint(topLeftx + 1, topLefty + 1),
                new ResultPoint(bottomLeftx + 1, bottomLefty - 1),
                new ResultPoint(bottomRightx - 1, bottomRighty + 1),
                new ResultPoint(topRightx - 1, topRighty - 1)
        };
    }

    /**
     * Reports whether any set bit lies on one line between a and b inclusive: a row at y = fixed
     * when horizontal, otherwise a column at x = fixed. When a > b the range is empty and false is
     * returned.
     */
    private boolean containsBlack(int a, int b, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = a; x <= b; x++) {
                if (this.image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = a; y <= b; y++) {
                if (this.image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks from the start point toward the end point in steps of about one pixel, taking as many
     * steps as the rounded Euclidean length, and returns the first set pixel; the end point itself
     * is never sampled. Example: (10, 20) to (13, 24) gives distance 5, dx 0.6 and dy 0.8, and
     * samples i = 0..4. If the points coincide the distance is 0, the loop does not run and null
     * is returned.
     */
    private ResultPoint findBlackPoint(float fromX, float fromY, float toX, float toY) {
        int distance = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
        float dx = (toX - fromX) / distance;
        float dy = (toY - fromY) / distance;

        int x, y;
        for (int i = 0; i < distance; i++) {
            x = MathUtils.round(fromX + i * dx);
            y = MathUtils.round(fromY + i * dy);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }

        return null;
    }

    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean error = false;
        boolean success = false;
        boolean isTopOk = false, isBottomOk = false, isRightOk = false, isLeftOk = false;
        // lastPass records whether the current pass grew any side because of a set bit; the outer
        // loop repeats until a pass grows nothing.
        boolean lastPass = true;
        while (lastPass) {
            lastPass = false;
            boolean containsBlack = true;
            // Until a side first meets a set bit (isRightOk false) it keeps moving outward across
            // white lines; after that it moves only while its border column still contains a set
            // bit.
            while ((containsBlack || !isRightOk) && right < this.width) {
                containsBlack = this.containsBlack(top, bottom, right, false);
                if (containsBlack) {
                    right++;
                    lastPass = true;
                    isRightOk = true;
                } else if (!isRightOk) {
                    right++;
                }
            }
            // Reaching the image edge means the cluster could not be bounded, so the search fails.
            if (right >= this.width) {
                error = true;
                break;
            }

            containsBlack = true;
            while ((containsBlack || !isBottomOk) && bottom < this.height) {
                containsBlack = this.containsBlack(left, right, bottom, true);
                if (containsBlack) {
                    bottom++;
                    lastPass = true;
                    isBottomOk = true;
                } else if (!isBottomOk) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                error = true;
                break;
            }

            containsBlack = true;
            // Left and top grow toward 0, so their edge test is below 0 rather than at the image
            // size.
            while ((containsBlack || !isLeftOk) && left >= 0) {
                containsBlack = this.containsBlack(top, bottom, left, false);
                if (containsBlack) {
                    left--;
                    lastPass = true;
                    isLeftOk = true;
                } else if (!isLeftOk) {
                    left--;
                }
            }
            if (left < 0) {
                error = true;
                break;
            }

            containsBlack = true;
            while ((containsBlack || !isTopOk) && top >= 0) {
                containsBlack = this.containsBlack(left, right, top, true);
                if (containsBlack) {
                    top--;
                    lastPass = true;
                    isTopOk = true;
                } else if (!isTopOk) {
                    top--;
                }
            }
            if (top < 0) {
                error = true;
                break;
            }

            // success stays true once any pass has grown a side; the final pass grows nothing and
            // leaves it unchanged.
            if (lastPass)
                success = true;
        }
        if (error || !success) {
            throw NotFoundException.getNotFoundInstance();
        }
        {
            // maxSize is the box width and caps the diagonal length for all four corner searches.
            int maxSize = right - left;

            ResultPoint bitsTopLeft = null;
            int edgeLen = 1;
            // Each try tests a diagonal that cuts off the corner with legs edgeLen long, so a
            // growing edgeLen sweeps inward and the first hit is the set pixel nearest that corner
            // along the diagonal. With edgeLen 1 the only sample is (left, bottom - 1).
            while (bitsTopLeft == null && edgeLen < maxSize) {
                bitsTopLeft = findBlackPoint(left, bottom - edgeLen, left + edgeLen, bottom);
                edgeLen++;
            }
            if (bitsTopLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint bitsBottomLeft = null;
            edgeLen = 1;
            while (bitsBottomLeft == null && edgeLen < maxSize) {
                // Same sweep, run from the (left, top) corner of the box.
                bitsBottomLeft = findBlackPoint(left, top + edgeLen, left + edgeLen, top);
                edgeLen++;
            }
            if (bitsBottomLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint bitsBottomRight = null;
            edgeLen = 1;
            while (bitsBottomRight == null && edgeLen < maxSize) {
                bitsBottomRight = findBlackPoint(right, top + edgeLen, right - edgeLen, top);
                edgeLen++;
            }
            if (bitsBottomRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint bitsTopRight = null;
            edgeLen = 1;
            while (bitsTopRight == null && edgeLen < maxSize) {
                bitsTopRight = findBlackPoint(right, bottom - edgeLen, right - edgeLen, bottom);
                edgeLen++;
            }
            if (bitsTopRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Arguments are passed by position, so the second parameter receives bitsTopLeft and
            // the fourth receives bitsBottomLeft.
            return this.expandCorners(bitsTopRight, bitsTopLeft, bitsBottomRight, bitsBottomLeft);
        }
    }
}
