package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the NavigationTabBar library, which no registry serves: an empty view with the
 * constructor that layout inflation calls.
 */
public class NavigationTabBar extends View {
    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
