/*
 * Records user clicks on many UI widgets as H_AppClick analytics events: expandable list groups
 * and children, TabHost tabs, TabLayout tabs, menu items, radio groups, dialog buttons and list
 * rows, adapter-view items, drawer open and close, and plain views. Most entry points first check
 * the global auto-track switch with isAppClickIgnore. Some also drop repeat clicks through
 * isDeBounceTrack. They then find the owning Activity and Fragment with getAppClickViewContext,
 * which returns null for ignored types, views or pages. Next they build page fields with
 * buildPageProperty, add element id, type and content plus custom JSON stored in a view tag, and
 * pass the result to trackAutoEvent. The debounce map is static state shared by every caller of
 * isDeBounceTrack, and each tracking entry point catches and logs its own exceptions.
 */
package com.zennotec.analytics.autotrack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.utils.ActivityUtils;
import com.zennotec.analytics.autotrack.utils.AopUtils;
import com.zennotec.analytics.autotrack.utils.AutoTrackViewUtils;
import com.zennotec.analytics.autotrack.utils.DialogUtils;
import com.zennotec.analytics.autotrack.utils.FragmentUtils;
import com.zennotec.analytics.autotrack.utils.KeyboardViewUtils;
import com.zennotec.analytics.autotrack.utils.PageInfoUtils;
import com.zennotec.analytics.autotrack.utils.ViewUtils;
import com.zennotec.analytics.autotrack.utils.WindowHelper;
import com.zennotec.analytics.autotrack.view.CustomizeAdapterViewItemTrackProperties;
import com.zennotec.analytics.autotrack.view.CustomizeExpandableListViewItemTrackProperties;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.ReflectUtil;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.task.HinaEventTaskManager;
import com.zennotec.analytics.sdk.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  控件点击事件（H_AppClick）的自动采集
 */
public class AutoTrackAppViewClick {

    /**
     * Only used as the log tag when trackAutoEvent prints the clicked view's id.
     */
    private static final String TAG = "AutoTrackAppViewClick";

    /**
     * 两次点击按钮之间的间隔，单位是毫秒
     */
    private static final long INTERVAL_TIME = 500L;

    /**
     * key 为当前点击对象的 hashCode，value 为上次点击的时间
     */
    private static final HashMap<Integer, Long> EVENT_TIMESTAMP = new HashMap<>();
    /**
     ******************************************************************************* 自动采集事件  *******************************************************************************
     **/

