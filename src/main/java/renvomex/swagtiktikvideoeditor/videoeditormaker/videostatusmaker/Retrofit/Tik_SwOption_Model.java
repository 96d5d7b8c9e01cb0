package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

/**
 * One entry of the "video" reply: the same video record as a category's list holds.
 */
public class Tik_SwOption_Model extends SwVideo_Model {
}
