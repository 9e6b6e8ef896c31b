/*
 * Activity hosting the grid menu: builds the section from the launch request, inflates the grid
 * layout, and hands both to a GridController whose lifecycle hooks it forwards. Any failure during
 * creation finishes the activity and leaves controller null, which each later hook checks before
 * use.
 */
package com.synoro.infoapp.framework.menuview;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp.framework.json.JSONManager;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.GridViewBinding;

/**
 * Show a grid of menu items
 */
public class GridRecyclerViewInterfaceActivity extends InfoAppActivity
{
    private GridController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception ignored) {
            // Any exception, such as a request that cannot be built or section JSON that
            // MenuListSection rejects, closes the screen instead of showing a half-built one.
            finish();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(controller != null) controller.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(controller != null) controller.onPause();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(controller != null){
            controller.onDestroy();
            // Dropped after teardown so no later lifecycle call reaches a destroyed controller.
            controller = null;
        }
    }

    private void setup() throws RequestBuildFailureException, InvalidSectionException {
        final Request request = getRequest();
        final MenuListSection section = new MenuListSection(request.sectionId, request.content, new JSONManager(this));
        final GridViewBinding binding = DataBindingUtil.setContentView(this, R.layout.grid_view);

        setTitleAndScreenName(section.getTitle());
        controller = new GridController(section, this, binding);
        // Fills the grid from the JSON already in the request, before any update check made on
        // resume.
        controller.updateView();
    }
}
