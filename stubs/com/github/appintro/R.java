// Stand-in for the R class of the AppIntro library (com.github.appintro): the ids of the views
// that the AppIntro stand-in builds. The values lie outside the app's own resource package (0x7f).
package com.github.appintro;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int background = 0x7e0b0001;
        public static final int view_pager = 0x7e0b0002;
        public static final int skip = 0x7e0b0003;
        public static final int next = 0x7e0b0004;
        public static final int done = 0x7e0b0005;

        private id() {
        }
    }
}
