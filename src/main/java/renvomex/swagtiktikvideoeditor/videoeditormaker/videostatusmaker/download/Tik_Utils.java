package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

/**
 * Preference keys of the login reply, the app's id on the backend, and the stored media base URL
 * and API key. The last two are read when this class is first used, which is at login, after the
 * splash has stored them.
 */
public class Tik_Utils {
    public static final String Access_Token = "access_token";
    public static final String Mainbase = "main_base";
    public static final String BaseU01 = "base_u01";
    public static final String BaseC02 = "base_c02";
    public static final String BaseV03 = "base_v03";
    public static final String BaseA04 = "base_a04";

    public static final String appId = "1";

    public static String imagevideourl = SharedUtils.get(SharedString.MYGST_APIV);
    public static String SecretKey = SharedUtils.get(SharedString.MYGST_KEY);
}
