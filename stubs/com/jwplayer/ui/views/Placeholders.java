/* Plain placeholders for the art of the player SDK's control views (the SDK and its art are not served by any registry
 * here), used by the stand-ins beside this file: a button whose role the bindings tell is a short Turkish word in white
 * (dimmed while disabled) on a solid colour of its own; another part is a solid square of its own colour, in a second
 * colour while activated. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class Placeholders {
    private Placeholders() {
    }

    /** The view, showing the word in white on the colour (a dimmed white while disabled). */
    static <V extends TextView> V word(V view, String text, int color) {
        view.setText(text);
        view.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0x80FFFFFF, Color.WHITE}));
        view.setTextSize(12);
        view.setPadding(dp(view, 6), dp(view, 3), dp(view, 6), dp(view, 3));
        view.setBackgroundColor(color);
        view.setLayoutParams(params(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The image view, showing the word in white (dimmed while disabled) on the colour, after its image if it has
     * one: its background draws the word in its right padding. */
    static <V extends ImageView> V imageWord(V view, String text, int color) {
        int pad = dp(view, 6);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12 * view.getResources().getDisplayMetrics().scaledDensity);
        int width = (int) Math.ceil(paint.measureText(text));
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        view.setBackground(new ColorDrawable(color) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                paint.setColor(view.isEnabled() ? Color.WHITE : 0x80FFFFFF);
                canvas.drawText(text, getBounds().right - pad - width,
                        getBounds().exactCenterY() - (font.ascent + font.descent) / 2f, paint);
            }
        });
        view.setPadding(pad, dp(view, 3), 2 * pad + width, dp(view, 3));
        view.setMinimumHeight(font.descent - font.ascent + dp(view, 6));
        view.setLayoutParams(params(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A 24 dp square of the colour. */
    static ImageView square(Context context, int color) {
        return square(context, color, color);
    }

    /** A 24 dp square of the colour, of the second colour while activated. */
    static ImageView square(Context context, int color, int activatedColor) {
        ImageView view = new ImageView(context);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(activatedColor));
        states.addState(new int[0], new ColorDrawable(color));
        view.setBackground(states);
        view.setLayoutParams(params(view, dp(view, 24), dp(view, 24)));
        return view;
    }

    /** The size, 2 dp apart from the parts beside it. */
    private static ViewGroup.MarginLayoutParams params(View view, int width, int height) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMargins(dp(view, 2), dp(view, 2), dp(view, 2), dp(view, 2));
        return params;
    }

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
