/*
 * Maps the numeric section type ids found in content to enum constants and, for some of them, the
 * Activity class that displays that type. getSectionType turns an id into a constant through a
 * lookup map that is built on the first call and kept in a static field. Ids that are not listed
 * resolve to SectionTypeUnknown. Constants declared with only an id have no launch activity, so
 * callers get null from getLaunchActivity. A few activities serve two types, such as the image
 * gallery for both the detail gallery and the gallery.
 */
package com.synoro.infoapp.framework;

import android.app.Activity;

import com.synoro.infoapp.framework.calendar.CalendarActivity;
import com.synoro.infoapp.framework.calendar.CalendarDetailActivity;
import com.synoro.infoapp.framework.detail.DetailActivity_2;
import com.synoro.infoapp.framework.htmlcontent.HtmlActivity;
import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;
import com.synoro.infoapp.framework.notifications.NotificationsActivity;

import java.util.concurrent.ConcurrentHashMap;

public enum SectionType {
    SectionTypeSectionContainer(20000, ListRecyclerViewInterfaceActivity.class),
    SectionTypeDetail(20100, DetailActivity_2.class),
    SectionTypeDetailEmptySpace(20106),
    SectionTypeDetailImageGallery(20101, ImageGalleryActivity.class),
    SectionTypeDetailHeaders(20103),
    SectionTypeDetailFullSeparator(20102),
    SectionTypeDetailSplitSeparator(20104),
    SectionTypeDetailText(20105),
    SectionTypeDetailRichText(20109),
    SectionTypeDetailConvertedRichText(20110),
    SectionTypeDetailContactCard(20107),
    SectionTypeDetailMap(20108),
    SectionTypeCalendar(20200, CalendarActivity.class),
    SectionTypeLeafLiveList(20600, NotificationsActivity.class),
    SectionTypeGallery(20700, ImageGalleryActivity.class),
    SectionTypeHtmlContent(20400, HtmlActivity.class),
    SectionTypeNotificationLiveList(20900, NotificationsActivity.class),
    SectionTypeWebView(21000),
    SectionTypeSocialMedia(20300),
    SectionTypeVideoGallery(21200),
    SectionTypeTour(31500, ListRecyclerViewInterfaceActivity.class),
    SectionTypeMain(-1, MainActivity.class),
    SectionTypeLoading(-2, LoadingActivity.class),
    SectionTypeCalendarDetail(-3, CalendarDetailActivity.class),
    SectionTypeUnknown(-20);

    private final int _sectionTypeId;
    private static ConcurrentHashMap<Integer, SectionType> _map;
    /**
     * This stays null for constants built with the one-argument constructor.
     */
    private Class<? extends Activity> _activity = null;

    SectionType(final int sectionTypeId) {
        this._sectionTypeId = sectionTypeId;
    }

    /**
     * Chains to the id-only constructor, then records the Activity that opens this type.
     */
    SectionType(final int sectionTypeId, Class<? extends Activity> activity) {
        this(sectionTypeId);
        _activity = activity;
    }

    public Class<? extends Activity> getLaunchActivity() {
        return _activity;
    }

    public int getSectionTypeId() {
        return _sectionTypeId;
    }

    /**
     * For example, 20200 returns SectionTypeCalendar, and an unlisted value such as 12345 returns
     * SectionTypeUnknown instead of null.
     */
    public static SectionType getSectionType(final int idValue) {
        // The static field is read once into a local, so the null check and the lookup use the
        // same map. Concurrent first calls may each build a map, and every such map holds the same
        // entries.
        ConcurrentHashMap<Integer, SectionType> map = _map;
        if (map == null) {
            SectionType[] values = SectionType.values();
            map = new ConcurrentHashMap<>(values.length);
            for (SectionType value : values) {
                map.put(value.getSectionTypeId(), value);
            }
            _map = map;
        }
        SectionType type = map.get(idValue);
        return (type == null) ? SectionTypeUnknown : type;
    }
}
