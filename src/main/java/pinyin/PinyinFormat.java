/*
 * Holds the three output style choices for pinyin: the ü form, the letter case and the tone style.
 * The constructor sets their defaults, and setters replace each choice one at a time.
 */
package pinyin;

public final class PinyinFormat {

    // ü 字符样式属性
    public VStyle vStyle;
    // 大小写样式属性
    public CaseStyle caseStyle;
    // 音调样式属性
    public ToneStyle toneStyle;

    // 无参构造函数，设置默认值
    public PinyinFormat() {
        this.resetDefaults();
    }

    public CaseStyle getCaseStyle() {
        return caseStyle;
    }

    public ToneStyle getToneStyle() {
        return toneStyle;
    }

    public VStyle getVStyle() {
        return vStyle;
    }

    /**
     * The defaults are WITH_U_AND_COLON, LOWERCASE_STYLE and WITH_TONE_NUMBER. Calling this again
     * undoes any earlier setter calls.
     */
    public void resetDefaults() {
        vStyle = VStyle.WITH_U_AND_COLON;
        caseStyle = CaseStyle.LOWERCASE_STYLE;
        toneStyle = ToneStyle.WITH_TONE_NUMBER;
    }

    /**
     * None of the setters check for null, so a null style can be stored.
     */
    public void setCaseStyle(CaseStyle caseStyle) {
        this.caseStyle = caseStyle;
    }

    public void setToneStyle(ToneStyle toneStyle) {
        this.toneStyle = toneStyle;
    }

    public void setVStyle(VStyle vStyle) {
        this.vStyle = vStyle;
    }
}
