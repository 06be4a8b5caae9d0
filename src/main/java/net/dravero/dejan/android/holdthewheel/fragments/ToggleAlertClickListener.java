package net.dravero.dejan.android.holdthewheel.fragments;

import android.os.Bundle;
import android.view.View;

import net.dravero.dejan.android.holdthewheel.R;

/**
 * Opens a ToggleAlertDialog with its title and message passed as arguments, not constructor
 * values, so they survive the fragment being recreated.
 */
final class ToggleAlertClickListener implements View.OnClickListener {

	final MainFragment settings;

	ToggleAlertClickListener(MainFragment settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View v) {
		Bundle b = new Bundle();
		b.putString("title", settings.getResources().getString(R.string.toggle_alert_title));
		b.putString("message", settings.getResources().getString(R.string.toggle_alert_message));

		ToggleAlertDialog newFragment = new ToggleAlertDialog();
		newFragment.setArguments(b);
		newFragment.show(settings.getFragmentManager(), "toggleAlert");
	}

}