    /**
     * 点击列表组
     *
     * @param parentView ExpandableListView
     * @param groupView  ExpandableListView 中的某个子 View
     */
    public static void trackExpandableListViewOnGroupClick(ExpandableListView parentView, View groupView, int groupPosition) {
        // The whole body is wrapped so that any failure, including a tag that is not a JSONObject,
        // is logged and the event is dropped instead of reaching the host app.
        try {
            // The groupView itself is not passed to an ignore check here; the ignore rules applied
            // inside getAppClickViewContext see only parentView and the ExpandableListView type.
            if (parentView == null || groupView == null || isAppClickIgnore()) {
                return;
            }
            // Page and ignore rules come from the list, not from the clicked row, so a row inside
            // an ignored Activity or Fragment is skipped.
            ViewContext appClickViewContext = getAppClickViewContext(parentView, ExpandableListView.class);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);
            String viewId = ViewUtils.getViewId(parentView);

            if (!TextUtils.isEmpty(viewId)) {
                properties.put("H_element_id", viewId);
            }
            properties.put("H_element_type", "ExpandableListView");
            String content = null;
            if (groupView instanceof ViewGroup) {
                try {
                    // For a row layout the text of its child views is gathered by traversal; for a
                    // single view its own content is used instead.
                    content = ViewUtils.traverseView(new StringBuilder(), (ViewGroup) groupView);
                    if (!TextUtils.isEmpty(content)) {
                        // Drops the final character of the traversal result; a one-character
                        // result becomes empty and is then not recorded as content.
                        content = content.substring(0, content.length() - 1);
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
                content = ViewUtils.getViewContent(groupView);
            }
            if (!TextUtils.isEmpty(content)) {
                properties.put("H_element_content", content);
            }
            // A child position of -1 makes getExpandListViewExtendProperty ask the adapter for
            // group properties rather than child properties; adapter fields are merged after the
            // built-in id, type and content.
            JsonUtils.mergeJsonObject(getExpandListViewExtendProperty(parentView, groupPosition, -1), properties);
            // Per-row custom properties are read from this tag and merged last, after the
            // adapter's fields.
            JSONObject itemProperty = (JSONObject) groupView.getTag(R.id.hina_cloud_tag_view_properties);
            JsonUtils.mergeJsonObject(itemProperty, properties);

            trackAutoEvent(properties, groupView);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 ExpandableListView 列表子项
     *
     * @param parentView ExpandableListView
     * @param childView  ExpandableListView 中的某个子 View
     */
    public static void trackExpandableListViewOnChildClick(ExpandableListView parentView, View childView, int groupPosition, int childPosition) {
        try {
            // Unlike the group handler, the clicked child view's own ignore flag is checked here
            // as well as the list's.
            if (parentView == null || childView == null || ViewUtils.isViewIgnored(childView) || isAppClickIgnore()) {
                return;
            }
            ViewContext appClickViewContext = getAppClickViewContext(parentView, ExpandableListView.class);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);
            String viewId = ViewUtils.getViewId(parentView);

            if (!TextUtils.isEmpty(viewId)) {
                properties.put("H_element_id", viewId);
            }
            properties.put("H_element_type", "ExpandableListView");
            String content = null;
            if (childView instanceof ViewGroup) {
                try {
                    content = ViewUtils.traverseView(new StringBuilder(), (ViewGroup) childView);
                    if (!TextUtils.isEmpty(content)) {
                        content = content.substring(0, content.length() - 1);
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
                content = ViewUtils.getViewContent(childView);
            }
            if (!TextUtils.isEmpty(content)) {
                properties.put("H_element_content", content);
            }
            // Passing the real child position selects the adapter's child-item properties.
            JsonUtils.mergeJsonObject(getExpandListViewExtendProperty(parentView, groupPosition, childPosition), properties);
            JSONObject itemProperty = (JSONObject) childView.getTag(R.id.hina_cloud_tag_view_properties);
            JsonUtils.mergeJsonObject(itemProperty, properties);

            trackAutoEvent(properties, childView);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 TabHost
     *
     * @param tabName TabHost 里面 Tab 的名称
     */
    public static void trackTabHost(String tabName) {
        try {
            if (isAppClickIgnore()) {
                return;
            }
            // The tab's view is looked up by name; if none is found, getAppClickViewContext gets a
            // null view and skips its per-view ignore and context checks.
            ViewContext appClickViewContext = getAppClickViewContext(AutoTrackViewUtils.getTabView(tabName), TabHost.class);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = null;
            // Kept in its own try so a failure while reading page info or content still sends an
            // event carrying at least the element type.
            try {
                properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);
                String content = ViewUtils.getViewContent(appClickViewContext.view);
                // When the tab view has no readable text the tab name is used, e.g. an empty view
                // with tabName "home" records "home".
                properties.put("H_element_content", TextUtils.isEmpty(content) ? tabName : content);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            if (properties == null) {
                properties = new JSONObject();
            }
            properties.put("H_element_type", "TabHost");
            trackAutoEvent(properties, appClickViewContext.view);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 TabLayout
     *
     * @param tabLayout TabLayout
     * @param item      点击的 Tab 选项
     */
    public static void trackTabLayoutSelected(Object tabLayout, Object item) {
        try {
            // Debounce runs before the enable check, so a tab's timestamp is recorded even while
            // app-click tracking is off; selecting the same tab again within 500 ms is dropped.
            if (item == null || isDeBounceTrack(item) || isAppClickIgnore()) {
                return;
            }
            View clickView = AutoTrackViewUtils.getTabLayout(item);
            // Context comes from a TabLayout-specific helper instead of getAppClickViewContext, so
            // the Activity and Fragment ignore checks are repeated just below.
            ViewContext viewContext = AutoTrackViewUtils.getTabLayoutContext(tabLayout, clickView);
            if (viewContext == null) {
                return;
            }
            // The Fragment class is tested with the same Activity ignore check, so one ignore list
            // covers both kinds of page.
            if ((viewContext.activity != null && HinaCloudSDK.getInstance().isActivityAutoTrackAppClickIgnored(viewContext.activity.getClass()))
                    ||
                    (viewContext.fragment != null && HinaCloudSDK.getInstance().isActivityAutoTrackAppClickIgnored(viewContext.fragment.getClass()))) {
                return;
            }
            JSONObject properties = buildPageProperty(viewContext.activity, viewContext.fragment);
            properties.put("H_element_type", "TabLayout");

            // The custom view is read from TabLayout.Tab; a null result falls back to
            // clickView below.
            View customView = item instanceof TabLayout.Tab ? ((TabLayout.Tab) item).getCustomView() : null;

            // Title is read before customView may be replaced, so it reflects the tab's own custom
            // view when one is set.
            String title = AutoTrackViewUtils.getTabLayoutText(customView, item);
            if (title != null) {
                properties.put("H_element_content", title);
            }
            // A custom view without an id (-1, View.NO_ID) is swapped for the tab's click view so
            // that the id and the tag properties come from a view that may carry them.
            if (customView == null || customView.getId() == -1) {
                customView = clickView;
            }
            if (customView != null) {
                if (customView.getId() != -1) {
                    if (viewContext.activity != null) {
                        // getResourceEntryName throws for ids that are not resource ids; that
                        // exception reaches the outer catch and no event is sent.
                        String typeName = viewContext.activity.getResources().getResourceEntryName(customView.getId());
                        if (!TextUtils.isEmpty(typeName)) {
                            properties.put("H_element_id", typeName);
                        }
                    }
                }
                JSONObject itemProperty = (JSONObject) customView.getTag(R.id.hina_cloud_tag_view_properties);
                JsonUtils.mergeJsonObject(itemProperty, properties);
            }
            // The tab's view is read by reflection from a field named view, else mView; it is only
            // used by trackAutoEvent for logging.
            View view = (View) ReflectUtil.findField(TabLayout.Tab.class, item, "view");
            if (view == null) {
                view = (View) ReflectUtil.findField(TabLayout.Tab.class, item, "mView");
            }
            trackAutoEvent(properties, view);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 Menu item
     *
     * @param activityObj 点击所在的上下文对象
     * @param item        被点击的 MenuItem
     */
    public static void trackMenuItem(Object activityObj, MenuItem item) {
        try {
            // Debounced per MenuItem object, so a second tap on the same item within 500 ms is
            // dropped.
            if (item == null || isDeBounceTrack(item) || isAppClickIgnore()) {
                return;
            }
            // activityObj is used as the context only when it is a Context; otherwise the context
            // comes from the view found for this item, if any.
            ViewContext appClickViewContext = getAppClickViewContext(activityObj, WindowHelper.getClickView(item), MenuItem.class);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);
            // Kept in its own try so an item id that is not a resource id only leaves out
            // H_element_id while the event is still sent.
            try {
                if (appClickViewContext.activity != null) {
                    String id = appClickViewContext.activity.getResources().getResourceEntryName(item.getItemId());
                    if (!TextUtils.isEmpty(id)) {
                        properties.put("H_element_id", id);
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            if (item.getTitle() != null) {
                String title = item.getTitle().toString();
                // An empty title falls back to the menu view's text; a null title records no
                // content at all.
                if (appClickViewContext.view != null && TextUtils.isEmpty(title)) {
                    title = ViewUtils.getViewContent(appClickViewContext.view);
                }
                properties.put("H_element_content", title);
            }
            properties.put("H_element_type", "MenuItem");
            trackAutoEvent(properties, appClickViewContext.view);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 RadioGroup
     *
     * @param radioGroup RadioGroup
     * @param checkedId  被选中的 RadioButton id
     */
    public static void trackRadioGroup(RadioGroup radioGroup, int checkedId) {
        try {
            if (radioGroup == null || isAppClickIgnore()) {
                return;
            }
            // Resolves the checked button inside this group; a missing button ends tracking.
            View view = radioGroup.findViewById(checkedId);
            if (view == null) {
                return;
            }
            // Only a button in the pressed state counts, so a check made without a touch on the
            // button is not recorded.
            if (!view.isPressed()) {
                return;
            }
            ViewContext appClickViewContext = getAppClickViewContext(radioGroup, RadioGroup.class);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);
            String viewId = ViewUtils.getViewId(radioGroup);
            if (!TextUtils.isEmpty(viewId)) {
                properties.put("H_element_id", viewId);
            }
            // Element type comes from the checked button, while the element id comes from the
            // group.
            properties.put("H_element_type", ViewUtils.getViewType(view));
            RadioButton radioButton = null;
            try {
                if (appClickViewContext.activity != null) {
                    // The button is looked up again through the Activity using the group's checked
                    // id; without an Activity radioButton stays null, no content is added, and the
                    // event is still sent.
                    radioButton = (RadioButton) appClickViewContext.activity.findViewById(radioGroup.getCheckedRadioButtonId());
                    if (radioButton != null && !TextUtils.isEmpty(radioButton.getText())) {
                        properties.put("H_element_content", radioButton.getText().toString());
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            // Custom properties are taken from the group's tag, not the button's.
            JSONObject itemProperty = (JSONObject) radioGroup.getTag(R.id.hina_cloud_tag_view_properties);
            JsonUtils.mergeJsonObject(itemProperty, properties);

            trackAutoEvent(properties, radioButton);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 Dialog
     *
     * @param dialog DialogInterface
     * @param which  点击位置
     */
    public static void trackDialog(DialogInterface dialog, int which) {
        try {
            // Returns before any work when Dialog as a type is on the ignore list.
            if (isAppClickIgnore() || ViewUtils.isViewIgnored(Dialog.class)) {
                return;
            }
            JSONObject properties = new JSONObject();
            Dialog dialogCompat = null;
            if (dialog instanceof Dialog) {
                dialogCompat = (Dialog) dialog;
            }
            // Debounced per dialog instance, so clicks on two different buttons of one dialog
            // within 500 ms count once.
            if (dialogCompat == null || isDeBounceTrack(dialogCompat)) {
                return;
            }
            // Only dialogs that can be tied to an Activity are tracked; that Activity also decides
            // the ignore check and the page fields.
            Activity activity = DialogUtils.getActivity(dialogCompat);
            if (activity == null) {
                return;
            }
            if (HinaCloudSDK.getInstance().isActivityAutoTrackAppClickIgnored(activity.getClass())) {
                return;
            }
            // Page info comes from the Activity alone; no Fragment is looked up for dialogs.
            JsonUtils.mergeJsonObject(PageInfoUtils.getActivityPageInfo(activity), properties);

            try {
                Window window = dialogCompat.getWindow();
                // The element id is read only from the decor view's id tag and only while the
                // window is active.
                if (window != null && window.isActive()) {
                    View mView = dialogCompat.getWindow().getDecorView();
                    String mViewID = (String) mView.getTag(R.id.hina_cloud_tag_view_id);
                    if (!TextUtils.isEmpty(mViewID)) {
                        properties.put("H_element_id", mViewID);
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            properties.put("H_element_type", "Dialog");

            // If no alert dialog class can be resolved the event is dropped here, even for a
            // platform AlertDialog.
            Class<?> dialogClass = DialogUtils.getCurrentAlertDialogClass();
            if (dialogClass == null) {
                return;
            }
            ListView listView = null;
            TextView button;
            // For a platform AlertDialog, which names a button; getButton returns null for values
            // that are not button constants, and the list view is then used with which as the row
            // index.
            if (dialogCompat instanceof AlertDialog) {
                AlertDialog dialogTemp = (AlertDialog) dialogCompat;
                if ((button = dialogTemp.getButton(which)) == null) {
                    listView = dialogTemp.getListView();
                }
            } else if (!dialogClass.isInstance(dialogCompat)) {
                button = null;
            } else {
                if ((button = DialogUtils.getButton(dialogCompat, which)) == null) {
                    listView = DialogUtils.getListView(dialogCompat);
                }
            }

            View clickView = null;
            if (button != null) {
                clickView = button;
                if (!TextUtils.isEmpty(button.getText())) {
                    properties.put("H_element_content", button.getText());
                }
            } else if (listView != null) {
                // which is used directly as both the child index and the adapter position.
                clickView = listView.getChildAt(which);
                // Only String adapter items become content; other item types leave content out.
                Object itemObject = listView.getAdapter().getItem(which);
                if (itemObject instanceof String) {
                    properties.put("H_element_content", itemObject);
                }
            }
            trackAutoEvent(properties, clickView);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 点击 ListView / GridView / Spinner 的 item
     *
     * @param parentView AdapterView
     * @param childView  点击的 View
     * @param position   点击的 position
     */
    public static void trackListView(AdapterView<?> parentView, View childView, int position) {
        try {
            // Keyboard key views and ignored adapter views are skipped before any context lookup.
            if (childView == null || isAppClickIgnore() || ViewUtils.isViewIgnored(parentView) || KeyboardViewUtils.isKeyboardView(childView)) {
                return;
            }
            ViewContext appClickViewContext;
            Class<?> clazz = null;
            String typeClassName = "";

            // clazz stays null and no element type is written for AdapterView kinds other than
            // ListView, GridView and Spinner.
            if (parentView instanceof ListView) {
                clazz = ListView.class;
                typeClassName = "ListView";
            } else if (parentView instanceof GridView) {
                clazz = GridView.class;
                typeClassName = "GridView";
            } else if (parentView instanceof Spinner) {
                clazz = Spinner.class;
                typeClassName = "Spinner";
            }
            appClickViewContext = getAppClickViewContext(parentView, childView, clazz);
            if (appClickViewContext == null) {
                return;
            }
            JSONObject properties = buildPageProperty(appClickViewContext.activity, appClickViewContext.fragment);

            if (!TextUtils.isEmpty(typeClassName)) {
                properties.put("H_element_type", typeClassName);
            }

            String viewId = ViewUtils.getViewId(parentView);
            if (!TextUtils.isEmpty(viewId)) {
                properties.put("H_element_id", viewId);
            }

            Adapter adapter = parentView.getAdapter();
            // Unwraps a header or footer wrapper so the custom-properties interface is found on
            // the app's own adapter.
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof CustomizeAdapterViewItemTrackProperties) {
                try {
                    // A JSONException from the adapter is logged here so the rest of the event is
                    // still built and sent.
                    JSONObject adapterProperty = ((CustomizeAdapterViewItemTrackProperties) adapter).getItemTrackProperties(position);
                    JsonUtils.mergeJsonObject(adapterProperty, properties);
                } catch (JSONException e) {
                    LogUtils.printStackTrace(e);
                }
            }

            String content = ViewUtils.getViewContent(childView);
            if (!TextUtils.isEmpty(content)) {
                properties.put("H_element_content", content);
            }

            // The clicked row's tag properties are merged after the adapter's and the view content
            // fields.
            JSONObject itemProperty = (JSONObject) childView.getTag(R.id.hina_cloud_tag_view_properties);
            JsonUtils.mergeJsonObject(itemProperty, properties);

            trackAutoEvent(properties, childView);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 侧滑抽屉 - 打开
     *
     * @param view drawerView
     */
    public static void trackDrawerOpened(View view) {
        // The null check sits outside the try, so nothing is logged for a null drawer view.
        if (view == null) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("H_element_content", "Open");
            // Content is stored on the drawer view before delegating, so the event is built
            // through the generic click path, including its 500 ms debounce per view.
            HinaCloudSDK.getInstance().setViewProperties(view, properties);
            // Because debounce is keyed by the drawer view, an open followed by a close within 500
            // ms records only the open.
            trackViewOnClick(view, view.isPressed());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * 侧滑抽屉 - 关闭
     *
     * @param view drawerView
     */
    public static void trackDrawerClosed(View view) {
        if (view == null) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("H_element_content", "Close");
            // Same path as the open handler, with "Close" as the stored content.
            HinaCloudSDK.getInstance().setViewProperties(view, properties);
            trackViewOnClick(view, view.isPressed());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 具体控件的点击事件
     *
     * @param view      View
     * @param isPressed 是否有点击效果(触摸有某种特效)
     */
    public static void trackViewOnClick(View view, boolean isPressed) {
        try {
            // Debounce runs before the keyboard check, so keyboard key taps still update the
            // timestamp map.
            if (view == null || isAppClickIgnore() || isDeBounceTrack(view) || KeyboardViewUtils.isKeyboardView(view)) {
                return;
            }
            // The view's own runtime class is used as the element type for the type ignore check.
            ViewContext appClickViewContext = getAppClickViewContext(view, view.getClass());
            if (appClickViewContext == null) {
                return;
            }
            // All click fields are filled by injectClickInfo; a null result means nothing is
            // tracked.
            JSONObject properties = AopUtils.injectClickInfo(appClickViewContext, new JSONObject(), isPressed);
            if (properties != null) {
                trackAutoEvent(properties, view);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }


    /**
     ***********************************************SDK 其他公开接口*****************************************************
     **/
    public static void track(String eventName, String eData) {
        // Unlike the auto-track handlers, this path ignores the auto-track switch and sends a
        // custom event name instead of H_AppClick.
        try {
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            JSONObject properties = new JSONObject();
            // Invalid JSON is logged and the event is still sent with empty properties, e.g. eData
            // "abc" gives an event with no extra fields.
            if (!TextUtils.isEmpty(eData)) {
                try {
                    JSONObject properties_params = new JSONObject(eData);
                    JsonUtils.mergeJsonObject(properties_params, properties);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
            // Event creation runs on a new task; properties is not changed after this point, so
            // the task sees the finished object.
            HinaEventTaskManager.getInstance().runOnNewTask(new Runnable() {
                @Override
                public void run() {
                    HinaEventFactory.getInstance().newEvent(eventName, "track", properties);
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }


    /**
     ******************************************************** 公共代码块 ********************************************************
     **/

    private static void trackAutoEvent(JSONObject properties, View clickView) {
        // clickView only feeds the log line; the event content comes entirely from properties.
        try {
            if (clickView != null) {
                LogUtils.i(TAG, "view_id: " + clickView.getId());
            }

            // Every auto-track handler funnels into this single H_AppClick event.
            AutoTrackDataManager.trackEvent("H_AppClick", properties);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private static boolean isAppClickIgnore() {
        // A missing config counts as ignored, as does auto-track being off or event type code 4
        // being listed as ignored in the config.
        return HinaContext.getInstance().getHinaConfig() == null || (!HinaContext.getInstance().getHinaConfig().isAutoTrackEnabled() ||
                HinaContext.getInstance().getHinaConfig().isAutoTrackEventTypeIgnored(4));
    }

    private static ViewContext getAppClickViewContext(View view, Class<?> eventViewClass) {
        // A null context makes the lookup take the context from the clicked view.
        return getAppClickViewContext(null, view, eventViewClass);
    }

    /**
     * 获取被点击控件所在的 Activity、Fragment
     *
     * @param context        context
     * @param clickView      被点击view
     * @param elementTypeClazz 控件类型;如果没有可传null
     * @return 控件或页面被忽略时返回 null
     */
    private static ViewContext getAppClickViewContext(Object context, View clickView, Class<?> elementTypeClazz) {
        // The type check runs first, so an ignored widget type skips every other lookup.
        if (ViewUtils.isViewIgnored(elementTypeClazz)) {
            return null;
        }
        Context mContext = null;
        if (context instanceof Context) {
            mContext = (Context) context;
        }
        // With a null clickView the per-view ignore and context checks are skipped, and mContext
        // may stay null when context is not a Context.
        if (clickView != null) {
            if (ViewUtils.isViewIgnored(clickView)) {
                return null;
            }
            if (mContext == null) {
                mContext = clickView.getContext();
            }
            if (mContext == null) {
                return null;
            }
        }
        // The Activity is resolved from the context and view, then checked against the Activity
        // ignore list.
        Activity activity = ActivityUtils.getActivityOfView(mContext, clickView);
        ////屏蔽 Activity 的全埋点采集
        if (activity != null) {
            if (HinaCloudSDK.getInstance().isActivityAutoTrackAppClickIgnored(activity.getClass())) {
                return null;
            }
        }

        // The Fragment is found from the view and Activity; its class goes through the same ignore
        // check as Activities.
        Object fragment = FragmentUtils.getFragmentFromView(clickView, activity);
        ////屏蔽 Fragment 的全埋点采集
        if (fragment != null) {
            if (HinaCloudSDK.getInstance().isActivityAutoTrackAppClickIgnored(fragment.getClass())) {
                return null;
            }
        }
        // The returned context carries the Activity, Fragment and clicked view for building page
        // and element fields.
        return new ViewContext(activity, fragment, clickView);
    }

    /**
     * 返回列表 item 的扩展字段
     *
     * @param groupPosition 页
     * @param ChildPosition 项，为 -1 时表示点击的是组
     * @return JSONObject
     */
    private static JSONObject getExpandListViewExtendProperty(ExpandableListView parentView, int groupPosition, int ChildPosition) {
        // Returns group properties when ChildPosition is -1 and child properties otherwise;
        // adapters without the custom interface, and any exception, give null.
        try {
            ExpandableListAdapter adapter = parentView.getExpandableListAdapter();
            if (adapter instanceof CustomizeExpandableListViewItemTrackProperties) {
                CustomizeExpandableListViewItemTrackProperties properties = (CustomizeExpandableListViewItemTrackProperties) adapter;
                return ChildPosition == -1 ? properties.getGroupItemTrackProperties(groupPosition) : properties.getChildItemTrackProperties(groupPosition, ChildPosition);
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }

    }

    /**
     * A Fragment wins over its Activity: Activity page info is used only when there is no
     * Fragment, and with neither the result is an empty object.
     */
    public static JSONObject buildPageProperty(Activity activity, Object fragment) {
        JSONObject properties = new JSONObject();
        if (fragment != null) {
            JSONObject fragmentProperty = PageInfoUtils.getFragmentPageInfo(activity, fragment);
            JsonUtils.mergeJsonObject(fragmentProperty, properties);
        } else if (activity != null) {
            JSONObject activityProperty = PageInfoUtils.getActivityPageInfo(activity);
            JsonUtils.mergeJsonObject(activityProperty, properties);
        }
        return properties;
    }

    /**
     * Trace: a click at 1000 ms is stored; one at 1300 ms (300 < 500) is dropped without updating
     * the stored time; one at 1600 ms (600 >= 500) passes and stores 1600.
     */
    private static boolean isDeBounceTrack(Object clickEvent) {
        long currTimeStamp = SystemClock.elapsedRealtime();
        Long lastTimeStamp = EVENT_TIMESTAMP.get(clickEvent.hashCode());
        if (lastTimeStamp != null && currTimeStamp - lastTimeStamp < INTERVAL_TIME) {
            return true;
        }
        // The timestamp is refreshed only for clicks that pass, so steady taps 300 ms apart
        // alternate between dropped and accepted.
        EVENT_TIMESTAMP.put(clickEvent.hashCode(), currTimeStamp);
        return false;
    }

}
