// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served here): size conversion.
package q.rorbin.verticaltablayout.util;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
