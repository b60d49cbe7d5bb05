/*
 * Posts a FILTER_CHANGED event with the current search text on every query change, reusing one
 * Event instance.
 */
package com.talvelor.appslocker.listener;

import android.support.v7.widget.SearchView.OnQueryTextListener;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;

import de.greenrobot.event.EventBus;

public class MainFragOnQueryTextListener implements OnQueryTextListener {
	private Event event;

	public MainFragOnQueryTextListener() {

		event = new Event(Constants.FILTER_CHANGED);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		event.setExtras(newText);
		EventBus.getDefault().post(event);
		// True marks the change as handled; submit returns false so the SearchView's default
		// handling runs.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

}
