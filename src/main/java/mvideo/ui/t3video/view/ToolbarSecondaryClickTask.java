/*
 * Runs the toolbar's own click handling for its video button, as if the user had tapped it.
 */
package mvideo.ui.t3video.view;

/**
 * 工具栏：模拟点击视频按钮
 */
class ToolbarSecondaryClickTask implements Runnable {

    final T3RoomToolbar toolbar;

    ToolbarSecondaryClickTask(T3RoomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        toolbar.onClick(toolbar.videoButton);
    }

}
