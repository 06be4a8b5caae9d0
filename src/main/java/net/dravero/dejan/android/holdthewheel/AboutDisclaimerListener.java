/*
 * Opens the disclaimer dialog over the about screen when clicked, using that activity's fragment
 * manager and the tag "disclaimer", the same tag MainActivity uses for it.
 */
package net.dravero.dejan.android.holdthewheel;

import android.view.View;

import net.dravero.dejan.android.holdthewheel.fragments.DisclaimerDialogFragment;

final class AboutDisclaimerListener implements View.OnClickListener{

    final AboutActivity aboutActivity;

    AboutDisclaimerListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        DisclaimerDialogFragment disclaimerDialog = new DisclaimerDialogFragment();
        disclaimerDialog.show(aboutActivity.getFragmentManager(), "disclaimer");
    }
}
