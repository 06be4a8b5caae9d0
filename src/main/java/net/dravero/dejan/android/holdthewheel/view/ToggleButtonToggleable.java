/*
 * A ToggleButton that can be locked: while toggleable is false, toggle() does nothing, so clicks
 * leave the checked state alone while setChecked still changes it.
 */
package net.dravero.dejan.android.holdthewheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class ToggleButtonToggleable extends ToggleButton {
    /**
     * Starts as true, so the button acts like a plain ToggleButton until setToggleable(false) is
     * called.
     */
    private boolean toggleable = true;

    public ToggleButtonToggleable(Context context) {
        super(context);
    }

    public ToggleButtonToggleable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleButtonToggleable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToggleButtonToggleable(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setToggleable(boolean toggleable) {
        this.toggleable = toggleable;
    }

    @Override
    public void toggle() {
        if(this.toggleable) {
            super.toggle();
        }
    }
}
