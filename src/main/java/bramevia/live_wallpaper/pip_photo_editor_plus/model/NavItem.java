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

    public void setIcon(int paramInt) {
        icon = paramInt;
    }

    public void setTitle(String s)
    {
        title = s;
    }

    public int getIcon() {
        return icon;
    }
}
