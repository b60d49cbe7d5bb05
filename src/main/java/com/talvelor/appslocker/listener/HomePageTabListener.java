/*
 * Forwards tab selections to the EventBus as a HOME_TAB_CHANGED event carrying the selected tab
 * position.
 */
package com.talvelor.appslocker.listener;

import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;

import de.greenrobot.event.EventBus;

public class HomePageTabListener implements OnTabSelectedListener {
	private Event event;

	public HomePageTabListener() {

		event = new Event(Constants.HOME_TAB_CHANGED);
	}

	@Override
	public void onTabReselected(Tab tab) {
	}

	@Override
	public void onTabSelected(Tab tab) {
		// A single Event instance is reused, so subscribers receive the same object each time with
		// its int extra overwritten.
		event.setIntExtras(tab.getPosition());
		EventBus.getDefault().post(event);
	}

	@Override
	public void onTabUnselected(Tab tab) {
	}
}
