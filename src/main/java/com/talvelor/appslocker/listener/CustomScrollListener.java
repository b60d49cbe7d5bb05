package com.talvelor.appslocker.listener;

import android.widget.AbsListView;
import android.widget.ListView;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;

import de.greenrobot.event.EventBus;

/**
 * Posts SCROLL_STATE_CHANGED on each scroll-state change of a list, with true once the list
 * rests, so its rows draw the real icons again.
 */
public class CustomScrollListener implements AbsListView.OnScrollListener {

	public CustomScrollListener(ListView list) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		EventBus.getDefault().post(new Event(Constants.SCROLL_STATE_CHANGED,
				scrollState == SCROLL_STATE_IDLE));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
