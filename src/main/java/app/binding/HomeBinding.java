/*
 * Holds typed references to the views of the home screen layout: the app RecyclerView, the speed,
 * mood, line and app-choice rows, and the images and text views inside them. The implementation
 * supplies every view through the constructor, and each is stored once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

public abstract class HomeBinding extends ViewDataBinding {
    public final RecyclerView appList;

    public final RelativeLayout chooseAppLayout;

    public final TextView autoText;

    public final ImageView mineFrame;

    public final TextView moodText;

    public final RelativeLayout lineLayout;

    public final RelativeLayout moodLayout;

    public final RelativeLayout speedGifView;

    public final ImageView speedImage;

    public final RelativeLayout speedLayout;

    public final BLTextView stateText;

    public final TextView timeText;

    public final RelativeLayout topLayout;

    public final ImageView vipImage;

    /**
     * Parameters are ordered by widget type, not by field order, so the implementation must pass
     * views in exactly this sequence. Swapping two RelativeLayouts there would compile and bind
     * the wrong rows.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView mineFrame, ImageView speedImage, RelativeLayout speedGifView, ImageView vipImage,
        RelativeLayout chooseAppLayout, RelativeLayout lineLayout, RelativeLayout moodLayout,
        RelativeLayout speedLayout, RelativeLayout topLayout, RecyclerView appList,
        TextView autoText, TextView moodText, BLTextView stateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineFrame = mineFrame;
        this.speedImage = speedImage;
        this.speedGifView = speedGifView;
        this.vipImage = vipImage;
        this.chooseAppLayout = chooseAppLayout;
        this.lineLayout = lineLayout;
        this.moodLayout = moodLayout;
        this.speedLayout = speedLayout;
        this.topLayout = topLayout;
        this.appList = appList;
        this.autoText = autoText;
        this.moodText = moodText;
        this.stateText = stateText;
        this.timeText = timeText;
    }
}
