package app.profile.ui;

public final class Placeholders {

    public static String text = "";
}
