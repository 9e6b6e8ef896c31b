/*
 * Covers the main menu and the list menu screens: the item grid, the social row and its divider,
 * the rotating slider, and what a tap opens. It also covers MenuItemSection validation and click
 * rules, view holders that are bound again, MenuListSection's filtering of subsections, and images
 * in list rows. Most tests launch first, then rewrite section files with AppHost.writeJson before
 * starting an activity, so the activity reads the changed JSON. The item and listTen helpers build
 * sections and intents directly, without tapping.
 */
package com.synoro.infoapp.framework.menuview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp.framework.image.ThumbnailManager;
import com.synoro.infoapp.framework.json.JSONManager;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.ActivityMenuGridItemRecyclerViewBinding;
import com.synoro.infoapp2.databinding.ActivityMenuListItemRecyclerViewBinding;
import com.synoro.infoapp2.databinding.SocialMediaGridItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void mainMenuShowsItemsSocialRowAndRotatingSlider() {
        MainActivity main = AppHost.start(AppHost.launch());
        RecyclerView grid = main.findViewById(R.id.contentRecyclerView);
        RecyclerView social = main.findViewById(R.id.gridSocialMediaView);
        // With the launch content, the grid holds six items and the social row two.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(2, social.getAdapter().getItemCount());
        assertEquals("Places", ((TextView) grid.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        ImageView icon = grid.getChildAt(0).findViewById(R.id.imageViewIcon);
        // The first item's icon is the bundled icon_list drawable.
        assertEquals(R.drawable.icon_list, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A social cell exposes the item title as its icon's content description.
        assertEquals("Social A", social.getChildAt(0).findViewById(R.id.imageViewIcon).getContentDescription());
        // The divider shows because the social row has items.
        assertEquals(View.VISIBLE, main.findViewById(R.id.divider).getVisibility());

        ViewPager slider = main.findViewById(R.id.viewPager);
        assertEquals(2, slider.getAdapter().getCount());
        int first = slider.getCurrentItem();
        // The slider changes page on its own; the wait never ends if the current item stays put.
        AppHost.waitFor(() -> slider.getCurrentItem() != first);
    }

    @Test
    public void socialRowTakesAtMostFourItemsAndItsDividerHidesWhenEmpty() {
        // Launch first, then overwrite menu section 1 and add sections 70 to 74 before
        // MainActivity starts, so the activity reads these files.
        Intent start = AppHost.launch();
        StringBuilder sections = new StringBuilder();
        for (int id = 70; id < 75; id++) {
            // The five sections share one shape, and "S" plus the id keeps each title distinct.
            AppHost.writeJson(id, "{\"title\": \"S" + id + "\", \"type\": 20300, \"service\": 1, \"profile_id\": \"p\"}");
            // A comma goes before every entry except the first, so the array stays valid JSON.
            sections.append(id == 70 ? "" : ",").append("{\"id\": ").append(id).append("}");
        }
        AppHost.writeJson(1, "{\"title\": \"M\", \"design\": 1, \"sections\": [" + sections + "]}");
        MainActivity main = AppHost.start(start);
        // Of the five sections, four land in the social row and the remaining one in the main
        // grid.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.gridSocialMediaView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.contentRecyclerView)).getAdapter().getItemCount());

        // With only section 60, the social row is empty and the divider is hidden.
        AppHost.writeJson(1, "{\"title\": \"M\", \"design\": 1, \"sections\": [{\"id\": 60}]}");
        main = AppHost.start(start);
        assertEquals(View.GONE, main.findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void tappingAnItemOpensItsScreenOrItsUrlInACustomTab() {
        MainActivity main = AppHost.start(AppHost.launch());
        // Item 0 opens the list screen and passes its section id, 10, in the sectionId extra.
        Intent list = AppHost.tapItem(main, 0);
        assertEquals(ListRecyclerViewInterfaceActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(10, list.getIntExtra("sectionId", -1));

        // Item 5 opens its URL in a custom tab: an ACTION_VIEW intent that carries the custom tabs
        // session extra.
        Intent tab = AppHost.tapItem(main, 5);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.infoapp.example/town", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        RecyclerView social = main.findViewById(R.id.gridSocialMediaView);
        // Social cells open their profile URLs the same way.
        assertEquals("https://facebook.com/bayport", AppHost.tap(social.getChildAt(0)).getDataString());
        assertEquals("https://twitter.com/bayport", AppHost.tap(social.getChildAt(1)).getDataString());
    }

    @Test
    public void menuItemRulesForUrlsSocialItemsAndUnknownServices() throws Exception {
        // A URL item with a mixed-case host still counts as social and clicks through a
        // UrlLauncher. The next item, with another type and host, does not count.
        MenuItemSection web = item("{\"title\": \"W\", \"type\": 21000, \"url\": \"https://m.YouTube.com/x\"}");
        assertTrue(web.isSocialMediaSection());
        assertTrue(web.getOnClickListener() instanceof UrlLauncher);
        assertFalse(item("{\"title\": \"W\", \"type\": 21200, \"url\": \"https://video.example/x\"}").isSocialMediaSection());
        assertTrue(item("{\"title\": \"D\", \"type\": 20100}").isDetailSection());
        // A type 20106 item gets no click listener.
        assertNull(item("{\"title\": \"E\", \"type\": 20106}").getOnClickListener());
        // Each of these is rejected: service 2 on a 20300 item, a 21000 item without a url, and a
        // section without a title.
        for (String bad : new String[] {
                "{\"title\": \"S\", \"type\": 20300, \"service\": 2, \"profile_id\": \"p\"}",
                "{\"title\": \"W\", \"type\": 21000}",
                "{\"type\": 20100}"}) {
            try {
                item(bad);
                fail("accepted " + bad);
            } catch (InvalidSectionException expected) {
            }
        }
    }

    @Test
    public void aReboundCellOrRowKeepsNothingOfThePreviousItem() throws Exception {
        MainActivity main = AppHost.start(AppHost.launch());
        LayoutInflater inflater = main.getLayoutInflater();
        ThumbnailManager images = new ThumbnailManager(main);
        MenuItemSection web = item("{\"title\": \"W\", \"type\": 21000, \"url\": \"https://www.infoapp.example/x\", \"icon\": {\"path\": \"Icon_Web\"}}");
        MenuItemSection plain = item("{\"title\": \"E\", \"type\": 20106, \"defaultIcon\": {\"path\": \"https://images.infoapp.example/images/none.png\"}}");
        MenuItemGridViewHolder cell = new MenuItemGridViewHolder(ActivityMenuGridItemRecyclerViewBinding.inflate(inflater));
        SocialMenuItemGridViewHolder social = new SocialMenuItemGridViewHolder(SocialMediaGridItemBinding.inflate(inflater));
        MenuItemListViewHolder row = new MenuItemListViewHolder(ActivityMenuListItemRecyclerViewBinding.inflate(inflater));
        // Each holder is bound to the web item and then to the plain one, so the checks below
        // catch anything left over from the first binding.
        for (MenuItemSection section : List.of(web, plain)) {
            cell.setContent(section, images);
            social.setContent(section, images);
            row.setContent(section, images, "");
        }
        // performClick returns false when no listener is set, so the web item's listener did not
        // survive the second binding.
        assertFalse(cell.itemView.performClick());
        assertFalse(social.itemView.performClick());
        assertFalse(row.itemView.performClick());
        // The plain item's default icon is a URL with nothing cached. The icon views end up empty
        // instead of still showing Icon_Web.
        assertNull(((ImageView) cell.itemView.findViewById(R.id.imageViewIcon)).getDrawable());
        assertNull(((ImageView) social.itemView.findViewById(R.id.imageViewIcon)).getDrawable());
    }

    @Test
    public void menuListSkipsBadOrMissingEntriesAndNeedsItsSections() throws Exception {
        AppHost.launch();
        // Section 72 carries service 9, which MenuItemSection rejects.
        AppHost.writeJson(72, "{\"title\": \"S\", \"type\": 20300, \"service\": 9, \"profile_id\": \"p\"}");
        JSONManager manager = new JSONManager(RuntimeEnvironment.getApplication());
        MenuListSection menu = new MenuListSection(5, new JSONObject(
                "{\"title\": \"M\", \"sections\": [{\"id\": 60}, {\"no\": 1}, {\"id\": 404}, {\"id\": 72}, {\"id\": 70}]}"), manager);
        List<String> titles = new ArrayList<>();
        for (MenuItemSection section : menu.getSubsections()) {
            titles.add(section.getTitle());
        }
        assertEquals(List.of("Town website", "Social A"), titles);
        try {
            // Without a sections array, the constructor throws InvalidSectionException.
            new MenuListSection(5, new JSONObject("{\"title\": \"M\"}"), manager);
            fail("a menu without sections");
        } catch (InvalidSectionException expected) {
        }
    }

    @Test
    public void listMenuShowsTitlesSubtitlesAndItemImagesWithTheIconAsDefault() {
        MainActivity main = AppHost.start(AppHost.launch());
        ListRecyclerViewInterfaceActivity list = AppHost.start(AppHost.tapItem(main, 0));
        RecyclerView rows = list.findViewById(R.id.contentRecyclerView);
        // Section 10 holds two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Harbor Museum", text(rows.getChildAt(0), R.id.textViewTitle));
        assertEquals("Exhibits and tours", text(rows.getChildAt(0), R.id.textViewSubtitle));
        // The first row's item image loads asynchronously and becomes visible once it arrives.
        AppHost.waitFor(() -> rows.getChildAt(0).findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        // The second row has no image of its own, so it shows the list's icon, icon_list, as the
        // default.
        ImageView icon = rows.getChildAt(1).findViewById(R.id.imageViewIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.icon_list, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The screen takes its title from the list section, which is the same "Places" shown on
        // the main menu item.
        assertEquals("Places", list.getTitle().toString());
    }

    @Test
    public void theParentIconIsTheDefaultWhenTheListHasNoneAndOtherDesignsShowNoImages() {
        Intent start = AppHost.launch();
        // Design 3 with a list that has no icon of its own, so the PARENT_ICON extra supplies
        // icon_web.
        AppHost.writeJson(10, "{\"title\": \"P\", \"design\": 3, \"sections\": [{\"id\": 12}]}");
        ListRecyclerViewInterfaceActivity list = AppHost.start(listTen(start).putExtra("PARENT_ICON", "icon_web"));
        ImageView icon = ((RecyclerView) list.findViewById(R.id.contentRecyclerView)).getChildAt(0).findViewById(R.id.imageViewIcon);
        assertEquals(R.drawable.icon_web, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Under design 1, the row's image container is gone.
        AppHost.writeJson(10, "{\"title\": \"P\", \"design\": 1, \"sections\": [{\"id\": 11}]}");
        list = AppHost.start(listTen(start));
        View row = ((RecyclerView) list.findViewById(R.id.contentRecyclerView)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.containerImage).getVisibility());
    }

    /** The intent that opens section 10 as a list screen, as a menu item would. */
    private static Intent listTen(Intent start) {
        return new Intent(start).setClassName(RuntimeEnvironment.getApplication(), ListRecyclerViewInterfaceActivity.class.getName())
                .putExtra("sectionId", 10);
    }

    /**
     * Reads the text of the TextView with the given id inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Wraps the JSON as section 7; invalid input makes the constructor throw
     * InvalidSectionException.
     */
    private static MenuItemSection item(String json) throws Exception {
        return new MenuItemSection(7, new JSONObject(json));
    }
}
