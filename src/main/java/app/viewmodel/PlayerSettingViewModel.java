/*
 * Abstract base for setting view models that a SettingsBus turns on and off. onEnabled and
 * onDisabled show and hide the view. A suppressed flag overrides any request to show. subscribe
 * adds the view model to settingsBus.listeners and unsubscribe removes it, so settingsBus must
 * still be set for both.
 */
package app.viewmodel;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import controls.ControlsItem;
import controls.ControlsSource;
import controls.SettingsBus;
import buses.EventBus;
import app.player3.PlayerState;

public abstract class PlayerSettingViewModel extends SettingBaseViewModel implements SettingsBus.SettingsListener, ControlsItem {

   public SettingsBus settingsBus;
   public final PlayerState playerConfig;
   public boolean isSuppressed;

   public PlayerSettingViewModel(@NonNull EventBus viewContext,
                                 @NonNull ControlsSource controlsSource,
                                 @NonNull Object host,
                                 @NonNull SettingsBus settingsBus,
                                 @NonNull PlayerState playerConfig) {
      super(viewContext, controlsSource);
      // host is an inherited field set from the constructor argument.
      this.host = host;
      this.isSuppressed = false;

      this.settingsBus = settingsBus;
      this.playerConfig = playerConfig;
   }

   @Override
   public void release() {
      super.release();
      // settingsBus is nulled only when playerConfig.muted is false. When muted, the reference is
      // kept.
      if (!playerConfig.muted) {
         settingsBus = null;
      }
   }

   @Override
   public final void setVisible(Boolean visible) {
      // Shows only when requested and not suppressed. For example, onEnabled while suppressed
      // still hides the view.
      super.setVisible(visible && !isSuppressed);
   }

   @Override
   @CallSuper
   public void setSuppressed(boolean isSuppressed) {
      this.isSuppressed = isSuppressed;
   }

   /* SettingsListener */
   @Override
   public final void onEnabled() {
      setVisible(Boolean.TRUE);
   }

   @Override
   public void onDisabled() {
      setVisible(Boolean.FALSE);
   }

   /* PlayerControlsViewModel */
   @Override
   public void subscribe(@NonNull PlayerConfig config) {
      super.subscribe(config);
      settingsBus.listeners.add(this);
   }

   @Override
   public void unsubscribe() {
      super.unsubscribe();
      settingsBus.listeners.remove(this);
   }
}
