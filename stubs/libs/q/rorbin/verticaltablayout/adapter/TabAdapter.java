// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served here): the tabs of a
// VerticalTabLayout.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** Background resource of a tab; 0 = none. */
    int getBackground(int position);
}
