// Stand-in for com.hookedonplay.decoviewlib.charts.SeriesItem (the DecoView library, served by no
// registry here): one arc of a DecoView, its colour, line width, range and current position.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    private final int color;
    private final float lineWidth;
    private final float minValue;
    private final float maxValue;
    private final float initialValue;
    private final boolean initialVisibility;

    private SeriesItem(Builder builder) {
        color = builder.color;
        lineWidth = builder.lineWidth;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        initialValue = builder.initialValue;
        initialVisibility = builder.initialVisibility;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public boolean getInitialVisibility() {
        return initialVisibility;
    }

    public static class Builder {
        private final int color;
        private float lineWidth = 30f;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private boolean initialVisibility = true;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
