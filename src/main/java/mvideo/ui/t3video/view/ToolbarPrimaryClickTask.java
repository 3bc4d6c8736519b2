/*
 * Runs the toolbar's own click handling for its audio button, as if the user had tapped it.
 */
package mvideo.ui.t3video.view;

/**
 * 工具栏：模拟点击音频按钮
 */
class ToolbarPrimaryClickTask implements Runnable {

    final T3RoomToolbar toolbar;

    ToolbarPrimaryClickTask(T3RoomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        toolbar.onClick(toolbar.audioButton);
    }
}
