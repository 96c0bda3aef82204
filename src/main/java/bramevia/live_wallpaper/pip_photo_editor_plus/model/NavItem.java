/*
 * Plain holder for a navigation entry's title and icon resource id, filled through setters after
 * the no-argument constructor.
 */
package bramevia.live_wallpaper.pip_photo_editor_plus.model;

/**
 * Nav item model
 */
public class NavItem {
    private int icon;
    private String title;

    public NavItem() {
    }

   public String getTitle(){

        return title;

    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }
}
