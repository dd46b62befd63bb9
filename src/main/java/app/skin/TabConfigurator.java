package app.skin;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Gives the pager's tabs their titles, icons and colours, and marks the selected tab with its
 * colour; the others take tabBackgroundColor. tabLayout is null while the activity is stopped.
 */
public final class TabConfigurator implements ViewPager.OnPageChangeListener {
    public TabLayout tabLayout;
    public int tabBackgroundColor;
    private final ArrayList<Integer> colors = new ArrayList<>();

    public TabConfigurator(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void addTab(String title, int iconRes, int colorRes) {
        TabLayout.Tab tab = tabLayout.getTabAt(colors.size());
        tab.setText(title);
        tab.setIcon(iconRes);
        colors.add(ContextCompat.getColor(tabLayout.getContext(), colorRes));
    }

    public void selectTab(int position) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < colors.size(); i++) {
            tabLayout.getTabAt(i).view.setBackgroundColor(i == position ? colors.get(i) : tabBackgroundColor);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
