package vn.renlerio.kidsonline.parent.data.model;

/**
 * One contact channel on the about screen: a string resource for its name and a drawable resource
 * for its icon. The icon also tells the adapter which channel a tapped row is.
 */
public class OnlineSupport {
    private final int title;
    private final int icon;

    public OnlineSupport(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
