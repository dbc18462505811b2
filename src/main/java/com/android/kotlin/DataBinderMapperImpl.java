/*
 * Maps layout resource ids and view tags to the binding class that wraps an inflated view. The
 * static layoutIds table turns an R.layout id into a small local constant, and getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. getLayoutId goes the other way and turns such a tag
 * back into an R.layout id through LayoutTags. collectDependencies names the base adapters mapper
 * as the only dependency. The two tables and the switch must stay in step, or a layout either
 * yields null or is never found by its tag.
 */
package com.android.kotlin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xn.xfjsqrj.R;

import app.binding.AccountBindingImpl;
import app.binding.ActivityCancellationBindingImpl;
import app.binding.ActivityFeedbackBindingImpl;
import app.binding.ActivityLaunchBinding;
import app.binding.ActivityLineBinding;
import app.binding.ActivityLoginBinding;
import app.binding.ActivityOrderBinding;
import app.binding.ActivitySendCodeBinding;
import app.binding.ActivityVipBinding;
import app.binding.ActivityWebBindingImpl;
import app.binding.BindPhoneBindingImpl;
import app.binding.DialogAgreementBindingImpl;
import app.binding.DialogBindBindingImpl;
import app.binding.DialogExpireBindingImpl;
import app.binding.DialogMoodBinding;
import app.binding.DialogPayBinding;
import app.binding.DialogSwitchLineBindingImpl;
import app.binding.HomeBindingImpl;
import app.binding.IncludeTitleBindingImpl;
import app.binding.ItemAreaBindingImpl;
import app.binding.ItemGlobalAppBinding;
import app.binding.ItemLineBinding;
import app.binding.ItemLineMainBinding;
import app.binding.ItemSmartNoSpeedAppBindingImpl;
import app.binding.ItemSmartSpeedAppBindingImpl;
import app.binding.OrderItemBindingImpl;
import app.binding.PackageItemBindingImpl;
import app.binding.PlainBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.TitleBarBindingImpl;
import app.binding.UpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder switches on the local constants below, not on R.layout values, so the case labels
 * stay fixed whatever ids the resource table holds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants run from 1 to 31 with no gaps or repeats. The value 0 is left unused
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
     * layout it does not handle. A new layout needs an unused positive number, an entry in
     * layoutIds, a case in the switch and a key in LayoutTags.
     */
    private static final int LAYOUT_ACTIVITYBIND = 1;
    private static final int LAYOUT_ACTIVITYCANCELLATION = 2;
    private static final int LAYOUT_ACTIVITYCHOOSEAPP = 3;
    private static final int LAYOUT_ACTIVITYEMPTY = 4;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 5;
    private static final int LAYOUT_ACTIVITYHOME = 6;
    private static final int LAYOUT_ACTIVITYLAUNCH = 7;
    private static final int LAYOUT_ACTIVITYLINE = 8;
    private static final int LAYOUT_ACTIVITYLOGIN = 9;
    private static final int LAYOUT_ACTIVITYORDER = 10;
    private static final int LAYOUT_ACTIVITYSENDCODE = 11;
    private static final int LAYOUT_ACTIVITYVIP = 12;
    private static final int LAYOUT_ACTIVITYWEB = 13;
    private static final int LAYOUT_ACTIVITYWECHATPAY = 14;
    private static final int LAYOUT_DIALOGAGREEMENT = 15;
    private static final int LAYOUT_DIALOGAPPUPDATE = 16;
    private static final int LAYOUT_DIALOGBIND = 17;
    private static final int LAYOUT_DIALOGEXPRIE = 18;
    private static final int LAYOUT_DIALOGMINE = 19;
    private static final int LAYOUT_DIALOGMOOD = 20;
    private static final int LAYOUT_DIALOGPAY = 21;
    private static final int LAYOUT_DIALOGSWITCHLINE = 22;
    private static final int LAYOUT_ITEMAREA = 23;
    private static final int LAYOUT_ITEMGLOBALAPP = 24;
    private static final int LAYOUT_ITEMLINE = 25;
    private static final int LAYOUT_ITEMLINEMAIN = 26;
    private static final int LAYOUT_ITEMODER = 27;
    private static final int LAYOUT_ITEMPACKAGE = 28;
    private static final int LAYOUT_ITEMSMARTNOSPEEDAPP = 29;
    private static final int LAYOUT_ITEMSMARTSPEEDAPP = 30;
    private static final int LAYOUT_VIEWTITLE = 31;

    /**
     * Keyed by R.layout id and valued by the constants above; the initial capacity of 31 matches
     * the number of entries put below, so the array need not grow.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);

    static {
        // Each put pairs a layout resource with its constant. If two puts used the same resource
        // id, the second would replace the first and one case would become unreachable.
        layoutIds.put(R.layout.activity_bind, LAYOUT_ACTIVITYBIND);
        layoutIds.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
        layoutIds.put(R.layout.activity_choose_app, LAYOUT_ACTIVITYCHOOSEAPP);
        layoutIds.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
        layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIds.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
        layoutIds.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
        layoutIds.put(R.layout.activity_send_code, LAYOUT_ACTIVITYSENDCODE);
        layoutIds.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        layoutIds.put(R.layout.activity_wechat_pay, LAYOUT_ACTIVITYWECHATPAY);
        layoutIds.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
        layoutIds.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
        layoutIds.put(R.layout.dialog_bind, LAYOUT_DIALOGBIND);
        layoutIds.put(R.layout.dialog_exprie, LAYOUT_DIALOGEXPRIE);
        layoutIds.put(R.layout.dialog_mine, LAYOUT_DIALOGMINE);
        layoutIds.put(R.layout.dialog_mood, LAYOUT_DIALOGMOOD);
        layoutIds.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
        layoutIds.put(R.layout.dialog_switch_line, LAYOUT_DIALOGSWITCHLINE);
        layoutIds.put(R.layout.item_area, LAYOUT_ITEMAREA);
        layoutIds.put(R.layout.item_global_app, LAYOUT_ITEMGLOBALAPP);
        layoutIds.put(R.layout.item_line, LAYOUT_ITEMLINE);
        layoutIds.put(R.layout.item_line_main, LAYOUT_ITEMLINEMAIN);
        // The resource and tag spelling "item_oder" must match the layout file name exactly.
        layoutIds.put(R.layout.item_oder, LAYOUT_ITEMODER);
        layoutIds.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
        layoutIds.put(R.layout.item_smart_no_speed_app, LAYOUT_ITEMSMARTNOSPEEDAPP);
        layoutIds.put(R.layout.item_smart_speed_app, LAYOUT_ITEMSMARTSPEEDAPP);
        layoutIds.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    }

    /**
     * Returns the mappers this one depends on: a single mapper from the data binding base adapters
     * library, in a list sized for that one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. An id missing from layoutIds yields 0, and the
     * method returns null without touching the view. For a known id, the view must carry a tag
     * equal to the one string listed for that layout; otherwise an exception is thrown instead of
     * returning null. Example: R.layout.item_area gives 23, the tag "layout/item_area_0" matches,
     * and an ItemAreaBindingImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so a missing tag is reported the same way for
            // every layout.
            final Object tag = view.getTag();
            if (tag == null) {
                // Throwing here, instead of returning null, keeps a view without a tag from going
                // silently unbound. This exception type differs from the IllegalArgumentException
                // used below for a wrong tag.
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with the literal
            // "layout/<layout>_0", construct the binding with (bindingComponent, view) on a match,
            // and otherwise throw an IllegalArgumentException naming the layout and the received
            // tag. The literal sits on the left of equals, so a tag of another type, such as an
            // Integer, is simply unequal and leads to the throw. Each case returns or throws, so
            // control never falls into the next case.
            switch (localizedLayoutId) {
                // activity_bind is bound by BindPhoneBindingImpl, not by a class named after the
                // layout; renaming either side means editing this case and the LayoutTags entry
                // together.
                case LAYOUT_ACTIVITYBIND: {
                    if ("layout/activity_bind_0".equals(tag)) {
                        return new BindPhoneBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, so a view inflated from a different
                    // layout shows which tag was actually found.
                    throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCANCELLATION: {
                    if ("layout/activity_cancellation_0".equals(tag)) {
                        return new ActivityCancellationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
                }
                // activity_choose_app uses RecyclerBindingImpl and activity_empty below uses
                // IncludeTitleBindingImpl; these class names do not follow the layout names, so
                // look them up by layout name.
                case LAYOUT_ACTIVITYCHOOSEAPP: {
                    if ("layout/activity_choose_app_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_app is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEMPTY: {
                    if ("layout/activity_empty_0".equals(tag)) {
                        return new IncludeTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                // Several layouts from here on are bound by classes without the Impl suffix, such
                // as ActivityLaunchBinding. Each is still constructed directly from the component
                // and the view, and since these classes live in another package, each needs a
                // public constructor taking exactly those two arguments.
                case LAYOUT_ACTIVITYLAUNCH: {
                    if ("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLINE: {
                    if ("layout/activity_line_0".equals(tag)) {
                        return new ActivityLineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYORDER: {
                    if ("layout/activity_order_0".equals(tag)) {
                        return new ActivityOrderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSENDCODE: {
                    if ("layout/activity_send_code_0".equals(tag)) {
                        return new ActivitySendCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIP: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                // This layout is bound by PlainBindingImpl, whose name carries no trace of the
                // layout.
                case LAYOUT_ACTIVITYWECHATPAY: {
                    if ("layout/activity_wechat_pay_0".equals(tag)) {
                        return new PlainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wechat_pay is invalid. Received: " + tag);
                }
                // dialog_agreement builds DialogAgreementBindingImpl and dialog_exprie builds
                // DialogExpireBindingImpl. Swapping them pairs each view with the other layout's
                // binding class.
                case LAYOUT_DIALOGAGREEMENT: {
                    if ("layout/dialog_agreement_0".equals(tag)) {
                        return new DialogAgreementBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                }
                // dialog_app_update is bound by UpdateBindingImpl.
                case LAYOUT_DIALOGAPPUPDATE: {
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new UpdateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGBIND: {
                    if ("layout/dialog_bind_0".equals(tag)) {
                        return new DialogBindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bind is invalid. Received: " + tag);
                }
                // The layout, the constant and the tag all use the spelling "exprie"; the tag
                // literal must match the layout's own tag character for character, so changing the
                // spelling in one place alone breaks the match.
                case LAYOUT_DIALOGEXPRIE: {
                    if ("layout/dialog_exprie_0".equals(tag)) {
                        return new DialogExpireBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exprie is invalid. Received: " + tag);
                }
                // dialog_mine is bound by AccountBindingImpl.
                case LAYOUT_DIALOGMINE: {
                    if ("layout/dialog_mine_0".equals(tag)) {
                        return new AccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mine is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGMOOD: {
                    if ("layout/dialog_mood_0".equals(tag)) {
                        return new DialogMoodBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mood is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPAY: {
                    if ("layout/dialog_pay_0".equals(tag)) {
                        return new DialogPayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSWITCHLINE: {
                    if ("layout/dialog_switch_line_0".equals(tag)) {
                        return new DialogSwitchLineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_line is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMAREA: {
                    if ("layout/item_area_0".equals(tag)) {
                        return new ItemAreaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMGLOBALAPP: {
                    if ("layout/item_global_app_0".equals(tag)) {
                        return new ItemGlobalAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_global_app is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLINE: {
                    if ("layout/item_line_0".equals(tag)) {
                        return new ItemLineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLINEMAIN: {
                    if ("layout/item_line_main_0".equals(tag)) {
                        return new ItemLineMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_line_main is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMODER: {
                    if ("layout/item_oder_0".equals(tag)) {
                        return new OrderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_oder is invalid. Received: " + tag);
                }
                // item_package is bound by PackageItemBindingImpl.
                case LAYOUT_ITEMPACKAGE: {
                    if ("layout/item_package_0".equals(tag)) {
                        return new PackageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
                }
                // The two smart-app item layouts use separate classes: ItemSmartNoSpeedAppBindingImpl
                // here and ItemSmartSpeedAppBindingImpl for item_smart_speed_app.
                case LAYOUT_ITEMSMARTNOSPEEDAPP: {
                    if ("layout/item_smart_no_speed_app_0".equals(tag)) {
                        return new ItemSmartNoSpeedAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_no_speed_app is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSMARTSPEEDAPP: {
                    if ("layout/item_smart_speed_app_0".equals(tag)) {
                        return new ItemSmartSpeedAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_speed_app is invalid. Received: " + tag);
                }
                // view_title is bound by TitleBarBindingImpl. It holds the last constant, 31, so a
                // new layout would take 32.
                case LAYOUT_VIEWTITLE: {
                    if ("layout/view_title_0".equals(tag)) {
                        return new TitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from layoutIds, since every matched case returns or
        // throws. Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Variant for a layout given as several root views. It returns null when views is null or
     * empty, and it checks only views[0]: for a known layout, a null tag on that first view
     * throws. In every other case no binding is built, so none of the 31 layouts gets a binding
     * from this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The empty check must come before views[0] is read, or an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: 0 means the layout is unknown, and the tag is
        // never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder: turns a tag string into its R.layout id, or 0
     * when the tag is null or unlisted. Example: "layout/dialog_pay_0" gives R.layout.dialog_pay,
     * which layoutIds maps to 21. A tag without the "_0" suffix, or in different case, is not
     * found, because keys compare with String.equals.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as any unknown tag, so callers need only one check
        // for "no layout".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 before the conversion.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the map in a nested class delays building it until getLayoutId first touches
     * LayoutTags, because Java initializes a nested class on first use, not when the outer class
     * loads.
     */
    private static class LayoutTags {
        /**
         * Keyed by the full tag string, including the "layout/" prefix and the "_0" suffix; its 31
         * entries match the 31 layouts in layoutIds one to one.
         */
        static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(31);

        static {
            // Each key equals the literal checked in the matching getDataBinder case, and each
            // value is a key in layoutIds, so every tag found here reaches a case that can build
            // its binding.
            tagIds.put("layout/activity_bind_0", R.layout.activity_bind);
            tagIds.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
            tagIds.put("layout/activity_choose_app_0", R.layout.activity_choose_app);
            tagIds.put("layout/activity_empty_0", R.layout.activity_empty);
            tagIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
            tagIds.put("layout/activity_home_0", R.layout.activity_home);
            tagIds.put("layout/activity_launch_0", R.layout.activity_launch);
            tagIds.put("layout/activity_line_0", R.layout.activity_line);
            tagIds.put("layout/activity_login_0", R.layout.activity_login);
            tagIds.put("layout/activity_order_0", R.layout.activity_order);
            tagIds.put("layout/activity_send_code_0", R.layout.activity_send_code);
            tagIds.put("layout/activity_vip_0", R.layout.activity_vip);
            tagIds.put("layout/activity_web_0", R.layout.activity_web);
            tagIds.put("layout/activity_wechat_pay_0", R.layout.activity_wechat_pay);
            tagIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            tagIds.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            tagIds.put("layout/dialog_bind_0", R.layout.dialog_bind);
            tagIds.put("layout/dialog_exprie_0", R.layout.dialog_exprie);
            tagIds.put("layout/dialog_mine_0", R.layout.dialog_mine);
            tagIds.put("layout/dialog_mood_0", R.layout.dialog_mood);
            tagIds.put("layout/dialog_pay_0", R.layout.dialog_pay);
            tagIds.put("layout/dialog_switch_line_0", R.layout.dialog_switch_line);
            tagIds.put("layout/item_area_0", R.layout.item_area);
            tagIds.put("layout/item_global_app_0", R.layout.item_global_app);
            tagIds.put("layout/item_line_0", R.layout.item_line);
            tagIds.put("layout/item_line_main_0", R.layout.item_line_main);
            tagIds.put("layout/item_oder_0", R.layout.item_oder);
            tagIds.put("layout/item_package_0", R.layout.item_package);
            tagIds.put("layout/item_smart_no_speed_app_0", R.layout.item_smart_no_speed_app);
            tagIds.put("layout/item_smart_speed_app_0", R.layout.item_smart_speed_app);
            tagIds.put("layout/view_title_0", R.layout.view_title);
        }
    }
}
