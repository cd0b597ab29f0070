/*
 * Builds a custom-styled Toast from a message, background color, text color and duration, but does
 * not show it. makeToast inflates LayoutIds.toast_layout, tints the nine-patch frame, hides the
 * icon, styles the text from the static typeface and size, and applies the static gravity and
 * offsets. The public statics are global settings read on every call. currentToast is shared state
 * that makeToast updates only when allowMultiple is false.
 */
package toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.brivotor.core.App;

@SuppressLint("InflateParams")
public final class ToastHelper {
    /**
     * Created once when the class loads and shared by every toast; a new Typeface assigned here
     * affects only toasts made afterwards.
     */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    /**
     * Applied in scaled-pixel units, so 16 follows the user's font-size setting.
     */
    public static int textSizeSp = 16;
    public static boolean defaultFlag = true;
    /**
     * When false, each makeToast cancels the toast it last recorded and records the new one; while
     * true nothing is recorded, so toasts made then are not cancelled here later.
     */
    public static boolean allowMultiple = true;
    /**
     * -1 for gravity or either offset means keep the Toast's own value, so an offset of exactly -1
     * cannot be requested.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static boolean cancelable = true;
    /**
     * Shadowed by the local of the same name inside makeToast, which is why that method writes
     * ToastHelper.currentToast explicitly.
     */
    public static Toast currentToast = null;

    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeToast(@NonNull App app, @NonNull CharSequence message,
                                  @ColorInt int backgroundColor, @ColorInt int textColor,
                                  int duration) {

        // The empty-text toast only carries the duration; its default view is replaced by the
        // inflated layout.
        final Toast currentToast = Toast.makeText(app, "", duration);
        View toastLayout;
        LinearLayout toastRoot;
        ImageView toastIcon;
        TextView toastTextView;


        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        toastLayout = inflater.inflate(LayoutIds.toast_layout, null);
        toastRoot = toastLayout.findViewById(ViewIds.toast_root);
        toastIcon = toastLayout.findViewById(ViewIds.toast_icon);
        toastTextView = toastLayout.findViewById(ViewIds.toast_text);
        NinePatchDrawable drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(app, DrawableIds.toast_frame);


        // SRC_IN keeps the frame's alpha shape and fills it with backgroundColor, so one
        // nine-patch serves any color.
        drawableFrame.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        toastLayout.setBackground(drawableFrame);


        // The icon is always hidden; this method offers no way to set one.
        toastIcon.setVisibility(View.GONE);

        toastTextView.setText(message);

        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);

        currentToast.setView(toastLayout);

        // Without queueing, the previously shown toast is cancelled first
        if (!allowMultiple) {
            if (ToastHelper.currentToast != null) ToastHelper.currentToast.cancel();
            // The toast is recorded before the caller shows it, so one built but never shown still
            // becomes the toast the next call cancels.
            ToastHelper.currentToast = currentToast;
        }

        // Example: with gravity and xOffset at -1 and yOffset at 100, the Toast keeps its own
        // gravity and x offset, and only its y offset becomes 100.
        currentToast.setGravity(gravity == -1 ? currentToast.getGravity() : gravity,
                xOffset == -1 ? currentToast.getXOffset() : xOffset,
                yOffset == -1 ? currentToast.getYOffset() : yOffset);

        // Returned unshown, as @CheckResult signals; the caller must call show().
        return currentToast;
    }
}
