/*
 * Keeps tab pages alive across swipes. The pager asks for a page through instantiateItem, which
 * adds the fragment once into the pager's own view and afterwards only shows it, while destroyItem
 * only hides it, so each fragment keeps its view and state. Each transaction commits at once, so
 * the fragment is attached before instantiateItem returns.
 */
package com.evtetec.wdpro.support.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter holding one fragment and title a tab, in the order they are added. Each page's
 * fragment is added to the pager (as its container) when the page is first built and hidden, not
 * removed, when it leaves.
 */
public class TabViewPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Same index as fragments; add keeps the two lists in step.
     */
    private final List<String> titles = new ArrayList<>();

    public TabViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void add(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // Tells the pager that the page count has changed.
        notifyDataSetChanged();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A fragment can only be added to a container with an id, so one is made if the pager
            // has none.
            if (container.getId() == View.NO_ID) {
                container.setId(View.generateViewId());
            }
            // Example tag: container id 5, position 2 gives "tab:5:2".
            transaction.add(container.getId(), fragment, "tab:" + container.getId() + ":" + position);
        }
        // Runs at once and even after the state is saved, so swipes never wait on a later commit.
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().hide((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager matches a page view to the fragment that owns it.
        return ((Fragment) object).getView() == view;
    }
}
