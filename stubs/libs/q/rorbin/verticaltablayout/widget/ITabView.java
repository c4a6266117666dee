// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served here): what a tab shows.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /** Title text of a tab, its size (sp) and its colours when selected and not. */
    final class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;
        final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** Badge of a tab (no caller gives one; a tab without it shows none). */
    final class TabBadge {
        private TabBadge() {
        }
    }

    /** Icon of a tab (no caller gives one; a tab without it shows none). */
    final class TabIcon {
        private TabIcon() {
        }
    }
}
