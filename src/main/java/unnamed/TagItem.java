/*
 * Plain mutable holder of one tag's text, suffix, selected flag and look; the constructor sets
 * only text, and every other field keeps its default until a caller assigns it.
 */
package unnamed;

/**
 * One tag shown by TagView: its text and how it looks when selected or not. Sizes are in dp
 * (textSize in sp).
 */
public class TagItem {
    public String text;
    public String suffix;
    public boolean selected;
    public int textColor = 0xff333333;
    public int selectedTextColor = 0xff333333;
    public int backgroundColor;
    public int selectedBackgroundColor;
    public int borderColor;
    public float borderWidth;
    public float cornerRadius;
    public float textSize = 14;

    public TagItem(String text) {
        this.text = text;
    }
}
