/*
 * Logs a fixed message and removes the closeable floating window, without notifying its close
 * listener.
 */
package brirolin.ui.view;

import android.view.View;

import app.util.Logger;

final class CloseClickListener implements View.OnClickListener {

  @Override
  public void onClick(View view) {
    Logger.log("ssssssff ");
    CloseableFloatWindow.dismiss();
  }
}
