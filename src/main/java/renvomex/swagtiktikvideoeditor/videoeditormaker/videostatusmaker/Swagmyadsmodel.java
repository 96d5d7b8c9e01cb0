/*
 * Holds five public string fields and no behaviour, so any code can read and change them directly.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

public class Swagmyadsmodel {
    public String adstype;
    public String addes;

    public String adsicon;

    public String adtitle;
    public String adsurl;

}
