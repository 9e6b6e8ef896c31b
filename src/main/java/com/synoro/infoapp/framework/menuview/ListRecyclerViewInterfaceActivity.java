/*
 * Activity hosting the list menu: reads the launch request, inflates the list layout with its
 * toolbar, and hands the section, parent icon and RecyclerView to a ListController. Lifecycle
 * calls reach the controller only when setup succeeded; any exception in onCreate finishes the
 * activity and leaves controller null.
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
import com.synoro.infoapp2.databinding.ListViewBinding;

/**
 * Show a list of menu items
 */
public class ListRecyclerViewInterfaceActivity extends InfoAppActivity
{
    private ListController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception ignored) {
            // Any failure, such as a request that cannot be built or section JSON that
            // MenuListSection rejects, ends the screen.
            finish();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        if(controller != null){
            controller.onResume();
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        if(controller != null){
            controller.onPause();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(controller != null){
            controller.onDestroy();
            controller = null;
        }
    }

    private void setup() throws RequestBuildFailureException, InvalidSectionException {
        final Request request = getRequest();
        final ListViewBinding binding = DataBindingUtil.setContentView(this, R.layout.list_view);
        final MenuListSection section = new MenuListSection(request.sectionId, request.content, new JSONManager(this));
        setTitleAndScreenName(section.getTitle());

        setupToolbarWithTitle(binding.appBarLayout, section.getTitle());

        // The parent icon from the request is passed down so rows can show it as a fallback image
        // and forward it when opening child sections.
        controller = new ListController(section, request.parentIcon, this, binding.contentRecyclerView);
        controller.updateView();
    }
}
