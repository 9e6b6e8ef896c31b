/*
 * Top-level grid screen that loads the main menu section without reading any launch Intent extras.
 */
package com.synoro.infoapp.framework;

import com.synoro.infoapp.framework.menuview.GridRecyclerViewInterfaceActivity;

public class MainActivity extends GridRecyclerViewInterfaceActivity {
    @Override
    protected Request getRequest() throws RequestBuildFailureException {
        return new Request(this);
    }
}
