/*
 * Shows one detail section. onCreate builds the section from the request's section id and content,
 * sets the title, and hands the binding to DetailDesign to fill in header, image, contact buttons,
 * hours, texts and map. Any exception during setup finishes the activity, and detailSection stays
 * null if it failed before the section was built, which is why the menu methods check it. The menu
 * offers add-to-contacts and an image gallery, shown only when the section has contact info or
 * more than one image. The ImageManager created here is trimmed on pause and has its listeners
 * cleared on destroy.
 */
package com.synoro.infoapp.framework.detail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp.framework.imagegallery.OnImageGalleryClickListener;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.DetailViewBinding;

public class DetailActivity_2 extends InfoAppActivity {

    private DetailSection detailSection;
    private ImageManager imageManager;

    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            Request request = this.getRequest();
            DetailViewBinding binding = DataBindingUtil.setContentView(this, R.layout.detail_view);
            imageManager = new ImageManager(this);

            detailSection = new DetailSection(request.sectionId, request.content);
            this.setTitleAndScreenName(detailSection.getTitle());
            this.setupToolbarWithoutTitle(binding.appBarLayout);

            HoursOfOperationFormatter hoursFormatter = new HoursOfOperationFormatter(this);
            DetailDesign detailDesign = new DetailDesign(detailSection, hoursFormatter, binding, this.getLayoutInflater());
            detailDesign.applyDesign(imageManager);
        } catch (Exception e) {
            this.finish();
        }
    }

    public void onPause() {
        super.onPause();
        // Null when onCreate threw before creating it; the same check guards onDestroy.
        if (this.imageManager != null) {
            this.imageManager.removeFinishedDownloaders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.imageManager != null) {
            this.imageManager.clearListeners();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
        if (detailSection != null) {
            if (item.getItemId() == R.id.addContact) {
                if (detailSection.hasContactInfo()) {
                    new OnAddToContactsClickListener().onClick(detailSection, this);
                }

                // Counted as handled even without contact info, so this item never falls through
                // to the superclass.
                return true;
            } else if (item.getItemId() == R.id.imageGallery) {
                // The gallery item is visible only with two or more images (see
                // onPrepareOptionsMenu), while this click still checks only hasImages.
                if (detailSection.hasImages()) {
                    OnImageGalleryClickListener listener = new OnImageGalleryClickListener(detailSection.getGallery());
                    listener.click(this);
                }

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
    
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (detailSection != null) {
            MenuItem item = menu.findItem(R.id.imageGallery);
            // Exactly one image hides the gallery item; two or more show it.
            if (detailSection.getNumberOfImages() > 1) {
                item.setEnabled(true).setVisible(true);
            } else {
                item.setEnabled(false).setVisible(false);
            }

            item = menu.findItem(R.id.addContact);
            if (detailSection.hasContactInfo()) {
                item.setEnabled(true).setVisible(true);
            } else {
                item.setEnabled(false).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
