package ic;

/** View ids of the settings menu's audio-track and captions panel; the values are pinned in res/values/public.xml. */
public final class d {
    public static final int submenu_audio_captions_fullscreen = 0x7f0a0300;
    public static final int submenu_audio_captions_fullscreen_guideline = 0x7f0a0301;
    public static final int menu_submenu_audio_text = 0x7f0a0302;
    public static final int menu_submenu_caption_text = 0x7f0a0303;
    public static final int submenu_audiotracks_view = 0x7f0a0304;
    public static final int submenu_captions_view = 0x7f0a0305;

    private d() {
    }
}
