package app.ui.bindings;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotor.core.R;

import app.viewmodel.PlayerControlsViewModel;

/**
 * The dialog the center controls open while a cast session is connected: the device cast to, and a button that
 * ends the session (ViewClickListener2 kind 1). presenter is the center controls' model.
 */
public final class CastDialog extends Dialog {
    public final PlayerControlsViewModel presenter;
    public final TextView deviceText;
    public final Button disconnectButton;

    public CastDialog(Context context, PlayerControlsViewModel presenter) {
        super(context);
        this.presenter = presenter;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        deviceText = new TextView(context);
        deviceText.setText(context.getString(R.string.jwplayer_cast_playing_on,
                presenter.playlistListener.getCastName().getValue()));
        content.addView(deviceText);
        disconnectButton = new Button(context);
        disconnectButton.setText(R.string.jwplayer_cast_disconnect);
        disconnectButton.setOnClickListener(new ViewClickListener2(this, 1));
        content.addView(disconnectButton);
        setContentView(content);
    }
}
