/*
 * Shows ToggleAlertDialog on click, passing the fragment's fragment manager and resources.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.view.View;

final class ToggleAlertClickListener implements View.OnClickListener {

	final MainFragment fragment;

	ToggleAlertClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ToggleAlertDialog.show(fragment.getFragmentManager(), fragment.getResources());
	}

}
