/*
 * Two-page pager with the library browser first and starred files second. A page-change listener
 * gets this fragment, and setCurrentPosition records the selected page in currentPosition.
 */
package com.dordalor.cloud.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.view.*;

import com.dordalor.cloud.R;

public class TabsFragment extends Fragment {
	int currentPosition;

	static int setCurrentPosition(TabsFragment fragment, int position) {
		return fragment.currentPosition = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewPager pager = new ViewPager(getActivity());
		// FragmentPagerAdapter tags its pages with the pager's id, so a fixed id lets them be
		// found again after recreation.
		pager.setId(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new ReposFragment() : new StarredFragment();
			}
		});
		pager.setOnPageChangeListener(new TabsFragment$1(this));
		return pager;
	}
}
