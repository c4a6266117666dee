// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served here): one tab, its title
// in the selected or normal colour and a bar at its left edge while selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows only a title, in its selected or normal colour, and a 3 dp bar at the left edge while
 * checked; this stub draws no icon or badge, and setTitle(null) keeps the previous title.
 */
public class TabView extends FrameLayout implements ITabView {
    private final TextView titleView;
    private final View indicatorView;
    private ITabView.TabTitle title = new ITabView.TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorView = new View(context);
        int barWidth = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        addView(indicatorView, new LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setClickable(true);
        refresh();
    }

    public void setTitle(ITabView.TabTitle title) {
        if (title != null) {
            this.title = title;
        }
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        titleView.setText(title.content);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        titleView.setTextColor(checked ? title.colorSelected : title.colorNormal);
        indicatorView.setBackgroundColor(title.colorSelected);
        indicatorView.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
