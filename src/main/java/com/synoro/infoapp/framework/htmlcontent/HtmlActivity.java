/*
 * Screen that shows one HTML section in a WebView. onCreate builds an HtmlSection from the
 * request's section id and content, fills the header and toolbar, and loads the section's HTML
 * wrapped in a string-resource template. Any exception during creation finishes the activity. The
 * parsed section is kept in a field that the options menu reads, so the image gallery item appears
 * and works only after setup has built a section that has images.
 */
package com.synoro.infoapp.framework.htmlcontent;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp.framework.imagegallery.OnImageGalleryClickListener;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.ActivityHtmlBinding;

public class HtmlActivity extends InfoAppActivity {
    /**
     * Stays null if setup fails before the section is parsed, which is why both menu callbacks
     * check it.
     */
    private HtmlSection htmlSection = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // super.onCreate is inside the try as well, so a failure there also just finishes the
        // activity.
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.html, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        if (htmlSection != null) {
            // "image gallery" is only shown when the section has images
            MenuItem child = menu.findItem(R.id.imageGallery);
            if (htmlSection.hasImages()) {
                child.setEnabled(true).setVisible(true);
            } else {
                child.setEnabled(false).setVisible(false);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Opens the gallery with the image URLs that HtmlSection pulled out of the HTML.
        if (R.id.imageGallery == item.getItemId() && htmlSection != null) {
            (new OnImageGalleryClickListener(htmlSection.getImages())).click(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setup() throws RequestBuildFailureException, InvalidSectionException {
        Request request = getRequest();
        ActivityHtmlBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_html);
        WebView view = binding.webView;
        TextView title = binding.title;
        TextView subtitle = binding.subtitle;

        htmlSection = new HtmlSection(request.sectionId, request.content);
        String sectionTitle = htmlSection.getTitle();
        String sectionSubtitle = htmlSection.getSubtitle();
        // A non-empty subtitle moves the title out of the toolbar into the two header TextViews;
        // otherwise the toolbar shows the title and both TextViews are removed from the layout
        // with GONE.
        if (sectionSubtitle.length() > 0) {
            title.setText(sectionTitle);
            title.setVisibility(View.VISIBLE);
            subtitle.setText(sectionSubtitle);
            subtitle.setVisibility(View.VISIBLE);
            setupToolbarWithoutTitle(binding.appBarLayout);
        } else {
            setupToolbarWithTitle(binding.appBarLayout, sectionTitle);
            title.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        }

        // The section HTML, whose img tags HtmlSection has already removed, is substituted as the
        // template's format argument.
        String template = getString(R.string.html_template, htmlSection.getHtml());
        // The asset base URL lets relative references in the template or HTML resolve to files
        // bundled under AppResources/html.
        view.loadDataWithBaseURL("file:///android_asset/AppResources/html/", template,
                "text/html", "utf-8", "");
        setTitleAndScreenName(sectionTitle);
    }
}
