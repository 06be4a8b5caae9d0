// Stand-in for the wearable support library's WearableListView: a ListView whose click listener
// hears the position tapped.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WearableListView extends ListView {

    public interface ClickListener {
        /**
         * Hears a position, whereas WearableListView's listener gets a ViewHolder.
         */
        void onClick(int position);
    }

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(final ClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onClick(position));
    }
}
