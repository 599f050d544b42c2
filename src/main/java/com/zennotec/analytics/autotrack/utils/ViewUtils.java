/*
 * Reads what the auto-tracker reports about a view: an id, the text a user sees, a short type
 * name, and whether tracking is turned off for it. getViewId and isViewIgnored read view tags
 * stored under the SDK's own R.id keys. isViewIgnored also checks the SDK instance's list of
 * ignored view types. traverseView walks a container depth first and calls getViewContent on each
 * visible leaf, joining their texts into one string.
 */
package com.zennotec.analytics.autotrack.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

import java.util.List;

public class ViewUtils {

    /**
     * The id set with setViewId, else the view's resource entry name; null when it has neither.
     */
    public static String getViewId(View view) {
        if (view == null) {
            return null;
        }
        try {
            // The tag is checked before the resource id, so an id set through the tag replaces the
            // layout's own name for the view.
            Object tagId = view.getTag(R.id.hina_cloud_tag_view_id);
            if (tagId instanceof String && !TextUtils.isEmpty((String) tagId)) {
                return (String) tagId;
            }
            // getResourceEntryName throws for ids that have no resource entry, such as ones made
            // with View.generateViewId; the catch turns that into null.
            if (view.getId() != View.NO_ID) {
                return view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Contents of the visible leaf views under viewGroup, each followed by "-".
     */
    public static String traverseView(StringBuilder builder, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return builder.toString();
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // A child that is not VISIBLE is skipped together with its whole subtree, so hidden
            // text never reaches the result.
            if (child == null || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof ViewGroup) {
                // The recursive call appends into the same builder, so its return value is not
                // needed.
                traverseView(builder, (ViewGroup) child);
            } else {
                String content = getViewContent(child);
                if (!TextUtils.isEmpty(content)) {
                    // Example: a TextView "OK" next to a nested group holding an ImageView
                    // described as "Close" gives "OK-Close-", trailing dash included.
                    builder.append(content).append('-');
                }
            }
        }
        return builder.toString();
    }

    /**
     * The text a user sees on the view: text of text views and buttons, the selected item of a
     * spinner, otherwise the content description.
     */
    public static String getViewContent(View view) {
        if (view == null) {
            return null;
        }
        CharSequence content = null;
        try {
            // EditText must be tested before TextView because it is a TextView; this keeps typed
            // input out of the result, so only its content description can be returned.
            if (view instanceof EditText) {
                content = null;
            } else if (view instanceof TextView) {
                content = ((TextView) view).getText();
            } else if (view instanceof Spinner) {
                Object item = ((Spinner) view).getSelectedItem();
                content = item == null ? null : item.toString();
            }
            // The content description is also the only source for views that are neither text
            // views nor spinners, such as images.
            if (TextUtils.isEmpty(content)) {
                content = view.getContentDescription();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return TextUtils.isEmpty(content) ? null : content.toString();
    }

    /**
     * Tagged with ignoreView(view), or of a view type set with ignoreViewType.
     */
    public static boolean isViewIgnored(View view) {
        if (view == null) {
            return false;
        }
        Object ignored = view.getTag(R.id.hina_cloud_tag_view_ignored);
        // A tag of "1" always ignores the view and "0" always tracks it, even when its type is on
        // the ignored list; any other tag falls through to the type check.
        if ("1".equals(ignored)) {
            return true;
        }
        if ("0".equals(ignored)) {
            return false;
        }
        return isViewIgnored(view.getClass());
    }

    public static boolean isViewIgnored(Class<?> viewType) {
        if (viewType == null) {
            return false;
        }
        try {
            // An exception while reading the SDK instance or its list is caught, so the view
            // counts as not ignored.
            List<Class<?>> ignoredTypes = HinaCloudSDK.getInstance().getIgnoredViewTypeList();
            if (ignoredTypes == null) {
                return false;
            }
            for (Class<?> ignoredType : ignoredTypes) {
                // isAssignableFrom also matches subclasses: ignoring TextView ignores Button,
                // CheckBox and EditText too.
                if (ignoredType != null && ignoredType.isAssignableFrom(viewType)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * Short widget names for the common widgets, the class name for any other view.
     */
    public static String getViewType(View view) {
        // Checks run from the most specific class down, since CheckBox, RadioButton, ToggleButton
        // and Switch are CompoundButtons, which are Buttons, which are TextViews, and ImageButton
        // is an ImageView; moving a general check up would report a CheckBox as "Button".
        if (view instanceof CheckBox) {
            return "CheckBox";
        } else if (view instanceof RadioButton) {
            return "RadioButton";
        } else if (view instanceof ToggleButton) {
            return "ToggleButton";
        } else if (view instanceof Switch) {
            return "Switch";
        } else if (view instanceof CompoundButton) {
            return "CompoundButton";
        } else if (view instanceof Button) {
            return "Button";
        } else if (view instanceof EditText) {
            return "EditText";
        } else if (view instanceof TextView) {
            return "TextView";
        } else if (view instanceof ImageButton) {
            return "ImageButton";
        } else if (view instanceof ImageView) {
            return "ImageView";
        } else if (view instanceof Spinner) {
            return "Spinner";
        } else if (view instanceof RatingBar) {
            return "RatingBar";
        } else if (view instanceof SeekBar) {
            return "SeekBar";
        }
        String name = view == null ? null : view.getClass().getCanonicalName();
        // getCanonicalName is null for anonymous and local classes, so those fall back to the
        // binary name such as "Outer$1"; a null view gives null.
        return name == null && view != null ? view.getClass().getName() : name;
    }
}
