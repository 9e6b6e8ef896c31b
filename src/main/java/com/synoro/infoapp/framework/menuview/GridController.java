/*
 * Drives the grid screen by splitting a MenuListSection's subsections between a main grid adapter
 * and a capped social media strip, and refreshing both when new JSON arrives for the section. The
 * JSONUpdater calls onJSONUpdate, which rewrites the section and reruns updateView. updateView
 * hands this object to UpdateAnimator as the content whose methods act on both adapters together.
 * The owning activity must forward onResume, onPause and onDestroy, which start and stop the
 * rotator, ask for an update, and detach listeners.
 */
package com.synoro.infoapp.framework.menuview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.image.ThumbnailManager;
import com.synoro.infoapp.framework.json.JSONUpdateListener;
import com.synoro.infoapp.framework.json.JSONUpdater;
import com.synoro.infoapp.framework.slider.Rotator;
import com.synoro.infoapp2.databinding.GridViewBinding;

import java.util.ArrayList;

import org.json.JSONObject;

class GridController implements JSONUpdateListener, UpdatableContent
{
    /**
     * Cap on items in the social strip; social sections past the fourth fall into the main grid
     * instead.
     */
    private static final int MAXIMUM_SOCIAL_MEDIA_ITEMS = 4;
    private final UpdateAnimator _animator = new UpdateAnimator();
    private final MenuListSection _section;
    private final ThumbnailManager _imageManager;
    private final RecyclerGridViewAdapter _mainMenuAdapter;
    private final RecyclerGridSocialViewAdapter _socialMediaAdapter;
    private final Rotator _rotator;
    private final View _divider;
    private final View _view;
    private final JSONUpdater _jsonUpdater;

    GridController(final MenuListSection section, AppCompatActivity activity, final GridViewBinding binding)
    {
        _section = section;
        _imageManager = new ThumbnailManager(activity);

        final LayoutInflater inflater = activity.getLayoutInflater();
        _mainMenuAdapter = new RecyclerGridViewAdapter(_imageManager, inflater);
        _socialMediaAdapter = new RecyclerGridSocialViewAdapter(_imageManager, inflater);

        binding.contentRecyclerView.setAdapter(_mainMenuAdapter);
        binding.gridSocialMediaView.setAdapter(_socialMediaAdapter);

        _rotator = new Rotator(activity, binding.viewPager);
        _divider = binding.divider;
        _view = binding.animatedView;
        // Passing this registers the controller as the listener that onJSONUpdate answers;
        // onDestroy clears it again.
        _jsonUpdater = new JSONUpdater(activity, _section.getId(), this);
    }

    @Override
    public boolean hasContent() {
        return this._mainMenuAdapter.hasContent() || this._socialMediaAdapter.hasContent();
    }

    @Override
    public void clearContent(){
        this._mainMenuAdapter.clearContent();
        this._socialMediaAdapter.clearContent();
    }

    @Override
    public void updateContent(){
        this._mainMenuAdapter.updateContent();
        this._socialMediaAdapter.updateContent();
    }

    @Override
    public void onJSONUpdate(final JSONObject json) throws InvalidSectionException {
        _section.updateContent(json);
        updateView();
    }

    void updateView(){
        // Each call builds fresh MenuItemSection objects from the section's stored ids, so the
        // split reflects the latest section JSON.
        final ArrayList<MenuItemSection> subsections = _section.getSubsections();
        final ArrayList<MenuItemSection> mainMenuSections = new ArrayList<>();
        final ArrayList<MenuItemSection> socialMediaSections = new ArrayList<>();

        int socialMediaItems = 0;
        // Order is kept within each list. Example: for kinds social, web, social, social, social,
        // social, the first four social items go to the strip, and the main grid gets the web item
        // followed by the fifth social item.
        for (MenuItemSection subsection : subsections){
            if (subsection.isSocialMediaSection() && (socialMediaItems < MAXIMUM_SOCIAL_MEDIA_ITEMS)) {
                socialMediaSections.add(subsection);
                socialMediaItems++;
            }else {
                mainMenuSections.add(subsection);
            }
        }

        // The divider separating the strip shows only when the strip has at least one item.
        if(socialMediaItems > 0){
            _divider.setVisibility(View.VISIBLE);
        }else{
            _divider.setVisibility(View.GONE);
        }

        _mainMenuAdapter.updateSections(mainMenuSections);
        _socialMediaAdapter.updateSections(socialMediaSections);
        // Runs after both adapters hold their new lists, passing this controller so the animator
        // works on both adapters at once.
        _animator.onUpdate(_view, this);
    }

    void onPause(){
        _rotator.stop();
        _imageManager.removeFinishedDownloaders();
    }

    void onResume(){
        _rotator.start();
        // Asks the updater, whose listener is this controller, to check for newer section JSON
        // each time the screen returns.
        _jsonUpdater.checkForUpdate();
    }

    void onDestroy(){
        // Detaches this controller and the image listeners before the adapters and rotator are
        // torn down.
        _jsonUpdater.clearListener();
        _imageManager.clearListeners();
        _mainMenuAdapter.onDestroy();
        _socialMediaAdapter.onDestroy();
        _rotator.onDestroy();
    }
}
