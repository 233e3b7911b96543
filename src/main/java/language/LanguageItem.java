package language;

/**
 * One row of the language list: the name shown, its code and flag, and whether it is the chosen
 * one.
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    public final int flagRes;
    public boolean selected;

    public LanguageItem(String name, String code, int flagRes) {
        this.name = name;
        this.code = code;
        this.flagRes = flagRes;
    }
}
