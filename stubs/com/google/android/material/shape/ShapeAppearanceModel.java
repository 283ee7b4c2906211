// Stand-in for com.google.android.material's ShapeAppearanceModel: the corner family and size of each of a shape's
// four corners, built with its Builder.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    /**
     * Families are CornerFamily ints here, where the library keeps a CornerTreatment object for
     * each corner.
     */
    final int topLeftFamily;
    final int topRightFamily;
    final int bottomRightFamily;
    final int bottomLeftFamily;
    final float topLeftSize;
    final float topRightSize;
    final float bottomRightSize;
    final float bottomLeftSize;

    public static final class Builder {
        private int topLeftFamily = CornerFamily.ROUNDED;
        private int topRightFamily = CornerFamily.ROUNDED;
        private int bottomRightFamily = CornerFamily.ROUNDED;
        private int bottomLeftFamily = CornerFamily.ROUNDED;
        private float topLeftSize;
        private float topRightSize;
        private float bottomRightSize;
        private float bottomLeftSize;

        public Builder() {
        }

        public Builder(ShapeAppearanceModel other) {
            topLeftFamily = other.topLeftFamily;
            topRightFamily = other.topRightFamily;
            bottomRightFamily = other.bottomRightFamily;
            bottomLeftFamily = other.bottomLeftFamily;
            topLeftSize = other.topLeftSize;
            topRightSize = other.topRightSize;
            bottomRightSize = other.bottomRightSize;
            bottomLeftSize = other.bottomLeftSize;
        }

        public Builder setAllCorners(int cornerFamily, float cornerSize) {
            return setTopLeftCorner(cornerFamily, cornerSize).setTopRightCorner(cornerFamily, cornerSize)
                    .setBottomRightCorner(cornerFamily, cornerSize).setBottomLeftCorner(cornerFamily, cornerSize);
        }

        public Builder setAllCornerSizes(float cornerSize) {
            topLeftSize = topRightSize = bottomRightSize = bottomLeftSize = cornerSize;
            return this;
        }

        public Builder setTopLeftCorner(int cornerFamily, float cornerSize) {
            topLeftFamily = cornerFamily;
            topLeftSize = cornerSize;
            return this;
        }

        public Builder setTopRightCorner(int cornerFamily, float cornerSize) {
            topRightFamily = cornerFamily;
            topRightSize = cornerSize;
            return this;
        }

        public Builder setBottomRightCorner(int cornerFamily, float cornerSize) {
            bottomRightFamily = cornerFamily;
            bottomRightSize = cornerSize;
            return this;
        }

        public Builder setBottomLeftCorner(int cornerFamily, float cornerSize) {
            bottomLeftFamily = cornerFamily;
            bottomLeftSize = cornerSize;
            return this;
        }

        public Builder setTopLeftCornerSize(float cornerSize) {
            topLeftSize = cornerSize;
            return this;
        }

        public Builder setTopRightCornerSize(float cornerSize) {
            topRightSize = cornerSize;
            return this;
        }

        public Builder setBottomRightCornerSize(float cornerSize) {
            bottomRightSize = cornerSize;
            return this;
        }

        public Builder setBottomLeftCornerSize(float cornerSize) {
            bottomLeftSize = cornerSize;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }

    private ShapeAppearanceModel(Builder b) {
        topLeftFamily = b.topLeftFamily;
        topRightFamily = b.topRightFamily;
        bottomRightFamily = b.bottomRightFamily;
        bottomLeftFamily = b.bottomLeftFamily;
        topLeftSize = b.topLeftSize;
        topRightSize = b.topRightSize;
        bottomRightSize = b.bottomRightSize;
        bottomLeftSize = b.bottomLeftSize;
    }

    public ShapeAppearanceModel() {
        this(new Builder());
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Returns a plain float, unlike the library, whose corner-size getters return CornerSize
     * objects.
     */
    public float getTopLeftCornerSize() {
        return topLeftSize;
    }

    public float getTopRightCornerSize() {
        return topRightSize;
    }

    public float getBottomRightCornerSize() {
        return bottomRightSize;
    }

    public float getBottomLeftCornerSize() {
        return bottomLeftSize;
    }
}
