package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils;

/**
 * Keys of the values fetched from Remote Config: the API key, the media base URL and the API base
 * URL.
 */
public class SharedString {
    public static final String MYGST_KEY = "mygst_key";
    public static final String MYGST_APIV = "mygst_apiv";
    public static final String MYGST_APIB = "mygst_apib";
}
