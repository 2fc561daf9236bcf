/*
 * Serves fragments by position from the given list, counts pages by that list, and takes titles
 * from a parallel titles list.
 */
package health.lm.com.component_base.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i is titled titles[i].
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> frags;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> frags, List<String> titles) {
        // With this behavior only the visible page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.frags = frags;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is null or shorter than frags, the pages without a title get null instead of
        // throwing.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
