/*
 * Declares an activity that extends a and adds no members.
 */
package net.dravero.dejan.android.holdthewheel;

import android.support.wearable.a.a;

public class ResultActivity extends a {

}
