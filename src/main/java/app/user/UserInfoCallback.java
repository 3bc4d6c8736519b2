package app.user;

/**
 * Held by PdfSaver as its "helper" field. No member of it is used.
 */
public class UserInfoCallback {
}
