/*
 * Declares an empty package-private class with no fields or methods.
 */
package doc.chat.adapter;

class Placeholder {
}
