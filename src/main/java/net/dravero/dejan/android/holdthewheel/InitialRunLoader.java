/*
 * Loader that runs WearSettingsSync.syncFromWear on a background thread, where its blocking calls
 * are allowed, and yields true when done. The loadStarted flag makes onStartLoading force a load
 * only once per loader instance.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.AsyncTaskLoader;
import android.content.Context;

public final class InitialRunLoader extends AsyncTaskLoader {

    private boolean loadStarted = false;

    public InitialRunLoader(Context context) {
        super(context);
    }

    @Override
    public final Object loadInBackground() {
        loadStarted = true;

        WearSettingsSync wearSettingsSync = new WearSettingsSync(getContext());
        wearSettingsSync.syncFromWear();


        return true;
    }

    @Override
    protected final void onStartLoading() {
        super.onStartLoading();
        if(!loadStarted){
            forceLoad();
        }
    }
}
