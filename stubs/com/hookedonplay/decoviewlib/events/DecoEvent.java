// Stand-in for com.hookedonplay.decoviewlib.events.DecoEvent (the DecoView library, served by no
// registry here): a move of one series (by index) to a new position, after a delay.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    private final float endPosition;
    private final int index;
    private final long delay;

    private DecoEvent(Builder builder) {
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {
        private final float endPosition;
        private int index = -1;
        private long delay;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
