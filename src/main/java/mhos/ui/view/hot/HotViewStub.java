/*
 * Declares an empty package-private class with no members.
 */
package mhos.ui.view.hot;

class HotViewStub {

}
