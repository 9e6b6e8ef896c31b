/*
 * Maps layout resource ids and root view tags to binding classes for the Android data binding
 * library, so that an inflated layout gets its matching ViewDataBinding. getDataBinder first turns
 * a resource id into a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * switches on that number and checks the root view's tag string to pick the default or landscape
 * binding class. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a BR variable id into its name. The lookup tables are filled in static
 * initializers, and no method here changes them afterwards.
 */
package com.synoro.infoapp2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synoro.infoapp2.databinding.ActivityCalendarListItemBindingImpl;
import com.synoro.infoapp2.databinding.ActivityDetailTextLineBindingImpl;
import com.synoro.infoapp2.databinding.ActivityHtmlBindingImpl;
import com.synoro.infoapp2.databinding.ActivityImageGalleryBindingImpl;
import com.synoro.infoapp2.databinding.ActivityImageGalleryBindingLandImpl;
import com.synoro.infoapp2.databinding.ActivityLoadingBindingImpl;
import com.synoro.infoapp2.databinding.ActivityMenuGridItemRecyclerViewBindingImpl;
import com.synoro.infoapp2.databinding.ActivityMenuListItemRecyclerViewBindingImpl;
import com.synoro.infoapp2.databinding.ActivityNotificationListItemBindingImpl;
import com.synoro.infoapp2.databinding.AppBarLayoutBindingImpl;
import com.synoro.infoapp2.databinding.CalendarDetailViewBindingImpl;
import com.synoro.infoapp2.databinding.DetailButtonTextBindingImpl;
import com.synoro.infoapp2.databinding.DetailViewBindingImpl;
import com.synoro.infoapp2.databinding.EmailButtonBindingImpl;
import com.synoro.infoapp2.databinding.FragmentImageBindingImpl;
import com.synoro.infoapp2.databinding.FragmentImageBindingLandImpl;
import com.synoro.infoapp2.databinding.GridViewBindingImpl;
import com.synoro.infoapp2.databinding.ListViewBindingImpl;
import com.synoro.infoapp2.databinding.MapBindingImpl;
import com.synoro.infoapp2.databinding.PhoneButtonBindingImpl;
import com.synoro.infoapp2.databinding.SocialMediaGridItemBindingImpl;
import com.synoro.infoapp2.databinding.TableRowBindingImpl;
import com.synoro.infoapp2.databinding.TextBindingImpl;
import com.synoro.infoapp2.databinding.WebButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These local numbers are the switch cases in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can only mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCALENDARLISTITEM = 1;

  private static final int LAYOUT_ACTIVITYDETAILTEXTLINE = 2;

  private static final int LAYOUT_ACTIVITYHTML = 3;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 4;

  private static final int LAYOUT_ACTIVITYLOADING = 5;

  private static final int LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW = 6;

  private static final int LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW = 7;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLISTITEM = 8;

  private static final int LAYOUT_APPBARLAYOUT = 9;

  private static final int LAYOUT_CALENDARDETAILVIEW = 10;

  private static final int LAYOUT_DETAILBUTTONTEXT = 11;

  private static final int LAYOUT_DETAILVIEW = 12;

  private static final int LAYOUT_EMAILBUTTON = 13;

  private static final int LAYOUT_FRAGMENTIMAGE = 14;

  private static final int LAYOUT_GRIDVIEW = 15;

  private static final int LAYOUT_LISTVIEW = 16;

  private static final int LAYOUT_MAP = 17;

  private static final int LAYOUT_PHONEBUTTON = 18;

  private static final int LAYOUT_SOCIALMEDIAGRIDITEM = 19;

  private static final int LAYOUT_TABLEROW = 20;

  private static final int LAYOUT_TEXT = 21;

  private static final int LAYOUT_WEBBUTTON = 22;

  /**
   * Maps R.layout resource ids to the local numbers above, sized for the 22 layouts put into it
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout gets one entry, including activity_image_gallery and fragment_image: their
    // landscape variants share the resource id and are told apart only by the tag in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_list_item, LAYOUT_ACTIVITYCALENDARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_text_line, LAYOUT_ACTIVITYDETAILTEXTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html, LAYOUT_ACTIVITYHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_grid_item_recycler_view, LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_list_item_recycler_view, LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list_item, LAYOUT_ACTIVITYNOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout, LAYOUT_APPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_detail_view, LAYOUT_CALENDARDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_button_text, LAYOUT_DETAILBUTTONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_view, LAYOUT_DETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_button, LAYOUT_EMAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_view, LAYOUT_GRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view, LAYOUT_LISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map, LAYOUT_MAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_button, LAYOUT_PHONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_media_grid_item, LAYOUT_SOCIALMEDIAGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_row, LAYOUT_TABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text, LAYOUT_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_button, LAYOUT_WEBBUTTON);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not in the lookup. For a
   * known layout, a null tag throws RuntimeException, and a tag that matches no variant of that
   * layout throws IllegalArgumentException. For example, R.layout.fragment_image gives local
   * number 14, and a tag of layout-land/fragment_image_0 then returns
   * FragmentImageBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, so the check below sends it straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a variant, so this fails at once rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 22 either returns a binding or throws, so no known layout falls
      // through to the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALENDARLISTITEM: {
          if ("layout/activity_calendar_list_item_0".equals(tag)) {
            return new ActivityCalendarListItemBindingImpl(component, view);
          }
          // A tag from another layout or an unexpected folder lands here, and the message carries
          // the received tag to show which one it was.
          throw new IllegalArgumentException("The tag for activity_calendar_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTEXTLINE: {
          if ("layout/activity_detail_text_line_0".equals(tag)) {
            return new ActivityDetailTextLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_text_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTML: {
          if ("layout/activity_html_0".equals(tag)) {
            return new ActivityHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html is invalid. Received: " + tag);
        }
        // Two tags are accepted for this layout, the default folder and the landscape one, and
        // each has its own binding class.
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          if ("layout/activity_image_gallery_0".equals(tag)) {
            return new ActivityImageGalleryBindingImpl(component, view);
          }
          // Checked only after the default tag fails to match; a view from the landscape folder
          // gets the Land binding class.
          if ("layout-land/activity_image_gallery_0".equals(tag)) {
            return new ActivityImageGalleryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW: {
          if ("layout/activity_menu_grid_item_recycler_view_0".equals(tag)) {
            return new ActivityMenuGridItemRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_grid_item_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW: {
          if ("layout/activity_menu_list_item_recycler_view_0".equals(tag)) {
            return new ActivityMenuListItemRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_list_item_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLISTITEM: {
          if ("layout/activity_notification_list_item_0".equals(tag)) {
            return new ActivityNotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARLAYOUT: {
          if ("layout/app_bar_layout_0".equals(tag)) {
            return new AppBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARDETAILVIEW: {
          if ("layout/calendar_detail_view_0".equals(tag)) {
            return new CalendarDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILBUTTONTEXT: {
          if ("layout/detail_button_text_0".equals(tag)) {
            return new DetailButtonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_button_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILVIEW: {
          if ("layout/detail_view_0".equals(tag)) {
            return new DetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILBUTTON: {
          if ("layout/email_button_0".equals(tag)) {
            return new EmailButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_button is invalid. Received: " + tag);
        }
        // Like the image gallery case, this one accepts a default tag and a landscape tag and
        // builds a different class for each.
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          if ("layout-land/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDVIEW: {
          if ("layout/grid_view_0".equals(tag)) {
            return new GridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEW: {
          if ("layout/list_view_0".equals(tag)) {
            return new ListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAP: {
          if ("layout/map_0".equals(tag)) {
            return new MapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEBUTTON: {
          if ("layout/phone_button_0".equals(tag)) {
            return new PhoneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALMEDIAGRIDITEM: {
          if ("layout/social_media_grid_item_0".equals(tag)) {
            return new SocialMediaGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_media_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEROW: {
          if ("layout/table_row_0".equals(tag)) {
            return new TableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXT: {
          if ("layout/text_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBBUTTON: {
          if ("layout/web_button_0".equals(tag)) {
            return new WebButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  /**
   * Handles roots made of several views. No case here builds such a binding, so the method always
   * returns null; for a known layoutId it still first requires a tag on the first view and throws
   * RuntimeException otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would throw
    // otherwise.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlike the single-view method, no switch follows this check, so even a tagged view ends in
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, returning 0 for a null or unknown tag. The
   * default and landscape tags of one layout give the same id:
   * layout-land/activity_image_gallery_0 and layout/activity_image_gallery_0 both give
   * R.layout.activity_image_gallery.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the map lookup so that a null tag is reported as 0, the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block, so the table is
    // built only when this method is first used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 (_all) is registered. Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding the base adapters mapper from the data binding library
   * as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id to name table in its own class, so it is built only when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to layout id table with 24 entries, two more than the 22 layouts, because
   * activity_image_gallery and fragment_image each have a layout tag and a layout-land tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_calendar_list_item_0", R.layout.activity_calendar_list_item);
      sKeys.put("layout/activity_detail_text_line_0", R.layout.activity_detail_text_line);
      sKeys.put("layout/activity_html_0", R.layout.activity_html);
      sKeys.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      // The landscape tag maps to the same resource id as the default tag above it.
      sKeys.put("layout-land/activity_image_gallery_0", R.layout.activity_image_gallery);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_menu_grid_item_recycler_view_0", R.layout.activity_menu_grid_item_recycler_view);
      sKeys.put("layout/activity_menu_list_item_recycler_view_0", R.layout.activity_menu_list_item_recycler_view);
      sKeys.put("layout/activity_notification_list_item_0", R.layout.activity_notification_list_item);
      sKeys.put("layout/app_bar_layout_0", R.layout.app_bar_layout);
      sKeys.put("layout/calendar_detail_view_0", R.layout.calendar_detail_view);
      sKeys.put("layout/detail_button_text_0", R.layout.detail_button_text);
      sKeys.put("layout/detail_view_0", R.layout.detail_view);
      sKeys.put("layout/email_button_0", R.layout.email_button);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout-land/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/grid_view_0", R.layout.grid_view);
      sKeys.put("layout/list_view_0", R.layout.list_view);
      sKeys.put("layout/map_0", R.layout.map);
      sKeys.put("layout/phone_button_0", R.layout.phone_button);
      sKeys.put("layout/social_media_grid_item_0", R.layout.social_media_grid_item);
      sKeys.put("layout/table_row_0", R.layout.table_row);
      sKeys.put("layout/text_0", R.layout.text);
      sKeys.put("layout/web_button_0", R.layout.web_button);
    }
  }
}
