/*
 * Drives the list screen by wiring a RecyclerListViewAdapter built on the section and parent icon
 * into the RecyclerView, and refreshing it when new JSON arrives. onJSONUpdate rewrites the shared
 * MenuListSection and reruns updateView, which hands the adapter itself to UpdateAnimator as the
 * content to refresh. The hosting activity forwards onResume, onPause and onDestroy.
 */
package com.synoro.infoapp.framework.menuview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.image.ThumbnailManager;
import com.synoro.infoapp.framework.json.JSONUpdateListener;
import com.synoro.infoapp.framework.json.JSONUpdater;

import org.json.JSONObject;

class ListController implements JSONUpdateListener
{
    private final UpdateAnimator _animator = new UpdateAnimator();
    private final MenuListSection _section;
    private final ThumbnailManager _imageManager;
    private final RecyclerListViewAdapter _adapter;
    private final View _view;
    private final JSONUpdater _jsonUpdater;

    ListController(final MenuListSection section, String parentIcon, final Activity activity, final RecyclerView recyclerView)
    {
        _section = section;
        _imageManager = new ThumbnailManager(activity);
        final LayoutInflater inflater = activity.getLayoutInflater();
        // Called once here, since each call to addItemDecoration adds another separator.
        recyclerView.addItemDecoration(new HorizontalSeparatorDecoration(activity));
        // The adapter holds the same section object that onJSONUpdate rewrites.
        _adapter = new RecyclerListViewAdapter(section, inflater, _imageManager, parentIcon);
        recyclerView.setAdapter(_adapter);
        _view = recyclerView;
        _jsonUpdater = new JSONUpdater(activity, _section.getId(), this);
    }

    @Override
    public void onJSONUpdate(final JSONObject json) throws InvalidSectionException {
        _section.updateContent(json);
        updateView();
    }

    void updateView(){
        // Unlike the grid, nothing is split here; the adapter is passed as the content the
        // animator acts on.
        _animator.onUpdate(_view, _adapter);
    }

    void onPause(){
        _imageManager.removeFinishedDownloaders();
    }

    void onResume(){
        _jsonUpdater.checkForUpdate();
    }

    void onDestroy(){
        _jsonUpdater.clearListener();
        _imageManager.clearListeners();
        _adapter.onDestroy();
    }
}
