package vn.renlerio.kidsonline.parent.utils.textSpan;

/**
 * One piece of text with its own colour, to be joined with others by TextSpanUtils.
 */
public class TextSpanObject {

    private final String text;
    private Integer color;

    public TextSpanObject(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * A colour int such as ContextCompat.getColor gives. Returns this object so it can be chained
     * after the constructor.
     */
    public TextSpanObject setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Null when no colour was set; the text then keeps the TextView's own colour.
     */
    public Integer getColor() {
        return color;
    }
}
