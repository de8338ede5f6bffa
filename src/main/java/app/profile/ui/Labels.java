package app.profile.ui;

public final class Labels {

    public static String text = "";
}
