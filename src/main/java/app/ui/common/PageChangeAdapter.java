/*
 * Abstract ViewPager listener with empty onPageSelected and onPageScrollStateChanged, so
 * subclasses must supply only onPageScrolled.
 */
package app.ui.common;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
