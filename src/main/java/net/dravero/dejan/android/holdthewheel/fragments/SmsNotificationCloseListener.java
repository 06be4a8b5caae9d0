/*
 * Hides the SMS in-app notice and records sms_in_app_notification_closed with an asynchronous
 * apply, so onViewCreated does not show the notice again.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.view.View;

final class SmsNotificationCloseListener implements View.OnClickListener {
    final MainFragment fragment;

    SmsNotificationCloseListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.preferencesEditor.putBoolean("sms_in_app_notification_closed", true).apply();
        fragment.smsNotificationView.setVisibility(View.GONE);
    }
}
