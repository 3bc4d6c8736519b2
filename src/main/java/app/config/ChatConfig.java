package app.config;

/**
 * What the consult screens hand to their chat fragment: the key of the consult in its arguments
 * and the screen it is shown on (the picture consult, or the phone and video consults).
 */
public class ChatConfig {
    public static final String chatInfoKey = "chatInfo";
    public static final int chatModeDefault = 1;
    public static final int chatModeAlt = 2;
}
